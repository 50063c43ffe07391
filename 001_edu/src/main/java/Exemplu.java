import edu.caltanex.core.enps.ENPSMembraneSystem;
import edu.caltanex.core.enps.ENPSXMLParser;

/**
 * This class is used to parse the file containing the definition of a membrane system
 * and display its content. It demonstrates how to access the components of an ENPS 
 * membrane system
 */
public class Exemplu {

	public static void main(String[] args) {
		
		// The path is absolute, so this example only runs on a machine where that file exists at
		// that location.
		ENPSXMLParser parser = new ENPSXMLParser("C:/Ejemplos_ENPS/exemplu_bak.xml");
			
		ENPSMembraneSystem psys = parser.getMembraneSystem();
			
		System.out.println(psys);
		
		//start the simulation for 100 steps
		psys.simulate(100);
		
		// Shows the state after 100 steps. The reset below restores initial values, so the prints
		// that follow show the starting configuration.
		System.out.println(psys);
		
		//reset the system to the initial values
		psys.reset();
		
		//print the details of the skin membrane
		System.out.println(psys.getSkinMembrane().toString());
		System.out.println(psys.getSkinMembrane().getName());
		System.out.println(psys.getSkinMembrane().getMemory().toString());
		// Requires a variable named "a" in the skin memory.
		System.out.println(psys.getSkinMembrane().getMemory().getVariable("a").toString());
		System.out.println(psys.getSkinMembrane().getMemory().getVariable("a").getValue());
		// Vector.get throws ArrayIndexOutOfBoundsException if the skin has no children. The same
		// holds for empty rule lists and repartition protocols below.
		System.out.println(psys.getSkinMembrane().getChildren().get(0).toString());
		// println prints "null" for a membrane without a parent, as with the skin, instead of
		// throwing.
		System.out.println(psys.getSkinMembrane().getParent());
		System.out.println(psys.getSkinMembrane().getChildren().get(0).getParent().toString());
		System.out.println(psys.getSkinMembrane().getRuleList().get(0).toString());
		System.out.println(psys.getSkinMembrane().getRuleList().get(0).getRepartitionProtocol().toString());
		System.out.println(psys.getSkinMembrane().getRuleList().get(0).getRepartitionProtocol().get(0).getRepartitionVariable().toString());
		System.out.println(psys.getSkinMembrane().getRuleList().get(0).getRepartitionProtocol().get(0).getContribution());
		System.out.println(psys.getSkinMembrane().getRuleList().get(0).getProductionFunction().toString());
		System.out.println(psys.getSkinMembrane().getRuleList().get(0).getEnzyme().toString());
		
		
	}

}
