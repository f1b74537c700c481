// Stand-in for Forge's event bus.
package net.minecraftforge.eventbus;

import java.lang.reflect.*;
import java.util.*;
import java.util.function.Consumer;

import net.jodah.typetools.TypeResolver;
import net.minecraftforge.eventbus.api.*;

public class EventBus {
    private record Listener(Class<?> type, EventPriority priority, Consumer<Event> handler) {}

    private final List<Listener> listeners = new ArrayList<>();

    public void register(Class<?> target) {
        for (Method method : target.getMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers())) add(method.getParameterTypes()[0], subscribe.priority(), event -> {
                try {
                    method.invoke(null, event);
                } catch (ReflectiveOperationException e) {
                    // A listener's exception reaches the poster wrapped in IllegalStateException
                    // here, whereas Forge rethrows the original exception.
                    throw new IllegalStateException(e);
                }
            });
        }
    }

    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> listener) {
        add(TypeResolver.resolveRawArgument(Consumer.class, listener.getClass()), EventPriority.NORMAL, (Consumer<Event>) listener);
    }

    private void add(Class<?> type, EventPriority priority, Consumer<Event> handler) {
        listeners.add(new Listener(type, priority, handler));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    public boolean post(Event event) {
        for (Listener listener : List.copyOf(listeners))
            if (!event.isCanceled() && listener.type().isInstance(event)) listener.handler().accept(event);
        return event.isCanceled();
    }
}
