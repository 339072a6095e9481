package unnamed;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * The file filter of the folder chooser that FileChooserTask opens (directories only, with the
 * accept-all filter turned off): it lets folders through and nothing else. No file of the first
 * commit held it; FileChooserTask builds it with itself twice (as an inner class of it would be built:
 * the owner, then the task whose title it shows).
 */
public class FolderFilter extends FileFilter {

	final FileChooserTask task;

	FolderFilter(FileChooserTask owner, FileChooserTask task) {
		this.task = task;
	}

	@Override
	public boolean accept(File file) {
		return file.isDirectory();
	}

	/** The chooser shows the filter under the task's own dialog title. */
	@Override
	public String getDescription() {
		return this.task.dialogTitle;
	}
}
