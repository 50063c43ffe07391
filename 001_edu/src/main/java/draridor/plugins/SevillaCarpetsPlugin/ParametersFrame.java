/*
 * Shows a carpet's figures as a two-column table of labels. The constructor passes each name and
 * its value, turned to text by String.valueOf, to addParameter.
 */
package draridor.plugins.SevillaCarpetsPlugin;

import java.awt.GridLayout;

import javax.swing.JFrame;
import javax.swing.JLabel;

/**
 * This class shows the parameters of a Sevilla carpet.
 */
public class ParametersFrame extends JFrame {

	private static final long serialVersionUID = -3315488391146251364L;

	public ParametersFrame(long weight, long surface, long height,
			double averageHeight, double variance) {
		this.setTitle("Sevilla Carpet Parameters");
		// Zero rows lets the grid grow to any height. Each addParameter call adds a name label and
		// then a value label, so each pair fills one row.
		this.getContentPane().setLayout(new GridLayout(0, 2));
		addParameter("Weight", String.valueOf(weight));
		addParameter("Surface", String.valueOf(surface));
		addParameter("Height", String.valueOf(height));
		addParameter("Average height", String.valueOf(averageHeight));
		addParameter("Variance", String.valueOf(variance));
	}

	private void addParameter(String name, String value) {
		this.getContentPane().add(new JLabel(name));
		this.getContentPane().add(new JLabel(value));
	}
}
