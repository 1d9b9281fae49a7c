/*
 * Builds the game's fixed setup from hard-coded tables. getCropper loads one sprite sheet, cuts it
 * into named Frames, then chains some of those frames into named Animations held by the same
 * Cropper. getMazes wraps a character grid in a Maze registered as "level1". getScripts builds a
 * ScriptEngine with two named Scripts: "level1" issues positioned commands, a text command and a
 * Spawn of "level1loop", which loops through a positioned command, a Wait and a JumpTo back to
 * itself. The methods share no state besides the static grid, but inside getCropper each frame
 * must be added before an animation looks it up.
 */
import java.io.IOException;

import javax.microedition.lcdui.Image;

import mjg.animation.Animation;
import mjg.animation.Cropper;
import mjg.animation.Frame;
import mjg.maze.ElementFactory;
import mjg.maze.Maze;
import mjg.maze.Mazes;
import mjg.scripting.CommandWithPosition;
import mjg.scripting.CommandWithText;
import mjg.scripting.JumpTo;
import mjg.scripting.Script;
import mjg.scripting.ScriptEngine;
import mjg.scripting.Spawn;
import mjg.scripting.Wait;

/**
* Contains all configuration info: sprite frames, animations, levels and scripts.
* @see ElementFactory
* @see Cropper
*/

public class Configuration {
    /**
    * Create crop sheet from the preloaded sprite sheet.
    * @return the crop sheet
    */
    public static Cropper getCropper() {
        // This Cropper is the only registry used here, so every getFrame call below can only find
        // names that were added to it earlier in this method.
        Cropper cropper= new Cropper();
        try {
            // Every frame below is cut from this one image. Image.createImage throws IOException
            // when the resource cannot be loaded, which the catch at the end turns into an Error.
            Image img = Image.createImage("/taleban.png");
            // single frames
            cropper.addFrame("player0r", new Frame(img,48,39,16,25) );
            // In the walking rows the first number steps by 16, the same as the third number,
            // while the second stays at 39. So player0r to player4r sit side by side at 48, 64,
            // 80, 96 and 112.
            cropper.addFrame("player1r", new Frame(img,64,39,16,25) );
            cropper.addFrame("player2r", new Frame(img,80,39,16,25) );
            cropper.addFrame("player3r", new Frame(img,96,39,16,25) );
            cropper.addFrame("player4r", new Frame(img,112,39,16,25) );
            // The left-facing set reuses the same five columns on the row at 71, which is 32 below
            // the right-facing row.
            cropper.addFrame("player0l", new Frame(img,48,71,16,25) );
            cropper.addFrame("player1l", new Frame(img,64,71,16,25) );
            cropper.addFrame("player2l", new Frame(img,80,71,16,25) );
            cropper.addFrame("player3l", new Frame(img,96,71,16,25) );
            cropper.addFrame("player4l", new Frame(img,112,71,16,25) );
            // The dying sequence has six frames, numbered 0 to 5, on the row at 183 starting from
            // column 0, one more frame than the walking sets.
            cropper.addFrame("player0die", new Frame(img,0,183,16,25) );
            cropper.addFrame("player1die", new Frame(img,16,183,16,25) );
            cropper.addFrame("player2die", new Frame(img,32,183,16,25) );
            cropper.addFrame("player3die", new Frame(img,48,183,16,25) );
            cropper.addFrame("player4die", new Frame(img,64,183,16,25) );
            cropper.addFrame("player5die", new Frame(img,80,183,16,25) );

            // fish
            cropper.addFrame("fish0e", new Frame(img,0,32,16,16) );
            // The fish frames are added in the order e, s, w, n, on rows 32, 48, 64 and 80, with
            // three 16 by 16 frames per direction.
            cropper.addFrame("fish1e", new Frame(img,16,32,16,16) );
            cropper.addFrame("fish2e", new Frame(img,32,32,16,16) );
            cropper.addFrame("fish0s", new Frame(img,0,48,16,16) );
            cropper.addFrame("fish1s", new Frame(img,16,48,16,16) );
            cropper.addFrame("fish2s", new Frame(img,32,48,16,16) );
            cropper.addFrame("fish0w", new Frame(img,0,64,16,16) );
            cropper.addFrame("fish1w", new Frame(img,16,64,16,16) );
            cropper.addFrame("fish2w", new Frame(img,32,64,16,16) );
            cropper.addFrame("fish0n", new Frame(img,0,80,16,16) );
            cropper.addFrame("fish1n", new Frame(img,16,80,16,16) );
            cropper.addFrame("fish2n", new Frame(img,32,80,16,16) );

            // robot
            cropper.addFrame("robot0", new Frame(img,48,103,16,25) );
            // robot0 has no direction suffix and is the only robot frame not tied to east or west.
            // The east frames use row 103 and the west frames use row 135.
            cropper.addFrame("robot1e", new Frame(img,64,103,16,25) );
            cropper.addFrame("robot2e", new Frame(img,80,103,16,25) );
            cropper.addFrame("robot3e", new Frame(img,96,103,16,25) );
            cropper.addFrame("robot4e", new Frame(img,112,103,16,25) );
            cropper.addFrame("robot1w", new Frame(img,64,135,16,25) );
            cropper.addFrame("robot2w", new Frame(img,80,135,16,25) );
            cropper.addFrame("robot3w", new Frame(img,96,135,16,25) );
            cropper.addFrame("robot4w", new Frame(img,112,135,16,25) );


            // explosion
            cropper.addFrame("explosion0fish", new Frame(img,0,144,16,16) );
            // Each explosion colour has four frames on its own row: fish on 144, gold on 128 and
            // blue on 160, all in columns 0 to 48.
            cropper.addFrame("explosion1fish", new Frame(img,16,144,16,16) );
            cropper.addFrame("explosion2fish", new Frame(img,32,144,16,16) );
            cropper.addFrame("explosion3fish", new Frame(img,48,144,16,16) );

            cropper.addFrame("explosion0gold", new Frame(img,0,128,16,16) );
            cropper.addFrame("explosion1gold", new Frame(img,16,128,16,16) );
            cropper.addFrame("explosion2gold", new Frame(img,32,128,16,16) );
            cropper.addFrame("explosion3gold", new Frame(img,48,128,16,16) );

            cropper.addFrame("explosion0blue", new Frame(img,0,160,16,16) );
            cropper.addFrame("explosion1blue", new Frame(img,16,160,16,16) );
            cropper.addFrame("explosion2blue", new Frame(img,32,160,16,16) );
            cropper.addFrame("explosion3blue", new Frame(img,48,160,16,16) );

            // bomb
            cropper.addFrame("bomb0", new Frame(img,0,96,16,16) );
            cropper.addFrame("bomb1", new Frame(img,16,96,16,16) );
            cropper.addFrame("bomb2", new Frame(img,32,96,16,16) );

            cropper.addFrame("bombsplit0", new Frame(img,0,112,16,16) );
            cropper.addFrame("bombsplit1", new Frame(img,16,112,16,16) );
            cropper.addFrame("bombsplit2", new Frame(img,32,112,16,16) );
            // bombsplit3 to bombsplit5 are taken from row 16 at columns 80 to 112, away from
            // bombsplit0 to bombsplit2 on row 112.
            cropper.addFrame("bombsplit3", new Frame(img,80,16,16,16) );
            cropper.addFrame("bombsplit4", new Frame(img,96,16,16,16) );
            cropper.addFrame("bombsplit5", new Frame(img,112,16,16,16) );

            // logos
            cropper.addFrame("logo", new Frame(img,128,34,163,86) );
            cropper.addFrame("logo-small", new Frame(img,0,233,116,60) );

            cropper.addFrame("go-find-exit", new Frame(img,0,210,45,5) );
            cropper.addFrame("gameover", new Frame(img,128,0,157,31) );
            cropper.addFrame("gameover-small", new Frame(img,128,134,121,24) );

            cropper.addFrame("bigrobot", new Frame(img,120,192,104,108) );
            cropper.addFrame("talebaner", new Frame(img,226,186,74,114) );

            cropper.addFrame("pressfire", new Frame(img,200,159,95,25) );
            cropper.addFrame("pressfire-small", new Frame(img,128,159,68,19) );

            // scorebox
            cropper.addFrame("heart", new Frame(img,64,0,12,14) );
            // Digit frames are named by the digit itself and are all on the row at 218, with the
            // first number equal to ten times the digit. For example, "7" is at 70.
            cropper.addFrame("0", new Frame(img,0,218,10,12) );
            cropper.addFrame("1", new Frame(img,10,218,10,12) );
            cropper.addFrame("2", new Frame(img,20,218,10,12) );
            cropper.addFrame("3", new Frame(img,30,218,10,12) );
            cropper.addFrame("4", new Frame(img,40,218,10,12) );
            cropper.addFrame("5", new Frame(img,50,218,10,12) );
            cropper.addFrame("6", new Frame(img,60,218,10,12) );
            cropper.addFrame("7", new Frame(img,70,218,10,12) );
            cropper.addFrame("8", new Frame(img,80,218,10,12) );
            cropper.addFrame("9", new Frame(img,90,218,10,12) );

            cropper.addFrame("copyright", new Frame(img,128,128,111,5) );

            // menu
            cropper.addFrame("menu-pause-hi", new Frame(img,300,16,84,16) );
            cropper.addFrame("menu-pause-lo", new Frame(img,300,128,84,16) );
            cropper.addFrame("menu-start-hi", new Frame(img,300,32,84,16) );
            cropper.addFrame("menu-start-lo", new Frame(img,300,144,84,16) );
            cropper.addFrame("menu-quit-hi", new Frame(img,300,64,72,16) );
            cropper.addFrame("menu-quit-lo", new Frame(img,300,176,72,16) );
            cropper.addFrame("menu-jump-hi", new Frame(img,300,48,94,16) );
            cropper.addFrame("menu-jump-lo", new Frame(img,300,160,94,16) );
            cropper.addFrame("menu-continue-hi", new Frame(img,300,0,66,16) );
            cropper.addFrame("menu-continue-lo", new Frame(img,300,112,66,16) );
            cropper.addFrame("menu-cancel-hi", new Frame(img,300,80,51,16) );
            cropper.addFrame("menu-cancel-lo", new Frame(img,300,192,51,16) );
            cropper.addFrame("menu-select-level", new Frame(img,300,96,86,16) );

            cropper.addFrame("menu-level-dash", new Frame(img,400,180,16,16) );

            // Level icons fill eight per row: levels 1 to 8 sit on row 208 at 300 + 16*(n-1), and
            // levels 9 to 16 repeat those columns on row 224. Level 11, for example, is at 332 on
            // row 224. The lo icons use the same layout on rows 240 and 256.
            cropper.addFrame("menu-level-1-hi", new Frame(img,300,208,16,16) );
            cropper.addFrame("menu-level-2-hi", new Frame(img,316,208,16,16) );
            cropper.addFrame("menu-level-3-hi", new Frame(img,332,208,16,16) );
            cropper.addFrame("menu-level-4-hi", new Frame(img,348,208,16,16) );
            cropper.addFrame("menu-level-5-hi", new Frame(img,364,208,16,16) );
            cropper.addFrame("menu-level-6-hi", new Frame(img,380,208,16,16) );
            cropper.addFrame("menu-level-7-hi", new Frame(img,396,208,16,16) );
            cropper.addFrame("menu-level-8-hi", new Frame(img,412,208,16,16) );
            cropper.addFrame("menu-level-9-hi", new Frame(img,300,224,16,16) );
            cropper.addFrame("menu-level-10-hi", new Frame(img,316,224,16,16) );
            cropper.addFrame("menu-level-11-hi", new Frame(img,332,224,16,16) );
            cropper.addFrame("menu-level-12-hi", new Frame(img,348,224,16,16) );
            cropper.addFrame("menu-level-13-hi", new Frame(img,364,224,16,16) );
            cropper.addFrame("menu-level-14-hi", new Frame(img,380,224,16,16) );
            cropper.addFrame("menu-level-15-hi", new Frame(img,396,224,16,16) );
            cropper.addFrame("menu-level-16-hi", new Frame(img,412,224,16,16) );

            cropper.addFrame("menu-level-1-lo", new Frame(img,300,240,16,16) );
            cropper.addFrame("menu-level-2-lo", new Frame(img,316,240,16,16) );
            cropper.addFrame("menu-level-3-lo", new Frame(img,332,240,16,16) );
            cropper.addFrame("menu-level-4-lo", new Frame(img,348,240,16,16) );
            cropper.addFrame("menu-level-5-lo", new Frame(img,364,240,16,16) );
            cropper.addFrame("menu-level-6-lo", new Frame(img,380,240,16,16) );
            cropper.addFrame("menu-level-7-lo", new Frame(img,396,240,16,16) );
            cropper.addFrame("menu-level-8-lo", new Frame(img,412,240,16,16) );
            cropper.addFrame("menu-level-9-lo", new Frame(img,300,256,16,16) );
            cropper.addFrame("menu-level-10-lo", new Frame(img,316,256,16,16) );
            cropper.addFrame("menu-level-11-lo", new Frame(img,332,256,16,16) );
            cropper.addFrame("menu-level-12-lo", new Frame(img,348,256,16,16) );
            cropper.addFrame("menu-level-13-lo", new Frame(img,364,256,16,16) );
            cropper.addFrame("menu-level-14-lo", new Frame(img,380,256,16,16) );
            cropper.addFrame("menu-level-15-lo", new Frame(img,396,256,16,16) );
            cropper.addFrame("menu-level-16-lo", new Frame(img,412,256,16,16) );

            cropper.addFrame("dark-sheet", new Frame(img,396,0,32,32) );
            cropper.addFrame("pause-overlay", new Frame(img,300,276,118,18) );

            // These are the 16 by 16 tile images, taken from the top-left corner region of the
            // sheet.
            cropper.addFrame("ice1", new Frame(img,0,0,16,16) );
            cropper.addFrame("ice2", new Frame(img,16,0,16,16) );
            cropper.addFrame("ice3", new Frame(img,32,0,16,16) );

            cropper.addFrame("block", new Frame(img,0,16,16,16) );
            cropper.addFrame("brick", new Frame(img,16,16,16,16) );
            cropper.addFrame("barrel", new Frame(img,32,16,16,16) );
            cropper.addFrame("ground", new Frame(img,64,16,16,16) );
            cropper.addFrame("gold", new Frame(img,48,16,16,16) );
            cropper.addFrame("exit", new Frame(img,48,0,16,16) );
            cropper.addFrame("ground", new Frame(img,64,16,16,16) );

            // a few animations as well
            Animation ani = new Animation(true);
            // The player animation holds 18 frames in one list: indices 0-4 face right, 5-9 face
            // left and 10-17 are the dying frames. Code that plays it has to rely on these
            // positions.
            ani.addFrame( cropper.getFrame("player0r") );
            ani.addFrame( cropper.getFrame("player1r") );
            ani.addFrame( cropper.getFrame("player2r") );
            ani.addFrame( cropper.getFrame("player3r") );
            ani.addFrame( cropper.getFrame("player4r") );
            ani.addFrame( cropper.getFrame("player0l") );
            ani.addFrame( cropper.getFrame("player1l") );
            ani.addFrame( cropper.getFrame("player2l") );
            ani.addFrame( cropper.getFrame("player3l") );
            ani.addFrame( cropper.getFrame("player4l") );
            ani.addFrame( cropper.getFrame("player0die") );
            ani.addFrame( cropper.getFrame("player1die") );
            // The first two dying frames are added twice, so indices 10-13 alternate die0 and die1
            // before die2 to die5 follow at 14-17.
            ani.addFrame( cropper.getFrame("player0die") );
            ani.addFrame( cropper.getFrame("player1die") );

            ani.addFrame( cropper.getFrame("player2die") );
            ani.addFrame( cropper.getFrame("player3die") );
            ani.addFrame( cropper.getFrame("player4die") );
            ani.addFrame( cropper.getFrame("player5die") );

            cropper.addAnimation("player", ani);

            ani = new Animation(true);
            // The fish animation is ordered n, e, s, w, not in the order the frames were defined.
            // This gives north 0-2, east 3-5, south 6-8 and west 9-11.
            ani.addFrame( cropper.getFrame("fish0n") );
            ani.addFrame( cropper.getFrame("fish1n") );
            ani.addFrame( cropper.getFrame("fish2n") );
            ani.addFrame( cropper.getFrame("fish0e") );
            ani.addFrame( cropper.getFrame("fish1e") );
            ani.addFrame( cropper.getFrame("fish2e") );
            ani.addFrame( cropper.getFrame("fish0s") );
            ani.addFrame( cropper.getFrame("fish1s") );
            ani.addFrame( cropper.getFrame("fish2s") );
            ani.addFrame( cropper.getFrame("fish0w") );
            ani.addFrame( cropper.getFrame("fish1w") );
            ani.addFrame( cropper.getFrame("fish2w") );
            cropper.addAnimation("fish", ani);


            // robot
            ani = new Animation(true);
            // The robot animation has robot0 at index 0, east frames at 1-4 and west frames at
            // 5-8, nine frames in total.
            ani.addFrame( cropper.getFrame("robot0") );
            ani.addFrame( cropper.getFrame("robot1e") );
            ani.addFrame( cropper.getFrame("robot2e") );
            ani.addFrame( cropper.getFrame("robot3e") );
            ani.addFrame( cropper.getFrame("robot4e") );

            ani.addFrame( cropper.getFrame("robot1w") );
            ani.addFrame( cropper.getFrame("robot2w") );
            ani.addFrame( cropper.getFrame("robot3w") );
            ani.addFrame( cropper.getFrame("robot4w") );

            cropper.addAnimation("robot", ani);

            // explosions
            ani = new Animation(true);
            // Each of the three explosion animations is four frames long and is stored under its
            // own "explosion-" name.
            ani.addFrame( cropper.getFrame("explosion0fish") );
            ani.addFrame( cropper.getFrame("explosion1fish") );
            ani.addFrame( cropper.getFrame("explosion2fish") );
            ani.addFrame( cropper.getFrame("explosion3fish") );
            cropper.addAnimation("explosion-fish", ani);

            ani = new Animation(true);
            ani.addFrame( cropper.getFrame("explosion0gold") );
            ani.addFrame( cropper.getFrame("explosion1gold") );
            ani.addFrame( cropper.getFrame("explosion2gold") );
            ani.addFrame( cropper.getFrame("explosion3gold") );
            cropper.addAnimation("explosion-gold", ani);

            ani = new Animation(true);
            ani.addFrame( cropper.getFrame("explosion0blue") );
            ani.addFrame( cropper.getFrame("explosion1blue") );
            ani.addFrame( cropper.getFrame("explosion2blue") );
            ani.addFrame( cropper.getFrame("explosion3blue") );
            cropper.addAnimation("explosion-blue", ani);

            //bomb
            ani = new Animation(true);
            ani.addFrame( cropper.getFrame("bomb0") );
            ani.addFrame( cropper.getFrame("bomb1") );
            ani.addFrame( cropper.getFrame("bomb2") );
            cropper.addAnimation("bomb", ani);

            ani = new Animation(true);
            // The bombsplit sequence has ten entries: 0, 1, 2, 3, 2, 3, 4, 5, 4, 5. Pairs 2-3 and
            // 4-5 each play twice.
            ani.addFrame( cropper.getFrame("bombsplit0") );
            ani.addFrame( cropper.getFrame("bombsplit1") );
            ani.addFrame( cropper.getFrame("bombsplit2") );
            ani.addFrame( cropper.getFrame("bombsplit3") );
            ani.addFrame( cropper.getFrame("bombsplit2") );
            ani.addFrame( cropper.getFrame("bombsplit3") );
            ani.addFrame( cropper.getFrame("bombsplit4") );
            ani.addFrame( cropper.getFrame("bombsplit5") );
            ani.addFrame( cropper.getFrame("bombsplit4") );
            ani.addFrame( cropper.getFrame("bombsplit5") );
            cropper.addAnimation("bombsplit", ani);

        } catch (IOException e) {
            // a missing or unreadable sprite sheet is fatal
            throw new Error("Configurator.configureCropper threw "+e);
        }
        // The Cropper is only returned after every frame and all eight animations have been
        // registered without an exception.
        return cropper;
    }

    /**
     * The level grid has 13 strings of 13 characters each, one string per row. The layout is
     * left-right symmetric apart from the bottom row, and its one 'E' is in the middle column of
     * the second-to-last row.
     */
    private static String[] data_level1= {"wwwwwwwwwwwww","w*.........*w","w.wwwbwbwww.w","w.w*******w.w","w.w*wiwiw*w.w","w.b*i...i*b.w","w.w*w.w.w*w.w","w.b*i...i*b.w","w.w*wiwiw*w.w","w.w*******w.w","w.wwwbwbwww.w","w*....E....*w","wwwwwwwwwwwww"};

    /**
    * Returns a configured level with all data and ice-blocks
    * @param fact the ElementFactory to be used
    * @param ax the x position of the top-left of the level
    * @param ay the y position of the top-left of the level
    * @param width the width in pixels of a tile
    * @param height the height in pixels of a tile
    */
    public static Mazes getMazes(ElementFactory fact, int ax, int ay, int width, int height)
    {
        // Only one Maze is created here, and its key "level1" matches both the name given to the
        // Maze and the text of the nextlevel command in getScripts.
        Mazes levels= new Mazes();
        // The grid, the factory, the top-left origin and the tile size are passed straight
        // through, so the caller's ax, ay, width and height are what the Maze receives.
        Maze level= new Maze("level1",data_level1, fact, ax, ay, width, height);
        levels.add("level1", level);
        return levels;
    }

    /**
    * Returns a configured Scripting engine to run the game
    */
    public static ScriptEngine getScripts() {
        // Scripts are registered by name, and the JumpTo and Spawn commands below refer to these
        // names, so a change to a name has to be made in all places together.
        ScriptEngine script= new ScriptEngine();
        Script level1loop= new Script("level1loop");
        // The commands in level1loop run in order: a positioned "robot" command at 104,120, then
        // Wait(50), then a jump back to level1loop itself, which repeats the cycle without end.
        level1loop.add( new CommandWithPosition("robot",104,120) );
        level1loop.add( new Wait(50) );
        level1loop.add( new JumpTo("level1loop") );
        // level1loop is added to the engine before level1 is built, so the name that the later
        // Spawn uses is already registered.
        script.add("level1loop", level1loop);
        Script level1= new Script("level1");
        // The names "player", "fish" and "robot" in these commands are the same strings used for
        // the animations in getCropper.
        level1.add( new CommandWithPosition("player",104,24) );
        // The two fish are placed symmetrically around x = 104, the player's x: 104 - 80 = 24 and
        // 104 + 80 = 184, both at y = 104.
        level1.add( new CommandWithPosition("fish",24,104) );
        level1.add( new CommandWithPosition("fish",184,104) );
        // The text "level1" is the key that getMazes uses to register its only Maze.
        level1.add( new CommandWithText("nextlevel", "level1") );
        // level1 ends by spawning level1loop by name, so the looping robot script starts only
        // after the player, fish and nextlevel commands earlier in level1.
        level1.add( new Spawn("level1loop") );
        script.add("level1", level1);
        return script;
    }
}
