/**
 * Runs a thread that sleeps for interval milliseconds, then calls anima on the Jugable given to
 * setGraf and asks the parent applet to repaint, until parar or stop is called.
 */
public class Motor implements Runnable{
	
	AppMainBitacoras parent;    
        long interval=10;
        public long getInterval(){return interval;}
        public void setInterval(long intervalo){interval = intervalo;}
	volatile boolean parar = false;
	public void parar(){parar=true;}
	boolean pausado = false;
	private volatile Thread blinker;
        Jugable graf;
	void pausar(){pausado=!pausado;}
	public Motor(AppMainBitacoras par) {
		parent = par;
	}
	
	public void start() {
		// Replacing blinker makes any earlier thread see it is no longer blinker, so that thread
		// leaves its loop.
		if(blinker != null) {blinker=null;}
		blinker = new Thread(this);
		blinker.start();
	}
	
	public void stop() {
	  	blinker = null;
	}

	public void run() {		
		Thread thisThread = Thread.currentThread();
		// The loop exits on parar() or stop().
		while (!parar && blinker == thisThread) {
			try {
				Thread.sleep(interval);
			} catch (InterruptedException e) {
			}

			// Sleeping continues, but ticks do nothing until setGraf is called or while pausar has
			// paused them.
			if(graf!= null && !pausado ) {
				animate();
                                if(parent!=null){parent.paint();}
			}
		}
	}

    public void setGraf(Jugable graf) {
        this.graf=graf;
    }

	private void animate(){
		graf.anima();
	}
}
