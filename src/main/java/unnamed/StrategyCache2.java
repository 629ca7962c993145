/*
 * Resolves ad-placement records against the app config and a per-tab protobuf strategy cache
 * stored as files. resolveStrategies and loadFromJson use findAds to look up each record's groups
 * in one loaded Catalog. They hand the full list to the callback at once, then pass records
 * lacking groups to fetchMissing, which asks the AdStrategyManager listener for each one. On
 * success, cacheStrategy reads that tab's file through loadStrategy and parseStrategy, then either
 * saves a converted record to PositionConfigCache or hands the tab back to the listener.
 * setListener must run before any record can be missing, because fetchMissing and cacheStrategy
 * call the listener without a null check.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.alibaba.fastjson.JSON;
import com.yao.guang.adcore.ad.data.pb.AdAutoStrategyProto;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;

/**
 * A lazily created singleton bound to the application context; its only mutable state is the
 * listener set from outside.
 */
public class StrategyCache2 {

    /**
     * Created on the first getInstance call and returned unchanged on every later call.
     */
    private static StrategyCache2 instance;

    private final Context context;

    /**
     * Supplies fetchConfig and saveStrategy; while it is null, fetchMissing and the fallback
     * branch of cacheStrategy throw NullPointerException.
     */
    private AdStrategyManager listener;

    /**
     * Name of the directory under the FileUtils4 parent that holds every file returned by
     * getCacheFile.
     */
    private static final String cacheDirName = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String subDir = null;

    private StrategyCache2(Context context) {
        this.context = context;
    }

    // Requests strategies for records that have no groups yet and logs once all requests finish or time out.
    private void fetchMissing(List<Catalog.Record> resultLink, List<Catalog.Record> missingLink) {
        long start = System.currentTimeMillis();
        // With nothing missing, no latch or waiting task is created.
        if (missingLink.size() == 0) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429641L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // One count per missing record, released either here for records that already carry groups
        // or in handleSuccess and onFailure. Example: three missing records, one with its own
        // groups, start at 3, drop to 2 in the loop, and reach 0 after the two callbacks.
        final CountDownLatch latch = new CountDownLatch(missingLink.size());
        final long startTime = System.currentTimeMillis();
        for (final Catalog.Record record : missingLink) {
            final String note = record.getNote();
            final String title = record.getTitle();
            // The callers have already added this record to the same list, so after this line it
            // appears there twice.
            resultLink.add(record);
            // A record whose own data already holds groups needs no request, and the countdown
            // keeps the latch total matched to the list size.
            if (record.getGroups() != null && record.getGroups().size() > 0) {
                latch.countDown();
                continue;
            }
            // title becomes the cache file name and note the URL in cacheStrategy, so both are
            // captured as finals for the callback.
            listener.fetchConfig(title, note, new ResultCallback5() {
                public void handleSuccess(String data) {
                    long start = System.currentTimeMillis();
                    // Counting down before caching means a slow or throwing cacheStrategy still
                    // lets the waiter see this record as answered.
                    latch.countDown();
                    cacheStrategy(title, note);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429640L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onFailure(String error) {
                    long start = System.currentTimeMillis();
                    latch.countDown();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429640L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSuccess(Object result) {
                    long start = System.currentTimeMillis();
                    handleSuccess((String) result);
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429640L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        // Waiting runs on a background task, so fetchMissing returns without blocking the worker
        // thread that called it.
        ThreadUtils2.executeTask(() -> {
            long timeStart = System.currentTimeMillis();
            try {
                String result;

                // Returns true once every count is released and false after 30 seconds, which
                // selects between the two logged texts.
                if (latch.await(30, TimeUnit.SECONDS)) {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                } else {
                    result = StringDecoder.decode(new byte[]{}, new byte[]{});
                }

                // Measured from startTime, taken before the requests were sent, so it covers the
                // whole fetch and not just the wait.
                long time = System.currentTimeMillis() - startTime;

                // The logged count is 0 after full completion, or the number of unanswered records
                // after a timeout.
                LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result + StringDecoder.decode(new byte[]{}, new byte[]{}) + latch.getCount() + StringDecoder.decode(new byte[]{}, new byte[]{}) + time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (InterruptedException e) {

            }
            long elapsed = System.currentTimeMillis() - timeStart;
            if (elapsed > 1711010429641L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Checks the archive list first, then items, and returns the groups of the first record whose
     * title equals the given one. An archive match wins even when its groups are null or empty, so
     * items is then never consulted. A null config or no match returns null. Example: if the
     * archive holds title "a" with an empty list and items holds "a" with two groups, the empty
     * list is returned.
     */
    private ArrayList<Catalog.Group> findAds(Catalog appConfig, String title) {
        long start = System.currentTimeMillis();
        if (appConfig == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429641L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        ArrayList<Catalog.Record> archive = appConfig.getArchive();
        if (archive != null && archive.size() > 0) {
            for (Catalog.Record item : archive) {
                if (title.equals(item.getTitle())) {
                    ArrayList<Catalog.Group> groups = item.getGroups();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429641L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return groups;
                }
            }
        }
        ArrayList<Catalog.Record> items = appConfig.getItems();
        if (items != null && items.size() > 0) {
            for (Catalog.Record item : items) {
                if (title.equals(item.getTitle())) {
                    ArrayList<Catalog.Group> groups = item.getGroups();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1711010429641L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return groups;
                }
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Builds the instance on first use with the application context from AppSdk and returns the
     * same object afterwards.
     */
    public static StrategyCache2 getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            instance = new StrategyCache2(AppSdk.getApplication());
        }
        StrategyCache2 result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Returns the strategy parsed from the tab's cache file, or null when that file is absent or
     * unreadable; I/O and parse errors propagate to the caller.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy loadStrategy(String tabName) throws Exception {
        long start = System.currentTimeMillis();
        File cacheFile = getCacheFile(tabName);
        if (cacheFile.exists() && cacheFile.canRead()) {
            AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = parseStrategy(cacheFile);
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429641L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adAutoStrategy;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Resolves parent/cacheDirName/dataName. The directory is created if absent, and the result of
     * mkdirs is not checked; the file itself is never created here.
     */
    public File getCacheFile(String dataName) {
        long start = System.currentTimeMillis();
        File parent = FileUtils4.getExternalFilesDirOrInternal(context, subDir);
        File cacheDir = new File(parent, cacheDirName);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
        File cacheFile = new File(cacheDir, dataName);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return cacheFile;
    }

    public void setListener(AdStrategyManager listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs after a successful fetch. A cached strategy with at least one table is converted to a
     * record, tagged with url as its note and saved through PositionConfigCache. Otherwise it
     * warns and asks the listener to save the strategy for this tab.
     */
    public void cacheStrategy(String tab, String url) {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy = null;
        try {
            // Load failures are only printed and leave the strategy null, so they take the same
            // fallback path as a missing file.
            adAutoStrategy = loadStrategy(tab);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A file that parses but holds an empty tables list is treated like a missing one.
        if (adAutoStrategy != null && adAutoStrategy.getAdAutoStrategyTablesList() != null && adAutoStrategy.getAdAutoStrategyTablesList().size() > 0) {
            Catalog.Record record = AdAutoStrategyMapper.convertAutoStrategy(adAutoStrategy);
            record.setNote(url);
            PositionConfigCache.saveConfigDirect(record);
        } else {
            LogUtil.warn(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + tab);
            listener.saveStrategy(tab, url);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads the whole stream as one AdAutoStrategy message; try-with-resources closes the stream
     * even when parsing throws.
     */
    @Nullable
    public AdAutoStrategyProto.AdAutoStrategy parseStrategy(File file) throws Exception {
        long start = System.currentTimeMillis();
        AdAutoStrategyProto.AdAutoStrategy adAutoStrategy;
        try (FileInputStream input = new FileInputStream(file)) {
            adAutoStrategy = AdAutoStrategyProto.AdAutoStrategy.parseFrom(input);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAutoStrategy;
    }

    /**
     * Returns false for a null or absent file, otherwise the result of File.delete; an exception
     * from delete is logged with the absolute path and also yields false.
     */
    public boolean deleteFile(File file) {
        long start = System.currentTimeMillis();
        if (file == null || !file.exists()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429641L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            boolean delete = file.delete();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429641L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return delete;
        } catch (Exception e) {
            LogUtil.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + file.getAbsoluteFile());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return false;
    }

    /**
     * Applies the same exists-and-readable test as loadStrategy but returns the File itself, or
     * null when the test fails.
     */
    public File getReadableFile(String dataName) {
        long start = System.currentTimeMillis();
        File cacheFile = getCacheFile(dataName);
        if (cacheFile.exists() && cacheFile.canRead()) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429641L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cacheFile;
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * A null or empty input yields an empty list in the callback, whereas loadFromJson passes null
     * in that case. Records whose title matches a non-empty group list in the app config get those
     * groups attached. Every record goes into the result, and the callback fires before
     * fetchMissing runs, so unmatched records reach it without groups.
     */
    @WorkerThread
    public void resolveStrategies(ArrayList<Catalog.Record> persistentRecords, FileCallback<List<Catalog.Record>> callback) {
        long start = System.currentTimeMillis();
        if (persistentRecords == null || persistentRecords.size() == 0) {
            if (callback != null) {
                callback.onResult(new ArrayList<Catalog.Record>());
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429641L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Catalog.Record> resultLink = new ArrayList<>();
        List<Catalog.Record> missingLink = new ArrayList<>();

        // Loaded once and reused for every record in the loop.
        Catalog appConfig = PositionConfigCache.loadAppConfig();

        for (int i = 0; i < persistentRecords.size(); i++) {
            Catalog.Record record = persistentRecords.get(i);
            ArrayList<Catalog.Group> groups = findAds(appConfig, record.getTitle());
            if (groups != null && groups.size() > 0) {
                record.setGroups(groups);
                resultLink.add(record);
            } else {
                // null means no config or no title match, and an empty list means a match with no
                // groups; the two cases differ only in the log message.
                if (groups == null) {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missingLink.add(record);
                resultLink.add(record);
            }
        }
        if (callback != null) {
            callback.onResult(resultLink);
        }

        // Only records left without groups are fetched, and fetchMissing also appends them to
        // resultLink after the callback has already received it.
        if (missingLink.size() > 0) {
            fetchMissing(resultLink, missingLink);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Works like resolveStrategies, but each entry is parsed with fastjson from its JSON text into
     * a Catalog.Record. An empty or null array passes null to the callback rather than an empty
     * list.
     */
    @WorkerThread
    public void loadFromJson(JSONArray persistentRecords, FileCallback<List<Catalog.Record>> callback) {
        long start = System.currentTimeMillis();
        if (persistentRecords == null || persistentRecords.length() == 0) {
            if (callback != null) {
                callback.onResult(null);
            }
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1711010429641L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        List<Catalog.Record> resultLink = new ArrayList<>();
        List<Catalog.Record> missingLink = new ArrayList<>();

        Catalog appConfig = PositionConfigCache.loadAppConfig();

        for (int i = 0; i < persistentRecords.length(); i++) {
            // optJSONObject returns null for an entry that is not an object, and calling toString
            // on it then throws NullPointerException.
            Catalog.Record record = JSON.parseObject(persistentRecords.optJSONObject(i).toString(), Catalog.Record.class);
            ArrayList<Catalog.Group> groups = findAds(appConfig, record.getTitle());
            if (groups != null && groups.size() > 0) {
                record.setGroups(groups);
                resultLink.add(record);
            } else {
                if (groups == null) {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    LogUtil.debugChunked(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + record.getTitle() + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                missingLink.add(record);
                resultLink.add(record);
            }
        }
        if (callback != null) {
            callback.onResult(resultLink);
        }

        if (missingLink.size() > 0) {
            fetchMissing(resultLink, missingLink);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Saves through PositionConfigCache.saveAppConfig, unlike cacheStrategy, which uses
     * saveConfigDirect.
     */
    public void saveTable(Catalog.Record record) {
        long start = System.currentTimeMillis();
        PositionConfigCache.saveAppConfig(record);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1711010429641L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
