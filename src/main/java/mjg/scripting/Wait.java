package mjg.scripting;

/**
 * Holds its script for a number of frames.
 */
public class Wait extends Command {
    private int frames;

    public Wait(int frames) {
        this.frames = frames;
    }

    boolean run(ScriptEngine engine, ScriptEngine.Runner runner) {
        // Returning true ends this script's frame; Runner.move counts the frames down.
        runner.wait = frames;
        return true;
    }
}
