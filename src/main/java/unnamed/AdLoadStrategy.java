/*
 * Strategy contract: preload, load with an AdLoader, report errors through LoadCallback, and give
 * a priority.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public interface AdLoadStrategy {


    interface LoadCallback{
        void onError(String result);
    }

    void preload( LoadCallback onFinish);

    void load(AdLoader adLoader, LoadCallback onFinish);


    int getPriority();
}
