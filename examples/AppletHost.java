// Stand-in for a browser's applet host, which JDK 17 no longer has: it hands the applet a code
// base, shows it in a frame of the size an applet tag would give and calls init() then start();
// closing the frame, like leaving the page, calls stop() then destroy().
// Run from the project's root: java -cp target/classes examples/AppletHost.java
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

public class AppletHost {
    public static void main(String[] args) throws Exception {
        final URL base = new File("target/classes/").toURI().toURL();
        final AppMainBitacoras applet = new AppMainBitacoras();
        // The stub must be set before init(), since Applet's getCodeBase() and getParameter()
        // forward to it.
        applet.setStub(new AppletStub(){
            public boolean isActive(){return true;}
            public URL getDocumentBase(){return base;}
            public URL getCodeBase(){return base;}
            // Every applet parameter reads as absent, and there is no applet context to call.
            public String getParameter(String name){return null;}
            public AppletContext getAppletContext(){return null;}
            public void appletResize(int width, int height){}
        });
        final JFrame frame = new JFrame();
        frame.setSize(386,400);
        frame.add(applet);
        frame.addWindowListener(new WindowAdapter(){
            // Same order as leaving a page: stop() before destroy(), then the frame goes.
            public void windowClosing(WindowEvent e){applet.stop(); applet.destroy(); frame.dispose();}
        });
        frame.setVisible(true);
        applet.init();
        applet.start();
    }
}
