/*
 * Lays out an 85-byte group of contiguous fields over a byte store, offsets 0 to 84, with raw
 * ByteBuffer accessors for the text and flag fields. The eight numeric fields, three packed
 * decimal and five binary, each keep a cached int with two flags: _isValid means the int holds the
 * field's value, and _isCoherent means the bytes already match that int. Getters decode the bytes
 * only when the cache is invalid, and setters change only the int. synchronize_ writes every dirty
 * int back, while void_ marks all eight invalid. Code reading the raw bytes therefore needs
 * synchronize_ first, and code writing them needs void_ after, as toString and set do.
 */
package data.getq;

import com.turrettech.p3cobol.lib.ByteStore;
import com.turrettech.p3cobol.lib.CobolComparator;
import com.turrettech.p3cobol.lib.CobolPointer;
import com.turrettech.p3cobol.lib.RunUnit;
import com.turrettech.p3cobol.lib.annotations.GroupAttributes;
import com.turrettech.p3cobol.lib.common.DataConstants;
import com.turrettech.p3cobol.lib.common.DataUtil;
import com.turrettech.p3cobol.lib.internal.ByteStoreImpl;
import com.turrettech.p3cobol.runtime.P3RuntimeOptions;

import java.nio.ByteBuffer;

import programs.Getq;

@GroupAttributes
public class Dfheiblk extends ByteStoreImpl  {
	private static final byte[] LITERALS = Getq.LITERALS;
	/**
	 * Allocates its own 85-byte store covering offsets 0 through 84.
	 */
	public Dfheiblk()	{
		super(85, DataConstants.CobolType.GRP);
	}	
	@Deprecated
	public Dfheiblk(RunUnit runUnit)	{
		super(85, DataConstants.CobolType.GRP);
	}	
	public Dfheiblk(ByteStore buffer)	{
		super(buffer);
	}	
	public Dfheiblk(ByteStore buffer, int offset, int length)	{
		super(buffer, offset, length);
	}	
	public Dfheiblk(CobolPointer pointer)	{
		super(pointer);
	}	
	public Dfheiblk(P3RuntimeOptions options)	{
		super(options, 85);
	}	
	public CobolComparator getComparator()	{
		return super.getComparator(LITERALS);
	}	
	/**
	 * Only flushes pending numeric writes; it sets no field to a starting value and leaves the
	 * caches valid.
	 */
	public void initialize()	{
		synchronize_();
	}	
	/**
	 * A ByteBuffer is copied raw into the 4 bytes and drops the cached int; any other value must
	 * be a Number and is narrowed to int.
	 */
	public void set_Eibtime(Object value)	{
		if (value instanceof ByteBuffer)	{
			ByteBuffer val = (ByteBuffer)value;
			super.setBytes(0, 4, val, 0);
			// Clearing the valid flag makes the next get_Eibtime decode the new bytes instead of
			// returning the old int; a pending unsynchronized int is dropped rather than written
			// over these bytes later.
			_eibtime__isValid = false;
		}	else {
			set_Eibtime(((Number)value).intValue());
		}
	}	
	/**
	 * Cached value of the packed field at bytes 0–3; meaningful only while _eibtime__isValid is
	 * true.
	 */
	public int _eibtime;
	public boolean _eibtime__isValid;
	/**
	 * True when bytes 0–3 already hold _eibtime; set_Eibtime clears it until synchronize_Eibtime
	 * writes the int out.
	 */
	public boolean _eibtime__isCoherent;
	public int get_Eibtime()	{
		if (!_eibtime__isValid)	{
			// Runs only on a cache miss, so an int set but not yet synchronized is returned as is
			// rather than replaced by the older bytes.
			_eibtime = super.getPackedDecimalInt(0, 7, DataConstants.CobolType.NPS);
			_eibtime__isValid = true;
			_eibtime__isCoherent = true;
		}
		return _eibtime;
	}	
	public int set_Eibtime(int value)	{
		// Truncates with the same 7 and type the getter decodes with, and returns the truncated
		// value so the caller sees what was actually kept.
		value = super.truncate(7, value, DataConstants.CobolType.NPS);
		_eibtime = value;
		_eibtime__isValid = true;
		// Only the int changes: bytes 0–3 keep the old value until synchronize_Eibtime or
		// synchronize_ runs, so getBuffer and pointers see the previous value meanwhile.
		_eibtime__isCoherent = false;
		return value;
	}	
	public void synchronize_Eibtime()	{
		// Writes only when a valid int differs from the bytes; after one write the flag is set, so
		// repeated calls are no-ops.
		if (_eibtime__isValid && !_eibtime__isCoherent)	{
			_eibtime__isCoherent = true;
			super.setPackedDecimalNormalized(0, 7, _eibtime, DataConstants.CobolType.NPS);
		}
	}	
	/**
	 * Same raw-or-number handling and cache flags as the Eibtime accessors, for the packed field
	 * at bytes 4–7.
	 */
	public void set_Eibdate(Object value)	{
		if (value instanceof ByteBuffer)	{
			ByteBuffer val = (ByteBuffer)value;
			super.setBytes(4, 4, val, 0);
			_eibdate__isValid = false;
		}	else {
			set_Eibdate(((Number)value).intValue());
		}
	}	
	public int _eibdate;
	public boolean _eibdate__isValid;
	public boolean _eibdate__isCoherent;
	public int get_Eibdate()	{
		if (!_eibdate__isValid)	{
			_eibdate = super.getPackedDecimalInt(4, 7, DataConstants.CobolType.NPS);
			_eibdate__isValid = true;
			_eibdate__isCoherent = true;
		}
		return _eibdate;
	}	
	public int set_Eibdate(int value)	{
		value = super.truncate(7, value, DataConstants.CobolType.NPS);
		_eibdate = value;
		_eibdate__isValid = true;
		_eibdate__isCoherent = false;
		return value;
	}	
	public void synchronize_Eibdate()	{
		if (_eibdate__isValid && !_eibdate__isCoherent)	{
			_eibdate__isCoherent = true;
			super.setPackedDecimalNormalized(4, 7, _eibdate, DataConstants.CobolType.NPS);
		}
	}	
	/**
	 * Text fields such as this one have no cache: they copy straight to and from the bytes, here
	 * 8–11.
	 */
	public void set_Eibtrnid(ByteBuffer val)	{
		super.setBytes(8, 4, val, 0);
	}	
	public ByteBuffer get_Eibtrnid()	{
		return super.toBuffer(8, 4);
	}	
	/**
	 * Third packed field, at bytes 12–15, with the same cache rules as Eibtime.
	 */
	public void set_Eibtaskn(Object value)	{
		if (value instanceof ByteBuffer)	{
			ByteBuffer val = (ByteBuffer)value;
			super.setBytes(12, 4, val, 0);
			_eibtaskn__isValid = false;
		}	else {
			set_Eibtaskn(((Number)value).intValue());
		}
	}	
	public int _eibtaskn;
	public boolean _eibtaskn__isValid;
	public boolean _eibtaskn__isCoherent;
	public int get_Eibtaskn()	{
		if (!_eibtaskn__isValid)	{
			_eibtaskn = super.getPackedDecimalInt(12, 7, DataConstants.CobolType.NPS);
			_eibtaskn__isValid = true;
			_eibtaskn__isCoherent = true;
		}
		return _eibtaskn;
	}	
	public int set_Eibtaskn(int value)	{
		value = super.truncate(7, value, DataConstants.CobolType.NPS);
		_eibtaskn = value;
		_eibtaskn__isValid = true;
		_eibtaskn__isCoherent = false;
		return value;
	}	
	public void synchronize_Eibtaskn()	{
		if (_eibtaskn__isValid && !_eibtaskn__isCoherent)	{
			_eibtaskn__isCoherent = true;
			super.setPackedDecimalNormalized(12, 7, _eibtaskn, DataConstants.CobolType.NPS);
		}
	}	
	/**
	 * Raw field at bytes 16–19, between the packed task field and the binary fields.
	 */
	public void set_Eibtrmid(ByteBuffer val)	{
		super.setBytes(16, 4, val, 0);
	}	
	public ByteBuffer get_Eibtrmid()	{
		return super.toBuffer(16, 4);
	}	
	public void set_Dfheigdi(Object value)	{
		if (value instanceof ByteBuffer)	{
			ByteBuffer val = (ByteBuffer)value;
			super.setBytes(20, 2, val, 0);
			_dfheigdi__isValid = false;
		}	else {
			set_Dfheigdi(((Number)value).intValue());
		}
	}	
	public int _dfheigdi;
	public boolean _dfheigdi__isValid;
	public boolean _dfheigdi__isCoherent;
	public int get_Dfheigdi()	{
		if (!_dfheigdi__isValid)	{
			// The binary fields decode through getBinaryIntUNO; this one occupies the 2 bytes at
			// offsets 20–21.
			_dfheigdi = super.getBinaryIntUNO(20, 2, DataConstants.CobolType.NBS);
			_dfheigdi__isValid = true;
			_dfheigdi__isCoherent = true;
		}
		return _dfheigdi;
	}	
	public int set_Dfheigdi(int value)	{
		// Truncates with 4 and a 2-byte width, the same pair synchronize_Dfheigdi passes to
		// setBinaryNormalized.
		value = super.truncate(4, value, DataConstants.CobolType.NBS, 2);
		_dfheigdi = value;
		_dfheigdi__isValid = true;
		_dfheigdi__isCoherent = false;
		return value;
	}	
	public void synchronize_Dfheigdi()	{
		if (_dfheigdi__isValid && !_dfheigdi__isCoherent)	{
			_dfheigdi__isCoherent = true;
			super.setBinaryNormalized(20, 4, _dfheigdi, DataConstants.CobolType.NBS, 2);
		}
	}	
	/**
	 * Binary field at bytes 22–23, cached like Dfheigdi with the same 4 and 2-byte truncation.
	 */
	public void set_Eibcposn(Object value)	{
		if (value instanceof ByteBuffer)	{
			ByteBuffer val = (ByteBuffer)value;
			super.setBytes(22, 2, val, 0);
			_eibcposn__isValid = false;
		}	else {
			set_Eibcposn(((Number)value).intValue());
		}
	}	
	public int _eibcposn;
	public boolean _eibcposn__isValid;
	public boolean _eibcposn__isCoherent;
	public int get_Eibcposn()	{
		if (!_eibcposn__isValid)	{
			_eibcposn = super.getBinaryIntUNO(22, 2, DataConstants.CobolType.NBS);
			_eibcposn__isValid = true;
			_eibcposn__isCoherent = true;
		}
		return _eibcposn;
	}	
	public int set_Eibcposn(int value)	{
		value = super.truncate(4, value, DataConstants.CobolType.NBS, 2);
		_eibcposn = value;
		_eibcposn__isValid = true;
		_eibcposn__isCoherent = false;
		return value;
	}	
	public void synchronize_Eibcposn()	{
		if (_eibcposn__isValid && !_eibcposn__isCoherent)	{
			_eibcposn__isCoherent = true;
			super.setBinaryNormalized(22, 4, _eibcposn, DataConstants.CobolType.NBS, 2);
		}
	}	
	/**
	 * Binary field at bytes 24–25, the only numeric field here that also hands out pointers.
	 */
	public void set_Eibcalen(Object value)	{
		if (value instanceof ByteBuffer)	{
			ByteBuffer val = (ByteBuffer)value;
			super.setBytes(24, 2, val, 0);
			_eibcalen__isValid = false;
		}	else {
			set_Eibcalen(((Number)value).intValue());
		}
	}	
	public int _eibcalen;
	public boolean _eibcalen__isValid;
	public boolean _eibcalen__isCoherent;
	public int get_Eibcalen()	{
		if (!_eibcalen__isValid)	{
			_eibcalen = super.getBinaryIntUNO(24, 2, DataConstants.CobolType.NBS);
			_eibcalen__isValid = true;
			_eibcalen__isCoherent = true;
		}
		return _eibcalen;
	}	
	public int set_Eibcalen(int value)	{
		value = super.truncate(4, value, DataConstants.CobolType.NBS, 2);
		_eibcalen = value;
		_eibcalen__isValid = true;
		_eibcalen__isCoherent = false;
		return value;
	}	
	public void synchronize_Eibcalen()	{
		if (_eibcalen__isValid && !_eibcalen__isCoherent)	{
			_eibcalen__isCoherent = true;
			super.setBinaryNormalized(24, 4, _eibcalen, DataConstants.CobolType.NBS, 2);
		}
	}	
		/**
		 * Typed pointer over the 2-byte field; nothing in this class clears _eibcalen__isValid
		 * when bytes change through it, so a get after such a write returns the cached int until
		 * void_ runs, and set_Eibcalen values reach it only after synchronize_.
		 */
		public CobolPointer get_Eibcalen__Pointer()	{
			return super.pointerTo(24, 2, DataConstants.CobolType.NBS, 4, 0);
		}
		/**
		 * GRP-typed view of part of the field, offset relative to byte 24 and clipped at its end:
		 * offset 1 with length 5 gives min(2-1, 5) = 1 byte at offset 25.
		 */
		public CobolPointer get_Eibcalen__Pointer(int offset, int length)	{
			return super.pointerTo(24+offset, Math.min(2-offset, length), DataConstants.CobolType.GRP);
		}
	public void set_Eibaid(ByteBuffer val)	{
		super.setBytes(26, 1, val, 0);
	}	
	public ByteBuffer get_Eibaid()	{
		return super.toBuffer(26, 1);
	}	
	public CobolPointer get_Eibaid__Pointer()	{
		return super.pointerTo(26, 1, DataConstants.CobolType.ANS);
	}	
	/**
	 * With this 1-byte field, offset 0 gives at most 1 byte, and offset 1 gives a length of min(0,
	 * length) = 0.
	 */
	public CobolPointer get_Eibaid__Pointer(int offset, int length)	{
		return super.pointerTo(26+offset, Math.min(1-offset, length), DataConstants.CobolType.GRP);
	}	
	public void set_Eibfn(ByteBuffer val)	{
		super.setBytes(27, 2, val, 0);
	}	
	public ByteBuffer get_Eibfn()	{
		return super.toBuffer(27, 2);
	}	
	/**
	 * The raw fields run on without gaps: 29–34 here, then 35–42, 43–50, 51–58, one-byte flags at
	 * 59–69, 70–73, 74 and 75, before the binary fields at 76–83.
	 */
	public void set_Eibrcode(ByteBuffer val)	{
		super.setBytes(29, 6, val, 0);
	}	
	public ByteBuffer get_Eibrcode()	{
		return super.toBuffer(29, 6);
	}	
	public void set_Eibds(ByteBuffer val)	{
		super.setBytes(35, 8, val, 0);
	}	
	public ByteBuffer get_Eibds()	{
		return super.toBuffer(35, 8);
	}	
	public void set_Eibreqid(ByteBuffer val)	{
		super.setBytes(43, 8, val, 0);
	}	
	public ByteBuffer get_Eibreqid()	{
		return super.toBuffer(43, 8);
	}	
	public void set_Eibrsrce(ByteBuffer val)	{
		super.setBytes(51, 8, val, 0);
	}	
	public ByteBuffer get_Eibrsrce()	{
		return super.toBuffer(51, 8);
	}	
	public void set_Eibsync(ByteBuffer val)	{
		super.setBytes(59, 1, val, 0);
	}	
	public ByteBuffer get_Eibsync()	{
		return super.toBuffer(59, 1);
	}	
	public void set_Eibfree(ByteBuffer val)	{
		super.setBytes(60, 1, val, 0);
	}	
	public ByteBuffer get_Eibfree()	{
		return super.toBuffer(60, 1);
	}	
	public void set_Eibrecv(ByteBuffer val)	{
		super.setBytes(61, 1, val, 0);
	}	
	public ByteBuffer get_Eibrecv()	{
		return super.toBuffer(61, 1);
	}	
	public void set_Eibfil(ByteBuffer val)	{
		super.setBytes(62, 1, val, 0);
	}	
	public ByteBuffer get_Eibfil()	{
		return super.toBuffer(62, 1);
	}	
	public void set_Eibatt(ByteBuffer val)	{
		super.setBytes(63, 1, val, 0);
	}	
	public ByteBuffer get_Eibatt()	{
		return super.toBuffer(63, 1);
	}	
	public void set_Eibeoc(ByteBuffer val)	{
		super.setBytes(64, 1, val, 0);
	}	
	public ByteBuffer get_Eibeoc()	{
		return super.toBuffer(64, 1);
	}	
	public void set_Eibfmh(ByteBuffer val)	{
		super.setBytes(65, 1, val, 0);
	}	
	public ByteBuffer get_Eibfmh()	{
		return super.toBuffer(65, 1);
	}	
	public void set_Eibcompl(ByteBuffer val)	{
		super.setBytes(66, 1, val, 0);
	}	
	public ByteBuffer get_Eibcompl()	{
		return super.toBuffer(66, 1);
	}	
	public void set_Eibsig(ByteBuffer val)	{
		super.setBytes(67, 1, val, 0);
	}	
	public ByteBuffer get_Eibsig()	{
		return super.toBuffer(67, 1);
	}	
	public void set_Eibconf(ByteBuffer val)	{
		super.setBytes(68, 1, val, 0);
	}	
	public ByteBuffer get_Eibconf()	{
		return super.toBuffer(68, 1);
	}	
	public void set_Eiberr(ByteBuffer val)	{
		super.setBytes(69, 1, val, 0);
	}	
	public ByteBuffer get_Eiberr()	{
		return super.toBuffer(69, 1);
	}	
	public void set_Eiberrcd(ByteBuffer val)	{
		super.setBytes(70, 4, val, 0);
	}	
	public ByteBuffer get_Eiberrcd()	{
		return super.toBuffer(70, 4);
	}	
	public void set_Eibsynrb(ByteBuffer val)	{
		super.setBytes(74, 1, val, 0);
	}	
	public ByteBuffer get_Eibsynrb()	{
		return super.toBuffer(74, 1);
	}	
	public void set_Eibnodat(ByteBuffer val)	{
		super.setBytes(75, 1, val, 0);
	}	
	public ByteBuffer get_Eibnodat()	{
		return super.toBuffer(75, 1);
	}	
	public void set_Eibresp(Object value)	{
		if (value instanceof ByteBuffer)	{
			ByteBuffer val = (ByteBuffer)value;
			super.setBytes(76, 4, val, 0);
			_eibresp__isValid = false;
		}	else {
			set_Eibresp(((Number)value).intValue());
		}
	}	
	public int _eibresp;
	public boolean _eibresp__isValid;
	public boolean _eibresp__isCoherent;
	public int get_Eibresp()	{
		if (!_eibresp__isValid)	{
			_eibresp = super.getBinaryIntUNO(76, 4, DataConstants.CobolType.NBS);
			_eibresp__isValid = true;
			_eibresp__isCoherent = true;
		}
		return _eibresp;
	}	
	public int set_Eibresp(int value)	{
		// Binary field at bytes 76–79, cached like the others but truncated with 8 and a 4-byte
		// width, the pair its synchronize method writes with.
		value = super.truncate(8, value, DataConstants.CobolType.NBS, 4);
		_eibresp = value;
		_eibresp__isValid = true;
		_eibresp__isCoherent = false;
		return value;
	}	
	public void synchronize_Eibresp()	{
		if (_eibresp__isValid && !_eibresp__isCoherent)	{
			_eibresp__isCoherent = true;
			super.setBinaryNormalized(76, 8, _eibresp, DataConstants.CobolType.NBS, 4);
		}
	}	
	/**
	 * Binary field at bytes 80–83, with the same 8 and 4-byte handling as Eibresp.
	 */
	public void set_Eibresp2(Object value)	{
		if (value instanceof ByteBuffer)	{
			ByteBuffer val = (ByteBuffer)value;
			super.setBytes(80, 4, val, 0);
			_eibresp2__isValid = false;
		}	else {
			set_Eibresp2(((Number)value).intValue());
		}
	}	
	public int _eibresp2;
	public boolean _eibresp2__isValid;
	public boolean _eibresp2__isCoherent;
	public int get_Eibresp2()	{
		if (!_eibresp2__isValid)	{
			_eibresp2 = super.getBinaryIntUNO(80, 4, DataConstants.CobolType.NBS);
			_eibresp2__isValid = true;
			_eibresp2__isCoherent = true;
		}
		return _eibresp2;
	}	
	public int set_Eibresp2(int value)	{
		value = super.truncate(8, value, DataConstants.CobolType.NBS, 4);
		_eibresp2 = value;
		_eibresp2__isValid = true;
		_eibresp2__isCoherent = false;
		return value;
	}	
	public void synchronize_Eibresp2()	{
		if (_eibresp2__isValid && !_eibresp2__isCoherent)	{
			_eibresp2__isCoherent = true;
			super.setBinaryNormalized(80, 8, _eibresp2, DataConstants.CobolType.NBS, 4);
		}
	}	
	/**
	 * Last byte of the group, at offset 84.
	 */
	public void set_Eibrldbk(ByteBuffer val)	{
		super.setBytes(84, 1, val, 0);
	}	
	public ByteBuffer get_Eibrldbk()	{
		return super.toBuffer(84, 1);
	}	
	/**
	 * Flushes pending numeric writes first so the decoded text shows values set through the int
	 * setters.
	 */
	public String toString()	{
				synchronize_();
		return getComparator().getCharset().decode(getBuffer()).toString();
	}	
	public void set(String val)	{
				// void_ afterwards is what makes the getters see the new text; without it they
				// would return ints cached before the write.
				synchronize_();
		setBytes(getComparator().getCharset().encode(val));
		void_();
	}	
	/**
	 * Returns the bytes as stored without calling synchronize_, so values from the int setters
	 * appear only once they have been flushed.
	 */
	public ByteBuffer getBuffer()	{
		return super.getBuffer(0, 85);
	}	
	/**
	 * Raw writes leave the eight caches untouched; callers that go on to use the getters need
	 * void_ after this, as set does.
	 */
	public void setBytes(ByteBuffer val)	{
		super.setBytes(0, 85, val, 0);
	}	
	public void setBytes(int offset, int length, ByteBuffer val)	{
		super.setBytesConstrained(0 + offset, Math.min(85 - offset, length), val);
	}	
	/**
	 * Each helper writes only if its field is valid and dirty, so calling this repeatedly or with
	 * nothing set costs no writes.
	 */
	public void synchronize_()	{
		synchronize_Eibtime();
		synchronize_Eibdate();
		synchronize_Eibtaskn();
		synchronize_Dfheigdi();
		synchronize_Eibcposn();
		synchronize_Eibcalen();
		synchronize_Eibresp();
		synchronize_Eibresp2();
	}	
	public void void_()	{
		// Pending ints not yet synchronized are dropped, because synchronize_ skips fields that
		// are not valid.
		_eibtime__isValid = _eibdate__isValid = _eibtaskn__isValid = _dfheigdi__isValid = false;
		_eibcposn__isValid = _eibcalen__isValid = _eibresp__isValid = _eibresp2__isValid = false;
	}	
	/**
	 * Pointer over all 85 bytes; like getBuffer it sees only what has been synchronized.
	 */
	public CobolPointer get_Dfheiblk__Pointer()	{
		return(super.pointerTo(0, 85, DataConstants.CobolType.GRP));
	}	
	/**
	 * Shares Getq's literal array without copying, so writes to the buffer reach the shared pool.
	 */
	static final ByteBuffer getLiteral( int offset, int length ) {
		return ByteBuffer.wrap(LITERALS, offset, length);
	}
	/**
	 * Decodes as UTF-8, independent of the comparator's charset.
	 */
	static final String getNationalLiteral( int offset, int length ) {
		return DataUtil.utf8Charset.decode(getLiteral(offset, length)).toString();
	}
}
