/*
 * Drives the HaskellInterpreter window through its first menu and its buttons, then checks its
 * text fields and the files it writes. Each test gets a fresh window built on the Swing event
 * thread, and cleanup disposes it and deletes the test_ files in the three folders. Private fields
 * are read by reflection. Daemon threads fill in or dismiss the dialogs a command opens, and
 * waitFor polls for the results of runs that end on another thread.
 */
package haskell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.FileDialog;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.locks.LockSupport;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class HaskellInterpreterTest {

	private HaskellInterpreter window;

	@Before
	public void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> window = new HaskellInterpreter("Untitled.hs"));
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> window.dispose());
		for (String folder : new String[] { "hs_files", "output_files", "." })
			for (File file : new File(folder).listFiles())
				if (file.getName().startsWith("test_"))
					file.delete();
	}

	/**
	 * Run compiles and runs in a thread of its own: waits, up to a minute, until it gets that far.
	 */
	private static void waitFor(Callable<Boolean> condition) throws Exception {
		// Polls every 50 ms, 1200 times; the final assertTrue checks once more, so a late success
		// still passes.
		for (int i = 0; i < 1200 && !condition.call(); i++)
			LockSupport.parkNanos(50_000_000);
		assertTrue(condition.call());
	}

	private JTextComponent text(String field) throws Exception {
		Field f = HaskellInterpreter.class.getDeclaredField(field);
		f.setAccessible(true);
		return (JTextComponent) f.get(window);
	}

	private void act(String command) throws Exception {
		// Runs on the event thread and returns once the handlers have run; a handler that shows a
		// modal dialog keeps this call waiting until the dialog closes.
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < window.getJMenuBar().getMenu(0).getItemCount(); i++)
				if (window.getJMenuBar().getMenu(0).getItem(i).getText().equals(command))
					window.getJMenuBar().getMenu(0).getItem(i).doClick();
			// For Run, every button placed straight on the content pane is clicked as well as any
			// menu item of that name.
			if (command.equals("Run"))
				for (Component c : window.getContentPane().getComponents())
					if (c instanceof AbstractButton)
						((AbstractButton) c).doClick();
		});
	}

	/**
	 * Gives the file dialog that the command opens the directory, when not null, and the file.
	 */
	private void choose(String command, String directory, String file) throws Exception {
		Thread chooser = new Thread(() -> {
			while (true) {
				for (Window w : Window.getWindows())
					if (w instanceof FileDialog && w.isShowing()) {
						FileDialog dialog = (FileDialog) w;
						SwingUtilities.invokeLater(() -> {
							if (directory != null)
								dialog.setDirectory(directory);
							dialog.setFile(file);
							dialog.setVisible(false);
						});
						return;
					}
				LockSupport.parkNanos(50_000_000);
			}
		});
		// Daemon, so a thread still polling for a dialog that never shows cannot keep the JVM
		// running.
		chooser.setDaemon(true);
		chooser.start();
		act(command);
	}

	private void program(String name, String code) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			try {
				text("programNameTxt").setText(name);
				text("inputTxa").setText(code);
			} catch (Exception e) {
				throw new IllegalStateException(e);
			}
		});
	}

	@Test
	public void runCompilesAndShowsTheOutputAndTheEndResult() throws Exception {
		// threadDelay takes microseconds, so the program waits 2 s before it prints product [1..5]
		// = 120.
		program("test_fact", "import Control.Concurrent\nmain = threadDelay 2000000 >> print (product [1..5])");
		long start = System.nanoTime();
		act("Run");
		// the window is free again while the program still runs
		assertTrue(System.nanoTime() - start < 1_000_000_000L);
		// The result field shows the value as 120.0, while the output area holds the printed 120
		// and its newline.
		waitFor(() -> text("resultTxt").getText().equals("120.0"));
		assertEquals("120\n", text("outputTxa").getText());
		assertTrue(new File("output_files/test_fact").exists());

		act("New...");
		assertEquals("", text("inputTxa").getText() + text("outputTxa").getText() + text("resultTxt").getText()
				+ text("programNameTxt").getText());
	}

	@Test
	public void codeThatDoesNotCompileShowsTheErrorsAndTheDialog() throws Exception {
		// A one-element array lets the watcher thread hand the dialog message back to the test.
		String[] message = new String[1];
		Thread closer = new Thread(() -> {
			while (message[0] == null) {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing()) {
						JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
						message[0] = (String) pane.getMessage();
						SwingUtilities.invokeLater(w::dispose);
					}
				LockSupport.parkNanos(50_000_000);
			}
		});
		closer.setDaemon(true);
		closer.start();
		// the executable of an earlier run under the same name is not run again
		program("test_broken", "main = print 1");
		act("Run");
		// The first run must finish before the same name is given code with a type error.
		waitFor(() -> text("resultTxt").getText().equals("1.0"));
		program("test_broken", "main = print (1 + True)");
		act("Run");
		waitFor(() -> message[0] != null);
		assertTrue(text("outputTxa").getText().contains("error"));
		assertEquals("The haskell code contains compilation errors, so the executable file could not be built",
				message[0]);
	}

	@Test
	public void saveSaveAsAndOpenKeepTheProgramAndExitClosesTheWindow() throws Exception {
		// The text is non-ASCII, so the equality below also checks that Save writes UTF-8, which
		// readString expects.
		String code = "main = putStrLn \"ñandú\"";
		program("test_saved", code);
		act("Save");
		assertEquals(code, Files.readString(new File("hs_files/test_saved.hs").toPath()));
		// Save As writes to the chosen folder, here the working folder, and renames the program to
		// the file name without .hs.
		choose("Save As...", new File("").getAbsolutePath() + File.separator, "test_saved_as.hs");
		assertEquals(code, Files.readString(new File("test_saved_as.hs").toPath()));
		assertEquals("test_saved_as", text("programNameTxt").getText());

		act("New...");
		// No directory is set, so the dialog gets only the name test_saved.hs, which Save wrote
		// under hs_files.
		choose("Open", null, "test_saved.hs");
		assertEquals(code, text("inputTxa").getText());
		assertEquals("test_saved", text("programNameTxt").getText());
		act("Exit");
		assertFalse(window.isDisplayable());
	}
}
