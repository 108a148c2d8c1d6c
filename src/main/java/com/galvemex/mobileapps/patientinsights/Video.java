package com.galvemex.mobileapps.patientinsights;

/** Description of a video to instruct the user about the usage of the hearing devices */
public final class Video {

    /**
     * A Thumbnail for the video (may be null). See {@link Thumbnail} for more information
     * about the thumbnail
     */
    final Thumbnail thumbnail;

    /** URI of the video to be displayed to the user */
    final String videoUri;

    /** Default description for this video */
    final String defaultDescription;

    /** Default title for this video */
    final String defaultTitle;

    /** Duration of the video in seconds */
    final long durationSeconds;

    /** Size of the video file */
    final int fileSize;

    /** Height of the frames in the video */
    final int height;

    /** Width of the frames in the video */
    final int width;

    /** Unique identifier of the image/gif to be used as thumbnail for the video */
    final String thumbnailImageId;

    /** Type of instruction which is explained in the video */
    final VideoInstructionType instructionType;

    /**
     * No argument is checked. Only thumbnail may be null; equals and hashCode dereference the
     * other reference fields.
     */
    public Video(
            Thumbnail thumbnail,
            String videoUri,
            String defaultDescription,
            String defaultTitle,
            long durationSeconds,
            int fileSize,
            int height,
            int width,
            String thumbnailImageId,
            VideoInstructionType instructionType) {
        this.thumbnail = thumbnail;
        this.videoUri = videoUri;
        this.defaultDescription = defaultDescription;
        this.defaultTitle = defaultTitle;
        this.durationSeconds = durationSeconds;
        this.fileSize = fileSize;
        this.height = height;
        this.width = width;
        this.thumbnailImageId = thumbnailImageId;
        this.instructionType = instructionType;
    }

    public Thumbnail getThumbnail() {
        return thumbnail;
    }

    public String getVideoUri() {
        return videoUri;
    }

    public String getDefaultDescription() {
        return defaultDescription;
    }

    public String getDefaultTitle() {
        return defaultTitle;
    }

    public long getDurationSeconds() {
        return durationSeconds;
    }

    public int getFileSize() {
        return fileSize;
    }

    public int getHeight() {
        return height;
    }

    public int getWidth() {
        return width;
    }

    public String getThumbnailImageId() {
        return thumbnailImageId;
    }

    public VideoInstructionType getInstructionType() {
        return instructionType;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Video)) {
            return false;
        }
        Video other = (Video) o;
        // thumbnail is the only field compared null-safely, and two null thumbnails count as
        // equal. The enum is compared by identity, which is sufficient for enum constants.
        return
            (this.thumbnail == null ? other.thumbnail == null : this.thumbnail.equals(other.thumbnail)) &&
            this.videoUri.equals(other.videoUri) &&
            this.defaultDescription.equals(other.defaultDescription) &&
            this.defaultTitle.equals(other.defaultTitle) &&
            this.durationSeconds == other.durationSeconds &&
            this.fileSize == other.fileSize &&
            this.height == other.height &&
            this.width == other.width &&
            this.thumbnailImageId.equals(other.thumbnailImageId) &&
            this.instructionType == other.instructionType;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // A null thumbnail contributes 0, consistent with equals treating two nulls as equal.
        result = 31 * result + (thumbnail == null ? 0 : thumbnail.hashCode());
        result = 31 * result + videoUri.hashCode();
        result = 31 * result + defaultDescription.hashCode();
        result = 31 * result + defaultTitle.hashCode();
        // Folds the 64-bit value into an int the same way Long.hashCode does. For example, 2^32 +
        // 5 gives 1 XOR (2^32 + 5), whose low 32 bits are 4.
        result = 31 * result + (int) (durationSeconds ^ (durationSeconds >>> 32));
        result = 31 * result + (int) fileSize;
        result = 31 * result + (int) height;
        result = 31 * result + (int) width;
        result = 31 * result + thumbnailImageId.hashCode();
        // An enum's hashCode is identity-based and can differ between runs, so this result should
        // not be persisted.
        result = 31 * result + instructionType.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "Video{" +
                "thumbnail=" + thumbnail + "," +
                "videoUri=" + videoUri + "," +
                "defaultDescription=" + defaultDescription + "," +
                "defaultTitle=" + defaultTitle + "," +
                "durationSeconds=" + durationSeconds + "," +
                "fileSize=" + fileSize + "," +
                "height=" + height + "," +
                "width=" + width + "," +
                "thumbnailImageId=" + thumbnailImageId + "," +
                "instructionType=" + instructionType +
        "}";
    }
}
