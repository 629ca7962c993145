/*
 * Holds shared string values that the rest of the program reads by field name, each produced by
 * one StringDecoder.decode call over a pair of byte arrays when the class is first initialized.
 * The final fields keep their decoded value for the life of the class. The non-final settingValue
 * fields start from a decoded value but can be reassigned by any code. The nested StringKeys
 * interface holds two more decoded values, which are initialized separately from the outer class.
 */
package unnamed;

/**
 * No constructor or methods are declared, so the class is used only through its static fields;
 * Java still supplies a public no-argument constructor.
 */
public class StringConstants2 {
    // 已混淆的常量
    public static final String constant01 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    /**
     * Static fields are initialized in source order, so constant01 is decoded before this one and
     * each later field waits on every earlier decode.
     */
    public static final String constant02 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant03 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant04 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant05 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant06 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant07 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant08 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant09 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    /**
     * Each decode receives freshly created byte arrays, so no array is shared between fields and
     * changing one field's input affects only that field.
     */
    public static final String constant10 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant11 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant12 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant13 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant14 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant15 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant16 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant17 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant18 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant19 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant20 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    /**
     * If any decode call in this sequence throws, class initialization fails with an
     * ExceptionInInitializerError and later attempts to use the class raise NoClassDefFoundError,
     * so every field here depends on every decode succeeding.
     */
    public static final String constant21 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant22 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant23 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant24 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant25 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant26 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant27 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant28 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant29 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant30 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant31 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant32 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant33 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant34 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant35 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant36 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant37 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant38 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant39 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant40 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant41 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant42 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant43 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant44 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant45 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant46 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static final String constant47 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant48 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant49 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static final String constant50 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    /**
     * This is the last final field; everything up to here is fixed once initialization completes,
     * and Java forbids assigning to these fields afterwards.
     */
    public static final String constant51 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    // 非final字段
    public static String settingValue01 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    /**
     * Unlike the constants above, the settingValue fields are ordinary mutable statics: the
     * decoded value is only a starting point, and any class in the program can overwrite it, after
     * which later reads return the new value rather than the decoded one.
     */
    public static String settingValue02 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static String settingValue03 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static String settingValue04 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static String settingValue05 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static String settingValue06 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static String settingValue07 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static String settingValue08 = StringDecoder.decode(
        new byte[]{},
        new byte[]{}
    );
    
    public static String settingValue09 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    public static String settingValue10 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    /**
     * A reassignment of any settingValue field lasts only for the current process, since nothing
     * here stores it; a new process decodes the field afresh.
     */
    public static String settingValue11 = StringDecoder.decode(
        new byte[]{}, 
        new byte[]{}
    );
    
    /**
     * Fields declared in an interface are implicitly public, static and final, so keyPrimary and
     * keySecondary behave like the outer constants but live in their own type, which is
     * initialized on its own first field access rather than together with StringConstants2.
     */
    public interface StringKeys {
        /**
         * Reading this key does not initialize the outer class, so its decode runs independently
         * of the 62 outer fields.
         */
        String keyPrimary = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        );
        
        /**
         * Decoded after keyPrimary, following the same source-order rule as the outer class.
         */
        String keySecondary = StringDecoder.decode(
            new byte[]{}, 
            new byte[]{}
        );
    }
}
