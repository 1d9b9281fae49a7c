package mjg.scripting;

/**
 * Goes on from the start of the named script.
 */
public class JumpTo extends Command {
    private String name;

    public JumpTo(String name) {
        this.name = name;
    }

    /**
     * The rest of the current script is dropped; the named one starts this same frame.
     */
    boolean run(ScriptEngine engine, ScriptEngine.Runner runner) {
        runner.script = engine.get(name);
        runner.next = 0;
        return false;
    }
}
