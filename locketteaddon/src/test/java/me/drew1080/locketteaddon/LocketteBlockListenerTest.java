/*
 * Tests what the sign listener charges, allows and cancels when a player protects a container,
 * either by writing a [Private] sign or by placing a wall sign on a chest. Each case sets the
 * player's balance, runs the action and then prints the balance, so a charge shows as the drop
 * from the set amount (default cost 20).
 */
package me.drew1080.locketteaddon;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

class LocketteBlockListenerTest extends ServerTest {

	/** After setup, alice with balance protects a chest both ways: she writes a [Private] sign, then places one. */
	private List<String> bothWays(String balance, String... setup) {
		// The setup lines run only once, and each way then resets the balance, so the two outputs
		// start equal.
		run(setup);
		return List.of(run("money alice " + balance, "alice sign [Private]|alice", "money alice"),
				run("money alice " + balance, "alice place CHEST [Private]|alice", "money alice"));
	}

	@Test
	void privateSignChargesTheCost() {
		String out = run("money alice 50", "alice sign [Private]|alice", "money alice");
		// 50 - 20 leaves 30.00.
		assertTrue(out.contains("You successfully protected this item for: §b20.00") && out.contains("alice has 30.00"), out);
		assertFalse(out.contains("op but"), out);
	}

	@Test
	void signPlacedOnOwnChestIsBlankedAndCharged() {
		String out = run("money alice 50", "alice place CHEST [Private]|alice|bob|carol", "money alice");
		// Only the owner's line survives: the names after it come back blank
		// ("[Private]|alice||"), and 20 is charged.
		assertTrue(out.contains("cancelled: false, sign: [Private]|alice||") && out.contains("alice has 30.00"), out);
	}

	@Test
	void firstTierHeldSetsThePrice() {
		// Holding the nodes 7 and 2 charges 10 (50 to 40), while holding only node 1 charges 5 (50
		// to 45).
		for (String out : bothWays("50", "perm alice LocketteAddon.customprice.7", "perm alice LocketteAddon.customprice.2")) {
			assertTrue(out.contains("alice has 40.00"), out);
		}
		for (String out : bothWays("50", "perm alice LocketteAddon.customprice.1")) {
			assertTrue(out.contains("alice has 45.00"), out);
		}
	}

	@Test
	void balanceIsCheckedBeforeTheWithdrawal() {
		// 19 is below the cost of 20, so the action is cancelled and nothing is taken; exactly 20
		// is enough and leaves 0.00.
		for (String out : bothWays("19")) {
			assertTrue(out.contains("It costs: §b20.00") && out.contains("cancelled: true") && out.contains("alice has 19.00"), out);
		}
		for (String out : bothWays("20")) {
			assertTrue(out.contains("You successfully protected") && out.contains("cancelled: false") && out.contains("alice has 0.00"), out);
		}
	}

	@Test
	void opsPayOnlyWithOpsPay() throws Exception {
		for (String out : bothWays("50", "op alice")) {
			assertTrue(out.contains("alice has 50.00") && !out.contains("op but"), out);
		}
		// The server is restarted so the plug-in loads the edited Ops-Pay.
		editConfig("Ops-Pay: false", "Ops-Pay: true");
		start();
		for (String out : bothWays("50", "op alice")) {
			assertTrue(out.contains("You are an op but you still have to pay") && out.contains("alice has 30.00"), out);
		}
	}

	@Test
	void freeNodeHolderIsNotCharged() {
		for (String out : bothWays("50", "perm alice LocketteAddon.cost.free")) {
			assertTrue(out.contains("you do not have to pay") && out.contains("alice has 50.00"), out);
		}
	}

	@Test
	void signsForSomeoneElseChargeNothing() {
		// A sign naming someone else prints nothing from the plug-in and leaves both the balance
		// and the lines unchanged.
		assertEquals("cancelled: false\nalice has 50.00\n", run("money alice 50", "alice sign [Private]|bob", "money alice"));
		String out = run("alice place CHEST [Private]|bob|carol", "money alice");
		assertTrue(out.contains("cancelled: false, sign: [Private]|bob|carol|") && out.contains("alice has 50.00"), out);
	}

	@Test
	void onlyUnprotectedContainersAreCancelled() {
		// A [More Users] sign on a chest is cancelled, while [Private] on stone, which is not a
		// container, passes with its lines intact.
		assertTrue(run("alice place CHEST [More Users]|alice").contains("cancelled: true"));
		assertTrue(run("alice place STONE [Private]|alice|bob").contains("cancelled: false, sign: [Private]|alice|bob|"));
	}

}
