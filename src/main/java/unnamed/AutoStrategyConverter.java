/*
 * Converts an AdAutoStrategyFileResponse protobuf into a Catalog and renders a Catalog as a
 * count-and-title summary string. parseResponse makes one Record per flash config in the items
 * list, with its tables mapped to groups by buildGroups, which maps each group's details with
 * buildItems. It makes one Record per address in the archive list through buildAddress.
 * serializeStrategies reads those two lists back. All methods are static and share no state.
 */
package unnamed;

import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyFileProto;

import java.util.ArrayList;
import java.util.List;

/**
 * 自动策略文件解析
 */
public class AutoStrategyConverter {

    /**
     * Address records set groups to null and keep the URL in note; flash records from
     * parseResponse never set note.
     */
    private static Catalog.Record buildAddress(AdAutoStrategyFileProto.AutoStrategyAddress addressItem) {
        long l = System.currentTimeMillis();
        Catalog.Record recordInfo = new Catalog.Record();
        recordInfo.setTitle(addressItem.getAutoStrategyId());
        recordInfo.setLevel(addressItem.getAdPositionType());
        recordInfo.setGroups(null);
        recordInfo.setNote(addressItem.getUrl());
        long delay = System.currentTimeMillis() - l;
        if (delay > 1711010429654L){
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return recordInfo;
    }

    /**
     * Returns null, not an empty list, when the input is null or empty, so a Group's measurements
     * may be null. The ecpm gap high and low go to height and width through an (int) cast, which
     * drops any fraction toward zero (12.9 gives 12) and wraps a long that is outside int range.
     */
    private static ArrayList<Catalog.Measurements> buildItems(List<AdAutoStrategyFileProto.AdAutoStrategyItem> list) {
        long l = System.currentTimeMillis();
        ArrayList<Catalog.Measurements> measureInfos = null;
        if (list != null && list.size() > 0) {
            measureInfos = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyItem measure : list) {
                Catalog.Measurements measureInfo = new Catalog.Measurements();
                measureInfo.setHeight((int) measure.getEcpmGapHigh());
                measureInfo.setWidth((int) measure.getEcpmGapLow());
                measureInfo.setDepth(measure.getOrdinate());
                measureInfo.setRatio(measure.getProbability());
                measureInfos.add(measureInfo);
            }
        }
        long delay = System.currentTimeMillis() - l;
        if (delay > 1711010429654L){
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return measureInfos;
    }

    /**
     * A null list counts as zero. Example: 3 items and 2 archive records write the total 5, then
     * the count 3 and its three titles, then the count 2 and its two titles. Each title is
     * followed by the same separator.
     */
    public static String serializeStrategies(Catalog catalog) {
        long l = System.currentTimeMillis();
        ArrayList<Catalog.Record> items = catalog.getItems();
        ArrayList<Catalog.Record> archive = catalog.getArchive();
        StringBuilder out = new StringBuilder();
        int size0 = items != null ? items.size() : 0;
        int lens1 = archive != null ? archive.size() : 0;
        int size = size0 + lens1;
        out.append(StringDecoder.decode(
                new byte[]{}, new byte[]{}))
                .append(size)
                .append(
                        StringDecoder.decode(
                                new byte[]{}, new byte[]{}));
        out.append(size0)
                .append(
                        StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}
                        ));
        // The title block and its opening and closing pieces are written only for a non-empty
        // list; an empty or null items list leaves only its count.
        if (size0 > 0) {
            out.append(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            for (Catalog.Record item : items) {
                out.append(item.getTitle())
                        .append(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            out.append(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        out.append(
                StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(lens1)
                .append(
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}));
        // Same layout as the items block, applied to the archive records.
        if (lens1 > 0) {
            out.append(
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            for (Catalog.Record item : archive) {
                out.append(item.getTitle())
                        .append(
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            out.append(
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        String str = out.toString();
        long delay = System.currentTimeMillis() - l;
        if (delay > 1711010429654L){
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Returns null for a null or empty list. Abscissa becomes capacity, and bid price high and low
     * become count and total through an (int) cast that truncates. Details are mapped through
     * buildItems, and the platform list is set as labels.
     */
    private static ArrayList<Catalog.Group> buildGroups(List<AdAutoStrategyFileProto.AdAutoStrategyGroup> list) {
        long l = System.currentTimeMillis();
        ArrayList<Catalog.Group> groupInfos = null;
        if (list != null && list.size() > 0) {
            groupInfos = new ArrayList<>();
            for (AdAutoStrategyFileProto.AdAutoStrategyGroup group : list) {
                Catalog.Group groupInfo = new Catalog.Group();
                groupInfo.setCapacity(group.getAbscissa());
                groupInfo.setCount((int) group.getBidPriceHigh());
                groupInfo.setTotal((int) group.getBidPriceLow());
                groupInfo.setMeasurements(buildItems(group.getAutoStrategyDetailsList()));
                groupInfo.setLabels(group.getAdPlatformsList());
                groupInfos.add(groupInfo);
            }
        }
        long delay = System.currentTimeMillis() - l;
        if (delay > 1711010429654L){
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return groupInfos;
    }

    /**
     * Each list is attached to the catalog before it is filled, so the records added later are in
     * the catalog. A null list from the response leaves setItems or setArchive uncalled, and
     * serializeStrategies then counts that list as zero.
     */
    public static Catalog parseResponse(AdAutoStrategyFileProto.AdAutoStrategyFileResponse response) {
        long l = System.currentTimeMillis();
        Catalog catalog = new Catalog();
        List<AdAutoStrategyFileProto.AdAutoStrategyConfig> flashList = response.getFlashList();
        if (flashList != null) {
            ArrayList<Catalog.Record> itemInfos = new ArrayList<>();
            catalog.setItems(itemInfos);
            // Flash records take their groups from the strategy tables and leave note unset.
            for (AdAutoStrategyFileProto.AdAutoStrategyConfig item : flashList) {
                Catalog.Record recordInfo = new Catalog.Record();
                recordInfo.setTitle(item.getAutoStrategyId());
                recordInfo.setLevel(item.getAdPositionType());
                recordInfo.setGroups(buildGroups(item.getAdAutoStrategyTablesList()));
                itemInfos.add(recordInfo);
            }
        }
        List<AdAutoStrategyFileProto.AutoStrategyAddress> addrList = response.getAddrList();
        if (addrList != null) {
            ArrayList<Catalog.Record> archiveItems = new ArrayList<>();
            catalog.setArchive(archiveItems);
            for (AdAutoStrategyFileProto.AutoStrategyAddress address : addrList) {
                Catalog.Record recordInfo = buildAddress(address);
                archiveItems.add(recordInfo);
            }
        }
        long delay = System.currentTimeMillis() - l;
        if (delay > 1711010429654L){
            System.out.println(delay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return catalog;
    }

}
