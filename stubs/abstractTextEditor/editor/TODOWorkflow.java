// Stand-in for the editor framework: each TODO in a comment of the file becomes a task marker.
package abstractTextEditor.editor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import mc.DSLRoot;
import mc.DSLWorkflow;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;

public class TODOWorkflow extends DSLWorkflow<DSLRoot<?>> {
	private static final Pattern TODO = Pattern.compile("(//|/\\*)[^\\n]*?\\b(TODO\\b[^\\n]*?)\\s*(\\*/|\\n|$)");
	private final AbstractTextEditor editor;

	public TODOWorkflow(Class<? extends DSLRoot<?>> responsibleClass, AbstractTextEditor editor) {
		super(responsibleClass);
		this.editor = editor;
	}

	@Override
	public void run(DSLRoot<?> root) {
		IFile file = editor.getFile();
		if (file == null) {
			return;
		}
		try {
			file.deleteMarkers(IMarker.TASK, false, IResource.DEPTH_ZERO);
			for (Matcher m = TODO.matcher(root.getText()); m.find();) {
				IMarker marker = file.createMarker(IMarker.TASK);
				marker.setAttribute(IMarker.MESSAGE, m.group(2));
				marker.setAttribute(IMarker.LINE_NUMBER, root.getText().substring(0, m.start(2)).split("\n", -1).length);
				marker.setAttribute(IMarker.CHAR_START, m.start(2));
				marker.setAttribute(IMarker.CHAR_END, m.end(2));
			}
		} catch (CoreException e) {
			e.printStackTrace();
		}
	}
}
