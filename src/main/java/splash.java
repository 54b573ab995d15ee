/*
 * Fills the full screen with dark red and centres custom.splash on it. startApp shows this screen
 * for three seconds before switching to home.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class splash extends Canvas{
	root 	parent;
	
	public splash(root parent)
	{
		setFullScreenMode(true);
		this.parent = parent;
		
		
	}
	
    protected void paint(Graphics g) {
	    
    	g.setColor(120,14,24);
      
      g.fillRect(0,0,getWidth(),getHeight());
      g.drawImage(parent.custom.splash, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
      
     
   
	}
	
}
