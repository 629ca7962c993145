/*
 * Static helpers that look up a DeviceIdSupplier for the given Context and pass one query on to
 * it. Each method fetches the supplier again on every call, so nothing is kept here. A missing
 * supplier becomes null for string results and false for boolean ones.
 */
package unnamed;

import android.content.Context;

import java.util.List;

public class DeviceIdHelper {
    public static String getFirstSupplierId(Context context) {
        // This method and getFirstSupplierAlias go through getFirstSupplier, while every other
        // method here uses getSupplier.
        DeviceIdSupplier e = DeviceIdSupplier.getFirstSupplier(context);
        return e == null?null:e.getId();
    }

    public static String getSupplierSerial(Context context) {
        DeviceIdSupplier e = DeviceIdSupplier.getSupplier(context);
        return e == null?null:e.getSerial();
    }

    public static String getFirstSupplierAlias(Context context) {
        DeviceIdSupplier e = DeviceIdSupplier.getFirstSupplier(context);
        return e == null?null:e.getAlias();
    }

    public static boolean hasSupplierPermissions(Context context, List<String> clauses) {
        DeviceIdSupplier e = DeviceIdSupplier.getSupplier(context);
        // With no supplier the answer is false, so callers cannot tell a missing supplier from
        // permissions that are not granted.
        return e != null?e.hasPermissions(clauses):false;
    }

    public static String getSupplierToken(Context context) {
        DeviceIdSupplier e = DeviceIdSupplier.getSupplier(context);
        return e == null?null:e.getToken();
    }

    public static String getSupplierName(Context context) {
        DeviceIdSupplier e = DeviceIdSupplier.getSupplier(context);
        return e == null?null:e.getName();
    }

    public static boolean isSupplierAvailable(Context context) {
        DeviceIdSupplier e = DeviceIdSupplier.getSupplier(context);
        // The instance only serves as a null guard. Availability itself comes from the static
        // isAvailable, which is asked only once a supplier exists.
        return e == null?false:DeviceIdSupplier.isAvailable();
    }

    public static String getSupplierSignature(Context context) {
        DeviceIdSupplier e = DeviceIdSupplier.getSupplier(context);
        return e == null?null:e.getSignature();
    }

    public static String getSupplierPackage(Context context) {
        DeviceIdSupplier e = DeviceIdSupplier.getSupplier(context);
        return e == null?null:e.getPackageName();
    }

    public static String getSupplierCode(Context context) {
        DeviceIdSupplier e = DeviceIdSupplier.getSupplier(context);
        return e == null?null:e.getCode();
    }

    public static String getSupplierRegion(Context context) {
        DeviceIdSupplier e = DeviceIdSupplier.getSupplier(context);
        return e == null?null:e.getRegion();
    }

    public static String getSupplierSecret(Context context) {
        DeviceIdSupplier e = DeviceIdSupplier.getSupplier(context);
        return e == null?null:e.getSecret();
    }

    public static List filterSupplierValues(Context context, List<String> clauses) {
        DeviceIdSupplier e = DeviceIdSupplier.getSupplier(context);
        // Returns the supplier's raw List as it is, or null when there is no supplier, so callers
        // must check for null before iterating.
        return e == null?null:e.filterValues(clauses);
    }
}
