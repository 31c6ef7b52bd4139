/*
 * update returns true to ask Game to drop the object; paint renders it.
 */
package alrovio;

import javax.microedition.m3g.Graphics3D;

public interface GameObject {

	public boolean update(float timeFrame, boolean keys[]);

	public void paint(Graphics3D g3d);

}
