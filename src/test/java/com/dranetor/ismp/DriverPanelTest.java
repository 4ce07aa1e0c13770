package com.dranetor.ismp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.installshield.wizard.WizardBuilderSupport;

import java.io.File;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * DriverPanel run in the stand-in wizard: the prefilled field, Browse, the checks of Next, build
 * and resetUI.
 */
public class DriverPanelTest
{
	/**
	 * Gives real files and folders, so the panel's existence check can pass; JUnit deletes them
	 * after each test.
	 */
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	
	/**
	 * Only the DB2 Windows and SQL Server paths are set, so every other database and system pair
	 * has no default, e.g. DB2 on Linux expects an empty field.
	 */
	private static DriverPanel panel(String type)
	{
		DriverPanel panel = new DriverPanel();
		panel.setDBType(type);
		panel.setDB2WIN("C:\\db2\\db2java.zip");
		panel.setSQLSRVR("C:\\sql\\mssqlserver.jar");
		return panel;
	}
	
	private static JTextField field(DriverPanel panel)
	{
		// The first JTextField in the order the components were added is the driver path field.
		return (JTextField)Host.all(panel.getContentPane(), JTextField.class).get(0);
	}
	
	private static String prefilled(String os, String type)
	{
		DriverPanel panel = panel(type);
		String saved = System.getProperty("os.name");
		System.setProperty("os.name", os);
		try
		{
			// Called directly with a null event and no wizard, because only the field's text is
			// read afterwards.
			panel.createUI(null);
		}
		finally
		{
			// Restored in finally, so later tests see the real system name even when createUI
			// throws.
			System.setProperty("os.name", saved);
		}
		return field(panel).getText();
	}
	
	@Test
	public void prefillsTheDefaultPathOfTheDatabaseAndSystem()
	{
		assertEquals("C:\\db2\\db2java.zip", prefilled("Windows 10", "0"));
		assertEquals("", prefilled("AIX", "2"));
		assertEquals("", prefilled("Linux", "0"));
	}
	
	private static List browse(DriverPanel panel, File choose) throws Exception
	{
		// Gives what Host.answer kept for each dialog: a chooser's filter, or a message's text.
		return Host.answer(Host.button(panel.getContentPane(), "Browse ...")::doClick, choose);
	}
	
	@Test
	public void browseFillsTheFieldDriverAndPathWithOneChooserAfterAReset() throws Exception
	{
		DriverPanel panel = panel("0");
		Host.show(panel);
		File chosen = folder.newFile("db2java.zip");
		List filters = browse(panel, chosen);
		// One entry means Browse opened exactly one chooser, and that chooser used ZIPFileFiter.
		assertEquals(1, filters.size());
		assertTrue(filters.get(0) instanceof ZIPFileFiter);
		assertEquals(chosen.getAbsolutePath(), field(panel).getText());
		assertEquals(chosen.getAbsolutePath(), panel.getDriver());
		// The stored path is the folder that holds the chosen file, not the file itself.
		assertEquals(folder.getRoot().getAbsolutePath(), panel.getPath());
		
		panel.resetUI();
		// After resetUI, a second Browse still opens exactly one chooser.
		assertEquals(1, browse(panel, chosen).size());
	}
	
	@Test
	public void filterShowsFoldersAndDriverArchivesOnly() throws Exception
	{
		ZIPFileFiter filter = new ZIPFileFiter();
		assertTrue(filter.accept(folder.newFolder("drivers")));
		assertTrue(filter.accept(new File("a.ZIP")));
		assertTrue(filter.accept(new File("b.jar")));
		assertFalse(filter.accept(new File("c.txt")));
	}
	
	@Test
	public void nextAcceptsTheDatabasesDriverFileOnly() throws Exception
	{
		DriverPanel panel = panel("0");
		Host.show(panel);
		// The case of the name differs from db2java.zip, yet Next accepts it.
		File good = folder.newFile("DB2Java.ZIP");
		field(panel).setText(good.getPath());
		assertNull(Host.queryExit(panel));
		assertEquals(good.getPath(), panel.getDriver());
		assertEquals(folder.getRoot().getPath(), panel.getPath());
		
		field(panel).setText(folder.newFile("classes12.zip").getPath());
		assertEquals("Invalid DB2 Driver File  \n File Name must be db2java.zip", Host.queryExit(panel));
		field(panel).setText(new File(folder.getRoot(), "missing.zip").getPath());
		assertEquals("Driver File doesn't Exist", Host.queryExit(panel));
		field(panel).setText(good.getPath());
		panel.setDBType("7");
		// An unknown type "7" is refused with the message shown, and the driver stored by the last
		// accepted Next stays.
		assertEquals("Invalid Database Type : -1", Host.queryExit(panel));
		assertEquals(good.getPath(), panel.getDriver());
	}
	
	@Test
	public void buildPackagesTheFilter() throws Exception
	{
		WizardBuilderSupport support = new WizardBuilderSupport();
		new DriverPanel().build(support);
		assertTrue(support.getClasses().contains("com.dranetor.ismp.ZIPFileFiter"));
	}
	
	@Test
	public void resetUIRebuildsWithTheNewHeaderAndValidatesTheFrame() throws Exception
	{
		DriverPanel panel = panel("0");
		Host.show(panel);
		panel.setHeader("New header");
		// Run on the event thread because resetUI replaces components of a frame that is showing.
		SwingUtilities.invokeAndWait(panel::resetUI);
		assertEquals(1, panel.getContentPane().getComponentCount());
		// A width above zero shows that the rebuilt content was laid out.
		assertTrue(panel.getContentPane().getComponent(0).getWidth() > 0);
		assertEquals("New header", ((JLabel)Host.all(panel.getContentPane(), JLabel.class).get(0)).getText());
	}
}
