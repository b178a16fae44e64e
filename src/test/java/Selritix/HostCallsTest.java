/*
 * Exercises the calls a host program makes on the generated model and its view. These are looking
 * up help pages by locale, enabling and disabling pages, finding the model's resources and
 * windows, and blocking a view variable so the model does not take its value. Most checks compare
 * exact values of t across short sleeps, and the view checks run on the Swing event thread.
 */
package Selritix;

import static org.junit.Assert.*;

import java.awt.Dimension;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Collections;

import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.utils.LocaleItem;
import org.junit.Test;

/** Jobs 10 to 13: the calls that a host makes on the model and its view. */
public class HostCallsTest {
  /**
   * JUnit creates a new instance for each test method, so every test gets its own freshly built
   * model.
   */
  private final Skandhas_20150125 model = new Skandhas_20150125 (new String[0]);

  @Test public void helpPagesFallBackToTheDefaultLocale () {
    LocaleItem es = LocaleItem.getLocaleItem ("es"), en = LocaleItem.getLocaleItem ("en_US");
    // Intro gets a default page and an es page. Spanish gets an es page and one page under an
    // unknown locale name, which must not serve as a default.
    Skandhas_20150125._addHtmlPageInfo ("Intro", "_default_", "intro.html", "Intro");
    Skandhas_20150125._addHtmlPageInfo ("Intro", "es", "intro_es.html", "Introducción");
    Skandhas_20150125._addHtmlPageInfo ("Spanish", "es", "es.html", "Español");
    Skandhas_20150125._addHtmlPageInfo ("Spanish", "no such locale", "x.html", "X");
    assertEquals (es, Skandhas_20150125._getHtmlPageClassInfo ("Intro", es).getLocaleItem ());
    // en_US has no Intro page of its own, so the lookup falls back to the default one.
    assertTrue (model._getHtmlPageInfo ("Intro", en).getLocaleItem ().isDefaultItem ());
    // Spanish has no default page, so an en_US lookup returns null rather than the es page.
    assertNull (Skandhas_20150125._getHtmlPageClassInfo ("Spanish", en));
    assertNull (Skandhas_20150125._getHtmlPageClassInfo ("Missing", es));
  }

  @Test public void theEvolutionPageStopsAndStartsTime () throws Exception {
    // Time is stopped before t is sampled, so the later equality is exact.
    model._setPageEnabled ("Evol Page", false);
    double t = model.t;
    PrintStream out = System.out;
    ByteArrayOutputStream printed = new ByteArrayOutputStream ();
    // System.out is swapped for a buffer so the warning for an unknown page can be compared. It is
    // restored before the assert, so a failing assert does not leave output captured.
    System.setOut (new PrintStream (printed, true));
    model._setPageEnabled ("Other Page", true);
    System.setOut (out);
    assertEquals ("_setPageEnabled() warning. Page not found: Other Page", printed.toString ().trim ());
    Thread.sleep (200);
    // A delta of 0 means not even one step may happen while the evolution page is disabled.
    assertEquals (t, model.t, 0);
    model._setPageEnabled ("Evol Page", true);
    Thread.sleep (200);
    assertTrue (model.t > t);
  }

  @Test public void aHostFindsTheModelResourcesAndWindows () {
    assertEquals ("/Skandhas 20150125.ejs", Skandhas_20150125._getEjsModel ());
    // Every listed resource must be found on the test class path.
    for (String resource : Skandhas_20150125._getEjsResources ()) assertNotNull (resource, getClass ().getResource (resource));
    assertEquals (new Dimension (300,600), Skandhas_20150125._getEjsAppletDimension ());
    assertEquals ("", Skandhas_20150125._getModelDirectory ());
    assertEquals (Collections.singletonList ("mainFrame"), model._simulation.getWindowsList ());
    assertEquals ("mainFrame", model._simulation.getMainWindow ());
  }

  @Test public void aBlockedVariableKeepsTheViewsValueUntilRead () throws Exception {
    View view = model._getView ();
    // The block and the write run in one event-thread task, so no other event-thread work comes
    // between them.
    SwingUtilities.invokeAndWait (() -> {
      view.blockVariable ("t");
      model._view.setValue ("t", 5.0);
    });
    // The model keeps playing during the wait, but the blocked t is not taken from the view. So
    // the view keeps 5.0 while the model's t moves on.
    Thread.sleep (200);
    SwingUtilities.invokeAndWait (() -> {
      assertEquals (5.0, model._view.getDouble ("t"), 0);
      assertNotEquals (5.0, model.t, 0);
      // read copies the view's value into the model once, even though the variable is blocked.
      view.read ("t");
      assertEquals (5.0, model.t, 0);
      // After blocking again, stepping and resetting, updateAfterModelAction must push the model's
      // t into the view, so the two agree again.
      view.blockVariable ("t");
      model._stepModel ();
      view.reset ();
      model._simulation.updateAfterModelAction ();
      assertEquals (model.t, model._view.getDouble ("t"), 0);
    });
  }
}
