package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Fragment接口提供类
 *
 */
public interface FragmentProvider {

    /**
     * 获取Fragment实例
     */
    Fragment getFragment();


}
