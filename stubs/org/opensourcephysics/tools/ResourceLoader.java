// Stand-in for the resource loader of the physics tools library, which no registry serves: a
// resource is found at the class path's root, else in a search folder.
package org.opensourcephysics.tools;

import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashSet;
import java.util.Set;

public class ResourceLoader {
  private static final Set<String> searchPaths = new LinkedHashSet<String> ();

  public static void addSearchPath (String _path) { searchPaths.add (_path); }

  /** The resource's URL, or null when it is found nowhere. */
  public static URL getResource (String _name) {
    URL url = ResourceLoader.class.getResource ("/"+_name);
    if (url != null) return url;
    for (String path : searchPaths) {
      File file = new File (path, _name);
      if (file.isFile ()) try { return file.toURI ().toURL (); } catch (MalformedURLException exc) { }
    }
    return null;
  }
}
