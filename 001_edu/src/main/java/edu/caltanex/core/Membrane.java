package edu.caltanex.core;

import java.util.Vector;

/**
 * The framework's representation of a membrane. 
 * <p>
 * Parameters:
 * <ul>
 *  <li><b>M</b> is the class that embodies the memory (the variables and the 
 *  corresponding values) of the membrane system. Usually membrane systems have 
 *  a single memory, but other structures are possible. It should extend the 
 *  <code>MembraneMemoryModel</code> class defined in the framework.</li>
 *  <li><b>R</b> is the class of the rules of the membrane system. It should 
 *  extend the <code>Rule</code> class defined in the framework.</li>
 * </ul>
 * 
 *
 */
public abstract class Membrane<M extends MembraneMemoryModel, R extends Rule> {

	protected M memory;
	protected Vector<R> ruleList;
	protected String name;
	protected Vector<Membrane<M, R>> children;
	protected Membrane<M, R> parent;
	
	/**
	 * Initializes the membrane. This constructor is used by the parser to 
	 * create the representation of the membrane. The actual membrane class 
	 * should call this constructor, possibly through the use of <b>super()</b>
	 * as the first statement in its constructor
	 * @param name the name of the membrane
	 * @param parent the parent of the membrane (null for the skin membrane)
	 */
	public Membrane(String name, Membrane<M, R> parent){
		
		this.name = name;
		this.parent = parent;
		this.children = new Vector<>();
		this.ruleList = new Vector<>();		
		// This abstract call runs inside this constructor, before subclass field initializers and
		// constructor bodies. An override must not rely on subclass fields. It must assign memory,
		// because update, reset and toString use it.
		initMemory();		
	}
	
	public void setName(String name){
		if (name == null)
			throw new NullPointerException("The argument to the name should not be null");
		
		this.name = name;
	}
	
	public String getName(){
		return name;
	}

	/**
	 * Initialize the memory.
	 */
	protected abstract void initMemory();
	
	/**
	 * Adds a child membrane
	 * @param membrane the membrane to be added to the list of children
	 */
	public void addChildMembrane(Membrane<M, R> membrane){
		// The child's parent is overwritten with this membrane. It is not removed from an earlier
		// parent's list, and adding the same membrane twice lists it twice.
		membrane.setParent(this);
		children.add(membrane);
	}
	
	public Membrane<M, R> getParent(){
		return parent;
	}
	
	public void setParent(Membrane<M, R> parent){
		this.parent = parent;
	}
	
	public boolean hasParent(){
		if (parent != null)
			return true;
		return false;
	}
	
	/**
	 * Returns the internal vector, not a copy, so changes made by callers alter this membrane's
	 * structure.
	 */
	public Vector<Membrane<M, R>> getChildren(){
		return this.children;
	}
	
	public M getMemory(){
		return memory;
	}
	
	/**
	 * Returns the internal vector, so rules added through it are computed like those added with
	 * addRule.
	 */
	public Vector<R> getRuleList(){
		return this.ruleList;
	}
	
	/**
	 * Adds a rule to the membrane
	 * @param rule the rule to be added
	 */
	public void addRule(R rule){
		ruleList.add(rule);
	}
	
	/**
	 * Tries to apply all the rules of this membrane that can be applied at 
	 * this membrane step and recursively do the same for all the inner 
	 * membranes, their inner membranes and so on.
	 * 
	 * The rules of this membrane are applied first, then those of the 
	 * child membranes.
	 */
	public void compute(){
		// Rules run in insertion order, followed by a depth-first pass over the children.
		for (R r : ruleList){
			r.compute();
		}
		
		for (Membrane<M, R> m : children){
			m.compute();
		}
	}
	
	/**
	 * Update the memory of this membrane system. Recursively, this method is 
	 * applied also in the inner membranes, their inner membranes, and so on.
	 * No particular order is used to apply this operation, but it is ensured 
	 * that all membranes are updated before the moment when the next method 
	 * of this class gets called
	 */
	public void update(){
		// Throws NullPointerException if initMemory left memory unset.
		memory.update();
		
		for (Membrane<M, R> m : children){
			m.update();
		}
	}
	
	/**
	 * Reset the memory of this membrane system. Recursively, this method is 
	 * applied also in the inner membranes, their inner membranes, and so on.
	 * No particular order is used to apply this operation, but it is ensured 
	 * that all membranes are reset before the moment when the next method 
	 * of this class is called
	 */
	public void reset(){
		memory.reset();
		
		for (Membrane<M, R> m : children){
			m.reset();
		}
	}
	
	@Override
	public String toString(){
		// Children's strings are appended in full, so the whole subtree is printed without extra
		// indentation.
		StringBuilder sb = new StringBuilder("Membrane: " + name + "\n");
		sb.append("   Memory: " + memory + "\n");
		sb.append("   Rules: \n");
		for (int i=0; i<ruleList.size(); i++){
			sb.append("      " + ruleList.get(i) + "\n");
		}
		
		sb.append("   Children: " + "\n");
		for (int i=0; i<children.size(); i++){
			sb.append(children.get(i) + "\n");
		}
		return sb.toString();
	}
}
