/*
 * Opens files from the app's asset tree for URL-style requests and is shared as a lazily created
 * singleton. init must run first, because it sets the context and creates the path set. openStream
 * turns a URL's path into an asset path. With caching off, it opens that path directly under
 * assetDir. With caching on, it picks a path collected by the breadth-first scan that startScan
 * runs on a background thread. release stops a running scan and empties the collected paths.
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

public class AssetScanner {

    /**
     * Optional asset subfolder; empty means the asset root. It is prepended to request paths when
     * opening and stripped from scanned paths when storing.
     */
    private String assetDir;

    private Context context;

    private static volatile AssetScanner instance;

    /**
     * Read by the scan loop on each pass, so calling release() halts a walk in progress; init
     * clears it again.
     */
    private boolean released;

    private boolean cacheEnabled;

    /**
     * Written by the scan thread while openStream may iterate it; the copy-on-write set permits
     * that. Stays null until init.
     */
    private CopyOnWriteArraySet<String> assetPaths;

    public AssetScanner() {
        assetDir = "";
        released = false;
        cacheEnabled = false;
    }

    /**
     * Stores the path relative to assetDir. For example, with assetDir "web", "web/js/a.js" finds
     * "web/" at index 0 and is stored as "js/a.js". Paths without that prefix are stored
     * unchanged.
     */
    private void addAssetPath(String assetPath) {
        String dir = assetDir + File.separator;
        if (!TextUtils.isEmpty(assetDir)) {
            int index = assetPath.indexOf(dir);
            if (index >= 0) {
                assetPath = assetPath.substring(index + dir.length());
            }
        }
        assetPaths.add(assetPath);
    }

    // Breadth-first walk of the asset tree, collecting the paths of all files
    private AssetScanner scanAssets(String dir) {
        // Any IOException ends the whole walk silently, keeping whatever paths were already
        // collected.
        try {
            String[] assets = context.getAssets().list(dir);
            LinkedList<String> dirQueue = new LinkedList<>();
            for (String child : assets) {
                String path = TextUtils.isEmpty(dir) ? child : dir + File.separator + child;
                String[] files = context.getAssets().list(path);
                // An entry counts as a file when listing it yields no children, so an empty
                // directory is recorded as a file too.
                if (files.length == 0) {
                    addAssetPath(path);
                } else {
                    dirQueue.add(path);
                }
            }

            // Top-level directories were queued above; each one is expanded in turn, queueing
            // deeper directories, until the queue empties or release() is called.
            while (!dirQueue.isEmpty() && !released) {
                String subDir = dirQueue.removeFirst();
                String[] files = context.getAssets().list(subDir);
                if (files.length == 0) {
                    addAssetPath(subDir);
                } else {
                    for (String file : files) {
                        if (context.getAssets().list(subDir + File.separator + file).length == 0) {
                            addAssetPath(subDir + File.separator + file);
                        } else {
                            dirQueue.add(subDir + File.separator + file);
                        }
                    }
                }
            }
        } catch (IOException ignore) { }

        return this;
    }

    /**
     * Double-checked locking on the volatile field creates one shared instance. It still needs
     * init before use.
     */
    public static AssetScanner getInstance() {
        if (instance == null) {
            synchronized(AssetScanner.class) {
                if (instance == null) {
                    instance = new AssetScanner();
                }
            }
        }

        return instance;
    }

    private String getUrlPath(String url) {
        String path = "";
        try {
            URL u = new URL(url);
            path = u.getPath();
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

    public AssetScanner setCacheEnabled(boolean cacheEnabled) {
        this.cacheEnabled = cacheEnabled;
        return this;
    }

    public AssetScanner setAssetDir(String assetDir) {
        this.assetDir = assetDir;
        return this;
    }

    public InputStream openStream(String url) {
        String path = getUrlPath(url);
        if (TextUtils.isEmpty(path)) {
            return null;
        }

        // With caching off, no scan is needed and the request path is opened relative to assetDir.
        if (!cacheEnabled) {
            return TextUtils.isEmpty(assetDir) ? openAsset(path) : openAsset(assetDir + File.separator + path);
        }

        if (assetPaths != null) {
            // The first stored path that ends the request path wins. Returns null until the scan
            // has added a match.
            for (String assetPath : assetPaths) {
                if (path.endsWith(assetPath)) {
                    return TextUtils.isEmpty(assetDir) ? openAsset(assetPath) : openAsset(assetDir + File.separator + assetPath);
                }
            }
        }

        return null;
    }

    /**
     * Returns null when the asset cannot be opened, because the IOException is swallowed.
     */
    public InputStream openAsset(String assetPath) {
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open(assetPath);
        } catch (IOException e) {
        }

        return inputStream;
    }

    public AssetScanner init(Context context) {
        this.context = context;
        assetPaths = new CopyOnWriteArraySet<>();
        released = false;

        return this;
    }

    /**
     * Static bridges that the Runnable in startScan uses to reach the private scan and the
     * directory.
     */
    public static AssetScanner scanAssetsFrom(AssetScanner scanner, String dir) {
        return scanner.scanAssets(dir);
    }

    public static String getAssetDir(AssetScanner scanner) {
        return scanner.assetDir;
    }

    /**
     * Does nothing when caching is off. A thread is started only while the path set is empty, so
     * calls made after results have arrived do not rescan.
     */
    public AssetScanner startScan() {
        if (!cacheEnabled) {
            return this;
        }

        if (assetPaths.size() == 0) {
            Thread t = new Thread(new Runnable() {
                @Override
                public void run() {
                    AssetScanner scanner = AssetScanner.this;
                    AssetScanner.scanAssetsFrom(scanner, AssetScanner.getAssetDir(scanner));
                }
            });
            t.start();
        }

        return this;
    }

    /**
     * Setting the flag first makes an active scan loop exit. init resets the flag and replaces the
     * set.
     */
    public void release() {
        released = true;
        if (assetPaths != null && assetPaths.size() > 0) {
            assetPaths.clear();
        }
    }

}
