// Stand-in for the view interface of the simulation runtime, which no registry serves: what the
// stand-in Simulation and a host program call on a view.
package org.colos.ejs.library;

import java.awt.Component;

public interface View {
  void update ();
  void reset ();
  void read ();
  void read (String _name);
  void propagateValues ();
  void blockVariable (String _name);
  Component getComponent (String _name);
}
