/*
 * Full-screen Help screen that draws the top bar, a heading, a fixed help message wrapped to the
 * screen width minus 50, and a Back label on a grey bottom bar. The second soft key closes it and
 * returns to home.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class help extends Canvas {

	public static int iKEY_UP = -1;
	public static int iKEY_DOWN = -2;
	public static int iKEY_LEFT = -3;
	public static int iKEY_RIGHT = -4;
	public static int iKEY_FIRE = -5;
	public static int iKEY_SOFT1 = -6;
	public static int iKEY_SOFT2 = -7;
	root parent;
	String[] itemLines;
	String help_msg = "This application uses live online database to show the restaurant information in Bangladesh for food loving people";
	int itemRows;
	help(root parent) {
		this.setFullScreenMode(true);
		
		this.parent = parent;
	}

	protected void paint(Graphics g) {
		
		// Drawing background
				g.setColor(255, 255, 255);
				g.fillRect(0, 0, getWidth(), getHeight());
				
				g.drawImage(parent.custom.top_bar, 0, 0, Graphics.TOP | Graphics.LEFT);
				g.drawImage(parent.custom.title, getWidth()/2, 3, Graphics.TOP | Graphics.HCENTER);
				
				g.setColor(0, 0, 0);
				g.setFont(parent.custom.fontLargeBold);
				g.drawString("Help", 10, parent.custom.top_bar.getHeight()+3, Graphics.TOP | Graphics.LEFT);
				//Help Message
				 itemLines = parent.getTextRows(help_msg, 
						 parent.custom.fontSmall, getWidth() - 50);
				 itemRows = itemLines.length;
				
				 g.setFont(parent.custom.fontSmall);
				 g.setColor(60,62,61);
				 for (int j = 0; j < itemRows; j++) {
				 // Rows are bottom-anchored, so row j spans top bar height + 26 + h*j through the
				 // next h pixels; the first row starts 26 pixels below the bar.
				 g.drawString(itemLines[j],
						 10,parent.custom.top_bar.getHeight()+26 + (parent.custom.fontSmall.getHeight() * (1 + j)) ,
						 Graphics.BOTTOM | Graphics.LEFT);
				 }
				
				
				g.setColor(192, 192, 192);
				g.fillRect(0, getHeight()-25, getWidth(), 25);
				g.setColor(0x000000);
				g.setFont(parent.custom.fontSmall);
				// In landscape on a mobile, Back moves to the top-right corner.
				if (parent.custom.checkMobile() && (getHeight() < getWidth())) {
					
					g.drawString("Back", (getWidth() - 10), 18 - parent.custom.fontSmall.getHeight()/2, Graphics.TOP
							| Graphics.RIGHT);
				} else {
					
					g.drawString("Back", (getWidth() - 10), getHeight()
							- parent.custom.menuHeightTextAdjust, Graphics.BOTTOM
							| Graphics.RIGHT);

				}
		
	}
	

	


	

	public void keyPressed(int key) {
		
		if(key==iKEY_SOFT2){
			// Clearing menu and menu_select before showing home closes the overlay, and Help is
			// highlighted if the menu is reopened.
			parent.home.menu=false;
			parent.home.menu_select=0;
			parent.display.setCurrent(parent.home);
		}
	}
}
