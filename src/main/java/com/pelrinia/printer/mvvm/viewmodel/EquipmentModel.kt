/*
 * Holds the printer models the server supports and keeps them in preferences as JSON, restoring
 * them when the ViewModel is created. getEquipmentList fetches the list and passes it to
 * saveEquipmentData, which replaces equipmentList and stores it; equipmentResult then publishes
 * the list. printerType searches whichever list is held at the time it is read.
 */
package com.pelrinia.printer.mvvm.viewmodel

import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.kunminx.architecture.domain.message.MutableResult
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import com.pelrinia.printer.util.PrinterConfig
import com.pelrinia.printer.mvvm.data.PrintRepository
import com.pelrinia.printer.retrofit.bean.request.SupportedEquipmentRequest
import com.pelrinia.printer.util.retrofit.RetrofitApi
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import prefs.AppPrefs

class EquipmentModel : ViewModel() {
    val equipmentResult = MutableResult<List<Any>>()
    val connectionResult = MutableResult<Int>()
    val saveResult = MutableResult<Boolean>()
    val skipResult = MutableResult<Boolean>()

    /**
     * Typed as List<Any>, while the restored list holds Equipment objects; printerType skips
     * entries of any other type.
     */
    var equipmentList: List<Any> = mutableListOf()
        private set
    
    var currentPage = 1

    /** The saved equipment id of the connected printer's model, null when unknown. */
    val printerType: Int?
        get() = equipmentList.filterIsInstance<EquipmentResponse.Equipment>()
            .firstOrNull { it.equipmentName == PrinterConfig.model }?.equipmentId

    /**
     * Restores what saveEquipmentData stored, as EquipmentResponse.Equipment; with nothing stored
     * the list stays empty.
     */
    init {
        val data = AppPrefs.mSp.getString("equipment_data", "")
        if (!data.isNullOrEmpty()) {
            // The !! throws if the stored text parses to null.
            equipmentList = Gson().fromJson<List<EquipmentResponse.Equipment>>(data, object : TypeToken<List<EquipmentResponse.Equipment>>() {}.type)!!
        }
    }

    fun saveEquipmentData(equipmentData: List<Any>) {
        equipmentList = equipmentData
        val equipmentDataString = Gson().toJson(equipmentList)
        // AppPrefs.putString takes the value first and the key second, the same order PaperManager
        // uses.
        AppPrefs.putString(equipmentDataString, "equipment_data")
    }

    /** The server's supported models for this app version: kept by saveEquipmentData, then posted to equipmentResult. */
    fun getEquipmentList(versions: String) {
        RetrofitApi.get().getSupportedEquipment(SupportedEquipmentRequest(versions))
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(PrintRepository.CodeObserver({ result ->
                val data = result.result?.data
                // A failed status or null data leaves the stored list, the preferences and
                // equipmentResult unchanged.
                if (result.responseStatus.isSuccess && data != null) {
                    saveEquipmentData(data)
                    equipmentResult.value = data
                }
            }) { it.code })
    }
}
