package edu.caltanex.core;

/**
 * Represents a general membrane system. Each class implementing the membrane 
 * system model should extend this class
 * <p>
 * Parameters:
 * <ul>
 *  <li><b>M</b> is the class that represents the memory model</li>
 *  <li><b>MB</b> is the class that represents the type of the skin membrane</li>
 * </ul>
 * 
 *
 */
public abstract class MembraneSystem<M extends MembraneMemoryModel, MB extends Membrane<M, ?>> {

	protected MB skin;
	protected M inputs, outputs;
	
	/**
	 * Initializes the membrane system. The constructor will be used when parsing
	 * the definition of the membrane system. It can be used by the 
	 * membrane system classes in order to call the initInOut method. 
	 * It is recommended not to add any special code to this method unless 
	 * strictly necessary. 
	 */
	public MembraneSystem(){
		// The skin stays null until setSkinMembrane is called. Until then reset throws
		// NullPointerException.
		skin = null;
		// This abstract call runs inside this constructor, before subclass fields are initialized.
		// Overrides must assign inputs and outputs without relying on subclass state.
		initInOut();
	}
	
	/**
	 * Initializes the membrane system. This constructor is recommended to be 
	 * used when parsing the definition of the membrane system. By it's presence 
	 * the parser is forced to also set the skin membrane just after constructing
	 * this object. It is recommended not to add any special code to this method
	 *  unless strictly necessary (such as special code used to set the input and 
	 *  output ports)
	 */
	public MembraneSystem(MB skinMembrane){
		
		// The skin is assigned before initInOut, so an override may use the skin to set up the
		// ports.
		skin = skinMembrane;
		initInOut();
	}

	/**
	 * Initialize the input and output ports of the membrane system. The update 
	 * method from the memory model class can be used to assign the symbols 
	 * stored in the inputs buffer to the actual memory
	 */
	protected abstract void initInOut();
	
	/**
	 * Starts a simulation of the system until it cannot be further developed. 
	 * It should use the simulate method and provide it with the big enough 
	 * parameter. A maximum number of steps that it was able to run the membrane 
	 * system should be also returned (especially when running synthesis problems)
	 * 
	 * @return the number of steps that were able to be computed by the membrane system
	 */
	public abstract int simulate();
	
	/**
	 * Returns the type of the membrane system represented by this class 
	 * (for example: P system, ENPS, and so on)
	 * @return the type of the membrane system represented by this class
	 */
	public abstract String getType();
	
	/**
	 * Set the skin membrane. When extending this class once knowing 
	 * the type of the skin membrane, the <code>setSkinMembrane(MB skinMembrane)</code> 
	 * or the <code>skin = skinMembrane;</code> statement can be later removed. Actually,
	 * leaving them won't have any impact on the behavior of the membrane system from 
	 * these aspects
	 * 
	 * @param skinMembrane the skin membrane
	 */
	public void setSkinMembrane(MB skinMembrane){
		skin = skinMembrane;
	}
	
	/**
	 * Returns null if the system was built with the no-argument constructor and no skin was set.
	 */
	public MB getSkinMembrane(){
		return skin;
	}
	
	public M getInputs(){
		return inputs;
	}
	
	public M getOutputs(){
		return outputs;
	}
	
	/**
	 * Resets the system and all its membranes to the initial state
	 */
	public void reset(){
		// Only the membrane tree is reset. The inputs and outputs memories are left unchanged.
		skin.reset();
	}
}
