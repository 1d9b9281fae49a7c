/*
 * Checks the frames and animations that Configuration's cropper holds, using GameHost.Recording to
 * see which rectangle of the sheet each frame draws, then draws a Frame onto a real image to check
 * which pixels it copies. The host is launched once for the class, before any image is made.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import javax.microedition.lcdui.Image;

import org.junit.BeforeClass;
import org.junit.Test;

import mjg.animation.Animation;
import mjg.animation.Cropper;
import mjg.animation.Frame;

public class AnimationTest {
    @BeforeClass
    public static void host() throws Exception {
        GameHost.relaunch(); // images need the host's device
    }

    @Test
    public void getCropperCropsTheSheetAndKeepsAnimationsByName() {
        Cropper cropper = Configuration.getCropper();
        GameHost.Recording g = new GameHost.Recording();
        cropper.getFrame("7").draw(g, 5, 6);
        cropper.getFrame("menu-level-11-hi").draw(g, 0, 0);
        cropper.getFrame("logo").draw(g, 0, 0);
        // Recording writes each drawRegion as "sx,sy wxh at x,y", so each entry shows the sheet
        // rectangle and the screen position: frame "7" is the 10x12 rectangle at 70,218, drawn at
        // 5,6.
        assertEquals("[70,218 10x12 at 5,6, 332,224 16x16 at 0,0, 128,34 163x86 at 0,0]", g.regions.toString());
        assertEquals(163, cropper.getFrame("logo").getWidth());
        assertEquals(86, cropper.getFrame("logo").getHeight());

        // Frames of the "player" animation in the order they were added; player0die and player1die
        // appear twice.
        String[] player = {"player0r", "player1r", "player2r", "player3r", "player4r",
            "player0l", "player1l", "player2l", "player3l", "player4l", "player0die", "player1die",
            "player0die", "player1die", "player2die", "player3die", "player4die", "player5die"};
        Animation animation = cropper.getAnimation("player");
        for (int i = 0; i < player.length; i++) {
            // With 18 frames, a looping getFrame(i) uses i % 18, which is i for every index here.
            assertSame(player[i], cropper.getFrame(player[i]), animation.getFrame(i));
        }
        // 18 % 18 is 0, so tick 18 wraps to the first frame.
        assertSame(animation.getFrame(0), animation.getFrame(18)); // it loops

        Animation once = new Animation(false);
        once.addFrame(cropper.getFrame("bomb0"));
        once.addFrame(cropper.getFrame("bomb1"));
        // Not looping, tick 5 is clamped to min(5, 2 - 1) = 1, the last frame.
        assertSame(cropper.getFrame("bomb1"), once.getFrame(5));
    }

    @Test
    public void aFrameDrawsItsOwnRectangleOfTheSheet() {
        // Each sheet pixel is opaque with its own red (i * 16) and blue (255 - i * 16), so each
        // copied pixel can be traced to its index.
        int[] sheet = new int[16];
        for (int i = 0; i < 16; i++) {
            sheet[i] = 0xff000000 | (i * 16 << 16) | (255 - i * 16);
        }
        Image screen = Image.createImage(4, 4);
        // Copies sheet pixels (2,1), (3,1), (2,2) and (3,2), which are indices 6, 7, 10 and 11, to
        // screen pixels (1,0), (2,0), (1,1) and (2,1), which are indices 1, 2, 5 and 6.
        new Frame(Image.createRGBImage(sheet, 4, 4, false), 2, 1, 2, 2).draw(screen.getGraphics(), 1, 0);
        int[] shown = new int[16];
        screen.getRGB(shown, 0, 4, 0, 0, 4, 4);
        // A new mutable image starts white, so pixels outside the 2x2 target must still be
        // 0xffffffff.
        assertEquals(0xffffffff, shown[0]);
        assertEquals(sheet[6], shown[1]);
        assertEquals(sheet[7], shown[2]);
        assertEquals(sheet[10], shown[5]);
        assertEquals(sheet[11], shown[6]);
        assertEquals(0xffffffff, shown[3]);
        assertEquals(0xffffffff, shown[9]);
    }
}
