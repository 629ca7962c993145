/*
 * Lists the files in the app's assets and opens them as streams. A requested URL is either opened
 * directly or matched against a set of asset paths collected in the background. Callers share one
 * instance: init sets the context and a fresh path set, setBasePath and setScanEnabled configure
 * it, and startScan starts a thread that walks the asset tree from the base path. openStream cuts
 * the request down to its URL path, then opens it under the base path or opens the first collected
 * path that the request ends with. cancel stops the walk and empties the set.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedList;
import java.util.concurrent.CopyOnWriteArraySet;

public class AssetPathScanner {

    /**
     * The asset folder the walk starts from, the prefix stripped from collected paths and the
     * prefix added back when opening; empty means the assets root.
     */
    private String basePath = "";
    private boolean cancelled = false;
    private Context context;

    private boolean scanEnabled = false;
    /**
     * Relative paths of the leaf assets found by the scan. It is a copy-on-write set, so
     * openStream can iterate while the scan thread adds. It stays null until init runs.
     */
    private CopyOnWriteArraySet<String> assetPaths;
    private static volatile AssetPathScanner instance;

    /**
     * Drops everything up to and including the first occurrence of basePath plus the separator.
     * With basePath "web", "web/js/a.js" is stored as "js/a.js"; a path without that segment is
     * stored whole.
     */
    private void addPath(String path) {
        String basePathSplitter = basePath + File.separator;
        if (!TextUtils.isEmpty(basePath)) {
            int index = path.indexOf(basePathSplitter);
            if (index >= 0) {
                path = path.substring(index + basePathSplitter.length());
            }
        }
        assetPaths.add(path);
    }

    /**
     * An asset that lists no children is taken as a file, so empty folders are stored as paths
     * too. The top level is handled first. The loop then takes folders from the front of the queue
     * and appends their subfolders, giving a breadth-first walk that stops once cancelled is set.
     * An IOException ends the walk and keeps the paths already stored.
     */
    private AssetPathScanner scanDirectory(String dirPath) {
        try {
            LinkedList<String> assetDirs = new LinkedList<>();

            for (String asset : context.getAssets().list(dirPath)) {
                // At the root, where dirPath is empty, names take no leading separator.
                String assetFullPath = TextUtils.isEmpty(dirPath) ? asset : dirPath + File.separator + asset;
                if (context.getAssets().list(assetFullPath).length == 0) {
                    addPath(assetFullPath);
                } else {
                    assetDirs.add(assetFullPath);
                }
            }

            while (!assetDirs.isEmpty() && !cancelled) {
                String dirfolder = assetDirs.removeFirst();
                String[] dirs = context.getAssets().list(dirfolder);
                if (dirs.length == 0) {
                    addPath(dirfolder);
                    continue;
                }

                for (String dir : dirs) {
                    if (context.getAssets().list(dirfolder + File.separator + dir).length == 0) {
                        addPath(dirfolder + File.separator + dir);
                    } else {
                        assetDirs.add(dirfolder + File.separator + dir);
                    }
                }
            }

        } catch (IOException ignored) {

        }
        return this;
    }

    /**
     * Double-checked locking; the volatile field makes a fully built instance visible to other
     * threads.
     */
    public static AssetPathScanner getInstance() {
        if (instance == null) {
            synchronized (AssetPathScanner.class) {
                if (instance == null) {
                    instance = new AssetPathScanner();
                }
            }
        }
        return instance;
    }

    /**
     * Keeps only the path part of the URL. Input that is not a valid URL gives an empty string,
     * which openStream turns into a null stream. A path starting with the decoded prefix loses its
     * first character, unless the path is that single character.
     */
    private String normalizePath(String path) {
        String urlPath = "";
        try {
            URL url = new URL(path);
            urlPath = url.getPath();
            if (urlPath.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (urlPath.length() == 1) {
                    return urlPath;
                }
                urlPath = urlPath.substring(1);
            }
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        return urlPath;
    }

    public AssetPathScanner setScanEnabled(boolean scanEnabled) {
        this.scanEnabled = scanEnabled;
        return this;
    }

    public AssetPathScanner setBasePath(String basePath) {
        this.basePath = basePath;
        return this;
    }

    public InputStream openStream(String filePath) {

        filePath = normalizePath(filePath);
        if (TextUtils.isEmpty(filePath)) {
            return null;
        }

        // Without a scan, the request is taken as relative to basePath and opened as is.
        if (!scanEnabled) {
            if (TextUtils.isEmpty(basePath)) {
                return openAsset(filePath);
            } else {
                return openAsset(basePath + File.separator + filePath);
            }
        }

        if (assetPaths != null) {
            // The set iterates in insertion order, so the first match in scan order wins; a
            // request path "x/js/a.js" matches the stored "js/a.js".
            for (String assetPath : assetPaths) {
                //优先判断是文件
                if (filePath.endsWith(assetPath)) {
                    if (TextUtils.isEmpty(basePath)) {
                        return openAsset(assetPath);
                    } else {
                        return openAsset(basePath + File.separator + assetPath);
                    }
                }
            }
        }

        // Also reached before init, when the set is null.
        return null;
    }

    /**
     * Returns null for a missing asset instead of throwing.
     */
    public InputStream openAsset(String assetPath) {
        try {
            return context.getAssets().open(assetPath);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Must run before startScan or openStream, since both use the context and the set. Calling it
     * again drops the paths found so far and clears the cancelled flag.
     */
    public AssetPathScanner init(Context context) {
        this.context = context;
        this.assetPaths = new CopyOnWriteArraySet<>();
        this.cancelled = false;
        return this;
    }

    public AssetPathScanner startScan() {
        if (!scanEnabled) {
            return this;
        }

        // A set that already holds paths is reused, so no second scan thread starts.
        if (assetPaths.size() == 0) {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    scanDirectory(basePath);
                }
            });
            thread.start();
        }

        return this;
    }

    /**
     * The walk stops only at its next queue step. cancelled stays true until init runs again, so a
     * later startScan without init walks only the top level.
     */
    public void cancel() {
        this.cancelled = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }
}
