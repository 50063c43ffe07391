/*
 * Parses a membrane system from an XML file, prints it after each of five single steps, then
 * resets it and times a fifty-step run.
 */
import edu.caltanex.core.enps.ENPSMembraneSystem;
import edu.caltanex.core.enps.ENPSXMLParser;

public class Test1 {

	public static void main(String[] args) {
		
		ENPSXMLParser parser = new ENPSXMLParser("avoid.xml");
		
		ENPSMembraneSystem psys = parser.getMembraneSystem();
			
		System.out.println(psys);
		
		for (int i=0;i<5;i++){
			psys.simulate(1);
			
			System.out.println(psys);
		}
		psys.reset();
		
		// Dividing nanoseconds by a million gives milliseconds; the later subtraction leaves only
		// the run's duration.
		double currentTime = ((double)System.nanoTime()) / (1000*1000);
		psys.simulate(50);
		currentTime = (((double)System.nanoTime()) / (1000*1000)) - currentTime;
		System.out.println(psys);
		System.out.println("Total time elapsed: "+ currentTime + " milliseconds");

	}

}
