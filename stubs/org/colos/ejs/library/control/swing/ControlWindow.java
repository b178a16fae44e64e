// Stand-in for the window element of the simulation runtime, which no registry serves: a JFrame
// on the default screen, shown when its "visible" property is set, unless windows are kept
// hidden for now or the window is captured by a host.
package org.colos.ejs.library.control.swing;

import java.awt.Component;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.swing.JFrame;

import org.colos.ejs.library.control.ControlElement;
import org.colos.ejs.library.control.EjsControl;

public class ControlWindow extends ControlElement {
  private static boolean keepHidden;
  private static final Set<ControlWindow> waiting = new LinkedHashSet<ControlWindow> ();
  /** True when a host shows the window's content itself: the window never shows. */
  public boolean captured;
  protected final JFrame window = new JFrame (EjsControl.getDefaultConfiguration ());

  /** While true, a window made visible waits; false shows the waiting ones. */
  public static void setKeepHidden (boolean _keepHidden) {
    keepHidden = _keepHidden;
    if (!keepHidden) {
      for (ControlWindow controlWindow : waiting) controlWindow.show ();
      waiting.clear ();
    }
  }

  private void show () { if (!captured) window.setVisible (true); }

  public Object getObject () { return window; }

  public Component getComponent () { return window.getContentPane (); }

  protected void apply (String _property, String _value) {
    if (_property.equals ("size")) window.setSize (size (_value));
    else if (!_property.equals ("visible")) super.apply (_property, _value);
    else if (!Boolean.parseBoolean (_value)) window.setVisible (false);
    else if (keepHidden) waiting.add (this);
    else show ();
  }
}
