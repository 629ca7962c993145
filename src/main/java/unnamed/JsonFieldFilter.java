/*
 * Limits fastjson serialization of one ResponseBase subclass to the names in its fields'
 * @JSONField annotations. The constructor gathers those names once by reflection. The serializer
 * then calls apply for each property, and a true result keeps the property. Null objects and
 * objects of other classes pass unfiltered. The exclude set is checked before the include set, and
 * it stays empty unless a caller adds to the set returned by getExcludeNames.
 */
package unnamed;

import com.alibaba.fastjson.annotation.JSONField;
import com.alibaba.fastjson.serializer.JSONSerializer;
import com.alibaba.fastjson.serializer.PropertyPreFilter;

import java.lang.reflect.Field;
import java.util.HashSet;
import java.util.Set;

public class JsonFieldFilter implements PropertyPreFilter {
    private final Set<String> includeNames = new HashSet<>();
    private final Set<String> excludeNames = new HashSet<>();
    private final Class<?> targetClass;

    public JsonFieldFilter(Class<? extends ResponseBase> clazz) {
        this.targetClass = clazz;
        // getDeclaredFields skips inherited fields, so annotations declared on superclasses add
        // nothing to the include set.
        Field[] fields = clazz.getDeclaredFields();
        for (Field field : fields) {
            JSONField annotation = field.getAnnotation(JSONField.class);
            if (annotation != null) {
                includeNames.add(annotation.name());
            }
        }
    }

    /**
     * Returns the live set rather than a copy, so changes to it alter later apply results.
     */
    public Set<String> getIncludeNames() {
        long s = System.currentTimeMillis();
        Set<String> s2 = this.includeNames;
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429814L) {
            System.out.println(e + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return s2;
    }

    /**
     * Same live set that apply consults first, so adding a name here drops that property even if
     * it was included.
     */
    public Set<String> getExcludeNames() {
        long s = System.currentTimeMillis();
        Set<String> s2 = this.excludeNames;
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429814L) {
            System.out.println(e + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return s2;
    }

    @Override
    public boolean apply(JSONSerializer serializer, Object object, String name) {
        long s = System.currentTimeMillis();
        if (object == null) {
            long e = System.currentTimeMillis() - s;
            if (e > 1711010429814L) {
                System.out.println(e + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return true;
        }
        Class<?> clazz = this.targetClass;
        // A filter built for class A returns true for every property of a nested object of another
        // class, so such objects serialize in full.
        if (clazz != null && !clazz.isInstance(object)) {
            long e = System.currentTimeMillis() - s;
            if (e > 1711010429814L) {
                System.out.println(e + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return true;
        }
        if (excludeNames.contains(name)) {
            long e = System.currentTimeMillis() - s;
            if (e > 1711010429814L) {
                System.out.println(e + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return false;
        }
        // An empty include set lets every non-excluded name through. With include {"id"}, "id"
        // passes and "msg" is dropped.
        if (includeNames.size() != 0 && !includeNames.contains(name)) {
            long e = System.currentTimeMillis() - s;
            if (e > 1711010429814L) {
                System.out.println(e + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}
                ));
            }
            return false;
        }
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429814L) {
            System.out.println(e + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return true;
    }

    public Class<?> getTargetClass() {
        long s = System.currentTimeMillis();
        Class<?> c = this.targetClass;
        long e = System.currentTimeMillis() - s;
        if (e > 1711010429814L) {
            System.out.println(e + StringDecoder.decode(
                new byte[]{},
                new byte[]{}
            ));
        }
        return c;
    }
}
