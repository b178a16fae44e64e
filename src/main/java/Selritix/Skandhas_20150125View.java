/*
 * Builds and keeps in step the window of a simulation: a frame with a plotting panel, an image and
 * an analytic vector field drawn on that panel, and a row of two-state buttons that call model
 * methods. The constructor links view and model, builds the controls on the Swing event thread and
 * then registers listeners for sixteen model variables. Values flow from model to view through
 * propagateValues and from view back to model through read(String). A boolean flag per variable
 * lets blockVariable stop a value being pushed to the view until read(String) or reset sets the
 * flag again.
 */
package Selritix;

import java.awt.Component;
import java.awt.Frame;
import java.lang.reflect.InvocationTargetException;
import java.net.URL;

import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import org.colos.ejs.library.View;
import org.colos.ejs.library.control.EjsControl;
import org.colos.ejs.library.control.drawing2d.ControlAnalyticVectorField2D;
import org.colos.ejs.library.control.drawing2d.ControlImage2D;
import org.colos.ejs.library.control.swing.ControlFrame;
import org.colos.ejs.library.control.swing.ControlPanel;
import org.colos.ejs.library.control.swing.ControlPlottingPanel;
import org.colos.ejs.library.control.swing.ControlTwoStateButton;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.VectorField;

/**
 * Skandhas_20150125View is the main view of the simulation.
 */

class Skandhas_20150125View extends EjsControl implements View {
                                 

/** The simulation */
   private Skandhas_20150125Simulation _simulation=null;
   /** The model */
   private Skandhas_20150125 _model=null;

   /** The elements */
   public Component mainFrame;
   /**
    * Set in createControl and null until then; holds bodyImage and analyticVectorField2D as child
    * elements.
    */
   public PlottingPanel2D plottingPanel;
   /**
    * Shown or hidden through the model variable body, which its "visible" property is bound to.
    */
   public ElementImage bodyImage;
   /**
    * Drawn on a 10 by 10 grid over x and y, with each component computed by a model method.
    */
   public VectorField analyticVectorField2D;
   public JPanel buttonPanel;
   /**
    * Each button is a two-state control whose on and off actions call different model methods.
    */
   public JButton bodyButton;
   public JButton senseButton;
   public JButton perceiveBtn;
   public JButton mindBtn;
   public JButton awareButton;

   /**
    * A true flag lets propagateValues push that variable to the view; blockVariable clears it,
    * while read(String) and reset set it again. The same sixteen names recur in read,
    * propagateValues, blockVariable, reset and the addListener calls, so a new variable needs an
    * entry in all five.
    */
   private boolean __t_canBeChanged__ = true; 
   private boolean __dirTime_canBeChanged__ = true; 
   private boolean __scaleStr_canBeChanged__ = true; 
   private boolean __body_canBeChanged__ = true; 
   private boolean __senseFn_canBeChanged__ = true; 
   private boolean __senseFnOff_canBeChanged__ = true; 
   private boolean __senseFnOn_canBeChanged__ = true; 
   private boolean __perceiveFn_canBeChanged__ = true; 
   private boolean __perceiveFnOff_canBeChanged__ = true; 
   private boolean __perceiveFnOn_canBeChanged__ = true; 
   private boolean __awareFn_canBeChanged__ = true; 
   private boolean __awareFnOff_canBeChanged__ = true; 
   private boolean __awareFnOn_canBeChanged__ = true; 
   private boolean __mindFn_canBeChanged__ = true; 
   private boolean __mindFnOff_canBeChanged__ = true; 
   private boolean __mindFnOn_canBeChanged__ = true; 


   /**
    * Construction order matters: the model is linked and reset, the controls are built and filled
    * with values, and only then are changes passed back to the simulation and listeners added.
    */
   public Skandhas_20150125View(Skandhas_20150125Simulation _simulation, String _name, Frame _frame) {
      super(_simulation,_name,_frame);
      this._simulation = _simulation;
      // The simulation's model must be a Skandhas_20150125, or this cast throws
      // ClassCastException.
      _model = (Skandhas_20150125)_simulation.getModel();
      // Gives the model a back-reference to this view.
      _model._view = this;
         // add target variables

      addTarget("_simulation",this._simulation);
      // Registers the simulation and the model under names that element properties such as the
      // button actions can refer to.
      addTarget("_model",this._model);
      // The model is reset before any control is built, so the first updates carry its starting
      // values.
      _model._resetModel();
      initialize();
      // Changes made while the view is being built are not passed back to the simulation.
      // setUpdateSimulation(true) re-enables this once the controls exist and have received the
      // model's values.
      setUpdateSimulation(false);
      try {
         // When the property is absent, the URL constructor fails; any exception here is ignored
         // and the codebase is left unset.
         setUserCodebase(new URL(System.getProperty("jnlp.codebase"))); // Uses the Web Start codebase when there is one
      } catch (Exception exc) { }
      // This first update runs before the controls exist.
      update();          
      // Swing components must be created on the event dispatch thread. invokeAndWait blocks until
      // createControl returns, so the lines after it see the finished elements. If it is
      // interrupted or createControl throws, the exception is printed and construction goes on.
      if(SwingUtilities.isEventDispatchThread()) createControl();
      else {
         try {
            SwingUtilities.invokeAndWait(new Runnable() {
               public void run() { createControl();   }
            });
         } catch (InvocationTargetException e) { e.printStackTrace();
         } catch (InterruptedException e) { e.printStackTrace(); }
      }
      // Called only after createControl, so the menu can list the elements just added.
      addElementsMenuEntries();    
      // Fills the new controls with the model's values while changes are still not sent back to
      // the simulation.
      update();
      // From here on, changes made in the controls are passed back to the simulation.
      setUpdateSimulation(true);
      // Listeners are added last, once every control exists.
      addListener("t");
      addListener("dirTime");
      addListener("scaleStr");
      addListener("body");
      addListener("senseFn");
      addListener("senseFnOff");
      addListener("senseFnOn");
      addListener("perceiveFn");
      addListener("perceiveFnOff");
      addListener("perceiveFnOn");
      addListener("awareFn");
      addListener("awareFnOff");
      addListener("awareFnOn");
      addListener("mindFn");
      addListener("mindFnOff");
      addListener("mindFnOn");
   }


   /**
    * Does nothing; variables are read one at a time by read(String).
    */
   public void read() {
   }

   /**
    * Copies the named variable from the view into the model and lets it be propagated again.
    */
   public void read(String _name) {
      // Each name is tested on its own, so a name that matches nothing changes neither the model
      // nor any flag. The value comes from the view's stored copy, and setting the flag again lets
      // the next propagateValues send the model's value.
      if("t".equals(_name)) {
         _model.t = getDouble("t");
         __t_canBeChanged__ = true;
      }
      if("dirTime".equals(_name)) {
         // dirTime is read as an int, body as a boolean and scaleStr and the ...Fn variables as
         // strings, so the getter must match the model field's type.
         _model.dirTime = getInt("dirTime");
         __dirTime_canBeChanged__ = true;
      }
      if("scaleStr".equals(_name)) {
         _model.scaleStr = getString("scaleStr");
         __scaleStr_canBeChanged__ = true;
      }
      if("body".equals(_name)) {
         // Because bodyImage's visibility is bound to body, reading it back changes whether the
         // image is drawn.
         _model.body = getBoolean("body");
         __body_canBeChanged__ = true;
      }
      if("senseFn".equals(_name)) {
         _model.senseFn = getString("senseFn");
         __senseFn_canBeChanged__ = true;
      }
      if("senseFnOff".equals(_name)) {
         _model.senseFnOff = getString("senseFnOff");
         __senseFnOff_canBeChanged__ = true;
      }
      if("senseFnOn".equals(_name)) {
         _model.senseFnOn = getString("senseFnOn");
         __senseFnOn_canBeChanged__ = true;
      }
      if("perceiveFn".equals(_name)) {
         _model.perceiveFn = getString("perceiveFn");
         __perceiveFn_canBeChanged__ = true;
      }
      if("perceiveFnOff".equals(_name)) {
         _model.perceiveFnOff = getString("perceiveFnOff");
         __perceiveFnOff_canBeChanged__ = true;
      }
      if("perceiveFnOn".equals(_name)) {
         _model.perceiveFnOn = getString("perceiveFnOn");
         __perceiveFnOn_canBeChanged__ = true;
      }
      if("awareFn".equals(_name)) {
         _model.awareFn = getString("awareFn");
         __awareFn_canBeChanged__ = true;
      }
      if("awareFnOff".equals(_name)) {
         _model.awareFnOff = getString("awareFnOff");
         __awareFnOff_canBeChanged__ = true;
      }
      if("awareFnOn".equals(_name)) {
         _model.awareFnOn = getString("awareFnOn");
         __awareFnOn_canBeChanged__ = true;
      }
      if("mindFn".equals(_name)) {
         _model.mindFn = getString("mindFn");
         __mindFn_canBeChanged__ = true;
      }
      if("mindFnOff".equals(_name)) {
         _model.mindFnOff = getString("mindFnOff");
         __mindFnOff_canBeChanged__ = true;
      }
      if("mindFnOn".equals(_name)) {
         _model.mindFnOn = getString("mindFnOn");
         __mindFnOn_canBeChanged__ = true;
      }
   }


   /**
    * Sends the simulation state and the model's variables to the view, skipping blocked variables.
    */
   public void propagateValues() {
      // The play and pause state are always sent, because no flag guards them.
      setValue("_isPlaying", _simulation.isPlaying());
      setValue("_isPaused", _simulation.isPaused());
      // Example: after blockVariable("t"), each call skips t, so the view keeps its own value
      // until read("t") copies it into the model and sets the flag again.
      if(__t_canBeChanged__) setValue("t",_model.t);
      if(__dirTime_canBeChanged__) setValue("dirTime",_model.dirTime);
      if(__scaleStr_canBeChanged__) setValue("scaleStr",_model.scaleStr);
      if(__body_canBeChanged__) setValue("body",_model.body);
      if(__senseFn_canBeChanged__) setValue("senseFn",_model.senseFn);
      if(__senseFnOff_canBeChanged__) setValue("senseFnOff",_model.senseFnOff);
      if(__senseFnOn_canBeChanged__) setValue("senseFnOn",_model.senseFnOn);
      if(__perceiveFn_canBeChanged__) setValue("perceiveFn",_model.perceiveFn);
      if(__perceiveFnOff_canBeChanged__) setValue("perceiveFnOff",_model.perceiveFnOff);
      if(__perceiveFnOn_canBeChanged__) setValue("perceiveFnOn",_model.perceiveFnOn);
      if(__awareFn_canBeChanged__) setValue("awareFn",_model.awareFn);
      if(__awareFnOff_canBeChanged__) setValue("awareFnOff",_model.awareFnOff);
      if(__awareFnOn_canBeChanged__) setValue("awareFnOn",_model.awareFnOn);
      if(__mindFn_canBeChanged__) setValue("mindFn",_model.mindFn);
      if(__mindFnOff_canBeChanged__) setValue("mindFnOff",_model.mindFnOff);
      if(__mindFnOn_canBeChanged__) setValue("mindFnOn",_model.mindFnOn);
   }


	/** 
	 * Stops propagating the named variable to the view until it is read back or the view is reset
	 */
	public void blockVariable(String _name) {
      // A name that matches nothing is ignored, and blocking a name twice has the same effect as
      // blocking it once.
      if("t".equals(_name)) __t_canBeChanged__ = false;
      if("dirTime".equals(_name)) __dirTime_canBeChanged__ = false;
      if("scaleStr".equals(_name)) __scaleStr_canBeChanged__ = false;
      if("body".equals(_name)) __body_canBeChanged__ = false;
      if("senseFn".equals(_name)) __senseFn_canBeChanged__ = false;
      if("senseFnOff".equals(_name)) __senseFnOff_canBeChanged__ = false;
      if("senseFnOn".equals(_name)) __senseFnOn_canBeChanged__ = false;
      if("perceiveFn".equals(_name)) __perceiveFn_canBeChanged__ = false;
      if("perceiveFnOff".equals(_name)) __perceiveFnOff_canBeChanged__ = false;
      if("perceiveFnOn".equals(_name)) __perceiveFnOn_canBeChanged__ = false;
      if("awareFn".equals(_name)) __awareFn_canBeChanged__ = false;
      if("awareFnOff".equals(_name)) __awareFnOff_canBeChanged__ = false;
      if("awareFnOn".equals(_name)) __awareFnOn_canBeChanged__ = false;
      if("mindFn".equals(_name)) __mindFn_canBeChanged__ = false;
      if("mindFnOff".equals(_name)) __mindFnOff_canBeChanged__ = false;
      if("mindFnOn".equals(_name)) __mindFnOn_canBeChanged__ = false;
	}


   /**
    * Creates the control object
    */
   private void createControl() {
      // A hidden 100 by 100 frame with no parent; nothing else in this class refers to it.
      addElement(new ControlFrame(),"_TOP_SECRET_")
         .setProperty("waitForReset","true")
         .setProperty("visible","false")
         .setProperty("background","green")
         .setProperty("size","100,100");
      // Every element sets "_ejs_SecondAction_" to updateAfterModelAction(), so that call runs
      // after the element's action. "exit" set to true ties closing this frame to leaving the
      // program.
      mainFrame = (Component) addElement(new ControlFrame(),"mainFrame")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("exit","true")
         .setProperty("waitForReset","true")
         .setProperty("title","Buddhism Skandhas")
         .setProperty("layout","border")
         .setProperty("visible","true")
         .setProperty("size","300,600")
         .getObject();
      // Autoscaling is on in both axes, so the -1.2 to 1.2 limits are starting bounds rather than
      // fixed ones.
      plottingPanel = (PlottingPanel2D) addElement(new ControlPlottingPanel(),"plottingPanel")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","center")
         .setProperty("parent","mainFrame")
         .setProperty("autoscaleX","true")
         .setProperty("autoscaleY","true")
         .setProperty("minimumX","-1.2")
         .setProperty("maximumX","1.2")
         .setProperty("minimumY","-1.2")
         .setProperty("maximumY","1.2")
         .setProperty("title","The Internal Vectorfield")
         .setProperty("visible","true")
         .setProperty("size","200,440")
         .getObject();
      // "visible" is given the name of a model variable rather than a literal, so the image
      // follows the model's body value.
      bodyImage = (ElementImage) addElement(new ControlImage2D(),"bodyImage")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","plottingPanel")
         .setProperty("trueSize","true")
         .setProperty("visible","body")
         .setProperty("imageFile","body400px.png")
         .getObject();
      // The text between % signs names model methods that give each component. "javaSyntax" is set
      // to false for these property values.
      analyticVectorField2D = (VectorField) addElement(new ControlAnalyticVectorField2D(),"analyticVectorField2D")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","plottingPanel")
         .setProperty("variable1","x")
         .setProperty("points1","10")
         .setProperty("variable2","y")
         .setProperty("points2","10")
         .setProperty("xcomponent","%_model._method_for_analyticVectorField2D_xcomponent()%")
         .setProperty("ycomponent","%_model._method_for_analyticVectorField2D_ycomponent()%")
         .setProperty("javaSyntax","false")
         .setProperty("elementposition","CENTERED")
         .getObject();
      // Lays out the buttons in a left-aligned flow with no gaps.
      buttonPanel = (JPanel) addElement(new ControlPanel(),"buttonPanel")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","south")
         .setProperty("parent","mainFrame")
         .setProperty("layout","FLOW:left,0,0")
         .setProperty("size","300,100")
         .getObject();
      // The on state pairs the "No Body" label with actionOn, and the off state pairs "Body" with
      // actionOff; the other buttons follow the same pattern.
      bodyButton = (JButton) addElement(new ControlTwoStateButton(),"bodyButton")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","center")
         .setProperty("parent","buttonPanel")
         .setProperty("textOn","No Body")
         .setProperty("actionOn","_model._method_for_bodyButton_actionOn()")
         .setProperty("textOff","Body")
         .setProperty("actionOff","_model._method_for_bodyButton_actionOff()")
         .getObject();
      senseButton = (JButton) addElement(new ControlTwoStateButton(),"senseButton")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","center")
         .setProperty("parent","buttonPanel")
         .setProperty("textOn","Not Sensing")
         .setProperty("actionOn","_model._method_for_senseButton_actionOn()")
         .setProperty("textOff","Sensing")
         .setProperty("actionOff","_model._method_for_senseButton_actionOff()")
         .getObject();
      // Unlike the other buttons, perceiveBtn and mindBtn set no "position", which the flow layout
      // of their parent does not use anyway.
      perceiveBtn = (JButton) addElement(new ControlTwoStateButton(),"perceiveBtn")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","buttonPanel")
         .setProperty("textOn","Not Perceiving")
         .setProperty("actionOn","_model._method_for_perceiveBtn_actionOn()")
         .setProperty("textOff","Perceiving")
         .setProperty("actionOff","_model._method_for_perceiveBtn_actionOff()")
         .getObject();
      mindBtn = (JButton) addElement(new ControlTwoStateButton(),"mindBtn")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("parent","buttonPanel")
         .setProperty("textOn","No Mind")
         .setProperty("actionOn","_model._method_for_mindBtn_actionOn()")
         .setProperty("textOff","Mind")
         .setProperty("actionOff","_model._method_for_mindBtn_actionOff()")
         .getObject();
      awareButton = (JButton) addElement(new ControlTwoStateButton(),"awareButton")
         .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
         .setProperty("position","center")
         .setProperty("parent","buttonPanel")
         .setProperty("textOn","Not Conscious")
         .setProperty("actionOn","_model._method_for_awareButton_actionOn()")
         .setProperty("textOff","Conscious")
         .setProperty("actionOff","_model._method_for_awareButton_actionOff()")
         .getObject();
   }


   /**
    * Restores the initial properties of the control elements
    */
   public void reset() {
      // Only properties given as literals are restored here. Bound properties, such as bodyImage's
      // visibility, the vector field components and the button actions, are left as they are.
      getElement("mainFrame")
         .setProperty("title","Buddhism Skandhas")
         .setProperty("visible","true");
      getElement("plottingPanel")
         .setProperty("autoscaleX","true")
         .setProperty("autoscaleY","true")
         .setProperty("minimumX","-1.2")
         .setProperty("maximumX","1.2")
         .setProperty("minimumY","-1.2")
         .setProperty("maximumY","1.2")
         .setProperty("title","The Internal Vectorfield")
         .setProperty("visible","true")
         .setProperty("size","200,440");
      getElement("bodyImage")
         .setProperty("trueSize","true")
         .setProperty("imageFile","body400px.png");
      getElement("analyticVectorField2D")
         .setProperty("variable1","x")
         .setProperty("points1","10")
         .setProperty("variable2","y")
         .setProperty("points2","10")
         .setProperty("javaSyntax","false")
         .setProperty("elementposition","CENTERED");
      getElement("buttonPanel")
         .setProperty("size","300,100");
      getElement("bodyButton")
         .setProperty("textOn","No Body")
         .setProperty("textOff","Body");
      getElement("senseButton")
         .setProperty("textOn","Not Sensing")
         .setProperty("textOff","Sensing");
      getElement("perceiveBtn")
         .setProperty("textOn","Not Perceiving")
         .setProperty("textOff","Perceiving");
      getElement("mindBtn")
         .setProperty("textOn","No Mind")
         .setProperty("textOff","Mind");
      getElement("awareButton")
         .setProperty("textOn","Not Conscious")
         .setProperty("textOff","Conscious");
      // Every flag is set again so that a reset view receives all model values on the next
      // propagateValues.
      __t_canBeChanged__ = true;
      __dirTime_canBeChanged__ = true;
      __scaleStr_canBeChanged__ = true;
      __body_canBeChanged__ = true;
      __senseFn_canBeChanged__ = true;
      __senseFnOff_canBeChanged__ = true;
      __senseFnOn_canBeChanged__ = true;
      __perceiveFn_canBeChanged__ = true;
      __perceiveFnOff_canBeChanged__ = true;
      __perceiveFnOn_canBeChanged__ = true;
      __awareFn_canBeChanged__ = true;
      __awareFnOff_canBeChanged__ = true;
      __awareFnOn_canBeChanged__ = true;
      __mindFn_canBeChanged__ = true;
      __mindFnOff_canBeChanged__ = true;
      __mindFnOn_canBeChanged__ = true;
      // Called after the elements and flags are restored, so the superclass reset sees the view in
      // its restored state.
      super.reset();
   }


} // end of Skandhas_20150125View class
