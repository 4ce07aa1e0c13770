package com.dranetor.ismp;

import java.io.File;

import javax.swing.filechooser.FileFilter;

/**
 * Filter of DriverPanel's Browse chooser: it shows folders and the driver archives, .zip and .jar
 * files in any case.
 */
public class ZIPFileFiter extends FileFilter
{
	public boolean accept(File f)
	{
		String name = f.getName().toLowerCase();
		return f.isDirectory() || name.endsWith(".zip") || name.endsWith(".jar");
	}
	
	public String getDescription()
	{
		return "JDBC Driver Files (*.zip, *.jar)";
	}
}
