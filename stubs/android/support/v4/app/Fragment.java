// Stand-in for the support library's v4 Fragment, which ARouter 1.5.2 (made before AndroidX) names: its route
// compiler looks the type up, and its fragment navigation tests instances against it.
package android.support.v4.app;

public class Fragment {
}
