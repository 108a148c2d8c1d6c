package com.galvemex.mobileapps.audiologicalcore;

/**
 * One item per ear, left and right; an item may be absent (null). Iterates left, then right.
 */
public final class SideCollection<T> implements Iterable<T> {
    private T left;
    private T right;

    public SideCollection() {
    }

    public SideCollection(T left, T right) {
        this.left = left;
        this.right = right;
    }

    public T getSideItem(Side side) {
        return side == Side.LEFT ? left : right;
    }

    public void setSideItem(Side side, T item) {
        if (side == Side.LEFT) left = item; else right = item;
    }

    @Override
    public java.util.Iterator<T> iterator() {
        return java.util.Arrays.asList(left, right).iterator();
    }
}
