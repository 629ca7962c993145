/*
 * A ValueHolder with String content, whose constructors pass type and content straight to the
 * superclass.
 */
package unnamed;

public class TypedCode extends ValueHolder<String> {

    public static final int DEFAULT_TYPE = 0;

    public TypedCode() {
        super();
    }

    public TypedCode(int type) {
        super(type);
    }

    public TypedCode(int type, String content) {
        super(type, content);
    }
}
