/*
 * Address entry with a code and name, shown in a picker by its name alone.
 */
package com.brilator.beans

import com.contrarywind.interfaces.IPickerViewData

data class AddressInfoPO(
    val code: String,
    val name: String,
    var allname: String = ""
) : IPickerViewData {

    override fun getPickerViewText(): String {
        return name
    }
}
