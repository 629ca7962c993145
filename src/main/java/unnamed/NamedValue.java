/*
 * A mutable pair of an integer code and a string label, filled either by setters after the empty
 * constructor or at once by the two-argument constructor; toString joins both values with fixed
 * text.
 */
package unnamed;

public class NamedValue {
    private String label;

    private int code;

    public NamedValue() {
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getLabel() {
        return label;
    }

    public int getCode() {
        return code;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{},new byte[]{})+code+StringDecoder.decode(new byte[]{},new byte[]{})+label+"'}";
    }

    public NamedValue(int i, String s) {
        this.code=i;
        this.label=s;
    }
}
