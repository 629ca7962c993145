package com.syvetor.main;

import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.exception.HandlerException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.answer.R;
import com.syvetor.basis.base.fragment.LayoutBaseFragment;
import com.syvetor.basis.componentprovider.main.IMainBusinessService;

import unnamed.ConfigData;
import unnamed.PermissionListener;

/**
 * The launcher: hosts the main fragment that the main business service (ARouter) hands out, once its
 * permission check has answered.
 */
public class MainActivity extends FragmentActivity {
    private static final String TAG = "MainActivity";

    /**
     * Stays null when ARouter finds no service. The lifecycle hooks then do nothing.
     */
    private IMainBusinessService mainService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // by its path: the service extends a base class, so ARouter's by-type index does not list it
        mainService = (IMainBusinessService) ARouter.getInstance().build("/main_business/service/main").navigation();
        if (mainService == null) {
            // Without the service the page stays empty: no permission check and no fragment.
            return;
        }
        mainService.onMainActivityCreate(this, savedInstanceState);
        // Every outcome except onRequestStart creates the fragment, so a refused permission still
        // opens the main page.
        mainService.checkPermission(new PermissionListener() {
            @Override
            public void onRequestStart() {
            }

            @Override
            public void onRejected() {
                createMainFragment();
            }

            @Override
            public void onAllowed() {
                createMainFragment();
            }

            @Override
            public void onNoNeedRequest() {
                createMainFragment();
            }
        });
    }

    private void createMainFragment() {
        try {
            mainService.createMainFragment(this, new ConfigData(), this::showMainFragment);
        } catch (HandlerException e) {
            // the fragment's route is a hidden string (empty): ARouter refuses it
            Log.w(TAG, "main fragment: " + e.getMessage());
        }
    }

    /** Puts the main fragment in the page (the service's FragmentCallback). */
    public void showMainFragment(LayoutBaseFragment fragment) {
        // commitNow applies the transaction at once, so onMainPageOpened runs with the fragment in
        // place. AllowingStateLoss lets it run after state is saved, where a plain commitNow
        // throws.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_fragment_container, fragment)
                .commitNowAllowingStateLoss();
        mainService.onMainPageOpened(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mainService != null) {
            mainService.onMainActivityResume(this);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mainService != null) {
            mainService.onMainActivityPause(this);
        }
    }
}
