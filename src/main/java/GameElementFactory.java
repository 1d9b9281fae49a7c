import mjg.animation.Cropper;
import mjg.maze.Element;
import mjg.maze.ElementFactory;

/**
 * The game's tiles: each maze symbol shows a frame of the sprite sheet.
 */
public class GameElementFactory implements ElementFactory {
    /**
     * Symbol i of SYMBOLS shows frame FRAMES[i], so both must keep the same order and length.
     */
    private static final String SYMBOLS = "wbi*.E";
    private static final String[] FRAMES = {"block", "brick", "ice1", "gold", "ground", "exit"};
    private Cropper cropper;

    public GameElementFactory(Cropper cropper) {
        this.cropper = cropper;
    }

    public Element createElement(char symbol, int x, int y) {
        // A symbol not in SYMBOLS gives index -1 and throws ArrayIndexOutOfBoundsException.
        return new Element(cropper.getFrame(FRAMES[SYMBOLS.indexOf(symbol)]), x, y);
    }
}
