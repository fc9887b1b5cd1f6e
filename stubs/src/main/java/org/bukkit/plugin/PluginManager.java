/* Stand-in for the Bukkit API: holds the listeners and hands each event to their @EventHandler methods. */
package org.bukkit.plugin;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class PluginManager {
	private final List<Listener> listeners = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	/** A handler that throws is reported, and the others still get the event. */
	public <T extends Event> T callEvent(T event) {
		for (Listener l : listeners) {
			for (Method m : l.getClass().getMethods()) {
				if (m.isAnnotationPresent(EventHandler.class) && m.getParameterTypes()[0].isInstance(event)) {
					try {
						m.invoke(l, event);
					} catch (IllegalAccessException | InvocationTargetException e) {
						System.out.println("Could not pass " + event.getClass().getSimpleName() + " to " + m.getName());
						e.printStackTrace();
					}
				}
			}
		}
		return event;
	}
}
