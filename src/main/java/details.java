/*
 * Full-screen canvas that shows one restaurant's details from the detail array: a price rating
 * drawn as a row of star images, then best dish, address and phone sections, with Back returning
 * to the parent's previous screen. paint keeps a running y in prev and carries itemRows from one
 * section into the next, so each heading starts below the rows of the section before it.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class details extends Canvas {

	public static int iKEY_UP = -1;
	public static int iKEY_DOWN = -2;
	public static int iKEY_LEFT = -3;
	public static int iKEY_RIGHT = -4;
	public static int iKEY_FIRE = -5;
	public static int iKEY_SOFT1 = -6;
	public static int iKEY_SOFT2 = -7;
	root parent;
	int y = 0, offset = 0, rows, count;
	String[] detail;
	String[] titel = { "Price", "BestDish", "Address", "Phone", "Cuisine" };
	String[] itemLines;
	int[] id = { 31, 40, 41, 84, 124 };
	int itemRows, gap = 3;
	int possibleTabs = 0, arrayShift = 0, selector = 0;
	int possibleTabsNews = 0, arrayShiftNews = 0, selectorNews = 0, limitNews = 0;
	boolean firstHit = true;

	details(root parent) {
		this.setFullScreenMode(true);

		this.parent = parent;
	}

	protected void paint(Graphics g) {

		// Drawing background
		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.drawImage(parent.custom.top_bar, 0, 0, Graphics.TOP
				| Graphics.LEFT);
		g.drawImage(parent.custom.title, getWidth() / 2, 3, Graphics.TOP
				| Graphics.HCENTER);
		// detail needs at least five entries and detail[1] must be a decimal integer, or parseInt
		// throws during paint; zero or a negative count draws no stars.
		int stars = Integer.parseInt(detail[1]);
		int starX = 10, l, prev = parent.custom.top_bar.getHeight() + 5;
		g.setColor(0, 0, 0);
		g.setFont(parent.custom.fontSmallBold);
		g.drawString(titel[0], 10, prev, Graphics.TOP | Graphics.LEFT);

		prev = prev + parent.custom.fontSmallBold.getHeight();

		// price rating shown as a row of stars
		for (l = 0; l < stars; l++) {
			g.drawImage(parent.custom.star, starX, prev, Graphics.TOP
					| Graphics.LEFT);
			starX += parent.custom.star.getWidth();
		}
		

		// A section whose text equals "yes" is skipped; for best dish itemRows is cleared so the
		// next section adds no row height for it.
		if (detail[2].equals("yes")) {
			prev = prev + parent.custom.star.getHeight();
			itemRows = 0;
		} else {
			prev = prev + parent.custom.star.getHeight() + 5;
			g.setFont(parent.custom.fontSmallBold);
			
			g.drawString(titel[1], 10, prev, Graphics.TOP | Graphics.LEFT);
			
			prev = prev + parent.custom.fontSmallBold.getHeight();
			itemLines = parent.getTextRows(detail[2],
					parent.custom.fontSmall, getWidth() - 50);
			itemRows = itemLines.length;
					g.setFont(parent.custom.fontSmall);
			g.setColor(60,62,61);
			// Rows are bottom-anchored at prev + h*(j+1), so row j fills prev + h*j to prev +
			// h*(j+1); with h 12, two rows take 24 pixels under the heading.
			for (int j = 0; j < itemRows; j++) {
				g.drawString(itemLines[j], 10, prev + (parent.custom.fontSmall.getHeight() * (1 + j)),
						Graphics.BOTTOM | Graphics.LEFT);
			}
		}

		// Skipping the address leaves prev and itemRows unchanged, so the phone section still adds
		// the best dish rows and lands below them.
		if (detail[3].equals("yes")) {

		} else {
			// prev has not yet moved past the previous section's rows, so they are added here with
			// a 5-pixel gap.
			prev = prev + ((parent.custom.fontSmall.getHeight() * itemRows)) + 5;

			g.setFont(parent.custom.fontSmallBold);
				g.drawString(titel[2], 10, prev, Graphics.TOP | Graphics.LEFT);
			prev = prev + parent.custom.fontSmallBold.getHeight();

			itemLines = parent.getTextRows(detail[3],
					parent.custom.fontSmall, getWidth() - 50);
			itemRows = itemLines.length;
			g.setFont(parent.custom.fontSmall);
			g.setColor(60,62,61);
			
			for (int j = 0; j < itemRows; j++) {
				g.drawString(itemLines[j], 10, prev + (parent.custom.fontSmall.getHeight() * (1 + j)),
						Graphics.BOTTOM | Graphics.LEFT);
			}
		}

		if (detail[4].equals("yes")) {

		} else {
			prev = prev + ((parent.custom.fontSmall.getHeight() * itemRows)) + 5;
			g.setFont(parent.custom.fontSmallBold);
				
			g.drawString(titel[3], 10, prev, Graphics.TOP | Graphics.LEFT);
			g.setFont(parent.custom.fontSmall);
			prev = prev + parent.custom.fontSmallBold.getHeight();
			// The phone number is drawn as a single line without wrapping.
			g.drawString(detail[4], 10, prev, Graphics.TOP | Graphics.LEFT);
		}

		// drawing graphical batton on the bottom....

		g.setColor(192, 192, 192);
		g.fillRect(0, getHeight()-25, getWidth(), 25);
		g.setColor(0x000000);
		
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

		// Back shows parent.previous rather than home.
		if (key == iKEY_SOFT2) {
			parent.display.setCurrent(parent.previous);
		}
	}
}
