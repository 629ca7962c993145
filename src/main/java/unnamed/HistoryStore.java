/*
 * Keeps a newest-first list of AdInfoBean records as a single JSON array string in MMKV. add hands
 * the work to TaskExecutor2, whose task loads the stored list, inserts the new item at the front
 * and writes the whole list back. A missing MMKV store, an empty value or a parse failure all read
 * as no history.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;

public class HistoryStore {

    private static final String STORE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String HISTORY_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static class SingletonHolder {

        private static final HistoryStore INSTANCE = new HistoryStore();

        private SingletonHolder() {
        }

        public static HistoryStore getInstance() {
            return INSTANCE;
        }
    }

    private HistoryStore() {
        MmkvUtils.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns null instead of throwing on any failure. prependItem then starts a fresh list, so an
     * unreadable stored value is overwritten by a one-item list.
     */
    private static List<AdInfoBean> loadHistory() {
        MMKV mmkv = MmkvUtils.getMmkv(STORE_NAME);
        if (mmkv == null) {
            return null;
        }
        try {
            String json = mmkv.decodeString(HISTORY_KEY, "");
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            return JSON.parseArray(json, AdInfoBean.class);
        } catch (Exception e) {
            return null;
        }
    }

    private static void prependItem(AdInfoBean bean) {
        List<AdInfoBean> history = loadHistory();
        if (history == null) {
            history = new ArrayList<>();
        }
        history.add(0, bean);
        saveHistory(history);
    }

    private static void saveHistory(List<AdInfoBean> items) {
        MMKV mmkv = MmkvUtils.getMmkv(STORE_NAME);
        if (mmkv == null) {
            return;
        }
        mmkv.encode(HISTORY_KEY, JSON.toJSONString(items));
    }

    public static HistoryStore getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Returns immediately; the stored list changes only when the executor runs the task.
     */
    public void add(AdInfoBean item) {
        TaskExecutor2.getInstance().execute(() -> prependItem(item));
    }
}
