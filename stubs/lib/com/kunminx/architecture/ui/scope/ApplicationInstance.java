// Stand-in for KunMinX's ApplicationInstance (not served): one ViewModelStore for the whole app,
// the owner of application-scoped view models. Callers read it as `instance` and `getInstance()`.
package com.kunminx.architecture.ui.scope;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

public class ApplicationInstance implements ViewModelStoreOwner {
    public static final ApplicationInstance instance = new ApplicationInstance();
    private final ViewModelStore store = new ViewModelStore();

    public static ApplicationInstance getInstance() {
        return instance;
    }

    @Override
    public ViewModelStore getViewModelStore() {
        return store;
    }
}
