// Stand-in for Minecraft's World: block states by position (air where unset), neighbour updates
// deferred as the game does, and a record of the sounds played and the blocks dropped.
package net.minecraft;

import java.util.*;

public class class_1937 implements class_1936 {
	public final List<String> sounds = new ArrayList<>();
	public final List<class_2248> drops = new ArrayList<>();
	private final Map<class_2338, class_2680> states = new HashMap<>();
	private final ArrayDeque<Runnable> neighbourUpdates = new ArrayDeque<>();
	private int depth;

	public class_2680 method_8320(class_2338 pos) { return states.getOrDefault(pos, class_2246.field_10124.method_9564()); }

	public class_3610 method_8316(class_2338 pos) { return method_8320(pos).method_26204().fluid; }

	/**
	 * Always null in this stub, unlike the game's World, which returns the block entity at the
	 * position when there is one.
	 */
	public class_2586 method_8321(class_2338 pos) { return null; }

	// The neighbour updates queued on the way run as the outermost call returns.
	public boolean method_8652(class_2338 pos, class_2680 state, int flags) {
		depth++;
		class_2680 oldState = method_8320(pos);
		states.put(pos, state);
		if (oldState != state) state.method_26204().method_9615(state, this, pos, oldState, false);
		if ((flags & 1) != 0) for (class_2350 direction : class_2350.values()) {
			class_2338 neighbour = pos.method_10093(direction);
			neighbourUpdates.add(() -> method_8320(neighbour).method_26204()
				.method_9612(method_8320(neighbour), this, neighbour, state.method_26204(), null, false));
		}
		while (depth == 1 && !neighbourUpdates.isEmpty()) neighbourUpdates.poll().run();
		depth--;
		return true;
	}

	public void method_8396(class_1297 source, class_2338 pos, class_3414 sound, class_3419 category, float volume, float pitch) {
		sounds.add(sound.id() + " at " + pos);
	}
}
