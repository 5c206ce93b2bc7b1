/*
 * Fragment counterpart of the activity base, resolving the binding type the same way but calling
 * the three-argument inflate. The binding is created in onCreateView and cleared in onDestroyView,
 * so mBinding is null outside the view lifecycle. initViewModel runs in onCreate, before any view
 * exists. The scope helpers return view models owned by this fragment, its host activity or the
 * application instance.
 */
package com.pelrinia.printer.base.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.kunminx.architecture.ui.scope.ApplicationInstance
import java.lang.reflect.ParameterizedType

abstract class ViewBindingFragment<B : ViewBinding> : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; subclasses reading it elsewhere must
     * handle null.
     */
    var mBinding: B? = null

    open fun initViewModel() {}
    open fun initDataBinding() {}

    fun <T : ViewModel> getFragmentScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(this)[modelClass]
    }

    fun <T : ViewModel> getActivityScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(requireActivity())[modelClass]
    }

    fun <T : ViewModel> getApplicationScopeViewModel(modelClass: Class<T>): T {
        return ViewModelProvider(ApplicationInstance.getInstance())[modelClass]
    }

    /**
     * Throws if no NavController can be found for this fragment; open so subclasses can supply
     * another controller.
     */
    open fun nav(): NavController = NavHostFragment.findNavController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // Inflate the binding class given as type argument by the direct subclass
        var clazz: Class<*> = javaClass
        while (clazz.superclass != ViewBindingFragment::class.java) {
            clazz = clazz.superclass!!
        }
        val type = (clazz.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        val inflate = (type as Class<B>).getDeclaredMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
        )
        // attachToParent is false because the fragment manager attaches the returned root;
        // attaching here as well would add it twice.
        mBinding = inflate.invoke(null, inflater, container, false) as B
        initDataBinding()
        return mBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view while the
        // instance itself survives, for example on the back stack.
        this.mBinding = null
    }

    override fun onResume() {
        super.onResume()
    }
}
