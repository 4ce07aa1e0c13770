package com.dranetor.ismp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;


import java.awt.Label;
import java.util.List;

import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Test;

/**
 * UserPanel run in the stand-in wizard: its screen, the checks of Next and resetUI.
 */
public class UserPanelTest
{
	/**
	 * The panel is shown before it is returned, so createUI has run and its fields exist.
	 */
	private static UserPanel panel(String type) throws Exception
	{
		UserPanel panel = new UserPanel();
		panel.setDBType(type);
		Host.show(panel);
		return panel;
	}
	
	private static JTextField name(UserPanel panel)
	{
		return (JTextField)Host.all(panel.getContentPane(), JTextField.class).get(0);
	}
	
	private static String next(UserPanel panel, String name, String password, String confirmation) throws Exception
	{
		// The two password fields in the order they were added: the password, then its
		// confirmation.
		List passwords = Host.all(panel.getContentPane(), JPasswordField.class);
		name(panel).setText(name);
		((JPasswordField)passwords.get(0)).setText(password);
		((JPasswordField)passwords.get(1)).setText(confirmation);
		return Host.queryExit(panel);
	}
	
	@Test
	public void oracleHasTheFixedReadOnlyUserName() throws Exception
	{
		UserPanel oracle = panel("1");
		assertEquals("WFBPR", name(oracle).getText());
		assertFalse(name(oracle).isEditable());
		// panel("0") closes the Oracle window first, because Host.show disposes earlier frames.
		assertTrue(name(panel("0")).isEditable());
		
		UserPanel unset = new UserPanel();
		unset.setDBType(null);
		unset.setHeader(null);
		Host.show(unset);
		// A null type and a null header both read back as empty strings.
		assertEquals("", unset.getDBType());
		assertEquals("", unset.getHeader());
	}
	
	@Test
	public void nextStoresValidUserAndPasswordOnly() throws Exception
	{
		UserPanel panel = panel("0");
		assertNull(next(panel, "admin", "secret", "secret"));
		assertEquals("admin", panel.getUser());
		assertEquals("secret", panel.getPassword());
		
		// A name made only of spaces is refused.
		assertEquals("User Name mustn't be empty", next(panel, "  ", "other", "other"));
		// Nine characters is one more than the eight allowed.
		assertEquals("User Password mustn't be empty or exceeds 8 characters", next(panel, "other", "123456789", "123456789"));
		assertEquals("Invalid Confirmation Password", next(panel, "other", "other", "wrong"));
		// The refused attempts leave the values from the last accepted Next.
		assertEquals("admin", panel.getUser());
		assertEquals("secret", panel.getPassword());
	}
	
	@Test
	public void resetUIRebuildsWithTheNewHeaderAndValidatesTheFrame() throws Exception
	{
		UserPanel panel = new UserPanel();
		Host.show(panel);
		panel.setHeader("New header");
		SwingUtilities.invokeAndWait(panel::resetUI);
		assertEquals(1, panel.getContentPane().getComponentCount());
		assertTrue(panel.getContentPane().getComponent(0).getWidth() > 0);
		// UserPanel's header is an AWT Label, not a JLabel as in DriverPanel.
		assertEquals("New header", ((Label)Host.all(panel.getContentPane(), Label.class).get(0)).getText());
	}
}
