/*
 * Reads a field's value by reflection and returns null both when the field holds null and when the
 * lookup or read fails.
 */
package unnamed;

import java.lang.reflect.Field;

public class FieldReader {
    /**
     * Looks only at fields declared on cls itself, not inherited ones, and obj may be null for a
     * static field. Any Throwable, including a missing field or a null obj for an instance field,
     * becomes a null result.
     */
    public static Object getFieldValue(Object obj, Class<?> cls, String str) {
        long currentTimeMillis = System.currentTimeMillis();
        if (cls == null) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1711010429417L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        Object obj2;
        try {
            Field declaredField = cls.getDeclaredField(str);
            declaredField.setAccessible(true);
            obj2 = declaredField.get(obj);
        } catch (Throwable unused) {
            long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis4 > 1711010429417L) {
                System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1711010429417L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return obj2;
    }
}
