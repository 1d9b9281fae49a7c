/*
 * Overlay menu drawn over a tiled dark sheet and driven by raw key codes. It has two modes: a main
 * list whose entries depend on whether the game is paused or can pause, and a level grid where
 * only unlocked levels can be chosen. Choosing an entry hides the menu and runs that entry's
 * command, which may call into the game or reopen the menu in level mode. A game must be attached
 * before any key or draw reaches the menu.
 */
package mjg;

import javax.microedition.lcdui.Graphics;

import mjg.animation.Cropper;
import mjg.animation.Frame;

public class MJGMenu {
    private static final int MENU_MODE = 0;
    private static final int SELECT_LEVEL_MODE = 1;

    private Item[] items;
    private boolean visible;
    private MJGame game;
    private int selectedItem;
    private Frame darkSheetFrame;
    private Frame dashFrame;
    private Item continueItem;
    private Item pauseItem;
    private Item startItem;
    private Item quitItem;
    private Item jumpItem;
    private Item cancelItem;
    private int mode;
    private Item[] levelItems;
    private int maxLevel;
    private Frame selectLevelFrame;
    /**
     * Number of entries the cursor may reach; in level mode it stops at the highest unlocked
     * level.
     */
    private int liveItems;

    public boolean isVisible() {
        return visible;
    }

    public void draw(Graphics g) {
        if (visible) {
            for (int x = 0; x < game.getWidth(); x += darkSheetFrame.getWidth()) {
                for (int y = 0; y < game.getHeight(); y += darkSheetFrame.getHeight()) {
                    darkSheetFrame.draw(g, x, y);
                }
            }
            for (int i = 0; i < items.length; i++) {
                items[i].draw(g, selectedItem == i);
            }
            // Level mode adds its heading, centred and 60 px above mid-screen.
            if (mode == SELECT_LEVEL_MODE) {
                selectLevelFrame.draw(g, game.getWidth() / 2 - selectLevelFrame.getWidth() / 2, game.getHeight() / 2 - 60);
            }
        }
    }

    // Raw device key codes: -6 left soft key, -5 select, -1 up, -2 down
    public void keyPressed(int keyCode) {
        if (visible) {
            // Visibility is cleared before the command runs, so a command such as jump can turn it
            // back on.
            if (keyCode == -6 || keyCode == -5) {
                visible = false;
                items[selectedItem].command();
            }
            if (keyCode == -1) {
                // Adding liveItems keeps the index non-negative, so pressing up from 0 with 4
                // entries wraps to 3.
                selectedItem = (selectedItem - 1 + liveItems) % liveItems;
            }
            if (keyCode == -2) {
                selectedItem = (selectedItem + 1) % liveItems;
            }
        } else {
            if (keyCode == -6) {
                visible = true;
                // Opening always rebuilds the main list with the cursor on its first entry, so a
                // level grid that was left is not shown again.
                selectedItem = 0;
                createMenu();
            }
        }
    }

    /**
     * Menu entry with highlighted and plain frames, a screen position set by the layout methods,
     * and an optional frame drawn on top.
     */
    class Item {
        Frame hi;
        Frame lo;
        int x, y;
        Frame overlay;

        void command() {
        }

        Item(Cropper cropper, String prefix) {
            hi = cropper.getFrame(prefix + "-hi");
            lo = cropper.getFrame(prefix + "-lo");
        }

        public void draw(Graphics g, boolean selected) {
            if (selected) {
                hi.draw(g, x, y);
            } else {
                lo.draw(g, x, y);
            }
            if (overlay != null) {
                overlay.draw(g, x, y);
            }
        }
    }

    public MJGMenu(Cropper cropper) {
        continueItem = new Item(cropper, "menu-continue") {
            void command() {
            }
        };
        pauseItem = new Item(cropper, "menu-pause") {
            void command() {
                game.pauseApp();
            }
        };
        startItem = new Item(cropper, "menu-start") {
            void command() {
                game.startApp();
            }
        };
        jumpItem = new Item(cropper, "menu-jump") {
            void command() {
                createSelectLevelMenu();
                visible = true;
            }
        };
        quitItem = new Item(cropper, "menu-quit") {
            void command() {
                game.quit();
            }
        };
        cancelItem = new Item(cropper, "menu-cancel") {
            void command() {
            }
        };
        levelItems = new Item[17];
        levelItems[0] = cancelItem;
        for (int i = 0; i < 16; i++) {
            levelItems[i + 1] = new Item(cropper, "menu-level-" + (i + 1)) {
                void command() {
                    game.startApp();
                    // Here selectedItem equals the level number, because entry 0 is cancel and
                    // level n sits at index n.
                    game.jumpToLevel(selectedItem);
                }
            };
        }
        darkSheetFrame = cropper.getFrame("dark-sheet");
        dashFrame = cropper.getFrame("menu-level-dash");
        selectLevelFrame = cropper.getFrame("menu-select-level");
    }

    private void createMenu() {
        if (game.isPaused()) {
            items = new Item[]{continueItem, startItem, jumpItem, quitItem};
        } else if (game.canPause()) {
            items = new Item[]{continueItem, pauseItem, jumpItem, quitItem};
        } else {
            items = new Item[]{continueItem, jumpItem, quitItem};
        }
        for (int i = 0; i < items.length; i++) {
            Item item = items[i];
            // Entries are centred by their highlighted frame and placed 20 px apart, starting 40
            // px above mid-screen.
            item.x = game.getWidth() / 2 - item.hi.getWidth() / 2;
            item.y = game.getHeight() / 2 + i * 20 - 40;
        }
        liveItems = items.length;
        mode = MENU_MODE;
    }

    private void createSelectLevelMenu() {
        items = levelItems;
        maxLevel = game.getMaxLevel();
        selectedItem = 0;
        // Only cancel and levels 1 to maxLevel can be reached; with maxLevel 3 the cursor cycles
        // over indices 0 to 3.
        liveItems = maxLevel + 1;
        items[0].x = game.getWidth() / 2 - items[0].hi.getWidth() / 2;
        items[0].y = game.getHeight() / 2 - 40;
        for (int i = 1; i < items.length; i++) {
            Item item = items[i];
            // Four columns 30 px apart: level 6 is index 6, which is column 1 and row 1, so x =
            // width/2 - 23 and y = height/2.
            item.x = 30 * ((i - 1) % 4) - 60 + game.getWidth() / 2 + 7;
            item.y = game.getHeight() / 2 + (i - 1) / 4 * 20 - 20;
            if (i > maxLevel) {
                // Locked levels get the dash frame drawn over them.
                item.overlay = dashFrame;
            } else {
                item.overlay = null;
            }
        }
        mode = SELECT_LEVEL_MODE;
    }

    public void attach(MJGame game) {
        this.game = game;
    }
}
