/*
 * Runs the Freeze plugin end to end on the stub server, replaying one scripted console session
 * once before all tests. Each test then looks for a slice of that captured output. A script line
 * names a player and then an action, and join takes permission nodes, so S may freeze, A gets
 * alerts and P has neither.
 */
package freeze;

import static org.junit.Assert.assertTrue;

import freeze.Commands.Freeze;

import java.io.*;
import java.nio.file.*;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.junit.*;

public class FreezeTest {

	static final Path CONFIG = Path.of("plugins/Freeze/config.yml");
	static String printed;

	//What the console server prints, less colours
	static String run(String lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(lines.getBytes("UTF-8")));
		System.setOut(new PrintStream(bytes, true, "UTF-8"));
		Bukkit.main(null);
		// Drops each section sign with its colour letter, drops the plugin prefix and turns
		// newlines into |, so "[S] §a[Freeze] P frozen.\n" becomes "[S] P frozen.|".
		return bytes.toString("UTF-8").replaceAll("\u00a7.", "").replace("[Freeze] ", "").replace('\n', '|');
	}

	static void assertPrinted(String lines) {
		assertTrue(printed.contains(lines));
	}

	@BeforeClass
	public static void play() throws Exception {
		// Starting with no config makes the plugin's defaults apply. Lowercase p in the script
		// still finds P through the server's case-insensitive player map.
		Files.deleteIfExists(CONFIG);
		printed = run("join S freeze.use\njoin A freeze.alerts\njoin P\nS /freeze p\nP move 1 2 3\nS move 4 5 6\nP break 1 2 3\nS break 4 5 6\nP damage 5\nS damage 3\n"
				+ "S /freeze P\nP move 7 8 9\nP /freeze S\nS /freeze\nS /freeze x\nconsole /freeze P\nS /freeze P S\nS /freeze P\nP quit");
	}

	@Test
	public void enableWritesConfigReadAtNextStart() throws Exception {
		// Relies on the config left by play. Changing Not to Not yet and restarting shows messages
		// are read from the file, and the exact match shows nothing else prints.
		Files.writeString(CONFIG, Files.readString(CONFIG).replace("Not", "Not yet"));
		assertTrue(run("join X freeze.use\nX /freeze y").equals("[X] Not yet online.|"));
		Files.delete(CONFIG);
	}

	@Test
	public void freeze() {
		assertPrinted("[S] P frozen.|[P] You are frozen.|[P] Do not log out.|");
	}

	@Test
	public void unfreeze() {
		assertPrinted("|[P] Unfrozen by S.|[S] P unfrozen.|P is at 7 8 9|");
	}

	@Test
	public void commandErrors() {
		// The console line prints nothing between Not online and the usage reply sent for two
		// arguments.
		assertPrinted("|[P] No permission.|[S] Wrong Format! Usage: /freeze [Player]|[S] Not online.|[S] /freeze [Player]|[S] P frozen");
	}

	@Test
	public void frozenCannotMove() {
		// P's move to 1 2 3 while frozen leaves the default 0 0 0.
		assertPrinted("|[P] Do not log out.|P is at 0 0 0|S is at 4 5 6|");
	}

	@Test
	public void frozenCannotBreak() {
		assertPrinted("|The block at 1 2 3 was kept|The block at 4 5 6 broke|");
	}

	@Test
	public void frozenTakesNoDamage() {
		assertPrinted("|P took no damage|S took 3 damage|");
	}

	@Test
	public void frozenQuitAlertsStaff() {
		assertTrue(printed.endsWith("out.|[A] P left frozen!|"));
	}

	@Test
	public void otherPluginsCancellationsStay() {
		Player p = new Player("N", null);
		PlayerMoveEvent move = new PlayerMoveEvent(p, "");
		BlockBreakEvent block = new BlockBreakEvent(p);
		EntityDamageEvent damage = new EntityDamageEvent(p);
		move.setCancelled(true);
		block.setCancelled(true);
		damage.setCancelled(true);
		Freeze f = new Freeze();
		f.onMove(move);
		f.onBreak(block);
		f.onDamageTake(damage);
		// N was never frozen, so the handlers must leave earlier cancellations set.
		assertTrue(move.isCancelled() && block.isCancelled() && damage.isCancelled());
	}

}
