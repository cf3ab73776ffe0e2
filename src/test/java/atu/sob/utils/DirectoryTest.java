/*
 * Checks that Directory.mkDirs creates missing parent folders, and that delete removes the folder
 * once and returns true.
 */
package atu.sob.utils;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class DirectoryTest
{
	@Test
	void mkDirsMakesNestedFoldersThatDeleteRemoves(@TempDir Path dir)
	{
		String nested = dir + Directory.SEP + "a" + Directory.SEP + "b";
		Directory.mkDirs(nested);
		assertTrue(Directory.fileExists(nested));
		assertTrue(Directory.delete(nested));
		assertFalse(Directory.fileExists(nested));
		// A second delete on a path that is gone returns false instead of throwing.
		assertFalse(Directory.delete(nested));
	}
}
