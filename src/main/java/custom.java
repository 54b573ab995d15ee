/*
 * Loads the screens' PNG images from the class-path root while an instance is built, and holds the
 * fonts and spacing values that drawing code reads, plus a platform check and a text splitter.
 * Field initializers run before the constructor stores parent, so a missing image stops
 * construction before parent is set.
 */
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

public class custom {

	root parent;

	public Image splash = load("splash");
	public Image main = load("main");
	public Image background = load("background");
	public Image title = load("title");
	public Image search = load("search");
	public Image find = load("find");
	public Image option = load("option");
	public Image GPS = load("GPS");
	public Image or = load("or");
	public Image locationlist = load("locationlist");
	public Image search_bar = load("search_bar");
	public Image search_bar2 = load("search_bar2");
	public Image selector = load("selector");
	public Image option2 = load("option2");
	public Image GPS2 = load("GPS2");
	public Image or2 = load("or2");
	public Image locationlist2 = load("locationlist2");
	public Image selector2 = load("selector2");
	public Image help = load("help");
	public Image about = load("about");
	public Image exit = load("exit");
	public Image top_bar = load("top_bar");
	public Image star = load("star");

	public Font fontSmall = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
	public Font fontSmallBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL);
	public Font fontMedium = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_MEDIUM);
	public Font fontMediumBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
	public Font fontLargeBold = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_LARGE);

	// soft-key labels sit this far above the bottom edge, inside the 25 px bar
	public int menuHeightTextAdjust = 5;
	// gap between lines of text
	public int smallLogoAssemble = 5;

	public custom(root parent) {
		this.parent = parent;
	}

	private static Image load(String name) {
		try {
			// A name such as "splash" becomes the absolute resource path "/splash.png".
			return Image.createImage("/" + name + ".png");
		} catch (IOException e) {
			// Rethrown unchecked so that field initializers can call this method; the message
			// carries only the image name.
			throw new RuntimeException("missing image " + name);
		}
	}

	// Handsets whose soft keys move to the right side of the screen in landscape (Nokia S60).
	public boolean checkMobile() {
		String platform = System.getProperty("microedition.platform");
		// When the property is missing, this gives false rather than throwing.
		return platform != null && platform.startsWith("Nokia");
	}

	// Splits text at each separator; with skipEmpty, empty pieces are left out.
	public String[] split(String text, char separator, boolean skipEmpty) {
		Vector pieces = new Vector();
		int start = 0;
		// Using <= keeps a trailing empty piece. For example, "a,,b" split on ',' gives "a", "",
		// "b", or "a", "b" with skipEmpty, and "a," ends with "". Empty text gives one empty
		// piece, or none when empty pieces are skipped.
		while (start <= text.length()) {
			int end = text.indexOf(separator, start);
			if (end == -1) {
				end = text.length();
			}
			String piece = text.substring(start, end);
			if (!skipEmpty || piece.length() > 0) {
				pieces.addElement(piece);
			}
			// Steps past the separator. After the last piece, end equals the length, so start
			// passes it and the loop stops.
			start = end + 1;
		}
		String[] result = new String[pieces.size()];
		pieces.copyInto(result);
		return result;
	}
}
