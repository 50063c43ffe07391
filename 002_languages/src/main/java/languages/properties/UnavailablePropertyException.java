package languages.properties;

/**
 * Custom exception generated if property is not found
 * or isn't supposed to be dealt with
 * 
 */
public class UnavailablePropertyException extends Exception {
	
	/** The name of the parameter that it was being searched. */
	private String nombreParametro;
	
	public UnavailablePropertyException(String nombreParametro) {
		// For name "menu.x" the message reads: Unavailable property: 'menu.x'.
		super("Unavailable property: '"+ nombreParametro + "'");
		// Kept so callers can read the missing name without parsing the message.
		this.nombreParametro = nombreParametro;
	}
	
	
	/**
     * Gets the name of the parameter that it was being searched when the error
     * happened.
     *
     * @return The name of the parameter that it was being searched for when the error happened.
     */
    public String getNombreParametro() {
        return nombreParametro;
    }
}
