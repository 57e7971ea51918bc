// Stand-in for the editor framework: an entry of the outline.
package abstractTextEditor.editor;

import org.eclipse.swt.graphics.Image;

public class Segment {
	private final String name;
	private String type;
	private boolean topLevel;
	private Image icon;

	public Segment(String name) {
		this.name = name;
	}

	public String getName() { return name; }
	public void setType(String type) { this.type = type; }
	public void setTopLevel(boolean topLevel) { this.topLevel = topLevel; }
	public Image getIcon() { return icon; }
	public void setIcon(Image icon) { this.icon = icon; }
}
