/* Stand-in for the COBOL runtime library that the generated classes import, with only the members that they call. */
package com.turrettech.p3cobol.lib;

/** The address of some bytes of a store; a record made over it shares them. */
public interface CobolPointer {
}
