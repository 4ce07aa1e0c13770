/*
 * Runs WizardExample.main on its own thread, because Wizard.run blocks until the window closes,
 * while the test plays the user in the frame it finds and captures System.out to check the printed
 * lines.
 */
package com.dranetor.ismp;

import static org.junit.Assert.assertTrue;

import com.dranetor.ismp.example.WizardExample;

import java.awt.Frame;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.List;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * The start: the example runs DriverPanel then UserPanel in the wizard window and prints what they
 * stored.
 */
public class WizardExampleTest
{
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	@Test
	public void runsBothPanelsAndPrintsWhatTheyStored() throws Exception
	{
		// Named classes12.zip so that type "1" lets Next through; the printed Driver line proves
		// it was accepted.
		File driver = folder.newFile("classes12.zip");
		// Disposes earlier frames, so the loop below can only find the example's window.
		Host.closeWindows();
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try
		{
			Thread run = Host.start(() ->
			{
				WizardExample.main(new String[]{"1"});
				return null;
			});
			Frame window = null;
			// Polls for up to 500 times 20 ms, ten seconds in all.
			for(int i = 0; i < 500 && window == null; i++)
			{
				Thread.sleep(20);
				for(Frame frame : Frame.getFrames())
					if(frame.isShowing())
						window = frame;
			}
			((JTextField)Host.all(window, JTextField.class).get(0)).setText(driver.getPath());
			// After Next the window shows UserPanel, whose button reads Finish because it is the
			// last panel.
			SwingUtilities.invokeAndWait(Host.button(window, "Next")::doClick);
			List passwords = Host.all(window, JPasswordField.class);
			((JPasswordField)passwords.get(0)).setText("secret");
			((JPasswordField)passwords.get(1)).setText("secret");
			SwingUtilities.invokeAndWait(Host.button(window, "Finish")::doClick);
			// Waits up to ten seconds for main to print before System.out is restored.
			run.join(10000);
		}
		finally
		{
			System.setOut(out);
		}
		String text = printed.toString();
		assertTrue(text, text.contains("Packaged classes: [com.dranetor.ismp.ZIPFileFiter]"));
		assertTrue(text, text.contains("Driver: " + driver.getPath()));
		assertTrue(text, text.contains("Path: " + folder.getRoot().getPath()));
		// No name was typed: type "1" fixes the user name.
		assertTrue(text, text.contains("User: WFBPR"));
		assertTrue(text, text.contains("Password: secret"));
	}
}
