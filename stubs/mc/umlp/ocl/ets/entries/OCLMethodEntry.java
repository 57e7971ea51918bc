// Stand-in for the OCL language: a method of a type.
package mc.umlp.ocl.ets.entries;

import interfaces2.ISTEntry;

public class OCLMethodEntry implements ISTEntry {
	private final String name;

	public OCLMethodEntry(String name) {
		this.name = name;
	}

	public String getName() { return name; }
	public String getKind() { return "OCLMethod"; }
}
