/*
 * Stand-in for the P-Lingua core simulator library that the host program hands to its plug-ins
 * (no registry serves it): a small working replacement with the members that the project calls.
 */
package org.bratebex.plinguacore.util.psystem;

/**
 * An object of the alphabet; its toString is the object.
 */
public class AlphabetObject {
	private final String object;

	public AlphabetObject(String object) {
		this.object = object;
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof AlphabetObject && ((AlphabetObject) other).object.equals(object);
	}

	@Override
	public int hashCode() {
		return object.hashCode();
	}

	@Override
	public String toString() {
		return object;
	}
}
