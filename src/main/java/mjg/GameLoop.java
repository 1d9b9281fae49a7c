/*
 * Runs the game on its own thread: each 80 ms frame either only repaints, while paused or while
 * the menu shows, or advances the game and repaints. It also counts frames since the menu closed,
 * which the game uses to hold back keys.
 */
package mjg;

class GameLoop extends Thread {
    private final MJGame game;

    GameLoop(MJGame game) {
        this.game = game;
    }

    public void run() {
        game.running = true;
        try {
            while (game.running) {
                if(game.menu.isVisible()){
                    game.countSinceMenu=0;
                }else{
                    game.countSinceMenu++;
                }
                // One frame every 80 ms
                if (game.paused||game.menu.isVisible()) {
                    long timeStart = System.currentTimeMillis();
                    game.main.repaint();
                    // Sleeps what is left of the frame, at least 1 ms: a 30 ms frame sleeps 50 ms,
                    // and a 95 ms frame sleeps 1 ms.
                    Thread.sleep(Math.max(1, MJGame.ANIMATION_SPEED - System.currentTimeMillis() + timeStart));
                } else {
                    long timeStart = System.currentTimeMillis();
                    try {
                        game.move();
                    } catch (Throwable t) {
                        game.showError(t);
                    }
                    game.main.repaint();
                    Thread.sleep(Math.max(1, MJGame.ANIMATION_SPEED - System.currentTimeMillis() + timeStart));
                }
            }
        } catch (InterruptedException e) {
            // interrupted: the loop ends
        }
    }
}
