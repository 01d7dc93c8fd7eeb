// Stand-in for Minecraft's BlockPos, with its breadth-first iterateRecursively.
package net.minecraft;

import java.util.*;
import java.util.function.*;

public record class_2338(int x, int y, int z) {
	public class_2338 method_10093(class_2350 direction) { return new class_2338(x + direction.x, y + direction.y, z + direction.z); }

	public String toString() { return x + " " + y + " " + z; }

	// Breadth-first; an accepted position counts and, below maxDepth, queues its neighbours.
	public static int method_49925(class_2338 start, int maxDepth, int maxIterations,
			BiConsumer<class_2338, Consumer<class_2338>> nextQueuer, Function<class_2338, class_10384> callback) {
		Map<class_2338, Integer> depths = new HashMap<>(Map.of(start, 0));
		ArrayDeque<class_2338> queue = new ArrayDeque<>(List.of(start));
		int accepted = 0;
		while (!queue.isEmpty() && accepted < maxIterations) {
			class_2338 pos = queue.poll();
			int depth = depths.get(pos);
			if (callback.apply(pos) == class_10384.field_55166) continue;
			accepted++;
			if (depth < maxDepth) nextQueuer.accept(pos, next -> { if (depths.putIfAbsent(next, depth + 1) == null) queue.add(next); });
		}
		return accepted;
	}

	/**
	 * Two states here; the game's IterationState also has one that ends the whole search at once.
	 */
	public enum class_10384 { field_55165, field_55166 }
}
