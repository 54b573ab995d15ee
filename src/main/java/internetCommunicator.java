/*
 * Runs one HTTP request on its own thread and hands the response text back to the MIDlet. run
 * calls Post and then picks a single callback on parent from root's flags loc, res, srch and det,
 * tested in that order, or from newVersion. Post uses this.url when any of those four flags is
 * set, and the version-check address otherwise. Failures never reach run as exceptions: Post
 * returns them as text beginning "Error:", and run forwards that text to parent.Error.
 */
import java.io.InputStreamReader;
import java.io.Reader;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Displayable;

public class internetCommunicator extends Thread {
	private root parent;
	public String data = "";
	public String url = null;
	private Displayable disp;
	boolean msgShifter = false;
	
	public internetCommunicator( root midlet) {
		parent = midlet;
	}
	
	public internetCommunicator( root midlet, String url, Displayable destination) {
		this.url = url;
		parent = midlet;
		disp = destination;
	}
	
	public void run() {
		System.out.println("runiing...........");
		String response = Post(this.data);
		System.out.println(response);
		// This prefix is the only failure signal, because Post catches every exception and returns
		// "Error: " plus the exception text.
		if (response.startsWith("Error:")) {
			// msgShifter belongs to this instance, so only a repeated failure on the same
			// communicator shows the second wording.
			if (!msgShifter) {
				msgShifter = true;
				parent.Error("Application was unable to communicate to server. Please allow internet connectivity.",response);
			
			}
			else {
				parent.Error("Application was unable to communicate to server. Please check internet settings in your handset.",response);
			}
			
		}
		else {
           // If two flags are set, the first match wins, so location beats restaurant. A blank
           // response skips all four and only reaches the update branch; with newVersion false
           // nothing is called and the current screen stays.
           if (!response.trim().equals("") && parent.loc) {
        	   System.out.println("location.....");
        	   
        		parent.searchlocationComplete(response);
           }
           else if(!response.trim().equals("") && parent.res) {
        	   System.out.println("restaurant.....");
        	   parent.searchrestuarantComplete(response);
        	  
           }
           else if(!response.trim().equals("") && parent.srch ){
        	   System.out.println("search.....");
        	   parent.searchComplete(response);
           }
           else if(!response.trim().equals("") && parent.det ){
        	   System.out.println("details.....");
        	   parent.resdetailsComplete(response);
           }
           
           else if(parent.newVersion)
           {
        	   parent.checkUpdateComplete(response);
           }
          
		}
	}
	
	
	public String Post(String data) {
		HttpConnection c = null;
		StringBuffer sb = new StringBuffer();
		try {
			
			
			// A search flag means a data request, which uses the URL passed to the constructor.
			// With no flag set, the update-check address is used only while newVersion is true;
			// otherwise name stays empty and the open fails into the catch.
			if(parent.loc || parent.srch || parent.det ||parent.res)
			{
				System.out.println("Working....     " +url);
				
				c = (HttpConnection) Connector.open(url, Connector.READ);
			    c.setRequestMethod(HttpConnection.POST);  
				
				System.out.println("Working....     " +parent.getAppProperty("MIDlet-Info-URL")+"/" + url);
			}
			else{
				
				System.out.println("It is working");
				String name = "";
				if(parent.newVersion)
				{
				  name ="http://app-host.example/dev/foody/VersionCheck.php";
				  
				}
			System.out.println("PPPPPPPP c  "+ name );
				c = (HttpConnection) Connector.open(name);
				c.setRequestMethod(HttpConnection.POST);  
			}
			
			c.setRequestProperty("User-Agent","Profile/MIDP-2.0 Confirguration/CLDC-1.1");
			
			
		
			long len = 0;
			int ch = 0;
             len = c.getLength();
		
			 // The body is decoded as UTF-8 and appended one char at a time until read returns -1.
			 Reader r = new InputStreamReader(c.openInputStream(),"UTF-8");
			

			
			while ((ch = r.read()) != -1) {
				sb.append((char) ch);
			
			}
			r.close();
			c.close();
			
			return sb.toString();
		}
		catch (Exception e) {
			System.out.println("MMMMMMM      "+ e);
			return "Error: " + e;
		}
	}
	
	
}
