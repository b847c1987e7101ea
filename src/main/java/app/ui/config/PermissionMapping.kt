/*
 * Links an alias to a RadioButton, with an optional PermissionTreeBean list and an optional
 * single-bean callback.
 */
package app.ui.config

import android.widget.RadioButton
import com.brilator.beans.PermissionTreeBean

data class PermissionMapping(
        val alias: String,
        val view: RadioButton,
        val dataContainer: ArrayList<PermissionTreeBean>? = null,
        val beanSetter: ((PermissionTreeBean) -> Unit)? = null
)
