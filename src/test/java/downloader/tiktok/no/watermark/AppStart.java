package downloader.tiktok.no.watermark;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import host.Host;

/** The start command (mvn test -Pstart): main as Android starts it, past the splash; prints and saves the screen. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class AppStart extends AppTest {
    @Test
    public void launchMain() throws Exception {
        ShadowLog.stream = System.out;
        AppTest.start();
        System.out.println("=== Screen ===\n" + Host.screenText() + "==============");
        Host.screenshot("target/screen.png");
        System.out.println("Saved target/screen.png");
    }
}
