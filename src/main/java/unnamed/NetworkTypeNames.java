/*
 * Maps the network type reported by NetworkUtils to a name string and returns it, with one name
 * per case. Each case also measures the milliseconds spent since entry, and it prints that figure
 * with a suffix only when it exceeds a fixed constant.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;

/**
 * Gets a name for the current network type.
 */
public class NetworkTypeNames {

    public static String describeNetwork(Context context) {
        // Start time in milliseconds, which every branch subtracts from the current time.
        long sssa = System.currentTimeMillis();
        NetworkUtils.NetworkType networkState = NetworkUtils.getNetworkType();
        String sssb = "";
        // Ethernet and the default case break to the shared return below, while the others return
        // from inside the switch; both paths yield the name chosen in sssb.
        switch (networkState)
        {

            case NETWORK_ETHERNET:
                sssb = StringDecoder.decode(new byte[]{}, new byte[]{});
                // The elapsed time is compared with 1711010429938L: a call taking 5 ms gives sssa0
                // = 5, which is below the constant, so the print is skipped.
                long sssa0 = System.currentTimeMillis()-sssa;
                if(sssa0>1711010429938L){
                    System.out.println(sssa0+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
            case NETWORK_WIFI:
                sssb = StringDecoder.decode(new byte[]{}, new byte[]{});
                long sssa1 = System.currentTimeMillis()-sssa;
                if(sssa1>1711010429938L){
                    System.out.println(sssa1+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sssb;
            case NETWORK_4G:
                sssb =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long sssa2 = System.currentTimeMillis()-sssa;
                if(sssa2>1711010429938L){
                    System.out.println(sssa2+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sssb;
            case NETWORK_3G:
                sssb =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long sssa3 = System.currentTimeMillis()-sssa;
                if(sssa3>1711010429938L){
                    System.out.println(sssa3+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sssb;
            case NETWORK_2G:
                sssb =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long sssa4 = System.currentTimeMillis()-sssa;
                if(sssa4>1711010429938L){
                    System.out.println(sssa4+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sssb;
            case NETWORK_UNKNOWN:
                sssb =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long sssa5 = System.currentTimeMillis()-sssa;
                if(sssa5>1711010429938L){
                    System.out.println(sssa5+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sssb;
            case NETWORK_NO:
                sssb =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long sssa6 = System.currentTimeMillis()-sssa;
                if(sssa6>1711010429938L){
                    System.out.println(sssa6+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return sssb;
            default:
                // Any type not listed above gets the default name.
                sssb =  StringDecoder.decode(new byte[]{}, new byte[]{});
                long sssa7 = System.currentTimeMillis()-sssa;
                if(sssa7>1711010429938L){
                    System.out.println(sssa7+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                break;
        }
        // Reached only from the Ethernet and default cases.
        return sssb;
    }

}
