package com.installshield.wizard;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the wizard host's build support: it keeps the names of the classes that the panels
 * ask to package into the built wizard.
 */
public class WizardBuilderSupport
{
	private List classes = new ArrayList();
	
	/**
	 * Loads the named class, so a wrong name fails, and adds it to the packaged classes.
	 */
	public void putClass(String name) throws ClassNotFoundException
	{
		Class.forName(name);
		classes.add(name);
	}
	
	public List getClasses()
	{
		return classes;
	}
}
