package me.mart.wconlineskulltrader;

import net.citizensnpcs.api.trait.Trait;

public class OnlineSkullTraderTrait extends Trait {
	/**
	 * Trait marking an NPC as an online skull trader.
	 */
	public OnlineSkullTraderTrait() {
		// This is the same name the trait is registered under in onEnable.
		super("onlineskulltrader");
	}

	// Called when the trait is attached to an NPC
	@Override
	public void onAttach() {
		WCOnlineSkullTrader.LOGGER.info("OnlineSkullTrader trait attached to:" + npc.getName());
	}


}
