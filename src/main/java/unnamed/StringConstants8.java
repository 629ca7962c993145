/*
 * Holds four string constants, each produced by StringDecoder.decode once when the interface is
 * initialized.
 */
package unnamed;

public interface StringConstants8 {

    String primary = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String secondary = StringDecoder.decode(new byte[]{},
            new byte[]{});
    String tertiary = StringDecoder.decode(new byte[]{}, new byte[]{});
    String quaternary = StringDecoder.decode(new byte[]{}, new byte[]{});
}
