/*
 * Main screen with a keyword search bar, two options below it, and a pop-up menu with help, about
 * and exit. select (0 keyword bar, 1 GPS option, 2 location list), menu and menu_select (0 help, 1
 * about, 2 exit) are changed in keyPressed and read by paint. paint draws fixed coordinates for a
 * 240 by 320 screen and a size-relative layout otherwise. about and help reset menu and
 * menu_select on Back, so the overlay is closed when this screen returns.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextField;

public class home extends Canvas {

	public static int iKEY_UP = -1;
	public static int iKEY_DOWN = -2;
	public static int iKEY_LEFT = -3;
	public static int iKEY_RIGHT = -4;
	public static int iKEY_FIRE = -5;
	public static int iKEY_SOFT1 = -6;
	public static int iKEY_SOFT2 = -7;
	root parent;
	int select = 0;
	int menu_select=0;
	/**
	 * keyword is static and shared by every instance; it is the text drawn in the search bar and
	 * the value passed to the parent's search.
	 */
	public static String keyword="Restaurant Name...";
	/**
	 * right is drawn near the bottom-right after the soft-key bar, and is covered when the menu
	 * overlay refills that bar.
	 */
	public static String right="";
	public boolean menu=false; 
	
	
	
	public home(root parent) {
		this.setFullScreenMode(true);
		
		this.parent = parent;
		
		
	}

	protected void paint(Graphics g) {
		int width = getWidth();
		int hieght = getHeight();
		g.drawImage(parent.custom.main,0,0,Graphics.TOP|Graphics.LEFT);
		// Only an exact 240 by 320 size gets the hard-coded y positions; any other size places the
		// lower option from the bottom edge.
		if((width==240)&&(hieght==320)){
		g.setColor(226,226,226);
		g.fillRect(0, 0,getWidth(), getHeight());
		g.drawImage(parent.custom.background,0,0,Graphics.TOP|Graphics.LEFT);
		g.drawImage(parent.custom.title,getWidth()/2,10,Graphics.TOP|Graphics.HCENTER);
		g.drawImage(parent.custom.search,getWidth()/2,parent.custom.title.getHeight()+10,Graphics.TOP|Graphics.HCENTER);
		
		g.drawImage(parent.custom.find,getWidth()/2,125,Graphics.TOP|Graphics.HCENTER);
		g.drawImage(parent.custom.option,getWidth()/2,150,Graphics.TOP|Graphics.HCENTER);
		g.drawImage(parent.custom.GPS,getWidth()/2,160,Graphics.TOP|Graphics.HCENTER);
		g.drawImage(parent.custom.or,getWidth()/2, 190,Graphics.TOP|Graphics.HCENTER);
		g.drawImage(parent.custom.option,getWidth()/2,230,Graphics.TOP|Graphics.HCENTER);
		g.drawImage(parent.custom.locationlist,getWidth()/2, 240,Graphics.TOP|Graphics.HCENTER);
		
		// search_bar2 is drawn 4 pixels higher and then covered by search_bar, so only the
		// uncovered part of it shows as the highlight.
		if(select==0){
			g.drawImage(parent.custom.search_bar2,getWidth()/2,parent.custom.title.getHeight()+parent.custom.search.getHeight()+16,Graphics.TOP|Graphics.HCENTER);
		}
		g.drawImage(parent.custom.search_bar,getWidth()/2,parent.custom.title.getHeight()+parent.custom.search.getHeight()+20,Graphics.TOP|Graphics.HCENTER);
		g.setColor(0,0,0);

		g.setFont(parent.custom.fontSmallBold);
		g.drawString(keyword,20,parent.custom.title.getHeight()+parent.custom.search.getHeight()+30,Graphics.TOP|Graphics.LEFT);
		// The selector is drawn over the option box and the option's icon is drawn again on top,
		// so the icon stays visible above the highlight.
		if(select==1){
			g.drawImage(parent.custom.selector,getWidth()/2,150,Graphics.TOP|Graphics.HCENTER);
			g.drawImage(parent.custom.GPS,getWidth()/2,160,Graphics.TOP|Graphics.HCENTER);
		}else if(select==2){
			g.drawImage(parent.custom.selector,getWidth()/2, 230,Graphics.TOP|Graphics.HCENTER);
			g.drawImage(parent.custom.locationlist,getWidth()/2, 240,Graphics.TOP|Graphics.HCENTER);
		}	
		}else{
		g.setColor(226,226,226);
		g.fillRect(0, 0,getWidth(), getHeight());
		g.setColor(192,89,62);
		g.fillRect(0, 0,getWidth(), 105);
		g.drawImage(parent.custom.background,0,-15,Graphics.TOP|Graphics.LEFT);
		g.drawImage(parent.custom.title,getWidth()/2,5,Graphics.TOP|Graphics.HCENTER);
		g.drawImage(parent.custom.search,getWidth()/2,parent.custom.title.getHeight()+2,Graphics.TOP|Graphics.HCENTER);
		
		g.drawImage(parent.custom.option2,getWidth()/2,110+parent.custom.find.getHeight(),Graphics.TOP|Graphics.HCENTER);
		g.drawImage(parent.custom.GPS2,getWidth()/2,110+parent.custom.find.getHeight()+10,Graphics.TOP|Graphics.HCENTER);
		g.drawImage(parent.custom.or2,getWidth()/2, 110+parent.custom.find.getHeight()+parent.custom.selector.getHeight(),Graphics.TOP|Graphics.HCENTER);
		// The location option sits option height + 20 above the bottom; with a 40-pixel option on
		// a 400-pixel screen it starts at 340 and its icon at 350.
		g.drawImage(parent.custom.option2,getWidth()/2,getHeight()-(parent.custom.option.getHeight()+20),Graphics.TOP|Graphics.HCENTER);
		g.drawImage(parent.custom.locationlist2,getWidth()/2, getHeight()-(parent.custom.option.getHeight()+20)+10,Graphics.TOP|Graphics.HCENTER);
		if(select==0){	
			g.drawImage(parent.custom.search_bar2,getWidth()/2,parent.custom.title.getHeight()+parent.custom.search.getHeight()+4,Graphics.TOP|Graphics.HCENTER);
		}
		g.drawImage(parent.custom.search_bar,getWidth()/2,parent.custom.title.getHeight()+parent.custom.search.getHeight()+8,Graphics.TOP|Graphics.HCENTER);
		
		g.setColor(0,0,0);
		g.setFont(parent.custom.fontSmallBold);
		g.drawString(keyword,60,parent.custom.title.getHeight()+parent.custom.search.getHeight()+18,Graphics.TOP|Graphics.LEFT);
			
		g.drawImage(parent.custom.find,getWidth()/2,110,Graphics.TOP|Graphics.HCENTER);
		if(select==1){
		
			g.drawImage(parent.custom.selector2,getWidth()/2, 110+parent.custom.find.getHeight(),Graphics.TOP|Graphics.HCENTER);
			g.drawImage(parent.custom.GPS2,getWidth()/2, 110+parent.custom.find.getHeight()+10,Graphics.TOP|Graphics.HCENTER);
			
		}else if(select==2){
			
			g.drawImage(parent.custom.selector2,getWidth()/2, getHeight()-(parent.custom.option.getHeight()+20),Graphics.TOP|Graphics.HCENTER);
			g.drawImage(parent.custom.locationlist2,getWidth()/2, getHeight()-(parent.custom.option.getHeight()+20)+10,Graphics.TOP|Graphics.HCENTER);
			
		}	
		}
		// drawing graphical batton on the bottom....

		
		

		g.setColor(192, 192, 192);
		g.fillRect(0, getHeight()-25, getWidth(), 25);
		g.setColor(0x000000);
		g.setFont(parent.custom.fontSmall);
		
	


		if (parent.custom.checkMobile() && (getHeight() < getWidth())) {

			g.drawString("Menu", (getWidth() - 10), getHeight()
					- parent.custom.menuHeightTextAdjust, Graphics.BOTTOM
					| Graphics.RIGHT);

		} else {

			g.setFont(parent.custom.fontSmall);
			g.setColor(0x000000);
			g.drawString("Menu", 10, getHeight() - parent.custom.menuHeightTextAdjust, Graphics.BOTTOM
					| Graphics.LEFT);
		}
		g.drawString(right, getWidth()-60,getHeight()-20,Graphics.TOP|Graphics.LEFT);
		// The menu is drawn last so it covers everything else, including the Menu label.
		if(menu){
			drawmenu(g);
		}

	}

	public void keyPressed(int key) {
		
		// Order matters in this chain: list navigation applies only while the menu is closed, so
		// with the menu open UP and DOWN fall through to the menu branches.
		if(key==iKEY_DOWN&&(!menu)&&select<2){
			select++;
			
		}else if(key==iKEY_UP&&(!menu)&&select>0){
			select--;
		}else if((key==iKEY_FIRE)&&select==2&&(!menu)){
			parent.searchlocation();
		}else if((key==iKEY_FIRE)&&select==0&&(!menu)){
			// open the keyword text box (sensitive, non-predictive input)
			parent.textBox.setTitle("search");
			parent.textBox.setConstraints(TextField.SENSITIVE | TextField.NON_PREDICTIVE);
			parent.display.setCurrent(parent.textBox);
		}else if((key==iKEY_SOFT2)&&(!menu)&&select==0){
			 System.out.println("searching........................");
			 parent.search(keyword);
		}else if(key==iKEY_SOFT1){
			menu=true;
			
		}else if(key==iKEY_SOFT2){
			menu_select=0;
			menu=false;
			
		}else if(key==iKEY_DOWN&&menu&&menu_select<2){
			menu_select++;
		}else if(key==iKEY_UP&&menu&&menu_select>0){
			menu_select--;
		}else if((key==iKEY_FIRE)&&menu&&menu_select==1){
			parent.display.setCurrent(parent.about);
		}else if((key==iKEY_FIRE)&&menu&&menu_select==0){
			parent.display.setCurrent(parent.help);
		}else if((key==iKEY_FIRE)&&menu&&menu_select==2){
			parent.destroyApp(true);
		}
		// Every key press ends in a repaint, even when no branch matched.
		repaint();
	}
	
	public void keyReleased(int key) {
			
	}

	private void drawmenu(Graphics g) {
		g.setColor(192,192,192);
		// The panel is 120 by 120 at x 10, with its top 130 pixels above the bottom, just over the
		// 25-pixel bottom bar.
		g.fillRoundRect(10,getHeight()-30-100,120,120,10,10);
		if(menu_select==0){
			g.setColor(255, 255, 255);
			// Highlight rows follow image heights: with a 30-pixel help image, rows start at
			// height-120, height-80 and height-40.
			g.fillRect(10,getHeight()-120,120,parent.custom.help.getHeight());
		}else if(menu_select==1){
			g.setColor(255, 255, 255);
			g.fillRect(10,getHeight()-120+parent.custom.help.getHeight()+10,120,parent.custom.about.getHeight());
		}else if(menu_select==2){
			g.setColor(255, 255, 255);
			g.fillRect(10,getHeight()-120+parent.custom.help.getHeight()+20+parent.custom.help.getHeight(),120,parent.custom.about.getHeight());
		}
		g.drawImage(parent.custom.help,10,getHeight()-120,Graphics.TOP|Graphics.LEFT);
		g.drawImage(parent.custom.about,10,getHeight()-120+parent.custom.about.getHeight()+10,Graphics.TOP|Graphics.LEFT);
		g.drawImage(parent.custom.exit,10,getHeight()-120+parent.custom.about.getHeight()+parent.custom.about.getHeight()+20,Graphics.TOP|Graphics.LEFT);

		// The bottom bar is refilled so Back replaces the Menu label that paint drew.
		g.setColor(192, 192, 192);
		g.fillRect(0, getHeight()-25, getWidth(), 25);
		g.setColor(0x000000);
		g.setFont(parent.custom.fontSmall);
		if (parent.custom.checkMobile() && (getHeight() < getWidth())) {
			
			g.drawString("Back", (getWidth() - 10), 18 - parent.custom.fontSmall.getHeight()/2, Graphics.TOP
					| Graphics.RIGHT);
		} else {
			
			g.drawString("Back", (getWidth() - 10), getHeight()
					- parent.custom.menuHeightTextAdjust, Graphics.BOTTOM
					| Graphics.RIGHT);

		}
	}

}
