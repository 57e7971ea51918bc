/*
 * Supplies the association map for the editor grammar. create returns a new empty map on each
 * call, since no associations are added.
 */
package mc.umlp.ocl.editor._ast;

import java.util.HashMap;

import mc.ast.MCAssociation;

public class OCLEditorAssociationCreator extends HashMap<String, MCAssociation> {
    private static final long serialVersionUID = 1L;

    public static HashMap<String, MCAssociation> create() {
        HashMap<String, MCAssociation> ret = new HashMap<String, MCAssociation>();
        // Assoziationen aus Basisgrammatiken
        // keine für OCL
        
        return ret;
    }
}
