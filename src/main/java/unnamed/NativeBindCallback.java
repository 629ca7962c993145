/*
 * Single-method callback interface that receives an AdSettings value when invoked.
 */
package unnamed;

public interface NativeBindCallback {
    void onNativeBound(AdSettings settings);
}
