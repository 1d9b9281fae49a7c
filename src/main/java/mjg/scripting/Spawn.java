package mjg.scripting;

/**
 * Starts the named script running beside its own.
 */
public class Spawn extends Command {
    private String name;

    public Spawn(String name) {
        this.name = name;
    }

    boolean run(ScriptEngine engine, ScriptEngine.Runner runner) {
        // The new runner joins the end of the list, so it runs later in this same move.
        engine.start(name);
        return false;
    }
}
