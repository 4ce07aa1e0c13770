package com.installshield.wizard;

import java.awt.BorderLayout;

import javax.swing.JPanel;

/**
 * Stand-in for the wizard host's panel: the base class of the panels, with the content pane that
 * the wizard shows and the life-cycle methods that it calls.
 */
public class WizardPanel
{
	private JPanel contentPane = new JPanel(new BorderLayout());
	private Wizard wizard;
	
	public JPanel getContentPane()
	{
		return contentPane;
	}
	
	/**
	 * The host resolves its placeholders in property values; the stand-in has none, so the value
	 * comes back as it is.
	 */
	public String resolveString(String value)
	{
		return value;
	}
	
	public Wizard getWizard()
	{
		return wizard;
	}
	
	void setWizard(Wizard wizard)
	{
		this.wizard = wizard;
	}
	
	public void createUI(WizardBeanEvent event)
	{
	}
	
	public boolean queryEnter(WizardBeanEvent event)
	{
		return true;
	}
	
	public boolean entered(WizardBeanEvent event)
	{
		return true;
	}
	
	public boolean queryExit(WizardBeanEvent event)
	{
		return true;
	}
	
	public void exited(WizardBeanEvent event)
	{
	}
	
	public void build(WizardBuilderSupport support)
	{
	}
}
