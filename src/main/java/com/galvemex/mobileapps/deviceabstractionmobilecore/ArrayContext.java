package com.galvemex.mobileapps.deviceabstractionmobilecore;

/**
 * Selects count elements of an array object, starting at offset; a null context reads the whole object.
 */
public final class ArrayContext {

    /*package*/ final int offset;

    /*package*/ final short count;

    public ArrayContext(
            int offset,
            short count) {
        this.offset = offset;
        this.count = count;
    }

    public int getOffset() {
        return offset;
    }

    public short getCount() {
        return count;
    }

    @Override
    public String toString() {
        return "ArrayContext{" +
                "offset=" + offset +
                ",count=" + count +
        "}";
    }

}
