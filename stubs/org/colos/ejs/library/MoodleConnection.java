// Stand-in for the link to a Moodle server (none can be had here): it keeps the applet's Moodle
// parameters and opens no connection.
package org.colos.ejs.library;

import java.util.HashMap;
import java.util.Map;

public class MoodleConnection {
  private final Map<String,String> parameters = new HashMap<String,String> ();

  public MoodleConnection (LauncherApplet _applet, Simulation _simulation) {
    for (String name : new String[] { "moodle_upload_file", "ejsapp_id", "user_id", "context_id", "language", "username" })
      parameters.put (name, _applet.getParameter (name));
  }
}
