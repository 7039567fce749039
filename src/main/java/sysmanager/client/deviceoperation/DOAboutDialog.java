/*
 * Shows a modal About dialog whose version text is read from pg2.ini in the working directory and
 * painted over a fixed image. init parses the file into three string fields, then builds a
 * non-resizable dialog holding one JLabel2. The inner label reads those fields on every paint, so
 * the parsing must finish before the dialog is shown.
 */
package sysmanager.client.deviceoperation;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import javax.swing.ImageIcon;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;

import sysmanager.common.Util;

/**
 * Version dialog
 */
public class DOAboutDialog extends JDialog {

	// defaults, overridden by the values found in pg2.ini
	private String RELEASE_VERSION = "Version : 10.00";
	private String RELEASE_DATE = "2011.03.31";
	private String GUI_VERSION = "GUI Version : UnKnown!";
	private boolean OfflineFlg = true;


	public DOAboutDialog(JFrame parentFrame, boolean offlineflg) {
		super(parentFrame, "Version of BZPS-8001", true);
		this.OfflineFlg = offlineflg;
		init();
		// Replaces the location set at the end of init, placing the dialog relative to the parent
		// frame.
		setLocation(Util.getPreferredPoint(parentFrame, this.getSize()));
	}


	private void init() {
		File ini = new File("pg2.ini");
		try{
			FileReader in = new FileReader(ini);
			BufferedReader inStream = new BufferedReader(in);

			String buf;
			// A later matching line overwrites an earlier one; if the file is missing, the
			// IOException catch keeps the defaults.
			while ((buf = inStream.readLine()) != null) {
				// skip empty lines and comment lines
				if(buf.length() == 0 || buf.charAt(0) == ';'){
					continue;
				}
				else if(buf.indexOf("BZPS-8001 Version") != -1){
					// The text after the first '=' is kept; for "BZPS-8001 Version=10.01" this
					// gives "Version : 10.01".
					this.RELEASE_VERSION = "Version : "+buf.substring(buf.indexOf("=") + 1, buf.length());
				}
				else if(buf.indexOf("BZPS-8001 Date") != -1){
					this.RELEASE_DATE = buf.substring(buf.indexOf("=") + 1, buf.length());
				}
				else if(buf.indexOf("Version") != -1){
					this.GUI_VERSION = "GUI Version : "+buf.substring(buf.indexOf("=") + 1, buf.length());
				}
			}
			in.close();
		}
		catch(IOException e){
			e.printStackTrace();
		}


		addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent e) {
				dispose();
			}
		});

		JLabel2 image = new JLabel2(Util.versionIcon2);
		image.setPreferredSize(new Dimension(348, 96));


		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(image);
		setResizable(false);

		pack();

		setLocation(Util.getPreferredPoint(this.getSize()));
	}

	class JLabel2 extends JLabel{
		public JLabel2(ImageIcon image){
			super(image);
		}
		public JLabel2(ImageIcon image, int alignment){
			super(image,alignment);
		}
		/**
		 * Paints without clearing the background first.
		 */
		public void update(Graphics g){
			paint(g);
		}
		public void paint(Graphics g){
			super.paint(g);
			g.setColor(Color.white);
			g.setFont(new Font("Monospaced" , Font.PLAIN , 12 ));
		    g.drawString(RELEASE_VERSION , 60,55);
		    g.drawString(RELEASE_DATE , 60,70);
			// The GUI version is drawn only when the dialog is not in offline mode.
			if(!OfflineFlg){
				g.drawString(GUI_VERSION , 60,85);
			}
		}
	}
}
