/*
 * Example host program: shows a frame and opens the About dialog over it. Started in this folder, the
 * dialog reads pg2.ini from here; the argument "offline" opens it in offline mode.
 */
import java.awt.EventQueue;

import javax.swing.JFrame;

import sysmanager.client.deviceoperation.DOAboutDialog;

public class AboutExample {

	public static void main(String[] args) {
		EventQueue.invokeLater(() -> {
			JFrame frame = new JFrame("Host window");
			frame.setBounds(100, 100, 640, 400);
			frame.setVisible(true);
			new DOAboutDialog(frame, args.length > 0 && args[0].equals("offline")).setVisible(true);
			frame.dispose();
		});
	}
}
