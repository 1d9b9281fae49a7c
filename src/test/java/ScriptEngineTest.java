/*
 * Runs the script engine with no game screen: the handler records each command it is handed as a
 * string, and the tests check the order and timing of those strings over successive moves, for
 * level 1's script and for Spawn, Wait and JumpTo.
 */
import static org.junit.Assert.assertEquals;

import java.util.Vector;

import org.junit.Test;

import mjg.scripting.CommandHandler;
import mjg.scripting.CommandWithText;
import mjg.scripting.JumpTo;
import mjg.scripting.Script;
import mjg.scripting.ScriptEngine;
import mjg.scripting.Spawn;
import mjg.scripting.Wait;

public class ScriptEngineTest {
    private Vector handed = new Vector();
    private CommandHandler game = new CommandHandler() {
        public void handle(String name, int x, int y) {
            handed.addElement(name + " " + x + "," + y);
        }

        public void handle(String name, String text) {
            handed.addElement(name + " " + text);
        }
    };

    @Test
    public void level1PutsItsActorsAndMazeThenARobotEvery50Frames() {
        ScriptEngine scripts = Configuration.getScripts();
        scripts.start("level1");
        scripts.move(game);
        // The first move hands on all of level 1's setup plus its first robot, in this order.
        assertEquals("[player 104,24, fish 24,104, fish 184,104, nextlevel level1, robot 104,120]", handed.toString());
        for (int frame = 2; frame <= 101; frame++) {
            scripts.move(game);
            // One more robot every 50 moves: frame 51 gives 6 entries, frame 101 gives 7.
            assertEquals("frame " + frame, 5 + (frame - 1) / 50, handed.size());
        }
        assertEquals("robot 104,120", handed.lastElement());
    }

    @Test
    public void spawnRunsBesideItsScriptAndJumpToGoesOnInTheNamedOne() {
        ScriptEngine scripts = new ScriptEngine();
        Script a = new Script("a");
        a.add(new Spawn("b"));
        a.add(new CommandWithText("say", "a"));
        a.add(new Wait(2));
        a.add(new JumpTo("c"));
        Script b = new Script("b");
        b.add(new CommandWithText("say", "b"));
        Script c = new Script("c");
        c.add(new CommandWithText("say", "c"));
        scripts.add("a", a);
        scripts.add("b", b);
        scripts.add("c", c);
        scripts.start("a");
        scripts.move(game);
        // Spawn appends b to the running list, and the same move's loop reaches it, so "say b"
        // follows "say a".
        assertEquals("[say a, say b]", handed.toString());
        scripts.move(game);
        // Wait(2) set wait to 2; this move only counts it down to 1 and holds a.
        assertEquals(2, handed.size());
        // The third move counts the wait down to 0, so a goes on: JumpTo switches it to c, and
        // "say c" runs in that same move; the fourth move adds nothing because every script has
        // ended.
        scripts.move(game);
        scripts.move(game);
        assertEquals("[say a, say b, say c]", handed.toString());
    }
}
