/*
 * Stand-in for the host program that loads plug-ins and calls their static entryPoint; the host
 * itself is not here.
 */
package host;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Arrays;

import org.bratebex.plinguacore.simulator.Simulator;
import org.bratebex.plinguacore.util.psystem.Configuration;
import org.bratebex.plinguacore.util.psystem.Psystem;
import org.bratebex.plinguacore.util.psystem.membrane.Membrane;
import org.bratebex.plinguacore.util.psystem.membrane.MembraneStructure;
import org.bratebex.plinguacore.util.psystem.membrane.MultiSet;
import org.bratebex.plinguacore.util.psystem.rule.Rule;
import org.bratebex.plinguacore.util.psystem.rule.RulesSet;

/**
 * Usage: PluginHost &lt;plug-in class&gt; [arguments]. Calls entryPoint(String[]) with the
 * arguments, or entryPoint(String[], ISimulator, IDrariDorConfig) with them, a simulator of an
 * example P system and no configuration.
 */
public class PluginHost {

	public static void main(String[] args) throws Throwable {
		String[] pluginArgs = Arrays.copyOfRange(args, 1, args.length);
		for (Method method : Class.forName(args[0]).getMethods()) {
			if (!method.getName().equals("entryPoint"))
				continue;
			try {
				if (method.getParameterCount() == 1)
					method.invoke(null, (Object) pluginArgs);
				else
					method.invoke(null, pluginArgs, new Simulator(examplePsystem()), null);
			} catch (InvocationTargetException e) {
				throw e.getCause();
			}
			return;
		}
	}

	/**
	 * A skin holding membranes m (charges + and -) and n (charge 0); it halts after two steps.
	 */
	public static Psystem examplePsystem() {
		MembraneStructure structure = new MembraneStructure(Arrays.asList(
				new Membrane("skin", 0, new MultiSet("a", "a", "b")),
				new Membrane("m", 1, new MultiSet("a", "b")),
				new Membrane("m", -1, new MultiSet("a")),
				new Membrane("n", 0, new MultiSet("c", "c"))));
		RulesSet rules = new RulesSet();
		rules.add(new Rule("skin", new MultiSet("a", "b"), new MultiSet("c")));
		rules.add(new Rule("skin", new MultiSet("c"), new MultiSet("d")));
		rules.add(new Rule("m", new MultiSet("a"), new MultiSet("b", "b")));
		rules.add(new Rule("m", new MultiSet("b"), new MultiSet("c")));
		rules.add(new Rule("n", new MultiSet("c", "c"), new MultiSet("d")));
		return new Psystem(new Configuration(structure), rules);
	}
}
