/*
 * Initializes the provider held by the ComponentManager singleton; the Application is only handed
 * to AdInitializer.
 */
package unnamed;

import android.app.Application;

import com.syvetor.basis.componentprovider.ComponentManager;

public class ComponentInitializer extends AdInitializer {

    public ComponentInitializer(Application app) {
        super(app);
    }

    @Override
    public void init() {
        ComponentManager.Companion.getInstance()
                .getComponentProvider()
                .init();
    }
}
