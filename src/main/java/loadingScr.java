/*
 * Draws a full-screen loading animation: a grey track with one red segment that steps right and
 * then back left. frame selects the segment position. root's Animate task advances frame every 100
 * ms and wraps it back to 1 after 8. The screen ignores every key and pointer event.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class loadingScr extends Canvas {
	
	public root parent;
	private Image image;
	public static int iKEY_UP = -1;
	public static int iKEY_DOWN = -2;
	public static int iKEY_LEFT = -3;
	public static int iKEY_RIGHT = -4;
	public static int iKEY_FIRE = -5;
	public static int iKEY_SOFT1 = -6;
	public static int iKEY_SOFT2 = -7;
	Image load_1 = null;
	Image load_2 = null;
	Image load_3 = null;
	Image load_4 = null;
	
	int jump = 0;
	int x = 0;
	int y = 0;
	int frame = 0;
	
	
	
	public String percent = "";
	
	
	public loadingScr(root midlet) {
		parent = midlet;
	
	
		setFullScreenMode(true);
	}
	
	
	public void paint(Graphics g){
		
		int width = getWidth();
		int height = getHeight();
		
		g.setColor(230, 231, 232);
		g.fillRect(0, 0, width, height);
		g.setFont(parent.custom.fontSmall);
		// The track is four sixths of the width, starting one sixth in, and each segment is one
		// sixth wide. At width 240 a segment is 40 px and the track runs from x 40 to x 200.
		int totalLoadBarWidth = ((getWidth()/6)*4);
		int singleLoadBarWidth = (getWidth()/6);
		g.setColor(150,150,150);
		g.fillRect(singleLoadBarWidth, getHeight()-75, totalLoadBarWidth, 5);
		
		g.setColor(154,12,19);
		// Frames 1 to 4 move the segment to positions 1 to 4, and frames 5 to 8 retrace 4 to 1.
		// Frame 0, before the timer first fires, and any value above 8 draw no segment.
		if(frame == 1)
		{
		g.fillRect(singleLoadBarWidth, getHeight()-75, singleLoadBarWidth, 5);
		}
		else if(frame == 2)
		{
		g.fillRect(singleLoadBarWidth*2, getHeight()-75, singleLoadBarWidth, 5);
		}
		else if(frame == 3)
		{
		g.fillRect(singleLoadBarWidth*3, getHeight()-75, singleLoadBarWidth, 5);
		}
		else if(frame == 4)
		{
		g.fillRect(singleLoadBarWidth*4, getHeight()-75, singleLoadBarWidth, 5);
		}
		else if(frame == 5)
		{
		g.fillRect(singleLoadBarWidth*4, getHeight()-75, singleLoadBarWidth, 5);
		}
		else if(frame == 6)
		{
		g.fillRect(singleLoadBarWidth*3, getHeight()-75, singleLoadBarWidth, 5);
		}
		else if(frame == 7)
		{
		g.fillRect(singleLoadBarWidth*2, getHeight()-75, singleLoadBarWidth, 5);
		}
		else if(frame == 8)
		{
		g.fillRect(singleLoadBarWidth, getHeight()-75, singleLoadBarWidth, 5);
		}
		
		
	}

	/**
	 * These handlers are empty, so input on the loading screen is discarded until a callback
	 * switches the display.
	 */
	public void keyReleased(int keyCode) {
		
		
	 
	}

	public void pointerReleased(int x, int y) {
	 
		}
	
	  public void keyPressed (int key) {
		    
		  
		  
		  
		 
		  
	  }
	


}
