/*
 * Full-screen canvas that shows an error title and a wrapped message, with Retry and Exit on the
 * two soft keys. paint reads title and publicShow on every repaint and wraps the message with the
 * parent's getTextRows. keyPressed either ends the application or switches the display back to the
 * parent's home screen.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class ErrorScr extends Canvas {
	public root parent;
	public static int iKEY_UP = -1;
	public static int iKEY_DOWN = -2;
	public static int iKEY_LEFT = -3;
	public static int iKEY_RIGHT = -4;
	public static int iKEY_FIRE = -5;
	public static int iKEY_SOFT1 = -6;
	public static int iKEY_SOFT2 = -7;
	boolean retry = false;
	int y = 0, x = 0;
	/**
	 * title and publicShow are what paint draws; while they keep their empty defaults the text
	 * area stays blank.
	 */
	String publicShow = "", title = "", actualMessage = "";

	public ErrorScr(root midlet) {
		this.parent = midlet;

		this.setFullScreenMode(true);

	}

	public void paint(Graphics g) {

		g.setColor(230, 231, 232);
		g.fillRect(0, 0, getWidth(), getHeight());

		g.drawImage(parent.custom.top_bar, 0, 0, Graphics.TOP | Graphics.LEFT);
		g.drawImage(parent.custom.title, getWidth() / 2, 3, Graphics.TOP
				| Graphics.HCENTER);
		int initial = parent.custom.top_bar.getHeight();
		g.setColor(0, 0, 0);
		g.setFont(parent.custom.fontMediumBold);
		g.drawString(title, 10, initial, Graphics.TOP | Graphics.LEFT);
		initial += 5 + parent.custom.fontMedium.getHeight();
		int gap;
		String[] rows = parent.getTextRows(publicShow,
				parent.custom.fontSmall, getWidth() - 20);
		for (int i = 0; i < rows.length; i++) {
			g.setFont(parent.custom.fontSmall);
			g.setColor(0, 0, 0);
			// Row i lands at initial + i * (small font height + 5); with a 12-pixel font the rows
			// sit at initial, initial+17 and initial+34.
			gap = i == 0 ? 0 : parent.custom.fontSmall.getHeight() + 5;
			g.drawString(rows[i], 10, initial + gap * i, Graphics.TOP
					| Graphics.LEFT);
		}

		g.setColor(0x000000);
		g.setFont(parent.custom.fontSmall);

		// On a mobile in landscape both labels go to the right edge, Retry at the bottom and Exit
		// near the top; otherwise Retry is bottom-left and Exit bottom-right.
		if (parent.custom.checkMobile() && (getHeight() < getWidth())) {

			g.drawString("Retry", (getWidth() - 10), getHeight()
					- parent.custom.menuHeightTextAdjust, Graphics.BOTTOM
					| Graphics.RIGHT);
			g.setFont(parent.custom.fontSmall);
			g.setColor(0x000000);
			g.drawString("Exit", (getWidth() - 10), 18
					- (parent.custom.fontSmall.getHeight() / 2), Graphics.TOP
					| Graphics.RIGHT);

		} else {

			g.setFont(parent.custom.fontSmall);
			g.setColor(0x000000);
			g.drawString("Retry", 10, getHeight()
					- parent.custom.menuHeightTextAdjust, Graphics.BOTTOM
					| Graphics.LEFT);
			g.drawString("Exit", (getWidth() - 10), getHeight()
					- parent.custom.menuHeightTextAdjust, Graphics.BOTTOM
					| Graphics.RIGHT);

		}

	}

	public void keyPressed(int key) {

		if (key == iKEY_SOFT2) {
			parent.destroyApp(true);
		}

		// Retry re-runs nothing here; it only shows the home screen again.
		if (key == iKEY_SOFT1) {

			parent.display.setCurrent(parent.home);

		}

	}

}
