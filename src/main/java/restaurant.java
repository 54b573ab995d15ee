/*
 * Shows the restaurants for the chosen location as a scrolling list and sends the selected
 * restaurant's id to the details request. root.searchrestuarantComplete fills restData and the
 * index-aligned resId. Both arrays are one slot longer than the line count, so a trailing null
 * ends checkArray's count. Scrolling works as on the location screen: selectorNews is the
 * highlighted visible row and arrayShiftNews the offset into the arrays. Back returns to the
 * location screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class restaurant extends Canvas{
	public static int iKEY_UP = -1;
	public static int iKEY_DOWN = -2;
	public static int iKEY_LEFT = -3;
	public static int iKEY_RIGHT = -4;
	public static int iKEY_FIRE = -5;
	public static int iKEY_SOFT1 = -6;
	public static int iKEY_SOFT2 = -7;
	root parent;
	int y = 0;
	int a = 0;
	int h;
	int n;
	String[] restData;
    int[] resId;
	int[] id = {31,40,41,84,124};
	 int gap = 3;
	 int possibleTabs = 0;
	 int arrayShift = 0;
	 int selector   = 0;
	 int possibleTabsNews = 0;
	 int arrayShiftNews = 0;
	 int selectorNews   = 0;
	 int limitNews = 0;
	 boolean firstHit = true;
	
	restaurant(root parent)
	{
		setFullScreenMode(true);
		this.parent = parent;
		
	}
	protected void paint(Graphics g) {
	     g.setColor(255,255,255);
	      g.fillRect(0,0,getWidth(),getHeight());
	      // Rows are 35 px tall in the space left after 75 px of header and footer, centred by
	      // half the leftover. At height 400: 325 usable, 9 rows, 10 left over, so the first row
	      // starts at y 50.
	      float height = getHeight()-(75);
	      int rowY = 45;
	      int count = (int)(height/35.0f);
	      possibleTabsNews = count;
	      int space = (int)(height-(count*35));
	      space = space/2;
	      rowY+=space;
	      // The visible row count is capped at the number of filled entries, which excludes the
	      // trailing null slot.
	      if(possibleTabsNews > checkArray(restData))
	      {
	    	  possibleTabsNews = checkArray(restData);
	    	  count = checkArray(restData);
	      }
	      if(checkArray(restData)>0)
	      {
	      for(int i = 0 ; i < count; i++)
	    	  {
	    	  
	    	  g.setColor(224,224,224);
	    	  if(selectorNews == i){ g.setColor(220,200,200);}
	    	  g.fillRoundRect(5,rowY+1, getWidth()-(10),30,10,10);
	    	  g.setColor(0,0,0);
	    	  g.setFont(parent.custom.fontSmall);
             // The visible row i shows entry i+arrayShiftNews, the same index that Fire uses for
             // resId.
             g.drawString(restData[i+arrayShiftNews],10,(rowY)+9,Graphics.TOP|Graphics.LEFT);
       
             if(restData[i+arrayShiftNews] == null)
             {
            	 break;
             }
             rowY = rowY+35;
 	    }
	      }
	   
	    g.drawImage(parent.custom.top_bar, 0, 0, Graphics.TOP|Graphics.LEFT);
	    g.drawImage(parent.custom.title, getWidth()/2, 3, Graphics.TOP|Graphics.HCENTER);

	    g.setColor(0xC0C0C0);
	    g.fillRect(0, getHeight()-25,getWidth(),25);
	    g.setColor(0x000000);
	     if(parent.custom.checkMobile() && (this.getHeight() < this.getWidth()))
		  {
		    g.drawString("Back", getWidth()-10, 18-parent.custom.fontSmall.getHeight()/2, Graphics.TOP|Graphics.RIGHT);
		  }
		  else {g.drawString("Back", getWidth()-10, getHeight()-parent.custom.menuHeightTextAdjust, Graphics.BOTTOM|Graphics.RIGHT);}
	}
	
	 public void keyPressed (int key) {
		 
		 if(key == iKEY_DOWN)
		 {
			 // At the last visible row, Down scrolls by one only while
			 // possibleTabsNews+arrayShiftNews is at most the count minus one, so the window never
			 // passes the last filled entry.
			 if(selectorNews < possibleTabsNews-1)
  			{
  				selectorNews++;
  			}
  			else{if((possibleTabsNews+arrayShiftNews)<=checkArray(restData)-1){arrayShiftNews++;}}
		 }
		 else if(key == iKEY_UP )
  		{
  			
  			// Up moves the highlight first and scrolls back only when it is already on the top
  			// row.
  			if(selectorNews > 0)
  			{
  				selectorNews--;
  			}
  			else
  			{
  				if(arrayShiftNews > 0)
  					arrayShiftNews--;
  			}
  		}
		 else if(key == iKEY_FIRE)
		 {
			 // The list is stored as parent.previous before the details request starts.
			 parent.previous = this;
		      System.out.println("res name :"+ restData[selectorNews+arrayShiftNews]+ resId[selectorNews+arrayShiftNews]);
		      parent.resdetail(resId[selectorNews+arrayShiftNews]);
		 }
		 else if(key == iKEY_SOFT2 )
		 {
			 // Back resets the highlight but keeps arrayShiftNews; the location screen resets it
			 // before the next restaurant request.
			 selectorNews = 0;
				parent.display.setCurrent(parent.location);
		 }
		 
		
		
		
		
		 
		
		 repaint();
		 
	 }
	 /**
	  * The count stops at the first null, which here is the extra slot added by
	  * searchrestuarantComplete; a null restData gives 0 through the caught exception.
	  */
	 public int checkArray(String[] dat)
		{
			int a = 0;
			int i = 0;
			
			
			try{
				while (i < dat.length)
			{
			  if (dat[i] != null)
				{
					a++;
				}
			  else {break;}
			  
			
				++i;
			}
			}catch (Exception e) {
			}
			
			
			return a;
		}



	 
		
		
	

}
