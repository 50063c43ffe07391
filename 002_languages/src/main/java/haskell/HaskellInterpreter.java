/*
 * Provides a Swing window where Haskell source is typed, saved under a configured input folder,
 * compiled by running ghc as an external process, and then run from an output folder. The
 * constructors read both folders into static fields. initComponents then builds the widgets
 * through lazy getters, which register the frame as listener on the menu items and the button.
 * actionPerformed dispatches each event on its command text: Run writes and compiles the source,
 * then calls evaluateExpression, which streams the program's output into the right-hand area and
 * puts its last line, read as a number, in the result field. The text components, currentFile and
 * lastSavedText are the state these steps share.
 */
package haskell;

import java.awt.Color;
import java.awt.FileDialog;
import java.awt.Font;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.file.Files;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

import languages.properties.LanguagesPropertiesStore;
import languages.properties.UnavailablePropertyException;

import org.dyno.visual.swing.layouts.Constraints;
import org.dyno.visual.swing.layouts.GroupLayout;
import org.dyno.visual.swing.layouts.Leading;

/**
 * Acts as its own ActionListener, so every control built in the getters routes into the single
 * actionPerformed method.
 */
public class HaskellInterpreter extends JFrame implements ActionListener {

  private static final long serialVersionUID = 1L;

  private JTextArea inputTxa;

  private JScrollPane inputScrollPane;

  private JTextField resultTxt;

  private JButton runBtn;

  private JTextArea outputTxa;

  private JScrollPane outputScrollPane;

  private JLabel inputLbl;

  private JLabel outputLbl;

  private JLabel resultLbl;

  private JMenuItem saveMenuItem;

  private JMenuItem saveAsMenuItem;

  private JMenu fileMenu;

  private JMenuBar mainMenuBar;

  /**
   * Run rebuilds this from the program-name field each time, and Save As sets it to the chosen
   * file name.
   */
  private String currentFile;

  private JMenuItem newMenuItem;

  private JMenuItem openMenuItem;

  private JMenuItem exitMenuItem;

  /**
   * Run compares this with the editor text, both trimmed; when they match, the write and compile
   * steps are skipped and only the existing executable is run. It is empty after the one-argument
   * constructor and null after the other, and nothing shown updates it.
   */
  private String lastSavedText;

  /**
   * These are static, so they are shared by every instance, and building another window rereads
   * them for all of them.
   */
  private static String hsPath = "hs_files/";
  private static String outputPath = "output_files/";

  private JLabel noteLbl;

  private JLabel programNameLbl;

  private JTextField programNameTxt;

  // Feel free to change which look and feel you prefer by changing here:
  private static final String PREFERRED_LOOK_AND_FEEL = "com.sun.java.swing.plaf.nimbus.NimbusLookAndFeel";

  public HaskellInterpreter() {
    try {
      // These static paths are overwritten by every constructor. Names are appended to them
      // directly, so each must end with a separator, as the defaults "hs_files/" and
      // "output_files/" do. If a property is missing, the stack trace is printed and the path
      // keeps its last value.
      hsPath = LanguagesPropertiesStore.getInstance().getProperty("input-path");
      outputPath = LanguagesPropertiesStore.getInstance().getProperty("output-path");
    } catch (UnavailablePropertyException e) {
      e.printStackTrace();
    }
    initComponents();
  }

  /** Creates a new instance of HaskellInterpreter. */
  public HaskellInterpreter(String file) {
    // Unlike the no-argument constructor, this sets lastSavedText to the empty string, so an empty
    // editor counts as unchanged and Run skips compiling it.
    try {
      hsPath = LanguagesPropertiesStore.getInstance().getProperty("input-path");
      outputPath = LanguagesPropertiesStore.getInstance().getProperty("output-path");
      currentFile = file;
      lastSavedText = "";
    } catch (UnavailablePropertyException e) {
      e.printStackTrace();
    }
    initComponents();
  }

  /**
   * Each getter creates its component on first call, so the fields that actionPerformed uses
   * directly are non-null only after this has run. The window is not resizable because every
   * component sits at fixed offsets.
   */
  private void initComponents() {
    setTitle("Haskell Interpreter");
    setIconImage(Toolkit.getDefaultToolkit().getImage(getClass().getResource("/Haskell-Logo-Variation.png")));
    setResizable(false);
    setLayout(new GroupLayout());
    add(getInputScrollPane(), new Constraints(new Leading(38, 397, 10, 10), new Leading(59, 215, 10, 10)));
    add(getInputLbl(), new Constraints(new Leading(42, 10, 10), new Leading(25, 12, 12)));
    add(getOutputLbl(), new Constraints(new Leading(527, 10, 10), new Leading(22, 12, 12)));
    add(getOutputScrollPane(), new Constraints(new Leading(516, 333, 10, 10), new Leading(61, 216, 10, 10)));
    add(getResultTxt(), new Constraints(new Leading(679, 126, 10, 10), new Leading(286, 12, 12)));
    add(getResultLbl(), new Constraints(new Leading(568, 87, 10, 10), new Leading(292, 12, 12)));
    add(getRunBtn(), new Constraints(new Leading(450, 12, 12), new Leading(138, 10, 10)));
    add(getNoteLbl(), new Constraints(new Leading(47, 378, 12, 12), new Leading(329, 45, 12, 12)));
    add(getProgramNameLbl(), new Constraints(new Leading(47, 12, 12), new Leading(299, 10, 10)));
    add(getProgramNameTxt(), new Constraints(new Leading(156, 135, 10, 10), new Leading(292, 12, 12)));
    setJMenuBar(getMainMenuBar());
    setSize(920, 407);
  }

  private JTextField getProgramNameTxt() {
    if (programNameTxt == null) {
      programNameTxt = new JTextField();
      programNameTxt.setAutoscrolls(true);
    }
    return programNameTxt;
  }

  private JLabel getProgramNameLbl() {
    if (programNameLbl == null) {
      programNameLbl = new JLabel();
      programNameLbl.setText("Program Name: ");
    }
    return programNameLbl;
  }

  private JLabel getNoteLbl() {
    if (noteLbl == null) {
      noteLbl = new JLabel();
      noteLbl.setFont(new Font("Dialog", Font.BOLD | Font.ITALIC, 14));
      noteLbl.setForeground(Color.red);
      noteLbl
              .setText("<html>" + "The programs or functions cannot accept input instructions such as getLine!" + "<P>");
    }
    return noteLbl;
  }

  private JMenuItem getNewMenuItem() {
    if (newMenuItem == null) {
      newMenuItem = new JMenuItem();
      // A menu item's action command defaults to its text, and that is the string actionPerformed
      // compares, so changing a label also changes which branch handles it.
      newMenuItem.setText("New...");
      newMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_N, InputEvent.CTRL_MASK));
      newMenuItem.addActionListener(this);
    }
    return newMenuItem;
  }

  private JMenuItem getOpenMenuItem() {
    if (openMenuItem == null) {
      openMenuItem = new JMenuItem("Open");
      openMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_O, InputEvent.CTRL_MASK));
      openMenuItem.addActionListener(this);

    }
    return openMenuItem;
  }

  private JMenuItem getExitMenuItem() {
    if (exitMenuItem == null) {
      exitMenuItem = new JMenuItem("Exit");
      exitMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_E, InputEvent.CTRL_MASK));
      exitMenuItem.addActionListener(this);
    }
    return exitMenuItem;
  }

  private JMenuBar getMainMenuBar() {
    if (mainMenuBar == null) {
      mainMenuBar = new JMenuBar();
      mainMenuBar.add(getFileMenu());
    }
    return mainMenuBar;
  }

  private JMenu getFileMenu() {
    if (fileMenu == null) {
      fileMenu = new JMenu("File");
      fileMenu.add(getNewMenuItem());
      fileMenu.add(getOpenMenuItem());
      fileMenu.add(getSaveMenuItem());
      fileMenu.add(getSaveAsMenuItem());
      fileMenu.add(getExitMenuItem());
    }
    return fileMenu;
  }

  private JMenuItem getSaveMenuItem() {
    if (saveMenuItem == null) {
      saveMenuItem = new JMenuItem("Save");
      saveMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_S, InputEvent.CTRL_MASK));
      saveMenuItem.addActionListener(this);
    }
    return saveMenuItem;
  }

  private JMenuItem getSaveAsMenuItem() {
    if (saveAsMenuItem == null) {
      saveAsMenuItem = new JMenuItem("Save As...");
      saveAsMenuItem.setAccelerator(KeyStroke.getKeyStroke(KeyEvent.VK_A, InputEvent.CTRL_MASK));
      saveAsMenuItem.addActionListener(this);
    }
    return saveAsMenuItem;
  }

  private JLabel getResultLbl() {
    if (resultLbl == null) {
      resultLbl = new JLabel();
      resultLbl.setFont(new Font("Dialog", Font.PLAIN, 14));
      resultLbl.setText("End result");
    }
    return resultLbl;
  }

  private JLabel getOutputLbl() {
    if (outputLbl == null) {
      outputLbl = new JLabel();
      outputLbl.setFont(new Font("Dialog", Font.PLAIN, 14));
      outputLbl.setText("Output of the Haskell program");
    }
    return outputLbl;
  }

  private JLabel getInputLbl() {
    if (inputLbl == null) {
      inputLbl = new JLabel();
      inputLbl.setFont(new Font("Arial Narrow", Font.BOLD, 16));
      inputLbl.setText("-- Put your Haskell code here!");
    }
    return inputLbl;
  }

  private JScrollPane getOutputScrollPane() {
    if (outputScrollPane == null) {
      outputScrollPane = new JScrollPane();
      outputScrollPane.setViewportView(getOutputTxa());
    }
    return outputScrollPane;
  }

  private JTextArea getOutputTxa() {
    if (outputTxa == null) {
      outputTxa = new JTextArea();
      outputTxa.setFont(new Font("Courier New", Font.BOLD, 14));
      outputTxa.setAutoscrolls(true);
    }
    return outputTxa;
  }

  private JButton getRunBtn() {
    if (runBtn == null) {
      // The label "Run" is also the action command that actionPerformed matches.
      runBtn = new JButton("Run");
      runBtn.setFont(new Font("Dialog", Font.PLAIN, 14));
      runBtn.addActionListener(this);
    }
    return runBtn;
  }

  private JTextField getResultTxt() {
    if (resultTxt == null) {
      resultTxt = new JTextField();
      resultTxt.setFont(new Font("Courier New", Font.BOLD, 16));
      resultTxt.setAutoscrolls(true);
    }
    return resultTxt;
  }

  private JScrollPane getInputScrollPane() {
    if (inputScrollPane == null) {
      inputScrollPane = new JScrollPane();
      inputScrollPane.setViewportView(getInputTxa());
    }
    return inputScrollPane;
  }

  private JTextArea getInputTxa() {
    if (inputTxa == null) {
      inputTxa = new JTextArea();
      inputTxa.setFont(new Font("Courier New", Font.BOLD, 14));
      inputTxa.setToolTipText("-- Put your Haskell code here!");
      inputTxa.setAutoscrolls(true);
    }
    return inputTxa;
  }

  private static void installLnF() {
    try {
      String lnfClassname = PREFERRED_LOOK_AND_FEEL;
      if (lnfClassname == null)
        lnfClassname = UIManager.getCrossPlatformLookAndFeelClassName();
      // On failure the message is printed and Swing keeps its default look and feel.
      UIManager.setLookAndFeel(lnfClassname);
    } catch (Exception e) {
      System.err.println("Cannot install " + PREFERRED_LOOK_AND_FEEL + " on this platform:" + e.getMessage());
    }
  }

  public static void main(String[] args) {
    /*
     * Invoke the following methods to attempt to use the Swing Modern look default on the platform.
     */
    installLnF();

    // The look and feel is installed before any component exists, and the frame is then built on
    // the event dispatch thread.
    SwingUtilities.invokeLater(new Runnable() {
      @Override
      public void run() {
        HaskellInterpreter frame = new HaskellInterpreter("Untitled.hs");
        frame.setDefaultCloseOperation(DISPOSE_ON_CLOSE);
        // Giving the content pane the 920 by 407 frame size as its preferred size makes pack keep
        // that drawing area and add the frame decorations around it.
        frame.getContentPane().setPreferredSize(frame.getSize());
        frame.pack();
        frame.setLocationRelativeTo(null);
        frame.setVisible(true);
      }
    });
  }

  @Override
  public void actionPerformed(ActionEvent event) {
    // A Run event that arrives on the event dispatch thread is re-sent to this same method from a
    // new thread. There isEventDispatchThread is false, so the next branch does the work.
    if (event.getActionCommand().equals("Run") && SwingUtilities.isEventDispatchThread()) {
      // Compiling and running can take long, so Run goes on in a thread of its own and the window
      // stays responsive.
      Thread runner = new Thread(() -> actionPerformed(event));
      // A daemon thread does not keep the JVM alive if the window is disposed while a compile or a
      // program is still running.
      runner.setDaemon(true);
      runner.start();
    } else if (event.getActionCommand().equals("Run")) {
      // The name comes from the field each time: "fact" gives currentFile "fact.hs" and name
      // "fact", while a field already holding "fact.hs" gives "fact.hs.hs" and name "fact.hs".
      currentFile = programNameTxt.getText() + ".hs";
      String filename = currentFile;
      String name = filename.substring(0, filename.lastIndexOf(".hs"));
      String haskellInterpreter = "ghc";

      try {
        /*
         * Before compiling, if an executable with the program's name already exists, it is removed together with
         * the hs, hi and o files of the same name.
         */
        if ((lastSavedText == null) || !lastSavedText.trim().equals(inputTxa.getText().trim())) {
          File f = new File(outputPath + name);
          // Removing the old executable means a failed compile leaves nothing to run, so
          // evaluateExpression reports compilation errors instead of running the previous build.
          if (f.exists()) {
            f.delete();
            f = new File(hsPath + name + ".hs");
            if (f.exists()) {
              f.delete();
            }
            f = new File(hsPath + name + ".hi");
            if (f.exists()) {
              f.delete();
            }
            f = new File(hsPath + name + ".o");
            if (f.exists()) {
              f.delete();
            }
          }

          // Saving the file
          String fileContents = inputTxa.getText() + "";

          // Clearing the outputs zones
          resultTxt.setText("");
          outputTxa.setText("");
          inputTxa.validate();

          // Storing the code in the file
          BufferedWriter bw = new BufferedWriter(new FileWriter(hsPath + name + ".hs"));
          // FileWriter uses the platform default encoding and replaces any existing file of that
          // name.
          bw.write(fileContents);
          bw.close();

          // Compiling the code
          Runtime run = Runtime.getRuntime();
          Process comp = run.exec(haskellInterpreter + " " + hsPath + name + ".hs");
          // Only the error stream is read, and ghc's diagnostics are appended to the output area
          // line by line. The loop ends when ghc closes the stream, which holds this thread until
          // compilation finishes.
          InputStream is = comp.getErrorStream();
          BufferedReader br = new BufferedReader(new InputStreamReader(is));
          String linea = "";
          linea = br.readLine();
          while (linea != null) {
            outputTxa.setText(outputTxa.getText() + linea + "\n");
            linea = br.readLine();
          }
          br.close();

          // Moving the executable file, which ghc writes beside the source, to the output folder
          File fComp = new File(hsPath + name);
          // When compilation fails, no executable is produced, so nothing is moved.
          if (fComp.exists()) {
            fComp.renameTo(new File(outputPath + name));
          }
        }
        // This runs whether or not compilation happened this time, using whatever executable is in
        // the output folder.
        String result = evaluateExpression(name);
        resultTxt.setText(result);

      } catch (IOException e) {
        // When exec cannot start a program, its IOException message says "Cannot run program"
        // followed by the quoted command name. That separates an absent ghc from other failures,
        // such as an unwritable source file.
        if (e.getMessage() != null
                && e.getMessage().contains("Cannot run program \"" + haskellInterpreter + "\"")) {
          JOptionPane.showMessageDialog(null,
                  "The Haskell interpreter is not available, so you cannot run this functionality");
        } else {
          JOptionPane.showMessageDialog(null, "The program could not be run: " + e.getMessage());
        }
      }
    } else if (event.getActionCommand().equals("New...")) {
      // All four fields are cleared; currentFile and lastSavedText keep their values.
      inputTxa.setText("");
      outputTxa.setText("");
      resultTxt.setText("");
      programNameTxt.setText("");
    } else if (event.getActionCommand().equals("Open")) {
      FileDialog dialog = new FileDialog(this, "Open");
      System.out.println(hsPath);
      dialog.setDirectory(new File(hsPath).getPath());
      System.out.println(dialog.getDirectory());
      // A FileDialog is modal, so setVisible returns only after the user picks a file or cancels,
      // and getFile is null on cancel.
      dialog.setVisible(true);
      try {
        String selectedFile = dialog.getFile();
        if (selectedFile != null) {
          File f = new File(dialog.getDirectory(), selectedFile);
          // The bytes are decoded with the platform default charset.
          String text = new String(Files.readAllBytes(f.toPath()));
          inputTxa.setText(text);
          // "fact.hs" puts "fact" in the field, and a name without ".hs" is taken whole.
          programNameTxt.setText(withoutExtension(selectedFile));
        }
      } catch (FileNotFoundException e) {
        // File not found
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else if (event.getActionCommand().equals("Save As...")) {
      FileDialog dialog = new FileDialog(this, "Save As", FileDialog.SAVE);
      dialog.setVisible(true);
      try {
        String directory = dialog.getDirectory();
        String fileName = dialog.getFile();
        if (fileName != null) {
          String fullPath = directory + fileName;
          String text = inputTxa.getText();
          // The text is encoded with the platform default charset and written one byte at a time,
          // replacing the file if it exists.
          byte[] buf = text.getBytes();
          File outFile = new File(fullPath);
          FileOutputStream fileOutput = new FileOutputStream(outFile);
          for (int k = 0; k < buf.length; k++) {
            fileOutput.write(buf[k]);
          }
          fileOutput.close();
          // The program-name field is set from the chosen name, but a later Run or Save still
          // writes into hsPath, not into the directory chosen here.
          currentFile = fileName;
          programNameTxt.setText(withoutExtension(fileName));
        }

      } catch (FileNotFoundException e) {
        // File not found
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else if (event.getActionCommand().equals("Save")) {
      try {
        String directory = hsPath;
        // Save always writes into the input folder under the field's name, which is the same path
        // Run writes before compiling; an empty field gives the file name ".hs".
        String fileName = programNameTxt.getText() + ".hs";

        String fullPath = directory + fileName;
        String text = inputTxa.getText();
        byte[] buf = text.getBytes();
        File outFile = new File(fullPath);
        FileOutputStream fileOutput = new FileOutputStream(outFile);
        for (int k = 0; k < buf.length; k++) {
          fileOutput.write(buf[k]);
        }
        fileOutput.close();
      } catch (FileNotFoundException e) {
        // File not found
        e.printStackTrace();
      } catch (IOException e) {
        e.printStackTrace();
      }
    } else if (event.getActionCommand().equals("Exit")) {
      // This closes only this window; with DISPOSE_ON_CLOSE set in main, the JVM can exit once no
      // other windows or non-daemon threads remain.
      dispose();
    }
  }

  /**
   * Cuts at the last occurrence of ".hs": "a.hs" gives "a", and "notes.txt" has none and comes
   * back unchanged.
   */
  private static String withoutExtension(String fileName) {
    int extension = fileName.lastIndexOf(".hs");
    return extension < 0 ? fileName : fileName.substring(0, extension);
  }

  /**
   * Runs the compiled program with no arguments and reads only its standard output. Each line is
   * appended to the output area and contents keeps just the latest, so after the loop it holds the
   * last line. If the run fails with an IOException, the empty string is returned.
   */
  public String evaluateExpression(String name) {
    String result = "";
    Runtime run = Runtime.getRuntime();
    try {
      Process p = run.exec(outputPath + name);
      InputStream is = p.getInputStream();
      BufferedReader br = new BufferedReader(new InputStreamReader(is));
      String linea = "", contents = "";
      linea = br.readLine();
      while (linea != null) {
        outputTxa.setText(outputTxa.getText() + linea + "\n");
        contents = linea;
        linea = br.readLine();
      }

      // The last output line is taken as the result; a non-numeric one yields a marker value
      try {
        // A last line "120" parses to 120.0 and becomes "120.0"; a program with no output leaves
        // contents empty, which fails to parse.
        double d = Double.parseDouble(contents);
        result = d + "";
      } catch (NumberFormatException ex) {
        result = "-1010101010";
      }
      br.close();
    } catch (IOException e) {
      // The dialog appears only when the program cannot be started, which happens when no
      // executable is in the output folder, as after a failed compile.
      if (e.getMessage() != null && e.getMessage().contains("Cannot run program \"" + outputPath + name + "\"")) {
        System.out.println(e.getMessage());
        JOptionPane.showMessageDialog(null,
                "The haskell code contains compilation errors, so the executable file could not be built");
      }
    }
    return result;
  }
}
