/*
 * Builds the mazes with the game's element factory and checks, through recorded regions, that each
 * symbol of level 1 draws its sheet frame at origin + column * tile width, origin + row * tile
 * height.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.Test;

import mjg.animation.Cropper;
import mjg.maze.Mazes;

public class MazeTest {
    private static Cropper cropper;

    @BeforeClass
    public static void host() throws Exception {
        GameHost.relaunch(); // images need the host's device
        cropper = Configuration.getCropper();
    }

    @Test
    public void level1HasTheElementOfEachSymbolAtItsPixel() {
        // Origin 0,0 and 16x16 tiles, as the game itself uses.
        Mazes mazes = Configuration.getMazes(new GameElementFactory(cropper), 0, 0, 16, 16);
        GameHost.Recording g = new GameHost.Recording();
        mazes.get("level1").draw(g);
        // Level 1 is 13 rows of 13 symbols, one region for each.
        assertEquals(13 * 13, g.regions.size());
        assertTrue(g.regions.contains("0,16 16x16 at 0,0"));     // w: block
        assertTrue(g.regions.contains("48,16 16x16 at 16,16"));  // *: gold
        assertTrue(g.regions.contains("64,16 16x16 at 32,16"));  // .: ground
        assertTrue(g.regions.contains("16,16 16x16 at 80,32"));  // b: brick
        assertTrue(g.regions.contains("0,0 16x16 at 80,64"));    // i: ice1
        assertTrue(g.regions.contains("48,0 16x16 at 96,176"));  // E: exit
        // The last tile is column 12, row 12: 12 * 16 = 192 on both axes.
        assertEquals("0,16 16x16 at 192,192", g.regions.lastElement());
    }

    @Test
    public void tilesAreLaidFromTheOrigin() {
        // Tiles 8 wide and 12 high while the frames stay 16x16, so only the positions change and
        // the tiles overlap.
        Mazes mazes = Configuration.getMazes(new GameElementFactory(cropper), 10, 20, 8, 12);
        GameHost.Recording g = new GameHost.Recording();
        mazes.get("level1").draw(g);
        assertEquals("0,16 16x16 at 10,20", g.regions.firstElement());
        // The exit at column 6, row 11 moves to 10 + 6 * 8 = 58 and 20 + 11 * 12 = 152.
        assertTrue(g.regions.contains("48,0 16x16 at 58,152"));
    }
}
