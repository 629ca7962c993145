/*
 * Maps a URL to a local file: extractPath reduces the URL to its path without the leading slash,
 * and findFileByPath searches a directory tree depth-first for the first file whose name ends that
 * path.
 */
package unnamed;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

public class FileLocator {
    private static volatile FileLocator instance;

    public static FileLocator getInstance() {
        if (instance == null) {
            synchronized (FileLocator.class) {
                if (instance == null) {
                    instance = new FileLocator();
                }
            }
        }
        return instance;
    }

    /**
     * For example, a URL whose path is /img/a.png gives img/a.png, a bare / stays /, and a
     * malformed URL prints its stack trace and gives an empty string.
     */
    public String extractPath(String str) {
        String path = "";
        try {
            path = new URL(str).getPath();
            if (path.startsWith("/")) {
                if (path.length() == 1) {
                    return path;
                }
                path = path.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return path;
    }

    public File findFileByPath(File file, String str) {
        String extractPath = extractPath(str);
        if (file.isDirectory()) {
            for (File file2 : file.listFiles()) {
                if (file2.isDirectory()) {
                    File findFileByPath = findFileByPath(file2, str);
                    if (findFileByPath != null) {
                        return findFileByPath;
                    }
                } else if (extractPath.endsWith(file2.getName())) {
                    return file2;
                }
            }
            return null;
        } else if (extractPath.endsWith(file.getName())) {
            return file;
        } else {
            return null;
        }
    }
}
