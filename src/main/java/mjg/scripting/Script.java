package mjg.scripting;

import java.util.Vector;

/**
 * Commands run in order.
 */
public class Script {
    Vector commands = new Vector();

    /** @param name the script's label; the engine finds it by the name it is added under */
    public Script(String name) {
    }

    /**
     * Commands run in the order they are added.
     */
    public void add(Command command) {
        commands.addElement(command);
    }
}
