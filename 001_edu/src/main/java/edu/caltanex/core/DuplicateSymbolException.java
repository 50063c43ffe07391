package edu.caltanex.core;

/**
 * The exception that should be thrown by the memory model when a symbol 
 * that already exists is attempted to be added
 *
 */
public class DuplicateSymbolException extends RuntimeException {
	/**
	 * Unchecked, so memory models can throw it without declaring it. The constructors only forward
	 * to RuntimeException.
	 */
	private static final long serialVersionUID = 6549883677766351821L;

	public DuplicateSymbolException(){
		super();
	}
	
	public DuplicateSymbolException(String message){
		super(message);
	}
	
	public DuplicateSymbolException(Throwable cause){
		super(cause);
	}
	
	public DuplicateSymbolException(String message, Throwable cause){
		super(message,cause);
	}
}
