package mjg.scripting;

/**
 * Hands its name and text to the game.
 */
public class CommandWithText extends Command {
    private String name;
    private String text;

    public CommandWithText(String name, String text) {
        this.name = name;
        this.text = text;
    }

    /**
     * Never holds the script; the next command runs in the same frame.
     */
    boolean run(ScriptEngine engine, ScriptEngine.Runner runner) {
        engine.handler.handle(name, text);
        return false;
    }
}
