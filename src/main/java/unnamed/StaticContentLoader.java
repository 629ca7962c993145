/*
 * A ContentLoader that holds a fixed path given at construction and loads nothing. Because fetch
 * is empty, loadContent just calls the callback with success. It refuses every page through both
 * hasPage and canLoad.
 */
package unnamed;

import android.content.Context;

public class StaticContentLoader extends ContentLoader {

    /**
     * Returned by getPath and so also by getContent; it stays null if the loader was constructed
     * with null.
     */
    private String path;

    public StaticContentLoader(String path) {
        this.path = path;
    }

    @Override
    public String getPath() {
        long start = System.currentTimeMillis();
        String rs = path;
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rs;
    }

    @Override
    public boolean hasPage(int page) {
        long start = System.currentTimeMillis();
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }

    /**
     * Overrides the base default of true, so this loader never allows a page to load.
     */
    @Override
    public boolean canLoad(int page) {
        long start = System.currentTimeMillis();
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return false;
    }


    @Override
    public void fetch(Context context, AdConfig config) {
        //do nothing
        long start = System.currentTimeMillis();
        long b = System.currentTimeMillis() - start;
        if (b > 1711010429813L) {
            System.out.println(b + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }




}
