/*
 * A simulation model that draws a 2D vector field whose x and y formulas are built as text from
 * several factor strings, plus a time value t. The constructor builds the companion simulation
 * object, which fills in this model's _simulation and _view fields. Each step calls _evolution1
 * while the "Evol Page" is enabled. Button actions swap each factor between its On and Off string,
 * and the two component methods join the current factors with cos(t) or sin(t) and the scale.
 * Static helpers read command-line options, list resources and keep per-locale help pages in a map
 * shared by all instances.
 */
package Selritix;

import java.awt.Dimension;
import java.awt.Frame;
import java.net.URL;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.swing.JComponent;
import javax.swing.JFrame;

import org.colos.ejs.library.LauncherApplet;
import org.colos.ejs.library.Model;
import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.View;
import org.colos.ejs.library.utils.HtmlPageInfo;
import org.colos.ejs.library.utils.LocaleItem;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.opensourcephysics.display.OSPRuntime;

public class Skandhas_20150125 extends Model {

// Constructors
  public Skandhas_20150125 () {
    // Passes no window, frame, codebase, applet or arguments, and marks the model as not
    // stand-alone.
    this(null,null,null,null,null,false);
  }

  public Skandhas_20150125 (String[] args) {
    // Runs stand-alone, so the simulation turns autoplay on before its reset.
    this(null,null,null,null,args,true);
  }

  public Skandhas_20150125 ( String _windowName, Frame _frame, URL _codebase, LauncherApplet _applet, String[] _args, boolean _isStandAlone) {
    // Windows stay hidden while the simulation and view are built, and are allowed to show again
    // once construction ends.
    org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(true);
    __theArguments = _args;
    __theApplet = _applet;
    NumberFormat numberFormat = NumberFormat.getInstance ();
    if (numberFormat instanceof DecimalFormat) ((DecimalFormat) numberFormat).getDecimalFormatSymbols().setDecimalSeparator ('.');
    // The simulation constructor writes itself and the new view back into this model's _simulation
    // and _view, so both are set once it returns.
    _simulation = new Skandhas_20150125Simulation (this,_windowName,_frame,_codebase,_isStandAlone);
    // Arguments are handled only after the simulation exists, because they are passed to it.
    _simulation.processArguments (_args);
    org.colos.ejs.library.control.swing.ControlWindow.setKeepHidden(false);
  }

  public String _getClassEjsModel () { return _getEjsModel(); }

  public static String _getEjsModel () { return "/Skandhas 20150125.ejs"; }

  public Set<String> _getClassEjsResources () { return _getEjsResources(); }

  /**
   * A new set is built on each call, so changes a caller makes to it do not reach other callers.
   */
  public static Set<String> _getEjsResources () {
    Set<String> _theResources = new HashSet<String> ();
    _theResources.add ("/body400px.png");
    return _theResources;
  }

  public static void _addHtmlPageInfo (String _pageName, String _localeName, String _URLname, String _title) {
    Set<HtmlPageInfo> _theHtmlPages = __htmlPagesMap.get (_pageName);
    // The set for a page name is created the first time that page is registered.
    if (_theHtmlPages == null) { _theHtmlPages = new HashSet<HtmlPageInfo> (); __htmlPagesMap.put (_pageName, _theHtmlPages);  }
    LocaleItem _theLocale = LocaleItem.getLocaleItem (_localeName);
    // Locale names that LocaleItem does not recognise are dropped without notice.
    if (_theLocale != null) _theHtmlPages.add (new HtmlPageInfo (_theLocale,_URLname,_title));
  }

  /**
   * Returns the page whose locale equals the requested one, or else the last default-locale page
   * seen, or null if the page name is unknown; for example, with an English default page and a
   * French page, a request for German returns the English page.
   */
  public static HtmlPageInfo _getHtmlPageClassInfo (String _pageName,LocaleItem _theLocale) {
    Set<HtmlPageInfo> _theHtmlPages = __htmlPagesMap.get (_pageName);
    if (_theHtmlPages == null) return null; // No help for page
    HtmlPageInfo _defaultPage = null;
    for (HtmlPageInfo page : _theHtmlPages) {
      if (page.getLocaleItem().isDefaultItem()) _defaultPage = page;
      if (page.getLocaleItem().equals(_theLocale)) return page;
    }
    return _defaultPage;
  }

  public HtmlPageInfo _getHtmlPageInfo (String _pageName,LocaleItem _theLocale) { return _getHtmlPageClassInfo (_pageName,_theLocale); }

  public static String _getModelDirectory () { return ""; }
  public String _getClassModelDirectory () { return _getModelDirectory(); }

  public static Dimension _getEjsAppletDimension () { return new Dimension (300,600); }

  /**
   * Scans the arguments: "-_lookAndFeel" takes the next argument as its value, and of the two
   * decoration flags the last one wins. It then returns true.
   */
  public static boolean _common_initialization (String[] args) {
    String lookAndFeel = null;
    boolean decorateWindows = true;
    if (args != null)
      for (int i=0; i<args.length; i++) {
        if (args[i].equals ("-_lookAndFeel"))               lookAndFeel = args[++i];
        else if (args[i].equals ("-_decorateWindows"))      decorateWindows = true;
        else if (args[i].equals ("-_doNotDecorateWindows")) decorateWindows = false;
      }
    if (lookAndFeel != null) OSPRuntime.setLookAndFeel (decorateWindows, lookAndFeel);
    org.opensourcephysics.tools.ResourceLoader.addSearchPath (".");
    boolean setPathToLibrary = false;
    boolean underEJS = false;
    // Any exception from reading the property is ignored and launcher mode is left unchanged.
    try { if ("true".equals (System.getProperty ("org.osp.launcher"))) OSPRuntime.setLauncherMode(true); } catch (Exception exc) { }
    try { underEJS = (System.getProperty ("osp_ejs")!=null); if (underEJS) { org.colos.ejs.library.Simulation.setPathToLibrary ("/Users/user/Dev Environments/EJS_5.1/bin/config/"); setPathToLibrary = true; } }
    catch (Exception exc) { setPathToLibrary = false; }
    // A missing or non-numeric "screen" property throws, so the default screen stays unchanged.
    try { org.colos.ejs.library.control.EjsControl.setDefaultScreen(Integer.parseInt(System.getProperty("screen"))); } catch (Exception exc) { }
    // Sets the library path when the earlier branch did not.
    if (! setPathToLibrary) org.colos.ejs.library.Simulation.setPathToLibrary ("/Users/user/Dev Environments/EJS_5.1/bin/config/");
    return true;
  }

  public static void main (String[] args) { 
    if (! _common_initialization(args)) { if (org.opensourcephysics.display.OSPRuntime.isLauncherMode()) return; else System.exit(-1); }
    new Skandhas_20150125(args); 
  }

  public static JComponent getModelPane (String[] args,JFrame frame) {
    if (! _common_initialization(args)) return null;
    // Builds a stand-alone model inside the given frame and returns its "mainFrame" component so
    // it can be embedded.
    return (JComponent) new Skandhas_20150125 ("mainFrame",frame,null,null,args,true)._getView().getComponent("mainFrame");
  }

  public View _getView () { return _view; }

  public Simulation _getSimulation () { return _simulation; }

  public int _getPreferredStepsPerDisplay () { return 1; }

  /**
   * Every factor string goes back to its Off value, t goes to 0 and time runs forward again.
   */
  public void _resetModel () {
    _isEnabled_evolution1 = true;
    t = 0.0;
    dirTime = 1;
    scaleStr = "0.2";
    body = false;
    senseFn = "0";
    senseFnOff = "0";
    senseFnOn = "1";
    perceiveFn = "1";
    perceiveFnOff = "1";
    perceiveFnOn = "sign(x)";
    awareFn = "1";
    awareFnOff = "1";
    awareFnOn = "exp(-(x^2+y^2)/0.7)";
    mindFn = "0";
    mindFnOff = "0";
    mindFnOn = "1";
  }

  public void _initializeSolvers () {
  }

  public void _initializeModel () {
    __shouldBreak = false;
    _initializeSolvers ();
  }

  public void _automaticResetSolvers () {
  }

  public void _resetSolvers () {
  }

  /**
   * The evolution action runs only while its page is enabled; __shouldBreak is cleared before it.
   */
  public void _stepModel () {
    __shouldBreak = false;
    if (_isEnabled_evolution1) {
      _evolution1 ();
    }
    if (__shouldBreak) return;
  }

  public void _updateModel () {
    __shouldBreak = false;
  }

  public void _freeMemory () {
    getSimulation().setEnded();
    System.gc();
  }


//------------------------------
//   Model Variables
//------------------------------

  public double t = 0.0;
  /**
   * Either 1 or -1: the direction in which t moves on each step.
   */
  public int dirTime = 1;
  /**
   * Kept as text because it is appended to both component formulas.
   */
  public String scaleStr = "0.2";
  public boolean body = false;
  /**
   * Each factor pair works the same way: the plain field is the value used in the formulas, and
   * the On and Off fields hold the two values the buttons swap in.
   */
  public String senseFn = "0";
  public String senseFnOff = "0";
  public String senseFnOn = "1";
  public String perceiveFn = "1";
  public String perceiveFnOff = "1";
  public String perceiveFnOn = "sign(x)";
  public String awareFn = "1";
  public String awareFnOff = "1";
  public String awareFnOn = "exp(-(x^2+y^2)/0.7)";
  public String mindFn = "0";
  public String mindFnOff = "0";
  public String mindFnOn = "1";

// Internationalization support
  static { __translatorUtil = new TranslatorUtil (); }

// Instance variables

  public Skandhas_20150125Simulation _simulation = null;
  public Skandhas_20150125View _view = null;
  public Skandhas_20150125 _model = this;
  /**
   * Changed only through _setPageEnabled with "Evol Page".
   */
  private boolean _isEnabled_evolution1 = true;

  private static Map<String,Set<HtmlPageInfo>> __htmlPagesMap = new HashMap<String,Set<HtmlPageInfo>> ();

//------------------------------
//   Additional Code
//------------------------------

	public void _setPageEnabled (String pageName,boolean isEnabled) {
		boolean pageFound = false;
		// Only "Evol Page" is recognised; any other name prints a warning and changes nothing.
		if ("Evol Page".equals(pageName)) { pageFound = true;
			_isEnabled_evolution1 = isEnabled;
		}
		if (! pageFound) System.out.println ("_setPageEnabled() warning. Page not found: "+pageName);
	}


//------------------------------
//   Actions
//------------------------------

  public void _evolution1 () {
    // With dirTime 1, t goes 0.1, 0.2 and so on, and passes 2π after 63 steps.
    t += 0.1*dirTime;
    // Direction flips and t restarts at 0 only while mind is on. The == compares references, and
    // it holds because the mind action assigns the mindFnOn object itself. For example, at t = 6.3
    // with mind on, dirTime becomes -1 and the next steps give -0.1, -0.2 and so on.
    if (Math.abs(t) >= 2*Math.PI && mindFn==mindFnOn) {
      dirTime= -1*dirTime;
      t = 0.0;
    }
  }

  public String _method_for_analyticVectorField2D_xcomponent () {
// With everything off this gives "0 * cos(t) * 1 * 0.2", a zero field; with sense and aware on it
// gives "1 * cos(t) * exp(-(x^2+y^2)/0.7) * 0.2".
return senseFn+" * cos(t)"+" * "+awareFn+" * "+scaleStr;
  }

  public String _method_for_analyticVectorField2D_ycomponent () {
// Uses the same factors as the x component, plus perceiveFn, with sin(t) in place of cos(t). With
// perceive on, sign(x) reverses the y component where x is negative.
return senseFn+" * sin(t) * "+perceiveFn+" * "+awareFn+" * "+scaleStr;
  }

  public void _method_for_bodyButton_actionOn () {
body = true;
  }

  public void _method_for_bodyButton_actionOff () {
body = false;
  }

  public void _method_for_senseButton_actionOn () {
senseFn = senseFnOn;
  }

  public void _method_for_senseButton_actionOff () {
senseFn = senseFnOff;
  }

  public void _method_for_perceiveBtn_actionOn () {
perceiveFn = perceiveFnOn;
  }

  public void _method_for_perceiveBtn_actionOff () {
perceiveFn = perceiveFnOff;
  }

  public void _method_for_mindBtn_actionOn () {
mindFn = mindFnOn;
  }

  public void _method_for_mindBtn_actionOff () {
mindFn = mindFnOff;
  }

  public void _method_for_awareButton_actionOn () {
awareFn = awareFnOn;
  }

  public void _method_for_awareButton_actionOff () {
awareFn = awareFnOff;
  }

}
