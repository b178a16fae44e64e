// Stand-in for the vector field element of the physics drawing library, which no registry
// serves: an arrow (u,v) at each point (x,y), centred on that point, its length in world units.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.geom.Line2D;

public class VectorField extends PlottingPanel2D.Element {
  public double[][] x = {}, y = {}, u = {}, v = {};

  protected void draw (PlottingPanel2D _panel, Graphics2D _g) {
    _g.setColor (Color.BLUE);
    for (int i=0; i<x.length; i++)
      for (int j=0; j<x[i].length; j++) {
        double x0 = _panel.xToPixel (x[i][j]-u[i][j]/2), y0 = _panel.yToPixel (y[i][j]-v[i][j]/2);
        double x1 = _panel.xToPixel (x[i][j]+u[i][j]/2), y1 = _panel.yToPixel (y[i][j]+v[i][j]/2);
        double angle = Math.atan2 (y1-y0, x1-x0), head = Math.min (6, Math.hypot (x1-x0, y1-y0)/2);
        _g.draw (new Line2D.Double (x0, y0, x1, y1));
        for (double side : new double[] { 0.4, -0.4 })
          _g.draw (new Line2D.Double (x1, y1, x1-head*Math.cos (angle+side), y1-head*Math.sin (angle+side)));
      }
  }
}
