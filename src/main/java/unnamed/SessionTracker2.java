/*
 * Tracks how long the app stays away from one named activity and keeps a per-day visit count,
 * stored through SharedPrefsHelper2. Each resume of the target activity raises the count. The
 * first stop of that activity creates a PeriodicTask that runs SessionRunnable. Later stops record
 * when the app went to the background, and later starts update the elapsed time. Each run of
 * SessionRunnable saves the counters, sends a ReportTask with the elapsed milliseconds and the
 * count, and then posts sessionTask, which resets the session fields.
 */
package unnamed;

import android.app.Activity;

import java.util.Calendar;

public class SessionTracker2 {
	/**
	 * One minute, 60000 ms; passed to timer.schedule together with longIntervalMillis.
	 */
	private static final int shortIntervalMillis = 1000*60;
	/**
	 * Three times the short interval, 180000 ms.
	 */
	private static final int longIntervalMillis = shortIntervalMillis * 3;
	public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String storageKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	public static final String sessionKey = StringDecoder.decode(new byte[]{}, new byte[]{});
	
	/**
	 * Compared with the canonical class name of each activity, so it must be the fully qualified
	 * name.
	 */
	private final String targetActivity;
	/**
	 * Built once in the constructor, so getSessionTask returns the same Runnable every time.
	 */
	private final Runnable sessionTask;
	/**
	 * Any activity whose simple name contains one of these entries is skipped by the start and
	 * stop handlers.
	 */
	public static final String[] blockedNames = new String[0];
	
	private SharedPrefsHelper2 store;
	/**
	 * Zero means no background start is recorded; onActivityStopped only stamps the time while it
	 * is zero.
	 */
	private long backgroundSinceMillis;
	private long sessionMillis;
	private int dailyCount;
	private int dayOfYear;
	/**
	 * Set when a start with a zero activity count triggers the timer early; resetSession clears it
	 * instead of stamping a new background time.
	 */
	private boolean sessionPending;
	/**
	 * Stays null until the target activity first stops; the start handler does nothing before
	 * then, and no shown code sets it back to null.
	 */
	private PeriodicTask timer;
	
	/**
	 * initState runs last and needs AppSdk.getApplication() to return a usable application.
	 */
	public SessionTracker2(String name){
		targetActivity = name;
		sessionTask = () -> onSessionEnd();
		backgroundSinceMillis = 0;
		sessionMillis = 0;
		sessionPending = false;
		initState();
	}
	
	/**
	 * Only the day of year is compared. On a new day the count becomes 1 even when countIt is
	 * false: stored day 40, today 41, count becomes 1.
	 */
	private void updateDailyCount(boolean countIt) {
		long cur_ts = System.currentTimeMillis();
		int curDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		if (dayOfYear == curDayOfYear) {
			if (countIt) {
				++dailyCount;
			}
		} else {
			dailyCount = 1;
			dayOfYear = curDayOfYear;
		}
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}

	/**
	 * getCanonicalName can return null for anonymous or local classes, and calling equals on it
	 * would then throw.
	 */
	private boolean isTargetActivity(Activity activity) {
		long cur_ts = System.currentTimeMillis();
		boolean res = activity.getClass().getCanonicalName().equals(targetActivity);
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return res;
	}
	
	private boolean isBlocked(String simpleName) {
		long cur_ts = System.currentTimeMillis();
		for (String blockedName : blockedNames) {
			if (simpleName.contains(blockedName)){
				cur_ts = System.currentTimeMillis() - cur_ts;
				if (cur_ts > 1711010429630L) System.out.println(cur_ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
				return true;
			}
		}
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts + StringDecoder.decode(new byte[]{}, new byte[]{}));
		return false;
	}
	
	/**
	 * After a pending early run it clears the background stamp; otherwise it starts a new
	 * background period at the current time.
	 */
	private void resetSession() {
		long cur_ts = System.currentTimeMillis();
		if (sessionPending){
			sessionPending = false;
			backgroundSinceMillis = 0;
		} else {
			backgroundSinceMillis = System.currentTimeMillis();
		}
		sessionMillis = 0;
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Both values must be saved together, or initState would later pair a count with the wrong
	 * day.
	 */
	private void writeCounters(){
		long cur_ts = System.currentTimeMillis();
		store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dailyCount);
		store.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), dayOfYear);
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * If backgroundSinceMillis is zero, the result is the whole current epoch time in
	 * milliseconds.
	 */
	private long elapsedSinceBackground() {
		long cur_ts = System.currentTimeMillis();
		long elapsed = System.currentTimeMillis() - backgroundSinceMillis;
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return elapsed;
	}
	
	/**
	 * A stored day that differs from today resets the count to 0, so the next resume brings it to
	 * 1.
	 */
	private void initState() {
		long cur_ts = System.currentTimeMillis();
		store = new SharedPrefsHelper2(AppSdk.getApplication(), StringDecoder.decode(new byte[]{}, new byte[]{}));
		dailyCount = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
		dayOfYear = store.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
		int curDayOfYear = Calendar.getInstance().get(Calendar.DAY_OF_YEAR);
		if (dayOfYear != curDayOfYear) {
			dailyCount = 0;
			dayOfYear = curDayOfYear;
		}
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	private boolean hasTimer() {
		long cur_ts = System.currentTimeMillis();
		boolean res = timer != null;
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return res;
	}
	
	/**
	 * Integer division drops the remainder, so 59999 ms gives 59 seconds.
	 */
	private int getSessionSeconds() {
		long cur_ts = System.currentTimeMillis();
		int res = (int) (sessionMillis / 1000);
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return res;
	}
	
	/**
	 * Passing false to updateDailyCount leaves the count alone unless the day has changed. The
	 * report carries the elapsed background time at the moment of the flush.
	 */
	private void saveSession(){
		long cur_ts = System.currentTimeMillis();
		sessionMillis = elapsedSinceBackground();
		updateDailyCount(false);
		writeCounters();
		TaskExecutor.executeTimed(new ReportTask(sessionMillis, dailyCount));
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Runs through the Runnable that SessionRunnable posts, after saveSession has already sent the
	 * report.
	 */
	private void onSessionEnd() {
		long cur_ts = System.currentTimeMillis();
		LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		resetSession();
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Counts every resume of the target activity and stores the new values right away.
	 */
	public void onActivityResumed(Activity activity){
		long cur_ts = System.currentTimeMillis();
		if (!isTargetActivity(activity)) {
			cur_ts = System.currentTimeMillis() - cur_ts;
			if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		} else {
			updateDailyCount(true);
			writeCounters();
			cur_ts = System.currentTimeMillis() - cur_ts;
			if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * Ignored until the timer exists.
	 */
	public void onActivityStarted(Activity activity, int activityCount){
		long cur_ts = System.currentTimeMillis();
		if (!hasTimer()) {
			cur_ts = System.currentTimeMillis() - cur_ts;
			if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
			return;
		} else {
			sessionMillis = elapsedSinceBackground();
			// Only a caller-reported count of zero can trigger an early run; nonzero counts just
			// refresh sessionMillis.
			if (activityCount == 0) {
				if (isBlocked(activity.getClass().getSimpleName())) {
					LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+activity.getClass().getSimpleName());
					cur_ts = System.currentTimeMillis() - cur_ts;
					if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
					return;
				} else {
					LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
					sessionPending = true;
					// Sets sessionPending before running the task, so the resetSession that
					// follows clears the background stamp instead of restamping it.
					timer.runTask();
				}
			}
			LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+getSessionSeconds()+StringDecoder.decode(new byte[]{}, new byte[]{}));
			cur_ts = System.currentTimeMillis() - cur_ts;
			if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
	
	/**
	 * The timer is created only on a stop of the target activity; later stops of any activity go
	 * through the stamping logic below.
	 */
	public void onActivityStopped(Activity activity, int activityCount){
		long cur_ts = System.currentTimeMillis();
		if (timer == null && isTargetActivity(activity)) {
			timer = new PeriodicTask();
			timer.schedule(new SessionRunnable(), shortIntervalMillis, longIntervalMillis);
			LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
		if (hasTimer()) {
			LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
			// While a background period is open, further stops only refresh the elapsed time.
			if (backgroundSinceMillis != 0) {
				sessionMillis = elapsedSinceBackground();
				LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+getSessionSeconds()+StringDecoder.decode(new byte[]{}, new byte[]{}));
			} else {
				String simpleName = activity.getClass().getSimpleName();
				if (!isBlocked(simpleName)){
					// Starts a background period and starts the timer.
					backgroundSinceMillis = System.currentTimeMillis();
					if (timer != null){
						timer.start();
					}
					LogUtil.infoSimple(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
				} else {
					LogUtil.warn(logTag, StringDecoder.decode(new byte[]{}, new byte[]{})+simpleName);
				}
			}
		}
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Static accessor for the fixed Runnable that ends a session.
	 */
	public static Runnable getSessionTask(SessionTracker2 tracker){
		long cur_ts = System.currentTimeMillis();
		Runnable task = tracker.sessionTask;
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
		return task;
	}
	
	/**
	 * Static entry to the private saveSession, used by SessionRunnable.
	 */
	public static void flushSession(SessionTracker2 tracker){
		long cur_ts = System.currentTimeMillis();
		tracker.saveSession();
		cur_ts = System.currentTimeMillis() - cur_ts;
		if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
	}
	
	/**
	 * Inner class, so each instance is tied to the tracker that created it.
	 */
	public class SessionRunnable implements Runnable{
		@Override
		public void run() {
			long cur_ts = System.currentTimeMillis();
			SessionTracker2.flushSession(SessionTracker2.this);
			// Posted only after flushSession has returned, so the reset always comes after the
			// report for this period.
			ThreadUtils2.postToMain(SessionTracker2.getSessionTask(SessionTracker2.this));
			cur_ts = System.currentTimeMillis() - cur_ts;
			if (cur_ts > 1711010429630L) System.out.println(cur_ts+StringDecoder.decode(new byte[]{}, new byte[]{}));
		}
	}
}
