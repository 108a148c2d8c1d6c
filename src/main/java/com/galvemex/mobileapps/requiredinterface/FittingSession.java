/*
 * Holds one fitting session as an immutable record: its id, state and type, a title and comments,
 * and applied and created dates kept as strings. Every field is final and set only in the
 * constructor. The getters return the values as stored, and toString lists all seven for logging.
 */
package com.galvemex.mobileapps.requiredinterface;

public final class FittingSession {

    /*package*/ final String id;

    /*package*/ final FittingSessionState state;

    /*package*/ final FittingSessionType sessionType;

    /*package*/ final String title;

    /*package*/ final String comments;

    /*package*/ final String appliedDate;

    /*package*/ final String createdDate;

    /**
     * Nothing is checked here, so any field may be null and the dates keep whatever text the
     * caller passes.
     */
    public FittingSession(
            String id,
            FittingSessionState state,
            FittingSessionType sessionType,
            String title,
            String comments,
            String appliedDate,
            String createdDate) {
        this.id = id;
        this.state = state;
        this.sessionType = sessionType;
        this.title = title;
        this.comments = comments;
        this.appliedDate = appliedDate;
        this.createdDate = createdDate;
    }

    public String getId() {
        return id;
    }

    public FittingSessionState getState() {
        return state;
    }

    public FittingSessionType getSessionType() {
        return sessionType;
    }

    public String getTitle() {
        return title;
    }

    public String getComments() {
        return comments;
    }

    public String getAppliedDate() {
        return appliedDate;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    @Override
    public String toString() {
        // Values are joined as they are, so a null field prints as "null" and a comma inside a
        // title or comment is not escaped.
        return "FittingSession{" +
                "id=" + id +
                "," + "state=" + state +
                "," + "sessionType=" + sessionType +
                "," + "title=" + title +
                "," + "comments=" + comments +
                "," + "appliedDate=" + appliedDate +
                "," + "createdDate=" + createdDate +
        "}";
    }

}
