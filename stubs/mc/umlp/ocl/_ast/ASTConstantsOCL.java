// Stand-in for the OCL language: its language ids.
package mc.umlp.ocl._ast;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ASTConstantsOCL {
	public static final String LANGUAGE = "mc.umlp.ocl.OCL";

	public static Collection<String> getAllLanguages() {
		return new ArrayList<String>(List.of(LANGUAGE));
	}
}
