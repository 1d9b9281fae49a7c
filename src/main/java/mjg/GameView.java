/*
 * Canvas that turns key events into bits of the game's shared key state and hands painting to the
 * game. Each press goes to the menu first as a raw code, and then its game action sets the
 * matching flag; a release clears that flag.
 */
package mjg;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

class GameView extends GameCanvas {
    private final MJGame game;

    GameView(MJGame game, boolean suppressKeyEvents) {
        super(suppressKeyEvents);
        this.game = game;
    }

    public void keyPressed(int keyCode) {
        // The menu sees every press, even while hidden, because the left soft key is what opens
        // it.
        game.menu.keyPressed(keyCode);
        int gameAction = getGameAction(keyCode);
        if (gameAction == Canvas.DOWN) {
            game.keyStates |= GameCanvas.DOWN_PRESSED;
        }
        if (gameAction == Canvas.FIRE) {
            game.keyStates |= GameCanvas.FIRE_PRESSED;
        }
        if (gameAction == Canvas.LEFT) {
            game.keyStates |= GameCanvas.LEFT_PRESSED;
        }
        if (gameAction == Canvas.RIGHT) {
            game.keyStates |= GameCanvas.RIGHT_PRESSED;
        }
        if (gameAction == Canvas.UP) {
            game.keyStates |= GameCanvas.UP_PRESSED;
        }
    }

    public void keyReleased(int keyCode) {
        int gameAction = getGameAction(keyCode);
        if (gameAction == Canvas.DOWN) {
            // Clears only the released key's bit, so other keys still held keep theirs.
            game.keyStates &= ~GameCanvas.DOWN_PRESSED;
        }
        if (gameAction == Canvas.FIRE) {
            game.keyStates &= ~GameCanvas.FIRE_PRESSED;
        }
        if (gameAction == Canvas.LEFT) {
            game.keyStates &= ~GameCanvas.LEFT_PRESSED;
        }
        if (gameAction == Canvas.RIGHT) {
            game.keyStates &= ~GameCanvas.RIGHT_PRESSED;
        }
        if (gameAction == Canvas.UP) {
            game.keyStates &= ~GameCanvas.UP_PRESSED;
        }
    }

    public void paint(Graphics g) {
        game.draw(g);
    }
}
