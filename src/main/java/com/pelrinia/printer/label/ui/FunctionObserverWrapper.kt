/*
 * Adapts a Kotlin function into a LiveData Observer that is also a FunctionAdapter. Every kind
 * branch behaves the same way: onChanged passes the value to function, and equality and hash code
 * depend on function alone. Two wrappers around the same function instance are therefore equal
 * whatever their kind, so anything comparing observers by equals treats them as one observer.
 */
package com.pelrinia.printer.label.ui

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * 观察者包装：把数据变化转发给 [function]，相等性按所包装的函数判断。
 */
class FunctionObserverWrapper<T>(
    private val kind: Int,
    private val function: (T) -> Unit
) : Observer<T>, FunctionAdapter {
    /**
     * Returns the wrapped function, which equals() on another wrapper compares against.
     */
    override fun getFunctionDelegate(): Function<*> {
        return when (kind) {
            Kind_SizeFull_SizeUnitChanged -> function
            Kind_SizeFull_SelectedIndexChanged -> function
            Kind_Picture_SelectedIndexChanged -> function
            Kind_Code_SelectedIndexChanged -> function
            Kind_Excel_KeyIndexChanged -> function
            else -> function
        }
    }

    override fun onChanged(value: T) {
        when (kind) {
            Kind_SizeFull_SizeUnitChanged -> function.invoke(value)
            Kind_SizeFull_SelectedIndexChanged -> function.invoke(value)
            Kind_Picture_SelectedIndexChanged -> function.invoke(value)
            Kind_Code_SelectedIndexChanged -> function.invoke(value)
            Kind_Excel_KeyIndexChanged -> function.invoke(value)
            else -> function.invoke(value)
        }
    }

    /**
     * Accepts any Observer that is also a FunctionAdapter with an equal delegate, so the match
     * isn't limited to this class.
     */
    override fun equals(other: Any?): Boolean {
        return when (kind) {
            Kind_SizeFull_SizeUnitChanged -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            Kind_SizeFull_SelectedIndexChanged -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            Kind_Picture_SelectedIndexChanged -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            Kind_Code_SelectedIndexChanged -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            Kind_Excel_KeyIndexChanged -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
            else -> other is Observer<*> && other is FunctionAdapter && function == other.getFunctionDelegate()
        }
    }

    /**
     * Uses only function, matching equals, so equal wrappers always have equal hash codes.
     */
    override fun hashCode(): Int {
        return when (kind) {
            Kind_SizeFull_SizeUnitChanged -> function.hashCode()
            Kind_SizeFull_SelectedIndexChanged -> function.hashCode()
            Kind_Picture_SelectedIndexChanged -> function.hashCode()
            Kind_Code_SelectedIndexChanged -> function.hashCode()
            Kind_Excel_KeyIndexChanged -> function.hashCode()
            else -> function.hashCode()
        }
    }

    /**
     * Kind values only select a branch, and all branches behave alike.
     */
    companion object {
        const val Kind_SizeFull_SizeUnitChanged = 0
        const val Kind_SizeFull_SelectedIndexChanged = 1
        const val Kind_Picture_SelectedIndexChanged = 2
        const val Kind_Code_SelectedIndexChanged = 3
        const val Kind_Excel_KeyIndexChanged = 4
    }
}
