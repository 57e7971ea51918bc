/*
 * Identifying constants for the editor language and its super grammar, plus a merge of this
 * language name with the OCL language names.
 */
package mc.umlp.ocl.editor._ast;

import java.util.Collection;
import java.util.HashSet;

import mc.umlp.ocl._ast.ASTConstantsOCL;

public class ASTConstantsOCLEditor {
    
    public  static final String    LANGUAGE     = "mc.umlp.ocl.editor.OCLEditor"; //$NON-NLS-1$

    public static final int DEFAULT  = 0;
    public static String[] superGrammars = {"mc.umlp.ocl.OCL"};
    
    /**
     * Each call returns a new set. The HashSet drops duplicates if the OCL names already contain
     * this language.
     */
    public static Collection<String> getAllLanguages() {
        Collection<String> allLanguages = new HashSet<String>();
        allLanguages.addAll(ASTConstantsOCL.getAllLanguages());
        allLanguages.add(LANGUAGE); 
        return allLanguages;
    }
}
