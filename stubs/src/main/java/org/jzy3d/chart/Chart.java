/*
 * Stand-in for the jzy3d chart renderer, which is not rebuilt here: the classes and members that
 * the Sevilla carpets plug-in uses, drawing nothing.
 */
package org.jzy3d.chart;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;
import javax.swing.JPanel;

import org.jzy3d.plot3d.primitives.Shape;

public class Chart {
	private final Component canvas = new JPanel();
	private final Scene scene = new Scene();
	private final AxeLayout axeLayout = new AxeLayout();

	/**
	 * A plain AWT component.
	 */
	public Object getCanvas() {
		return canvas;
	}

	/**
	 * Writes a PNG of the canvas.
	 */
	public File screenshot(File file) throws IOException {
		BufferedImage image = new BufferedImage(Math.max(canvas.getWidth(), 1), Math.max(canvas.getHeight(), 1),
				BufferedImage.TYPE_INT_RGB);
		Graphics2D graphics = image.createGraphics();
		canvas.paint(graphics);
		graphics.dispose();
		ImageIO.write(image, "png", file);
		return file;
	}

	public Scene getScene() {
		return scene;
	}

	public AxeLayout getAxeLayout() {
		return axeLayout;
	}

	public void addController(Object controller) {
	}

	public static class Scene {
		private final Graph graph = new Graph();

		public Graph getGraph() {
			return graph;
		}
	}

	public static class Graph {
		public void add(Shape shape) {
		}
	}

	public static class AxeLayout {
		public void setXAxeLabel(String label) {
		}

		public void setYAxeLabel(String label) {
		}
	}
}
