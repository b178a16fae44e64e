/*
 * Checks the model as main builds it: the window's title, size and buttons, the arrows of the
 * analytic vector field against a formula, the image the Body button shows, and how the Mind
 * button reverses time. start builds a fresh, playing model before each test. The tests read the
 * view through its named fields and click buttons inside event-thread tasks, so the playing model
 * cannot change t between a click and its check.
 */
package Selritix;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.junit.Before;
import org.junit.Test;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.VectorField;

/** Jobs 1 to 4: the window, the field and the buttons, on the model as main builds it. */
public class SkandhasTest {
  private Skandhas_20150125 model;
  private Skandhas_20150125View view;

  /**
   * Runs before each test, so every test starts from a newly built model with every button off.
   */
  @Before public void start () {
    String[] args = new String[0];
    Skandhas_20150125._common_initialization (args);
    model = new Skandhas_20150125 (args);
    view = model._view;
  }

  /** Each arrow is (0.2 cos t, 0.2 sin t sign(x)) exp(-(x^2+y^2)/0.7), each factor only while its button is on. */
  private void assertField (boolean sensing, boolean perceiving, boolean conscious) {
    // t is read from the view, not the model, because the arrows were computed from the view's
    // copy at its last update.
    VectorField field = view.analyticVectorField2D;
    double t = view.getDouble ("t");
    for (int i=0; i<10; i++)
      for (int j=0; j<10; j++) {
        double x = field.x[i][j], y = field.y[i][j];
        // With only sensing on, scale is 0.2, so at t = 0 each arrow is (0.2, 0). With conscious
        // also on, the corner point (-1.08, -1.08) has x^2+y^2 = 2.3328, and exp(-2.3328/0.7) ≈
        // 0.0357 shrinks the scale to about 0.0071. With perceiving on, sign(x) = -1 flips v on
        // the left half.
        double scale = (sensing ? 0.2 : 0) * (conscious ? Math.exp (-(x*x+y*y)/0.7) : 1);
        assertEquals (scale*Math.cos (t), field.u[i][j], 1e-12);
        assertEquals (scale*Math.sin (t)*(perceiving ? Math.signum (x) : 1), field.v[i][j], 1e-12);
      }
  }

  @Test public void startShowsTheStillFieldAndPlays () throws Exception {
    JFrame frame = (JFrame) view.mainFrame;
    assertTrue (frame.isShowing ());
    assertEquals ("Buddhism Skandhas", frame.getTitle ());
    assertEquals (new Dimension (300,600), frame.getSize ());
    assertEquals ("The Internal Vectorfield", view.plottingPanel.title);
    List<String> texts = new ArrayList<String> ();
    for (Component button : view.buttonPanel.getComponents ()) texts.add (((JButton) button).getText ());
    assertEquals (Arrays.asList ("Body", "Sensing", "Perceiving", "Mind", "Conscious"), texts);
    VectorField field = view.analyticVectorField2D;
    // The corner centres at ±1.08 lie half a cell in from the panel's edges, since each point sits
    // at the middle of its cell.
    assertEquals (-1.08, field.x[0][0], 1e-12);
    assertEquals (1.08, field.y[9][9], 1e-12);
    SwingUtilities.invokeAndWait (() -> assertField (false, false, false));
    double t = model.t;
    Thread.sleep (1000);
    // At 20 steps of 0.1 a second, t should grow by about 2 in one second. The bounds of 0.8 to
    // 2.3 allow for timer delay and start-up.
    assertTrue ("20 steps of 0.1 a second, t went from "+t+" to "+model.t, model.t-t > 0.8 && model.t-t < 2.3);
    // t stays a multiple of 0.1 to within 1e-9, so each step adds the same 0.1 increment.
    assertEquals (0, model.t*10-Math.round (model.t*10), 1e-9);
  }

  @Test public void sensingPerceivingAndConsciousShapeTheField () throws Exception {
    SwingUtilities.invokeAndWait (() -> {
      // Each click is followed by its text and field check within the same event-thread task.
      view.senseButton.doClick ();
      assertEquals ("Not Sensing", view.senseButton.getText ());
      assertField (true, false, false);
      view.perceiveBtn.doClick ();
      assertEquals ("Not Perceiving", view.perceiveBtn.getText ());
      assertField (true, true, false);
      view.awareButton.doClick ();
      assertEquals ("Not Conscious", view.awareButton.getText ());
      assertField (true, true, true);
      // Turning perceiving off while conscious stays on checks that each factor switches on its
      // own.
      view.perceiveBtn.doClick ();
      assertField (true, false, true);
      view.awareButton.doClick ();
      assertEquals ("Conscious", view.awareButton.getText ());
      assertField (true, false, false);
      view.senseButton.doClick ();
      assertEquals ("Sensing", view.senseButton.getText ());
      assertField (false, false, false);
    });
    // After 200 ms of play, turning sensing back on refreshes the view. Its t must differ from
    // before, and the arrows must match the formula at the new t.
    double t = view.getDouble ("t");
    Thread.sleep (200);
    SwingUtilities.invokeAndWait (() -> view.senseButton.doClick ());
    assertNotEquals ("the arrows turn as t grows", t, view.getDouble ("t"));
    SwingUtilities.invokeAndWait (() -> assertField (true, false, false));
  }

  /**
   * Paints the panel off screen and returns the colour, with the alpha byte masked off, of the
   * pixel where the world origin is drawn.
   */
  private int centreColour () {
    PlottingPanel2D panel = view.plottingPanel;
    BufferedImage image = new BufferedImage (panel.getWidth (), panel.getHeight (), BufferedImage.TYPE_INT_RGB);
    panel.paint (image.getGraphics ());
    return image.getRGB ((int) panel.xToPixel (0), (int) panel.yToPixel (0)) & 0xffffff;
  }

  @Test public void bodyShowsTheImageInTheCentre () throws Exception {
    SwingUtilities.invokeAndWait (() -> {
      // The centre is white with no body shown, and 0xdddddd once the 400-pixel-high body image is
      // drawn there.
      assertEquals (0xffffff, centreColour ());
      view.bodyButton.doClick ();
      assertEquals ("No Body", view.bodyButton.getText ());
      assertEquals (0xdddddd, centreColour ());
      assertEquals (400, view.bodyImage.image.getHeight ());
      view.bodyButton.doClick ();
      assertEquals ("Body", view.bodyButton.getText ());
      assertEquals (0xffffff, centreColour ());
    });
  }

  @Test public void mindReversesTimeAtTwoPi () throws Exception {
    SwingUtilities.invokeAndWait (() -> {
      view.mindBtn.doClick ();
      assertEquals ("No Mind", view.mindBtn.getText ());
      // With the mind on, the loop steps until dirTime flips, for at most 70 steps. Right after
      // the flip, t reads exactly 0.
      for (int i=0; i<70 && model.dirTime == 1; i++) model._stepModel ();
      assertEquals (-1, model.dirTime);
      assertEquals (0, model.t, 0);
      // 62 steps of -0.1 take t to -6.2, which is still above -2π ≈ -6.283. The next step reverses
      // the direction to +1 and sets t back to 0.
      for (int i=0; i<62; i++) model._stepModel ();
      assertEquals (-6.2, model.t, 1e-9);
      model._stepModel ();
      assertEquals (1, model.dirTime);
      assertEquals (0, model.t, 0);
      view.mindBtn.doClick ();
      assertEquals ("Mind", view.mindBtn.getText ());
      // With the mind off, 70 steps run straight on to 7.0, past 2π, with no reversal.
      for (int i=0; i<70; i++) model._stepModel ();
      assertEquals (7.0, model.t, 1e-9);
    });
  }
}
