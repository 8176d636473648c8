/*
 * Drives the game directly, built with a null argument. The tests call anima() one tick at a time,
 * call mouseAction with the Jugable constants and a null event, and paint onto offscreen images.
 * JUnit 4 creates a new instance for each test, so every test starts from a fresh juego whose
 * fields it may overwrite.
 */
import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.util.ArrayList;
import java.util.HashSet;

import javax.swing.DebugGraphics;

import org.junit.Test;

public class JuegoArbolBricksTest {
    JuegoArbolBricks juego = new JuegoArbolBricks(null);

    @Test public void cargaLas91ImagenesYElFondo() {
        assertEquals(91, juego.images.size());
        assertNotNull(juego.fondo);
    }

    @Test public void noAnimaHastaPasarMaxContaAnima() {
        // The loop makes maxContaAnima+1 calls and ciclo1val must still be 0 afterwards. The next
        // call moves ciclo1val to 1 and resets contaAnima to 0. For example, with a limit of 3,
        // four calls change nothing and the fifth advances the cycle.
        for (int i = 0; i <= juego.maxContaAnima; i++) juego.anima();
        assertEquals(0, juego.ciclo1val);
        juego.anima();
        assertEquals(1, juego.ciclo1val);
        assertEquals(0, juego.contaAnima);
    }

    @Test public void enPausaNoAnimaYAlQuitarlaAnimaEnElSiguienteTick() {
        juego.pause = true;
        // The counter is already past the limit, so pause is the only thing that holds back the
        // tick. Clearing pause must let the very next call animate.
        juego.contaAnima = juego.maxContaAnima + 1;
        juego.anima();
        assertEquals(0, juego.ciclo1val);
        juego.pause = false;
        juego.anima();
        assertEquals(1, juego.ciclo1val);
    }

    @Test public void elCicloLlegaALaFase3QueCambiaElFondoYVuelveA0() {
        // With a limit of -1 every call is a tick. The test expects each phase to last
        // nciclo1val+1 ticks. For example, with nciclo1val at 4, 15 calls reach phase 3 with
        // fondoarbol set, and the 16th call clears fondoarbol and returns to phase 0.
        juego.maxContaAnima = -1;
        for (int i = 0; i < 3 * (juego.nciclo1val + 1); i++) juego.anima();
        assertEquals(3, juego.cicloAnimacion);
        assertTrue(juego.fondoarbol);
        juego.anima();
        assertFalse(juego.fondoarbol);
        assertEquals(0, juego.cicloAnimacion);
    }

    @Test public void elRatonMezclaSalvoEnPausaYElClickCambiaLaPausa() {
        ArrayList antes = new ArrayList(juego.images);
        // A move must reorder the images without losing or adding any. A click toggles pause, and
        // while the game is paused a move leaves the order unchanged.
        juego.mouseAction(null, Jugable.MouseMove);
        assertNotEquals(antes, new ArrayList(juego.images));
        assertEquals(new HashSet(antes), new HashSet(juego.images));
        juego.mouseAction(null, Jugable.MouseClick);
        assertTrue(juego.pause);
        antes = new ArrayList(juego.images);
        juego.mouseAction(null, Jugable.MouseMove);
        juego.mouseAction(null, Jugable.MouseClick);
        assertFalse(juego.pause);
        assertEquals(antes, new ArrayList(juego.images));
    }

    @Test public void pintaCeldasActivasBloquesVerdesOElFondo() {
        // Index 0 is the first cell of the bottom row.
        int fondo = pinta(380, 5), verde = Color.green.getRGB();
        int activa = pinta(5, 370);
        assertNotEquals(fondo, activa);
        assertNotEquals(verde, activa);
        // An active cell paints something that is neither the background nor green. An inactive
        // cell shows green while fondoarbol is true and the background once it is false.
        juego.imagesActives[0] = false;
        assertEquals(verde, pinta(5, 370));
        juego.fondoarbol = false;
        assertEquals(fondo, pinta(5, 370));
    }

    @Test public void elMotorNoMezclaEnMedioDeUnPintado() {
        juego.maxContaAnima = -1;
        final Motor motor = new Motor(null);
        motor.setGraf(juego);
        final HashSet pintadas = new HashSet();
        try {
            // When the 46th distinct image is drawn, the engine starts and the test sleeps 200 ms
            // so that ticks fall in the middle of the paint. If the images were reordered during
            // the paint, one image could be drawn twice and another missed, and the count would
            // fall short of 92.
            juego.paint(new DebugGraphics(new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB).getGraphics()) {
                public boolean drawImage(Image img, int x, int y, int w, int h, ImageObserver ob) {
                    if (pintadas.add(img) && pintadas.size() == 46) {
                        motor.start();
                        try {Thread.sleep(200);} catch (InterruptedException e) {}
                    }
                    return true;
                }
            });
        } finally {
            motor.parar();
        }
        assertEquals(92, pintadas.size());
    }

    /**
     * Paints a full frame into a new RGB image on every call and returns the colour of one pixel.
     */
    int pinta(int x, int y) {
        BufferedImage img = new BufferedImage(JuegoArbolBricks.MAX_WIDTH, JuegoArbolBricks.MAX_HEIGHT, BufferedImage.TYPE_INT_RGB);
        juego.paint(img.getGraphics());
        return img.getRGB(x, y);
    }
}
