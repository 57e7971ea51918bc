package mc.umlp.ocl;

import mc.GenerationTool;

/** OCL Factory um Tools zu generieren
 */
public class OCLEditorToolFactory{
	
	/** das Singleton */
	protected static OCLEditorToolFactory factory;
	
	/** geschuetzter Konstruktor, 
	 * Instanzen werden nur ueber create oder getInstance erzeugt! */
	protected OCLEditorToolFactory() {
		super();
	}

	/** Factory Methode zur Erzeugung von Tools 
	 * @param args
	 * @return das Tool 
	 */
	public static GenerationTool create(String[] args){
		// Creates the shared factory on first use; a factory already assigned, such as a subclass,
		// is kept.
		if (factory==null){
			factory = new OCLEditorToolFactory();
		}
		return factory.doCreate(args);
	}

	/** eigentliche Factory Methode zur Erzeugung von Tools 
	 * @param args
	 * @return das Tool 
	 */
	protected GenerationTool doCreate(String[] args){
		// Each call builds a new tool; only the factory is shared.
		return new OCLEditorTool(args);
	}

	/** 
	 * Singleton automatisch erzeugen
	 * @return das Singleton
	 */
	public static OCLEditorToolFactory getInstance(){
	    if (factory==null){
	      factory =  new OCLEditorToolFactory();
	    }
		return factory;
	}
}
