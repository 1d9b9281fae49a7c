/*
 * Screen whose move, draw, enter and exit hooks do nothing by default.
 */
package mjg;

import javax.microedition.lcdui.Graphics;

public class MJGScreen{
    public void move(){}
    public void draw(Graphics g){}
    public void enter(){}
    public void exit(){}
}
