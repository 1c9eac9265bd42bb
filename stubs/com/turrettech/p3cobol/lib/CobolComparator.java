/* Stand-in for the COBOL runtime library that the generated classes import, with only the members that they call. */
package com.turrettech.p3cobol.lib;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class CobolComparator {
	/** One byte per character, so a record's text is as long as its bytes. */
	public Charset getCharset()	{
		return StandardCharsets.ISO_8859_1;
	}
}
