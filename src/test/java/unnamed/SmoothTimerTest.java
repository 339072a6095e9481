package unnamed;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

class SmoothTimerTest {
	static final long TICK = 20000000L;

	@Test
	void farBehindRunsTenTicksAndDropsTheRestOfTheBacklog() {
		SmoothTimer timer = new SmoothTimer();
		timer.accumulated = 1000000000L * -6115909637606754601L;
		timer.target = (1000000000L - 300000000L) * -5466742549217183037L;
		assertEquals(10, timer.advanceTicks(TICK));
		assertEquals(1, timer.advanceTicks(TICK));
	}
}
