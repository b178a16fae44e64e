/*
 * Checks that a host program can embed the simulation: getModelPane hands back a pane that runs
 * inside a host frame while the model's own window stays hidden, AppletPage.open builds the model
 * inside an applet panel from web-page parameters, and setLocaleItem writes the view's texts
 * again. The tests drive the Swing components directly. They check the result by comparing pixels
 * rendered before and after a pause, or by comparing model state.
 */
package Selritix;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.util.Arrays;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;

import web.AppletPage;

/** Jobs 7 to 9: another program embeds the simulation. */
public class EmbeddingTest {

  /**
   * Renders the component off screen into an RGB image of its current size. The component must
   * already be laid out, because a width or height of zero makes the BufferedImage constructor
   * throw.
   */
  private static BufferedImage paint (JComponent _component) {
    BufferedImage image = new BufferedImage (_component.getWidth (), _component.getHeight (), BufferedImage.TYPE_INT_RGB);
    _component.paint (image.getGraphics ());
    return image;
  }

  @Test public void getModelPaneGivesTheRunningPaneAndNoWindow () throws Exception {
    JFrame host = new JFrame ("Host");
    JComponent pane = Skandhas_20150125.getModelPane (new String[0], host);
    host.add (pane);
    host.pack ();
    host.setVisible (true);
    assertTrue (pane.isShowing ());
    // Any frame other than the host whose content pane is the returned pane is the model's main
    // window, and it must stay hidden. The cast assumes that every open frame is a JFrame.
    for (Frame frame : Frame.getFrames ())
      if (frame != host && ((JFrame) frame).getContentPane () == pane) assertFalse ("the main window does not open", frame.isShowing ());
    // These casts rely on the pane's layout: child 0 is the plotting panel, and the second button
    // of child 1 is the sensing button.
    JComponent plottingPanel = (JComponent) pane.getComponent (0);
    JButton sensing = (JButton) ((JPanel) pane.getComponent (1)).getComponent (1);
    // Turning sensing on gives the arrows a non-zero length, so their angle, which follows t,
    // becomes visible in the pixels.
    SwingUtilities.invokeAndWait (() -> sensing.doClick ());
    BufferedImage before = paint (plottingPanel);
    // The 300 ms wait lets t advance, so the top-left 200 by 400 pixels of the two renderings must
    // differ.
    Thread.sleep (300);
    BufferedImage after = paint (plottingPanel);
    assertFalse ("the arrows turn", Arrays.equals (before.getRGB (0, 0, 200, 400, null, 0, 200), after.getRGB (0, 0, 200, 400, null, 0, 200)));
  }

  @Test public void appletPageShowsThePaneWithItsLocaleAndMoodle () throws Exception {
    // The first call passes only the first five parameters, so username is missing and no Moodle
    // connection is expected. The second call passes all six, plus a locale in the seventh slot.
    String[] moodle = { "moodle_upload_file=up", "ejsapp_id=1", "user_id=2", "context_id=3", "language=es", "username=ana" };
    Skandhas_20150125 model = AppletPage.open (Arrays.copyOf (moodle, 5));
    assertNull (model._simulation.moodle);
    assertEquals (LocaleItem.getLocaleItem ("_default_"), model._simulation.getLocaleItem ());
    String[] parameters = Arrays.copyOf (moodle, 7);
    parameters[6] = "locale=es";
    model = AppletPage.open (parameters);
    assertNotNull (model._simulation.moodle);
    assertEquals (LocaleItem.getLocaleItem ("es"), model._simulation.getLocaleItem ());
    assertTrue (SwingUtilities.isDescendingFrom (model._view.plottingPanel, model._getApplet ()));
    assertTrue (model._getApplet ().isShowing ());
    // The applet takes the model's 300 by 600 size, the same size SkandhasTest expects for the
    // main frame.
    assertEquals (new Dimension (300,600), model._getApplet ().getSize ());
    assertFalse (model._view.mainFrame.isShowing ());
    // If t grows within 200 ms, the model is playing inside the applet.
    double t = model.t;
    Thread.sleep (200);
    assertTrue (model.t > t);
  }

  @Test public void setLocaleItemAppliesTheViewTextsAgain () {
    Skandhas_20150125 model = new Skandhas_20150125 (new String[0]);
    // The title and the button text are overwritten first, so the asserts prove that setLocaleItem
    // writes them again.
    model._view.getElement ("mainFrame").setProperty ("title", "other");
    model._view.getElement ("senseButton").setProperty ("textOff", "other");
    model._simulation.setLocaleItem (LocaleItem.getLocaleItem ("es"), false);
    assertEquals (LocaleItem.getLocaleItem ("es"), model._simulation.getLocaleItem ());
    // Even under the es locale, the expected texts are the English ones.
    assertEquals ("Buddhism Skandhas", ((JFrame) model._view.mainFrame).getTitle ());
    assertEquals ("Sensing", model._view.senseButton.getText ());
  }
}
