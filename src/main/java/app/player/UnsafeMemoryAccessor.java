/*
 * Memory accessor backed by sun.misc.Unsafe through its base class, using Android's libcore Memory
 * peeks for absolute addresses. Floating-point values are stored as their int or long bit
 * patterns. Byte and boolean writes go through endian-specific helpers in UnsafeMemory.
 */
package app.player;

import libcore.io.Memory;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor extends BaseMemoryAccessor {
    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }

    @Override
    public final byte getByte(long address) {
        // address is an absolute native address, not an offset into an object.
        return Memory.peekByte(address);
    }

    @Override
    public final double getDouble(long offset, Object target) {
        return Double.longBitsToDouble(getLong(offset, target));
    }

    @Override
    public final float getFloat(long offset, Object target) {
        return Float.intBitsToFloat(getInt(offset, target));
    }

    @Override
    public final void copyToArray(long address, byte[] target, long targetIndex, long length) {
        // Index and length are narrowed to int, so values above Integer.MAX_VALUE wrap around.
        Memory.peekByteArray(address, target, (int) targetIndex, (int) length);
    }

    @Override
    public final void putBoolean(Object target, long offset, boolean value) {
        if (UnsafeMemory.isBigEndian) {
            // A boolean is stored as one byte: 1 for true and 0 for false.
            UnsafeMemory.putByteBigEndian(target, offset, value ? (byte) 1 : (byte) 0);
        } else {
            UnsafeMemory.putByteLittleEndian(target, offset, value ? (byte) 1 : (byte) 0);
        }
    }

    @Override
    public final void putByte(Object target, long offset, byte value) {
        if (UnsafeMemory.isBigEndian) {
            UnsafeMemory.putByteBigEndian(target, offset, value);
        } else {
            UnsafeMemory.putByteLittleEndian(target, offset, value);
        }
    }

    @Override
    public final void putDouble(Object target, long offset, double value) {
        putLong(target, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object target, long offset, float value) {
        putInt(Float.floatToIntBits(value), offset, target);
    }

    @Override
    public final boolean getBoolean(long offset, Object target) {
        // Extracts the byte from the aligned int that contains it
        if (UnsafeMemory.isBigEndian) {
            // For example, offset 13 reads the int at 12. Big-endian shifts by (~13 & 3) * 8 = 16
            // bits and little-endian by (13 & 3) * 8 = 8 bits, and any nonzero byte counts as
            // true.
            return (byte) (UnsafeMemory.memoryAccessor.getInt(~3L & offset, target) >>> (int) ((~offset & 3L) << 3) & 0xff) != 0;
        }
        return (byte) (UnsafeMemory.memoryAccessor.getInt(~3L & offset, target) >>> (int) ((offset & 3L) << 3) & 0xff) != 0;
    }
}
