// Stand-in for cling's two-byte unsigned integer: a value from 0 to 65535.
package org.fourthline.cling.model.types;

public final class UnsignedIntegerTwoBytes {
    private final Long value;

    public UnsignedIntegerTwoBytes(long value) {
        if (value < 0 || value > 0xFFFFL) {
            throw new NumberFormatException("Value must be between 0 and 65535: " + value);
        }
        this.value = value;
    }

    public Long getValue() {
        return value;
    }
}
