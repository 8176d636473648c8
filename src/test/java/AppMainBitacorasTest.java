/*
 * Checks that the applet runs both from its own main method and under an applet host. The first
 * test calls main, takes the last visible frame and the first component of its content pane as the
 * applet, checks that the game keeps ticking, and checks that a click sent to the applet pauses
 * the game. The second test gives the applet a stub, calls init and expects the 91 images, a
 * background and a running engine. Both tests stop the engine in finally.
 */
import static org.junit.Assert.*;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.Frame;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.JFrame;

import org.junit.Test;

public class AppMainBitacorasTest {

    @Test public void mainAbreLaVentanaConElJuegoYElClickLlegaAlJuego() throws Exception {
        AppMainBitacoras.main(new String[0]);
        JFrame frame = null;
        // If no frame is visible, frame stays null and the next line throws a
        // NullPointerException.
        for (Frame f : Frame.getFrames()) if (f.isVisible()) frame = (JFrame) f;
        AppMainBitacoras app = (AppMainBitacoras) frame.getContentPane().getComponent(0);
        try {
            assertMotorEnMarcha(app);
            // The click is at (10,10) with a click count of 1, and dispatchEvent delivers it on
            // the test thread.
            app.dispatchEvent(new MouseEvent(app, MouseEvent.MOUSE_CLICKED, 0, 0, 10, 10, 1, false));
            assertTrue(app.juego.pause);
        } finally {
            frame.dispose();
            app.motor.parar();
        }
    }

    @Test public void initArrancaElJuegoConLaBaseDelHost() throws Exception {
        AppMainBitacoras app = new AppMainBitacoras();
        app.setStub(new AppletStub() {
            public boolean isActive() {return true;}
            public URL getDocumentBase() {return null;}
            // The code base is the root of the test classpath, and the test expects init to find
            // its images there.
            public URL getCodeBase() {return AppMainBitacorasTest.class.getResource("/");}
            public String getParameter(String name) {return null;}
            public AppletContext getAppletContext() {return null;}
            public void appletResize(int width, int height) {}
        });
        app.init();
        try {
            assertEquals(91, app.juego.images.size());
            assertNotNull(app.juego.fondo);
            assertMotorEnMarcha(app);
        } finally {
            app.motor.parar();
        }
    }

    /**
     * The test passes only if contaAnima changes within 200 ms, which shows that a thread is
     * calling the game's tick.
     */
    void assertMotorEnMarcha(AppMainBitacoras app) throws Exception {
        int ticks = app.juego.contaAnima;
        Thread.sleep(200);
        assertNotEquals(ticks, app.juego.contaAnima);
    }
}
