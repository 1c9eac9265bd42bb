/* Stand-in for the COBOL runtime library that the generated classes import, with only the members that they call. */
package com.turrettech.p3cobol.lib;

/** Only the deprecated record constructors take it. */
public class RunUnit {
}
