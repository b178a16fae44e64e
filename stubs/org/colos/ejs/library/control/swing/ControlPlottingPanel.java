// Stand-in for the plotting panel element of the simulation runtime, which no registry serves:
// a PlottingPanel2D with its title and world range (autoscale keeps that range).
package org.colos.ejs.library.control.swing;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;

public class ControlPlottingPanel extends ControlElement {
  private final PlottingPanel2D panel = new PlottingPanel2D ();

  public Object getObject () { return panel; }

  protected void apply (String _property, String _value) {
    switch (_property) {
      case "title" : panel.title = _value; break;
      case "minimumX" : panel.minimumX = Double.parseDouble (_value); break;
      case "maximumX" : panel.maximumX = Double.parseDouble (_value); break;
      case "minimumY" : panel.minimumY = Double.parseDouble (_value); break;
      case "maximumY" : panel.maximumY = Double.parseDouble (_value); break;
      default : super.apply (_property, _value);
    }
  }
}
