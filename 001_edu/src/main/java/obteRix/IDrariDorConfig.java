/*
 * Declares what a configuration object supplies: several directory paths as strings, a general
 * data object, a single input file, and two named parameter maps.
 */
package obteRix;

import java.io.File;
import java.util.Map;

/**
 * Interface for project configuration files which are required by the command line 
 * toolset.
 *
 */
public interface IDrariDorConfig {
	
	//----------------------------
	//          Information
	//----------------------------
	
	public String getPropertiesPath();
	
	public String getUserfilesPath();

	public String getConfigPath();
	
	public String getDataPath();
	
	public String getDatabasePath();
	
	public String getBinPath();
	
	public IGeneralData getGeneralData();
	
	
	//----------------------------
	//          Parameters
	//----------------------------
	
	public File getPLinguaFile();
	
	/**
	 * Numeric and text parameters live in separate maps, each keyed by name and replaced as a
	 * whole through its own setter.
	 */
	public Map<String, Number> getParameters();
	
	public void setParameters(Map<String, Number> param);

	public Map<String, String> getTextParameters();

	public void setTextParameters(Map<String, String> param);
}
