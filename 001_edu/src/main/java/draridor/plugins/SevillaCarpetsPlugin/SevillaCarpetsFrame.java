package draridor.plugins.SevillaCarpetsPlugin;

import obteRix.IDrariDorConfig;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.regex.Pattern;

import javax.swing.JFileChooser;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.filechooser.FileFilter;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.bratebex.plinguacore.simulator.ISimulator;
import org.bratebex.plinguacore.util.psystem.AlphabetObject;
import org.bratebex.plinguacore.util.psystem.Configuration;
import org.bratebex.plinguacore.util.psystem.membrane.Membrane;
import org.bratebex.plinguacore.util.psystem.rule.RulesSet;
import org.jzy3d.chart.Chart;
import org.jzy3d.chart.controllers.keyboard.camera.NewtCameraKeyController;
import org.jzy3d.chart.controllers.mouse.camera.NewtCameraMouseController;
import org.jzy3d.chart.factories.AWTChartComponentFactory;
import org.jzy3d.chart2d.Chart2d;
import org.jzy3d.colors.Color;
import org.jzy3d.colors.ColorMapper;
import org.jzy3d.colors.colormaps.ColorMapRainbow;
import org.jzy3d.maths.Coord2d;
import org.jzy3d.maths.Coord3d;
import org.jzy3d.plot2d.primitives.Serie2d;
import org.jzy3d.plot3d.primitives.Point;
import org.jzy3d.plot3d.primitives.Polygon;
import org.jzy3d.plot3d.primitives.Shape;
import org.jzy3d.plot3d.rendering.canvas.Quality;
import org.jzy3d.plot3d.rendering.legends.colorbars.AWTColorbarLegend;

/**
 * 
 * This class is responsible to show the frame with the simulation results.
 */
public class SevillaCarpetsFrame extends JFrame {

	private static final long serialVersionUID = 7177431522017303695L;

	/**
	 * The graphic width of the frame
	 */
	private int pWidth = 600;

	/**
	 * The graphic height of the frame
	 */
	private int pHeight = 400;

	/**
	 * The MenuBar of the GUI
	 */
	private JMenuBar mbar;

	/**
	 * The File MenuItem of the GUI
	 */
	private JMenu menuFile;

	/**
	 * The Data MenuItem of the GUI
	 */
	private JMenu menuData;

	/**
	 * The Save MenuItem of the GUI
	 */
	private JMenuItem menuItemSave;

	/**
	 * The Close MenuItem of the GUI
	 */
	private JMenuItem menuItemClose;

	/**
	 * A reference to this class, used in Inner classes
	 */
	private SevillaCarpetsFrame self;

	/**
	 * The graphic panel of this class
	 */
	private JPanel graphPanel;

	/**
	 * A reference to the IDrariDorConfig Object
	 */
	private IDrariDorConfig configuration;

	/**
	 * A reference to the simulator Object
	 */
	private ISimulator simulator;

	/**
	 * The Options array
	 */
	private String options[];

	/**
	 * The Regular Expressions array
	 */
	private String regExps[];

	/**
	 * The alphabet
	 */
	private Set<AlphabetObject> alphabet;

	/**
	 * The configurations list
	 */
	private List<Configuration> configurations;

	/**
	 * The RulesSets lists
	 */
	private List<RulesSet> rulesSets;

	/**
	 * The chart object
	 */
	private Chart chart;

	/**
	 * The menu item Parameters
	 */
	private JMenuItem menuItemParameters;

	/**
	 * The 2D array with the simulation results. It stays empty in the modes that draw no carpet.
	 */
	private long[][] numberOfObjects = new long[0][];

	/**
	 * The parameter Weight
	 */
	private long parameterWeight;

	/**
	 * The parameter Surface
	 */
	private long parameterSurface;

	/**
	 * The parameter Height
	 */
	private long parameterHeight;

	/**
	 * The parameter AverageHeight
	 */
	private double parameterAverageHeight;

	/**
	 * The parameter Variance
	 */
	private double parameterVariance;

	private RulesSet rules;

	/**
	 * Default constructor
	 */
	public SevillaCarpetsFrame() {

	}

	/**
	 * Constructor of the SevillaCarpetsFrame class
	 * 
	 * @param options
	 *            the options to use in the graphics
	 * @param regExps
	 *            the regular expressions to find the elements that will be
	 *            plotted
	 * @param alph
	 *            The alphabet to search elements.
	 * @param configurations
	 *            The list of configurations
	 * @param steps
	 *            The steps with the length of each.
	 */
	public SevillaCarpetsFrame(String[] options, String[] regExps,
			Set<AlphabetObject> alph, RulesSet rules,
			List<Configuration> configurations, List<RulesSet> steps) {

		try {
			// This static setting applies to JFrames created afterwards. This frame is already
			// constructed by now, so it reaches later frames such as ParametersFrame.
			JFrame.setDefaultLookAndFeelDecorated(true);
		} catch (Exception ex) {
			System.out.println("Problems to apply the skin to the interface.");
		}

		// setting the alphabet, regular expressions and options for the plot.
		this.options = options;
		this.regExps = regExps;
		this.alphabet = alph;
		this.rules = rules;

		// setting reference to handle the configurations list and the step list
		this.configurations = configurations;
		this.rulesSets = steps;

		// setting reference, used in inner classes
		self = this;
		// From here graphPanel is the frame's own content pane, so every canvas added by
		// createChart goes straight into the frame. createChart fills numberOfObjects and
		// calculateParameters then reads it, so those two calls must stay in that order.
		graphPanel = (JPanel) this.getContentPane();

		// creating the chart with the configurations list, Rulesets list, and
		// alphabet
		createChart(options, regExps, alph, configurations, steps);

		// calculating the results after creating the chart.
		calculateParameters();

		// creating the menu
		mbar = new JMenuBar();
		menuFile = new JMenu("File");
		menuItemSave = new JMenuItem("Save");
		menuItemClose = new JMenuItem("Close");
		menuData = new JMenu("Data");
		menuItemParameters = new JMenuItem("Sevilla Carpet Parameters");

		// adding an actionlistener to the menu Save
		menuItemSave.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// self stands for this frame inside the anonymous listener, where this is the
				// listener.
				JFileChooser selectionFrame = self.getSystemJFileChooser();
				// A null parent centres the dialog on the screen rather than over this frame.
				int resCode = selectionFrame.showSaveDialog(null);
				// nothing to save when the dialog was cancelled
				if (resCode != JFileChooser.APPROVE_OPTION) {
					return;
				}
				try {
					// This writes a screenshot of the chart field to the chosen file. The .png
					// filter adds no extension to the typed name, and an IOException is only
					// printed.
					SevillaCarpetsFrame.this.chart.screenshot(selectionFrame
							.getSelectedFile());
				} catch (IOException e1) {
					e1.printStackTrace();
				}
			}
		});

		// adding an actionlistener to the Close Item
		menuItemClose.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				self.closeFrame();
			}
		});

		// adding an actionlistener to the menu Parameters
		menuItemParameters.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent e) {
				// The values are the ones computed once in the constructor. Each click opens a new
				// window.
				ParametersFrame paramFrame = new ParametersFrame(
						parameterWeight, parameterSurface, parameterHeight,
						parameterAverageHeight, parameterVariance);
				paramFrame.pack();
				// Closing disposes only the parameters window and leaves the chart frame open.
				paramFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
				// Because it is set after pack, this fixed size replaces the packed one.
				paramFrame.setSize(1000, 200);
				paramFrame.setLocationRelativeTo(null);
				paramFrame.setVisible(true);

			}
		});

		// adding elements to the menu
		menuFile.add(menuItemSave);
		menuFile.add(menuItemClose);
		menuData.add(menuItemParameters);

		// adding elements over the menubar.
		mbar.add(menuFile);
		mbar.add(menuData);

		// setting the menu to the JFrame
		setJMenuBar(mbar);
	}

	/**
	 * Method that create a chart with the options, regular expressions,
	 * alphabet, configuration list, and the rulessets list
	 * 
	 * @param options
	 *            options array
	 * @param regExps
	 *            regular expressions array
	 * @param alph
	 *            The instance of the Alphabet to search.
	 * @param configurations
	 *            The configurations list
	 * @param rulesSets
	 *            The rulessets list
	 */
	// metodo para crear la grafica
	private void createChart(String[] options, String regExps[],
			Set<AlphabetObject> alph, List<Configuration> configurations,
			List<RulesSet> rulesSets) {
		// checking for the options dimension
		if (options[0].equals("2d")) {
			// creating a 2D chart
			Chart2d chart2d = new Chart2d();
			this.chart = chart2d;

			// checking for the second option (the first is the dimension of the
			// chart).
			// if is what we want to plot.
			if (options[1].equals("Object")) {
				// creating an array to store the number of regexps occurrences.
				this.numberOfObjects = new long[regExps.length][configurations
						.size()];

				// finding for regular expressions
				int i = 0;
				for (String regExp : regExps) {
					int j = 0;
					for (Configuration config : configurations) {
						for (Membrane membrane : config
								.getMembraneStructure().getAllMembranes()) {
							// Pattern.matches needs the whole string to match, so the pattern "a"
							// counts "a" but not "ab". Row i is the regExp and column j is the
							// configuration.
							for (String mss : membrane.getMultiSet()) {
								// each regexp can find in multiple membranes.

								if (Pattern.matches(regExp, mss)) {
									this.numberOfObjects[i][j]++;
								}
							}
						}
						j++;
					}
					i++;
				}

				// find the maximum number of the objects, this is used to scale
				// the map.

				long maximumNumberOfObjects = 0;

				// creating a list to map the number of objects between each
				// regular expression
				// can have multiple regular expression using over the same
				// chart.
				// for this...
				List<List<Coord2d>> seriesPoints = new LinkedList<List<Coord2d>>();

				// for each row...
				for (long rowsNumb[] : this.numberOfObjects) {
					// k is the column index and becomes the x value of each point.
					int k = 0;
					// create a new list of 2D_Coord
					List<Coord2d> coord2d = new LinkedList<Coord2d>();
					seriesPoints.add(coord2d);
					// for every element any rowsNumb
					for (long numb : rowsNumb) {
						// store a new coord2d the splitted number of objects.
						coord2d.add(new Coord2d(k, numb));
						k++;

						// calculating the maximum.
						if (numb > maximumNumberOfObjects)
							maximumNumberOfObjects = numb;
					}
				}

				// scaling the chart using the numbers on the regular
				// expressions
				chart2d.asTimeChart(configurations.size(), 0,
						maximumNumberOfObjects, "Configuration",
						"Number of objects");

				// creating the series
				for (int i1 = 0; i1 < this.regExps.length; i1++) {
					Serie2d serie = chart2d.getSerie(this.regExps[i1],
							Serie2d.Type.LINE);
					// Each series gets a random colour, so colours differ from run to run.
					serie.setColor(Color.random());
					serie.add(seriesPoints.get(i1));
				}

				new AWTColorbarLegend(null, chart2d);

				Component chart2d_canvas = (Component) chart2d.getCanvas();
				graphPanel.add(chart2d_canvas);

			} else if (options[1].equals("Rule")) {
			} else if (options[1].equals("Membrane")) {
				// creating an array to store the number of regexps occurrences.
				this.numberOfObjects = new long[regExps.length][configurations
						.size()];

				// finding for regular expressions
				int i = 0;
				for (String regExp : regExps) {
					int j = 0;
					for (Configuration config : configurations) {
						for (Membrane membrane : config
								.getMembraneStructure().getAllMembranes()) {
							// A leading "+", "-" or "~" limits the count to membranes of charge 1,
							// -1 or 0, and the rest of the string is the label pattern. Without a
							// prefix, membranes of any charge count. For example "+m" counts, in
							// each configuration, the membranes labelled exactly "m" with charge
							// 1.
							if (regExp.startsWith("+")) {

								if (Pattern.matches(regExp.substring(1),
										membrane.getLabel())
										&& membrane.getCharge() == 1) {
									this.numberOfObjects[i][j]++;
								}
							} else if (regExp.startsWith("-")) {

								if (Pattern.matches(regExp.substring(1),
										membrane.getLabel())
										&& membrane.getCharge() == -1) {
									this.numberOfObjects[i][j]++;
								}

							} else if (regExp.startsWith("~")) {
								if (Pattern.matches(regExp.substring(1),
										membrane.getLabel())
										&& membrane.getCharge() == 0) {
									this.numberOfObjects[i][j]++;
								}
							} else {
								if (Pattern
										.matches(regExp, membrane.getLabel())) {
									this.numberOfObjects[i][j]++;
								}
							}
						}
						j++;
					}
					i++;
				}

				// find the maximum number of the objects, this is used to scale
				// the map.

				long maximumNumberOfObjects = 0;

				// creating a list to map the number of objects between each
				// regular expression
				// can have multiple regular expression using over the same
				// chart.
				// for this...
				List<List<Coord2d>> seriesPoints = new LinkedList<List<Coord2d>>();

				// for each row...
				for (long rowsNumb[] : this.numberOfObjects) {
					int k = 0;
					// create a new list of 2D_Coord
					List<Coord2d> coord2d = new LinkedList<Coord2d>();
					seriesPoints.add(coord2d);
					// for every element any rowsNumb
					for (long numb : rowsNumb) {
						// store a new coord2d the splitted number of objects.
						coord2d.add(new Coord2d(k, numb));
						k++;

						// calculating the maximum.
						if (numb > maximumNumberOfObjects)
							maximumNumberOfObjects = numb;
					}
				}

				// scaling the chart using the numbers on the regular
				// expressions
				chart2d.asTimeChart(configurations.size(), 0,
						maximumNumberOfObjects, "Configuration",
						"Number of membranes");

				// creating the series
				for (int i1 = 0; i1 < this.regExps.length; i1++) {
					Serie2d serie = chart2d.getSerie(this.regExps[i1],
							Serie2d.Type.LINE);
					serie.setColor(Color.random());

					serie.add(seriesPoints.get(i1));

				}

				Component chart2d_canvas = (Component) chart2d.getCanvas();
				graphPanel.add(chart2d_canvas);

			} else if (options[1].equals("Configuration")) {
				// finding the maximum number of membranes.
				// this is used to create a id of element i.e. +m.NC
				int maximumNumberOfMembranes = 0;

				// for each configuration
				for (Configuration configuration : configurations) {
					// The configuration with the most membranes sets how many membrane slots each
					// object gets in the columns below.
					if (maximumNumberOfMembranes < configuration
							.getMembraneStructure().getAllMembranes().size())
						maximumNumberOfMembranes = configuration
								.getMembraneStructure().getAllMembranes()
								.size();
				}

				// to show the objects by separate in each membrane, we need to
				// multiply the number of objects in the alphapeta
				// times the maximum number of membranes.
				// also... we need a list to search which number in the numbers2d
				// array defines a configuration.

				// creating an array to store the Results
				this.numberOfObjects = new long[regExps.length][alphabet.size()
						* maximumNumberOfMembranes];

				// finding for regular expressions
				int configurationNumber = 0;
				// In this mode each regExps entry must be a configuration index. A non-numeric
				// entry throws NumberFormatException, and an index outside configurations throws
				// IndexOutOfBoundsException. The row is the entry's position in regExps, not the
				// parsed index.
				for (String regExp : regExps) {
					// we obtain the Configuration to check
					Configuration conf = this.configurations.get(new Integer(
							regExp));

					int j = 0;
					for (AlphabetObject ao : this.alphabet) {
						String object = ao.toString();
						// Column j is objectPosition * maximumNumberOfMembranes + i, following the
						// alphabet's iteration order. With 3 objects and 2 membranes there are 6
						// columns, and the second object in membrane 1 lands in column 3.
						for (int i = 0; i < maximumNumberOfMembranes; i++) {
							// Any exception while reading membrane i records 0 for that cell, so
							// one failed lookup does not stop the count.
							try {
								this.numberOfObjects[configurationNumber][j] = conf
										.getMembraneStructure().getMembrane(i)
										.getMultiSet().count(object);
							} catch (Exception e) {
								this.numberOfObjects[configurationNumber][j] = 0;
							}
							j++;
						}

					}

					configurationNumber++;
				}

				// find the maximum number of the objects, this is used to scale
				// the map.

				long maximumNumberOfObjects = 0;

				// creating a list to map the number of objects between each
				// regular expression
				// can have multiple regular expression using over the same
				// chart.
				// for this...
				List<List<Coord2d>> seriesPoints = new LinkedList<List<Coord2d>>();

				// for each row...
				for (long rowsNumb[] : this.numberOfObjects) {
					int k = 0;
					// create a new list of 2D_Coord
					List<Coord2d> coord2d = new LinkedList<Coord2d>();
					seriesPoints.add(coord2d);
					// for every element any rowsNumb
					for (long numb : rowsNumb) {
						// store a new coord2d the splitted number of objects.
						coord2d.add(new Coord2d(k, numb));
						k++;

						// calculating the maximum.
						if (numb > maximumNumberOfObjects)
							maximumNumberOfObjects = numb;
					}
				}

				// scaling the chart using the numbers on the regular
				// expressions
				chart2d.asTimeChart(maximumNumberOfMembranes * alphabet.size(),
						0, maximumNumberOfObjects, "Configuration",
						"Number of objects");

				// creating the series
				for (int i = 0; i < this.regExps.length; i++) {
					Serie2d serie = chart2d.getSerie(this.regExps[i],
							Serie2d.Type.LINE);
					serie.setColor(Color.random());
					serie.add(seriesPoints.get(i));
				}

				Component chart2d_canvas = (Component) chart2d.getCanvas();
				graphPanel.add(chart2d_canvas);

			} else if (options[1].equals("Step")) {
			} else if (options[1].equals("Configuration (without membranes)")) {

				// obtaining the alphabet as a list.
				List<AlphabetObject> alphList = new LinkedList<AlphabetObject>(
						alphabet);

				// creating an array to store the number of regexps occurrences.
				this.numberOfObjects = new long[regExps.length][alphabet.size()];

				// finding for regular expressions
				int i = 0;
				// As in the "Configuration" mode, each entry is parsed as a configuration index.
				// The counts of each object are summed over all membranes, so a row has one column
				// per alphabet object.
				for (String regExp : regExps) {
					// we obtain the Configuration to check
					Configuration conf = this.configurations.get(new Integer(
							regExp));
					for (AlphabetObject ao : alphabet) {
						for (Membrane membrane : conf.getMembraneStructure()
								.getAllMembranes()) {
							// alphList is a copy of the same set, so indexOf gives the column that
							// matches the alphabet's order. It is a linear search for every object
							// and membrane.
							this.numberOfObjects[i][alphList.indexOf(ao)] += membrane
									.getMultiSet().count(ao.toString());
						}
					}
					i++;
				}

				// find the maximum number of the objects, this is used to scale
				// the map.
				long maximumNumberOfObjects = 0;

				// creating a list to map the number of objects between each
				// regular expression
				// can have multiple regular expression using over the same
				// chart.
				// for this...
				List<List<Coord2d>> seriesPoints = new LinkedList<List<Coord2d>>();

				// for each row...
				for (long rowsNumb[] : this.numberOfObjects) {
					int k = 0;
					// create a new list of 2D_Coord
					List<Coord2d> coord2d = new LinkedList<Coord2d>();
					seriesPoints.add(coord2d);
					// for every element any rowsNumb
					for (long numb : rowsNumb) {
						// store a new coord2d the splitted number of objects.
						coord2d.add(new Coord2d(k, numb));
						k++;

						// calculating the maximum.
						if (numb > maximumNumberOfObjects)
							maximumNumberOfObjects = numb;
					}
				}

				// scaling the chart using the numbers on the regular
				// expressions
				chart2d.asTimeChart(alphabet.size(), 0,
						maximumNumberOfObjects, "Configuration",
						"Number of objects");

				// creating the series
				for (int i1 = 0; i1 < this.regExps.length; i1++) {
					Serie2d serie = chart2d.getSerie(this.regExps[i1],
							Serie2d.Type.LINE);
					serie.setColor(Color.random());

					serie.add(seriesPoints.get(i1));

				}

				Component chart2d_canvas = (Component) chart2d.getCanvas();
				graphPanel.add(chart2d_canvas);

			}
		}
		// options[0] in 3D
		else if (options[0].equals("3d")) {

			Shape sur = null;
			// This list is used by Shape to create the surface
			List<Polygon> polygons = new ArrayList<Polygon>();

			// In 3D mode options[1] picks what the rows are and options[2] what the columns are.
			// Both strings are also used as the axis labels below.
			if (options[1].equals("Configurations")) {
				if (options[2].equals("Objects")) {

					// now we need to find the max number of membranes over all
					// the
					// configurations.
					int maxNumberOfMembranes = 0;
					for (Configuration configuration : configurations) {
						if (configuration.getMembraneStructure()
								.getAllMembranes().size() > maxNumberOfMembranes) {
							maxNumberOfMembranes = configuration
									.getMembraneStructure()
									.getAllMembranes().size();
						}
					}

					// This uses the same column layout as the 2D "Configuration" mode,
					// objectPosition * maxNumberOfMembranes + membrane index, but with one row per
					// configuration.
					this.numberOfObjects = new long[configurations.size()][alphabet
							.size() * maxNumberOfMembranes];

					int cont1 = 0;
					for (Configuration c : this.configurations) {
						int cont2 = 0;
						for (AlphabetObject ao : this.alphabet) {
							String object = ao.toString();
							for (int i = 0; i < maxNumberOfMembranes; i++) {
								try {
									this.numberOfObjects[cont1][cont2] = c
											.getMembraneStructure()
											.getMembrane(i).getMultiSet()
											.count(object);
								} catch (Exception e) {
									this.numberOfObjects[cont1][cont2] = 0;
								}
								cont2++;
							}

						}

						cont1++;
					}

					// Each cell (x, y) forms one quad with its neighbours at y+1, x+1 and both,
					// and the counts are the corner heights. Both loops stop one short, so R rows
					// and C columns give (R-1)*(C-1) quads: 3 configurations and 4 columns give 6.
					// With a single row or column no polygon is made.
					for (int x = 0; x < this.numberOfObjects.length - 1; x++) {
						for (int y = 0; y < this.numberOfObjects[0].length - 1; y++) {
							Polygon pol = new Polygon();
							pol.add(new Point(new Coord3d(x, y,
									this.numberOfObjects[x][y])));
							pol.add(new Point(new Coord3d(x, y + 1,
									this.numberOfObjects[x][y + 1])));
							pol.add(new Point(new Coord3d(x + 1, y + 1,
									this.numberOfObjects[x + 1][y + 1])));
							pol.add(new Point(new Coord3d(x + 1, y,
									this.numberOfObjects[x + 1][y])));

							polygons.add(pol);
						}
					}

				} else if (options[2].equals("Membranes")) {
					// in order to obtain the number of different membrane names
					// I could use sets.
					int numberOfMembranes = 0;
					// Columns are the distinct labels seen in any configuration. Their order comes
					// from this HashSet and stays fixed for the whole chart once copied into
					// membranesNames. A cell counts the membranes with that label in that
					// configuration.
					Set<String> set = new HashSet<String>();

					// find for each membrane the name, if not exists... add
					// otherwise... continue.
					for (Configuration c : this.configurations) {
						for (Membrane membrane : c.getMembraneStructure()
								.getAllMembranes()) {
							set.add(membrane.getLabel());
						}

					}

					// creating a list to locate the membranes in order to find
					// the specific within the array.
					List<String> membranesNames = new LinkedList<String>(set);
					numberOfMembranes = membranesNames.size();

					this.numberOfObjects = new long[configurations.size()][numberOfMembranes];

					int cont1 = 0;
					for (Configuration c : this.configurations) {

						for (Membrane m : c.getMembraneStructure()
								.getAllMembranes()) {
							String membranename = m.getLabel();
							this.numberOfObjects[cont1][membranesNames
									.indexOf(membranename)]++;
						}
						cont1++;
					}

					for (int x = 0; x < this.numberOfObjects.length - 1; x++) {
						for (int y = 0; y < this.numberOfObjects[0].length - 1; y++) {
							Polygon pol = new Polygon();
							pol.add(new Point(new Coord3d(x, y,
									this.numberOfObjects[x][y])));
							pol.add(new Point(new Coord3d(x, y + 1,
									this.numberOfObjects[x][y + 1])));
							pol.add(new Point(new Coord3d(x + 1, y + 1,
									this.numberOfObjects[x + 1][y + 1])));
							pol.add(new Point(new Coord3d(x + 1, y,
									this.numberOfObjects[x + 1][y])));

							polygons.add(pol);
						}
					}

				} else if (options[2].equals("Objects (without membranes)")) {

					// creating an array to store the number of regexps
					// occurrences.
					this.numberOfObjects = new long[configurations.size()][alphabet
							.size()];

					// finding for regular expressions
					int i1 = 0;
					List<AlphabetObject> alphList = new LinkedList<AlphabetObject>(
							alphabet);
					for (Configuration conf : configurations) {
						for (AlphabetObject ao : alphabet) {
							for (Membrane membrane : conf
									.getMembraneStructure().getAllMembranes()) {
								// The column comes from alphList.indexOf, so it follows the
								// alphabet's iteration order. The counts are summed over every
								// membrane of the configuration.
								this.numberOfObjects[i1][alphList.indexOf(ao)] += membrane
										.getMultiSet().count(ao.toString());
							}
						}
						i1++;
					}

					for (int x = 0; x < this.numberOfObjects.length - 1; x++) {
						for (int y = 0; y < this.numberOfObjects[0].length - 1; y++) {
							Polygon pol = new Polygon();
							pol.add(new Point(new Coord3d(x, y,
									this.numberOfObjects[x][y])));
							pol.add(new Point(new Coord3d(x, y + 1,
									this.numberOfObjects[x][y + 1])));
							pol.add(new Point(new Coord3d(x + 1, y + 1,
									this.numberOfObjects[x + 1][y + 1])));
							pol.add(new Point(new Coord3d(x + 1, y,
									this.numberOfObjects[x + 1][y])));

							polygons.add(pol);
						}
					}

				}

			} else if (options[1].equals("Steps")) {
				if (options[2].equals("Rules")) {
				}
			}

			sur = new Shape(polygons);
			// The rainbow spans the surface's own z range, so the colours stretch from the lowest
			// to the highest count drawn.
			sur.setColorMapper(new ColorMapper(new ColorMapRainbow(), sur
					.getBounds().getZmin(), sur.getBounds().getZmax(),
					new Color(1, 1, 1, 1f)));
			sur.setWireframeDisplayed(true);
			sur.setWireframeColor(Color.BLACK);

			this.chart = AWTChartComponentFactory.chart(Quality.Advanced,
					"newt");
			this.chart.getScene().getGraph().add(sur);

			this.chart.getAxeLayout().setXAxeLabel(options[1]);
			this.chart.getAxeLayout().setYAxeLabel(options[2]);
			// These NEWT camera controllers go with the "newt" canvas requested above.
			this.chart.addController(new NewtCameraKeyController());
			this.chart.addController(new NewtCameraMouseController());

			Component chart = (Component) this.chart.getCanvas();
			graphPanel.add(chart);
		}
	}

	/**
	 * Method that calculate the parameters
	 */
	private void calculateParameters() {
		this.parameterWeight = 0;
		this.parameterSurface = 0;
		this.parameterHeight = 0;
		this.parameterAverageHeight = 0;
		this.parameterVariance = 0;

		// finding the surface
		try {
			// With no rows, numberOfObjects[0] throws. The trace is printed and surface stays 0,
			// so the average and variance below come out NaN.
			this.parameterSurface = this.numberOfObjects.length
					* this.numberOfObjects[0].length;
		} catch (Exception e) {
			e.printStackTrace();
		}

		// finding the max numberof objects and the amount of objects
		for (long[] i : this.numberOfObjects)
			for (long numb : i) {
				// Weight is the sum of all counts and height is the largest single count.
				this.parameterWeight += numb;
				if (numb > this.parameterHeight)
					this.parameterHeight = numb;
			}
		// Dividing as doubles keeps the fraction: weight 5 over surface 2 gives 2.5 rather than 2.
		this.parameterAverageHeight = new Double(this.parameterWeight)
				/ new Double(this.parameterSurface);

		// calculating the variance
		for (long[] i : this.numberOfObjects)
			for (long numb : i) {
				// This is the population variance, divided by the cell count rather than count
				// minus one. Counts {1, 3} give average 2 and variance ((1-2) squared + (3-2)
				// squared) / 2 = 1.
				this.parameterVariance += Math.pow((numb - parameterAverageHeight),2);
			}
		this.parameterVariance /= this.parameterSurface;
	}

	/**
	 * Returns the pWidth of the frame
	 * 
	 * @return pWidth the pWidth of the Frame
	 */
	public int getPWidth() {
		return pWidth;
	}

	/**
	 * Returns the pHeight of the frame
	 * 
	 * @return pHeight the pHeight of the Frame
	 */
	public int getPHeight() {
		return pHeight;
	}

	/**
	 * This method show and uses the current look and feel of the OS.
	 * @return JFileChooser the JFileChooser configurate with the system LaF.
	 */
	private JFileChooser getSystemJFileChooser() {
		JFileChooser fc = null;
		// The system look and feel is active only while the chooser is built. The previous one is
		// then restored, so later components keep the application's look.
		LookAndFeel previousLF = UIManager.getLookAndFeel();
		try {
			UIManager.setLookAndFeel(UIManager
					.getSystemLookAndFeelClassName());
			fc = new JFileChooser();
			// only show .png files
			FileFilter pngOnly = new FileNameExtensionFilter("*.png",
					"png");
			fc.addChoosableFileFilter(pngOnly);
			fc.setFileFilter(pngOnly);
			
			UIManager.setLookAndFeel(previousLF);
		} catch (IllegalAccessException | UnsupportedLookAndFeelException
				| InstantiationException | ClassNotFoundException e) {
			// ignore, use the default LookAndFeel for the JFileChooser
		}
		// If switching to the system look and feel fails, no chooser is built and null is
		// returned. If only the restore fails, the system look and feel stays active.
		return fc;
		
	}

	/**
	 * Method that returns the Chart.
	 * @return the Chart
	 */
	public Chart getChart() {
		return this.chart;
	}

	/**
	 * Method that closes the JFrame.
	 */
	private void closeFrame() {
		super.dispose();
	}
}
