/*
 * An unchecked exception whose four constructors pass an optional message and cause straight to
 * RuntimeException, so callers need not declare it.
 */
package edu.caltanex.core;

public class MembraneParseException extends RuntimeException {

	private static final long serialVersionUID = 4334326014015695519L;

	public MembraneParseException(){
		super();
	}
	
	public MembraneParseException(String message, Throwable cause){
		super(message,cause);
	}
	
	public MembraneParseException(String message){
		super(message);
	}
	
	public MembraneParseException(Throwable cause){
		super(cause);
	}
	
	
}
