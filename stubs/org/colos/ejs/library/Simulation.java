// Stand-in for the simulation base class of the simulation runtime, which no registry serves:
// it resets the model and view, and plays the model with a Swing timer. Library paths,
// description pages, arguments and video capture are not rebuilt: those calls do nothing.
package org.colos.ejs.library;

import java.net.URL;
import java.util.List;

import javax.swing.Timer;

import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

public abstract class Simulation {
  public VideoUtil videoUtil;
  public MoodleConnection moodle;
  private Model model;
  private View view;
  private boolean underEjs, autoplay, ended;
  private int fps = 10, stepsPerDisplay = 1;
  private Timer timer;
  private LocaleItem localeItem = LocaleItem.getLocaleItem ("_default_");

  public static void setPathToLibrary (String _path) { }

  public void setUnderEjs (boolean _underEjs) { underEjs = _underEjs; }

  public boolean isUnderEjs () { return underEjs; }

  public void setCodebase (URL _codebase) { }

  public void processArguments (String[] _args) { }

  public void recreateDescriptionPanel () { }

  public void setModel (Model _model) { model = _model; }

  public Model getModel () { return model; }

  public void setView (View _view) { view = _view; }

  public void setFPS (int _fps) { fps = _fps; }

  public void setStepsPerDisplay (int _steps) { stepsPerDisplay = _steps; }

  public void setAutoplay (boolean _autoplay) { autoplay = _autoplay; }

  public void reset () {
    model._resetModel ();
    model._initializeModel ();
    view.reset ();
    view.update ();
    if (autoplay) play ();
  }

  /** Steps the model stepsPerDisplay times every 1000/FPS ms, then updates the view. */
  public void play () {
    if (ended || isPlaying ()) return;
    timer = new Timer (1000/fps, e -> {
      for (int i=0; i<stepsPerDisplay; i++) model._stepModel ();
      updateAfterModelAction ();
    });
    timer.start ();
  }

  public boolean isPlaying () { return timer != null && timer.isRunning (); }

  public boolean isPaused () { return !isPlaying (); }

  public void setEnded () {
    ended = true;
    if (timer != null) timer.stop ();
  }

  public void updateAfterModelAction () {
    model._updateModel ();
    view.update ();
  }

  public LocaleItem getLocaleItem () { return localeItem; }

  public void setLocaleItem (LocaleItem _item, boolean _updateDescription) {
    localeItem = _item;
    setViewLocale ();
  }

  protected void setViewLocale () { }

  public LauncherApplet initMoodle () { return model._getApplet (); }

  public abstract List<String> getWindowsList ();

  public abstract String getMainWindow ();
}
