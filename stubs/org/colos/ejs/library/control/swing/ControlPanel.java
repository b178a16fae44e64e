// Stand-in for the panel element of the simulation runtime, which no registry serves: a JPanel.
package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

import org.colos.ejs.library.control.ControlElement;

public class ControlPanel extends ControlElement {
  private final JPanel panel = new JPanel ();

  public Object getObject () { return panel; }
}
