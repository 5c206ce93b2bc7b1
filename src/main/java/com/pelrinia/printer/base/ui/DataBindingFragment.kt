/*
 * Base fragment that builds its view from the subclass's DataBindingConfig. initViewModel runs in
 * onCreate, before onCreateView reads the config, so the config can hand over view models already
 * made; the binding is released in onDestroyView.
 */
package com.pelrinia.printer.base.ui

import android.content.Context
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.kunminx.architecture.ui.page.DataBindingConfig

abstract class DataBindingFragment : Fragment() {
    lateinit var mActivity: AppCompatActivity
    var binding: ViewDataBinding? = null

    abstract fun getDataBindingConfig(): DataBindingConfig

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be an AppCompatActivity, otherwise this cast throws.
        mActivity = context as AppCompatActivity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val dataBindingConfig = getDataBindingConfig()
        // Not attached here; the fragment manager attaches the returned root itself.
        val mBinding: ViewDataBinding = DataBindingUtil.inflate(
            inflater,
            dataBindingConfig.layout,
            container,
            false
        )
        // Binds to the view's lifecycle, not the fragment's, so observation stops once the view is
        // destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        mBinding.setVariable(
            dataBindingConfig.vmVariableId,
            dataBindingConfig.stateViewModel
        )

        //Fragment或者Activity配置的多余参数
        val bindingParams: SparseArray<*> =
            dataBindingConfig.bindingParams

        // Each key is a binding variable id set with its value; an empty array adds nothing.
        for (i in 0 until bindingParams.size()) {
            mBinding.setVariable(bindingParams.keyAt(i), bindingParams.valueAt(i))
        }
        binding = mBinding
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the field keeps the destroyed view from being held until the next onCreateView.
        binding!!.unbind()
        binding = null
    }

    abstract fun initViewModel()


}
