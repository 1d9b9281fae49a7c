package mjg.scripting;

/**
 * The game's side of the scripts: it receives the commands that the engine hands on, by name.
 */
public interface CommandHandler {
    /**
     * Called while ScriptEngine.move runs a command; x,y are a pixel position.
     */
    void handle(String name, int x, int y);

    void handle(String name, String text);
}
