// Stand-in for the translation support of the simulation runtime, which no registry serves:
// translation is not rebuilt.
package org.colos.ejs.library.utils;

public class TranslatorUtil { }
