/*
 * Wizard panel that collects a database user name and a password entered twice. createUI lays out
 * the three fields under the header and, when DBType is the Oracle code "1", fills the user name
 * with a fixed value and makes it read-only. entered and queryEnter only re-resolve Header and
 * DBType. queryExit checks the name, then the password, then the confirmation, and copies them
 * into User and Password only when all three pass; resetUI rebuilds the form.
 */
package com.dranetor.ismp;

import com.installshield.wizard.WizardBeanEvent;
import com.installshield.wizard.WizardPanel;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.Label;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.border.Border;

public class UserPanel extends WizardPanel
{
	/**
	 * The field components are created once per instance, so typed values survive when resetUI
	 * rebuilds the layout.
	 */
	private JLabel user_label = new JLabel("User Name      :");
	private JTextField user_name = new JTextField();
	
	private JLabel password_label = new JLabel("Password       :");
	private JPasswordField password = new JPasswordField();
	
	private JLabel cpassword_label = new JLabel("Confirm Password :");
	private JPasswordField cpassword = new JPasswordField();
	
	/**
	 * Matches the DBType code that DriverPanel.getDB maps to ORACLE.
	 */
	public static final String ORACLE = "1" ;
	
	
	//DB...
	private String DBType = "";
	public void setDBType(String type){ DBType = type ; }
	public String getDBType(){ return DBType; }
	
	private String Header = "";
	public void setHeader(String header){ Header = header;}
	public String getHeader(){ return Header ; }
	
		
	/**
	 * User and Password are set only by a successful queryExit; until then they hold their
	 * configured or empty values.
	 */
	private String User = "";
	public void setUser(String user){ User = user;}
	public String getUser(){ return User ;}
	
	private String Password = "";
	public void setPassword(String password){ Password = password;}
	public String getPassword(){ return Password ;}
	
	
	
	public void createUI(WizardBeanEvent event) 
	{
		// Resolved and null-guarded here as in entered and queryEnter, so the Oracle check below
		// works on a non-null string.
		Header = resolveString(Header);
		DBType = resolveString(DBType);
		
		if(Header == null)
		Header = "";
		if(DBType == null)
		DBType = "";
		
		JPanel panel = new JPanel();
		panel.setLayout(new BorderLayout());
		Border border = BorderFactory.createLoweredBevelBorder();
		panel.setBorder(border);
		
		JPanel descriptionPanel = new JPanel();
		descriptionPanel.add(new Label(Header));
		panel.add(descriptionPanel, "North");
		
		// Three rows with a computed column count, so the user, password and confirmation rows
		// stack in a single column.
		JPanel info = new JPanel(new GridLayout(3,0));
		border = BorderFactory.createTitledBorder("Database User : ") ;
		info.setBorder(border);
		
		
		JPanel user_panel = new JPanel();
		user_panel.setLayout(new BoxLayout(user_panel,BoxLayout.X_AXIS));
		user_panel.add(user_label);
		user_panel.add(Box.createHorizontalStrut(150));
		user_panel.add(user_name);		
		user_name.setSize(new Dimension(120,35));
		user_name.setMaximumSize(new Dimension(170,35));
		user_name.setMinimumSize(new Dimension(170,35));
		user_label.setSize(new Dimension(170,35));
		user_panel.setMinimumSize(new Dimension(400,75));
		
		JPanel password_panel = new JPanel();
		password_panel.setLayout(new BoxLayout(password_panel,BoxLayout.X_AXIS));
		password_panel.add(password_label);
		password_panel.add(Box.createHorizontalStrut(152));
		
		password_panel.add(password);
		password.setSize(new Dimension(170,35));
		password.setMaximumSize(new Dimension(170,35));
		password.setMinimumSize(new Dimension(170,35));
		password_panel.setSize(new Dimension(170,35));
		
		
		//cpassword
		JPanel cpassword_panel = new JPanel();
		cpassword_panel.setLayout(new BoxLayout(cpassword_panel,BoxLayout.X_AXIS));
		cpassword_panel.add(cpassword_label);
		cpassword_panel.add(Box.createHorizontalStrut(122));
		
		cpassword_panel.add(cpassword);
		cpassword.setSize(new Dimension(170,35));
		cpassword.setMaximumSize(new Dimension(170,35));
		cpassword.setMinimumSize(new Dimension(170,35));
		cpassword_label.setSize(new Dimension(170,35));
		cpassword_panel.setMinimumSize(new Dimension(400,75));
		
		info.add(user_panel);
		info.add(password_panel);
		info.add(cpassword_panel);
		
		
		
		panel.add(info,"Center");
		
		JScrollPane scroll = new JScrollPane(panel);
		scroll.setPreferredSize(new Dimension(400,400));
		getContentPane().add(scroll);
		
		// Oracle uses a fixed, read-only user name
		if(DBType != null && DBType.equalsIgnoreCase(ORACLE))
		{	
			// queryExit reads this field like any other, so for Oracle User always ends up as this
			// fixed value.
			user_name.setText("WFBPR");
			user_name.setEditable(false);
		}
	}



	
	
	public boolean entered(WizardBeanEvent event)
	{
		Header = resolveString(Header);
		DBType = resolveString(DBType);
		
		if(Header == null)
		Header = "";
		if(DBType == null)
		DBType = "";
		
		return true;
	}
	
	public boolean queryEnter(WizardBeanEvent event)
	{
		Header = resolveString(Header);
		DBType = resolveString(DBType);
		
		if(Header == null)
		Header = "";
		if(DBType == null)
		DBType = "";
		
		return true;
	}


	public boolean queryExit(WizardBeanEvent event)
	{
		String name = user_name.getText();
		String user_password = new String(password.getPassword());
		String user_cpassword = new String(cpassword.getPassword());
		
		// Only the trimmed name must be non-empty; the untrimmed text is what gets stored in User.
		if(name == null || name.trim().length() == 0)
		{
			 JOptionPane.showMessageDialog(getContentPane(),"User Name mustn't be empty");
			 return false;
		}
		else
		{
			// The limit uses the trimmed length: "  abcdefgh  " passes with 8 characters and is
			// stored with its spaces, while "abcdefghi" is rejected.
			if(user_password == null || user_password.trim().length() == 0 || user_password.trim().length() > 8)
			{
				JOptionPane.showMessageDialog(getContentPane(),"User Password mustn't be empty or exceeds 8 characters");
			    return false;
			}
			else
			{
				// The confirmation must match the password exactly, spaces included, so "abc" and
				// "abc " fail here.
				if(user_cpassword == null || user_cpassword.trim().length() == 0 || !user_password.equals(user_cpassword))
				{
					JOptionPane.showMessageDialog(getContentPane(),"Invalid Confirmation Password");
			    	return false;
				}
				else
				{
					User = name;
					Password = user_password;
				
					return true;
				}
			}
		}	
		
	}



	public void exited(WizardBeanEvent event)
	{
	}



	/**
	 * removeAll is needed because createUI only adds to the content pane; the cast requires the
	 * wizard to run with an AWTWizardUI.
	 */
	public void resetUI() {
		getContentPane().removeAll();
		createUI(null);
		((com.installshield.wizard.awt.AWTWizardUI)getWizard().getUI()).getFrame().validate();
	}
}
