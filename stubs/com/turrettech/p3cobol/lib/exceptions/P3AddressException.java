/* Stand-in for the COBOL runtime library that the generated classes import, with only the members that they call. */
package com.turrettech.p3cobol.lib.exceptions;

/** Thrown when an item is used before it has storage. */
public class P3AddressException extends RuntimeException {
	public P3AddressException(String name)	{
		super("No address for item " + name);
	}
}
