// Stand-in for an Essentials user's account; it holds no money until some is set.
package com.earth2me.essentials;

import java.math.BigDecimal;

public class User {
	public BigDecimal money = BigDecimal.ZERO;

	public boolean canAfford(BigDecimal cost) {
		return money.compareTo(cost) >= 0;
	}

	public void takeMoney(BigDecimal value) {
		money = money.subtract(value);
	}
}
