/*
 * Holds an integer id and a text label. Each accessor and toString times its own body with
 * System.currentTimeMillis and prints the elapsed milliseconds with a decoded suffix only when
 * they exceed a fixed threshold; the two-argument constructor sets both fields without timing.
 */
package unnamed;

public class LabeledId {

    private int itemId;

    private String label;

    /**
     * Leaves itemId at 0 and label null until the setters run.
     */
    public LabeledId() {
    }

    public void setItemId(int id) {
        // The measured span covers only the assignment between the two clock reads.
        long requestStartTime = System.currentTimeMillis();
        this.itemId = id;
        long requestEndTime = System.currentTimeMillis() - requestStartTime;
        if (requestEndTime > 1711010429839L) {
            System.out.println(requestEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getLabel() {
        long requestStartTime = System.currentTimeMillis();
        String s = this.label;
        long requestEndTime = System.currentTimeMillis() - requestStartTime;
        if (requestEndTime > 1711010429839L) {
            System.out.println(requestEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public int getItemId() {
        long requestStartTime = System.currentTimeMillis();
        int i = this.itemId;
        long requestEndTime = System.currentTimeMillis() - requestStartTime;
        if (requestEndTime > 1711010429839L) {
            System.out.println(requestEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    public void setLabel(String s) {
        long requestStartTime = System.currentTimeMillis();
        this.label = s;
        long requestEndTime = System.currentTimeMillis() - requestStartTime;
        if (requestEndTime > 1711010429839L) {
            System.out.println(requestEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String toString() {
        long requestStartTime = System.currentTimeMillis();
        // label is joined by string concatenation, so a null label appears as the text null,
        // followed by a quote and a closing brace.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{}) +
                itemId + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                label + '\'' +
                '}';
        long requestEndTime = System.currentTimeMillis() - requestStartTime;
        if (requestEndTime > 1711010429839L) {
            System.out.println(requestEndTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * Unlike the setters, this constructor assigns both fields with no timing or printing.
     */
    public LabeledId(int id, String s) {
        this.itemId = id;
        this.label = s;
    }
}
