package haskell;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.awt.Component;
import java.awt.Window;
import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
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
		for (File file : new File("hs_files").listFiles())
			if (file.getName().startsWith("test_"))
				file.delete();
	}

	private JTextComponent text(String field) throws Exception {
		Field f = HaskellInterpreter.class.getDeclaredField(field);
		f.setAccessible(true);
		return (JTextComponent) f.get(window);
	}

	private void act(String command) throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			for (int i = 0; i < window.getJMenuBar().getMenu(0).getItemCount(); i++)
				if (window.getJMenuBar().getMenu(0).getItem(i).getText().equals(command))
					window.getJMenuBar().getMenu(0).getItem(i).doClick();
			if (command.equals("Run"))
				for (Component c : window.getContentPane().getComponents())
					if (c instanceof AbstractButton)
						((AbstractButton) c).doClick();
		});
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
		program("test_fact", "main = print (product [1..5])");
		act("Run");
		assertEquals("120\n", text("outputTxa").getText());
		assertEquals("120.0", text("jTextField0").getText());

		act("New...");
		assertEquals("", text("inputTxa").getText() + text("outputTxa").getText() + text("jTextField0").getText()
				+ text("programNameTxt").getText());
	}

	@Test
	public void codeThatDoesNotCompileShowsTheErrorsAndTheDialog() throws Exception {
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
		program("test_broken", "main = print (1 + True)");
		act("Run");
		assertTrue(text("outputTxa").getText().contains("error"));
		assertEquals("The haskell code contains compilation errors, so the executable file could not be built",
				message[0]);
	}

	@Test
	public void saveWritesTheProgramAndExitClosesTheWindow() throws Exception {
		program("test_saved", "main = print 1");
		act("Save");
		assertEquals("main = print 1", Files.readString(new File("hs_files/test_saved.hs").toPath()));
		act("Exit");
		assertFalse(window.isDisplayable());
	}
}
