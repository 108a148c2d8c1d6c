/*
 * Stand-in for the interface types of the native mobile core "MobileCoreJni" (the records, enums
 * and callbacks that its Java binding exposes). The Kotlin side of mobilecore and the stand-in
 * core in MCBridge.kt talk through them.
 */
package com.galvemex.mobilecore

enum class MCCommunicationFailure {
    NOT_CONNECTED, COMMUNICATION_FAILED, DEVICE_BATTERY_LOW, DEVICE_LOGIC_ERROR, INVALID_DEVICELOCK_STATE,
    PERSISTENT_ACCESS_ID_CHECK_FAILED, VOLATILE_ACCESS_ID_CHECK_FAILED, PERSISTENT_AND_VOLATILE_ACCESS_ID_CHECK_FAILED,
    OPERATION_FAILED
}

enum class MCConnectionFailedReason {
    FAILED, CANCELLED, INVALID_STATE, INCOMPATIBLE_PROTOCOL, PAIRING_LOST, REMOTE_PAIRING_LOST,
    BLUETOOTH_ADAPTER_TURNED_OFF, INSUFFICIENT_APP_PERMISSIONS, DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI,
    DEVICE_CROS_IDENTIFICATION_RX_OR_TX
}

enum class MCPairingFailedReason {
    UNKNOWN, ABORTED, CONNECTION_FAILED, OPERATION_TIMEOUT, REMOTE_NOT_PAIRABLE, REMOTE_PAIRING_LOST,
    DEVICE_STATE_TEST_IN_PROGRESS, DEVICE_HEARING_SYSTEM_TYPE_CI_BIMODAL_HI, DEVICE_CROS_IDENTIFICATION_RX_OR_TX
}

enum class MCDiscoveryFailedReason { BLUETOOTH_ADAPTER_TURNED_OFF, INSUFFICIENT_APP_PERMISSIONS, BLE_SCAN_ERROR }

enum class MCDisconnectReason { REMOTE_TERMINATED, LOCAL_TERMINATED, OVERRULED }

enum class MCConnectionMode { STANDARD, HIGH_THROUGHPUT, BACKGROUND }

enum class MCPriority { BACKGROUND, HIGH_PRIORITY }

enum class MCConfidentialityLevel {
    NOT_CONFIDENTIAL, DEVICE_IDENTIFIABLE_INFORMATION, PERSONALLY_IDENTIFIABLE_INFORMATION, HEALTH_DATA, CRYPTO_SECRET_OR_IP
}

enum class MCIntegrityLevel {
    NOTHING_CRITICAL, NON_PERSISTENT_DENIAL_OF_SERVICE, PERSISTENT_DENIAL_OF_SERVICE, BREACH_OF_MEDICAL_SAFETY,
    SUBVERSION_OF_SECURITY_MECHANISMS
}

enum class BluetoothAdapterState { UNKNOWN, DISABLED, ENABLED }

enum class BleDeviceBondingStatus { SUCCESS, REMOTE_NOT_PAIRABLE }

/** What a device advertises; fittingSide 0 is left. The core keeps it with a pairing. */
data class MCDiscoveredDevice(
    val bluetoothName: String,
    val serialNumber: String,
    val mainBrand: Int,
    val privateLabel: Int,
    val deviceLabel: String,
    val deviceOptions: Int,
    val productId: String,
    val updateState: Int,
    val fittingSide: Int,
    val contraSerialNumber: String?,
    val binauralGroupId: Int?,
    val samMajorVersion: Int,
    val samMinorVersion: Int,
    val fittingType: Int,
    val distributor: Int,
    val hearingSystemType: Int,
    val crosIdentification: Int
) : java.io.Serializable

class MCArrayContext(val offset: Short, val count: Byte)

class MCObjectRequest(val objectId: Short, val arrayContext: MCArrayContext?)

class MCObjectResponse(val objectId: Short, val arrayContext: MCArrayContext?, val content: ByteArray)

class MCObjectMessage(val objectId: Short, val arrayContext: MCArrayContext?, val content: ByteArray)

class MCObjectNotification(val objectId: Short, val arrayContext: MCArrayContext?, val content: ByteArray)

class MCMemoryBlock(val address: Int, val data: ByteArray)

class MCConnectionObject(
    val clientId: Int,
    val serverLockTimeOut: Int,
    val atomicAccessTimeOut: Int,
    val confidentialityLevel: MCConfidentialityLevel,
    val integrityLevel: MCIntegrityLevel
)

class MCOpenOptions(
    val connectionMode: MCConnectionMode?,
    val totalTimeout: Int,
    val perConnectTimeout: Int,
    val forceEncryption: Boolean,
    val hasConnectionObject: Boolean,
    val exclusiveConnection: Boolean,
    val connectionObject: MCConnectionObject?,
    val connectionId: String
)

fun interface MCRunnable {
    fun run()
}

/** Events of the core; discovery and pairing events must be handed over through runOnMcThread */
interface MCCallback {
    fun runOnMcThread(runnable: MCRunnable?)
    fun onDeviceDisappeared(mcDiscoveredDevice: MCDiscoveredDevice?)
    fun onDeviceDiscovered(mcDiscoveredDevice: MCDiscoveredDevice?)
    fun onDeviceButtonPressed(mcDiscoveredDevice: MCDiscoveredDevice?)
    fun onDiscoveryFailed(mcDiscoveryFailedReason: MCDiscoveryFailedReason?)
    fun onPairingAborted()
    fun onPairingFailed(mcDiscoveredDevice: MCDiscoveredDevice?, reason: MCPairingFailedReason?)
    fun onPairingCompleted(mcDiscoveredDevice: MCDiscoveredDevice?, pairedDeviceHandle: String?)
    fun onPacketReceived(pairedDeviceHandle: String?, data: ByteArray)
}

interface MCConnectionObserver {
    fun onConnectFailed(deviceHandle: String?, reason: MCConnectionFailedReason?)
    fun onConnecting(deviceHandle: String?)
    fun onConnectSuccess(deviceHandle: String?, mcDiscoveredDevice: MCDiscoveredDevice?)
    fun onDisconnected(deviceHandle: String?, reason: MCDisconnectReason?)
}

interface MCObjectNotifierObserver {
    fun onNotificationTableChanged(deviceHandle: String?, ids: HashSet<Short>?)
    fun onObjectChanged(deviceHandle: String?, notifiedObjects: ArrayList<MCObjectNotification>?)
}

interface MCReadObjectCallback {
    fun onObjectRead(deviceHandle: String, element: ArrayList<MCObjectResponse>, failure: MCCommunicationFailure?)
}

interface MCReadRssiCallback {
    fun onRssiRead(deviceHandle: String, rssi: Int, failure: MCCommunicationFailure?)
}

interface MCWriteObjectCallback {
    fun onObjectWrite(deviceHandle: String, failure: MCCommunicationFailure?)
}

interface MCReadFileCallback {
    fun onFileRead(deviceHandle: String, fileName: String, file: ByteArray, failure: MCCommunicationFailure?)
}

interface MCReadPartialFileCallback {
    fun onFilePartialRead(deviceHandle: String, fileName: String, offset: Int, size: Int, file: ByteArray, failure: MCCommunicationFailure?)
}

interface MCWriteFileCallback {
    fun onFileWrite(deviceHandle: String, fileName: String, failure: MCCommunicationFailure?)
}

interface MCDeviceDataReadCallback {
    fun onDeviceDataRead(
        deviceHandle: String,
        identification: ByteArray,
        tuningPartitions: HashMap<Int, ByteArray>,
        fittingBlob: ByteArray,
        files: HashMap<Int, ByteArray>,
        failure: MCCommunicationFailure?
    )
}

interface MCWriteMemoryCallback {
    fun onWriteDone(deviceHandle: String?, failure: MCCommunicationFailure?)
}

interface MCSetBootSelectionCallback {
    fun onBootSelectionSet(deviceHandle: String, failure: MCCommunicationFailure?)
}

interface MCSetUpdateStateCallback {
    fun onUpdateStateSet(deviceHandle: String?, failure: MCCommunicationFailure?)
}

/* Platform services the core is given at creation. */

interface Operation {
    fun execute()
}

interface SequentialDispatchQueue {
    fun enqueue(operation: Operation?)
    fun shutdown()
}

interface SequentialDispatchQueueFactory {
    fun create(label: String): SequentialDispatchQueue
}

/** Runs the core's deferred work off the caller's thread */
interface Executor {
    fun execute(delayMs: Long, runnable: MCRunnable)
}

interface BluetoothAdapterCallback {
    fun onBluetoothAdapterStateChanged(oldState: BluetoothAdapterState?, newState: BluetoothAdapterState?)
}

interface BluetoothStackAdapter {
    val adapterState: BluetoothAdapterState

    /**
     * A null adapterCallback stops the reporting. scanCallback is the core's own scan hook; the
     * stand-in core scans its simulated devices itself and passes none.
     */
    fun initialize(adapterCallback: BluetoothAdapterCallback?, scanCallback: Any?)
}

/** The platform's identity of a remote device */
interface DeviceIdentity {
    val address: String
}

/** Turns an identity into the paired device handle and back */
interface DeviceIdentitySerializer {
    fun serialize(identity: DeviceIdentity): String
    fun deserialize(handle: String): DeviceIdentity
}

interface BleDeviceBondingObserverCallback {
    fun onBonded(status: BleDeviceBondingStatus, identity: DeviceIdentity)
}

/**
 * Creates the platform's BLE devices for the native core; the stand-in core's devices are simulated.
 * Its context gives the core the app's files, where it keeps its pairings.
 */
interface BleDeviceFactory {
    val context: android.content.Context
}
