// A stand-in for a browser's applet host, not part of the game: it gives one applet its stub
// and context and starts it in a Frame, as a host does.
// From the repository root: java -cp target/classes stubs/AppletViewer.java <applet class>

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Iterator;

@SuppressWarnings("removal")
public class AppletViewer implements AppletStub, AppletContext {

	private URL fBase;

	AppletViewer() throws Exception {
		// code base and document base are the working directory
		fBase = new File(System.getProperty("user.dir")).toURI().toURL();
	}

	// AppletStub
	public boolean isActive() { return true; }
	public URL getDocumentBase() { return fBase; }
	public URL getCodeBase() { return fBase; }
	public String getParameter(String name) { return null; }
	public AppletContext getAppletContext() { return this; }
	public void appletResize(int width, int height) {}

	// AppletContext
	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		// read the whole image before handing it on
		try {
			// Reads the image at once, unlike AppletContext.getImage, which returns at once and
			// loads when drawn.
			return javax.imageio.ImageIO.read(url);
		} catch (Exception e) {
			return null;
		}
	}

	public Applet getApplet(String name) { return null; }
	public Enumeration<Applet> getApplets() { return Collections.emptyEnumeration(); }
	public void showDocument(URL url) {}
	public void showDocument(URL url, String target) {}
	public void showStatus(String status) {}
	public void setStream(String key, InputStream stream) {}
	public InputStream getStream(String key) { return null; }
	public Iterator<String> getStreamKeys() { return Collections.emptyIterator(); }

	public static void main(String[] args) throws Exception {
		Applet applet = (Applet)Class.forName(args[0]).getDeclaredConstructor().newInstance();
		applet.setStub(new AppletViewer());

		Frame frame = new Frame(args[0]);
		frame.add(applet);
		frame.addWindowListener(new WindowAdapter() {
			public void windowClosing(WindowEvent we) {
				System.exit(0);
			}
		});
		applet.init();
		frame.pack();
		frame.setVisible(true);
		applet.start();
	}
}
