/*
 * Groups string constants into one top-level set and two nested sets, each value computed by
 * StringDecoder.decode rather than written as a literal. Because the initializers are method
 * calls, the fields are not compile-time constants. They are not inlined into callers, cannot
 * serve as switch case labels, and are read at run time. Each nested interface is initialized on
 * its own, only when one of its fields is first used, so reading lookupKeyA does not run the
 * decoding in LookupStringsMain.
 */
package unnamed;

/**
 * Keyed string constants, decoded when the interface is initialized.
 */
public interface LookupStrings {

    String lookupKeyA     = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );
    String lookupKeyB     = StringDecoder.decode(
            new byte[]{}, new byte[]{}
    );

    /**
     * lookupKey01 here and lookupKey01 in LookupStringsMain are separate fields; callers pick one
     * by qualifying it with the nested interface name.
     */
    interface LookupStringsAux {
        String lookupKey01   = StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * All fields are implicitly public static final, so any class in the program can read them and
     * none can reassign them.
     */
    interface LookupStringsMain {
        String lookupKey01 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String lookupKey02 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String lookupKey03 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String lookupKey04 = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String lookupKey05   = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String lookupKey06 = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String lookupKey07  = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String lookupKey08    = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String lookupKey09  = StringDecoder.decode(new byte[]{},
                new byte[]{});
        String lookupKey10  = StringDecoder.decode(new byte[]{},
                new byte[]{});

        String lookupKey11      = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String lookupKey12 = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String lookupKey13     = StringDecoder.decode(
                new byte[]{}, new byte[]{});
        String lookupKey14     = StringDecoder.decode(
                new byte[]{}, new byte[]{});

        String lookupKey15       = StringDecoder.decode(new byte[]{},            new byte[]{});
        String lookupKey16      = StringDecoder.decode(new byte[]{}, new byte[]{});
        String lookupKey17            = StringDecoder.decode(new byte[]{},             new byte[]{});
        String lookupKey18       = StringDecoder.decode(new byte[]{},             new byte[]{});
        String lookupKey19         = StringDecoder.decode(new byte[]{},             new byte[]{});
        String lookupKey20        = StringDecoder.decode(new byte[]{},             new byte[]{});
        String lookupKey21           = StringDecoder.decode(new byte[]{},             new byte[]{});

        String lookupKey22          = StringDecoder.decode(new byte[]{},             new byte[]{});
        String lookupKey23    = StringDecoder.decode(new byte[]{},             new byte[]{});

        String lookupKey24      = StringDecoder.decode(new byte[]{},             new byte[]{});
        String lookupKey25   = StringDecoder.decode(new byte[]{},             new byte[]{});
        String lookupKey26        = StringDecoder.decode(new byte[]{},             new byte[]{});
        String lookupKey27  = StringDecoder.decode(new byte[]{},             new byte[]{});
    }
}
