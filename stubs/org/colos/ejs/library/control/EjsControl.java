// Stand-in for the view engine of the simulation runtime, which no registry serves: the table of
// the view's variables, the named elements, and the actions and bindings that call the model.
// Menus, listeners and codebases are not rebuilt: those calls do nothing.
package org.colos.ejs.library.control;

import java.awt.Component;
import java.awt.Frame;
import java.awt.GraphicsConfiguration;
import java.awt.GraphicsDevice;
import java.awt.GraphicsEnvironment;
import java.net.URL;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.control.swing.ControlWindow;

public class EjsControl {
  private static int defaultScreen = -1;
  private final Simulation simulation;
  private final String windowName;
  private final Map<String,Object> variables = new HashMap<String,Object> ();
  private final Map<String,Object> targets = new HashMap<String,Object> ();
  private final Map<String,ControlElement> elements = new LinkedHashMap<String,ControlElement> ();

  /** A window named _windowName is shown by the caller, in _frame: it never shows alone. */
  public EjsControl (Simulation _simulation, String _windowName, Frame _frame) {
    simulation = _simulation;
    windowName = _windowName;
  }

  public static void setDefaultScreen (int _screen) { defaultScreen = _screen; }

  /** The configuration of the default screen, null (the system's default) when there is no such screen. */
  public static GraphicsConfiguration getDefaultConfiguration () {
    GraphicsDevice[] screens = GraphicsEnvironment.getLocalGraphicsEnvironment ().getScreenDevices ();
    return defaultScreen >= 0 && defaultScreen < screens.length ? screens[defaultScreen].getDefaultConfiguration () : null;
  }

  public Simulation getSimulation () { return simulation; }

  public void setValue (String _name, boolean _value) { variables.put (_name, _value); }
  public void setValue (String _name, int _value) { variables.put (_name, _value); }
  public void setValue (String _name, double _value) { variables.put (_name, _value); }
  public void setValue (String _name, String _value) { variables.put (_name, _value); }

  public boolean getBoolean (String _name) { return (Boolean) variables.get (_name); }
  public int getInt (String _name) { return ((Number) variables.get (_name)).intValue (); }
  public double getDouble (String _name) { return ((Number) variables.get (_name)).doubleValue (); }
  public String getString (String _name) { return (String) variables.get (_name); }

  /** The numeric variables, as the expressions of the view's elements read them. */
  public Map<String,Double> getNumericValues () {
    Map<String,Double> values = new HashMap<String,Double> ();
    variables.forEach ((name, value) -> { if (value instanceof Number) values.put (name, ((Number) value).doubleValue ()); });
    return values;
  }

  public void addTarget (String _name, Object _target) { targets.put (_name, _target); }

  public ControlElement addElement (ControlElement _element, String _name) {
    _element.control = this;
    elements.put (_name, _element);
    if (_name.equals (windowName)) ((ControlWindow) _element).captured = true;
    return _element;
  }

  public ControlElement getElement (String _name) { return elements.get (_name); }

  public ControlElement getConfigurableElement (String _name) { return elements.get (_name); }

  /** The visual part of the element: for a window, its content pane. */
  public Component getComponent (String _name) { return elements.get (_name).getComponent (); }

  /** Calls "target.method()" on that target, or "method()" on the simulation, and returns the result. */
  public Object call (String _action) {
    int dot = _action.indexOf ('.');
    Object target = dot < 0 ? simulation : targets.get (_action.substring (0, dot));
    try { return target.getClass ().getMethod (_action.substring (dot+1, _action.indexOf ('('))).invoke (target); }
    catch (ReflectiveOperationException exc) { throw new IllegalStateException (_action, exc); }
  }

  /** "%target.method()%" and the name of a variable are bound: they are read again at every update. */
  boolean isBinding (String _value) { return _value.startsWith ("%") || variables.containsKey (_value); }

  String resolve (String _value) {
    if (_value.startsWith ("%")) return String.valueOf (call (_value.substring (1, _value.length ()-1)));
    return variables.containsKey (_value) ? String.valueOf (variables.get (_value)) : _value;
  }

  public void propagateValues () { }

  public void update () {
    propagateValues ();
    for (ControlElement element : elements.values ()) element.refresh ();
  }

  public void reset () { }
  public void initialize () { }
  public void addElementsMenuEntries () { }
  public void setUpdateSimulation (boolean _update) { }
  public void setUserCodebase (URL _codebase) { }
  public void addListener (String _name) { }
}
