/*
 * Tests the directory lookup against a fake class path built in the java.class.path system
 * property, which each test overwrites and the After hook restores. The first test also redirects
 * System.err into a buffer so it can check that an unfound name is reported there.
 */
package com.ai.bmg.engine.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Test;

public class ClassPathGettingUtilTest {

	/**
	 * Captured when JUnit builds the instance, before the test changes the property.
	 */
	private final String savedClassPath = System.getProperty("java.class.path");

	@After
	public void restoreClassPath() {
		System.setProperty("java.class.path", savedClassPath);
	}

	@Test
	public void mapsEachDirectoryToTheNamesFoundThereAndReportsMissingNames() {
		System.setProperty("java.class.path", String.join(File.pathSeparator, "/opt/lib/a.jar", "/opt/cfg/b.xml", "/opt/lib/c.jar", "d.xml"));
		PrintStream savedErr = System.err;
		ByteArrayOutputStream err = new ByteArrayOutputStream();
		System.setErr(new PrintStream(err, true));
		Map<String, List<String>> found;
		try {
			found = ClassPathGettingUtil.getClassPathByFileNames(Arrays.asList("a.jar", "b.xml", "c.jar", "d.xml", "none.txt"));
		} finally {
			// Restored in finally so a throwing call cannot leave later tests writing into the
			// buffer.
			System.setErr(savedErr);
		}
		// Sorted because a.jar and c.jar share /opt/lib and their order is not asserted.
		Collections.sort(found.get("/opt/lib"));
		Map<String, List<String>> expected = new HashMap<String, List<String>>();
		expected.put("/opt/lib", Arrays.asList("a.jar", "c.jar"));
		expected.put("/opt/cfg", Arrays.asList("b.xml"));
		// d.xml has no directory part, so it is expected under ".".
		expected.put(".", Arrays.asList("d.xml"));
		assertEquals(expected, found);
		assertTrue(err.toString().contains("none.txt"));
	}

	@Test
	public void nameInTwoDirectoriesIsListedUnderTheLastOnly() {
		System.setProperty("java.class.path", String.join(File.pathSeparator, "/x/a.jar", "/y/a.jar"));
		Map<String, List<String>> found = ClassPathGettingUtil.getClassPathByFileNames(Arrays.asList("a.jar"));
		assertEquals(Arrays.asList("a.jar"), found.get("/y"));
		// /x stays a key with an empty list, which makes two entries in total.
		assertEquals(Collections.<String>emptyList(), found.get("/x"));
		assertEquals(2, found.size());
	}
}
