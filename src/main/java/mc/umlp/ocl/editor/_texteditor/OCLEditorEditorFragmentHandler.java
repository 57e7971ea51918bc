/*
 * Registers the words the OCL editor highlights as keywords: Java modifiers and primitive types,
 * collection type names, and OCL constraint, expression and literal words. It also makes OCL file
 * nodes foldable, with their own segment handler. The fixed language ID identifies this editor,
 * and the full language list comes from ASTConstantsOCLEditor.
 */
package mc.umlp.ocl.editor._texteditor;

import abstractTextEditor.editor.AbstractEditorFragmentHandler;

import java.util.Collection;

import mc.umlp.ocl._ast.ASTOCLFile;
import mc.umlp.ocl.editor._ast.ASTConstantsOCLEditor;

public class OCLEditorEditorFragmentHandler extends AbstractEditorFragmentHandler {
	
	public OCLEditorEditorFragmentHandler() {
		ownkeywords.add("import");
		ownkeywords.add("private");
		ownkeywords.add("public");
		ownkeywords.add("protected");
		ownkeywords.add("static");
		ownkeywords.add("transient");
		ownkeywords.add("final");
		ownkeywords.add("abstract");
		ownkeywords.add("native");
		ownkeywords.add("threadsafe");
		ownkeywords.add("synchronized");
		ownkeywords.add("volatile");
		ownkeywords.add("strictfp");
		ownkeywords.add("void");
		ownkeywords.add("boolean");
		ownkeywords.add("byte");
		ownkeywords.add("char");
		ownkeywords.add("short");
		ownkeywords.add("int");
		ownkeywords.add("float");
		ownkeywords.add("long");
		ownkeywords.add("double");
		// Collection type names are added here, so they are highlighted like keywords.
		ownkeywords.add("Set");
		ownkeywords.add("List");
		ownkeywords.add("Collection");
		ownkeywords.add("ocl");
		ownkeywords.add("context");
		ownkeywords.add("inv");
		ownkeywords.add("let");
		ownkeywords.add("pre");
		ownkeywords.add("post");
		
		ownkeywords.add("new");
		ownkeywords.add("throws");
		ownkeywords.add("in");
		ownkeywords.add("if");
		ownkeywords.add("then");
		ownkeywords.add("else");
		ownkeywords.add("typeif");
		ownkeywords.add("instanceof");	
		ownkeywords.add("forall");
		ownkeywords.add("exists");
		ownkeywords.add("any");
		ownkeywords.add("iterate");
		ownkeywords.add("implies");
		ownkeywords.add("isin");
		
		// Literal and special-reference words of OCL expressions.
		ownkeywords.add("null");
		ownkeywords.add("true");
		ownkeywords.add("false");
		ownkeywords.add("this");
		ownkeywords.add("super");
		ownkeywords.add("result");
		ownkeywords.add("isnew");
		ownkeywords.add("defined");

		ownkeywords.add("package");
		ownkeywords.add("version");
		
		// The fold list and the segment handler map are both keyed by ASTOCLFile, so file nodes
		// fold and appear in the outline through OCLEditorSegmentHandlerOCLFile.
		ownFoldables.add(ASTOCLFile.class);
		ownSegmentHandlers.put(ASTOCLFile.class, new OCLEditorSegmentHandlerOCLFile());
	}

	public String getLanguageID(){
		return "mc.umlp.ocl.editor.OCLEditor";
	}
	
	public Collection<String> getAllLanguageIDs() {
		return ASTConstantsOCLEditor.getAllLanguages();
	}
	 
}
