// Stand-in for the host (Forge 47), not the real library: only what the mod calls.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** Listens for the event type that the consumer takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Registers a class's static, or an object's instance, @SubscribeEvent methods. */
    void register(Object target);

    /** Returns whether the event was cancelled; a cancelled event reaches no further listener. */
    boolean post(Event event);
}
