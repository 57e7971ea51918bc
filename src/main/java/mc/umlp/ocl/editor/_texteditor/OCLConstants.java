/*
 * Annotation keys under which a root stores highlighting segments and foldings.
 */
package mc.umlp.ocl.editor._texteditor;

public class OCLConstants {
	
	public static final String SEGMENTS ="SEGMENTS";
	public static final String FOLDINGS ="FOLDINGS";
}
