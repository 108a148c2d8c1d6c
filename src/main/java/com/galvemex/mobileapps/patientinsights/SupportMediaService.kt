package com.galvemex.mobileapps.patientinsights

/** Fetches the support videos for the user's devices; the result goes to the observers. */
abstract class SupportMediaService {
    abstract fun registerObserverGetSupportVideosAsync(observer: SupportVideosCollectionChangedObserver)

    abstract fun unregisterObserverGetSupportVideosAsync(observer: SupportVideosCollectionChangedObserver)

    abstract fun submitGetSupportVideosRequestAsync()
}
