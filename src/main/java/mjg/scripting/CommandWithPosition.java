package mjg.scripting;

/**
 * Hands its name and pixel position to the game.
 */
public class CommandWithPosition extends Command {
    private String name;
    private int x, y;

    public CommandWithPosition(String name, int x, int y) {
        this.name = name;
        this.x = x;
        this.y = y;
    }

    /**
     * Returns false, so its script goes on to the next command in the same frame.
     */
    boolean run(ScriptEngine engine, ScriptEngine.Runner runner) {
        engine.handler.handle(name, x, y);
        return false;
    }
}
