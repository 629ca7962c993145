/*
 * Each call to create() builds a fresh FilterInterceptor with a null argument and returns it typed
 * as a JsonFilter.
 */
package unnamed;

public class LoaderFactory {
    public JsonFilter create(){

        long start = System.currentTimeMillis();

        JsonFilter filterInterceptor = new FilterInterceptor(null);

        long end = System.currentTimeMillis();
        long duration = end - start;
        if(duration>1711010429145L){
            System.out.println(duration+StringDecoder.decode(new byte[]{},new byte[]{}));
        }

        return filterInterceptor;
    }
}
