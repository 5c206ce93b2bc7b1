// Stand-in for KunMinX's result holder (library not served), under the short name the callers use:
// a LiveData with the short member names the callers call.
package com.kunminx.architecture.domain.result

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

open class a_2<T> : MutableLiveData<T>() {
    fun d(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)

    fun c(): T? = value

    fun f(value: T) = postValue(value)

    fun update(value: T) = postValue(value)
}
