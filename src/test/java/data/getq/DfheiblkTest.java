/*
 * Checks a block of packed, binary and text fields. The number setters keep a cached value,
 * truncated to the field's digits, until a synchronize call, toString or initialize writes it to
 * the bytes. The tests read raw bytes at fixed offsets, reload them into a fresh block, and lay
 * records over field pointers.
 */
package data.getq;

import static data.getq.CtptyTest.latin;
import static data.getq.CtptyTest.text;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;

import java.nio.ByteBuffer;

import org.junit.jupiter.api.Test;

class DfheiblkTest {
	static byte[] bytes(ByteBuffer buffer, int offset, int length)	{
		byte[] out = new byte[length];
		buffer.duplicate().position(offset).get(out);
		return out;
	}
	static byte[] bytes(int... values)	{
		byte[] out = new byte[values.length];
		for (int i = 0; i < values.length; i++)	{
			out[i] = (byte)values[i];
		}
		return out;
	}

	@Test
	void packedFieldsRoundTripAndTruncate()	{
		Dfheiblk eib = new Dfheiblk();
		assertEquals(1234567, eib.set_Eibtime(1234567));
		assertEquals(-1234, eib.set_Eibdate(-1234));
		// Seven digits keep 2345678 of 12345678.
		assertEquals(2345678, eib.set_Eibtaskn(12345678));
		eib.synchronize_Eibtime();
		eib.synchronize_Eibdate();
		eib.synchronize_Eibtaskn();
		// Packed decimal: 1234567 fills four bytes with digit nibbles and ends in sign nibble C.
		assertArrayEquals(bytes(0x12, 0x34, 0x56, 0x7C), bytes(eib.getBuffer(), 0, 4));
		// Negative values take sign nibble D, so -1234 becomes 00 01 23 4D.
		assertArrayEquals(bytes(0x00, 0x01, 0x23, 0x4D), bytes(eib.getBuffer(), 4, 4));
		assertArrayEquals(bytes(0x23, 0x45, 0x67, 0x8C), bytes(eib.getBuffer(), 12, 4));

		Dfheiblk fresh = new Dfheiblk();
		fresh.setBytes(eib.getBuffer());
		assertEquals(1234567, fresh.get_Eibtime());
		assertEquals(-1234, fresh.get_Eibdate());
		assertEquals(2345678, fresh.get_Eibtaskn());

		fresh.set_Eibtime(5);
		// The raw packed bytes 00 00 01 2C replace the cached 5 and read back as 12.
		fresh.set_Eibtime((Object)ByteBuffer.wrap(bytes(0x00, 0x00, 0x01, 0x2C)));
		assertEquals(12, fresh.get_Eibtime());
		fresh.synchronize_();
		assertArrayEquals(bytes(0x00, 0x00, 0x01, 0x2C), bytes(fresh.getBuffer(), 0, 4));
	}

	@Test
	void binaryFieldsRoundTripAndTruncate()	{
		Dfheiblk eib = new Dfheiblk();
		assertEquals(3456, eib.set_Dfheigdi(123456));
		assertEquals(-2, eib.set_Eibcposn(-2));
		assertEquals(258, eib.set_Eibcalen(258));
		assertEquals(23456789, eib.set_Eibresp(123456789));
		// Truncation keeps the sign: -103456789 becomes -3456789.
		assertEquals(-3456789, eib.set_Eibresp2(-103456789));
		eib.synchronize_Dfheigdi();
		eib.synchronize_Eibcposn();
		eib.synchronize_Eibcalen();
		eib.synchronize_Eibresp();
		eib.synchronize_Eibresp2();
		// Bytes 20-25 hold three two-byte big-endian fields: 3456 (four digits kept of 123456) as
		// 0D 80, -2 as FF FE, and 258 as 01 02.
		assertArrayEquals(bytes(0x0D, 0x80, 0xFF, 0xFE, 0x01, 0x02), bytes(eib.getBuffer(), 20, 6));
		assertArrayEquals(bytes(0x01, 0x65, 0xEC, 0x15), bytes(eib.getBuffer(), 76, 4));

		Dfheiblk fresh = new Dfheiblk();
		fresh.setBytes(eib.getBuffer());
		assertEquals(3456, fresh.get_Dfheigdi());
		assertEquals(-2, fresh.get_Eibcposn());
		assertEquals(258, fresh.get_Eibcalen());
		assertEquals(23456789, fresh.get_Eibresp());
		assertEquals(-3456789, fresh.get_Eibresp2());
	}

	@Test
	void characterField()	{
		Dfheiblk eib = new Dfheiblk();
		eib.set_Eibtrnid(latin("GETQ"));
		assertEquals("GETQ", text(eib.get_Eibtrnid()));
		assertEquals("GETQ", text(eib.getBuffer()).substring(8, 12));
	}

	@Test
	void recordsOverPointersShareTheBlock()	{
		Dfheiblk eib = new Dfheiblk();
		eib.set_Eibtrnid(latin("GETQ"));
		Ctpty block = new Ctpty(eib.get_Dfheiblk__Pointer());
		// The record's Bezeichnung starts at offset 8, the same byte as Eibtrnid, so it reads
		// GETQ.
		assertEquals("GETQ", text(block.get_Bezeichnung()).substring(0, 4));

		new Ctpty(eib.get_Eibcalen__Pointer()).setBytes(0, 2, ByteBuffer.wrap(bytes(0x01, 0x03)));
		assertEquals(259, eib.get_Eibcalen());
		new Ctpty(eib.get_Eibaid__Pointer()).setBytes(0, 1, latin("A"));
		assertEquals("A", text(eib.get_Eibaid()));
		// A pointer from the field's second byte makes offset 0 of this record byte 25 of the
		// block.
		new Ctpty(eib.get_Eibcalen__Pointer(1, 5)).setBytes(0, 1, ByteBuffer.wrap(bytes(0x07)));
		assertEquals(0x07, eib.getBuffer().get(25));
	}

	@Test
	void wholeBlockCallsFlushAndVoidTheCachedNumbers()	{
		Dfheiblk eib = new Dfheiblk();
		eib.set_Eibtime(1234567);
		eib.set_Eibresp(-1);
		String flushed = eib.toString();
		// toString flushed the cached numbers, so the text shows their bytes: packed 1234567, and
		// -1 as FF FF FF FF.
		assertEquals("\u0012\u0034\u0056\u007C", flushed.substring(0, 4));
		assertEquals("\u00FF\u00FF\u00FF\u00FF", flushed.substring(76, 80));

		eib.set_Eibcalen(258);
		eib.initialize();
		assertArrayEquals(bytes(0x01, 0x02), bytes(eib.getBuffer(), 24, 2));

		Dfheiblk other = new Dfheiblk();
		other.set_Eibtime(7654321);
		other.set_Eibcalen(49);
		eib.set(other.toString());
		assertEquals(7654321, eib.get_Eibtime());
		assertEquals(49, eib.get_Eibcalen());
		// The earlier cached -1 is gone: after set, Eibresp reads 0 from the other block's text.
		assertEquals(0, eib.get_Eibresp());
	}
}
