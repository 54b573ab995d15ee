/*
 * Boots the MIDlet once in a headless MicroEmulator whose HTTP proxy settings point at a local
 * server reading a temporary copy of the data file. The tests then drive it by keys and commands
 * and check the current screen and its data. All tests share that one MIDlet and server. fromHome
 * waits for home before each test, so each test must finish on home or the next one fails.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Displayable;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.ui.CommandUI;

// Starts the MIDlet in MicroEmulator, headless, as the start command does, against the web server's
// stand-in (stubs/FoodyServer), and drives it with the handset's keys.
public class FoodyTest {
	static final int UP = -1, DOWN = -2, FIRE = -5, SOFT1 = -6, SOFT2 = -7;
	static Path data;
	static int serverPort;
	static root midlet;
	static boolean checkedAtStart;

	@BeforeClass
	public static void start() throws Exception {
		// A temporary copy lets setVersion rewrite the version line without changing
		// stubs/foody.txt.
		data = Files.createTempFile("foody", ".txt");
		Files.copy(Paths.get("stubs/foody.txt"), data, StandardCopyOption.REPLACE_EXISTING);
		// Port 0 lets the system pick a free port; the bound port is kept so that proxyTo can
		// restore it later.
		serverPort = FoodyServer.start(0, data).getAddress().getPort();
		proxyTo(serverPort);
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
				"--propertiesjad", "foody.jad", "root" });
		// Polls up to 400 times at 50 ms, 20 seconds in all, for the emulator to start the MIDlet.
		for (int i = 0; i < 400 && !(MIDletBridge.getCurrentMIDlet() instanceof root); i++) {
			Thread.sleep(50);
		}
		midlet = (root) MIDletBridge.getCurrentMIDlet();
		// Waits up to another 20 seconds for home to exist and newVersion to clear. checkedAtStart
		// records whether it cleared, and the first test asserts it.
		for (int i = 0; i < 400 && (midlet.home == null || midlet.newVersion); i++) {
			Thread.sleep(50);
		}
		checkedAtStart = !midlet.newVersion;
	}

	@Before
	public void fromHome() throws Exception {
		await(midlet.home);
		// Two UP presses give every test the same starting selection for sequences such as DOWN,
		// DOWN, FIRE.
		press(UP, UP);
	}

	static void proxyTo(int port) {
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(port));
	}

	static DisplayAccess display() {
		return MIDletBridge.getMIDletAccess(midlet).getDisplayAccess();
	}

	// Presses the keys, then waits until the MIDlet has handled them.
	static void press(int... keys) throws InterruptedException {
		for (int key : keys) {
			display().keyPressed(key);
		}
		CountDownLatch handled = new CountDownLatch(1);
		// callSerially runs the countdown on the MIDlet's event thread after the events already
		// queued, so the latch opening means the keys were handled. With no keys, press only waits
		// for pending work.
		midlet.display.callSerially(handled::countDown);
		assertTrue("the MIDlet handles keys", handled.await(10, TimeUnit.SECONDS));
	}

	static void await(Displayable screen) throws InterruptedException {
		// Waits at most 200 times 50 ms, 10 seconds; the assertion then reports the screen
		// actually shown.
		for (int i = 0; i < 200 && display().getCurrent() != screen; i++) {
			Thread.sleep(50);
		}
		assertEquals(screen, display().getCurrent());
	}

	// Chooses the current screen's command with this label, as its soft key does.
	static void command(String label) {
		// Every command with a matching label is fired, and none if no label matches, so callers
		// await the screen they expect.
		for (Object ui : display().getCurrentUI().getCommandsUI()) {
			if (((CommandUI) ui).getCommand().getLabel().equals(label)) {
				display().commandAction(((CommandUI) ui).getCommand(), display().getCurrent());
			}
		}
	}

	@Test
	public void startShowsHomeAndTheMenuReachesHelpAndAbout() throws Exception {
		assertTrue("the update check runs at start", checkedAtStart);
		press(SOFT1, FIRE);
		await(midlet.help);
		press(SOFT2);
		await(midlet.home);
		press(SOFT1, DOWN, FIRE);
		await(midlet.about);
		assertEquals("1.0", midlet.getAppProperty("MIDlet-Version"));
		press(SOFT2);
		await(midlet.home);
	}

	@Test
	public void browseAreasToDetailsAndBack() throws Exception {
		press(DOWN, DOWN, FIRE);
		await(midlet.location);
		assertEquals("Gulshan", midlet.location.data[0]);
		press(FIRE);
		await(midlet.restaurant);
		press(DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN);
		assertEquals(3, midlet.restaurant.arrayShiftNews);
		press(FIRE);
		await(midlet.details);
		assertEquals("Seafood Point", midlet.details.detail[0]);
		press(SOFT2);
		await(midlet.restaurant);
		press(SOFT2);
		await(midlet.location);
		press(SOFT2);
	}

	// Types the keyword into the open search box and confirms it.
	static void enter(String keyword) throws Exception {
		midlet.textBox.setString(keyword);
		command("Ok");
		await(midlet.home);
	}

	// Opens the search box from home, enters the keyword and searches for it.
	static void search(String keyword) throws Exception {
		press(FIRE);
		await(midlet.textBox);
		enter(keyword);
		press(SOFT2);
		await(midlet.suggetion);
	}

	static void setVersion(String version) throws Exception {
		String text = new String(Files.readAllBytes(data), "UTF-8");
		// (?m) makes ^ and $ match at each line, so only the first version| line is replaced. The
		// server rereads the file on each request, so the next check sees the change.
		Files.write(data, text.replaceFirst("(?m)^version\\|.*$", "version|" + version).getBytes("UTF-8"));
	}

	@Test
	public void searchByKeywordToDetailsAndBack() throws Exception {
		press(FIRE);
		await(midlet.textBox);
		command("Ok");
		// Ok with an empty box must leave the search box open; the empty press lets that command
		// be handled before the check.
		press();
		assertEquals(midlet.textBox, display().getCurrent());
		enter("KABAB");
		assertEquals("KABAB", home.keyword);
		press(SOFT2);
		await(midlet.suggetion);
		assertEquals("Star Kabab", midlet.suggetion.restData[0]);
		assertEquals(1, midlet.suggetion.checkArray(midlet.suggetion.restData));
		press(FIRE);
		await(midlet.details);
		assertEquals("Beef kabab with tandoori naan", midlet.details.detail[2]);
		press(SOFT2);
		await(midlet.suggetion);
		press(SOFT2);
	}

	@Test
	public void updateCheckShowsTheUpdateScreenForANewerVersionOnly() throws Exception {
		setVersion("9.0");
		midlet.display.callSerially(midlet::checkUpdate);
		await(midlet.version);
		assertEquals("http://app-host.example/dev/foody/Foody.jad", midlet.version.url);
		press(SOFT2);
		await(midlet.home);
		// With the version equal to MIDlet-Version 1.0, a check started from the location list has
		// to end on home, not on the update screen.
		setVersion("1.0");
		press(DOWN, DOWN, FIRE);
		await(midlet.location);
		midlet.display.callSerially(midlet::checkUpdate);
		await(midlet.home);
	}

	@Test
	public void anUnreachableServerEndsOnTheErrorScreen() throws Exception {
		// Binding a socket and closing it at once yields a port with nothing listening, so
		// requests through that proxy fail.
		try (ServerSocket closed = new ServerSocket(0)) {
			proxyTo(closed.getLocalPort());
		}
		try {
			press(DOWN, DOWN, FIRE);
			await(midlet.errorscreen);
			assertTrue(midlet.errorscreen.publicShow.startsWith("Application was unable to communicate"));
			press(SOFT1);
			await(midlet.home);
		} finally {
			// Restored in finally even when an assertion fails, so later tests still reach the
			// server.
			proxyTo(serverPort);
		}
		// the failed request is not taken for the next one
		press(UP, UP);
		search("kabab");
		assertEquals("Star Kabab", midlet.suggetion.restData[0]);
		press(SOFT2);
	}

	@Test
	public void twoWordSearchCancelAndAScrolledListStartingOver() throws Exception {
		search("Star Kabab");
		assertEquals("Star Kabab", midlet.suggetion.restData[0]);
		assertEquals(1, midlet.suggetion.checkArray(midlet.suggetion.restData));
		press(SOFT2);
		await(midlet.home);
		press(FIRE);
		await(midlet.textBox);
		midlet.textBox.setString("Pizza");
		// Cancel has to drop the typed text and keep the previous keyword.
		command("Cancel");
		await(midlet.home);
		assertEquals("Star Kabab", home.keyword);
		search("a");
		// The list is scrolled ten steps before it is left. After the new search, FIRE must open
		// the first result, so the scroll position does not carry over.
		press(DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN);
		press(SOFT2);
		search("Lake");
		press(FIRE);
		await(midlet.details);
		assertEquals("Lake View Grill", midlet.details.detail[0]);
		press(SOFT2);
		await(midlet.suggetion);
		press(SOFT2);
	}
}
