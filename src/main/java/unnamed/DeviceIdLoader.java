/*
 * Fetches a device identifier through the Main SDK and reports it to an IdCallback, racing against
 * a three-second timeout. init arms the timeout on the main looper and configures Main. After
 * START_DELAY_MS it starts a background task that requests the default id and, when
 * RomDetector.isRomVariantA holds, also the HMS id. Each listener stores its result and calls
 * resolveId, which waits until every requested source has answered, prefers a valid HMS id,
 * cancels the timeout and calls onSuccess or onFailure(ERROR_CODE). onTimeout and resolveId share
 * the callback field, and onTimeout clears it so that a later resolution only logs.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import cn.shuzilm.core.Listener;
import cn.shuzilm.core.Main;

public class DeviceIdLoader {


    /**
     * Receives the outcome of init, either from resolveId or from onTimeout.
     */
    public interface IdCallback {
        /**
         * Called by resolveId with the chosen id after it has passed isInvalidId.
         */
        void onSuccess(@NonNull String anmsId);
        /**
         * Receives ERROR_CODE when the chosen id is invalid, or TIMEOUT_CODE when TIMEOUT_MS
         * elapses before resolveId runs to the end.
         */
        void onFailure(int code);
    }

    public static final int ERROR_CODE = -1;
    public static final int TIMEOUT_CODE = 500;
    /** 开始获取 ID 前的延迟（ms） */
    public static final int START_DELAY_MS = 200;


    /** 是否启用了华为 HMS SDK 获取 OAID */
    private boolean hmsEnabled = false;
    /** 通过 SDK 默认方式获取到的 AnmsID */
    private String openAnmsId = StringDecoder.decode(new byte[]{}, new byte[]{});
    /** 通过华为 HMS SDK 获取到的 AnmsID */
    private String hmsOpenAnmsId = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Cleared by onTimeout, so any outcome that arrives after a timeout is dropped, and resolveId
     * checks it for null before each call.
     */
    private IdCallback callback;

    /** 从初始化开始计算的超时监听 */
    private Handler timeoutHandler;
    /**
     * Set by init and cancelled by resolveId; resolveId nulls it together with timeoutHandler, so
     * a second resolveId call skips the cancel step.
     */
    private Runnable timeoutTask;
    /** 最大初始化超时（ms） */
    private static final long TIMEOUT_MS = 3000L;

    /** 表示尚未获取到值的标志 */
    private static final String UNSET_VALUE = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * A null callback is allowed; results are then only logged.
     */
    public DeviceIdLoader(IdCallback callback) {
        this.callback = callback;
    }

    /**
     * Static setters like this one write a field of the given instance and return the value passed
     * in, so the anonymous classes in init can update state through them.
     */
    public static boolean setHmsEnabled(DeviceIdLoader idLoader, boolean hmsEnabled) {
        long  before = System.currentTimeMillis();

        idLoader.hmsEnabled = hmsEnabled;

        long  after = System.currentTimeMillis();
        if (after - before > 1711010429853L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmsEnabled;
    }

    public static String setHmsOpenAnmsId(DeviceIdLoader idLoader, String hmsOpenAnmsId) {
        long  before = System.currentTimeMillis();

        idLoader.hmsOpenAnmsId = hmsOpenAnmsId;


        long  after = System.currentTimeMillis();
        if (after - before > 1711010429853L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hmsOpenAnmsId;
    }



    /**
     * Null and empty strings count as invalid, since TextUtils.isEmpty accepts null. So does a
     * string equal to any of the three decoded values.
     */
    private boolean isInvalidId( String id )  {
        long  before = System.currentTimeMillis();

        boolean result = TextUtils.isEmpty( id )
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals( id )
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals( id )
                || StringDecoder.decode(new byte[]{}, new byte[]{}).equals( id );

        long  after = System.currentTimeMillis();
        if (after - before > 1711010429853L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public static String setOpenAnmsId(DeviceIdLoader idLoader, String openAnmsId) {
        long  before = System.currentTimeMillis();

        idLoader.openAnmsId = openAnmsId;


        long  after = System.currentTimeMillis();
        if (after - before > 1711010429853L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return openAnmsId;
    }

    /**
     * Must run before either listener fires, because it arms the timeout that resolveId later
     * cancels. Calling it again replaces the handler and task fields without removing the earlier
     * posted timeout.
     */
    public void init( Context context, String devOaid) {

        long  before = System.currentTimeMillis();

        // 启动初始化超时计时
        timeoutHandler = new Handler(Looper.getMainLooper());
        timeoutTask = this::onTimeout;
        // The timeout runs on the main thread three seconds after init unless resolveId removes it
        // first.
        timeoutHandler.postDelayed(timeoutTask, TIMEOUT_MS);

        Main.init(context, devOaid);
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Main.setConfig(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The id requests start START_DELAY_MS after init, on a background thread, while the
        // timeout clock is already running.
        ThreadUtils2.postBackgroundDelayed(new Runnable() {
            @Override
            public void run() {
                long  before = System.currentTimeMillis();

                // Overwrites both stored ids before any request is made, so results stored earlier
                // are not reused.
                setOpenAnmsId(DeviceIdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                setHmsOpenAnmsId(DeviceIdLoader.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // hmsEnabled decides whether resolveId must also wait for the HMS listener before
                // it can resolve.
                if( RomDetector.isRomVariantA() ) {
                    setHmsEnabled(DeviceIdLoader.this, true);
                    Main.getHMSOpenAnmsID(context, new Listener() {
                        @Override
                        public void handler(String id) {
                            long  before = System.currentTimeMillis();

                            // This stores the HMS id only. If the default listener has not
                            // answered yet, the resolveId call below returns without doing
                            // anything.
                            setHmsOpenAnmsId(DeviceIdLoader.this, id);
                            resolveId();

                            long  after = System.currentTimeMillis();
                            if (after - before > 1711010429852L) {
                                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }
                    });
                } else {
                    setHmsEnabled(DeviceIdLoader.this, false);
                }
                // The default id is always requested, whether or not the HMS route was started.
                Main.getOpenAnmsID(context, new Listener() {
                    @Override
                    public void handler(String id) {
                        long  before = System.currentTimeMillis();

                        setOpenAnmsId(DeviceIdLoader.this, id);
                        // When HMS is enabled and its listener has not answered, this call returns
                        // early; the HMS listener's own resolveId call then completes the
                        // resolution.
                        resolveId();

                        long  after = System.currentTimeMillis();
                        if (after - before > 1711010429852L) {
                            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

                long  after = System.currentTimeMillis();
                if (after - before > 1711010429853L) {
                    System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, START_DELAY_MS);

        long  after = System.currentTimeMillis();
        if (after - before > 1711010429853L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Posted by init on the main looper and run only if resolveId did not remove it within
     * TIMEOUT_MS.
     */
    private void onTimeout() {

        long  before = System.currentTimeMillis();

        // A null callback means there is nothing to notify, for example when a timeout has already
        // fired.
        if( callback == null ) {


            long  after = System.currentTimeMillis();
            if (after - before > 1711010429853L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        callback.onFailure( TIMEOUT_CODE );
        LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Clearing the callback here makes any later resolveId call only log and never report.
        callback = null;

        long  after = System.currentTimeMillis();
        if (after - before > 1711010429853L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 尝试确定设备 ID：获取到有效 ID 时回调 IdCallback#onSuccess，
     * 否则回调 IdCallback#onFailure(ERROR_CODE)。
     */
    private void resolveId() {

        // Choice example: hmsEnabled is true, openAnmsId is "A" and hmsOpenAnmsId is "B". If "B"
        // passes isInvalidId, the result is "B"; if "B" is invalid, the result falls back to "A",
        // which may itself be invalid.
        long  before = System.currentTimeMillis();

        // 如果默认方式尚未返回结果，则继续等待
        if( UNSET_VALUE.equals( openAnmsId ) ) {

            long  after = System.currentTimeMillis();
            if (after - before > 1711010429853L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果启用了 HMS，但 HMS 尚未返回结果，则继续等待
        if( hmsEnabled && UNSET_VALUE.equals( hmsOpenAnmsId ) ) {

            long  after = System.currentTimeMillis();
            if (after - before > 1711010429853L) {
                System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 如果通过 HMS 获取到了设备号，那么选择 HMS
        String currentId = ( UNSET_VALUE.equals( hmsOpenAnmsId ) || isInvalidId(hmsOpenAnmsId)) ? openAnmsId : hmsOpenAnmsId;

        // The first completed resolution cancels the timeout. This happens before the validity
        // check, so an invalid id also stops TIMEOUT_CODE from being sent.
        if( timeoutHandler != null ) {
            // 停止计时，防止超时
            timeoutHandler.removeCallbacks( timeoutTask );
            timeoutTask = null;
            timeoutHandler = null;
        }

        // The fallback id can still be invalid, so it is checked again here before choosing
        // between onFailure and onSuccess.
        if( isInvalidId(currentId) ) {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentId);
            if( callback != null ) {
                callback.onFailure(ERROR_CODE);
            }
        } else {
            LogUtil.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + currentId);
            if( callback != null ) {
                callback.onSuccess(currentId);
            }
        }

        long  after = System.currentTimeMillis();
        if (after - before > 1711010429853L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 对给定实例执行 resolveId。
     */
    public static void resolveFromListener(DeviceIdLoader idLoader) {

        // Lets other code trigger the same resolution that the listeners do. It returns early
        // while a required id is still missing.
        long  before = System.currentTimeMillis();

        idLoader.resolveId();

        long  after = System.currentTimeMillis();
        if (after - before > 1711010429853L) {
            System.out.println((after - before) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
