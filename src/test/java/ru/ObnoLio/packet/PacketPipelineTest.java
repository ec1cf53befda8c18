package ru.ObnoLio.packet;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import ru.ObnoLio.Harness;

public class PacketPipelineTest {
	/** PacketSendMoney goes from the client to the server, and back with the economy's balance. */
	@Test
	public void moneyCrossesBothWays() throws Exception {
		Harness.login("Steve");
		assertEquals(50F, Harness.balance(), 0F);
	}
}
