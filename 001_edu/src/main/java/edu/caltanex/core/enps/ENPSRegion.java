/*
 * Computes every rule of the region, in list order.
 */
package edu.caltanex.core.enps;

import edu.caltanex.core.Region;

public class ENPSRegion extends Region<ENPSMemory, ENPSRule> {
	public void compute() {
		for(ENPSRule r: ruleList)
			r.compute();
	}
}
