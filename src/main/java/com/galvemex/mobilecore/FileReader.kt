package com.galvemex.mobilecore

/**
 * Reader for file communication.
 */
interface FileReader {
    /**
     * Reads a whole file.
     *
     * @param name FileName of the file to be read.
     * @return Read result including the data and communication failure reason.
     */
    fun readFile(name: FileName): FileReadResult

    /**
     * Reads a whole file.
     *
     * @param id File id of the file to be read.
     * @return Read result including the data and communication failure reason.
     */
    fun readFile(id: Int): FileReadResult

    /**
     * Reads a part of a file.
     *
     * @param name   FileName of the file to be read.
     * @param start  Zero based start offset.
     * @param length Maximum number of bytes to be read.
     * @return Part read result including the data, start offset, number of bytes read and communication failure reason.
     */
    @Throws(InterruptedException::class)
    fun readPartialFile(name: FileName, start: Int, length: Int): FilePartialReadResult

    /**
     * Reads a part of a file.
     *
     * @param id     File id of the file to be read.
     * @param start  Zero based start offset.
     * @param length Maximum number of bytes to be read.
     * @return Part read result including the data, start offset, number of bytes read and communication failure reason.
     */
    @Throws(InterruptedException::class)
    fun readPartialFile(id: Int, start: Int, length: Int): FilePartialReadResult

    /**
     * The result of a read operation.
     */
    data class FileReadResult (val data: ByteArray, val communicationFailureReason: CommunicationFailureReason?)

    /**
     * The result of a partial read operation.
     */
    data class FilePartialReadResult (
        val data: ByteArray,
        val start: Int,
        val length: Int,
        val communicationFailureReason: CommunicationFailureReason?
    )

    /**
     * Registers an observer to be told when a file read starts and ends. Its callbacks take only a
     * FileName, with no file id, start offset or length, so an observer cannot tell a partial read
     * from a whole one by the callback arguments alone.
     */
    fun registerObserver(observer: Observer)
    /**
     * Removes an observer added with registerObserver. The end callback reports success as a null
     * error, so an observer should treat any non-null reason as a failed read, even when data is
     * passed.
     */
    fun unregisterObserver(observer: Observer)

    /**
     * Callback interface for observing read notifications.
     */
    interface Observer {
        /**
         * Notifies about the start of a read operation.
         * @param name FileName of the file being read.
         */
        fun onFileReadStart(name: FileName)

        /**
         * Notifies about the end of the read operation.
         * @param name FileName of that has been read.
         * @param data Data to be sent with the response.
         * @param error Null, if the read operation was successful.
         *              Otherwise, the communication failure reason of the read operation.
         */
        fun onFileReadEnd(name: FileName, data: ByteArray, error: CommunicationFailureReason?)
    }
}
