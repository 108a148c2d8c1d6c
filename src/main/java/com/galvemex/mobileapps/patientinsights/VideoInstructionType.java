package com.galvemex.mobileapps.patientinsights;

/** Type of instruction which is explained in a video */
public enum VideoInstructionType {
    /** No instruction type is assigned to the video */
    UNDEFINED,
    /** Instruction how to put on the hearing device */
    PUT_ON_DEVICE,
    /** Instruction how to take off the hearing device */
    TAKE_OFF_DEVICE,
    /** Instruction how to change the battery */
    CHANGING_BATTERY,
    /** Instruction how to turn the device on and off */
    TURNING_DEVICE_ON_OFF,
    /** Instruction how to clean the hearing device */
    CLEANING_DEVICE,
    /** Instruction how to clean the hearing device with the slim tube */
    CLEANING_DEVICE_SLIM_TUBE,
    /** Instruction how to deep clean the hearing device with the slim tube */
    DEEP_CLEANING_DEVICE_SLIM_TUBE,
    /** Instruction how to clean the hearing device with the regular tube */
    CLEANING_DEVICE_REGULAR_TUBE,
    /** Instruction how to clean the microphone ports of the hearing device */
    CLEANING_MICROPHONE_PORTS,
    /** Instruction how to change the volume or program of the hearing device */
    CHANGING_PROGRAM_OR_VOLUME,
    /** Instruction how to change the program of the hearing device */
    CHANGING_PROGRAM,
    /** Instruction how to change the volume of the hearing device */
    CHANGING_VOLUME,
    /** Instruction how to use the clean and dry kit of the hearing device */
    USING_CLEAN_DRY_KIT,
    /** Instruction how to replace the wax guard of the hearing device */
    REPLACING_WAX_GUARD,
    /** Instruction how to use the tamper resistant battery door of the hearing device */
    USING_TAMPER_RESISTANT_BATTERY_DOOR,
    /** Instruction how to connect the TV Connector with a HI device */
    CONNECT_TV_CONNECTOR_WITH_HI,
    /** Instruction how to connect the TV Connector with a Audio Cable */
    CONNECT_TV_CONNECTOR_AUDIO_CABLE,
    /** Instruction how to connect the TV Connector with a Optical Cable */
    CONNECT_TV_CONNECTOR_OPTICAL_CABLE,
    /** Instruction how the TV Connector Program works in Auto Mode*/
    TV_CONNECTOR_PROGRAM_AUTO,
    /** Instruction how the TV Connector Program works in Manual Mode*/
    TV_CONNECTOR_PROGRAM_MANUAL,
    /** Instruction how to setup the app on android */
    SETUP_APP_ANDROID,
    /** Instruction how to setup the app on iOS */
    SETUP_APP_IOS,
    /** Instruction how to submit a rating on Android */
    SUBMIT_RATING_ANDROID,
    /** Instruction how to submit a rating on iOS */
    SUBMIT_RATING_IOS,
    /** Instruction how to pair the hearing device with an Android smartphone */
    PAIR_WITH_PHONE_ANDROID,
    /** Instruction how to pair the hearing device with an iOS smartphone */
    PAIR_WITH_PHONE_IOS,
    /** Instruction how to replace the dome */
    REPLACE_DOME,
    /** Instruction how to turn off flight mode */
    DISABLE_FLIGHT_MODE,
    /** Instruction how to enable flight mode */
    ENABLE_FLIGHT_MODE,
    /** Instruction how to charge the device */
    CHARGING_DEVICE,
    /** Instruction how to control/use Tap Control */
    TAP_CONTROL,
    /** Instruction how to pair the hearing instrument with a partner mic */
    PAIRING_PARTNER_MIC,
    /** Instruction how to pair a hearing instrument with a remote control */
    PAIRING_REMOTE_CONTROL,
    /** Instruction how to download and save an optional app program */
    ADD_OPTIONAL_APP_PROGRAM,
    /** Instruction explaining how to apply remote adjustments to the hearing instrument */
    APPLY_REMOTE_ADJUSTMENT,
    /** Instruction in cloth usage for charging */
    CHARGING_DEVICE_WITH_CLOTH
}
