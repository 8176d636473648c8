/*
 * Draws small images in rows stacked bottom-up into a narrowing tree over a background, and
 * animates them by shuffling the images and switching cells between image and filled square. The
 * Motor thread calls anima on each tick, and every 102nd call advances a four-phase light cycle.
 * mouseAction shuffles on mouse events, and a click toggles pause. Because the Motor thread, the
 * mouse handlers and the painter share images and imagesActives, paint, anima and mouseAction all
 * synchronize on the instance.
 */
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.MouseEvent;
import java.util.Vector;

import javax.swing.ImageIcon;

public class JuegoArbolBricks implements Jugable {
    Vector images;
    /**
     * One flag per grid position, not per image, so shuffling moves images between positions while
     * the flags stay in place. Its length equals images.size(), and mezclar never changes that
     * size.
     */
    boolean[] imagesActives;
    String[] names={};
    AppMainBitacoras observer;
    Image fondo;
    public JuegoArbolBricks(AppMainBitacoras ob) {        
        observer=ob;
        images = new Vector();
        loadImages();
        initJuego();
    }
    private void initJuego(){
        imagesActives = new boolean[images.size()];
        for(int i=0;i<imagesActives.length;i++){
            imagesActives[i]=true;
        }
        mezclar();
    }
    private void mezclar(){
        // Each of the 200 passes moves a random element to the end. The count stays the same, and
        // an empty vector is left alone.
        if(images.size()>0){
            for (int i=0;i<200;i++){
                int index =(int) (Math.random()*images.size());
                Object ob = images.elementAt(index);
                images.removeElementAt(index);
                images.addElement(ob);
            }
        }else return;
    }
    int cicloAnimacion=0;
    int maxCiclo=4;
    private void animarLuces(){
        // Phases run from 0 to 3. Phase 0 shuffles and then falls through to phase 1's step.
        // Phases 0, 1 and 2 each last 11 calls, because ciclo1val must exceed nciclo1val (10)
        // before incrCiclo runs. Phase 3 runs once: it toggles the tree fill, shuffles and moves
        // back to phase 0.
        switch(cicloAnimacion){
            case 0:
                mezclar();
            case 1:
        
                if(images.size()>0){        
                    for(int i=0;i<imagesActives.length;i++){
                        if(Math.random()>.99)imagesActives[i]=!imagesActives[i];
                    }
                }
                ciclo1val++;
                if(ciclo1val>nciclo1val){
                    incrCiclo();
                    ciclo1val=0;
                }
                break;
            case 2:
                // On about half of the calls, every flag is inverted at once, swapping images and
                // filled squares.
                if(images.size()>0 && Math.random()>.50)
                    for(int i=0;i<imagesActives.length;i++){
                            imagesActives[i]=!imagesActives[i];
                    }                
                ciclo1val++;
                if(ciclo1val>nciclo1val){
                    incrCiclo();
                    ciclo1val=0;
                }
                break;
                
            case 3:
                fondoarbol=!fondoarbol;
                mezclar();
                incrCiclo();
                
        }                     
    }
    private void incrCiclo(){        
        cicloAnimacion++;
        if(cicloAnimacion>=maxCiclo)cicloAnimacion=0;
    }
    int ciclo1val=0;
    int nciclo1val = 10;
    int width=32;
    int height=32;
    static int MAX_WIDTH=386;
    static int MAX_HEIGHT=400;
    int x=0;
    int y=0;
    boolean fondoarbol = true;
    int MAX_WIDTH_ARBOL_InPage=MAX_WIDTH;
    int MAX_WIDTH_ARBOL=MAX_WIDTH;
    public synchronized void paint(Graphics g) {
        g.setColor(Color.green);
        x=0;
        // The layout fields move forward while drawing, so they are reset on every paint, and the
        // bottom row sits at y=368.
        y=MAX_HEIGHT-height;
        g.drawImage(fondo, 0, 0, MAX_WIDTH, MAX_HEIGHT, observer);
        MAX_WIDTH_ARBOL_InPage=MAX_WIDTH;        
        MAX_WIDTH_ARBOL=MAX_WIDTH;        
        // rows are laid out bottom-up, each one narrower, forming a tree shape
        for(int i=0;i<images.size();i++){
            if(imagesActives[i]){
                 g.drawImage((Image)images.elementAt(i),
                                x,
                                y,
                                width,
                                height,
                                observer);
            }else{
                // When fondoarbol is false, inactive cells are left undrawn and the background
                // shows through.
                if(fondoarbol)g.fillRect(x, y,width, height);
            }
            x+=width;
            // When a row overflows, the next row starts higher and indented. The row limit shrinks
            // by half a cell each time, while the indent grows by half a cell. For example, after
            // the first row x=0 and the limit is 370; after the second x=(386-354)/2=16 and 354.
            if(x>MAX_WIDTH_ARBOL_InPage){
                x=(MAX_WIDTH-MAX_WIDTH_ARBOL)/2;
                y-=height;    
                MAX_WIDTH_ARBOL-=width;
                MAX_WIDTH_ARBOL_InPage-=width/2;
            }
        }
    }
    String [] nombres =
    {"usuario01",
    "usuario02",
    "usuario03",
    "usuario04",
    "usuario05",
    "usuario06",
    "usuario07",
    "usuario08",
    "usuario09",
    "usuario10",
    "usuario11",
    "usuario12",
    "usuario13",
    "usuario14",
    "usuario15",
    "usuario16",
    "usuario17",
    "usuario18",
    "usuario19",
    "usuario20",
    "usuario21",
    "usuario22",
    "usuario23",
    "usuario24",
    "usuario25",
    "usuario26",
    "usuario27",
    "usuario28",
    "usuario29",
    "usuario30",
    "usuario31",
    "usuario32",
    "usuario33",
    "usuario34",
    "usuario35",
    "usuario36",
    "usuario37",
    "usuario38",
    "hipertextual",
    "usuario39",
    "usuario40",
    "usuario41",
    "usuario42",
    "usuario43",
    "usuario44",
    "usuario45",
    "usuario46",
    "usuario47",
    "usuario48",
    "usuario49",
    "usuario50",
    "usuario51",
    "usuario52",
    "usuario53",
    "usuario54",
    "usuario55",
    "usuario56",
    "usuario57",
    "usuario58",
    "usuario59",
    "usuario60",
    "usuario61",
    "usuario62",
    "usuario63",
    "usuario64",
    "usuario65",
    "usuario66",
    "usuario67",
    "usuario68",
    "usuario69",
    "usuario70",
    "usuario71",
    "usuario72",
    "usuario73",
    "usuario74",
    "usuario75",
    "usuario76",
    "usuario77",
    "usuario78",
    "usuario79",
    "usuario80",
    "usuario81",
    "usuario82",
    "twitter",
    "usuario83",
    "usuario84",
    "usuario85",
    "usuario86",
    "weblogssl",
    "usuario87",
    "usuario88",
    };
    private void loadImages() {
        try {                                                                                            
            for(int i=0;i<nombres.length;i++){
                // An exception here ends loading: images keeps what was added so far, and fondo
                // stays unset.
                Image img = new ImageIcon(JuegoArbolBricks.class.getResource(nombres[i]+".jpg")).getImage();
                images.addElement(img);
            }
            fondo = new ImageIcon(JuegoArbolBricks.class.getResource("bitacorascom.jpg")).getImage();
            
        } catch (Exception ex) {System.out.println(ex);}
    }
    
    int contaAnima=0;
    int maxContaAnima=100;
    boolean pause = false;
    public synchronized void anima() {
        // contaAnima climbs to 101 over 101 calls, so animarLuces runs on every 102nd call, about
        // every 1.02 s or more at Motor's 10 ms interval. While paused, the counter stays above
        // the limit, so the cycle resumes on the first tick after unpausing.
        if(contaAnima>maxContaAnima){
            if(!pause){
                animarLuces();
                contaAnima=0;
            }
        }else{
            contaAnima++;
        }
    }
    public synchronized void mouseAction(MouseEvent e, int action) {
        // The shuffle comes before the toggle. The click that pauses still shuffles, while the
        // click that resumes does not.
        if(!pause){
            mezclar();
        }
        if(action==MouseClick){
            pause=!pause;            
        }
    }
}
