/*
 * Runs Motor's thread against a real JuegoArbolBricks and uses contaAnima as the tick counter.
 */
import static org.junit.Assert.*;

import org.junit.Test;

public class MotorTest {
    JuegoArbolBricks juego = new JuegoArbolBricks(null);
    Motor motor = new Motor(null);

    @Test public void avanzaAlIntervaloFijado() throws Exception {
        motor.setGraf(juego);
        motor.setInterval(50);
        long inicio = System.currentTimeMillis();
        motor.start();
        Thread.sleep(500);
        int ticks = juego.contaAnima;
        long pasado = System.currentTimeMillis() - inicio;
        motor.parar();
        // At a 50 ms interval there must be at least one tick and no more than elapsed/50. For
        // example, 510 ms allows at most 10 ticks.
        assertTrue("ticks " + ticks, ticks >= 1 && ticks <= pasado / 50);
    }

    @Test public void pararStopYPausarDetienenLosTicks() throws Exception {
        motor.setGraf(juego);
        motor.start();
        motor.stop();
        assertDetenido();
        motor.start();
        motor.pausar();
        assertDetenido();
        motor.pausar();
        motor.parar();
        assertDetenido();
    }

    /**
     * Waits 100 ms for any tick already under way, then requires the counter to stay unchanged for
     * 200 ms.
     */
    void assertDetenido() throws Exception {
        Thread.sleep(100);
        int ticks = juego.contaAnima;
        Thread.sleep(200);
        assertEquals(ticks, juego.contaAnima);
    }
}
