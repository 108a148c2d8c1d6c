/*
 * A service's view of the shared dispatch queue: it posts the service's operations there, so they
 * run after those already waiting, off the caller's thread.
 */
package com.galvemex.logandevicesupport.utilities.threading

import com.galvemex.logandevicesupport.utilities.threading.compositeOperations.CompositeMultiWriteOperation

class TaggedDispatchQueue(private val dispatchQueue: DispatchQueue) {
    fun postComposite(operation: CompositeMultiWriteOperation) {
        dispatchQueue.post(operation::run)
    }
}
