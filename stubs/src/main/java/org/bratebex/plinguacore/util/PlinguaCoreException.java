/*
 * Stand-in for the P-Lingua core simulator library that the host program hands to its plug-ins
 * (no registry serves it): a small working replacement with the members that the project calls.
 */
package org.bratebex.plinguacore.util;

public class PlinguaCoreException extends Exception {
	private static final long serialVersionUID = 1L;

	public PlinguaCoreException(String message) {
		super(message);
	}
}
