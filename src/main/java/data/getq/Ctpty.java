/*
 * Maps a fixed 49-byte record onto its backing byte store as three fields: matchcode at bytes 0–7,
 * bezeichnung at 8–37 and tageslimit at 38–48. The field accessors read and write straight through
 * the store and keep no cached copies. Each field has a whole-field setter and getter, and the two
 * text fields also have a partial setter that clips the write at the field's end. A
 * NullPointerException from a field's store call is rethrown as P3AddressException naming that
 * field. The literal pool and the comparator's literals come from Getq.
 */
package data.getq;

import com.turrettech.p3cobol.lib.ByteStore;
import com.turrettech.p3cobol.lib.CobolComparator;
import com.turrettech.p3cobol.lib.CobolPointer;
import com.turrettech.p3cobol.lib.RunUnit;
import com.turrettech.p3cobol.lib.annotations.GroupAttributes;
import com.turrettech.p3cobol.lib.common.DataConstants;
import com.turrettech.p3cobol.lib.common.DataUtil;
import com.turrettech.p3cobol.lib.exceptions.P3AddressException;
import com.turrettech.p3cobol.lib.internal.ByteStoreImpl;
import com.turrettech.p3cobol.runtime.P3RuntimeOptions;

import java.nio.ByteBuffer;

import programs.Getq;

@GroupAttributes
public class Ctpty extends ByteStoreImpl  {
	/**
	 * Refers to Getq's literal pool rather than a copy, so getLiteral views and the comparator
	 * read the same bytes Getq does.
	 */
	private static final byte[] LITERALS = Getq.LITERALS;
	/**
	 * Allocates its own 49-byte group store, the full width of the three fields.
	 */
	public Ctpty()	{
		super(49, DataConstants.CobolType.GRP);
	}	
	@Deprecated
	public Ctpty(RunUnit runUnit)	{
		super(49, DataConstants.CobolType.GRP);
	}	
	public Ctpty(ByteStore buffer)	{
		super(buffer);
	}	
	public Ctpty(ByteStore buffer, int offset, int length)	{
		super(buffer, offset, length);
	}	
	public Ctpty(CobolPointer pointer)	{
		super(pointer);
	}	
	public Ctpty(P3RuntimeOptions options)	{
		super(options, 49);
	}	
	public CobolComparator getComparator()	{
		return super.getComparator(LITERALS);
	}	
	/**
	 * Does nothing; this record keeps no cached field values to reset.
	 */
	public void initialize()	{
	}	
	/**
	 * The offset is relative to matchcode and the length is clipped to the bytes left in the
	 * field: offset 5 with length 10 writes min(8-5, 10) = 3 bytes at store offsets 5 to 7.
	 */
	public void set_Matchcode(int offset, int length, ByteBuffer val)	{
		try {
			super.setBytesConstrained(0 + offset, Math.min(8 - offset, length), val);
		} catch (NullPointerException npe)	{
			throw new P3AddressException("matchcode");
		}
	}	
	public void set_Matchcode(ByteBuffer val)	{
		try {
			super.setBytes(0, 8, val, 0);
		} catch (NullPointerException npe)	{
			throw new P3AddressException("matchcode");
		}
	}	
	public ByteBuffer get_Matchcode()	{
		try {
			return super.toBuffer(0, 8);
		} catch (NullPointerException npe)	{
			throw new P3AddressException("matchcode");
		}
	}	
	/**
	 * Same clipping as the matchcode setter, shifted to start at byte 8: offset 25 with length 10
	 * writes min(30-25, 10) = 5 bytes at offsets 33 to 37.
	 */
	public void set_Bezeichnung(int offset, int length, ByteBuffer val)	{
		try {
			super.setBytesConstrained(8 + offset, Math.min(30 - offset, length), val);
		} catch (NullPointerException npe)	{
			throw new P3AddressException("bezeichnung");
		}
	}	
	public void set_Bezeichnung(ByteBuffer val)	{
		try {
			super.setBytes(8, 30, val, 0);
		} catch (NullPointerException npe)	{
			throw new P3AddressException("bezeichnung");
		}
	}	
	public ByteBuffer get_Bezeichnung()	{
		try {
			return super.toBuffer(8, 30);
		} catch (NullPointerException npe)	{
			throw new P3AddressException("bezeichnung");
		}
	}	
	/**
	 * A ByteBuffer is copied raw into the 11 bytes; any other value must be an int[] and goes
	 * through the display-decimal setter.
	 */
	public void set_Tageslimit(Object value)	{
		if (value instanceof ByteBuffer)	{
			ByteBuffer val = (ByteBuffer)value;
			try {
				super.setBytes(38, 11, val, 0);
			} catch (NullPointerException npe)	{
				throw new P3AddressException("tageslimit");
			}
		}	else {
			set_Tageslimit((int[])value);
		}
	}	
	/**
	 * Decodes the 11 bytes at offset 38, passing the same width, 2 and type that the int[] setter
	 * writes with, so the two work on one format.
	 */
	public int [] get_Tageslimit()	{
		try {
			return (super.getDisplayDecimal(38, 11, 2, DataConstants.CobolType.NSU));
		} catch (NullPointerException npe)	{
			throw new P3AddressException("tageslimit");
		}
	}	
	/**
	 * Returns what setDisplay hands back, which callers can use instead of rereading the field.
	 */
	public int [] set_Tageslimit(int [] value)	{
		try {
			return (super.setDisplay(38, 11, 2, value, DataConstants.CobolType.NSU));
		} catch (NullPointerException npe)	{
			throw new P3AddressException("tageslimit");
		}
	}	
	/**
	 * Decodes all 49 bytes with the comparator's charset, so the text is the three fields run
	 * together with no separators.
	 */
	public String toString()	{
				return getComparator().getCharset().decode(getBuffer()).toString();
	}	
	/**
	 * Encodes with the same charset and writes through setBytes, which covers bytes 0 to 48 only.
	 */
	public void set(String val)	{
				setBytes(getComparator().getCharset().encode(val));
	}	
	public ByteBuffer getBuffer()	{
		return super.getBuffer(0, 49);
	}	
	public void setBytes(ByteBuffer val)	{
		try {
			super.setBytes(0, 49, val, 0);
		} catch (NullPointerException npe)	{
			throw new P3AddressException("ctpty");
		}
	}	
	/**
	 * Offset 40 with length 20 is clipped to min(49-40, 20) = 9 bytes, ending at the record's last
	 * byte.
	 */
	public void setBytes(int offset, int length, ByteBuffer val)	{
		try {
			super.setBytesConstrained(0 + offset, Math.min(49 - offset, length), val);
		} catch (NullPointerException npe)	{
			throw new P3AddressException("ctpty");
		}
	}	
	/**
	 * These do nothing here because no field value is cached.
	 */
	public void synchronize_()	{
	}	
	public void void_()	{
	}	
	/**
	 * ByteBuffer.wrap shares LITERALS without copying, so writes to the returned buffer would
	 * change the shared pool.
	 */
	static final ByteBuffer getLiteral( int offset, int length ) {
		return ByteBuffer.wrap(LITERALS, offset, length);
	}
	/**
	 * Decodes the slice as UTF-8, independent of the comparator's charset.
	 */
	static final String getNationalLiteral( int offset, int length ) {
		return DataUtil.utf8Charset.decode(getLiteral(offset, length)).toString();
	}
}
