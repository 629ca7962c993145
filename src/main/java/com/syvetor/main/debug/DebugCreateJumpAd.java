package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;
import com.yao.guang.debugtools.model.DebugModel;
import com.yao.guang.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.AbstractAdController;
import unnamed.AdCallback;
import unnamed.AdSlot2;

/**
 * Debug page: loads an ad position through the component ad path and shows its ad in this activity.
 */
public class DebugCreateJumpAd {

    public DebugModel getDebugModel(Activity activity) {
        return DebugModel.newDebugModel(activity, "Show ad").appendItem(DebugModelItemEditFac.create(
                new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit("", "Ad position", "", "Loads the position and shows its ad") {
                    @Override
                    public boolean onChangeValue(Context context, String value) {
                        AdSlot2 slot = new AdSlot2();
                        slot.setContext(activity);
                        slot.setId(value);
                        AbstractAdController controller = ComponentManager.Companion.getInstance().getAdComponent().createAdController(slot);
                        controller.dispatchEvent(new AdCallback() {
                            @Override
                            public void onAdLoaded() {
                                controller.onActivityCreated(activity);
                            }
                        });
                        controller.onAdPaused();
                        return true;
                    }
                }));
    }
}
