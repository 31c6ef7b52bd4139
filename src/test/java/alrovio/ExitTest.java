/*
 * Checks that the first command on the game's opening screen is an exit command, and that firing
 * it through the emulator's display ends the MIDlet so that it has no context left.
 */
package alrovio;

import static org.junit.Assert.*;

import javax.microedition.lcdui.Command;

import org.junit.Test;
import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.device.ui.CommandUI;

public class ExitTest {

	@Test
	public void exitCommandEndsMidlet() throws Exception {
		Main main = Emulator.start();
		DisplayAccess display = MIDletBridge.getMIDletAccess(main).getDisplayAccess();
		Command exit = ((CommandUI) display.getCurrentUI().getCommandsUI().elementAt(0)).getCommand();
		assertEquals(Command.EXIT, exit.getCommandType());

		display.commandAction(exit, display.getCurrent());
		assertNull(MIDletBridge.getMIDletContext(main));
	}

}
