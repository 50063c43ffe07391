/*
 * Unchecked exception; each constructor only forwards its message, cause, both or neither to
 * RuntimeException, so throwing it needs no throws clause.
 */
package edu.caltanex.core;

public class SymbolNotFoundException extends RuntimeException {
	private static final long serialVersionUID = 7649815213922542284L;

	public SymbolNotFoundException(){
		super();
	}
	
	public SymbolNotFoundException(String message){
		super(message);
	}
	
	public SymbolNotFoundException(Throwable cause){
		super(cause);
	}
	
	public SymbolNotFoundException(String message, Throwable cause){
		super(message,cause);
	}
}
