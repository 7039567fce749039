/*
 * Helpers shared by the client windows: the About dialog's image and the placement of windows.
 */
package sysmanager.common;

import java.awt.Dimension;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;

import javax.swing.ImageIcon;
import javax.swing.JFrame;

public class Util {

	// 348x96 image of the About dialog; the shipped file is a blank placeholder
	public static ImageIcon versionIcon2 = new ImageIcon(Util.class.getResource("version2.png"));

	// top-left point that centres a window of this size over the parent frame
	public static Point getPreferredPoint(JFrame parentFrame, Dimension size) {
		return center(parentFrame.getBounds(), size);
	}

	// top-left point that centres a window of this size on the screen
	public static Point getPreferredPoint(Dimension size) {
		return center(new Rectangle(Toolkit.getDefaultToolkit().getScreenSize()), size);
	}

	private static Point center(Rectangle area, Dimension size) {
		return new Point(area.x + (area.width - size.width) / 2, area.y + (area.height - size.height) / 2);
	}
}
