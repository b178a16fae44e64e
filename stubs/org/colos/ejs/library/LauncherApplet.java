// Stand-in for the applet of the simulation runtime, which no registry serves: a panel with the
// web page's parameters, into which the model's main window is captured.
package org.colos.ejs.library;

import java.awt.BorderLayout;
import java.util.Map;

import javax.swing.JPanel;

import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.swing.ControlWindow;

public class LauncherApplet extends JPanel {
  private final Map<String,String> parameters;

  public LauncherApplet (Map<String,String> _parameters) {
    super (new BorderLayout ());
    parameters = _parameters;
  }

  public String getParameter (String _name) { return parameters.get (_name); }

  /** Shows the window's content inside the applet; the window itself never shows. */
  public void captureWindow (Model _model, String _windowName) {
    ((ControlWindow) ((EjsControl) _model._getView ()).getElement (_windowName)).captured = true;
    add (_model._getView ().getComponent (_windowName), BorderLayout.CENTER);
  }
}
