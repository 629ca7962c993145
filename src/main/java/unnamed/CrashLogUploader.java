/*
 * prepare loads a properties file into one shared Properties object, and upload sends it through
 * CrashHandler. prepare must run first, because upload returns early when the report is empty.
 */
package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

/**
 * 闪退日志文件的上报：读入 CrashHandler 写下的属性文件，以表单提交到上报地址
 */
public class CrashLogUploader {

    private static final Properties report = new Properties();

    public static synchronized void prepare(String path) {
        // Cleared first, so a null path or a failed read leaves nothing from an earlier file.
        report.clear();
        if (path == null) return;
        try (InputStream in = new FileInputStream(path)) {
            report.load(in);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static synchronized void upload(String path) {
        if (report.isEmpty()) return;
        try {
            CrashHandler.uploadReport(AppHelper.getApplication(), report);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Cleared even after a failed send, so a repeated upload sends nothing.
        report.clear();
    }
}
