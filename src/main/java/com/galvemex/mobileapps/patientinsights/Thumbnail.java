/*
 * Holds raw image bytes with a string id and a one-byte width; equality and hashing compare the
 * array contents, so two thumbnails built from separate but equal byte arrays match.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.Arrays;

/** Description of the image/gif thumbnail placed in a video */
public final class Thumbnail {

    /** Image/gif for the thumbnail as a raw byte stream. */
    final byte[] imageData;

    /** Unique identifier of the thumbnail */
    final String thumbnailId;

    /** Width of the thumbnail */
    final byte width;

    public Thumbnail(
            byte[] imageData,
            String thumbnailId,
            byte width) {
        // The array reference is stored as given, not copied, so later writes to the caller's
        // array show through getImageData and change equals and hashCode results.
        this.imageData = imageData;
        this.thumbnailId = thumbnailId;
        this.width = width;
    }

    public byte[] getImageData() {
        return imageData;
    }

    public String getThumbnailId() {
        return thumbnailId;
    }

    public byte getWidth() {
        return width;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Thumbnail)) {
            return false;
        }
        Thumbnail other = (Thumbnail) o;
        // thumbnailId must be non-null here and in hashCode, since both call methods on it
        // directly.
        return
            Arrays.equals(this.imageData, other.imageData) &&
            this.thumbnailId.equals(other.thumbnailId) &&
            this.width == other.width;
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + Arrays.hashCode(imageData);
        result = 31 * result + thumbnailId.hashCode();
        // The cast sign-extends, so a width byte of -1 adds -1.
        result = 31 * result + (int) width;
        return result;
    }

    @Override
    public String toString() {
        // Concatenating the byte array prints its type and identity hash, not the bytes.
        return "Thumbnail{" +
                "imageData=" + imageData + "," +
                "thumbnailId=" + thumbnailId + "," +
                "width=" + width +
        "}";
    }
}
