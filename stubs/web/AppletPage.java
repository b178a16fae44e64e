// Stand-in for the web page that hosts the simulation as an applet (no browser here): it plays
// the page's part and no more. Arguments are the page's parameters, as name=value.
package web;

import java.util.HashMap;
import java.util.Map;

import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;

import Selritix.Skandhas_20150125;

public class AppletPage {

  public static void main (String[] args) { open (args); }

  /** Builds the model as an applet with these parameters, shows the applet in its window and starts it. */
  public static Skandhas_20150125 open (String... _parameters) {
    Map<String,String> parameters = new HashMap<String,String> ();
    for (String parameter : _parameters) {
      String[] nameAndValue = parameter.split ("=", 2);
      parameters.put (nameAndValue[0], nameAndValue[1]);
    }
    LauncherApplet applet = new LauncherApplet (parameters);
    Skandhas_20150125 model = new Skandhas_20150125 (null, null, null, applet, null, false);
    model._getSimulation ().initMoodle ();
    JFrame page = new JFrame ("Applet page");
    page.setDefaultCloseOperation (JFrame.EXIT_ON_CLOSE);
    applet.setPreferredSize (Skandhas_20150125._getEjsAppletDimension ());
    page.add (applet);
    page.pack ();
    page.setVisible (true);
    model._getSimulation ().play ();
    return model;
  }
}
