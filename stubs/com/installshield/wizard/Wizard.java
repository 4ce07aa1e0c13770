package com.installshield.wizard;

import com.installshield.wizard.awt.AWTWizardUI;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.swing.SwingUtilities;

/**
 * Stand-in for the wizard host's wizard: it holds the panels in order and its AWT UI, and steps the
 * user through the panels as the host does.
 */
public class Wizard
{
	private List panels = new ArrayList();
	private Set created = new HashSet();
	private WizardBeanEvent event = new WizardBeanEvent();
	private AWTWizardUI ui = new AWTWizardUI(this);
	private int current;
	private Boolean finished;
	
	public void addPanel(WizardPanel panel)
	{
		panel.setWizard(this);
		panels.add(panel);
	}
	
	public AWTWizardUI getUI()
	{
		return ui;
	}
	
	/**
	 * Shows the first panel and waits until the window closes: true when the user finished the last
	 * panel, false on Cancel.
	 */
	public synchronized boolean run() throws InterruptedException
	{
		finished = null;
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				show(0);
			}
		});
		while(finished == null)
			wait();
		return finished.booleanValue();
	}
	
	/**
	 * Next: the current panel may refuse to be left; else the wizard moves on, or ends after the
	 * last panel.
	 */
	public void next()
	{
		WizardPanel panel = (WizardPanel)panels.get(current);
		if(panel.queryExit(event))
		{
			panel.exited(event);
			show(current + 1);
		}
	}
	
	public synchronized void end(boolean finished)
	{
		ui.close();
		this.finished = Boolean.valueOf(finished);
		notifyAll();
	}
	
	private void show(int index)
	{
		if(index == panels.size())
		{
			end(true);
			return;
		}
		current = index;
		WizardPanel panel = (WizardPanel)panels.get(index);
		panel.queryEnter(event);
		if(created.add(panel))
			panel.createUI(event);
		ui.show(panel, index == panels.size() - 1);
		panel.entered(event);
	}
}
