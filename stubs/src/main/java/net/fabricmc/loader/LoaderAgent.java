// Stand-in for Fabric Loader: a Java agent that has the real Mixin apply every mod's mixin configs to
// Minecraft's classes as they load, then starts each mod's main entrypoint; and Mixin's service.
package net.fabricmc.loader;

import java.io.*;
import java.lang.instrument.*;
import java.net.URL;
import java.security.ProtectionDomain;
import java.util.*;

import com.google.gson.*;
import net.fabricmc.api.ModInitializer;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

public final class LoaderAgent extends MixinServiceAbstract implements IClassBytecodeProvider, IGlobalPropertyService {
	private static IMixinTransformerFactory transformerFactory;
	private final Map<IPropertyKey, Object> properties = new HashMap<>();

	public static void premain(String args, Instrumentation instrumentation) throws Exception {
		MixinBootstrap.init();
		List<String> entrypoints = new ArrayList<>();
		for (URL url : Collections.list(ClassLoader.getSystemResources("fabric.mod.json"))) {
			try (Reader reader = new InputStreamReader(url.openStream(), "UTF-8")) {
				JsonObject mod = new JsonParser().parse(reader).getAsJsonObject();
				// Each mixins entry must be a string here, and a missing mixins key throws. Fabric
				// Loader also accepts an object entry with a config and an environment, and treats
				// the key as optional.
				mod.getAsJsonArray("mixins").forEach(config -> Mixins.addConfiguration(config.getAsString()));
				// Each main entrypoint must likewise be a class-name string, and a missing
				// entrypoints or main key throws. Fabric Loader also accepts an object naming an
				// adapter and a value.
				mod.getAsJsonObject("entrypoints").getAsJsonArray("main").forEach(entrypoint -> entrypoints.add(entrypoint.getAsString()));
			}
		}
		IMixinTransformer transformer = transformerFactory.createTransformer();
		instrumentation.addTransformer(new ClassFileTransformer() {
			public byte[] transform(ClassLoader loader, String name, Class<?> redefined, ProtectionDomain domain, byte[] bytes) {
				if (name == null || !name.startsWith("net/minecraft/")) return null;
				return transformer.transformClassBytes(name.replace('/', '.'), name.replace('/', '.'), bytes);
			}
		});
		for (String entrypoint : entrypoints) {
			((ModInitializer) Class.forName(entrypoint).getDeclaredConstructor().newInstance()).onInitialize();
		}
	}

	public void offer(IMixinInternal internal) {
		if (internal instanceof IMixinTransformerFactory factory) transformerFactory = factory;
		super.offer(internal);
	}

	public MixinEnvironment.Phase getInitialPhase() { return MixinEnvironment.Phase.DEFAULT; }
	public String getName() { return "LoaderAgent"; }
	public boolean isValid() { return true; }
	public IClassProvider getClassProvider() { return null; }
	public IClassBytecodeProvider getBytecodeProvider() { return this; }
	public ITransformerProvider getTransformerProvider() { return null; }
	public IClassTracker getClassTracker() { return null; }
	public IMixinAuditTrail getAuditTrail() { return null; }
	public Collection<String> getPlatformAgents() { return List.of(); }
	public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
	public InputStream getResourceAsStream(String name) { return ClassLoader.getSystemResourceAsStream(name); }

	public ClassNode getClassNode(String name) throws ClassNotFoundException, IOException { return getClassNode(name, true, 0); }
	public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException, IOException { return getClassNode(name, transform, 0); }
	public ClassNode getClassNode(String name, boolean transform, int readerFlags) throws ClassNotFoundException, IOException {
		try (InputStream in = getResourceAsStream(name.replace('.', '/') + ".class")) {
			if (in == null) throw new ClassNotFoundException(name);
			ClassNode node = new ClassNode();
			new ClassReader(in).accept(node, readerFlags);
			return node;
		}
	}

	private record Key(String name) implements IPropertyKey {}
	public IPropertyKey resolveKey(String name) { return new Key(name); }
	public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
	@SuppressWarnings("unchecked")
	public <T> T getProperty(IPropertyKey key, T defaultValue) { return (T) properties.getOrDefault(key, defaultValue); }
	public void setProperty(IPropertyKey key, Object value) { properties.put(key, value); }
	public String getPropertyString(IPropertyKey key, String defaultValue) { return Objects.toString(properties.getOrDefault(key, defaultValue), null); }
}
