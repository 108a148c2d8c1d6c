package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Result of a file read: the file, its data and an error when the read failed.
 */
public final class FileReadResultBridge {

    /*package*/ final FileNameBridge fileName;

    /*package*/ final byte[] data;

    /*package*/ final CommunicationFailureErrorBridge error;

    public FileReadResultBridge(
            FileNameBridge fileName,
            byte[] data,
            CommunicationFailureErrorBridge error) {
        this.fileName = fileName;
        this.data = data;
        this.error = error;
    }

    public FileNameBridge getFileName() {
        return fileName;
    }

    public byte[] getData() {
        return data;
    }

    public CommunicationFailureErrorBridge getError() {
        return error;
    }

    @Override
    public String toString() {
        return "FileReadResultBridge{" +
                "fileName=" + fileName +
                ",data=" + data +
                ",error=" + error +
        "}";
    }

}
