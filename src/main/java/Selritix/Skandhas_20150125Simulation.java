/*
 * Builds the simulation that links the model to its single view. The constructor's order matters:
 * the model is set and told about this simulation, then the view is created and stored in both
 * places, and only then do the frame rate, reset, autoplay and locale get applied. On a locale
 * change, window titles, sizes, image and button labels are set on the view elements by name. A
 * Moodle connection is opened only when the applet supplies every required parameter.
 */
package Selritix;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.MoodleConnection;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.VideoUtil;

class Skandhas_20150125Simulation extends Simulation {
  /**
   * The only view; the same object is stored in the model's _view.
   */
  private Skandhas_20150125View mMainView;

  public Skandhas_20150125Simulation (Skandhas_20150125 _model, String _refFrame, Frame _frame, URL _codebase,boolean _isStandAlone) {
    videoUtil = new VideoUtil ();
    // Any exception while reading the property is treated as not running under EJS.
    try { setUnderEjs ("true".equals(System.getProperty("osp_ejs"))); } catch (Exception exc) { setUnderEjs(false); }
    setCodebase(_codebase);
    setModel(_model);
    // The model gets its _simulation reference before the view is built, and its _view right
    // after.
    _model._simulation = this;
    mMainView = new Skandhas_20150125View (this,_refFrame,_frame);
    _model._view = mMainView;
    this.setView (_model._view);
    // In applet runs, the applet takes over the main window.
    if (_model._isApplet()) _model._getApplet().captureWindow(_model,"mainFrame");
    // 20 frames per second, with one model step per frame as the model prefers.
    setFPS(20);
    setStepsPerDisplay(_model._getPreferredStepsPerDisplay());
    if (_isStandAlone) { setAutoplay(true); reset(); } else { reset(); setAutoplay(true); } // special treatment for autoplay stand-alone to always start sims
    recreateDescriptionPanel();
    // A "locale" parameter on the applet overrides the current locale item; otherwise the current
    // one is applied again.
    if ((_model._getApplet() != null) && (_model._getApplet().getParameter("locale") != null)) { // See if the applet wants a special locale
      setLocaleItem (LocaleItem.getLocaleItem(_model._getApplet().getParameter("locale")),false);
    } else setLocaleItem (getLocaleItem(),false);
  }

  /**
   * A single window, "mainFrame".
   */
  public List<String> getWindowsList () {
    List<String> _list = new ArrayList<String> ();
    _list.add("mainFrame");
    return _list;
  }

  public String getMainWindow () { return "mainFrame"; }

  /**
   * Each element name must match a name in the view. The base class locale handling runs after
   * these properties are set.
   */
  protected void setViewLocale () {
    mMainView.getConfigurableElement("mainFrame").setProperty ("title","Buddhism Skandhas").setProperty ("size","300,600");
    mMainView.getConfigurableElement("plottingPanel").setProperty ("title","The Internal Vectorfield").setProperty ("size","200,440");
    mMainView.getConfigurableElement("bodyImage").setProperty ("imageFile","body400px.png");
    // Fetched without setting any property.
    mMainView.getConfigurableElement("analyticVectorField2D");
    mMainView.getConfigurableElement("buttonPanel").setProperty ("size","300,100");
    mMainView.getConfigurableElement("bodyButton").setProperty ("textOn","No Body").setProperty ("textOff","Body");
    mMainView.getConfigurableElement("senseButton").setProperty ("textOn","Not Sensing").setProperty ("textOff","Sensing");
    mMainView.getConfigurableElement("perceiveBtn").setProperty ("textOn","Not Perceiving").setProperty ("textOff","Perceiving");
    mMainView.getConfigurableElement("mindBtn").setProperty ("textOn","No Mind").setProperty ("textOff","Mind");
    mMainView.getConfigurableElement("awareButton").setProperty ("textOn","Not Conscious").setProperty ("textOff","Conscious");
    super.setViewLocale();
  }

  public LauncherApplet initMoodle () {
    LauncherApplet _theApplet = super.initMoodle();
    // Returns the applet without a connection unless it exists and has all six parameters.
    if ( (_theApplet == null) 
      || (_theApplet.getParameter("moodle_upload_file")==null) 
      || (_theApplet.getParameter("ejsapp_id")==null) 
      || (_theApplet.getParameter("user_id")==null) 
      || (_theApplet.getParameter("context_id")==null) 
      || (_theApplet.getParameter("language")==null) 
      || (_theApplet.getParameter("username")==null) ) return _theApplet;
    // The connection is kept in the inherited moodle field.
    moodle = new MoodleConnection (_theApplet,this);
    return _theApplet;
  }

}
