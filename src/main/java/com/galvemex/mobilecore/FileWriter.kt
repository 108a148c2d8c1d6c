package com.galvemex.mobilecore

/**
 * Writer for file communication.
 */
interface FileWriter {
    /**
     * Writes a whole file.
     *
     * @param name FileName of the file to be written.
     * @param data The file data to be written.
     * @return Write result including the communication failure reason.
     */
    fun writeFile(name: FileName, data: ByteArray): CommunicationFailureReason?

    /**
     * Writes a whole file.
     *
     * @param id File id of the file to be written.
     * @param data The file data to be written.
     * @return Write result including the communication failure reason.
     */
    fun writeFile(id: Int, data: ByteArray): CommunicationFailureReason?

    /**
     * Writes a part of a file.
     *
     * @param name   FileName of the file to be written.
     * @param data   The file data to be written.
     * @param start  Zero based start offset at which the data will be written.
     * @param length Maximum number of bytes to be written.
     * @return Part write result including the communication failure reason.
     */
    @Throws(InterruptedException::class)
    fun writeFileSlice(name: FileName, data: ByteArray, start: Int, length: Int): CommunicationFailureReason?

    /**
     * Writes a part of a file.
     *
     * @param id     File id of the file to be written.
     * @param data   The file data to be written.
     * @param start  Zero based start offset at which the data will be written.
     * @param length Maximum number of bytes to be written.
     * @return Part write result including the communication failure reason.
     */
    @Throws(InterruptedException::class)
    fun writeFileSlice(id: Int, data: ByteArray, start: Int, length: Int): CommunicationFailureReason?

    /**
     * Registers an observer to be told when a file write starts and ends. The start callback
     * receives the data being written, but both callbacks carry only a FileName, never a file id,
     * start offset or length.
     */
    fun registerObserver(observer: Observer)
    /**
     * Removes an observer added with registerObserver. Unlike the reader's end callback,
     * onFileWriteEnd always gets a non-null CommunicationFailureReason, matching the non-null
     * return type of the write methods.
     */
    fun unregisterObserver(observer: Observer)

    /**
     * Callback interface for observing write notifications.
     */
    interface Observer {
        /**
         * Notifies about the start of a write request and gets the data.
         * @param name File name of the file to be written to.
         * @param data The data.
         * */
        fun onFileWriteStart(name: FileName, data: ByteArray)

        /**
         * Notifies about the end of a write request.
         * @param name File name of the file written to.
         * @param error The resulting communication failure reason of the write operation.
         */
        fun onFileWriteEnd(name: FileName, error: CommunicationFailureReason?)
    }
}
