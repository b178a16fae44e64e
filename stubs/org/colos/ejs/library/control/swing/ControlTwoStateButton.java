// Stand-in for the two-state button element of the simulation runtime, which no registry serves:
// a JButton that starts off; each click flips its state, shows the state's text, runs the
// state's action and then the second action.
package org.colos.ejs.library.control.swing;

import javax.swing.JButton;

import org.colos.ejs.library.control.ControlElement;

public class ControlTwoStateButton extends ControlElement {
  private final JButton button = new JButton ();
  private boolean on;
  private String textOn, textOff, actionOn, actionOff;

  public ControlTwoStateButton () {
    button.addActionListener (e -> {
      on = !on;
      button.setText (on ? textOn : textOff);
      control.call (on ? actionOn : actionOff);
      if (secondAction != null) control.call (secondAction);
    });
  }

  public Object getObject () { return button; }

  protected void apply (String _property, String _value) {
    switch (_property) {
      case "textOn" : textOn = _value; break;
      case "textOff" : textOff = _value; break;
      case "actionOn" : actionOn = _value; return;
      case "actionOff" : actionOff = _value; return;
      default : super.apply (_property, _value); return;
    }
    button.setText (on ? textOn : textOff);
  }
}
