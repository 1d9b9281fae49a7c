package mjg;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

class GameView extends GameCanvas {
    private final MJGame game;

    GameView(MJGame game, boolean b) {
        super(b);
        this.game = game;
    }

    public void keyPressed(int keyCode) {
        game.menu.keyPressed(keyCode);
        int mkey = getGameAction(keyCode);
        if (mkey == Canvas.DOWN) {
            game.keyStates |= GameCanvas.DOWN_PRESSED;
        }
        if (mkey == Canvas.FIRE) {
            game.keyStates |= GameCanvas.FIRE_PRESSED;
        }
        if (mkey == Canvas.LEFT) {
            game.keyStates |= GameCanvas.LEFT_PRESSED;
        }
        if (mkey == Canvas.RIGHT) {
            game.keyStates |= GameCanvas.RIGHT_PRESSED;
        }
        if (mkey == Canvas.UP) {
            game.keyStates |= GameCanvas.UP_PRESSED;
        }
    }

    public void keyReleased(int keyCode) {
        int mkey = getGameAction(keyCode);
        if (mkey == Canvas.DOWN) {
            game.keyStates &= ~GameCanvas.DOWN_PRESSED;
        }
        if (mkey == Canvas.FIRE) {
            game.keyStates &= ~GameCanvas.FIRE_PRESSED;
        }
        if (mkey == Canvas.LEFT) {
            game.keyStates &= ~GameCanvas.LEFT_PRESSED;
        }
        if (mkey == Canvas.RIGHT) {
            game.keyStates &= ~GameCanvas.RIGHT_PRESSED;
        }
        if (mkey == Canvas.UP) {
            game.keyStates &= ~GameCanvas.UP_PRESSED;
        }
    }

    public void paint(Graphics g) {
        game.draw(g);
    }
}
