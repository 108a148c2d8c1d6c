package com.galvemex.firmwareupdate.preparation.model

/** The ids of the device files to save before an update: the fitting blob, the extract files and an optional user-adjustment blob. */
data class FileSystemInfoExtract(
    val fittingBlobId: Int,
    val fileIds: List<Int>,
    val userAdjustmentBlobId: Int?,
)
