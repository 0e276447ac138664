// Stand-in for the Fabric Loader's host, as the JVM's system class loader: it applies the mixins
// that fabric.mod.json names through Mixin and calls the entrypoints.
package net.fabricmc.loader;

import java.io.*;
import java.util.ArrayList;
import java.util.List;

import com.google.common.io.ByteStreams;
import com.google.gson.*;

import net.fabricmc.api.ClientModInitializer;

import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.mixin.MixinEnvironment;
import org.spongepowered.asm.mixin.Mixins;
import org.spongepowered.asm.mixin.transformer.IMixinTransformer;
import org.spongepowered.asm.service.MixinService;

public class Knot extends ClassLoader {
    public static final JsonObject MOD = new JsonParser().parse(new InputStreamReader(Knot.class.getClassLoader().getResourceAsStream("fabric.mod.json"))).getAsJsonObject();
    // child first: the game, the mod but its mixins, and stand-ins using game types
    private static final String OWN = "^(net\\.minecraft|ovh\\.cuicui\\.mjollnir(?!\\.mixin\\.)|me\\.shedaniel|com\\.terraformersmc)\\..*";
    private IMixinTransformer transformer;

    public Knot(ClassLoader parent) {
        super(parent);
    }

    /**
     * Runs only "client" entrypoints, again on every call; Fabric runs "main" entrypoints first
     * and calls each kind once per start.
     */
    public static void launch() {
        for (ClientModInitializer mod : getEntrypoints("client", ClientModInitializer.class)) {
            mod.onInitializeClient();
        }
    }

    public static <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        try {
            // Each entry must be a class name string here; Fabric also accepts objects naming an
            // adapter.
            for (JsonElement name : MOD.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                entrypoints.add(type.cast(Class.forName(name.getAsString(), true, getSystemClassLoader()).newInstance()));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        return entrypoints;
    }

    static byte[] bytes(String name) throws ClassNotFoundException {
        try (InputStream in = getSystemResourceAsStream(name.replace('.', '/') + ".class")) {
            if (in == null) {
                throw new ClassNotFoundException(name);
            }
            return ByteStreams.toByteArray(in);
        } catch (IOException e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    @Override
    protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
        synchronized (getClassLoadingLock(name)) {
            Class<?> loaded = findLoadedClass(name);
            return loaded != null ? loaded : name.matches(OWN) ? findClass(name) : super.loadClass(name, resolve);
        }
    }

    @Override
    protected Class<?> findClass(String name) throws ClassNotFoundException {
        byte[] bytes = transformer().transformClassBytes(name, name, bytes(name));
        return defineClass(name, bytes, 0, bytes.length);
    }

    // booting in the constructor kills the JVM
    private IMixinTransformer transformer() {
        if (transformer == null) {
            MixinBootstrap.init();
            // Mixin entries must be strings here too, where Fabric also allows objects with an
            // environment.
            for (JsonElement config : MOD.getAsJsonArray("mixins")) {
                Mixins.addConfiguration(config.getAsString());
            }
            MixinEnvironment.getDefaultEnvironment().setSide(MixinEnvironment.Side.CLIENT);
            MixinServiceKnot.phase.accept(MixinEnvironment.Phase.DEFAULT);
            transformer = ((MixinServiceKnot) MixinService.getService()).createTransformer();
        }
        return transformer;
    }
}
