/*
 * Checks the command-line options that _common_initialization takes (look and feel, window
 * decoration) and the launcher mode it picks up from the org.osp.launcher property. It then checks
 * what closing the main window does. In launcher mode closing stops only the simulation. Otherwise
 * it ends the Java process, which the last test checks by running this class's main in a child
 * JVM.
 */
package Selritix;

import static org.junit.Assert.*;

import java.awt.event.WindowEvent;
import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.metal.MetalLookAndFeel;

import org.junit.Test;
import org.opensourcephysics.display.OSPRuntime;

/** Jobs 5 and 6: the command-line options, and closing the main window. */
public class OptionsTest {

  /**
   * The close arrives as a WINDOW_CLOSING event dispatched on the event thread, the way a click on
   * the window's close box would.
   */
  private static void close (Skandhas_20150125 _model) throws Exception {
    JFrame frame = (JFrame) _model._view.mainFrame;
    SwingUtilities.invokeAndWait (() -> frame.dispatchEvent (new WindowEvent (frame, WindowEvent.WINDOW_CLOSING)));
  }

  /** Started by the test below in a process of its own: opens the window as main does, then closes it. */
  public static void main (String[] args) throws Exception {
    Skandhas_20150125._common_initialization (args);
    close (new Skandhas_20150125 (args));
  }

  @Test public void optionsSetTheLookAndFeelAndTheRunModes () throws Exception {
    System.setProperty ("osp_ejs", "true");
    // Launcher mode is switched off before the first call, so only the org.osp.launcher property
    // set later can turn it on.
    OSPRuntime.setLauncherMode (false);
    Skandhas_20150125._common_initialization (new String[] { "-_lookAndFeel", "Nimbus", "-_doNotDecorateWindows" });
    assertEquals ("Nimbus", UIManager.getLookAndFeel ().getName ());
    assertFalse (JFrame.isDefaultLookAndFeelDecorated ());
    assertFalse (OSPRuntime.isLauncherMode ());
    System.setProperty ("org.osp.launcher", "true");
    Skandhas_20150125._common_initialization (new String[] { "-_lookAndFeel", MetalLookAndFeel.class.getName (), "-_decorateWindows" });
    assertTrue (UIManager.getLookAndFeel () instanceof MetalLookAndFeel);
    assertTrue (JFrame.isDefaultLookAndFeelDecorated ());
    assertTrue (OSPRuntime.isLauncherMode ());
    assertTrue (new Skandhas_20150125 (new String[0])._simulation.isUnderEjs ());
    // A -_lookAndFeel with no value after it reads past the end of the argument array.
    assertThrows (ArrayIndexOutOfBoundsException.class, () -> Skandhas_20150125._common_initialization (new String[] { "-_lookAndFeel" }));
  }

  @Test public void closingInLauncherModeEndsOnlyTheSimulation () throws Exception {
    // Launcher mode is set before the model is built, so closing its window must stop only the
    // simulation.
    OSPRuntime.setLauncherMode (true);
    Skandhas_20150125 model = new Skandhas_20150125 (new String[0]);
    assertTrue (model._simulation.isPlaying ());
    close (model);
    assertFalse (model._simulation.isPlaying ());
    // The frame is disposed, and t stays exactly the same over 200 ms, which shows that stepping
    // has ended.
    assertFalse (model._view.mainFrame.isDisplayable ());
    double t = model.t;
    Thread.sleep (200);
    assertEquals (t, model.t, 0);
  }

  @Test public void closingEndsTheProgram () throws Exception {
    // Runs main above in a new JVM with the same java binary and class path, so ending that
    // program does not end this test's JVM.
    Process program = new ProcessBuilder (System.getProperty ("java.home")+File.separator+"bin"+File.separator+"java",
      "-cp", System.getProperty ("java.class.path"), OptionsTest.class.getName ()).inheritIO ().start ();
    // waitFor returns false if the child still runs after 30 seconds, which would mean closing did
    // not end it. Exit status 0 means it ended normally.
    assertTrue (program.waitFor (30, TimeUnit.SECONDS));
    assertEquals (0, program.exitValue ());
  }
}
