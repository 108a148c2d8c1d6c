/*
 * Holds one patient rating in final fields: the constructor stores all eight values as given, the
 * getters return them unchanged, and toString joins them into one line.
 */
package com.galvemex.mobileapps.patientinsights;

import java.util.Date;

public final class PatientRating {
    /**
     * Fields are package-private, so code in this package can read them directly as well as
     * through the getters.
     */
    final Rating rating;
    final Situation situation;
    final ProblemType problem;
    final String comment;
    /**
     * Left and right captures are kept separately, and either may be null because the constructor
     * performs no checks.
     */
    final HIStateCaptureDto hiStateCaptureLeft;
    final HIStateCaptureDto hiStateCaptureRight;
    /**
     * timestamp and utcSecondOffset are stored independently; nothing here combines them or checks
     * that the offset fits the date.
     */
    final Date timestamp;
    final Integer utcSecondOffset;

    public PatientRating(Rating rating, Situation situation, ProblemType problem, String comment, HIStateCaptureDto hiStateCaptureLeft, HIStateCaptureDto hiStateCaptureRight, Date timestamp, Integer utcSecondOffset) {
        this.rating = rating;
        this.situation = situation;
        this.problem = problem;
        this.comment = comment;
        this.hiStateCaptureLeft = hiStateCaptureLeft;
        this.hiStateCaptureRight = hiStateCaptureRight;
        this.timestamp = timestamp;
        this.utcSecondOffset = utcSecondOffset;
    }

    public Rating getRating() {
        return rating;
    }

    public Situation getSituation() { return situation; }

    public ProblemType getProblem() {
        return problem;
    }

    public String getComment() {
        return comment;
    }

    public HIStateCaptureDto getHiStateCaptureLeft() {
        return hiStateCaptureLeft;
    }

    public HIStateCaptureDto getHiStateCaptureRight() {
        return hiStateCaptureRight;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public Integer getUtcSecondOffset() {
        return utcSecondOffset;
    }

    @Override
    public String toString() {
        // Null fields print as "null", and the comment text is inserted without quoting or
        // escaping.
        return "PatientRating{" +
                "rating=" + rating +
                ",situation=" + situation +
                ",problem=" + problem +
                ",comment=" + comment +
                ",hiStateCaptureLeft=" + hiStateCaptureLeft +
                ",hiStateCaptureRight=" + hiStateCaptureRight +
                ",timestamp=" + timestamp +
                ",utcSecondOffset=" + utcSecondOffset +
                "}";
    }
}
