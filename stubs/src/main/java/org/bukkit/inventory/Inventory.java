/* Stand-in for the Bukkit API: a titled row of item slots. */
package org.bukkit.inventory;

import java.util.Arrays;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(String name, int size) {
		this.name = name;
		items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public void clear() {
		Arrays.fill(items, null);
	}

	public ItemStack[] getContents() {
		return items.clone();
	}

	public void setContents(ItemStack[] contents) {
		clear();
		if (contents != null) {
			// Longer contents are cut to the inventory's size here; Bukkit throws
			// IllegalArgumentException instead.
			System.arraycopy(contents, 0, items, 0, Math.min(contents.length, items.length));
		}
	}
}
