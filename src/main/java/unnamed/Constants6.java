/*
 * Holds a prefix string and a nested set of key strings. Each is an implicitly public static final
 * constant, produced by StringDecoder.decode when the interface is initialized.
 */
package unnamed;

public interface Constants6 {
    String PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});

    public interface Keys {
        String nameKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String sizeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String colorKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String typeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String urlKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String pathKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String titleKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
