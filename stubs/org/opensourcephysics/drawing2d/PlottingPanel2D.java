// Stand-in for the 2D plotting panel of the physics drawing library, which no registry serves:
// a JPanel with a title that draws its elements in world coordinates.
package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JPanel;

public class PlottingPanel2D extends JPanel {
  private static final int MARGIN = 10, TOP = 30;
  public String title = "";
  public double minimumX = -1, maximumX = 1, minimumY = -1, maximumY = 1;
  private final List<Element> elements = new ArrayList<Element> ();

  /** What the panel draws. */
  public static abstract class Element {
    public boolean visible = true;
    protected abstract void draw (PlottingPanel2D _panel, Graphics2D _g);
  }

  public PlottingPanel2D () { setBackground (Color.WHITE); }

  public void addElement (Element _element) { elements.add (_element); }

  public double xToPixel (double _x) { return MARGIN + (_x-minimumX)*(getWidth ()-2*MARGIN)/(maximumX-minimumX); }

  public double yToPixel (double _y) { return TOP + (maximumY-_y)*(getHeight ()-TOP-MARGIN)/(maximumY-minimumY); }

  protected void paintComponent (Graphics _g) {
    super.paintComponent (_g);
    Graphics2D g = (Graphics2D) _g;
    g.setRenderingHint (RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
    g.setColor (Color.BLACK);
    g.drawString (title, (getWidth ()-g.getFontMetrics ().stringWidth (title))/2, TOP-10);
    g.drawRect (MARGIN, TOP, getWidth ()-2*MARGIN, getHeight ()-TOP-MARGIN);
    for (Element element : elements) if (element.visible) element.draw (this, g);
  }
}
