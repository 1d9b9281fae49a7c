package mjg.scripting;

/**
 * One step of a Script.
 */
public abstract class Command {
    /**
     * Runs this command for the running script; true when that script is held until the next
     * frame.
     */
    abstract boolean run(ScriptEngine engine, ScriptEngine.Runner runner);
}
