/*
 * Three string constants, each produced by StringDecoder.decode once when the interface is
 * initialized.
 */
package unnamed;

public interface StringConstants {
    String valueA=StringDecoder.decode(new byte[] {},new byte[] {});
    String valueB=StringDecoder.decode(new byte[] {},new byte[] {});
    String valueC=StringDecoder.decode(new byte[] {},new byte[] {});
}
