/*
 * Wizard panel that asks for a JDBC driver file for the chosen database and records it. createUI
 * builds a header and a text field prefilled by getDriverDefaultPath, which picks one configured
 * path from the database code in DBType and the host operating system. The Browse button, handled
 * in actionPerformed, lets the user pick a file and stores it at once in Driver and Path.
 * queryExit lets the wizard move on only when the typed file exists and its name matches the one
 * expected for that database, then stores Driver and its parent directory in Path. resetUI
 * rebuilds the content from scratch.
 */
package com.dranetor.ismp;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardBuilderSupport;
import com.installshield.wizard.WizardPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;

/**
 * Acts as its own listener for the Browse button; the text field and button are created once per
 * instance and reused by every createUI call.
 */
public class DriverPanel extends WizardPanel implements ActionListener
{
	private JLabel label;
	private JTextField file = new JTextField();
	private JButton browse = new JButton("Browse ...");
	
	
	/**
	 * Database codes returned by getDB for the DBType strings "0", "1" and "2"; -1 stands for any
	 * other value.
	 */
	public static final int DB2 = 0 ;
	public static final int ORACLE = 1 ;
	public static final int SQLSERVER = 2 ;
	
	/**
	 * Operating-system codes used only inside getDriverDefaultPath to choose among the per-OS
	 * default paths.
	 */
	public static final int WINDOWS = 0;
	public static final int AIX = 1;
	public static final int SOLARIS = 2;
	
	private String DBType;
	public void setDBType(String type){DBType = type ;}
	public String getDBType(){return DBType;}
	
	private String Driver ;
	public void setDriver(String driver){Driver = driver ;}
	public String getDriver(){return Driver;}
	
	/**
	 * Configured default driver paths, one per database and OS; SQL Server has a single Windows
	 * entry, so AIX and Solaris give an empty default for it.
	 */
	private String DB2WIN;
	public void setDB2WIN(String path){DB2WIN = path ;}
	public String getDB2WIN(){ return DB2WIN; }
	
	private String DB2AIX;
	public void setDB2AIX(String path){DB2AIX = path ;}
	public String getDB2AIX(){ return DB2AIX; }
	
	private String DB2SOLARIS;
	public void setDB2SOLARIS(String path){DB2SOLARIS = path ;}
	public String getDB2SOLARIS(){return DB2SOLARIS;}
	
		
	private String ORACLEWIN;
	public void setORACLEWIN(String path){ORACLEWIN = path ;}
	public String getORACLEWIN(){return ORACLEWIN ;}
		
	private String ORACLEAIX;
	public void setORACLEAIX(String path){ORACLEAIX = path ;}
	public String getORACLEAIX(){return ORACLEAIX ;}
	
	private String ORACLESOLARIS;
	public void setORACLESOLARIS(String path){ORACLESOLARIS = path ;}
	public String getORACLESOLARIS(){return ORACLESOLARIS ;}
	
	private String SQLSRVR;
	public void setSQLSRVR(String path){SQLSRVR = path;}
	public String getSQLSRVR(){return SQLSRVR ;}
	
	private String Header = "";
	public void setHeader(String header){Header = header ;}
	public String getHeader(){ return Header;}
	
	/**
	 * Directory holding the chosen driver, set together with Driver after a Browse selection or a
	 * successful queryExit.
	 */
	private String Path = "" ;
	public void setPath(String path){ Path = path ;}
	public String getPath(){ return Path ; }
	
	
			
	public void createUI(WizardBeanEvent event)  
	{	
		// Header and DBType are resolved on every build and nulls become empty strings, so getDB
		// and the label never receive null.
		Header = resolveString(Header);
		DBType = resolveString(DBType);
		
		if(Header == null)
		 Header = "";
		if(DBType == null)
		 DBType = "";
			
		
		JPanel label_panel = new JPanel(new BorderLayout());
		label =new JLabel(Header,SwingConstants.LEFT);
		label_panel.add(label,BorderLayout.WEST);		
				
		Border border = BorderFactory.createLoweredBevelBorder();
		JPanel panel = new JPanel(new BorderLayout());
		panel.setBorder(border);
		
		JPanel content_panel = new JPanel();
		content_panel.setLayout(new BoxLayout(content_panel,BoxLayout.Y_AXIS));		
	    content_panel.add(label_panel);
	    
	    JPanel browse_panel = new JPanel();
	    
	   
	    Border title = BorderFactory.createTitledBorder("Select JDBC Driver File :");
	    browse_panel.setBorder(title);
	
	    
	    
	    
	    browse_panel.setLayout(new BoxLayout(browse_panel,BoxLayout.X_AXIS));
	    browse_panel.add(file);
	    file.setSize(new Dimension(250,35));
	    
	    
	    
		// For an empty or unrecognised DBType getDB returns -1, and the field starts empty.
		file.setText(getDriverDefaultPath(getDB(DBType)));
	    
	   	    
	    browse_panel.add(browse);
	    browse.setSize(new Dimension(75,35));
	    // Removing before adding keeps exactly one registration of this listener, since resetUI
	    // calls createUI again on the same button.
	    browse.removeActionListener(this);
	    browse.addActionListener(this);
	    browse.setActionCommand("BROWSE");
	    
	    
	    content_panel.add(Box.createVerticalStrut(30)); //for padding !
	    content_panel.add(browse_panel);
	   
	    panel.add(content_panel,BorderLayout.NORTH);
	    
	    getContentPane().setLayout(new BorderLayout());
	    
	    JScrollPane scroll = new JScrollPane(panel);
		scroll.setPreferredSize(new Dimension(400,400));
		getContentPane().add(scroll);
	}

	
	
	public boolean entered(WizardBeanEvent event) 
	{
		return true; 
	}



	public boolean queryEnter(WizardBeanEvent event) 
	{
		return true; 
	}



	public boolean queryExit(WizardBeanEvent event) 
	{
		
		// A blank field gives a File for the empty path, which does not exist, so the "doesn't
		// Exist" message is shown.
		File f = new File(file.getText());
		if(f != null && f.exists())
		{
			int db = getDB(DBType); 		
			// Names compare ignoring case, so DB2JAVA.ZIP is accepted for DB2; an unrecognised
			// DBType reaches the default branch as -1 and blocks leaving the panel.
			switch(db)
			{
				case DriverPanel.DB2 : if((f.getName() == null) || (!f.getName().equalsIgnoreCase("db2java.zip")))
									  {
									   	 JOptionPane.showMessageDialog(getContentPane(),"Invalid DB2 Driver File  \n File Name must be db2java.zip","Error",JOptionPane.ERROR_MESSAGE);
									     return false;
									  }
			 					break;
			
				case DriverPanel.ORACLE : if((f.getName() == null) || 
								             (!f.getName().equalsIgnoreCase("classes12.zip")))
											{
													JOptionPane.showMessageDialog(getContentPane(),"Invalid Oracle Driver File  \n File Name must be classes12.zip","Error",JOptionPane.ERROR_MESSAGE);
											   return false;
											}                     
										   break;
				case  DriverPanel.SQLSERVER : if((f.getName() == null) || (!f.getName().equalsIgnoreCase("mssqlserver.jar")))
												{
													JOptionPane.showMessageDialog(getContentPane(),"Invalid SqlServer Driver File  \n File Name must be mssqlserver.jar","Error",JOptionPane.ERROR_MESSAGE);
												   return false;	
												}	
							                   break;
				default	:   JOptionPane.showMessageDialog(getContentPane(),"Invalid Database Type : "+db,"Error",JOptionPane.ERROR_MESSAGE);		
								 return false;
			}
			
			Driver = file.getText();
			try
			{
			  // getParent yields null when the path has no directory part, such as just
			  // db2java.zip; for C:\drivers\db2java.zip it gives C:\drivers.
			  Path = new File(Driver).getParent();
			}
			catch(Exception e)
			{	
			}
			return true;
		}
		else
		{
				JOptionPane.showMessageDialog(getContentPane(),"Driver File doesn't Exist","Error",JOptionPane.ERROR_MESSAGE);	
				return false;
		}
		
	}



	public void exited(WizardBeanEvent event) 
	{
		
	}



	public void build(WizardBuilderSupport support)  
	{
		try
		{
			// Registers the file-filter class used by the Browse dialog with the build; any
			// exception is discarded so the build goes on.
			support.putClass("com.dranetor.ismp.ZIPFileFiter");	
		}
		catch(Exception e)
		{}
	}


	/**
	 * Maps the DBType string to a database code: "0" gives DB2, "1" ORACLE, "2" SQLSERVER; null or
	 * anything else gives -1.
	 */
	public int getDB(String DB)
	{
		if(DB == null) return -1;
		if(DB.equalsIgnoreCase("0")) return DB2 ;
													else if(	DB.equalsIgnoreCase("2")) return SQLSERVER;
														 else if ( DB.equalsIgnoreCase("1")) return ORACLE;
		
		return -1;
	}
	
	
	
	
	public void actionPerformed(ActionEvent event)
	{
		Object source = event.getSource();
		
		if(source instanceof JButton)
	    {
			JButton btn = (JButton)source;
			// Only the button whose action command is BROWSE is handled; cancelling the chooser
			// leaves the field, Driver and Path unchanged.
			if(btn.getActionCommand().equalsIgnoreCase("BROWSE"))
		    {
				JFileChooser cfile = new JFileChooser();
		    	cfile.setDialogType(JFileChooser.OPEN_DIALOG);
		    	cfile.setDialogTitle("Select Jdbc Driver File");
		    	cfile.setFileFilter(new ZIPFileFiter());
			    int reply = cfile.showDialog(getContentPane(),"Select");
		    	if(reply == JFileChooser.APPROVE_OPTION)
		    	{
		    		// The absolute path goes into the field and is copied to Driver and Path right
		    		// away, before queryExit has checked the file name.
		    		file.setText(cfile.getSelectedFile().getAbsolutePath());
		    		Driver = file.getText();
		    		try
					{
					 Path = new File(Driver).getParent();
					}
					catch(Exception e)
					{	
					}
		    	}
		   }	
		   
	 	} 	
	}
   
	private String getDriverDefaultPath(int db)
	{
		// All seven configured paths are resolved again on each call, though only one of them is
		// returned.
		DB2WIN = resolveString(DB2WIN);
		DB2AIX = resolveString(DB2AIX);
		DB2SOLARIS = resolveString(DB2SOLARIS);
		
		ORACLEWIN = resolveString(ORACLEWIN);
		ORACLEAIX = resolveString(ORACLEAIX);
		ORACLESOLARIS = resolveString(ORACLESOLARIS);
		
		SQLSRVR = resolveString(SQLSRVR);
		
		// os.name is upper-cased and matched by prefix, so "Windows 2000" selects WINDOWS and
		// "SunOS" selects SOLARIS; any other system gives an empty default.
		String OS = System.getProperty("os.name").toUpperCase();
		
		int os = -1;
		
		if(OS.startsWith("WINDOWS"))
			os = WINDOWS;
		else if(OS.startsWith("AIX"))
			os = AIX;
		else if(OS.startsWith("SUNOS"))
			os = SOLARIS;
		else
			return "";
			
		
		// Every inner case returns, so control never falls through from one OS branch into the
		// next.
		switch(os)
		{
			case WINDOWS : 
							switch(db)
							{
								case DB2 : return DB2WIN;
								case ORACLE : return ORACLEWIN;
								case SQLSERVER : return SQLSRVR;
								default : return "";
							}
							
			case AIX :  	switch(db)
							{
								case DB2 : return DB2AIX;
								case ORACLE : return ORACLEAIX;
								default : return "";
							}
							
			case SOLARIS : 
							switch(db)
							{
								case DB2 : return DB2SOLARIS;
								case ORACLE : return ORACLESOLARIS;
								default : return "";
							} 
							
			default : return "";			 	
			
		}
		
	}
		
	
	/**
	 * Clears the content pane before rebuilding with a null event, then revalidates the frame; the
	 * cast requires the wizard to run with an AWTWizardUI.
	 */
	public void resetUI() {
		getContentPane().removeAll();
		createUI(null);
		((com.installshield.wizard.awt.AWTWizardUI)getWizard().getUI()).getFrame().validate();
	}
	
}
