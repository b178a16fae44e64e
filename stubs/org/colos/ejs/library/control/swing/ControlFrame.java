// Stand-in for the frame element of the simulation runtime, which no registry serves: a titled
// window whose "exit" property ends the program when it is closed, or, in launcher mode, ends
// the simulation and disposes of the window.
package org.colos.ejs.library.control.swing;

import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import org.opensourcephysics.display.OSPRuntime;

public class ControlFrame extends ControlWindow {

  protected void apply (String _property, String _value) {
    if (_property.equals ("title")) window.setTitle (_value);
    else if (_property.equals ("exit") && Boolean.parseBoolean (_value)) window.addWindowListener (new WindowAdapter () {
      public void windowClosing (WindowEvent _event) {
        if (!OSPRuntime.isLauncherMode ()) System.exit (0);
        control.getSimulation ().getModel ()._freeMemory ();
        window.dispose ();
      }
    });
    else super.apply (_property, _value);
  }
}
