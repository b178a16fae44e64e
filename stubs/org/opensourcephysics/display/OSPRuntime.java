// Stand-in for the runtime settings of the physics display library, which no registry serves.
package org.opensourcephysics.display;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.UIManager;

public class OSPRuntime {
  private static boolean launcherMode;

  /** Sets the look and feel by its class name or installed name; decorated windows take its decorations. */
  public static void setLookAndFeel (boolean _decorateWindows, String _name) {
    for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels ())
      if (info.getName ().equalsIgnoreCase (_name)) _name = info.getClassName ();
    try { UIManager.setLookAndFeel (_name); }
    catch (Exception exc) { System.err.println ("Look and feel not found: "+_name); }
    JFrame.setDefaultLookAndFeelDecorated (_decorateWindows);
    JDialog.setDefaultLookAndFeelDecorated (_decorateWindows);
  }

  public static void setLauncherMode (boolean _launcherMode) { launcherMode = _launcherMode; }

  public static boolean isLauncherMode () { return launcherMode; }
}
