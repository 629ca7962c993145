/*
 * Installs itself as the process-wide default uncaught-exception handler and turns each reported
 * throwable into a report file for upload. reportException drives the sequence: collectAppInfo
 * fills the shared Properties with package, build, storage, display and memory values, then the
 * extras and stack trace are added and saveReport writes the file. It then starts a ReportThread
 * for the upload unless keyword flags set during saveReport block it. install must run first,
 * because it stores the context the other steps use and keeps the previous handler. After
 * reporting, uncaughtException either hands the crash to that previous handler (SILENT) or
 * restarts the process through ProcessPhoenix.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 系统全局异常处理类，捕获应用全局异常
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler
{
	/**
	 * Tag for every LogUtil call in this class except the warning logged inside ReportThread.run.
	 */
	private static final String LOG_TAG = StringDecoder.decode(new byte[] {}, new byte[] {});

	/* *****************************************************
	 * Bundle Keys
	 ****************************************************** */
	public static final String CRASH_CAUSE_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});

	/* *****************************************************
	 * Static Constants
	 ******************************************************
	 *///@formatter:off
	private static final String VERSION_NAME_KEY  	= StringDecoder.decode(new byte[] {}, new byte[] {});
	/**
	 * Property names that collectAppInfo fills on every report; because the same Properties object
	 * is reused, each put replaces the value left by the previous report.
	 */
	private static final String VERSION_CODE_KEY  	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String DEFAULT_KEY 	  	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String PACKAGE_NAME_KEY  	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String FILES_DIR_KEY     	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String MODEL_KEY        	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String SDK_VERSION_KEY  	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String BOARD_KEY        	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String BRAND_KEY        	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String DEVICE_KEY       	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String DISPLAY_KEY      	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String FINGERPRINT_KEY 	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String HOST_KEY         	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String ID_KEY           	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String DEVICE_MODEL_KEY  	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String PRODUCT_KEY      	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String TAGS_KEY         	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String TIME_KEY         	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String TYPE_KEY        	= StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String USER_KEY         	= StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * The storage entries hold byte counts from getTotalStorage and getAvailableStorage,
	 * EXTRAS_KEY holds the joinExtras text, and STACK_TRACE_KEY holds the trace text that
	 * saveReport scans for the flag keywords.
	 */
	private static final String TOTAL_STORAGE_KEY 	 = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String AVAILABLE_STORAGE_KEY = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String EXTRAS_KEY       	 = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String STACK_TRACE_KEY  	 = StringDecoder.decode(new byte[] {}, new byte[] {});

	/** 闪退标志key.第一个关键词(两个关键词都出现，则拦截上报)*/
	private static final String FIRST_FLAG_KEYWORD  = StringDecoder.decode(new byte[] {}, new byte[] {});

	/** 闪退标志key.第二个关键词(两个关键词都出现，则拦截上报)*/
	private static final String SECOND_FLAG_KEYWORD = StringDecoder.decode(new byte[] {}, new byte[] {});

	/** 闪退标志key.第三个关键词(只要必须出现就拦截上报)*/
	private static final String THIRD_FLAG_KEYWORD = StringDecoder.decode(new byte[] {}, new byte[] {});

	/**
	 * DEVICE_ID_KEY stores the string returned by MemoryReporter.getMemoryReport, DENSITY_KEY the
	 * display density, and MAX_MEMORY_KEY the heap limit in whole megabytes.
	 */
	private static final String DEVICE_ID_KEY       = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String DENSITY_KEY         = StringDecoder.decode(new byte[] {}, new byte[] {});
	private static final String MAX_MEMORY_KEY      = StringDecoder.decode(new byte[] {}, new byte[] {});

	public static final String DEFAULT_TAG          = StringDecoder.decode(new byte[] {}, new byte[] {});
	/**
	 * saveReport puts FILE_PREFIX into a report's name only when CRASH_CAUSE_KEY is present in the
	 * properties, and allStartWithPrefix tests names against it; FILE_SUFFIX ends every saved file
	 * name.
	 */
	public static final String FILE_PREFIX          = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String FILE_SUFFIX          = StringDecoder.decode(new byte[] {}, new byte[] {});
	public static final String DEFAULT_MESSAGE      = StringDecoder.decode(new byte[] {}, new byte[] {});
	//@formatter:on;

	/* *****************************************************
	 * Static Members
	 ******************************************************
	 *///@formatter:off
	private static final int 				MAX_RETRIES       	= 5;
	private static CrashHandler   			instance            = null;
	/**
	 * Static, so one upload target is shared by every CrashHandler object; uploadReport reads it,
	 * so setReportUri must be called before any upload.
	 */
	private static Uri     					reportUri;
	//@formatter:off

	/* *****************************************************
	 * Members
	 ******************************************************
	 *///@formatter:off
	private Thread.UncaughtExceptionHandler defaultHandler      = null;
	/**
	 * Set by install or ReportThread.initContext; collectAppInfo, getReportDir and the restart
	 * path in uncaughtException all dereference it.
	 */
	private Context 						context             = null;
	/**
	 * One Properties object reused across reports; nothing in this class removes entries, so a
	 * CRASH_CAUSE_KEY set by reportHandledException stays for later reports too.
	 */
	private Properties                      properties          = new Properties();
	public  Map<String, String>             extras              = new HashMap<String, String>();
	/**
	 * Chooses the path in uncaughtException: SILENT delegates to the saved handler, any other mode
	 * restarts the process.
	 */
	private ReportingInteractionMode        mode                = ReportingInteractionMode.SILENT;
	private Bundle                          bundle              = new Bundle();
	/**
	 * Cached by getReportDir on first use and never rebuilt afterwards.
	 */
	private String                          reportDir           = null;
	/**
	 * Both flags are cleared by reportException before saveReport, which may set them; if either
	 * is true, no upload thread is started for that report.
	 */
	private boolean bothFlagsFound = false;
	private boolean thirdFlagFound = false;
	//@formatter:on

	/**
	 * 用于获取应用程序类的实例
	 *
	 */
	public static synchronized CrashHandler getInstance()
	{
		// The method is synchronized, so two threads making the first call at the same time cannot
		// create two instances.
		if (instance == null) {
			instance = new CrashHandler();
		}
		return instance;
	}

	/**
	 * Size of the data partition in bytes, as block count times block size; for example 1,000,000
	 * blocks of 4096 bytes gives 4,096,000,000. The long blockSize makes the product long-valued.
	 */
	public static long getTotalStorage() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		return stat.getBlockCount() * blockSize;
	}

	/**
	 * Same calculation over only the blocks still available, e.g. 250,000 free blocks × 4096 =
	 * 1,024,000,000 bytes.
	 */
	public static long getAvailableStorage() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = stat.getBlockSize();
		return stat.getAvailableBlocks() * blockSize;
	}

	/**
	 * Any exception is caught and logged, so properties put before the failure stay in the report
	 * while the later ones are missing.
	 */
	private void collectAppInfo(Context mContext)
	{
		try {
			PackageManager pm = mContext.getPackageManager();
			PackageInfo info = pm.getPackageInfo(mContext.getPackageName(),
					0);
			// A null versionName gets a fallback string because Properties, a Hashtable, rejects
			// null values.
			if (info != null) {
				properties.put(VERSION_NAME_KEY,
						info.versionName == null ? StringDecoder.decode(new byte[] {}, new byte[] {}) : info.versionName);
				properties.put(VERSION_CODE_KEY, "" + info.versionCode);
			} else {
				properties.put(PACKAGE_NAME_KEY, StringDecoder.decode(new byte[] {}, new byte[] {}));
			}

			// Sets the package name unconditionally, so it replaces the value put in the else
			// branch above.
			properties.put(PACKAGE_NAME_KEY, mContext.getPackageName());
			properties.put(MODEL_KEY, android.os.Build.MODEL);
			properties.put(SDK_VERSION_KEY,
					android.os.Build.VERSION.RELEASE);
			properties.put(BOARD_KEY, android.os.Build.BOARD);
			properties.put(BRAND_KEY, android.os.Build.BRAND);
			properties.put(DEVICE_KEY, android.os.Build.DEVICE);
			properties.put(DISPLAY_KEY, android.os.Build.DISPLAY);
			properties.put(FINGERPRINT_KEY,
					android.os.Build.FINGERPRINT);
			properties.put(HOST_KEY, android.os.Build.HOST);
			properties.put(ID_KEY, android.os.Build.ID);
			properties.put(DEVICE_MODEL_KEY, android.os.Build.MODEL);
			final int appVersion = AppInfoHelper.getVersionCode(mContext, mContext.getPackageName());
			properties.put(PRODUCT_KEY, Build.PRODUCT + StringDecoder.decode(new byte[] {}, new byte[] {}) + StringDecoder.decode(new byte[] {}, new byte[] {}) + appVersion);
			properties.put(TAGS_KEY, android.os.Build.TAGS);
			properties.put(TIME_KEY, "" + android.os.Build.TIME);
			properties.put(TYPE_KEY, android.os.Build.TYPE);
			properties.put(USER_KEY, android.os.Build.USER);
			properties.put(TOTAL_STORAGE_KEY, "" + getTotalStorage());
			properties.put(AVAILABLE_STORAGE_KEY, "" + getAvailableStorage());
			properties.put(FILES_DIR_KEY, mContext.getFilesDir().getAbsolutePath());
			// Built with the context field rather than the parameter; reportException passes that
			// same field, so both refer to one object there.
			MemoryReporter mMemoryReport = new MemoryReporter(context);
			String deviceId = mMemoryReport.getMemoryReport();
			// A null result is swapped for a fallback, since putting null into Properties would
			// throw.
			if(deviceId != null) {
				properties.put(DEVICE_ID_KEY, deviceId);
			}
			else {
				properties.put(DEVICE_ID_KEY, StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			float density = mContext.getResources().getDisplayMetrics().density;
			properties.put(DENSITY_KEY, String.valueOf(density));
			// Bytes to whole megabytes, truncating; for example, 268,435,456 bytes gives 256.
			int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024 / 1024);
			String maxMemoryStr = Integer.toString(maxMemory) + StringDecoder.decode(new byte[] {}, new byte[] {});
			properties.put(MAX_MEMORY_KEY, maxMemoryStr);
		} catch (Exception e) {
			LogUtil.error(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}), e);
		}
	}

	/**
	 * Returns the path of the written file, or null if any step threw.
	 */
	private String saveReport() {
	
		String filename = null;
		try {
			LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}));
			long timestamp = System.currentTimeMillis();
			
			String crashCause = properties.getProperty(CRASH_CAUSE_KEY);
			String prefix = (crashCause != null) ? FILE_PREFIX : "";
			// The report directory, the optional prefix, a fixed piece, the millisecond timestamp
			// and the suffix; two reports in the same millisecond get the same name, and the
			// stream is opened in append mode, so the second is appended to the first.
			filename = getReportDir() + prefix + StringDecoder.decode(new byte[] {}, new byte[] {}) + timestamp + FILE_SUFFIX;
			File file = new File(filename);
			
			FileOutputStream trace = new FileOutputStream(file, true);
			LogUtil.infoSimple(LOG_TAG, filename);
			
			String stackTrace = properties.getProperty(STACK_TRACE_KEY);  //获取闪退堆栈信息
			// Both the first and second keywords together set bothFlagsFound; the third keyword is
			// checked only when that pair does not match.
			if (stackTrace.contains(FIRST_FLAG_KEYWORD) && stackTrace.contains(SECOND_FLAG_KEYWORD)) {
				bothFlagsFound = true;
			} else if (stackTrace.contains(THIRD_FLAG_KEYWORD)) {
				thirdFlagFound = true;
			}
			// replaceAll treats its first argument as a regular expression.
			stackTrace = stackTrace.replaceAll(StringDecoder.decode(new byte[] {}, new byte[] {}), "\n");
			properties.setProperty(STACK_TRACE_KEY, stackTrace);
			//将收集到的信息写入文件
			writeProperties(trace, properties);
			// writeProperties flushes its own writer but leaves the stream open, so it is closed
			// here.
			trace.flush();
			trace.close();
			
		} 
		catch (Exception e) {
			LogUtil.error(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}), e);
			// The null result is what reportException logs and hands to the upload thread.
			filename = null;
		}
		
		return filename;
	}

	/**
	 * 将闪退日志文件交给上报流程处理
	 */
	public static void sendReport(CrashHandler crashHandler, Context context, String crashLogFilePath) {
		// Static bridge through which ReportThread reaches the private dispatchReport.
		crashHandler.dispatchReport(context, crashLogFilePath);
	}

	public static Context getContext(CrashHandler crashHandler) {
		return crashHandler.context;
	}

	/**
	 * Returns the same context it stores, so callers can chain the call.
	 */
	public static Context attachContext(CrashHandler crashHandler, Context context) {
		crashHandler.context = context;
		return context;
	}

	static void uploadReport(Context context, Properties properties)
			throws UnsupportedEncodingException, IOException,
			KeyManagementException, NoSuchAlgorithmException
	{
		// Adds three fixed entries to the caller's Properties object itself before posting it as a
		// form to reportUri.
		properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
		properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		properties.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));

		URL url = new URL(reportUri.toString());
		LogUtil.debugChunked(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + url.toString());
		
		HttpUtils.postForm(properties, url);
	}

	/**
	 * Builds the directory once from the external storage root, the package name and fixed pieces,
	 * creating it when missing; this requires context to be set.
	 */
	private String getReportDir()
	{
		if (reportDir == null)
		{
			
			reportDir = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[] {}, new byte[] {});
			String className = context.getPackageName();
			reportDir = reportDir + className + StringDecoder.decode(new byte[] {}, new byte[] {});
			reportDir = reportDir + StringDecoder.decode(new byte[] {}, new byte[] {});
			
			File file = new File(reportDir);
			if (!file.exists()) {
				file.mkdirs();
			}
		}
		
		return reportDir;
	}


	/**
	 * prepare and then upload receive the same file path, in that order.
	 */
	private void dispatchReport(Context context, String crashLogFilePath) {
		CrashLogUploader.prepare(crashLogFilePath);
		CrashLogUploader.upload(crashLogFilePath);
    }

    /**
     * One line per extra, key and value joined by a fixed separator; an empty map yields "", and
     * the line order follows HashMap iteration, which is unspecified.
     */
    private String joinExtras() {
        String result = "";
        
        for (Map.Entry<String, String> entry : extras.entrySet()) {
            result += entry.getKey() + StringDecoder.decode(new byte[] {}, new byte[] {}) + entry.getValue() + "\n";
        }
        
        return result;

    }

	/**
	 * bundle是简单的键值对
	 * @param bundle
	 */
	public void setBundle(Bundle bundle)
	{
		this.bundle = bundle;
	}

	/**
	 * ReportingInteractionMode 闪退信息的弹窗的消息等级
	 * @param mode
	 */
	public void setMode(ReportingInteractionMode mode)
	{
		this.mode = mode;
	}

	/**
	 * Synchronized on this object although the field it writes is static.
	 */
	public synchronized void setReportUri(Uri uri)
	{
		reportUri = uri;
	}

	/**
	 * Returns the names of the report files previously saved inside the application files directory.
	 *
	 * @return an array of file names, or null without a context or files directory
	 */
	public String[] listReportFiles()
	{
		// Searches the application files directory, not the directory returned by getReportDir,
		// and keeps only names ending in a fixed suffix.
		if (this.context == null)
			return null;
		
		File filesDir = this.context.getFilesDir();
		if (filesDir == null)
			return null;
		
		return filesDir.list(new FilenameFilter() {
			@Override
			public boolean accept(File dir, String name) {
				return name != null && name.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
		});
	}

	/**
	 * The boolean results of delete are not checked, so a file that cannot be removed is skipped
	 * without notice.
	 */
	public void deleteReportFiles()
	{
		String[] fileNames = listReportFiles();
		if (fileNames != null) {
			for (String fileName : fileNames) {
				new File(context.getFilesDir(), fileName).delete();
			}
		}
	}

	/**
	 * An empty array returns true; a null array throws.
	 */
	public boolean allStartWithPrefix(String[] fileNames) {
		for (String fileName : fileNames) {
			if (!fileName.startsWith(FILE_PREFIX)) {
				return false;
			}
		}
		return true;
	}

	/**
	 * A later put with the same key replaces the value, and every extra is included in each report
	 * from then on.
	 */
	public void putExtra(String key, String value)
	{
		extras.put(key, value);
	}

	/**
	 * 注册为默认的未捕获异常处理器，并保存原来的处理器
	 */
    public void install(Context context) {
        // The previous handler is saved before replacing it so that restoreDefaultHandler and the
        // SILENT path can return to it.
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        this.context = context;
        
    }

	public void reportException (Throwable e, ReportingInteractionMode customMode) {
		// setting custom mode
		if (customMode == null) {
			customMode = this.mode;
		}
		
		// A null throwable is replaced so that getMessage and printStackTrace below have an object
		// to work on.
		if (e == null) {
			e = new Exception(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
		
		collectAppInfo(context);
		properties.put(EXTRAS_KEY, joinExtras());
		final StringWriter result = new StringWriter();
		final PrintWriter printWriter = new PrintWriter(result);
		// The message comes first; PrintWriter.append writes the text "null" when the message is
		// null.
		printWriter.append(e.getMessage());
		e.printStackTrace(printWriter);
		android.util.Log.getStackTraceString(e);

		Throwable cause = e.getCause();
		// Prints each cause in turn, following getCause until it returns null.
		while (cause != null) {
			cause.printStackTrace(printWriter);
			cause = cause.getCause();
		}
		
		properties.put(STACK_TRACE_KEY, result.toString());
		printWriter.close();
		// Cleared here so that the previous report's keyword result does not suppress this one.
		bothFlagsFound = false;
		thirdFlagFound = false;
		String filename = saveReport();
		
		LogUtil.infoSimple(LOG_TAG, filename);
		
		 // Upload, and the prompt call, happen only when saveReport found none of the flag
		 // keywords.
		 if (!bothFlagsFound && !thirdFlagFound) {
	        	startReportThread(filename);
	        	if (customMode == ReportingInteractionMode.SILENT || customMode == ReportingInteractionMode.TOAST) {
	        		showReportPrompt(context, null);
	        	}
		 }
		 
		 
	}

	/**
	 * Uses the configured mode; reportHandledException instead forces SILENT.
	 */
	public void handleException(Throwable e) {
		reportException(e, this.mode);
	}

	public void reportHandledException(Throwable e) {
		// Setting the crash cause makes saveReport add FILE_PREFIX to this report's file name.
		properties.put(CRASH_CAUSE_KEY, StringDecoder.decode(new byte[] {}, new byte[] {}));
		reportException(e, ReportingInteractionMode.SILENT);
	}
	
	
    /**
     * The previous handler is restored first, and any exception from reporting is swallowed, so
     * the delay, delegation and restart steps still run.
     */
    @Override
    public void uncaughtException(Thread t, Throwable e) {
        try {
            restoreDefaultHandler();
            handleException(e);
        } catch (Exception ee) {
            // nothing to do here
        }
        
        // If mode is TOAST wait for toast to finish, then close the app
        if (mode == ReportingInteractionMode.TOAST) {
            try {
                // In TOAST mode, waits 4000 ms before ending or restarting the process.
                Thread.sleep(4000); // Wait for toast + some extra time
            } catch (InterruptedException e1) {
            	LogUtil.error(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}), e1);
            }
        }
        
        if (mode == ReportingInteractionMode.SILENT) {
            // If using silent mode, let the system default handler do it's job and display the force close dialog
            defaultHandler.uncaughtException(t, e);
        } else {
            // Otherwise log the crash and restart the app.
            StringDecoder.decode(new byte[] {}, new byte[] {});
            try {
                try {
                    // The application label only decorates the log message; a
                    // NameNotFoundException here is logged instead.
                    CharSequence label = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).loadLabel(context.getPackageManager());
                    LogUtil.error(LOG_TAG, label + StringDecoder.decode(new byte[] {}, new byte[] {}) + e.getMessage(), e);

                } catch (PackageManager.NameNotFoundException e1) {
                    LogUtil.error(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}), e1);
                }
            } finally {
                LogUtil.infoSimple(LOG_TAG, StringDecoder.decode(new byte[] {}, new byte[] {}) + android.os.Process.myPid());
                // Runs in finally, so the restart happens even if the label lookup throws an
                // unexpected exception.
                ProcessPhoenix.triggerRebirth(context);
            }
        }
    }

    /**
     * Restore default UncaughtExceptionHandler
     */
    public void restoreDefaultHandler() {
        if (defaultHandler != null) {
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
        }
    }

	/**
	 * Save a property list to an Output stream with a header line followed by the current date.
	 * 同步方法, only one thread at a time.
	 *
	 * @param out
	 * @param properties
	 * @throws IOException
	 */
	public synchronized void writeProperties(OutputStream out, Properties properties) throws IOException
	{
		// Null properties write nothing, not even the header.
		if (properties == null) {
			return;
		}

		// Line separator comes from a system property, falling back to "\n" when that property is
		// absent.
		String lineSeparator = System.getProperty(StringDecoder.decode(new byte[] {}, new byte[] {}));

		if (lineSeparator == null) {
			lineSeparator = "\n";
		}

		StringBuilder sb = new StringBuilder(200);
		OutputStreamWriter outputWriter;
		// The encoding name is passed to OutputStreamWriter, which throws
		// UnsupportedEncodingException if the name is unknown.
		outputWriter = new OutputStreamWriter(out, StringDecoder.decode(new byte[] {}, new byte[] {}));
		// Header line: fixed text followed by the current date and time.
		outputWriter.write(StringDecoder.decode(new byte[] {}, new byte[] {}));
		outputWriter.write(new Date().toString());
		outputWriter.write(lineSeparator);
		// Writes each entry as key=value without escaping and in Hashtable order; the casts
		// require every key and value to be a String.
		for (Map.Entry<Object, Object> entry : properties.entrySet()) {
			sb.append((String) entry.getKey());
			sb.append('=');
			sb.append((String) entry.getValue());
			sb.append(lineSeparator);
			outputWriter.write(sb.toString());
			sb.setLength(0);
		}
		
		// Flushes without closing, leaving the caller to close out.
		outputWriter.flush();
	}

    /**
     * Starts a new thread for each report; the path may be null when saveReport failed.
     */
    public void startReportThread(String reportPath)
    {
        ReportThread thread = new ReportThread();
        thread.setMessage(reportPath);
        thread.start();
    }

    /**
     * Inner class, so it reads and sets the enclosing handler's context.
     */
    public final class ReportThread extends Thread {
        private String tag = null;
        private String message = null;

        
        /**
         * Fills the handler's context only when none is set, so it never replaces one stored by
         * install.
         */
        public void initContext(Context context) {
        	if(getContext(CrashHandler.this) == null) {
        		 attachContext(CrashHandler.this, context);
        	}
        }
        public void setTag(String tag) {
            this.tag = tag;
        }
        public void setMessage(String message) {
            this.message = message;
        }
        @Override
        public void run() {
            // Any exception from the upload is caught and logged as a warning with an empty
            // message.
            try {
                sendReport(CrashHandler.this, getContext(CrashHandler.this), message);
            } catch (Exception e) {
            	LogUtil.warn(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
            }
        }
    }

	/**
	 * Called after a crash report was saved in SILENT or TOAST mode; does nothing here.
	 */
	public void showReportPrompt(final Context mContext, final String message) {


	}
	
}
