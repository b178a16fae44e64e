// Stand-in for the model base class of the simulation runtime, which no registry serves: the
// fields and calls the generated model uses, and what the stand-in Simulation calls on a model.
package org.colos.ejs.library;

import org.colos.ejs.library.utils.TranslatorUtil;

public abstract class Model {
  protected static TranslatorUtil __translatorUtil;
  protected String[] __theArguments;
  protected LauncherApplet __theApplet;
  protected boolean __shouldBreak;

  public boolean _isApplet () { return __theApplet != null; }

  public LauncherApplet _getApplet () { return __theApplet; }

  public Simulation getSimulation () { return _getSimulation(); }

  public abstract View _getView ();
  public abstract Simulation _getSimulation ();
  public abstract void _resetModel ();
  public abstract void _initializeModel ();
  public abstract void _stepModel ();
  public abstract void _updateModel ();
  public abstract void _freeMemory ();
}
