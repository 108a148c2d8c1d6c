/*
 * Drives Android runtime permission requests for a fragment whose view model supplies a map from
 * each PermissionUse to a MissingPermissionAction. onViewCreated takes that map, and onStart
 * requests the uses marked for automatic request. The public request functions add entries and
 * launch on demand, each showing an overridable rationale dialog first when the system asks for
 * one. A single result launcher receives every answer and reports it to the view model, to the
 * injected PermissionStateProvider and to the granted or denied hooks; it may also show a
 * missing-permission dialog. Observers are registered in onResume only when every blocking use is
 * granted, and unregistered in onPause.
 */
package com.galvemex.mobileapps.userinterface.common.framework.permission

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat

import com.galvemex.mobileapps.userinterface.common.framework.FragmentBase

import javax.inject.Inject

abstract class PermissionFragmentBase<T> : FragmentBase<T>() where T : PermissionViewModelBase, T : PermissionProvider {
    /**
     * Set by injection before onCreate. onCreate fails fast through require if it is not set.
     */
    @Inject
    internal lateinit var permissionStateProvider: PermissionStateProvider
    /**
     * Starts empty and is replaced in onViewCreated. The request functions then add or overwrite
     * entries, and the result callback reads the map to decide on observer registration and
     * dialogs.
     */
    private var fragmentPermissions = mutableMapOf<PermissionUse, MissingPermissionAction>()
    /**
     * Registered while the fragment is constructed, because AndroidX accepts result registrations
     * only before the fragment is created. The callback receives a map from each requested
     * permission to whether it was granted.
     */
    private val permissionRequestLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { rawPermissions ->
            if (rawPermissions.isEmpty()) {
                // An empty result matches no PermissionUse, so it is ignored.
                return@registerForActivityResult
            }
            // Picks the PermissionUse whose permission set equals the returned keys exactly. This
            // matches when the request was launched by launchPermissionRequest with that use's
            // array.
            val use = PermissionUse.entries.first { validUse ->
                validUse.permissions.toSet() == rawPermissions.keys
            }
            // Keeps the entries for which containsPermission matches the returned keys and whose
            // action blocks registration.
            val missingRequiredPermissions = fragmentPermissions.filter { (use, missingPermissionAction) ->
                use.containsPermission(rawPermissions.keys) && missingPermissionAction.blocksRegistration
            }
            // True when at least one blocking entry overlaps the result. Only then does a full
            // grant register observers here; otherwise registration waits for onResume.
            val requiredPermissionsGranted = missingRequiredPermissions.isNotEmpty()

            val missingPermissionsDialogs = fragmentPermissions.filter { (use, missingPermissionAction) ->
                use.containsPermission(rawPermissions.keys) && missingPermissionAction.showDialog
            }
            // True when at least one overlapping entry asks for a dialog. It is used only on the
            // denied path.
            val permissionDialogsShown = missingPermissionsDialogs.isNotEmpty()

            // The early return guarantees the map is non-empty, so reduce always has a first
            // element. Example: {SCAN=true, CONNECT=false} reduces to false.
            val allPermissionsGranted = rawPermissions.values.reduce { granted, nextPermissionGranted ->
                granted && nextPermissionGranted
            }
            if (allPermissionsGranted) {
                viewModel.permissionGranted()
                onPermissionsGranted(use)
                if (requiredPermissionsGranted) {
                    viewModel.registerObservers()
                }

            } else {
                // Checks all returned keys, including granted ones. The missing-permission dialog
                // is shown only when none of them needs a rationale after a denial.
                val isRationaleNeeded = isRationaleNeeded(rawPermissions.keys.toTypedArray())
                if (!isRationaleNeeded && permissionDialogsShown) {
                    showMissingPermissionDialog(rawPermissions.keys)
                }
                // The denial is reported whether or not a dialog was shown.
                viewModel.permissionDenied()
                onPermissionsDenied(use)
            }
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws IllegalArgumentException if injection did not set permissionStateProvider before
        // this point.
        require(::permissionStateProvider.isInitialized)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Taken once the view exists, so onStart and the result launcher both work with the view
        // model's list.
        fragmentPermissions = viewModel.getPermissionList().toMutableMap()
    }

    override fun onStart() {
        super.onStart()
        // Only uses with requestPermissionAutomatically act here. A use that is already granted is
        // reported as granted without launching, so the result callback is not involved.
        for (permissionUseInfoPair in fragmentPermissions) {
            val permissionUse: PermissionUse = permissionUseInfoPair.key
            val shouldRequestPermission: Boolean = permissionUseInfoPair.value.requestPermissionAutomatically
            val permissionUses: Array<String> = permissionUse.permissions
            val permissionsGranted = checkPermissions(permissionUses)

            if (shouldRequestPermission) {
                if (!permissionsGranted) {
                    val showRationale = isRationaleNeeded(permissionUses)
                    // The launch runs only when this callback is invoked, either directly or by a
                    // rationale dialog. showRationale calls it only for the use and SDK level
                    // combinations it handles.
                    val rationaleCallback = { launchPermissionRequest(permissionUse) }
                    if (showRationale) {
                        showRationale(permissionUse, rationaleCallback)
                    } else {
                        rationaleCallback.invoke()
                    }
                } else {
                    viewModel.permissionGranted()
                    onPermissionsGranted(permissionUse)
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Stays true only if every blocking use is granted. Non-blocking uses are ignored, and an
        // empty map leaves it true, so observers are registered.
        var checkAllPermissions = true
        for (permissionUseInfoPair in fragmentPermissions) {
            if (permissionUseInfoPair.value.blocksRegistration) {
                val permissionUses: Array<String> = permissionUseInfoPair.key.permissions
                // Once the flag is false, the short-circuit skips the remaining permission checks.
                if (!checkAllPermissions || !checkPermissions(permissionUses)) {
                    checkAllPermissions = false
                }
            }
        }
        if (checkAllPermissions) {
            viewModel.registerObservers()
        }
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the registrations made in onResume and in the result callback.
        viewModel.unregisterObservers()
    }

    /**
     * Called when Manifest.permission.BLUETOOTH_CONNECT or Manifest.permission.BLUETOOTH_SCAN was denied
     * and no rationale is needed.
     */
    open fun showMissingBluetoothPermissionDialog() {
        Log.d("PermissionFragmentBase", "showMissingBluetoothPermissionDialog is not implemented.")
    }

    /**
     * Called when Manifest.permission.POST_NOTIFICATIONS was denied and no rationale is needed.
     */
    open fun showMissingNotificationPermissionDialog() {
        Log.d("PermissionFragmentBase", "showMissingNotificationPermissionDialog is not implemented.")
    }

    /**
     * Called when Manifest.permission.ACCESS_FINE_LOCATION was denied and no rationale is needed.
     */
    open fun showMissingStandardLocationDialog() {
        Log.d("PermissionFragmentBase", "showMissingStandardLocationDialog is not implemented.")
    }

    /**
     * Shown before a Bluetooth permission request when a rationale is needed; [closedCallback] launches the request.
     */
    open fun showBluetoothPermissionRationaleDialog(closedCallback: () -> Unit) {
        Log.d("PermissionFragmentBase", "showBluetoothPermissionRationaleDialog is not implemented.")
        // The default has no dialog to wait for, so it continues straight to the request.
        closedCallback.invoke()
    }

    /**
     * Shown before a notification permission request when a rationale is needed; [closedCallback] launches the
     * request.
     */
    open fun showNotificationPermissionRationaleDialog(closedCallback: () -> Unit) {
        Log.d("PermissionFragmentBase", "showNotificationPermissionRationaleDialog is not implemented.")
        closedCallback.invoke()
    }

    /**
     * Shown before a location permission request when a rationale is needed; [closedCallback] launches the request.
     */
    open fun showStandardLocationPermissionRationaleDialog(closedCallback: () -> Unit) {
        Log.d("PermissionFragmentBase", "showStandardLocationPermissionRationaleDialog is not implemented.")
        closedCallback.invoke()
    }

    /**
     * Records the state in the shared provider first, then calls the subclass hook.
     */
    private fun onPermissionsGranted(permissions: PermissionUse) {
        permissionStateProvider.setPermissionState(permissions, true)
        onPermissionGranted()
    }

    private fun onPermissionsDenied(permissions: PermissionUse) {
        permissionStateProvider.setPermissionState(permissions, false)
        onPermissionDenied()
    }

    /**
     * Called when a permission request was not fully granted.
     */
    open fun onPermissionDenied() {}

    /**
     * Called when all permissions of a requested use are granted.
     */
    open fun onPermissionGranted() {}

    /**
     * Checks all of the [PermissionUse.PAIR] permissions.
     */
    fun isPairingPermissionGranted(): Boolean = checkPermissions(PermissionUse.PAIR.permissions)

    /**
     * Checks all of the [PermissionUse.CONNECT] permissions.
     */
    fun isConnectPermissionGranted(): Boolean = checkPermissions(PermissionUse.CONNECT.permissions)

    /**
     * Goes through checkPermissions, so the answer reflects whether notifications are enabled for
     * the app, not the runtime grant.
     */
    fun isNotificationPermissionGranted(): Boolean {
        return checkPermissions(PermissionUse.POST_NOTIFICATIONS.permissions)
    }

    /**
     * Checks the Manifest.permission.ACCESS_COARSE_LOCATION permission.
     */
    fun isCoarseLocationPermissionGranted(): Boolean {
        // Checked directly against the package manager state, without going through a
        // PermissionUse.
        return ContextCompat.checkSelfPermission(
            requireContext(), Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests the [PermissionUse.PAIR] permissions, showing a rationale first when needed.
     */
    fun requestBluetoothPairPermissions(showDialog: Boolean = true) {
        // The entry is written only when the callback runs, after any rationale dialog closes, so
        // the result callback finds PAIR in the map. showDialog is passed through to the action.
        val closeCallback = {
            fragmentPermissions[PermissionUse.PAIR] = MissingPermissionAction(false, showDialog, true)
            launchPermissionRequest(PermissionUse.PAIR)
        }
        if (isRationaleNeeded(PermissionUse.PAIR)) {
            showBluetoothPermissionRationaleDialog(closeCallback)
        } else {
            closeCallback.invoke()
        }
    }

    /**
     * Requests the [PermissionUse.CONNECT] permissions, showing a rationale first when needed.
     */
    fun requestBluetoothConnectPermission(showDialog: Boolean = true) {
        val closeCallback = {
            fragmentPermissions[PermissionUse.CONNECT] = MissingPermissionAction(false, showDialog, true)
            launchPermissionRequest(PermissionUse.CONNECT)
        }
        if (isRationaleNeeded(PermissionUse.CONNECT)) {
            showBluetoothPermissionRationaleDialog(closeCallback)
        } else {
            closeCallback.invoke()
        }
    }

    /**
     * Requests the [PermissionUse.STANDARD_LOCATION] permissions, showing a rationale first when needed.
     */
    fun requestStandardLocationPermission(showDialog: Boolean = true) {
        val closeCallback = {
            fragmentPermissions[PermissionUse.STANDARD_LOCATION] = MissingPermissionAction(false, showDialog, true)
            launchPermissionRequest(PermissionUse.STANDARD_LOCATION)
        }
        if (isRationaleNeeded(PermissionUse.STANDARD_LOCATION)) {
            showStandardLocationPermissionRationaleDialog(closeCallback)
        } else {
            closeCallback.invoke()
        }
    }

    /**
     * Requests the [PermissionUse.POST_NOTIFICATIONS] permissions, showing a rationale first when needed.
     */
    fun requestNotificationPermission(showDialog: Boolean = true) {
        val closeCallback = {
            fragmentPermissions[PermissionUse.POST_NOTIFICATIONS] = MissingPermissionAction(false, showDialog, false)
            launchPermissionRequest(PermissionUse.POST_NOTIFICATIONS)
        }
        if (isRationaleNeeded(PermissionUse.POST_NOTIFICATIONS)) {
            showNotificationPermissionRationaleDialog(closeCallback)
        } else {
            closeCallback.invoke()
        }
    }

    private fun launchPermissionRequest(permissionUse: PermissionUse) {
        // Uses that are already granted skip the system prompt and are reported as granted
        // directly.
        if (!checkPermissions(permissionUse.permissions)) {
            permissionRequestLauncher.launch(permissionUse.permissions)
        } else {
            viewModel.permissionGranted()
            onPermissionsGranted(permissionUse)
        }
    }

    private fun checkPermissions(permissions: Array<String>): Boolean {
        // Example: BLUETOOTH_SCAN granted and BLUETOOTH_CONNECT denied folds to false. An empty
        // array folds to true.
        return permissions.map {
            // Notifications are judged by whether they are enabled for the app, not by the runtime
            // permission state.
            if (it == Manifest.permission.POST_NOTIFICATIONS) {
                NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
            } else {
                ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED
            }
        }.fold(true) { allGranted, nextIsGranted ->
            allGranted && nextIsGranted
        }
    }

    private fun showRationale(permissionUsage: PermissionUse, callback: () -> Unit) {
        // Bluetooth rationale dialogs appear only from S, notification rationale only from
        // TIRAMISU, and location rationale at any level. When no branch matches, the callback is
        // never called.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            when (permissionUsage) {
                PermissionUse.PAIR, PermissionUse.CONNECT -> showBluetoothPermissionRationaleDialog(callback)
                else -> {}
            }
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && permissionUsage == PermissionUse.POST_NOTIFICATIONS) {
            showNotificationPermissionRationaleDialog(callback)
        }

        if (permissionUsage == PermissionUse.STANDARD_LOCATION) {
            showStandardLocationPermissionRationaleDialog(callback)
        }
    }

    /**
     * Indicates if the rationale dialog should be displayed by
     * either [showBluetoothPermissionRationaleDialog],
     * [showNotificationPermissionRationaleDialog], or
     * [showStandardLocationPermissionRationaleDialog], i.e. if any permission
     * of [permissionUsage] needs a rationale.
     */
    private fun isRationaleNeeded(permissionUsage: PermissionUse): Boolean {
        // One permission of the use needing a rationale is enough to return true.
        return permissionUsage.permissions.any {
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
        }
    }

    /**
     * The same check on a raw array, used with the keys of a result.
     */
    private fun isRationaleNeeded(permissions: Array<String>): Boolean {
        return permissions.any {
            ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), it)
        }
    }

    private fun showMissingPermissionDialog(deniedPermissions: Set<String>) {
        // The first matching branch wins, in the order Bluetooth, notifications, then fine
        // location. For example, keys holding both BLUETOOTH_SCAN and ACCESS_FINE_LOCATION show
        // only the Bluetooth dialog, and keys that match no branch show nothing.
        when {
            deniedPermissions.contains(Manifest.permission.BLUETOOTH_CONNECT) || deniedPermissions.contains(
                Manifest.permission.BLUETOOTH_SCAN
            ) -> showMissingBluetoothPermissionDialog()

            deniedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS) -> showMissingNotificationPermissionDialog()
            deniedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) -> showMissingStandardLocationDialog()
        }
    }
}
