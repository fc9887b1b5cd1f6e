/* Stand-in for the Bukkit API: a creature or player in the world. */
package org.bukkit.entity;

public class Entity {
}
