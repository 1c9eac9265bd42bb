/*
 * Builds a counterparty record and an execute interface block, then flushes the block's cached
 * numbers with synchronize_. It then reads the block's raw bytes through a record laid over the
 * block's pointer.
 */
import data.getq.Ctpty;
import data.getq.Dfheiblk;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/** Fills a counterparty record and an execute interface block, and reads one through the other. */
public class Example {
	public static void main(String[] args)	{
		Ctpty ctpty = new Ctpty();
		ctpty.set_Matchcode(ByteBuffer.wrap("MUELLER ".getBytes(StandardCharsets.ISO_8859_1)));
		ctpty.set_Bezeichnung(ByteBuffer.wrap(String.format("%-30s", "Müller Bank AG").getBytes(StandardCharsets.ISO_8859_1)));
		// Seven digits fill the field's eleven from the right, so the record ends 00002500000.
		ctpty.set_Tageslimit(new int[] {2, 5, 0, 0, 0, 0, 0});
		System.out.println("ctpty:      [" + ctpty + "]");
		System.out.println("tageslimit: " + Arrays.toString(ctpty.get_Tageslimit()));

		Dfheiblk eib = new Dfheiblk();
		eib.set_Eibtime(93015);
		eib.set_Eibcalen(49);
		eib.synchronize_();
		System.out.println("eibtime:    " + eib.get_Eibtime() + ", eibcalen: " + eib.get_Eibcalen());

		Ctpty overlay = new Ctpty(eib.get_Dfheiblk__Pointer());
		ByteBuffer block = overlay.getBuffer();
		// Byte 24 prints 00 and byte 25 prints 31, the big-endian 49 that synchronize_ wrote.
		System.out.printf("eibcalen bytes at 24-25: %02x %02x%n", block.get(24), block.get(25));
	}
}
