// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.fml.common;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

import net.minecraftforge.api.distmarker.Dist;

/** Marks the class the loader builds; value is the mod id. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Mod {

    String value();

    /** The loader registers the marked class's static @SubscribeEvent methods on the sides named. */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface EventBusSubscriber {

        String modid();

        Dist[] value() default { Dist.CLIENT, Dist.DEDICATED_SERVER };

        Bus bus() default Bus.FORGE;

        enum Bus {
            FORGE
        }
    }
}
