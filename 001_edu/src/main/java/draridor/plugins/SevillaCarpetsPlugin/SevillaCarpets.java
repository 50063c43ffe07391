/*
 * Builds a Swing window that collects settings for a Sevilla carpet, runs the P-system held by the
 * given simulator, and opens a SevillaCarpetsFrame with both. Choosing a dimension in the dims box
 * changes which option model the visible xs and ys boxes show. Listeners on the hidden source
 * boxes then show or hide the expression rows and turn Generate on or off. Run replaces the shared
 * alphabet, rules and configurations fields with data from the simulator, following the Halting,
 * Steps or Timeout option. Generate reads the three selections and the entered expressions and
 * passes them on with whatever the last Run stored; those fields are null until Run has been
 * pressed.
 */
package draridor.plugins.SevillaCarpetsPlugin;

import obteRix.IDrariDorConfig;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.ScrollPaneConstants;

import org.bratebex.plinguacore.simulator.ISimulator;
import org.bratebex.plinguacore.util.PlinguaCoreException;
import org.bratebex.plinguacore.util.psystem.AlphabetObject;
import org.bratebex.plinguacore.util.psystem.Configuration;
import org.bratebex.plinguacore.util.psystem.Psystem;
import org.bratebex.plinguacore.util.psystem.rule.RulesSet;

/**
 * Both constructors set the same option arrays and sizes. Only the two-argument one creates the
 * components and wires the listeners, and both entry points use that one.
 */
public class SevillaCarpets extends JFrame {

	private static final long serialVersionUID = -1240885001515279436L;

	private String name;
	private JPanel mainPanel;
	private JTextArea regEx;
	/**
	 * Each option array has "<select one>" at index 0. Every listener treats index 0 as nothing
	 * chosen and hides or disables whatever depends on that box.
	 */
	private String[] dimensions;
	private String[] xAxis2d;
	private String[] xAxis3d;
	private String[] yAxis2d;
	private String[] yAxis3dConfig;
	private String[] yAxis3dStep;
	private String[] runOptions;
	/**
	 * Text put on xsLabel when 2d is chosen; xAxis3dString is used the same way for 3d.
	 */
	private String xAxis2dString;
	private String xAxis3dString;
	/**
	 * Frame size in pixels, also used by the panels' preferred sizes: at 800 x 600 the left panel
	 * asks for 400 wide, the right panel for 350, and the left grid's row gap is 200.
	 */
	private int frameWidth;
	private int frameHeight;
	private JPanel presentPanel;
	private JPanel leftPanel;
	private JPanel rightPanel;
	private JPanel footerPanel;
	/**
	 * xs and ys are the visible axis boxes. They hold no options of their own and borrow the model
	 * of one of xs2d, xs3d, ys2d, ys3dC or ys3dS.
	 */
	private JComboBox<String> dims;
	private JComboBox<String> xs;
	private JComboBox<String> ys;
	/**
	 * Source boxes that are never placed on screen; only their models and the listeners attached
	 * to them take part.
	 */
	private JComboBox<String> xs2d;
	private JComboBox<String> xs3d;
	private JComboBox<String> ys2d;
	private JComboBox<String> ys3dC;
	private JComboBox<String> ys3dS;
	private JPanel buttonsPanel;
	private JPanel regExsPanel;
	/**
	 * Record which source box currently backs each visible box. Generate reads its selections from
	 * dims, xs and ys directly, not from these.
	 */
	private JComboBox<String> dimsSelected;
	private JComboBox<String> xsSelected;
	private JComboBox<String> ysSelected;
	private JComponent[] orderedComponents;
	private JButton runButton;
	private JButton okButton;
	private JButton cancelButton;
	private JLabel regExLabel;
	private JLabel numberLabel;
	private JPanel numberPanel;
	private JTextArea numberArea;
	private JButton regExsButton;
	private RegularExpressionsPanel internalRegExsPanel;
	private IDrariDorConfig config;
	/**
	 * Supplied by the caller. Run reads its P-system and steps it, so with a null simulator every
	 * Run ends with "Run unsuccessful".
	 */
	private ISimulator sim;
	private JLabel xsLabel;
	private JLabel ysLabel;
	private JScrollPane numberPane;
	/**
	 * Filled by Generate and passed to the new frame. They start as empty arrays, so they are
	 * never null.
	 */
	String[] options;
	String[] regExps;
	private JPanel runOptionsPanel;
	private JComboBox<String> runOptionsComboBox;
	private JTextArea runOptionsTextArea;
	private JLabel runOptionsLabel;
	/**
	 * Results of the last Run. alphabet and rules come from the P-system, and configurations holds
	 * the first configuration followed by each recorded step. Every Run gives configurations and
	 * rulesSets new empty lists.
	 */
	private Set<AlphabetObject> alphabet;
	private RulesSet rules;
	private List<Configuration> configurations;
	private List<RulesSet> rulesSets;
	private JLabel runSuccessfulnessLabel;

	/**
	 * Sets only the option arrays, the sizes and a title. No components or listeners are created,
	 * so this frame shows an empty window.
	 */
	public SevillaCarpets() {
		options = new String[0];
		regExps = new String[0];

		dimensions = new String[] { "<select one>", "2d", "3d" };
		xAxis2d = new String[] { "<select one>", "Object", "Rule <na>", "Membrane", "Configuration", "Step <na>",
				"Configuration (without membranes)" };
		xAxis3d = new String[] { "<select one>", "Configurations", "Steps <na>" };
		yAxis2d = new String[] { "<select one>", "Object", "Rule" };
		yAxis3dConfig = new String[] { "<select one>", "Objects", "Membranes", "Objects (without membranes)" };
		yAxis3dStep = new String[] { "<select one>", "Rules <na>" };
		runOptions = new String[] { "<select one>", "Halting", "Steps", "Timeout" };
		xAxis2dString = "Calculate";
		xAxis3dString = "X axis";
		frameWidth = 800;
		frameHeight = 600;

		orderedComponents = new JComponent[] { dims, xs, ys, regExsPanel, buttonsPanel };

		this.setTitle("Prueba");
	}

	/**
	 * Builds the window in this order: combo boxes and their listeners, the left grid, the right
	 * panel with expression rows and run options, the buttons, then the frame regions. The
	 * listeners use components created further down, such as okButton and internalRegExsPanel. No
	 * listener fires before those exist, because xs and ys have no listeners and the selections
	 * made here leave the shared models unchanged.
	 */
	public SevillaCarpets(ISimulator simulator, IDrariDorConfig configuration) {
		options = new String[0];
		regExps = new String[0];
		dimensions = new String[] { "<select one>", "2d", "3d" };
		xAxis2d = new String[] { "<select one>", "Object", "Rule <na>", "Membrane", "Configuration", "Step <na>",
				"Configuration (without membranes)" };
		xAxis3d = new String[] { "<select one>", "Configurations", "Steps <na>" };
		yAxis2d = new String[] { "<select one>", "Object", "Rule" };
		yAxis3dConfig = new String[] { "<select one>", "Objects", "Membranes", "Objects (without membranes)" };
		yAxis3dStep = new String[] { "<select one>", "Rules <na>" };
		runOptions = new String[] { "<select one>", "Halting", "Steps", "Timeout" };
		xAxis2dString = "Calculate";
		xAxis3dString = "X axis";
		frameWidth = 800;
		frameHeight = 600;
		orderedComponents = new JComponent[] { dims, xs, ys, regExsPanel, buttonsPanel };
		this.sim = simulator;
		this.config = configuration;
		try {
			// Requests look-and-feel window decorations for frames created after this call. An
			// exception only prints a message, and construction continues.
			JFrame.setDefaultLookAndFeelDecorated(true);
		} catch (Exception e) {
			System.out.println("Problems to apply the skin to the interface.");
		}
		this.setTitle("Select the parameters for the Sevilla Carpet");
		// The default content pane is a JPanel, so the cast holds. Its regions are filled at the
		// end of the constructor.
		this.mainPanel = (JPanel) this.getContentPane();
		this.mainPanel.setLayout(new BorderLayout());
		// Empty strip across the top; its only role is its fixed height of 20 pixels.
		this.presentPanel = new JPanel() {
			private static final long serialVersionUID = 8181202256519848826L;

			@Override
			public Dimension getPreferredSize() {
				return new Dimension(frameWidth, 20);
			}
		};
		JLabel dimsLabel = new JLabel("Dimensions of the carpet");
		xsLabel = new JLabel("X axis");
		ysLabel = new JLabel("Y axis");
		//////////////////////////////////////////////////////////////////////////// ComboBoxes
		dims = new JComboBox<String>(dimensions) {
			@Override
			public Dimension getPreferredSize() {
				return new Dimension(40, 10);
			}
		};
		// The three visible boxes report a small fixed preferred size of 40 x 10.
		xs = new JComboBox<String>() {
			@Override
			public Dimension getPreferredSize() {
				return new Dimension(40, 10);
			}
		};
		ys = new JComboBox<String>() {
			@Override
			public Dimension getPreferredSize() {
				return new Dimension(40, 10);
			}
		};
		xs2d = new JComboBox<>(xAxis2d);
		ys2d = new JComboBox<>(yAxis2d);
		xs3d = new JComboBox<>(xAxis3d);
		ys3dC = new JComboBox<>(yAxis3dConfig);
		ys3dS = new JComboBox<>(yAxis3dStep);

		dimsSelected = dims;
		xsSelected = xs2d;
		ysSelected = ys2d;
		// xs starts on the 2d x model and ys on the 3d configuration model. Both stay hidden until
		// a dimension is picked.
		xs.setModel(xs2d.getModel());
		ys.setModel(ys3dC.getModel());
		xs.setSelectedIndex(0);
		ys.setSelectedIndex(0);

		xs.setEnabled(false);
		xs.setVisible(false);
		ys.setEnabled(false);
		ys.setVisible(false);
		xsLabel.setVisible(false);
		ysLabel.setVisible(false);

		// Index 0 hides both axes. "2d" shows xs with the 2d x options and keeps ys hidden. "3d"
		// shows xs with the 3d x options and keeps ys hidden until an x option is picked. Every
		// branch also disables Generate, removes all expression rows and clears the number field,
		// so any dimension change restarts the selection.
		dims.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				JComboBox comboBox = (JComboBox) ae.getSource();
				if (comboBox.getSelectedIndex() == 0) {
					xs.setEnabled(false);
					xs.setSelectedIndex(0);
					xs.setVisible(false);
					xsLabel.setVisible(false);
					ys.setEnabled(false);
					ys.setSelectedIndex(0);
					ys.setVisible(false);
					ysLabel.setVisible(false);

					regExsButton.setEnabled(false);
					internalRegExsPanel.disableAll();
					okButton.setEnabled(false);
					regExLabel.setText("Regular expressions for...");
					numberLabel.setText("Number of...");
					regExLabel.setVisible(false);
					regExsButton.setVisible(false);
					internalRegExsPanel.makeAllInvisible();
					internalRegExsPanel.removeAllRegExps();
					numberLabel.setVisible(false);
					numberPane.setVisible(false);
					numberArea.setVisible(false);
					numberArea.setText("");
				} else if (comboBox.getSelectedItem().equals("2d")) {
					xs.setEnabled(true);
					xsSelected = xs2d;
					// Selecting index 0 after switching models clears a choice left over from an
					// earlier visit. If that model had another item selected, xs2d hears the
					// change, and its index-0 branch hides the expression controls.
					xs.setModel(xs2d.getModel());
					xs.setSelectedIndex(0);
					xs.setVisible(true);
					xsLabel.setText(xAxis2dString);
					xsLabel.setVisible(true);
					ys.setEnabled(false);
					ysSelected = ys2d;
					ys.setModel(ys2d.getModel());
					ys.setSelectedIndex(0);
					ys.setVisible(false);
					ysLabel.setVisible(false);
					regExsButton.setEnabled(false);
					internalRegExsPanel.disableAll();
					okButton.setEnabled(false);
					regExLabel.setText("Regular expressions for...");
					numberLabel.setText("Number of...");
					regExLabel.setVisible(false);
					regExsButton.setVisible(false);
					internalRegExsPanel.makeAllInvisible();
					internalRegExsPanel.removeAllRegExps();
					numberLabel.setVisible(false);
					numberPane.setVisible(false);
					numberArea.setVisible(false);
					numberArea.setText("");

				} else if (comboBox.getSelectedItem().equals("3d")) {
					xs.setEnabled(true);
					xsSelected = xs3d;
					xs.setModel(xs3d.getModel());
					xs.setSelectedIndex(0);
					xs.setVisible(true);
					xsLabel.setText(xAxis3dString);
					xsLabel.setVisible(true);
					ys.setEnabled(false);
					ysSelected = ys3dC;
					ys.setModel(ys3dC.getModel());
					ys.setSelectedIndex(0);
					ys.setVisible(false);
					ysLabel.setVisible(false);
					regExsButton.setEnabled(false);
					internalRegExsPanel.disableAll();
					okButton.setEnabled(false);
					regExLabel.setText("Regular expressions for...");
					numberLabel.setText("Number of...");
					regExLabel.setVisible(false);
					regExsButton.setVisible(false);
					internalRegExsPanel.makeAllInvisible();
					internalRegExsPanel.removeAllRegExps();
					numberLabel.setVisible(false);
					numberPane.setVisible(false);
					numberArea.setVisible(false);
					numberArea.setText("");
				}
			}
		});
		// Runs when the user picks in xs while xs shows this model, because the shared model
		// notifies xs2d. "Object", "Rule" and "Membrane" enable Generate and show and enable the
		// expression rows under a matching heading. The configuration choices set only the
		// heading, the + button and Generate, and leave the existing rows as they are.
		xs2d.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				JComboBox comboBox = (JComboBox) ae.getSource();
				if (comboBox.getSelectedIndex() == 0) {
					regExLabel.setText("Regular expressions for...");
					numberLabel.setText("Number of...");
					regExsButton.setEnabled(false);
					internalRegExsPanel.disableAll();
					numberArea.setEnabled(false);
					okButton.setEnabled(false);
					regExLabel.setVisible(false);
					regExsButton.setVisible(false);
					internalRegExsPanel.makeAllInvisible();
					internalRegExsPanel.removeAllRegExps();
					numberLabel.setVisible(false);
					numberPane.setVisible(false);
					numberArea.setVisible(false);
					numberArea.setText("");
				} else if (comboBox.getSelectedItem().equals("Object")) {
					regExLabel.setText("Regular expressions for objects:");
					numberLabel.setText("Number of...");
					regExsButton.setEnabled(true);
					internalRegExsPanel.enableAll();
					numberArea.setEnabled(false);
					okButton.setEnabled(true);
					regExLabel.setVisible(true);
					regExsButton.setVisible(true);
					internalRegExsPanel.makeAllVisible();
					numberLabel.setVisible(false);
					numberPane.setVisible(false);
					numberArea.setVisible(false);
					numberArea.setText("");
				} else if (comboBox.getSelectedItem().equals("Rule")) {
					regExLabel.setText("Regular expressions for rules:");
					numberLabel.setText("Number of...");
					regExsButton.setEnabled(true);
					internalRegExsPanel.enableAll();
					numberArea.setEnabled(false);
					okButton.setEnabled(true);
					regExLabel.setVisible(true);
					regExsButton.setVisible(true);
					internalRegExsPanel.makeAllVisible();
					numberLabel.setVisible(false);
					numberPane.setVisible(false);
					numberArea.setVisible(false);
					numberArea.setText("");
				} else if (comboBox.getSelectedItem().equals("Membrane")) {
					regExLabel.setText("Regular expressions for membranes:");
					numberLabel.setText("Number of...");
					regExsButton.setEnabled(true);
					internalRegExsPanel.enableAll();
					numberArea.setEnabled(false);
					okButton.setEnabled(true);
					regExLabel.setVisible(true);
					regExsButton.setVisible(true);
					internalRegExsPanel.makeAllVisible();
					numberLabel.setVisible(false);
					numberPane.setVisible(false);
					numberArea.setVisible(false);
					numberArea.setText("");
				} else if (comboBox.getSelectedItem().equals("Configuration")) {
					regExLabel.setText("Number of the configurations:");
					regExsButton.setEnabled(true);
					okButton.setEnabled(true);
					regExLabel.setVisible(true);
					regExsButton.setVisible(true);
				} else if (comboBox.getSelectedItem().equals("Step")) {
					regExLabel.setText("Number of the steps:");
					regExsButton.setEnabled(true);
					okButton.setEnabled(true);
					regExLabel.setVisible(true);
					regExsButton.setVisible(true);
				} else if (comboBox.getSelectedItem().equals("Configuration (without membranes)")) {
					regExLabel.setText("Number of the configurations:");
					regExsButton.setEnabled(true);
					okButton.setEnabled(true);
					regExLabel.setVisible(true);
					regExsButton.setVisible(true);
				}
			}
		});
		// Each non-empty choice shows ys with the matching y model at index 0. Generate stays off
		// in every branch until a y option is picked.
		xs3d.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				JComboBox comboBox = (JComboBox) ae.getSource();
				if (comboBox.getSelectedIndex() == 0) {
					ys.setEnabled(false);
					ys.setSelectedIndex(0);
					ys.setVisible(false);
					ysLabel.setVisible(false);
					okButton.setEnabled(false);
					regExLabel.setText("Regular expressions for...");
					numberLabel.setText("Number of...");
				} else if (comboBox.getSelectedItem().equals("Configurations")) {
					ys.setEnabled(true);
					ysSelected = ys3dC;
					ys.setModel(ys3dC.getModel());
					ys.setSelectedIndex(0);
					ys.setVisible(true);
					ysLabel.setVisible(true);
					okButton.setEnabled(false);
					regExLabel.setText("Regular expressions for...");
					numberLabel.setText("Number of...");
				} else if (comboBox.getSelectedItem().equals("Steps")) {
					ys.setEnabled(true);
					ysSelected = ys3dS;
					ys.setModel(ys3dS.getModel());
					ys.setSelectedIndex(0);
					ys.setVisible(true);
					ysLabel.setVisible(true);
					okButton.setEnabled(false);
					regExLabel.setText("Regular expressions for...");
					numberLabel.setText("Number of...");
				}
			}
		});
		// Any real y choice enables Generate; index 0 disables it again.
		ys3dC.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				JComboBox comboBox = (JComboBox) ae.getSource();
				if (comboBox.getSelectedIndex() == 0) {
					okButton.setEnabled(false);
				} else if (comboBox.getSelectedItem().equals("Objects")) {
					okButton.setEnabled(true);
				} else if (comboBox.getSelectedItem().equals("Membranes")) {
					okButton.setEnabled(true);
				} else if (comboBox.getSelectedItem().equals("Objects (without membranes)")) {
					okButton.setEnabled(true);
				}
			}
		});
		ys3dS.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				JComboBox comboBox = (JComboBox) ae.getSource();
				if (comboBox.getSelectedIndex() == 0) {
					okButton.setEnabled(false);
				} else if (comboBox.getSelectedItem().equals("Rules")) {
					okButton.setEnabled(true);
				}
			}
		});
		this.leftPanel = new JPanel() {
			private static final long serialVersionUID = -1823110294710792127L;

			@Override
			public Dimension getPreferredSize() {
				return new Dimension(frameWidth / 2, frameHeight);
			}

		};
		// The grid has two columns and as many rows as needed, so the six adds below form three
		// label and box rows. GridLayout ignores the BorderLayout constraint objects; the order of
		// the adds alone places each cell. The vertical gap is frameHeight / 3, which is 200
		// pixels at 600.
		leftPanel.setLayout(new GridLayout(0, 2, 20, frameHeight / 3));
		leftPanel.add(dimsLabel, new BorderLayout());
		leftPanel.add(dims, new BorderLayout());
		leftPanel.add(xsLabel, new BorderLayout());
		leftPanel.add(xs, new BorderLayout());
		leftPanel.add(ysLabel, new BorderLayout());
		leftPanel.add(ys, new BorderLayout());

		this.rightPanel = new JPanel() {
			private static final long serialVersionUID = -1690896871568615191L;

			@Override
			public Dimension getPreferredSize() {
				// At the default width this is 800 / 2 - 50 = 350 pixels.
				return new Dimension(frameWidth / 2 - 50, frameHeight);
			}
		};
		rightPanel.setLayout(new BorderLayout());
		regExsPanel = new JPanel();
		regExsPanel.setLayout(new BoxLayout(regExsPanel, BoxLayout.Y_AXIS));
		regExLabel = new JLabel("Regular expressions for...");
		this.internalRegExsPanel = new RegularExpressionsPanel();
		// One column, so each appended expression row takes a full-width row of its own.
		this.internalRegExsPanel.setLayout(new GridLayout(0, 1));
		// Each click appends one empty expression row. Only the xs2d listener branches enable this
		// button.
		this.regExsButton = new JButton("+");
		this.regExsButton.setEnabled(false);
		this.regExsButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				internalRegExsPanel.appendRegExpPanel();
			}
		});

		// BoxLayout ignores the BorderLayout constraints and stacks children top to bottom in add
		// order: the heading, then the rows, then the + button.
		regExsPanel.add(regExLabel, BorderLayout.NORTH);
		regExsPanel.add(this.internalRegExsPanel, BorderLayout.CENTER);
		regExsPanel.add(this.regExsButton, BorderLayout.SOUTH);
		this.numberPanel = new JPanel();
		this.numberPanel.setLayout(new BoxLayout(this.numberPanel, BoxLayout.Y_AXIS));
		this.numberLabel = new JLabel("Number of...");
		this.numberArea = new JTextArea(1, 20);
		// Its preferred size follows numberPanel's current size minus 30 by 70 pixels, so it is
		// recomputed each time layout asks.
		JLabel numberLabelSpacing = new JLabel(" ") {
			@Override
			public Dimension getPreferredSize() {
				return new Dimension(SevillaCarpets.this.numberPanel.getWidth() - 30,
						SevillaCarpets.this.numberPanel.getHeight() - 70);
			}
		};
		this.numberPane = new JScrollPane(this.numberArea);
		// Both scroll bars are turned off, so the one-line area keeps the 250 x 20 viewport size.
		this.numberPane.getViewport().setPreferredSize(new Dimension(250, 20));
		this.numberPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
		this.numberPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
		// RUN OPTIONS PANEL
		this.runOptionsPanel = new JPanel();
		this.runOptionsLabel = new JLabel("Run options");
		this.runOptionsComboBox = new JComboBox<>(runOptions);
		this.runOptionsTextArea = new JTextArea(1, 20);
		this.runOptionsTextArea.setBorder(BorderFactory.createLineBorder(Color.BLACK));
		// Halting needs no value, so the text field is hidden. Steps and Timeout show it for a
		// number. Every branch clears the field, and only index 0 disables Run.
		this.runOptionsComboBox.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				JComboBox box = (JComboBox) e.getSource();
				if (box.getSelectedIndex() == 0) {
					runOptionsTextArea.setText("");
					runOptionsTextArea.setEnabled(false);
					runOptionsTextArea.setVisible(false);
					runButton.setEnabled(false);
				} else if (box.getSelectedItem().equals("Halting")) {
					runOptionsTextArea.setText("");
					runOptionsTextArea.setEnabled(false);
					runOptionsTextArea.setVisible(false);
					runButton.setEnabled(true);
				} else if (box.getSelectedItem().equals("Steps")) {
					runOptionsTextArea.setText("");
					runOptionsTextArea.setEnabled(true);
					runOptionsTextArea.setVisible(true);
					runButton.setEnabled(true);
				} else if (box.getSelectedItem().equals("Timeout")) {
					runOptionsTextArea.setText("");
					runOptionsTextArea.setEnabled(true);
					runOptionsTextArea.setVisible(true);
					runButton.setEnabled(true);
				}
			}
		});
		this.runOptionsTextArea.setEnabled(false);
		this.runOptionsTextArea.setVisible(false);
		this.runOptionsPanel.add(runOptionsLabel);
		this.runOptionsPanel.add(runOptionsComboBox);
		this.runOptionsPanel.add(this.runOptionsTextArea);
		// The starting state matches the dims listener's index-0 branch: expression controls and
		// the number field are hidden and empty.
		this.numberArea.setEnabled(false);
		this.regExLabel.setVisible(false);
		this.regExsButton.setVisible(false);
		this.internalRegExsPanel.makeAllInvisible();
		this.internalRegExsPanel.removeAllRegExps();
		this.numberLabel.setVisible(false);
		this.numberPane.setVisible(false);
		this.numberArea.setVisible(false);
		this.numberArea.setText("");
		this.numberPanel.add(this.numberLabel, BorderLayout.NORTH);
		this.numberPanel.add(this.numberPane, BorderLayout.CENTER);
		this.numberPanel.add(numberLabelSpacing, BorderLayout.CENTER);
		this.buttonsPanel = new JPanel();
		this.runSuccessfulnessLabel = new JLabel("");
		this.runButton = new JButton("Run");
		this.okButton = new JButton("Generate");
		this.cancelButton = new JButton("Cancel");
		// Restarts the simulator at the P-system's first configuration, records that configuration
		// as entry 0, then steps according to the chosen option. The two lists are replaced before
		// anything else, so a Run that fails still drops the previous results. Any exception
		// during setup, including from a null simulator, is printed, and the label shows "Run
		// unsuccessful".
		this.runButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				String message = "Run unsuccessful";
				configurations = new LinkedList<>();
				rulesSets = new LinkedList<>();
				try {
					// Run the simulation and get the configurations.
					Psystem ps = sim.getPsystem();
					// Without resetting the current configuration, a second Run would continue
					// from where the previous one stopped.
					sim.setCurrentConfig(ps.getFirstConfiguration());
					sim.setInfoChannel(System.out);
					alphabet = ps.getAlphabet();
					rules = ps.getRules();
					configurations.add(ps.getFirstConfiguration());
					// The returned text replaces the default failure message in the footer label.
					message = run(runOptionsTextArea.getText());
				} catch (Exception e1) {
					e1.printStackTrace();
				}
				runSuccessfulnessLabel.setText(message);
			}

			// Picks the run mode. The field text is parsed as an int for Steps and as a long for
			// Timeout. NumberFormatException extends IllegalArgumentException, so input such as
			// "10s" or an empty field gives the integer prompt and no steps are taken. At index 0
			// the result is the empty string, which blanks the label.
			private String run(String text) {
				String res = "";
				if (runOptionsComboBox.getSelectedIndex() == 0) {
					// No run option selected.
				} else if (runOptionsComboBox.getSelectedItem().equals("Halting")) {
					res = runHalting();
				} else if (runOptionsComboBox.getSelectedItem().equals("Steps")) {
					try {
						int steps = Integer.parseInt(text);
						res = runSteps(steps);
					} catch (IllegalArgumentException e) {
						res = "Please provide an integer value";
					}
				} else if (runOptionsComboBox.getSelectedItem().equals("Timeout")) {
					try {
						long timeout = Long.parseLong(text);
						res = runTimeout(timeout);
					} catch (IllegalArgumentException e) {
						res = "Please provide an integer value";
					}
				}
				return res;
			}

			// Steps until the simulator reports no further step, storing a clone of each new
			// current configuration rather than the live object. An exception part-way keeps the
			// configurations gathered so far but returns "Run unsuccessful".
			private String runHalting() {
				String res = "Run unsuccessful";
				try {
					while (sim.step()) {
						configurations.add((Configuration) sim.getCurrentConfig().clone());
					}
					res = "Run successful!";
				} catch (PlinguaCoreException e) {
					e.printStackTrace();
				}
				return res;
			}

			// sim.step() is evaluated before the counter test, so each loop check performs a step,
			// but a configuration is recorded only while i is below steps. Example: steps = 3 on a
			// system that keeps running adds three clones, giving four entries with the first
			// configuration. A value of 0 or less adds none.
			private String runSteps(int steps) {
				String res = "Run unsuccessful";
				int i = 0;
				try {
					while (sim.step() && i < steps) {
						configurations.add((Configuration) sim.getCurrentConfig().clone());
						i++;
					}
					res = "Run successful!";
				} catch (PlinguaCoreException e) {
					e.printStackTrace();
				}
				return res;
			}

			// timeout is in milliseconds, since elapsed time comes from System.currentTimeMillis.
			// Elapsed time is measured after each recorded step and checked before the next one is
			// stored. With 500, recording stops at the first check where at least 500 ms have
			// passed, or earlier if the system halts. A value of 0 or less records nothing beyond
			// the first configuration.
			private String runTimeout(long timeout) {
				String res = "Run unsuccessful";
				long timeStart = System.currentTimeMillis();
				long timeEnd = System.currentTimeMillis();
				long timeLapsed = timeEnd - timeStart;
				try {
					while (sim.step() && timeLapsed < timeout) {
						configurations.add((Configuration) sim.getCurrentConfig().clone());
						timeEnd = System.currentTimeMillis();
						timeLapsed = timeEnd - timeStart;
					}
					res = "Run successful!";
				} catch (PlinguaCoreException e) {
					e.printStackTrace();
				}
				return res;
			}
		});
		// Takes the three visible selections as text. In 2d mode ys stays hidden at index 0, so
		// the third entry is "<select one>". The expressions come from the rows in top-to-bottom
		// order.
		this.okButton.addActionListener(new ActionListener() {

			@Override
			public void actionPerformed(ActionEvent ae) {
				options = new String[] { dims.getSelectedItem().toString(), xs.getSelectedItem().toString(),
						ys.getSelectedItem().toString() };
				regExps = internalRegExsPanel.getRegularExpressions();
				// The new frame is built in a later event-queue task, after this click has been
				// handled. alphabet, rules, configurations and rulesSets are read when that task
				// runs. Each Generate opens another window of its own, and any exception while
				// building it is only printed.
				java.awt.EventQueue.invokeLater(new Runnable() {
					@Override
					public void run() {
						try {
							SevillaCarpetsFrame newSevillaCarpet = new SevillaCarpetsFrame(options, regExps, alphabet,
									rules, configurations, rulesSets);
							newSevillaCarpet.pack();
							newSevillaCarpet.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
							newSevillaCarpet.setSize(newSevillaCarpet.getPWidth(), newSevillaCarpet.getPHeight());
							newSevillaCarpet.setLocationRelativeTo(null);
							newSevillaCarpet.setVisible(true);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
		// Disposes only this window; windows already opened by Generate are separate frames and
		// stay open.
		this.cancelButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent ae) {
				closeFrame();
			}
		});
		// JPanel's default FlowLayout ignores the EAST constraints, so the buttons sit left to
		// right in add order: Generate, Cancel, Run.
		this.buttonsPanel.add(this.okButton, BorderLayout.EAST);
		this.buttonsPanel.add(this.cancelButton, BorderLayout.EAST);
		this.buttonsPanel.add(this.runButton, BorderLayout.EAST);
		// Both start disabled: Generate waits for axis choices, and Run waits for a run option.
		this.okButton.setEnabled(false);
		this.runButton.setEnabled(false);
		rightPanel.add(regExsPanel, BorderLayout.NORTH);
		rightPanel.add(runOptionsPanel, BorderLayout.CENTER);
		this.footerPanel = new JPanel() {
			private static final long serialVersionUID = 1524222456827660864L;

			@Override
			public Dimension getPreferredSize() {
				return new Dimension(frameWidth, 60);
			}
		};
		// Also a FlowLayout panel, so the result label comes first and the buttons follow it. The
		// panel keeps a fixed height of 60.
		footerPanel.add(runSuccessfulnessLabel, BorderLayout.WEST);
		footerPanel.add(buttonsPanel, BorderLayout.EAST);
		/// MAIN PANEL
		mainPanel.add(presentPanel, BorderLayout.NORTH);
		// The center region is left empty; the left and right panels take their preferred widths
		// at the sides.
		mainPanel.add(leftPanel, BorderLayout.WEST);
		mainPanel.add(rightPanel, BorderLayout.EAST);
		mainPanel.add(footerPanel, BorderLayout.SOUTH);
	}

	private void closeFrame() {
		super.dispose();
	}

	private void removeChildPanel(JComponent container) {
		remove(container);
	}

	/**
	 * Opens the window with no simulator or configuration, so Run always reports "Run
	 * unsuccessful" here.
	 */
	public static void main(String[] args) {
		entryPoint(null, null, null);
	}

	/**
	 * Builds the two-argument frame at 800 x 600 and centers it on screen through
	 * setLocationRelativeTo(null).
	 */
	public static void main(String[] args, ISimulator sim, IDrariDorConfig config) {
		SevillaCarpets sc = new SevillaCarpets(sim, config);
		JFrame.setDefaultLookAndFeelDecorated(true);
		sc.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		sc.setSize(sc.frameWidth, sc.frameHeight);
		sc.setLocationRelativeTo(null);
		sc.setVisible(true);
	}

	/**
	 * Same steps as the three-argument main. Closing the window disposes only this frame and does
	 * not end the program.
	 */
	public static void entryPoint(String[] args, ISimulator sim, IDrariDorConfig config) {
		SevillaCarpets sc = new SevillaCarpets(sim, config);
		JFrame.setDefaultLookAndFeelDecorated(true);
		sc.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		sc.setSize(sc.frameWidth, sc.frameHeight);
		sc.setLocationRelativeTo(null);
		sc.setVisible(true);
	}

	/**
	 * One expression row: a one-line text area in a scroll pane with no scroll bars, and a "-"
	 * button that removes the row through the owning list panel. JPanel's default FlowLayout
	 * ignores the WEST and EAST constraints, so the field sits left of the button because it is
	 * added first.
	 */
	private class RegularExpressionPanel extends JPanel {
		private static final long serialVersionUID = 8896807396446678409L;
		JTextArea regEx;
		JButton remove;
		RegularExpressionsPanel fatherPanel;
		JScrollPane jScrollPane;

		private RegularExpressionPanel(RegularExpressionsPanel father) {
			this.regEx = new JTextArea(1, 20);
			this.jScrollPane = new JScrollPane(this.regEx);
			this.jScrollPane.getViewport().setPreferredSize(new Dimension(250, 20));
			this.jScrollPane.setHorizontalScrollBarPolicy(ScrollPaneConstants.HORIZONTAL_SCROLLBAR_NEVER);
			this.jScrollPane.setVerticalScrollBarPolicy(ScrollPaneConstants.VERTICAL_SCROLLBAR_NEVER);
			this.remove = new JButton("-");
			this.fatherPanel = father;
			this.remove.addActionListener(new ActionListener() {
				@Override
				public void actionPerformed(ActionEvent ae) {
					JButton button = (JButton) ae.getSource();
					// The button was added directly to this row, so its parent is the row itself.
					// The father panel drops that row from both its list and its children.
					fatherPanel.removeChildPanel((RegularExpressionPanel) button.getParent());
				}
			});
			add(this.jScrollPane, BorderLayout.WEST);
			add(this.remove, BorderLayout.EAST);
		}

		private JTextArea getRegExp() {
			return this.regEx;
		}

		private JButton getButton() {
			return this.remove;
		}
	}

	/**
	 * regExpPanels and the child components must list the same rows in the same order; every add
	 * and remove below updates both.
	 */
	private class RegularExpressionsPanel extends JPanel {
		/**
		 * Rows in display order; getRegularExpressions returns the texts in this same order.
		 */
		private List<RegularExpressionPanel> regExpPanels;

		public RegularExpressionsPanel() {
			this.regExpPanels = new LinkedList<>();
		}

		/**
		 * Changes only each row's text area and button, not the row panels themselves;
		 * makeAllInvisible works the same way.
		 */
		public void makeAllVisible() {
			for (RegularExpressionPanel r : this.regExpPanels) {
				r.getRegExp().setVisible(true);
				r.getButton().setVisible(true);
			}
		}

		/**
		 * The list is replaced after the loop; removing from regExpPanels inside the for-each would
		 * throw ConcurrentModificationException.
		 */
		public void removeAllRegExps() {
			for (RegularExpressionPanel r : this.regExpPanels) {
				remove(r);
			}
			this.regExpPanels = new LinkedList<>();
		}

		public void makeAllInvisible() {
			for (RegularExpressionPanel r : this.regExpPanels) {
				r.getRegExp().setVisible(false);
				r.getButton().setVisible(false);
			}
		}

		/**
		 * One slot per row, top to bottom. A blank row gives an empty string, and with no rows the
		 * array has length zero.
		 */
		public String[] getRegularExpressions() {
			String[] regExps = new String[this.regExpPanels.size()];
			for (int i = 0; i < this.regExpPanels.size(); i++) {
				regExps[i] = this.regExpPanels.get(i).getRegExp().getText();
			}

			return regExps;
		}

		/**
		 * Rows appended later start enabled, whatever enableAll or disableAll last set.
		 */
		public void enableAll() {
			for (RegularExpressionPanel r : this.regExpPanels) {
				r.getRegExp().setEnabled(true);
				r.getButton().setEnabled(true);
			}
		}

		public void disableAll() {
			for (RegularExpressionPanel r : this.regExpPanels) {
				r.getRegExp().setEnabled(false);
				r.getButton().setEnabled(false);
			}
		}

		/**
		 * Adds the row to the list and to the children together, keeping them in step. revalidate
		 * makes the one-column grid lay out the new row.
		 */
		public void appendRegExpPanel() {
			RegularExpressionPanel newRegExpPanel = new RegularExpressionPanel(this);
			this.regExpPanels.add(newRegExpPanel);
			this.add(newRegExpPanel);
			this.revalidate();
		}

		/**
		 * List.remove(Object) matches with equals, which for panels means identity, so only the
		 * clicked row is removed. A panel that is not in the list leaves the list unchanged.
		 */
		public void removeChildPanel(JPanel panel) {
			this.regExpPanels.remove(panel);
			this.remove(panel);
			this.revalidate();
		}
	}

}
