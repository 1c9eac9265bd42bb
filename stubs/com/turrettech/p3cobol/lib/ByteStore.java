/* Stand-in for the COBOL runtime library that the generated classes import, with only the members that they call. */
package com.turrettech.p3cobol.lib;

/** The bytes of a record, over which another record can be laid. */
public interface ByteStore {
}
