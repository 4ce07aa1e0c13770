package com.dranetor.ismp;

import static org.junit.Assert.assertEquals;

import com.installshield.wizard.Wizard;
import com.installshield.wizard.WizardPanel;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;

/**
 * Test helper that does the user's part: it runs a panel in the stand-in wizard, finds components
 * and answers the dialogs that the panels show.
 */
public class Host
{
	/**
	 * Closes earlier windows, then runs the panel in a new wizard until it shows.
	 */
	public static void show(WizardPanel panel) throws Exception
	{
		closeWindows();
		Wizard wizard = new Wizard();
		wizard.addPanel(panel);
		start(wizard::run);
		for(int i = 0; i < 500 && !panel.getContentPane().isShowing(); i++)
			Thread.sleep(20);
	}
	
	public static Thread start(Callable action)
	{
		Thread thread = new Thread(() ->
		{
			try
			{
				action.call();
			}
			catch(InterruptedException e)
			{
			}
			catch(Exception e)
			{
				throw new RuntimeException(e);
			}
		});
		thread.setDaemon(true);
		thread.start();
		return thread;
	}
	
	public static void closeWindows()
	{
		for(Frame frame : Frame.getFrames())
			frame.dispose();
	}
	
	/**
	 * The components of exactly this class below the container, in the order they were added.
	 */
	public static List all(Container container, Class type)
	{
		List found = new ArrayList();
		for(Component child : container.getComponents())
		{
			if(child.getClass() == type)
				found.add(child);
			if(child instanceof Container)
				found.addAll(all((Container)child, type));
		}
		return found;
	}
	
	public static JButton button(Container container, String text)
	{
		for(Object button : all(container, JButton.class))
			if(((JButton)button).getText().equals(text))
				return (JButton)button;
		throw new AssertionError("no button " + text);
	}
	
	/**
	 * Runs the action on the event thread, as a button does, while another thread answers each
	 * dialog that it shows: a message is closed and its text kept; a file chooser gets the file
	 * approved and its filter kept.
	 */
	public static List answer(Runnable action, File choose) throws Exception
	{
		List shown = new ArrayList();
		Thread watcher = start(() ->
		{
			while(!Thread.interrupted())
			{
				for(Window window : Window.getWindows())
					if(window instanceof JDialog)
						SwingUtilities.invokeAndWait(() ->
						{
							if(!window.isShowing())
								return;
							List panes = all((JDialog)window, JOptionPane.class);
							List choosers = all((JDialog)window, JFileChooser.class);
							if(!panes.isEmpty())
							{
								shown.add(((JOptionPane)panes.get(0)).getMessage());
								window.dispose();
							}
							else if(!choosers.isEmpty())
							{
								JFileChooser chooser = (JFileChooser)choosers.get(0);
								shown.add(chooser.getFileFilter());
								chooser.setSelectedFile(choose);
								chooser.approveSelection();
							}
						});
				Thread.sleep(20);
			}
			return null;
		});
		SwingUtilities.invokeAndWait(action);
		watcher.interrupt();
		watcher.join();
		return shown;
	}
	
	/**
	 * Calls queryExit as Next does and gives the message it showed, or null when it showed none;
	 * a shown message must keep the wizard on the panel.
	 */
	public static String queryExit(WizardPanel panel) throws Exception
	{
		boolean[] left = new boolean[1];
		List shown = answer(() -> left[0] = panel.queryExit(null), null);
		assertEquals(shown.isEmpty(), left[0]);
		return shown.isEmpty() ? null : (String)shown.get(0);
	}
}
