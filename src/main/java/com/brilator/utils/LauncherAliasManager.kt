/*
 * Turns a launcher alias activity on or off through PackageManager and syncs its state against
 * DeviceModelFilter's device check. All failures are swallowed, and the state read reports false
 * when it fails.
 */
package com.brilator.utils

import android.content.ComponentName
import android.content.Context
import android.content.pm.PackageManager

object LauncherAliasManager {

    private fun getLauncherAliasComponent(context: Context): ComponentName {
        return ComponentName(context.packageName, "com.brilator.views.SplashHomeLauncherAlias")
    }

    private fun setAliasState(context: Context, state: Int) {
        try {
            val pm = context.packageManager
            val aliasComponent = getLauncherAliasComponent(context)
            // DONT_KILL_APP keeps the app process running while the component state changes.
            pm.setComponentEnabledSetting(
                aliasComponent,
                state,
                PackageManager.DONT_KILL_APP
            )
        } catch (e: Exception) {
        }
    }

    fun disableLauncherAlias(context: Context) {
        setAliasState(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED)
    }

    fun enableLauncherAlias(context: Context) {
        setAliasState(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED)
    }

    fun isLauncherAliasEnabled(context: Context): Boolean {
        return try {
            val pm = context.packageManager
            val aliasComponent = getLauncherAliasComponent(context)
            // Only an explicit ENABLED state counts; the manifest DEFAULT state is reported as not
            // enabled.
            pm.getComponentEnabledSetting(aliasComponent) == PackageManager.COMPONENT_ENABLED_STATE_ENABLED
        } catch (e: Exception) {
            false
        }
    }

    fun syncLauncherAlias(context: Context) {
        try {
            val shouldDisable = com.brilator.utils.DeviceModelFilter.isExcludedModel()
            val isCurrentlyDisabled = !isLauncherAliasEnabled(context)

            // A change happens only when both values match: an excluded model with the alias not
            // enabled gets it enabled, and any other model with the alias enabled gets it
            // disabled. Otherwise nothing changes.
            if (shouldDisable != isCurrentlyDisabled) return

            if (shouldDisable) {
                enableLauncherAlias(context)
            } else {
                disableLauncherAlias(context)
            }
        } catch (e: Exception) {
        }
    }
}
