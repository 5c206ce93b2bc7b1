package com.pelrinia.printer.begin

import com.pelrinia.printer.mvvm.viewmodel.EquipmentModel
import com.pelrinia.printer.retrofit.bean.response.EquipmentResponse
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The printer models kept in the settings come back as the equipment the model picker shows. */
@RunWith(RobolectricTestRunner::class)
class EquipmentModelTest {

    @Test
    fun savedEquipmentIsReadBackAsEquipment() {
        val d20 = EquipmentResponse.Equipment(7, "", "D20", "D2", "D series", false)
        EquipmentModel().saveEquipmentData(listOf(d20))
        assertEquals(listOf(d20), EquipmentModel().equipmentList)
    }
}
