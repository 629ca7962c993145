package unnamed;

import android.util.Pair;

public interface PayCallback {

    void onResult(Pair<Integer, String> result);
}
