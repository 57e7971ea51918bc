package mc.umlp.ocl;

import mc.umlp.ocl.editor._parser.TypeParsersTest;
import mc.umlp.ocl.editor._texteditor.EditorTest;

import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.IStartup;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/** Runs the tests in the UI thread once the workbench is up, then ends the IDE with their outcome. */
public class TestRunner implements IStartup {
	@Override
	public void earlyStartup() {
		Display.getDefault().asyncExec(() -> {
			Result r = JUnitCore.runClasses(TypeParsersTest.class, ToolTest.class, EditorTest.class);
			for (Failure f : r.getFailures()) {
				System.out.println("FAILED " + f.getTestHeader() + ": " + f.getTrace());
			}
			System.out.println(r.getRunCount() - r.getFailureCount() + " passed, " + r.getFailureCount() + " failed");
			System.out.flush();
			Runtime.getRuntime().halt(r.wasSuccessful() ? 0 : 1);
		});
	}
}
