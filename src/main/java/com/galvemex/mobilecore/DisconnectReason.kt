package com.galvemex.mobilecore

/** Reported through ConnectionObserver.onDisconnected */
enum class DisconnectReason {
    /** The device or the link dropped the connection */
    RemoteTerminated,

    /** The app released the connection */
    LocalTerminated,

    /** An exclusive client took the connection over */
    Overruled
}
