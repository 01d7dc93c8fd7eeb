// Stand-in for Minecraft's GameRule: a rule and its default value.
package net.minecraft;

public final class class_12279<T> {
	final T defaultValue;

	public class_12279(T defaultValue) { this.defaultValue = defaultValue; }
}
