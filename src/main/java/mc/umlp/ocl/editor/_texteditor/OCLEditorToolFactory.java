/*
 * Creates OCLEditorTool instances through a lazily built singleton. The static create delegates to
 * the instance's doCreate, so a subclass stored in factory can change which tool is built.
 */
package mc.umlp.ocl.editor._texteditor;

import mc.DSLTool;
import mc.umlp.ocl.OCLEditorTool;

public class OCLEditorToolFactory {

	protected static OCLEditorToolFactory factory;
	public static OCLEditorToolFactory getInstance() {
		if (factory == null) {
			factory = new OCLEditorToolFactory();
		}
		return factory;
	}

	protected OCLEditorToolFactory() {

	}

	public static DSLTool create(String[] args) {
		return getInstance().doCreate(args);
	}

	protected DSLTool doCreate(String[] args) {
		return new OCLEditorTool(args);
	}
}
