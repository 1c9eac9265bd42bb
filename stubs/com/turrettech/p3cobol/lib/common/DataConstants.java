/* Stand-in for the COBOL runtime library that the generated classes import, with only the members that they call. */
package com.turrettech.p3cobol.lib.common;

public class DataConstants {
	/** Group, alphanumeric, unsigned display, packed signed and binary signed items. */
	public enum CobolType { GRP, ANS, NSU, NPS, NBS }
}
