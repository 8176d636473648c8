/*
 * Hosts the animation as an applet or, through main, inside a 400 by 400 frame. Startup builds the
 * JuegoArbolBricks and a Motor whose thread calls anima on it and then paint(), which only
 * requests a repaint. paint(Graphics) draws the game into an offscreen image and copies that to
 * the screen. Mouse events go to the game with Jugable action codes, and closing the frame or
 * destroy stops the Motor thread.
 */
import java.awt.BorderLayout;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.event.WindowStateListener;
import java.net.URL;

import javax.swing.JApplet;
import javax.swing.JFrame;

public class AppMainBitacoras  extends JApplet
 implements WindowStateListener, MouseMotionListener,MouseListener {

  Image offscreen;
  Graphics bufferGraphics;
  URL base;
  public void init(){
    base=getCodeBase();
    System.out.println("Base "+base);
    inicia();    
  }
    private void inicia(){
        makeInterface();
        initListeners();
        startApp();
    }
    private void startApp(){
        juego = new JuegoArbolBricks(this);
        motor = new Motor(this);
        // Motor skips every tick while its graf is null, so setGraf is what lets the loop animate
        // the game.
        motor.setGraf(juego);
        motor.start();
    }
    private void initListeners(){
        System.out.println("initListeners");     
        addMouseMotionListener(this);           
        addMouseListener(this);
    }
    private void makeInterface(){
        System.out.println("makeInterface");
    }
    protected void processWindowEvent(WindowEvent e){            
        System.out.println("processWindowEvent "+e);
        // The engine loop is told to stop before System.exit ends the process.
        if(e.getID()==WindowEvent.WINDOW_CLOSING){            
            stopApp();
            System.exit(0);
        }
    }
    private void stopApp(){
        motor.parar();
    }
    public void destroy(){
        stopApp();
    }
    public static void main(String[] args){           
        JFrame frame = new JFrame();
        frame.setSize(400,400); 
        frame.setLayout(new BorderLayout());
        final AppMainBitacoras app = new AppMainBitacoras();
        frame.add(app);
        frame.addWindowStateListener(app);
        frame.addWindowListener(new WindowAdapter(){
            public void windowClosing(WindowEvent e){app.processWindowEvent(e);}
        });
        frame.setVisible(true);        
        // Standalone mode has no code base, so it starts the game as init() does, without one.
        app.inicia();
    }
    Motor motor;
    JuegoArbolBricks juego;


    public void windowStateChanged(WindowEvent e) {
        System.out.println("windowStateChanged");
    }

    public void mouseDragged(MouseEvent e) {
        juego.mouseAction(e,Jugable.MouseDrag);
    }

    public void mouseMoved(MouseEvent e) {
        juego.mouseAction(e,Jugable.MouseMove);
    }

    public void mouseClicked(MouseEvent e) {
        juego.mouseAction(e,Jugable.MouseClick);
    }

    public void mouseEntered(MouseEvent e) {
    }

    public void mouseExited(MouseEvent e) {
    }

    public void mousePressed(MouseEvent e) {
        // AWT delivers a press before each click, so one click calls mouseAction twice: once here
        // as MouseDown, then again as MouseClick.
        juego.mouseAction(e,Jugable.MouseDown);
    }

    public void mouseReleased(MouseEvent e) {
    }
    /**
     * Called by Motor from its own thread, and repaint only schedules paint(Graphics) on the event
     * thread.
     */
    public void paint(){
        this.repaint();
    }
    public void paint(Graphics g){
        if (offscreen==null){
            System.out.println("MAIN PAINT");
            // The buffer is made once, on the first paint, at the game's fixed 386 by 400 size,
            // and then reused.
            offscreen = createImage(JuegoArbolBricks.MAX_WIDTH,JuegoArbolBricks.MAX_HEIGHT);
            bufferGraphics= offscreen.getGraphics();
        }
        // In main the frame is shown before inicia runs, so a paint can arrive while juego is
        // still null and the buffer is then copied without drawing the game.
        if (juego!=null){
            juego.paint(bufferGraphics);
        }
        if (offscreen!=null){
            g.drawImage(offscreen,0,0,null);
        }
        
    }

}
