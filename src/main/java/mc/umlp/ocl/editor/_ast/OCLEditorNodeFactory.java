/*
 * Singleton node factory for the editor grammar, with one instance wrapped in a static
 * initializer.
 */
package mc.umlp.ocl.editor._ast;

import mc.NodeFactory;
import mc.NodeFactoryInitializer;

public class OCLEditorNodeFactory extends NodeFactory {

    /* Singleton*/
    protected static OCLEditorNodeFactory factory  = null;
    /**
     * Built when the class is loaded; initFactory copies the initializer's factory into the shared
     * factory field.
     */
    private static NodeFactoryInitializer<OCLEditorNodeFactory> factoryInitializer = new NodeFactoryInitializer<OCLEditorNodeFactory>(new OCLEditorNodeFactory());

    protected OCLEditorNodeFactory() {}
    
    public static NodeFactoryInitializer<OCLEditorNodeFactory> getInitializer() {
        return factoryInitializer;
    }

    protected void initFactory() {
        factory = factoryInitializer.getFactory();
     }

}
