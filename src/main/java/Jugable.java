/*
 * Contract between the engine and a game: paint onto a Graphics, anima on each tick, and
 * mouseAction with the int codes defined here.
 */
import java.awt.Graphics;
import java.awt.event.MouseEvent;

public interface Jugable{
    public static final int MouseUp=100;
    public static final int MouseDown=101;
    public static final int MouseMove=102;
    public static final int MouseDrag=103;
    public static final int MouseClick=104;

    public void paint(Graphics g);
    public void anima();
    public void mouseAction(MouseEvent e, int action);

}
