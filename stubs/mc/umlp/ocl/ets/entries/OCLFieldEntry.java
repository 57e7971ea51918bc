// Stand-in for the OCL language: a variable or field, with its type.
package mc.umlp.ocl.ets.entries;

import interfaces2.ISTEntry;

public class OCLFieldEntry implements ISTEntry {
	private final String name;
	private final OCLTypeEntry type;

	public OCLFieldEntry(String name, OCLTypeEntry type) {
		this.name = name;
		this.type = type;
	}

	public String getName() { return name; }
	public String getKind() { return "OCLField"; }
	public OCLTypeEntry getType() { return type; }
}
