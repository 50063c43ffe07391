package edu.caltanex.core;

import java.util.Vector;

/**
 * Basic class representing a region inside the membrane of a membrane system. 
 * In some systems regions cannot have other regions inside them or their 
 * structure may have additional constraints: for example, the tissue P systems 
 * require their inner structure to be a graph. In contrast to this, there are 
 * membrane systems whose regions are not linear - for example the simplified 
 * enzymatic numerical P systems. For work with these systems the Region class 
 * was created.
 * 
 * Extending this class is not mandatory and it is recommended if the target 
 * membrane system contains multiple regions inside a membrane. In the most basic 
 * form, a region consists of a memory model, a rule list and some special features
 * 
 *
 */
public abstract class Region<M extends MembraneMemoryModel, R extends Rule> {
	
	/**
	 * Neither field is initialized here, and there is no constructor. Subclasses must assign both
	 * before compute can use them.
	 */
	protected M memory;
	protected Vector<R> ruleList;
	
	public abstract void compute();
}
