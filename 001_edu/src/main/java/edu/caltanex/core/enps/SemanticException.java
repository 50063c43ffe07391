package edu.caltanex.core.enps;

/**
 * Thrown when an operation of a production function is given the wrong number of operands.
 */
public class SemanticException extends RuntimeException {
	private static final long serialVersionUID = -2412046871329546052L;
}
