// Stand-in for a browser's applet host, which JDK 17 no longer has: it hands the applet a code
// base, shows it in a frame of the size an applet tag would give and calls init() then start().
// Run from the project's root: java -cp target/classes examples/AppletHost.java
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.io.File;
import java.net.URL;

import javax.swing.JFrame;

public class AppletHost {
    public static void main(String[] args) throws Exception {
        final URL base = new File("target/classes/").toURI().toURL();
        AppMainBitacoras applet = new AppMainBitacoras();
        applet.setStub(new AppletStub(){
            public boolean isActive(){return true;}
            public URL getDocumentBase(){return base;}
            public URL getCodeBase(){return base;}
            public String getParameter(String name){return null;}
            public AppletContext getAppletContext(){return null;}
            public void appletResize(int width, int height){}
        });
        JFrame frame = new JFrame();
        frame.setSize(386,400);
        frame.add(applet);
        frame.setVisible(true);
        applet.init();
        applet.start();
    }
}
