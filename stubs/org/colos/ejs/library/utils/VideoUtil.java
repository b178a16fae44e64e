// Stand-in for the video capture support of the simulation runtime, which no registry serves:
// video capture is not rebuilt.
package org.colos.ejs.library.utils;

public class VideoUtil { }
