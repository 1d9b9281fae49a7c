package mjg.animation;

import java.util.Hashtable;

/**
 * The frames cropped from the sprite sheet and the animations made of them, by name.
 */
public class Cropper {
    /**
     * Names are keys: adding under a used name replaces that entry, and an unknown name gives
     * null. Hashtable throws NullPointerException on a null name or value.
     */
    private Hashtable frames = new Hashtable();
    private Hashtable animations = new Hashtable();

    public void addFrame(String name, Frame frame) {
        frames.put(name, frame);
    }

    public Frame getFrame(String name) {
        return (Frame) frames.get(name);
    }

    public void addAnimation(String name, Animation animation) {
        animations.put(name, animation);
    }

    public Animation getAnimation(String name) {
        return (Animation) animations.get(name);
    }
}
