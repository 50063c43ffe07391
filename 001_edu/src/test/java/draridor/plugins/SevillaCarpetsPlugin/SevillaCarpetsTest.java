/*
 * Drives the carpet plugin's Swing windows from a test thread. Every change to a component runs
 * inside SwingUtilities.invokeAndWait. Components are found by searching the window tree for a
 * type and a test, and frames are found among Frame.getFrames() by type. A run must come before a
 * carpet is generated, and each carpet's parameter labels are read back as text.
 */
package draridor.plugins.SevillaCarpetsPlugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import javax.imageio.ImageIO;
import javax.swing.AbstractButton;
import javax.swing.DefaultComboBoxModel;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextArea;
import javax.swing.JViewport;
import javax.swing.SwingUtilities;

import org.bratebex.plinguacore.simulator.Simulator;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import host.PluginHost;

public class SevillaCarpetsTest {

	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/**
	 * Disposing every frame after each test matters because showing() returns the first
	 * displayable frame of a type. A window left open by an earlier test could otherwise be found
	 * instead of the new one.
	 */
	@After
	public void closeWindows() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (Frame frame : Frame.getFrames())
				frame.dispose();
		});
	}

	/**
	 * Depth first: a component is tested before its own children are searched. The result
	 * therefore follows the order in which the containers hold their components.
	 */
	private static <T extends Component> List<T> find(Container container, Class<T> type, Predicate<T> test) {
		List<T> found = new ArrayList<T>();
		for (Component component : container.getComponents()) {
			if (type.isInstance(component) && test.test(type.cast(component)))
				found.add(type.cast(component));
			if (component instanceof Container)
				found.addAll(find((Container) component, type, test));
		}
		return found;
	}

	/**
	 * Takes the first visible combo box whose model lists the item. The model must be a
	 * DefaultComboBoxModel for getIndexOf to be called, and get(0) throws when no box matches.
	 */
	private static JComboBox<?> combo(Container window, String item) {
		return find(window, JComboBox.class,
				c -> c.isVisible() && ((DefaultComboBoxModel<?>) c.getModel()).getIndexOf(item) >= 0).get(0);
	}

	/**
	 * Clicks the first button whose text equals the given text; get(0) throws if there is none.
	 */
	private static void click(Container window, String text) {
		find(window, AbstractButton.class, b -> text.equals(b.getText())).get(0).doClick();
	}

	/**
	 * Every menu of the bar is searched, and every item with the text is clicked, not only the
	 * first.
	 */
	private static void menu(SevillaCarpetsFrame carpet, String text) {
		for (int i = 0; i < carpet.getJMenuBar().getMenuCount(); i++)
			for (Component item : carpet.getJMenuBar().getMenu(i).getMenuComponents())
				if (text.equals(((AbstractButton) item).getText()))
					((AbstractButton) item).doClick();
	}

	/**
	 * Starts the plugin with a simulator over the host's example P system and then picks up the
	 * SevillaCarpets frame it opened.
	 */
	private static SevillaCarpets open() throws Exception {
		SwingUtilities.invokeAndWait(() -> SevillaCarpets.entryPoint(new String[0],
				new Simulator(PluginHost.examplePsystem()), null));
		return (SevillaCarpets) showing(SevillaCarpets.class);
	}

	/**
	 * Disposed frames are not displayable, so this skips windows that were closed but are still
	 * listed by Frame.getFrames().
	 */
	private static Frame showing(Class<?> type) {
		for (Frame frame : Frame.getFrames())
			if (type.isInstance(frame) && frame.isDisplayable())
				return frame;
		return null;
	}

	/**
	 * The result label is private, so it is read through reflection. The option is chosen in the
	 * box that lists "Halting", and the text goes into each enabled text area not held in a scroll
	 * viewport. Run is clicked within the same event-thread task, and the label is read after that
	 * task ends.
	 */
	private static String run(SevillaCarpets window, String option, String text) throws Exception {
		Field label = SevillaCarpets.class.getDeclaredField("runSuccessfulnessLabel");
		label.setAccessible(true);
		SwingUtilities.invokeAndWait(() -> {
			combo(window, "Halting").setSelectedItem(option);
			find(window, JTextArea.class, t -> !(t.getParent() instanceof JViewport) && t.isEnabled()).forEach(t -> t.setText(text));
			click(window, "Run");
		});
		return ((JLabel) label.get(window)).getText();
	}

	@Test
	public void runsTheSimulatorWithEachOption() throws Exception {
		SevillaCarpets window = open();
		assertEquals("Run successful!", run(window, "Halting", ""));
		assertEquals("Run successful!", run(window, "Steps", "2"));
		// A steps value that is not an integer leaves the label with this message instead of a
		// run.
		assertEquals("Please provide an integer value", run(window, "Steps", "x"));
		assertEquals("Run successful!", run(window, "Timeout", "1000"));
		// Cancel closes the plugin window, which is then no longer displayable.
		SwingUtilities.invokeAndWait(() -> click(window, "Cancel"));
		assertFalse(window.isDisplayable());
	}

	/**
	 * Opens the carpet of a mode with its entries, saves it and returns its parameters as shown.
	 */
	private List<String> carpet(SevillaCarpets window, String dimension, String x, String y, String... entries)
			throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// The dimension box is found by its "2d" entry, set to its first item and then to the
			// requested dimension.
			combo(window, "2d").setSelectedIndex(0);
			combo(window, "2d").setSelectedItem(dimension);
			// Each axis box is found by the very item it is then set to, so only a visible box
			// listing that mode is used.
			combo(window, x).setSelectedItem(x);
			if (y != null)
				combo(window, y).setSelectedItem(y);
			for (String entry : entries) {
				// Each "+" adds a row for an entry. The last text area three parents under a
				// RegularExpressionPanel, in search order, is taken as the new row and gets the
				// entry.
				click(window, "+");
				List<JTextArea> rows = find(window, JTextArea.class,
						t -> t.getParent().getParent().getParent().getClass().getSimpleName().equals("RegularExpressionPanel"));
				rows.get(rows.size() - 1).setText(entry);
			}
			click(window, "Generate");
		});
		// This empty task runs only after the events posted while Generate was handled, so the
		// carpet frame is there once it returns.
		SwingUtilities.invokeAndWait(() -> {
		});
		SevillaCarpetsFrame carpet = (SevillaCarpetsFrame) showing(SevillaCarpetsFrame.class);
		List<String> parameters = new ArrayList<String>();
		SwingUtilities.invokeAndWait(() -> {
			menu(carpet, "Sevilla Carpet Parameters");
			ParametersFrame frame = (ParametersFrame) showing(ParametersFrame.class);
			// The labels come in name, value order, so index 1 of the returned list is always the
			// weight.
			for (JLabel label : find(frame.getContentPane(), JLabel.class, l -> true))
				parameters.add(label.getText());
			frame.dispose();
		});
		File png = new File(folder.getRoot(), "carpet.png");
		// ImageIO.read returns null when no reader recognises the file, so a non-null image shows
		// a readable picture was written.
		carpet.getChart().screenshot(png);
		assertTrue(ImageIO.read(png) != null);
		SwingUtilities.invokeAndWait(() -> menu(carpet, "Close"));
		assertFalse(carpet.isDisplayable());
		return parameters;
	}

	@Test
	public void generatesEachCarpetWithItsParameters() throws Exception {
		SevillaCarpets window = open();
		// The run fills the simulator's configurations. For the Object carpet of a and b, the
		// values 4, 1, 1, 2, 4, 0 give weight 12, surface 6 cells, height 4 (the largest) and
		// average 12/6 = 2.0. The squared deviations 4, 1, 1, 0, 4, 4 sum to 14, so the variance
		// is 14/6.
		run(window, "Halting", "");
		// objects a and b over the three configurations: {4, 1, 1} and {2, 4, 0}
		assertEquals(List.of("Weight", "12", "Surface", "6", "Height", "4", "Average height", "2.0", "Variance",
				String.valueOf(14.0 / 6)), carpet(window, "2d", "Object", null, "a", "b"));
		// Index 1 is the weight of each mode's carpet.
		assertEquals("9", carpet(window, "2d", "Membrane", null, "+m", "~.*").get(1));
		assertEquals("16", carpet(window, "2d", "Configuration", null, "0", "2").get(1));
		assertEquals("16", carpet(window, "2d", "Configuration (without membranes)", null, "0", "1").get(1));
		assertEquals("24", carpet(window, "3d", "Configurations", "Objects").get(1));
		assertEquals("12", carpet(window, "3d", "Configurations", "Membranes").get(1));
		assertEquals("24", carpet(window, "3d", "Configurations", "Objects (without membranes)").get(1));
	}

	@Test
	public void theModesThatDrawNoCarpetOpenAnEmptyFrame() throws Exception {
		// Each frame is built directly with empty data, and its parameters frame shows a weight of
		// 0.
		for (String[] options : new String[][] { { "2d", "Rule" }, { "3d", "Steps", "Rules" } }) {
			SwingUtilities.invokeAndWait(() -> {
				SevillaCarpetsFrame carpet = new SevillaCarpetsFrame(options, new String[0], Set.of(), null, List.of(),
						List.of());
				menu(carpet, "Sevilla Carpet Parameters");
				ParametersFrame frame = (ParametersFrame) showing(ParametersFrame.class);
				assertEquals("0", find(frame.getContentPane(), JLabel.class, l -> true).get(1).getText());
			});
			// Closing after each mode makes showing() find this mode's parameters frame, not the
			// one left from the previous mode.
			closeWindows();
		}
	}

	@Test
	public void runWithoutASimulatorIsUnsuccessful() throws Exception {
		// main opens the window without a simulator, so Run reports failure.
		SwingUtilities.invokeAndWait(() -> SevillaCarpets.main(new String[0]));
		SevillaCarpets window = (SevillaCarpets) showing(SevillaCarpets.class);
		assertEquals("Run unsuccessful", run(window, "Halting", ""));
	}
}
