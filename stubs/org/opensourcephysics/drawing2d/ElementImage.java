// Stand-in for the image element of the physics drawing library, which no registry serves: an
// image drawn at its pixel size, centred on the world's origin.
package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class ElementImage extends PlottingPanel2D.Element {
  public BufferedImage image;

  protected void draw (PlottingPanel2D _panel, Graphics2D _g) {
    if (image == null) return;
    _g.drawImage (image, (int) _panel.xToPixel (0)-image.getWidth ()/2, (int) _panel.yToPixel (0)-image.getHeight ()/2, null);
  }
}
