// Stand-in for the element base class of the simulation runtime, which no registry serves: the
// properties that every element takes (parent, position, visible, size, layout, second action).
package org.colos.ejs.library.control;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.LayoutManager;
import java.util.HashMap;
import java.util.Map;

import org.opensourcephysics.drawing2d.PlottingPanel2D;

public abstract class ControlElement {
  protected EjsControl control;
  protected ControlElement parent;
  protected String secondAction;
  private String position;
  private final Map<String,String> bindings = new HashMap<String,String> ();

  public abstract Object getObject ();

  public Component getComponent () { return (Component) getObject (); }

  /** Sets a property; an unknown property is ignored. */
  public ControlElement setProperty (String _property, String _value) {
    if (control.isBinding (_value)) bindings.put (_property, _value);
    else bindings.remove (_property);
    apply (_property, control.resolve (_value));
    return this;
  }

  void refresh () {
    bindings.forEach ((property, value) -> apply (property, control.resolve (value)));
    update ();
    if (getObject () instanceof Component) getComponent ().repaint ();
  }

  /** Called at every update of the view, after the bound properties are read again. */
  protected void update () { }

  protected void apply (String _property, String _value) {
    Object object = getObject ();
    switch (_property) {
      case "position" : position = Character.toUpperCase (_value.charAt (0)) + _value.substring (1); break;
      case "_ejs_SecondAction_" : secondAction = _value; break;
      case "parent" : parent = control.getElement (_value); parent.add (this); break;
      case "visible" :
        if (object instanceof Component) ((Component) object).setVisible (Boolean.parseBoolean (_value));
        else ((PlottingPanel2D.Element) object).visible = Boolean.parseBoolean (_value);
        break;
      case "size" : ((Component) object).setPreferredSize (size (_value)); break;
      case "layout" : ((Container) getComponent ()).setLayout (layout (_value)); break;
    }
  }

  private void add (ControlElement _child) {
    Object child = _child.getObject ();
    if (child instanceof Component) ((Container) getComponent ()).add ((Component) child, _child.position);
    else ((PlottingPanel2D) getObject ()).addElement ((PlottingPanel2D.Element) child);
  }

  /** "w,h" */
  protected static Dimension size (String _value) {
    String[] size = _value.split (",");
    return new Dimension (Integer.parseInt (size[0].trim ()), Integer.parseInt (size[1].trim ()));
  }

  /** "border", or "FLOW:left,hgap,vgap" */
  private static LayoutManager layout (String _value) {
    if (!_value.toUpperCase ().startsWith ("FLOW")) return new BorderLayout ();
    String[] flow = _value.substring (5).split (",");
    int align = flow[0].equalsIgnoreCase ("left") ? FlowLayout.LEFT : flow[0].equalsIgnoreCase ("right") ? FlowLayout.RIGHT : FlowLayout.CENTER;
    return new FlowLayout (align, Integer.parseInt (flow[1]), Integer.parseInt (flow[2]));
  }
}
