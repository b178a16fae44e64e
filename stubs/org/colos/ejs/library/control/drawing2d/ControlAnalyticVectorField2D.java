// Stand-in for the analytic vector field element of the simulation runtime, which no registry
// serves: a VectorField on a grid over its panel's range, whose components are expressions in
// the grid variables and the view's numeric variables, evaluated by exp4j ("^" is a power).
package org.colos.ejs.library.control.drawing2d;

import java.util.Map;

import net.objecthunter.exp4j.Expression;
import net.objecthunter.exp4j.ExpressionBuilder;
import net.objecthunter.exp4j.function.Function;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.PlottingPanel2D;
import org.opensourcephysics.drawing2d.VectorField;

public class ControlAnalyticVectorField2D extends ControlElement {
  private static final Function SIGN = new Function ("sign") {
    public double apply (double... _args) { return Math.signum (_args[0]); }
  };
  private final VectorField field = new VectorField ();
  private String variable1, variable2, xComponent, yComponent;
  private int points1, points2;

  public Object getObject () { return field; }

  protected void apply (String _property, String _value) {
    switch (_property) {
      case "variable1" : variable1 = _value; break;
      case "variable2" : variable2 = _value; break;
      case "points1" : points1 = Integer.parseInt (_value); break;
      case "points2" : points2 = Integer.parseInt (_value); break;
      case "xcomponent" : xComponent = _value; break;
      case "ycomponent" : yComponent = _value; break;
      default : super.apply (_property, _value);
    }
  }

  /** Evaluates both components at the centre of each cell of the grid. */
  protected void update () {
    if (xComponent == null || yComponent == null) return;
    PlottingPanel2D panel = (PlottingPanel2D) parent.getObject ();
    Map<String,Double> values = control.getNumericValues ();
    values.put (variable1, 0.0);
    values.put (variable2, 0.0);
    Expression x = expression (xComponent, values), y = expression (yComponent, values);
    double[][][] grid = new double[4][points1][points2];
    for (int i=0; i<points1; i++)
      for (int j=0; j<points2; j++) {
        values.put (variable1, grid[0][i][j] = panel.minimumX + (i+0.5)*(panel.maximumX-panel.minimumX)/points1);
        values.put (variable2, grid[1][i][j] = panel.minimumY + (j+0.5)*(panel.maximumY-panel.minimumY)/points2);
        grid[2][i][j] = x.setVariables (values).evaluate ();
        grid[3][i][j] = y.setVariables (values).evaluate ();
      }
    field.x = grid[0];
    field.y = grid[1];
    field.u = grid[2];
    field.v = grid[3];
  }

  private static Expression expression (String _text, Map<String,Double> _values) {
    return new ExpressionBuilder (_text).variables (_values.keySet ()).function (SIGN).build ();
  }
}
