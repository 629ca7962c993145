/*
 * Groups string constants and small integer codes into nested interfaces so other classes can
 * refer to them by name. Every String field is produced by StringDecoder.decode while its nested
 * interface is initialized, so these values exist only at run time. Because those fields are not
 * compile-time constants, the first read of any one of them initializes its whole interface and
 * runs all of that interface's decode calls together. The integer codes in Codes work differently,
 * as noted there.
 */
package unnamed;

public interface StringTable {
	/**
	 * Reading any one field here runs all 25 decode calls at once; if one of them throws,
	 * initialization fails and later reads of this interface throw NoClassDefFoundError.
	 */
	interface Strings {
		String STRING_0 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_7 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_9 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_10 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_11 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_12 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_13 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_14 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_15 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_16 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_17 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_18 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_19 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_20 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_21 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_22 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_23 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String STRING_24 = StringDecoder.decode(new byte[] {}, new byte[] {});
	}
	/**
	 * These are compile-time constants, so Java copies their values into each class that uses them
	 * and reading them does not initialize anything; changing a value needs every user recompiled.
	 */
	interface Codes {
		int TWO = 2;
		int ONE = 1;
		int THREE = 3;
		int FOUR = 4;
	}
	/**
	 * Same rule as Strings: the ten decode calls run together on first access, separately from the
	 * other nested interfaces.
	 */
	interface Keys {
		String KEY_0 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String KEY_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String KEY_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String KEY_3 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String KEY_4 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String KEY_5 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String KEY_6 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String KEY_7 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String KEY_8 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String KEY_9 = StringDecoder.decode(new byte[] {}, new byte[] {});
	}
	/**
	 * The three labels are decoded together the first time any one of them is read.
	 */
	interface Labels {
		String LABEL_0 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String LABEL_1 = StringDecoder.decode(new byte[] {}, new byte[] {});
		String LABEL_2 = StringDecoder.decode(new byte[] {}, new byte[] {});
	}
}
