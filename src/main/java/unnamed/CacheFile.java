/*
 * Thin subclass of BaseFile; its three constructors forward their arguments unchanged to the
 * matching superclass constructors.
 */
package unnamed;

import java.io.File;

public class CacheFile extends BaseFile {
    public CacheFile(File file) {
        super(file);
    }

    public CacheFile(File parent, File child) {
        super(parent, child);
    }

    public CacheFile(File parent, File child, FileNameGenerator keyGenerator) {
        super(parent, child, keyGenerator);
    }
}
