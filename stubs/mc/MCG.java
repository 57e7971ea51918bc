// Stand-in for the language-tool runtime: its global settings.
package mc;

public class MCG {
	public static final String SYMTAB_DIR = "symtab";

	public static void initMonticoreGlobals() {
	}

	public static void printStackTrace(Exception e) {
		e.printStackTrace();
	}
}
