package com.dranetor.ismp.example;

import com.dranetor.ismp.DriverPanel;
import com.dranetor.ismp.UserPanel;
import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardBuilderSupport;

/**
 * An example that does the wizard host's part: it sets the panels' properties as an installer's
 * author would, builds them, runs DriverPanel then UserPanel in the stand-in wizard and prints what
 * they stored. Its argument is the DBType: "0" DB2 (the default), "1" Oracle, "2" SQL Server.
 */
public class WizardExample
{
	public static void main(String[] args) throws Exception
	{
		String type = args.length > 0 ? args[0] : "0";
		
		DriverPanel driver = new DriverPanel();
		driver.setDBType(type);
		driver.setHeader("Choose the JDBC driver file of your database.");
		driver.setDB2WIN("C:\\Program Files\\SQLLIB\\java\\db2java.zip");
		driver.setDB2AIX("/home/db2inst1/sqllib/java/db2java.zip");
		driver.setDB2SOLARIS("/export/home/db2inst1/sqllib/java/db2java.zip");
		driver.setORACLEWIN("C:\\oracle\\ora92\\jdbc\\lib\\classes12.zip");
		driver.setORACLEAIX("/u01/app/oracle/product/9.2.0/jdbc/lib/classes12.zip");
		driver.setORACLESOLARIS("/u01/app/oracle/product/9.2.0/jdbc/lib/classes12.zip");
		driver.setSQLSRVR("C:\\Program Files\\SQLServer JDBC\\lib\\mssqlserver.jar");
		
		UserPanel user = new UserPanel();
		user.setDBType(type);
		user.setHeader("Enter the database user and its password.");
		
		WizardBuilderSupport support = new WizardBuilderSupport();
		driver.build(support);
		user.build(support);
		System.out.println("Packaged classes: " + support.getClasses());
		
		Wizard wizard = new Wizard();
		wizard.addPanel(driver);
		wizard.addPanel(user);
		if(wizard.run())
		{
			System.out.println("Driver: " + driver.getDriver());
			System.out.println("Path: " + driver.getPath());
			System.out.println("User: " + user.getUser());
			System.out.println("Password: " + user.getPassword());
		}
		else
			System.out.println("The wizard was cancelled.");
	}
}
