package mjg.scripting;

import java.util.Hashtable;
import java.util.Vector;

/**
 * Keeps scripts by name and runs the started ones once a frame.
 */
public class ScriptEngine {
    private Hashtable scripts = new Hashtable();
    private Vector running = new Vector();
    CommandHandler handler;

    public void add(String name, Script script) {
        scripts.put(name, script);
    }

    Script get(String name) {
        return (Script) scripts.get(name);
    }

    /** Starts the named script; it runs from the next move on, or in this one when spawned. */
    public void start(String name) {
        running.addElement(new Runner(get(name)));
    }

    /** Runs every started script for one frame, handing its commands on to handler. */
    public void move(CommandHandler handler) {
        // Kept in a field because commands reach the game through engine.handler.
        this.handler = handler;
        // size() is read on each pass, so a script spawned during this move also runs in it.
        for (int i = 0; i < running.size(); i++) {
            if (!((Runner) running.elementAt(i)).move(this)) {
                // Stepping i back keeps the runner that moved into slot i from being skipped.
                running.removeElementAt(i--);
            }
        }
    }

    /** A started script: where it is and how long it is held. */
    static class Runner {
        Script script;
        int next;
        int wait;

        Runner(Script script) {
            this.script = script;
        }

        /** Runs commands until one holds the script or it ends; false once it has ended. */
        boolean move(ScriptEngine engine) {
            // Wait(n) sets wait to n; each later move counts it down and holds while above 0. So
            // Wait(2) resumes two moves on, and Wait(0) or Wait(1) only ends the frame.
            if (wait > 0 && --wait > 0) {
                return true;
            }
            while (next < script.commands.size()) {
                if (((Command) script.commands.elementAt(next++)).run(engine, this)) {
                    return true;
                }
            }
            return false;
        }
    }
}
