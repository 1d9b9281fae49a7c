package mjg.maze;

import java.util.Hashtable;

/**
 * The mazes of the game by name.
 */
public class Mazes {
    /**
     * Adding under a used name replaces that maze; get gives null for an unknown one.
     */
    private Hashtable mazes = new Hashtable();

    public void add(String name, Maze maze) {
        mazes.put(name, maze);
    }

    public Maze get(String name) {
        return (Maze) mazes.get(name);
    }
}
