/*
 * Plays the real game under GameHost and checks level 1 as it runs, the menu's Pause and Start,
 * and restarting a level through the menu's level list. Each test begins from GameHost.start, so
 * no records are kept from earlier tests.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;

public class GameTest {
    private GameMIDlet game;

    @Before
    public void start() throws Exception {
        game = GameHost.start();
    }

    @Test(timeout = 30000)
    public void level1ShowsItsMazeAndActorsAndARobotEvery50Frames() throws Exception {
        // Set once a frame before 50 is seen, so the test cannot pass having seen only frames
        // after the second robot.
        boolean early = false;
        boolean late = false;
        while (!late) {
            // The screen, its frame count and its actors are read together while the game's
            // monitor is held.
            synchronized (game) {
                LevelScreen level = (LevelScreen) game.getScreen();
                int frame = game.getFramesSinceEnter();
                assertSame(game.mazes.get("level1"), level.maze);
                // The first move adds four actors (player, two fish, robot), then one robot every
                // 50 frames: frame 50 gives 4 + 49 / 50 = 4, frame 51 gives 5.
                assertEquals("frame " + frame, 4 + (frame - 1) / 50, level.actors.size());
                early |= frame < 50;
                // Stops after the first frame past 51, when five actors exist.
                late = frame > 51;
                if (late) {
                    GameHost.Recording g = new GameHost.Recording();
                    game.draw(g);
                    // 13 x 13 maze tiles come first, then the five actors in the order they were
                    // added; fillRect is not recorded.
                    assertEquals(169 + 5, g.regions.size());
                    GameHost.Recording player = new GameHost.Recording();
                    // The player was added after the actors moved in frame 1, so by frame f its
                    // tick is f - 1; 96,12 is its top-left when centred on 104,24.
                    game.cropper.getAnimation("player").getFrame(frame - 1).draw(player, 96, 12);
                    assertEquals(player.regions.firstElement(), g.regions.elementAt(169));
                    // The two fish are centred on 24,104 and 184,104, and 16x16 frames put their
                    // top-left 8 pixels up and left of that.
                    assertTrue(((String) g.regions.elementAt(170)).endsWith("16x16 at 16,96"));
                    assertTrue(((String) g.regions.elementAt(171)).endsWith("16x16 at 176,96"));
                    // The second robot, centred on 104,120: 104 - 16 / 2 = 96 and 120 - 25 / 2 =
                    // 108.
                    assertTrue(((String) g.regions.elementAt(173)).endsWith("16x25 at 96,108"));
                }
            }
            Thread.sleep(20);
        }
        assertTrue(early);
    }

    @Test
    public void pauseStopsTheGameUntilStartAndDrawsTheOverlay() throws Exception {
        // Per the menu order in this comment: open the menu, move down to Pause, select it.
        GameHost.press(-6); // menu: Continue, Pause, Jump to level, Quit
        GameHost.press(-2);
        GameHost.press(-5);
        // The first sleep lets the pause take hold; over the next 400 ms the frame count must not
        // change.
        Thread.sleep(100);
        int frame = game.getFrameCount();
        Thread.sleep(400);
        assertEquals(frame, game.getFrameCount());
        GameHost.Recording g = new GameHost.Recording();
        game.draw(g);
        // The overlay is 118x18, so centring it subtracts 59 and 9 from the screen's centre.
        int x = game.getWidth() / 2 - 59;
        int y = game.getHeight() / 2 - 9;
        // The overlay is the last region drawn, on top of the level.
        assertEquals("300,276 118x18 at " + x + "," + y, g.regions.lastElement());

        GameHost.press(-6); // menu: Continue, Start, ...
        GameHost.press(-2);
        GameHost.press(-5);
        // Start must let frames run again: at least two more than when the game was paused.
        GameHost.waitForFrame(frame + 2);
        assertTrue(game.getFrameCount() >= frame + 2);
    }

    @Test
    public void jumpToLevel1RestartsTheLevel() throws Exception {
        // Makes sure the first level screen has run a few frames before it is replaced.
        GameHost.waitForFrame(3);
        LevelScreen before = (LevelScreen) game.getScreen();
        GameHost.press(-6);
        GameHost.press(-2);
        GameHost.press(-2);
        GameHost.press(-5); // Jump to level: Cancel, 1, and 2 to 16 under the dash
        GameHost.Recording g = new GameHost.Recording();
        game.draw(g);
        // Exactly one region from the sheet rectangle at 300,96, 86x16, shows the level list is
        // open.
        assertEquals(1, g.count("300,96 86x16")); // menu-select-level
        GameHost.press(-1); // up wraps from Cancel to level 1
        GameHost.press(-5);
        GameHost.waitForFrame(game.getFrameCount() + 1);
        LevelScreen after = (LevelScreen) game.getScreen();
        // Jumping to level 1 builds a new LevelScreen rather than keeping the old one, and its
        // script has run again from the start, putting four actors on it.
        assertNotSame(before, after);
        assertEquals(4, after.actors.size());
    }
}
