// Stand-in for the image element of the simulation runtime, which no registry serves: an
// ElementImage whose file is found through the ResourceLoader and drawn at its pixel size.
package org.colos.ejs.library.control.drawing2d;

import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.ElementImage;
import org.opensourcephysics.tools.ResourceLoader;

public class ControlImage2D extends ControlElement {
  private final ElementImage image = new ElementImage ();

  public Object getObject () { return image; }

  protected void apply (String _property, String _value) {
    if (!_property.equals ("imageFile")) { super.apply (_property, _value); return; }
    URL url = ResourceLoader.getResource (_value);
    try { image.image = url == null ? null : ImageIO.read (url); }
    catch (IOException exc) { image.image = null; }
  }
}
