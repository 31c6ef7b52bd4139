// Stand-in for the phone's M3G renderer (javax.microedition.m3g), with only the members the game calls.
package javax.microedition.m3g;

public class Background {
}
