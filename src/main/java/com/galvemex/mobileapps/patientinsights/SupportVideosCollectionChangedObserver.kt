package com.galvemex.mobileapps.patientinsights

/** Told the support videos after each request; null when they could not be fetched. */
abstract class SupportVideosCollectionChangedObserver {
    abstract fun onCollectionChanged(videos: ArrayList<Video>?)
}
