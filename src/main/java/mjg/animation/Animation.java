package mjg.animation;

import java.util.Vector;

/**
 * Frames shown one a game frame, in the order they were added.
 */
public class Animation {
    private Vector frames = new Vector();
    private boolean loop;

    /** @param loop whether the animation starts again after its last frame */
    public Animation(boolean loop) {
        this.loop = loop;
    }

    public void addFrame(Frame frame) {
        frames.addElement(frame);
    }

    /**
     * The frame shown in the given game frame since the animation started: looping, it starts
     * again after the last; otherwise it stays on the last.
     */
    public Frame getFrame(int tick) {
        int size = frames.size();
        // Needs at least one frame. Looping over 18 frames, tick 18 shows frame 0; once through 2
        // frames, tick 5 shows frame 1.
        return (Frame) frames.elementAt(loop ? tick % size : Math.min(tick, size - 1));
    }
}
