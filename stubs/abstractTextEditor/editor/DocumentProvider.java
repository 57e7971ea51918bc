// Stand-in for the editor framework: Eclipse's file document provider, partitioning each document with getScanner();
// it also reads and writes a file outside the workspace.
package abstractTextEditor.editor;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.text.IDocument;
import org.eclipse.jface.text.IDocumentPartitioner;
import org.eclipse.jface.text.rules.FastPartitioner;
import org.eclipse.ui.IEditorInput;
import org.eclipse.ui.IFileEditorInput;
import org.eclipse.ui.IURIEditorInput;
import org.eclipse.ui.editors.text.FileDocumentProvider;

public abstract class DocumentProvider extends FileDocumentProvider {

	@Override
	protected IDocument createDocument(Object element) throws CoreException {
		IDocument document = super.createDocument(element);
		if (document != null) {
			IDocumentPartitioner partitioner = new FastPartitioner(getScanner(), PartitionScanner.CONTENT_TYPES);
			partitioner.connect(document);
			document.setDocumentPartitioner(partitioner);
		}
		return document;
	}

	/** The file of an input outside the workspace, or null. */
	private static File external(Object element) {
		return element instanceof IURIEditorInput && !(element instanceof IFileEditorInput)
				? new File(((IURIEditorInput) element).getURI()) : null;
	}

	@Override
	protected boolean setDocumentContent(IDocument document, IEditorInput input, String encoding) throws CoreException {
		File file = external(input);
		if (file == null) {
			return super.setDocumentContent(document, input, encoding);
		}
		try {
			// For a file outside the workspace the encoding argument is ignored and
			// getDefaultEncoding is used instead, unlike Eclipse's FileDocumentProvider, which
			// reads the content with the encoding it is given.
			document.set(new String(Files.readAllBytes(file.toPath()), getDefaultEncoding()));
		} catch (IOException e) {
			throw new CoreException(Status.error(e.toString(), e));
		}
		return true;
	}

	@Override
	protected void doSaveDocument(IProgressMonitor monitor, Object element, IDocument document, boolean overwrite)
			throws CoreException {
		File file = external(element);
		if (file == null) {
			super.doSaveDocument(monitor, element, document, overwrite);
			return;
		}
		try {
			Files.write(file.toPath(), document.get().getBytes(getDefaultEncoding()));
		} catch (IOException e) {
			throw new CoreException(Status.error(e.toString(), e));
		}
	}

	@Override
	public boolean isReadOnly(Object element) {
		File file = external(element);
		return file == null ? super.isReadOnly(element) : !file.canWrite();
	}

	@Override
	public boolean isModifiable(Object element) {
		return external(element) == null ? super.isModifiable(element) : !isReadOnly(element);
	}

	protected abstract PartitionScanner getScanner();
}
