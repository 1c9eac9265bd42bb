/* Stand-in for the COBOL runtime library that the generated classes import, with only the members that they call. */
package com.turrettech.p3cobol.lib.internal;

import com.turrettech.p3cobol.lib.ByteStore;
import com.turrettech.p3cobol.lib.CobolComparator;
import com.turrettech.p3cobol.lib.CobolPointer;
import com.turrettech.p3cobol.lib.common.DataConstants.CobolType;
import com.turrettech.p3cobol.runtime.P3RuntimeOptions;

import java.nio.ByteBuffer;

/**
 * A window onto bytes that other records may share. Offsets count from the window's start. A
 * record made over a null store or pointer has no bytes, and its first access throws
 * NullPointerException.
 */
public class ByteStoreImpl implements ByteStore {
	private final ByteBuffer bytes;

	/** The bytes that a pointer addresses. */
	private static class Address implements CobolPointer {
		private final ByteBuffer bytes;
		private Address(ByteBuffer bytes)	{
			this.bytes = bytes;
		}
	}

	public ByteStoreImpl(int length, CobolType type)	{
		bytes = ByteBuffer.allocate(length);
	}
	public ByteStoreImpl(P3RuntimeOptions options, int length)	{
		bytes = ByteBuffer.allocate(length);
	}
	public ByteStoreImpl(ByteStore buffer)	{
		bytes = buffer == null ? null : ((ByteStoreImpl)buffer).bytes;
	}
	public ByteStoreImpl(ByteStore buffer, int offset, int length)	{
		bytes = buffer == null ? null : ((ByteStoreImpl)buffer).bytes.slice(offset, length);
	}
	public ByteStoreImpl(CobolPointer pointer)	{
		bytes = pointer == null ? null : ((Address)pointer).bytes;
	}
	public CobolComparator getComparator(byte[] literals)	{
		return new CobolComparator();
	}
	/** Copies length bytes of val, from its position plus valOffset; val's position stays. */
	public void setBytes(int offset, int length, ByteBuffer val, int valOffset)	{
		bytes.put(offset, val, val.position() + valOffset, length);
	}
	/** Copies the first length bytes of val, or all of them when it holds fewer. */
	public void setBytesConstrained(int offset, int length, ByteBuffer val)	{
		int count = Math.min(length, val.remaining());
		if (count > 0)	{
			bytes.put(offset, val, val.position(), count);
		}
	}
	/** A copy of the bytes. */
	public ByteBuffer toBuffer(int offset, int length)	{
		return ByteBuffer.allocate(length).put(0, bytes, offset, length);
	}
	/** A buffer over the bytes themselves. */
	public ByteBuffer getBuffer(int offset, int length)	{
		return bytes.slice(offset, length);
	}
	/** An unsigned display number as its digits, most significant first. */
	public int[] getDisplayDecimal(int offset, int length, int scale, CobolType type)	{
		int[] digits = new int[length];
		for (int i = 0; i < length; i++)	{
			digits[i] = bytes.get(offset + i) & 0x0F;
		}
		return digits;
	}
	/** Stores the digits right-aligned: high-order digits beyond length are dropped, zeros fill the left. */
	public int[] setDisplay(int offset, int length, int scale, int[] value, CobolType type)	{
		int[] digits = new int[length];
		for (int i = 1; i <= Math.min(length, value.length); i++)	{
			digits[length - i] = value[value.length - i];
		}
		for (int i = 0; i < length; i++)	{
			bytes.put(offset + i, (byte)('0' + digits[i]));
		}
		return digits;
	}
	/** Packed decimal of digits/2+1 bytes: digit nibbles, then a sign nibble, D or B for negative. */
	public int getPackedDecimalInt(int offset, int digits, CobolType type)	{
		int size = digits / 2 + 1;
		int value = 0;
		for (int nibble = 0; nibble < size * 2 - 1; nibble++)	{
			int b = bytes.get(offset + nibble / 2);
			value = value * 10 + ((nibble % 2 == 0 ? b >> 4 : b) & 0x0F);
		}
		int sign = bytes.get(offset + size - 1) & 0x0F;
		return sign == 0x0D || sign == 0x0B ? -value : value;
	}
	/** Writes packed decimal with sign nibble C for zero and above, D below zero. */
	public void setPackedDecimalNormalized(int offset, int digits, int value, CobolType type)	{
		int size = digits / 2 + 1;
		long rest = Math.abs((long)value);
		bytes.put(offset + size - 1, (byte)(rest % 10 << 4 | (value < 0 ? 0x0D : 0x0C)));
		rest /= 10;
		for (int i = size - 2; i >= 0; i--)	{
			bytes.put(offset + i, (byte)(rest / 10 % 10 << 4 | rest % 10));
			rest /= 100;
		}
	}
	/** Big-endian two's-complement integer of 2 or 4 bytes. */
	public int getBinaryIntUNO(int offset, int length, CobolType type)	{
		return length == 2 ? bytes.getShort(offset) : bytes.getInt(offset);
	}
	/** Writes the value big-endian in length (2 or 4) bytes. */
	public void setBinaryNormalized(int offset, int digits, int value, CobolType type, int length)	{
		if (length == 2)	{
			bytes.putShort(offset, (short)value);
		}	else {
			bytes.putInt(offset, value);
		}
	}
	/** Keeps the low-order digits of the value, and its sign. */
	public int truncate(int digits, int value, CobolType type)	{
		return (int)(value % (long)Math.pow(10, digits));
	}
	public int truncate(int digits, int value, CobolType type, int length)	{
		return truncate(digits, value, type);
	}
	/** A pointer to the bytes; a length of 0 or less addresses none. */
	public CobolPointer pointerTo(int offset, int length, CobolType type)	{
		return new Address(bytes.slice(offset, Math.max(length, 0)));
	}
	public CobolPointer pointerTo(int offset, int length, CobolType type, int digits, int scale)	{
		return pointerTo(offset, length, type);
	}
}
