/*
 * Base activity that sets up data binding in onCreate and tears it down in onDestroy.
 * initViewModel runs before getDataBindingConfig, so the config can hand back a view model created
 * there. The layout named by the config is inflated through DataBindingUtil, the state view model
 * and each extra binding parameter are set as layout variables, and the binding is stored for
 * getBinding. onDestroy unbinds it and clears the field.
 */
package com.pelrinia.printer.base.ui;

import android.os.Bundle;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.kunminx.architecture.ui.page.DataBindingConfig;

public abstract class DataBindingActivity extends AppCompatActivity {

    private ViewDataBinding binding;

    public final ViewDataBinding getBinding() {
        return binding;
    }

    public final void setBinding(ViewDataBinding binding) {
        this.binding = binding;
    }

    public abstract void initViewModel();
    public abstract DataBindingConfig getDataBindingConfig();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initViewModel();
        DataBindingConfig dataBindingConfig = getDataBindingConfig();
        ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, dataBindingConfig.getLayout());
        // Lets LiveData bound in the layout follow this activity's lifecycle.
        dataBinding.setLifecycleOwner(this);
        dataBinding.setVariable(dataBindingConfig.getVmVariableId(),dataBindingConfig.getStateViewModel());
        SparseArray<Object> bindingParams = dataBindingConfig.getBindingParams(); // 获取额外的绑定参数
        int bindingParamsSize = bindingParams.size();
        // 绑定额外的参数
        for (int i = 0; i < bindingParamsSize; i++) {
            dataBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i));
        }
        setBinding(dataBinding);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.binding != null) {
            this.binding.unbind();
        }
        this.binding = null;
    }
}
