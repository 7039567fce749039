/*
 * Tests the About dialog by painting its first content component into a 348x96 RGB image and
 * comparing every pixel with the placeholder icon overdrawn with the expected text lines. The ini
 * file is written in the working directory before a dialog is built and deleted after each test.
 * Tests that need the dialog showing go through whileShown, which probes and disposes it from a
 * one-shot Swing timer.
 */
package sysmanager.client.deviceoperation;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.Consumer;
import java.util.function.Supplier;

import javax.swing.JFrame;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Test;

import sysmanager.common.Util;

public class DOAboutDialogTest {

	/**
	 * A relative path, so it lives in the working directory the dialog reads from.
	 */
	private final File ini = new File("pg2.ini");

	@After
	public void removeIni() {
		ini.delete();
	}

	private void writeIni() throws Exception {
		// The ';' line carries 9.99, yet the tests expect 10.01, so that line must not replace the
		// real version.
		Files.writeString(ini.toPath(), "BZPS-8001 Version=10.01\n\n; BZPS-8001 Version=9.99\nBZPS-8001 Date=2012.04.01\nGUI Version=1.2.3\n");
	}

	private static int[] pixels(Consumer<Graphics> painter) {
		BufferedImage img = new BufferedImage(348, 96, BufferedImage.TYPE_INT_RGB);
		painter.accept(img.getGraphics());
		// Row-major pixels with scan width 348, giving 348*96 = 33408 values.
		return img.getRGB(0, 0, 348, 96, null, 0, 348);
	}

	private static int[] painted(DOAboutDialog dialog) {
		return pixels(dialog.getContentPane().getComponent(0)::paint);
	}

	// the placeholder image with the given lines drawn as the dialog draws them
	private static int[] expected(String... lines) {
		return pixels(g -> {
			Util.versionIcon2.paintIcon(null, g, 0, 0);
			g.setColor(Color.white);
			g.setFont(new Font("Monospaced", Font.PLAIN, 12));
			for (int i = 0; i < lines.length; i++) {
				// Lines sit 15 pixels apart: y is 55, 70 and 85 for three lines.
				g.drawString(lines[i], 60, 55 + 15 * i);
			}
		});
	}

	@Test
	public void onlinePaintsThreeLinesFromIni() throws Exception {
		writeIni();
		DOAboutDialog dialog = new DOAboutDialog(new JFrame(), false);
		assertArrayEquals(expected("Version : 10.01", "2012.04.01", "GUI Version : 1.2.3"), painted(dialog));
	}

	@Test
	public void offlineLeavesOutGuiVersion() throws Exception {
		writeIni();
		DOAboutDialog dialog = new DOAboutDialog(new JFrame(), true);
		assertArrayEquals(expected("Version : 10.01", "2012.04.01"), painted(dialog));
	}

	// shows the dialog as a host does and reads the probe while it is showing, then closes it
	@SuppressWarnings("unchecked")
	private static <T> T whileShown(DOAboutDialog dialog, Supplier<T> probe) {
		Object[] seen = new Object[1];
		// Records null if the dialog is no longer showing, so a failed probe fails the assertion
		// instead of reading a hidden dialog.
		Timer close = new Timer(300, e -> {
			seen[0] = dialog.isShowing() ? probe.get() : null;
			dialog.dispose();
		});
		close.setRepeats(false);
		close.start();
		dialog.setVisible(true);
		return (T) seen[0];
	}

	@Test
	public void withoutIniOpensWithDefaults() {
		DOAboutDialog dialog = new DOAboutDialog(new JFrame(), false);
		int[] shown = whileShown(dialog, () -> painted(dialog));
		// With no ini file, the defaults shown are 10.00, 2011.03.31 and UnKnown!.
		assertArrayEquals(expected("Version : 10.00", "2011.03.31", "GUI Version : UnKnown!"), shown);
	}

	@Test
	public void standsCentredOverParent() {
		JFrame frame = new JFrame();
		frame.setBounds(100, 50, 600, 400);
		DOAboutDialog dialog = new DOAboutDialog(frame, false);
		Point shownAt = whileShown(dialog, dialog::getLocation);
		// A dialog 348 wide would give x = 100 + (600 - 348) / 2 = 226.
		assertEquals(new Point(100 + (600 - dialog.getWidth()) / 2, 50 + (400 - dialog.getHeight()) / 2), shownAt);
	}
}
