/*
 * Checks a 49-byte record made of an 8-byte text field, a 30-byte text field and an 11-digit
 * display number. The tests cover setting fields whole and by offset, digit alignment and
 * truncation, whole-record text and bytes, and records laid over another's storage or over none.
 */
package data.getq;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.turrettech.p3cobol.lib.ByteStore;
import com.turrettech.p3cobol.lib.exceptions.P3AddressException;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.jupiter.api.Test;

class CtptyTest {
	static ByteBuffer latin(String text)	{
		return ByteBuffer.wrap(text.getBytes(StandardCharsets.ISO_8859_1));
	}
	static String text(ByteBuffer buffer)	{
		// Decodes a duplicate so the buffer's position stays where the caller had it.
		return StandardCharsets.ISO_8859_1.decode(buffer.duplicate()).toString();
	}

	@Test
	void textFieldsWholeAndBySlice()	{
		Ctpty ctpty = new Ctpty();
		ctpty.set_Matchcode(latin("MATCH001"));
		ctpty.set_Bezeichnung(latin(String.format("%-30s", "Müller Bank")));
		assertEquals("MATCH001", text(ctpty.get_Matchcode()));
		assertEquals(String.format("%-30s", "Müller Bank"), text(ctpty.get_Bezeichnung()));

		// Writing from offset 3 stops at the field's end: only five of the ten bytes land, and the
		// next field is untouched.
		ctpty.set_Matchcode(3, 10, latin("abcdefghij"));
		assertEquals("MATabcde", text(ctpty.get_Matchcode()));
		assertEquals(String.format("%-30s", "Müller Bank"), text(ctpty.get_Bezeichnung()));
		ctpty.set_Bezeichnung(25, 10, latin("0123456789"));
		assertEquals(String.format("%-25s", "Müller Bank") + "01234", text(ctpty.get_Bezeichnung()));
	}

	@Test
	void tageslimitDecimalTruncationAndRawBytes()	{
		Ctpty ctpty = new Ctpty();
		// Five digits land right-aligned behind six zeros, and the setter returns the stored
		// digits.
		assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5}, ctpty.set_Tageslimit(new int[] {1, 2, 3, 4, 5}));
		assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0, 1, 2, 3, 4, 5}, ctpty.get_Tageslimit());
		assertTrue(ctpty.toString().endsWith("00000012345"));

		// Thirteen digits lose their two high-order ones, 9 and 8.
		ctpty.set_Tageslimit(new int[] {9, 8, 1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1});
		assertArrayEquals(new int[] {1, 2, 3, 4, 5, 6, 7, 8, 9, 0, 1}, ctpty.get_Tageslimit());

		// The Object overload takes raw display bytes rather than digits.
		ctpty.set_Tageslimit((Object)latin("00000099950"));
		assertArrayEquals(new int[] {0, 0, 0, 0, 0, 0, 9, 9, 9, 5, 0}, ctpty.get_Tageslimit());
	}

	@Test
	void wholeRecordAsTextAndBytes()	{
		String record = "MATCH001" + String.format("%-30s", "Bank Zürich") + "00000100000";
		Ctpty ctpty = new Ctpty();
		ctpty.set(record);
		assertEquals(record, ctpty.toString());
		assertEquals(49, ctpty.getBuffer().remaining());

		Ctpty copy = new Ctpty();
		copy.setBytes(ctpty.getBuffer());
		assertEquals(record, copy.toString());

		// Offset 40 leaves nine bytes before the record's end at 49, so only nine x's are written.
		copy.setBytes(40, 20, latin("xxxxxxxxxxxxxxxxxxxx"));
		assertEquals(record.substring(0, 40) + "xxxxxxxxx", copy.toString());
	}

	@Test
	void recordOverAnotherStoreSharesItsBytes()	{
		Ctpty outer = new Ctpty();
		Ctpty whole = new Ctpty(outer);
		whole.set_Matchcode(latin("SHARED01"));
		assertEquals("SHARED01", text(outer.get_Matchcode()));
		outer.set_Tageslimit(new int[] {7});
		assertEquals(7, whole.get_Tageslimit()[10]);

		// A window from offset 8 puts this record's first field over the outer Bezeichnung and
		// leaves the outer Matchcode alone.
		Ctpty inner = new Ctpty(outer, 8, 41);
		inner.set_Matchcode(latin("INNER001"));
		assertEquals("INNER001", text(outer.get_Bezeichnung()).substring(0, 8));
		assertEquals("SHARED01", text(outer.get_Matchcode()));

		// With no store, both a setter and a getter throw P3AddressException, and the message
		// names the field.
		Ctpty unaddressed = new Ctpty((ByteStore)null);
		P3AddressException e = assertThrows(P3AddressException.class, () -> unaddressed.set_Bezeichnung(latin("x")));
		assertTrue(e.getMessage().contains("bezeichnung"));
		assertThrows(P3AddressException.class, unaddressed::get_Tageslimit);
	}
}
