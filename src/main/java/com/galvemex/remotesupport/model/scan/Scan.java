/*
 * Tracks hearing devices reported by a ScanManager and relays scan state and device events to
 * bound ScanObserver objects. Every manager callback is posted to a main-looper Handler, so the
 * device table, the manager state and all observer calls from those callbacks run on the main
 * thread in posting order. RSActivePassiveObserverModel decides when scanning should run and calls
 * back into this class as its delegate: starting() starts the manager scan, getStoppingDelayMs()
 * stops it, and stopping() removes every tracked device with a removal event for each. The
 * manager's STOPPED report clears the start and stop flags, which is what lets a later start go
 * through.
 */
package com.galvemex.remotesupport.model.scan;

import static com.galvemex.remotesupport.common.utils.ExtensionsKt.toPublic;
import static com.galvemex.remotesupport.common.utils.ExtensionsKt.toSerialNumber;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;

import com.galvemex.remotesupport.common.dto.Distributor;
import com.galvemex.remotesupport.common.dto.FittingType;
import com.galvemex.remotesupport.common.dto.GeneralStatus.GeneralState;
import com.galvemex.remotesupport.common.dto.HearingSystemType;
import com.galvemex.remotesupport.common.dto.Position;
import com.galvemex.remotesupport.common.error.RemoteSupportError;
import com.galvemex.remotesupport.common.logging.Model;
import com.galvemex.remotesupport.manager.scan.ScanManager;
import com.galvemex.remotesupport.manager.scan.ScanManagerListener;
import com.galvemex.remotesupport.model.activepassiveobserver.RSActivePassiveObserverModel;
import com.galvemex.remotesupport.model.configuration.RSConfiguration;
import com.galvemex.remotesupport.model.device.Device;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

public class Scan implements ScanManagerListener, RSActivePassiveObserverModel.Delegate<ScanObserver> {

	private static final String TAG = "Scan";

	private final ScanManager manager;
	private final RSConfiguration configuration;

	private final Handler handler;
	private final RSActivePassiveObserverModel<ScanObserver> model;

	/**
	 * Devices currently seen, keyed by serial number; a second add for the same serial replaces
	 * the entry, and stopping() empties the table.
	 */
	private final Hashtable<String, ScannedDevice> scannedDevices;

	/**
	 * Last state reported by the manager; null until the first didChangeState, so allStarted() and
	 * allStopped() both return false before then.
	 */
	private GeneralState managerState;
	/**
	 * Set once startScan has been called and cleared only when the manager reports STOPPED, so one
	 * run never starts twice.
	 */
	private boolean didStartManager;
	/**
	 * Set once stopScan has been called; while it is true, starting() does nothing until STOPPED
	 * clears both flags.
	 */
	private boolean didStopManager;

	/**
	 * Constructor.
	 */
	public Scan(final ScanManager manager, final RSConfiguration configuration) {
		this.manager = manager;
		this.configuration = configuration;

		// Registering here means manager events reach this object from construction on, even
		// before any observer is bound.
		this.manager.setScanListener(this);

		this.handler = new Handler(Looper.getMainLooper());
		this.model = new RSActivePassiveObserverModel<>("Scan", this.handler);
		// Makes this object the delegate, so the model's start, stop, initialize and notify
		// decisions are carried out by the methods below.
		this.model.setDelegate(this);

		this.scannedDevices = new Hashtable<>();
	}

	/*************************************************************************/

	/**
	 * @see RSActivePassiveObserverModel#bind
	 */
	public boolean bindObserver(final ScanObserver observer){ return this.model.bind(observer); }

	/**
	 * @see RSActivePassiveObserverModel#unbind
	 */
	public boolean unbindObserver(final ScanObserver observer){ return this.model.unbind(observer); }

	/*************************************************************************/

	/**
	 * Implementation of the manager interface.
	 */
	@Override
	public void didChangeState(final GeneralState state, @Nullable final RemoteSupportError error) {
		// Posted so managerState and the flags change on the main thread, in order with the device
		// callbacks.
		this.handler.post(() -> {

			// Log
			Model.Log.i(TAG, toPublic("didChangeState() state: " + state + ", error: '" + error + "'"));

			final RemoteSupportError detectionError;
			// Known states are recorded and the manager's error is passed through; any other state
			// leaves managerState untouched and becomes a new error holding the state and the
			// original error text.
			switch (state) {
			case STARTED:
			case STARTING:
			case STOPPING:
				detectionError = error;
				Scan.this.managerState = state;
				break;
			// STOPPED ends a run: both flags reset, so the next starting() calls startScan again.
			case STOPPED:
				detectionError = error;
				Scan.this.managerState = state;
				Scan.this.didStartManager = false;
				Scan.this.didStopManager = false;
				break;
			default:
				detectionError = new RemoteSupportError("state: " + state + ", error: '" + error + "'");
			}

			// Update the detection model accordingly
			Scan.this.model.update(detectionError, false);
		});
	}

	/**
	 * Builds a ScannedDevice from the manager's values, converting each common enum to its Device
	 * counterpart inside the posted task, then stores it and tells every observer.
	 */
	@Override
	public void didAddDevice(final String serialNumber, final long deviceId, final String firmwareVersion,
							 final String hardwareVersion, final String productNumber, final Position position, final FittingType fittingType,
							 final int rssi, final int batteryLevel, Distributor distributor, final HearingSystemType hearingSystemType) {
		this.handler.post(() -> {

			// Log
			Model.Log.i(TAG, toPublic("didAddDevice() serialNumber:"), toSerialNumber(serialNumber));

			// Convert and set the position
			final Device.Position devicePosition;
			// Each conversion below ends the task early on a value with no mapping: the value is
			// logged, the device is not stored and no observer hears of it. For example, a
			// position that is neither LEFT nor RIGHT drops the whole report.
			switch (position) {
			case LEFT:
				devicePosition = Device.Position.LEFT;
				break;
			case RIGHT:
				devicePosition = Device.Position.RIGHT;
				break;
			default:
				Model.Log.e(TAG, toPublic("position: " + position));
				return;
			}

			// Convert the fitting type to Device.FittingType.
			final Device.FittingType deviceFittingType;
			switch (fittingType) {
			case DEFAULT:
				deviceFittingType = Device.FittingType.DEFAULT;
				break;
			case UNKNOWN:
				deviceFittingType = Device.FittingType.UNKNOWN;
				break;
			case CUSTOMER:
				deviceFittingType = Device.FittingType.CUSTOMER;
				break;
			case LOCKED:
				deviceFittingType = Device.FittingType.LOCKED;
				break;
			default:
				Model.Log.e(TAG, toPublic("fittingType: " + fittingType));
				return;
			}

			// Convert the distributor to Device.Distributor.
			final Device.Distributor deviceDistributor;
			switch (distributor) {
				case NONE:
					deviceDistributor = Device.Distributor.NONE;
					break;
				case PHONAK:
					deviceDistributor = Device.Distributor.PHONAK;
					break;
				case UNITRON:
					deviceDistributor = Device.Distributor.UNITRON;
					break;
				case KIND:
					deviceDistributor = Device.Distributor.KIND;
					break;
				case LAPPERRE:
					deviceDistributor = Device.Distributor.LAPPERRE;
					break;
				case NHS:
					deviceDistributor = Device.Distributor.NHS;
					break;
				case QUEBEC:
					deviceDistributor = Device.Distributor.QUEBEC;
					break;
				case SPECSAVER:
					deviceDistributor = Device.Distributor.SPECSAVER;
					break;
				case VIA:
					deviceDistributor = Device.Distributor.VIA;
					break;
				case LAPPERREBRAND:
					deviceDistributor = Device.Distributor.LAPPERREBRAND;
					break;
				case UNITRONGENERICPL:
					deviceDistributor = Device.Distributor.UNITRONGENERICPL;
					break;
				case COSTCO:
					deviceDistributor = Device.Distributor.COSTCO;
					break;
				case ARGOSYBRAND:
					deviceDistributor = Device.Distributor.ARGOSYBRAND;
					break;
				case ISTOK:
					deviceDistributor = Device.Distributor.ISTOK;
					break;
				case BALANCE:
					deviceDistributor = Device.Distributor.BALANCE;
					break;
				case VA:
					deviceDistributor = Device.Distributor.VA;
					break;
				case AUDIONOVA:
					deviceDistributor = Device.Distributor.AUDIONOVA;
					break;
				case ADVANCEDBIONICS:
					deviceDistributor = Device.Distributor.ADVANCEDBIONICS;
					break;
				case AMPLIFON:
					deviceDistributor = Device.Distributor.AMPLIFON;
					break;
				default:
					Model.Log.e(TAG, toPublic("distributor: " + distributor));
					return;
			}

			// Convert the hearing system type to Device.HearingSystemType.
			final Device.HearingSystemType deviceHearingSystemType;
			// Only BIMODAL and UNKNOWN are mapped; every other hearing system type is logged and
			// the device dropped.
			switch (hearingSystemType) {
				case BIMODAL:
					deviceHearingSystemType = Device.HearingSystemType.BIMODAL;
					break;
				case UNKNOWN:
					deviceHearingSystemType = Device.HearingSystemType.UNKNOWN;
					break;
				default:
					Model.Log.e(TAG, toPublic("HearingSystemType: " + hearingSystemType));
					return;
			}

			// Create a new scanned device
			final ScannedDevice scannedDevice = new ScannedDevice(serialNumber, deviceId, firmwareVersion,
					hardwareVersion, productNumber, devicePosition, deviceFittingType, rssi, batteryLevel, deviceDistributor, deviceHearingSystemType);

			// Add the scanned device to the model
			this.scannedDevices.put(serialNumber, scannedDevice);

			// Call the observers
			for (final ScanObserver observer : this.model.getObservers()) {
				// Observers get onDidAdd for every stored report, including a repeat for a serial
				// number already in the table.
				observer.onDidAdd(scannedDevice);
			}
		});
	}

	@Override
	public void didRemoveDevice(final String serialNumber) {
		// Removal is also posted, so it is applied after any add for the same serial that was
		// posted earlier.
		this.handler.post(() -> {

			// Log
			Model.Log.i(TAG, toPublic("didRemoveDevice() serialNumber:"), toSerialNumber(serialNumber));

			// Get the previous scanned device and remove it from the model
			final ScannedDevice scannedDevice = this.scannedDevices.get(serialNumber);
			// An unknown serial number is only logged and no observer is told, so each stored
			// device produces at most one removal event.
			if (scannedDevice != null) {
				this.scannedDevices.remove(serialNumber);
			} else {
				Model.Log.w(TAG, toPublic("didRemoveDevice() scannedDevice: null, serialNumber:"),
						toSerialNumber(serialNumber));
				return;
			}

			// Call the observers
			for (final ScanObserver observer : this.model.getObservers()) {
				observer.onDidRemove(scannedDevice);
			}
		});
	}

	@Override
	public void didPressButton(final String serialNumber) {
		this.handler.post(() -> {

			// Log
			Model.Log.i(TAG, toPublic("didPressButton() serialNumber:"), toSerialNumber(serialNumber));

			// Get the scanned device
			final ScannedDevice scannedDevice = this.scannedDevices.get(serialNumber);
			// Presses from devices not in the table, for example after stopping() has cleared it,
			// are logged and dropped.
			if (scannedDevice == null) {
				Model.Log.w(TAG, toPublic("didPressButton() scannedDevice: null, serialNumber:"),
						toSerialNumber(serialNumber));
				return;
			}

			// Call the observers
			for (final ScanObserver observer : this.model.getObservers()) {
				observer.onDidPressButton(scannedDevice);
			}
		});
	}

	/*************************************************************************/

	/**
	 * @see RSActivePassiveObserverModel.Delegate#allStarted()
	 */
	@Override
	public boolean allStarted() {
		// Reflects only the manager's reported state, not the flags, so after startScan this stays
		// false until the STARTED callback arrives.
		return GeneralState.STARTED == Scan.this.managerState;
	}

	/**
	 * @see RSActivePassiveObserverModel.Delegate#allStopped()
	 */
	@Override
	public boolean allStopped() {
		return GeneralState.STOPPED == Scan.this.managerState;
	}

	/**
	 * @see RSActivePassiveObserverModel.Delegate#isInVerificationState()
	 */
	@Override
	public boolean isInVerificationState() {
		return false;
	}

	/**
	 * @see RSActivePassiveObserverModel.Delegate#starting()
	 */
	@Nullable
	@Override
	public RemoteSupportError starting() {
		// Starts only when neither a start nor a stop has been issued in the current run; a
		// request made while a stop is still pending is ignored until STOPPED resets the flags.
		if (!this.didStartManager && !this.didStopManager) {
			this.manager.startScan(this.configuration.getParameters());
			this.didStartManager = true;
		}

		// Always returns null, so no error is reported at this point; manager failures arrive
		// later through didChangeState.
		return null;
	}

	/**
	 * @see RSActivePassiveObserverModel.Delegate#getStoppingDelayMs()
	 */
	@Override
	public int getStoppingDelayMs() {
		// Stops only a scan this object started and has not already asked to stop, and skips the
		// call when the manager already reports STOPPED.
		if (GeneralState.STOPPED != this.managerState && this.didStartManager && !this.didStopManager) {
			this.manager.stopScan();
			this.didStopManager = true;
		}

		// No stopping delay
		return -1;
	}

	/**
	 * @see RSActivePassiveObserverModel.Delegate#stopping()
	 */
	@Override
	public void stopping() {

		// Copy the scanned devices to a list
		final List<ScannedDevice> list = new ArrayList<>(this.scannedDevices.values());

		// For each scanned devices
		for (final ScannedDevice scannedDevice : list) {

			// Remove the scanned device
			this.scannedDevices.remove(scannedDevice.getSerialNumber());

			// Notify the observers
			for (final ScanObserver observer : this.model.getObservers()) {
				// Each observer receives one onDidRemove per device; the loop walks a copy of the
				// values, so entries can be removed from the table while iterating.
				observer.onDidRemove(scannedDevice);
			}
		}
	}

	/**
	 * @see RSActivePassiveObserverModel.Delegate#didChange(GeneralState)
	 */
	@Override
	public void didChange(GeneralState modelGeneralState) {    }

	/**
	 * @see RSActivePassiveObserverModel.Delegate#initialize
	 */
	@Override
	public boolean initialize(final ScanObserver observer, final GeneralState modelGeneralState) {

		// Gather the correct state for the observer
		final ArrayList<ScannedDevice> scannedDevices;
		final GeneralState scanState;
		// Only a STARTED model hands the observer a snapshot of the current devices; in the other
		// states the list is null, so observers must accept a null list.
		switch (modelGeneralState) {
		case STARTED:
			scanState = GeneralState.STARTED;
			scannedDevices = new ArrayList<>(this.scannedDevices.values());
			break;
		case STOPPED:
			scanState = GeneralState.STOPPED;
			scannedDevices = null;
			break;
		case STARTING:
			scanState = GeneralState.STARTING;
			scannedDevices = null;
			break;
		case STOPPING:
			scanState = GeneralState.STOPPING;
			scannedDevices = null;
			break;
		// An unexpected state is logged and reported as a failed initialization by returning
		// false.
		default:
			Model.Log.e(TAG, toPublic("initialize() modelGeneralGeneralState: " + modelGeneralState));
			return false;
		}

		// Initialize the observer
		return observer.initializeScan(scanState, scannedDevices);
	}
	
	/**
	 * @see RSActivePassiveObserverModel.Delegate#notify
	 */
	@Override
	public void notify(final ScanObserver observer, final GeneralState modelGeneralState, final RemoteSupportError error) {

		// Set the correct state for the observer
		final GeneralState scanState;
		// Maps the model state one to one; an unexpected state is logged and the observer is not
		// notified. Any error is passed on as a new RemoteSupportError built from the original's
		// throwable.
		switch (modelGeneralState) {
		case STARTED:
			scanState = GeneralState.STARTED;
			break;
		case STOPPED:
			scanState = GeneralState.STOPPED;
			break;
		case STARTING:
			scanState = GeneralState.STARTING;
			break;
		case STOPPING:
			scanState = GeneralState.STOPPING;
			break;
		default:
			Model.Log.e(TAG, toPublic("notify() modelGeneralGeneralState: " + modelGeneralState));
			return;
		}

		// Notify the observer
		observer.onDidChangeScan(scanState, null != error ? new RemoteSupportError(error.getThrowable()) : null);
	}

	/*************************************************************************/
}
