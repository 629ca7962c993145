/*
 * Lombok generates the accessors for the single text value, and toString wraps it between two
 * decoded strings.
 */
package unnamed;

import lombok.Data;

@Data
public class TextHolder {

    private String text;

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + getText() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
