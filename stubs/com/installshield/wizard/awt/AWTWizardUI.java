/*
 * Swaps each shown panel's content pane into one frame and repacks it; Next calls Wizard.next,
 * while Cancel and closing the window call Wizard.end(false).
 */
package com.installshield.wizard.awt;

import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardPanel;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;

/**
 * Stand-in for the wizard host's AWT UI: the window that shows the current panel's content pane
 * with Next (Finish on the last panel) and Cancel.
 */
public class AWTWizardUI implements ActionListener
{
	private Wizard wizard;
	private JFrame frame = new JFrame("Wizard");
	private JPanel body = new JPanel(new BorderLayout());
	private JButton next = new JButton("Next");
	private JButton cancel = new JButton("Cancel");
	
	public AWTWizardUI(Wizard wizard)
	{
		this.wizard = wizard;
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(next);
		buttons.add(cancel);
		next.addActionListener(this);
		cancel.addActionListener(this);
		frame.getContentPane().add(body, BorderLayout.CENTER);
		frame.getContentPane().add(buttons, BorderLayout.SOUTH);
		frame.setDefaultCloseOperation(JFrame.DO_NOTHING_ON_CLOSE);
		frame.addWindowListener(new WindowAdapter()
		{
			public void windowClosing(WindowEvent event)
			{
				AWTWizardUI.this.wizard.end(false);
			}
		});
	}
	
	public Frame getFrame()
	{
		return frame;
	}
	
	public void show(WizardPanel panel, boolean last)
	{
		body.removeAll();
		body.add(panel.getContentPane());
		next.setText(last ? "Finish" : "Next");
		frame.pack();
		frame.setVisible(true);
		frame.repaint();
	}
	
	public void close()
	{
		frame.dispose();
	}
	
	public void actionPerformed(ActionEvent event)
	{
		if(event.getSource() == next)
			wizard.next();
		else
			wizard.end(false);
	}
}
