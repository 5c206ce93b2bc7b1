package com.pelrinia.printer.tattoo.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The tattoo pages' shared state (application scope): isCustomSized flips on each size the image setting page confirms. */
class TattooPageManageViewModel : ViewModel() {
    val isCustomSized = MutableLiveData<Boolean>()
}
