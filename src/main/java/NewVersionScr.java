/*
 * Full-screen canvas that says a software update is available and offers Yes or Skip. paint draws
 * a heading and a fixed explanation wrapped to the screen width. keyPressed passes url to the
 * parent's platformRequest on the first soft key, returns to the home screen on the second, and
 * repaints after any key. url is public and starts empty, so it has to be assigned before Yes can
 * open anything.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class NewVersionScr extends Canvas {
	public root parent;
	public static int iKEY_UP = -1;
	public static int iKEY_DOWN = -2;
	public static int iKEY_LEFT = -3;
	public static int iKEY_RIGHT = -4;
	public static int iKEY_FIRE = -5;
	public static int iKEY_SOFT1 = -6;
	public static int iKEY_SOFT2 = -7;
	int select = 0;
	boolean pop = false, detail = false;
	String msg = "";
	String details = "A new version of Foody Mobile App is available, and it's recommended for you to update the software. Select yes to download now and skip to download later.";
	public String url = "";

	public NewVersionScr(final root midlet) {
		this.parent = midlet;

		this.setFullScreenMode(true);

	}

	public void paint(Graphics g) {

		g.setColor(255, 255, 255);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.drawImage(parent.custom.top_bar, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(parent.custom.title, getWidth() / 2, 3, Graphics.TOP
				| Graphics.HCENTER);
		// The heading sits at a fixed y of 60 rather than below the top bar's measured height.
		int initial = 60;
		g.setColor(0, 0, 0);
		g.setFont(parent.custom.fontMediumBold);
		g.drawString("Software Update", 10, initial, Graphics.TOP
				| Graphics.LEFT);
		initial += parent.custom.smallLogoAssemble
				+ parent.custom.fontMedium.getHeight();
		int gap;
		String[] rows = parent.getTextRows(details,
				parent.custom.fontSmall, getWidth() - 20);
		for (int i = 0; i < rows.length; i++) {
			g.setFont(parent.custom.fontSmall);
			g.setColor(0, 0, 0);
			// Row i is drawn at initial + i * (small font height + smallLogoAssemble), so
			// smallLogoAssemble sets both the gap under the heading and the spacing between rows.
			gap = i == 0 ? 0 : parent.custom.fontSmall.getHeight()
					+ parent.custom.smallLogoAssemble;
			g.drawString(rows[i], 10, initial + gap * i, Graphics.TOP
					| Graphics.LEFT);
		}

		g.setColor(0, 0, 0);
		g.setFont(parent.custom.fontSmallBold);

		// In landscape on a mobile, Yes goes to the bottom-right and Skip to the top-right;
		// otherwise Yes is bottom-left and Skip bottom-right.
		if (parent.custom.checkMobile() && (getHeight() < getWidth())) {

			g.drawString("Yes", (getWidth() - 10), getHeight() - 5,
					Graphics.BOTTOM | Graphics.RIGHT);

			g.drawString("Skip", (getWidth() - 10), 5, Graphics.TOP
					| Graphics.RIGHT);

		} else {

			g.setColor(0x000000);

			g.drawString("Yes", 10, getHeight() - 5, Graphics.BOTTOM
					| Graphics.LEFT);
			g.drawString("Skip", (getWidth() - 10), getHeight() - 5,
					Graphics.BOTTOM | Graphics.RIGHT);
		}

	}

	public void pointerReleased(int x, int y) {

		repaint();

	}

	public void keyReleased(int key) {

	}

	public void keyPressed(int key) {

		if (key == iKEY_SOFT1) {
			System.out.println("going To URL1............................  "
					+ url);
			// Any exception from the request is caught and dropped, so this screen stays current
			// and only repaints.
			try {
				parent.platformRequest(url);
				System.out.println("going To URL............................  "
						+ url);
			} catch (Exception e) {
			}
		}
		if (key == iKEY_SOFT2) {
			parent.display.setCurrent(parent.home);
		}
		repaint();
	}

};
