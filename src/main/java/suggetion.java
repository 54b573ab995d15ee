/*
 * Full-screen canvas that lists the non-null entries of restData as 35-pixel rounded rows, with a
 * highlight and a scroll offset moved by the up and down keys. paint sizes the visible window and
 * stores its row count in possibleTabsNews, which keyPressed uses to choose between moving the
 * highlight and scrolling. Fire opens the resId entry at the same index through parent.resdetail.
 * The second soft key resets both positions and shows parent.home.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class suggetion extends Canvas {
      public static int iKEY_UP    = -1;
    public static int iKEY_DOWN  = -2;
    public static int iKEY_LEFT  = -3;
    public static int iKEY_RIGHT = -4;
    public static int iKEY_FIRE  = -5;
    public static int iKEY_SOFT1 = -6;
    public static int iKEY_SOFT2 = -7;
	root parent;
	int yPos=0;
	int counter=0;
	
	int heightValue;
	int countValue;
	String [] restData;
	int [] resId;
	int []id= {31,40,41,84,124};
	
	int gap=3;
	
	
	int possibleTabs=0;
	int arrayShift = 0;
	
	int selector=0;
	
	
	/**
	 * Number of visible rows; it is rewritten on every paint, so key handling uses the count from
	 * the last paint.
	 */
	int possibleTabsNews=0;		
	int arrayShiftNews = 0;	//scroll offset into restData
	int selectorNews=0;	
	int limitNews=0;
	
	boolean firstHit=true;

	suggetion(root parent){
		super();
		setFullScreenMode(true);
		
		this.parent = parent;
	}

	protected void paint(Graphics g){
		g.setColor(255,255,255);
		g.fillRect(0, 0, getWidth(), getHeight());
		
		
		int rowY = 45;
		
		// Rows of 35 px fit between the title bar and the bottom bar
		float height = getHeight() - 75;

		// For example, a 300 px screen leaves 225 px, which gives 6 rows and 15 px spare; half of
		// that, 7 px, pushes the first row down to y 52.
		int count = possibleTabsNews = (int)(height/35);
		int space = (int)(height - count*35);	//Value to be added
		space/=2;
	
		rowY+=space;										
		
		// The window never has more rows than there are entries before the first null.
		if(possibleTabsNews > checkArray(restData))
		possibleTabsNews=checkArray(restData);
	
		if(checkArray(restData)>0){
		 	for(int j=0;j<possibleTabsNews;j++){
					g.setColor(224,224,224);
													
			// The if applies only to the colour, so every row is filled and only the selected row
			// is tinted.
			if(selectorNews == j)
				g.setColor(220,200,200);			
				g.fillRoundRect(5, rowY+1, getWidth()-10, 30, 10, 10);
					g.setColor(0,0,0);
					g.setFont(parent.custom.fontSmall);
					g.drawString(restData[j + arrayShiftNews], 10, rowY+9, Graphics.TOP | Graphics.LEFT);
					if(restData[j + arrayShiftNews] == null){
						break;
					}
			 rowY+=35;
		 						 
			}
					}
					
	
			g.drawImage(parent. custom.top_bar,0,0,Graphics.TOP | Graphics.LEFT);
		g.drawImage(parent. custom.title,getWidth()/2 , 3, Graphics.TOP | Graphics.HCENTER );
		
		g.setColor(192,192,192);
		g.fillRect(0, getHeight()-25, getWidth(), 25);
		g.setColor(0,0,0);
if(parent.custom.checkMobile() && getHeight() < getWidth()){
g.drawString("Back",getWidth()-10, 18-(parent.custom.fontSmall.getHeight()/2), Graphics.TOP|Graphics.RIGHT);
		}else{
		g.drawString("Back", getWidth()-10, getHeight() - parent.custom.menuHeightTextAdjust,Graphics.BOTTOM|Graphics.RIGHT);
		}
		
		}
		
			public void keyPressed(int keyCode) {
			
	
			if(keyCode == iKEY_DOWN) {
			
				if( selectorNews < possibleTabsNews-1) selectorNews++;
				else if((possibleTabsNews+arrayShiftNews)<= checkArray(restData)-1){
						arrayShiftNews++;
				}
			} else if(keyCode == iKEY_UP) {
							
				if ( selectorNews > 0) selectorNews--;
				else if (arrayShiftNews > 0) arrayShiftNews--;
				
			} else if(keyCode == iKEY_FIRE) {
parent.previous=this;
				// The row inside the window plus the scroll offset gives the position in both
				// restData and resId.
				int index = selectorNews + arrayShiftNews;
				System.out.println("res name :"+ restData[index]+resId[index]);
				parent.resdetail(resId[index]);
				
			
			} 
			
			else if(keyCode == iKEY_SOFT2) {
				// The selection and the scroll offset start over with the next results.
				selectorNews =0;
				arrayShiftNews = 0;
				parent.display.setCurrent(parent.home);
			}  
			
			
			repaint();
		}
	
	
	/**
	 * Counts entries up to the first null; a null array throws inside the try and yields 0.
	 */
	public int checkArray(String[] array){
		int counter=0;
		try{
		for(int i=0;i<array.length;i++){
			
			if(array[i] == null){
				
				return counter;
			}
		counter++;
			}
		}catch(Exception e){
			
		}
		return counter;
	}
	
	
	

}
