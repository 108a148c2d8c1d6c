package com.galvemex.mobileapps.audiologicalcore;

/**
 * One item per action side: the left ear, the right ear, and both together; an item may be absent
 * (null).
 */
public final class ActionSideCollection<T> {
    private T left;
    private T right;
    private T both;

    public ActionSideCollection() {
    }

    public ActionSideCollection(T left, T right, T both) {
        this.left = left;
        this.right = right;
        this.both = both;
    }

    public T getLeft() {
        return left;
    }

    public T getRight() {
        return right;
    }

    public T getBoth() {
        return both;
    }

    public T getSideItem(ActionSide side) {
        switch (side) {
            case LEFT: return left;
            case RIGHT: return right;
            default: return both;
        }
    }

    public void setSideItem(ActionSide side, T item) {
        switch (side) {
            case LEFT: left = item; break;
            case RIGHT: right = item; break;
            default: both = item;
        }
    }
}
