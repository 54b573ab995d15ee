/*
 * Runs the MIDlet: it builds every screen, shows the splash for three seconds, switches to home,
 * starts an update check and starts a 100 ms timer that animates the loading screen. Each data
 * request sets one flag (loc, res, srch or det), shows the loading screen and starts an
 * internetCommunicator thread. That thread reads the flags to choose the URL and then calls the
 * matching Complete method. Each Complete method splits the response into lines, fills the target
 * screen's arrays, shows that screen and clears its flag. Error clears all four flags.
 */
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class root extends MIDlet implements CommandListener {

	public Display 		   display;
	public ErrorScr        errorscreen;
	public home            home;
	public splash 	       splash;
	public NewVersionScr   version;
	public about	       about;
	public custom		   custom;
	public suggetion	   suggetion;
   public  location	 location;
   public help		help;
	public restaurant restaurant;
	public details details;
	
	private internetCommunicator  internet;
	private loadingScr loadingScr;
	
	
	
	boolean search;
	/**
	 * These flags are shared with the communicator thread; a flag must be set before Connect
	 * starts the thread, or the request falls back to the update-check path.
	 */
	boolean loc;
	boolean res;
	boolean det;
	boolean srch;
	public  TextBox			textBox;
	public Displayable previous;
	
	
	private static final Command Ok = new Command("Ok", Command.OK,  0);
	private static final Command Cancel = new Command("Cancel", Command.CANCEL,  0);
	
	
	public Timer timer;
	private Animate timertask;
	/**
	 * Starting true routes the first request to the version check; checkUpdateComplete clears it.
	 */
	boolean newVersion = true;

	public void startApp() {
	
   		// The search box takes at most 40 characters and has predictive input turned off.
   		textBox = new TextBox("search","",40,TextField.SENSITIVE | TextField.NON_PREDICTIVE);
   		textBox.addCommand(Ok);
		textBox.addCommand(Cancel);
		textBox.setCommandListener(this);
		 home         	= new home(this);
		 custom				= new custom(this);
		errorscreen			= new ErrorScr(this);
		version				= new NewVersionScr(this);
		about				= new about(this);
		help				= new help(this);
		splash 				= new splash(this);
		suggetion			= new suggetion(this);
		location            = new location(this);
		details             = new details(this);
		restaurant          = new restaurant(this);
		loadingScr 			= new loadingScr(this);
		
		display = Display.getDisplay(this);
		display.setCurrent(splash);
		try {
			// startApp waits here for three seconds with the splash screen current before
			// switching to home.
			Thread.sleep(3000);
		} catch (InterruptedException ex) {
			ex.printStackTrace();
		}
		display.setCurrent(home);
		checkUpdate();
		
		timer = new Timer();
		timertask = new Animate(this,loadingScr,this);
		// Animate starts at once and advances loadingScr.frame every 100 ms for as long as the
		// timer lives.
		timer.schedule(timertask,0,100);
	
}
	
	
	
	
    /**
     * An empty data string leaves the current screen in place, so the update check from
     * checkUpdate runs behind home. The communicator gets no URL, so it is only suitable when no
     * search flag is set.
     */
    public void communicate(String data) {
				if (!data.equals("")) display.setCurrent(loadingScr);
		
			
		internetCommunicator communicator = new internetCommunicator(this);
		communicator.data =data;
	
		communicator.start();
		
		System.gc();
	}
    
    public void checkUpdate()
    {
    	newVersion = true;
    	communicate("");
		System.gc();
    }
    
    /**
     * The response needs at least two lines: the first holds the version number after a
     * 16-character prefix, and the second holds the URL given to the version screen. For example,
     * a remote 1.2 against a local 1.0 shows the version screen; otherwise home is shown.
     */
    public void checkUpdateComplete(String result)
    {
    	// Clearing newVersion first means later blank responses no longer reach this method.
    	newVersion= false;
    	search = true;
    	System.gc();
    	
    	String[] lines = custom.split(result,'\n',true);
    	String localVersionText = this.getAppProperty("MIDlet-Version");
    	System.out.println("URL           "+lines[1]);
    	version.url = lines[1];
   	   System.out.println("URL           "+version.url);
    	
    	String versionText = lines[0].substring(16, lines[0].length());
    	double internetVersion = Double.parseDouble(versionText);
    	double localVersion = Double.parseDouble(localVersionText);
    	  System.gc();
    	if(internetVersion > localVersion)
    	{
    		display.setCurrent(version);
    	}
    	else
    	{
    		display.setCurrent(home);
    	}
    	System.gc();
    	
    }


	public void pauseApp() {
		// A later startApp builds a new Timer and Animate task, because a cancelled Timer cannot
		// schedule again.
		timer.cancel();
	}

	
	 /**
	  * Only the search box is handled. Ok with the "search" title stores non-empty text as
	  * home.keyword and marks home.right; empty text leaves the box open. Cancel returns home.
	  */
	 public void commandAction(Command c, Displayable d) {
		    if (d == textBox) {
		      if (c == Ok) {
		        if (textBox.getTitle().equals("search")) {
		          if (textBox.getString().length() >= 1) {
		        	  home.keyword = textBox.getString();
		        	  home.right = "search";
		        	  
		        	  textBox.setString("");
		            home.repaint();
		            display.setCurrent(home);
		            
		          }
		        } 
		        else {
		        
		          home.repaint();
		          display.setCurrent(home);
		        }
		      } else if (c == Cancel) {
		        display.setCurrent(home);
		      }
		    }
		  }


public void destroyApp(boolean unconditional) {
		if (timer != null) timer.cancel();
		this.notifyDestroyed();
	}
public void search(String query)
{
	System.out.println("search found");
	display.setCurrent(loadingScr);
	  srch = true;
	  // Only spaces are turned into '+'; other characters go into the query unchanged.
	  Connect("http://app-host.example/dev/foody/search.php?a="+query.replace(' ', '+'),suggetion );
}

public void resdetail(int id)
{
	System.out.println("detail page found");
	display.setCurrent(loadingScr);
	det = true;
	Connect("http://app-host.example/dev/foody/res_detail.php?id="+id, details);
}

public void searchlocation()
{
	  display.setCurrent(loadingScr);
	  System.out.println("find the function");
	  loc = true;
	  Connect("http://app-host.example/dev/foody/locationinfo.php",location );
}
public void searchrestuarant(int restId)
{
	
	  display.setCurrent(loadingScr);
	  System.out.println("find the function"+restId);
	 res = true;
	  Connect("http://app-host.example/dev/foody/res_info.php?id="+restId,restaurant );
}

/**
 * Each line is split on '>', with the trimmed first field as the name and the second parsed as the
 * id. Integer.parseInt throws on a non-numeric id. The arrays get one extra slot left null, which
 * suggetion's list can treat as the end marker.
 */
public void searchComplete(String results) {
	System.out.println("complete");
	String[] lines = custom.split(results, '\n', true);
	suggetion.restData = new String[lines.length+1];
	suggetion.resId    = new int[lines.length+1];
	for(int j = 0 ; j <lines.length; j++)
	{
		String[] fields = custom.split(lines[j], '>', true);
		System.out.println(lines[j]);
		suggetion.restData[j] = fields[0].trim();
	       suggetion.resId[j] = Integer.parseInt(fields[1]);
	}
	display.setCurrent(suggetion);
	// srch is cleared only after the results are shown, so a parse exception above leaves it set.
	srch = false;
	
}

public void searchrestuarantComplete(String results) {
	
System.out.println("complete");
String[] lines = custom.split(results, '\n', true);
restaurant.restData = new String[lines.length+1];
restaurant.resId    = new int[lines.length+1];
for(int j = 0 ; j <lines.length; j++)
{
	String[] fields = custom.split(lines[j], '>', true);
	System.out.println(lines[j]);
	restaurant.restData[j] = fields[0].trim();
	restaurant.resId[j] = Integer.parseInt(fields[1]);
	
System.out.println("....."+restaurant.restData[j]+"............"+restaurant.resId[j]);

}
display.setCurrent(restaurant);
res = false;

}
/**
 * Location lines use '<' as the separator, and the arrays are exactly the line count with no
 * trailing null, so checkArray counts every entry.
 */
public void searchlocationComplete(String results) {
	
	
	String[] data = custom.split(results, '\n', true);
	
	location.data = new String[data.length];
	location.id = new int[data.length];
	for(int i = 0 ; i < data.length; i++)
	{
	
		String[] fields =custom.split(data[i], '<', true);
		location.data[i] = fields[0].trim();
		location.id[i] = Integer.parseInt(fields[1]);
		
		
	}
	
	display.setCurrent(location);
	loc = false;
}

public void resdetailsComplete(String results) {
	
	
	String[] lines = custom.split(results, '\n', true);
	
	// Detail lines are stored as received, one per array slot, without splitting.
	details.detail = new String[lines.length];
	for(int i = 0 ; i < lines.length; i++)
	{
		System.out.println("one by...."+lines[i]);
		details.detail[i] = lines[i];
		
		
	}
	
	display.setCurrent(details);
	det = false;
}



/**
 * Each call starts a new communicator thread and replaces the reference in internet; the thread's
 * result still comes back through the flag-selected callback.
 */
public void Connect(String URL, Displayable destination) {
	
	System.gc();
	internet = new  internetCommunicator(this,URL,destination);
	internet.start();
	   
	
}

public void ConnectNoLoading(String URL, String code,Displayable d) {
       
        System.gc();
		internet = new  internetCommunicator(this,URL,d);
		// The code is appended to the URL before the thread starts, and the display is not
		// switched to the loading screen.
		internet.url = URL+code;
		internet.start();
        
}

public void Error(String show, String actual) {
	
	errorscreen.title = "Application Error";
	errorscreen.retry = true;
	errorscreen.publicShow= show;
	errorscreen.actualMessage = actual;
	// Clearing every flag stops a later update or search response from being routed to a stale
	// callback.
	loc = res = srch = det = false;
	
	display.setCurrent(errorscreen);
	
	System.gc();
	
}
public void Error(String data) {

System.out.println(data);
	
}




public void RingOK() {
	Display.getDisplay(this).vibrate(400);
}

public void RingERROR() {
	Display.getDisplay(this).vibrate(400);
}
/**
 * Timer task that advances the loading frame: it increments, requests a repaint and wraps to 1
 * once the frame passes 8, giving the cycle 1 to 8.
 */
static class Animate extends TimerTask
{
	
	private loadingScr canvas; 
	public root parent;
	
	public Animate(root midlet,loadingScr canvas, root midlet2)
	{
		parent = midlet2;
		this.canvas = canvas;
		
	}

	public final void run()
	{
		canvas.frame++;
		canvas.repaint();
		
		if(canvas.frame >8){
			canvas.frame = 1;
			
		}
		
		}
}
/**
 * Wraps text into rows that fit canvasWidth by adding space-separated words greedily, measured
 * with font. Empty tokens from repeated spaces are skipped. A single word wider than the canvas
 * still gets its own row, unbroken. For example, if "aa bb" fits but "aa bb cc" does not, the
 * result is {"aa bb", "cc"}.
 */
public String[] getTextRows(String text, Font font, int canvasWidth) {
	final char SPACE_CHAR = ' ';
	
	final String VOID_STRING = "";
	
	int prevIndex = 0;
	int currIndex = text.indexOf(SPACE_CHAR);
	
	Vector rowsVector = new Vector();
	
	StringBuffer stringBuffer = new StringBuffer();
	
	String currentRowText = VOID_STRING;
	
	
	while (prevIndex != -1) {
		// The first token starts at index 0; later tokens start one past the space found at
		// prevIndex.
		int startCharIndex = prevIndex == 0 ? prevIndex : prevIndex + 1;
		String currentToken;
		if(currIndex != -1){
			currentToken = text.substring(startCharIndex, currIndex);
		}else {
			currentToken = text.substring(startCharIndex);
		}
		// When no space remains, currIndex is -1; after that last token is taken, prevIndex
		// becomes -1 and the loop ends.
		prevIndex = currIndex;
		currIndex = text.indexOf(SPACE_CHAR, prevIndex+1);
		
		if (currentToken.length() == 0) {
			continue;
		}
		if (stringBuffer.length() > 0) {
			stringBuffer.append(SPACE_CHAR);
		}
		stringBuffer.append(currentToken);
		// On overflow, the finished row is saved and the current word starts the next row's
		// buffer.
		if (font.stringWidth(stringBuffer.toString()) > canvasWidth) {
			if (currentRowText.length() > 0) {
				rowsVector.addElement(currentRowText);
			}
			stringBuffer.setLength(0);
			currentRowText = VOID_STRING;
			stringBuffer.append(currentToken);
			
			currentRowText = stringBuffer.toString();
			continue;
		} else {
			currentRowText = stringBuffer.toString();
		}
	}
	// The last row is still pending when the loop ends, so it is added here.
	if (currentRowText.length() > 0) {
		rowsVector.addElement(currentRowText);
	}
	String[] rowsArray = new String[rowsVector.size()];
	rowsVector.copyInto(rowsArray);
	return rowsArray;
}
}
