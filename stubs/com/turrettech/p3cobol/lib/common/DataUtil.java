/* Stand-in for the COBOL runtime library that the generated classes import, with only the members that they call. */
package com.turrettech.p3cobol.lib.common;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

public class DataUtil {
	public static final Charset utf8Charset = StandardCharsets.UTF_8;
}
