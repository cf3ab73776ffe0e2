/*
 * Static path constants derived from the working directory and the platform separator, plus small
 * helpers to create directories and to check for or delete files.
 */
package atu.sob.utils;

import java.io.File;

public class Directory
{

	// Global variables
	public static String SEP = System.getProperty("file.separator");
	public static String TAB = "\t";

	// Directory variables
	public static String CURRENTDir = System.getProperty("user.dir");// Current
																// Directory
	public static String SOURCEDir = CURRENTDir + SEP + "src";
	public static String MAPPERPackage = "objects" + SEP + "mapper";
	/**
	 * Computed once at class load: with user.dir /work and separator /, this is
	 * /work/src/objects/mapper, and later changes to CURRENTDir or SEP do not update it.
	 */
	public static String MAPPERDir = SOURCEDir + SEP + MAPPERPackage;
	public static String OBJECTBANKDir = CURRENTDir + SEP + "ObjectBank";

	// Creating Directories
	public static void mkDirs(String Dir)
	{
		File dir = new File(Dir);
		if (!dir.exists())
		{
			// mkdirs also creates any missing parent directories.
			dir.mkdirs();
		}
	}

	// To check a file Exists or Not.
	public static boolean fileExists(String FilePath)
	{
		return new File(FilePath).exists();
	}

	// To Delete a File.
	public static boolean delete(String FilePath)
	{
		File f = new File(FilePath);
		if (f.exists())
		{
			f.delete();
			// The result reports only that the path existed before deletion was attempted.
			return true;
		}
		else
		{
			return false;
		}
	}

}
