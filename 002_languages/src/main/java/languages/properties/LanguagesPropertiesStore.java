package languages.properties;

import java.io.FileInputStream;
import java.io.InputStream;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * The Stored Properties class, source of strings to be represented in
 * certain given language for the interface
 * 
 */
public class LanguagesPropertiesStore {
	
	/** The properties' dir */
	private static final String PROPERTIES_DIR_PATH = "prop/";
	
	/** The file where the language properties will be stored */
	private static final String LANGUAGES_FILE = "languages-properties";
	
	/** The one and only instance of LanguagesPropertiesStore. */
	private static LanguagesPropertiesStore instance = null;
	
	/** The stored properties. */
	private static SortedMap<?, ?> properties;
	
	/**
	 * Private Constructor, loads all available language properties 
	 */
	private LanguagesPropertiesStore() {
		try {
			
			InputStream f;
			// The relative path is resolved against the process working directory, not the
			// classpath, so the file must sit under prop/ there.
			f = new FileInputStream(PROPERTIES_DIR_PATH + LANGUAGES_FILE);
				
			Properties propiedadesTemporales = new Properties();
			try {
				propiedadesTemporales.load(f);
			} finally {
				f.close();
			}
			
			// A TreeMap keeps keys sorted, so prefix queries below walk keys in ascending order.
			properties = new TreeMap<>(propiedadesTemporales);
			
		} catch (Exception e) {
			// Any load failure is reported here; construction still completes with no properties,
			// so every lookup raises UnavailablePropertyException.
			System.err.println("The language properties could not be read: " + e);
			properties = new TreeMap<>();
		}
	}

	/**
	 * Gets instance of Stored Languages Properties
	 * 
	 * @return instance of Stored Languages Properties
	 */
	public static LanguagesPropertiesStore getInstance() {
		// Created on first call; later calls return the same instance and never reload the file.
		if (instance == null)
			instance = new LanguagesPropertiesStore();
		
		return instance;
	}
	
	/**
	 * Get the property content given its name
	 * 
	 * @param name property's name
	 * @return property content in desired language
	 * @throws UnavailablePropertyException if property isn't found
	 */
	public String getProperty(String name) throws UnavailablePropertyException {
		String valor = (String)(properties.get(name));
	    // A null lookup means the key is absent; found values are returned with surrounding
	    // whitespace trimmed.
	    if (valor == null)
	    	throw new UnavailablePropertyException(name);
	    else
	    	return valor.trim();
	}
	
	/**
	 * Get all the keys present in the file with given prefix
	 * 
	 * @param name keys' prefix
	 * @return a set of all the keys with given prefix
	 * @throws UnavailablePropertyException if a property is unavailable
	 */
	public Set<String> getPropNamesStartingWith(String name) throws UnavailablePropertyException {
		Set<String> propertyNames = new HashSet<>();
		String k;
		for (Object o : properties.keySet()) {
			k = (String)o;
			// An empty prefix matches every key.
			if (k.startsWith(name)) {
				propertyNames.add(k);
			}
		}

		return propertyNames;
	}
	
	/**
	 * Get all the keys with content present in the file
	 *  
	 * @param name keys' prefix
	 * @return a list of all the keys' content with given prefix
	 * @throws UnavailablePropertyException if a matching property has no value
	 */
	public List<String> getPropValuesForNamesStartingWith(String name) throws UnavailablePropertyException{
		List<String> propertyValues = new LinkedList<>();

		for (Object o : properties.keySet()) {
			String k = (String)o;
			if (k.startsWith(name)) {
				// Values come back trimmed and in sorted key order, e.g. keys b.2 and b.1 yield
				// b.1's value first.
				propertyValues.add(getProperty(k));
			}
		}
			
		return propertyValues;
	}
	
}
