package edu.caltanex.core;

/**
 * Class used to represent the memory model of the membrane system. A membrane 
 * system is associated with a memory model class which should extend this class
 * 
 *
 */
public abstract class MembraneMemoryModel {
	
	/**
	 * Update the values of all symbols defined inside this memory model. If a 
	 * system is synchronous at the memory level (that is, all the rules 
	 * producing symbols are evaluated before the values produced being actually 
	 * inserted into the memory or any other place), this method should take care 
	 * of inserting all the values of the symbols computed in the current 
	 * computation step (that is, the values that were produced by any rule at this 
	 * same moment) as new values of those symbols at the end of the current 
	 * computation step. 
	 */
	public abstract void update();
	
	/**
	 * Sets the values of all symbols to their initial values
	 */
	public abstract void reset();
}
