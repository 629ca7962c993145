/*
 * Converts a protobuf ad auto-strategy response into Catalog objects, and renders a Catalog back
 * into a summary string. convertResponse walks both strategy lists of the response. Each strategy
 * becomes a Catalog.Record whose groups come from convertTables, which builds each group's
 * measurements with convertDetails. The first list is built inline and stored as items; the second
 * goes through convertAutoStrategy and is stored as archive, so both paths give records of the
 * same shape. serialize later reads those two lists back. All methods are static and share no
 * mutable state.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 数据映射类，这里将返回的Proto里面的数据转换成java类
 */
public class AdAutoStrategyMapper {

    /**
     * Builds one Record: the strategy id becomes the title, the position type becomes the level,
     * and the tables become groups via convertTables. This is the same mapping convertResponse
     * performs inline for its first list.
     */
    public static Catalog.Record convertAutoStrategy(
            AdAutoStrategyProto.AdAutoStrategy rawAutoStrategy) {
        long currentTimeMillis = System.currentTimeMillis();
        Catalog.Record autoStrategy = new Catalog.Record();
        autoStrategy.setTitle(rawAutoStrategy.getAutoStrategyId());
        autoStrategy.setLevel(rawAutoStrategy.getAdPositionType());
        autoStrategy.setGroups(convertTables(rawAutoStrategy.getAdAutoStrategyTablesList()));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        // The elapsed milliseconds are compared against a fixed constant, and the decoded message
        // is printed with the duration only when the constant is exceeded; the same check closes
        // every method here.
        if (currentTimeMillis2 > 1711010429655L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return autoStrategy;
    }

    /**
     * Maps each detail in input order: the high ecpm gap goes to height and the low gap to width,
     * both narrowed by an int cast so anything that does not fit an int is lost; ordinate goes to
     * depth and probability to ratio.
     */
    private static ArrayList<Catalog.Measurements> convertDetails(
            List<AdAutoStrategyProto.AdAutoStrategyDetail> rawDetails) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Catalog.Measurements> details = null;
        // A null or empty input yields null rather than an empty list, and convertTables stores
        // that null as the group's measurements.
        if (rawDetails != null && rawDetails.size() > 0) {
            details = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyDetail rawDetail : rawDetails) {
                Catalog.Measurements detail = new Catalog.Measurements();
                detail.setHeight((int) rawDetail.getEcpmGapHigh());
                detail.setWidth((int) rawDetail.getEcpmGapLow());
                detail.setDepth(rawDetail.getOrdinate());
                detail.setRatio(rawDetail.getProbability());
                details.add(detail);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429655L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return details;
    }

    /**
     * Writes a label, then the combined count of both lists, then the titles of the records
     * gathered in all. The label step decides which records are gathered. When items is non-empty,
     * its records are added and the label comes from the first decode; archive records are added
     * only if the label is still empty after that step. Example: with 2 items, 3 archive records
     * and a non-empty first label, total is 5 but only the 2 item titles are written.
     */
    public static String serialize(Catalog adAutoStrategyResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        List<Catalog.Record> autoStrategies =
                adAutoStrategyResponse.getItems();
        List<Catalog.Record> autoV2Strategies =
                adAutoStrategyResponse.getArchive();
        StringBuilder sb = new StringBuilder();
        List<Catalog.Record> all = new ArrayList<>();
        String label = "";
        int autoStrategiesCount = 0;
        if (autoStrategies != null) {
            autoStrategiesCount = autoStrategies.size();
        }
        if (autoStrategiesCount > 0) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            all.addAll(autoStrategies);
        }
        // total counts both lists whether or not their records were added to all, so it can exceed
        // the number of titles written.
        int total = autoStrategiesCount + ((autoV2Strategies != null) ? autoV2Strategies.size() : 0);
        if (TextUtils.isEmpty(label)) {
            label = StringDecoder.decode(new byte[]{}, new byte[]{});
            if (autoV2Strategies != null) {
                all.addAll(autoV2Strategies);
            }
        }
        sb.append(label);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(total);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The title section is written only for a non-zero total, and each title is followed by a
        // decoded separator, including the last one.
        if (total > 0) {
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (Catalog.Record entity : all) {
                sb.append(entity.getTitle());
                sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String str = sb.toString();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429655L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return str;
    }

    /**
     * Maps each table in order: abscissa goes to capacity, and the high and low bid prices go to
     * count and total after an int cast. Details go through convertDetails and the platform list
     * goes to labels. A null or empty input returns null.
     */
    private static ArrayList<Catalog.Group> convertTables(
            List<AdAutoStrategyProto.AdAutoStrategyTable> rawAutoStrategyDetails) {
        long currentTimeMillis = System.currentTimeMillis();
        ArrayList<Catalog.Group> groups = null;
        if (rawAutoStrategyDetails != null && rawAutoStrategyDetails.size() > 0) {
            groups = new ArrayList<>();
            for (AdAutoStrategyProto.AdAutoStrategyTable rawTable : rawAutoStrategyDetails) {
                Catalog.Group group = new Catalog.Group();
                group.setCapacity(rawTable.getAbscissa());
                group.setCount((int) rawTable.getBidPriceHigh());
                group.setTotal((int) rawTable.getBidPriceLow());
                group.setMeasurements(convertDetails(rawTable.getAutoStrategyDetailsList()));
                group.setLabels(rawTable.getAdPlatformsList());
                groups.add(group);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429655L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return groups;
    }

    /**
     * Sets each list on the catalog before filling it, so the catalog holds a list even when the
     * response list is empty. Generated protobuf list getters return an empty list rather than
     * null, so both items and archive end up set, possibly empty, and serialize then sees no
     * nulls.
     */
    public static Catalog convertResponse(AdAutoStrategyProto.AdAutoStrategyResponse adAutoStrategyResponse) {
        long currentTimeMillis = System.currentTimeMillis();
        Catalog adAutoStrategy = new Catalog();
        List<AdAutoStrategyProto.AdAutoStrategy> autoStrategies =
                adAutoStrategyResponse.getAutoStrategiesList();
        if (autoStrategies != null) {
            ArrayList<Catalog.Record> res = new ArrayList<>();
            adAutoStrategy.setItems(res);
            for (AdAutoStrategyProto.AdAutoStrategy rawAutoStrategy : autoStrategies) {
                Catalog.Record autoStrategy = new Catalog.Record();
                autoStrategy.setTitle(rawAutoStrategy.getAutoStrategyId());
                autoStrategy.setLevel(rawAutoStrategy.getAdPositionType());
                autoStrategy.setGroups(convertTables(rawAutoStrategy.getAdAutoStrategyTablesList()));
                res.add(autoStrategy);
            }
        }
        List<AdAutoStrategyProto.AdAutoStrategy> autoV2Strategies =
                adAutoStrategyResponse.getAutoV2StrategiesList();
        if (autoV2Strategies != null) {
            ArrayList<Catalog.Record> autoV2Strategy = new ArrayList<>();
            adAutoStrategy.setArchive(autoV2Strategy);
            for (AdAutoStrategyProto.AdAutoStrategy rawAutoStrategy : autoV2Strategies) {
                autoV2Strategy.add(convertAutoStrategy(rawAutoStrategy));
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1711010429654L) {
            String message = StringDecoder.decode(new byte[]{}, new byte[]{});
            System.out.println(currentTimeMillis2 + message);
        }
        return adAutoStrategy;
    }
}
