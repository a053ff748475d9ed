// Plain stand-in for Forge 31 (Minecraft 1.15.2): calls each @SubscribeEvent method of the registered objects that takes the posted event; a registry event goes only to the methods declared for its registry's type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public class EventBus implements IEventBus {
    private final List<Object> targets = new ArrayList<>();
    private final List<Method> listeners = new ArrayList<>();

    @Override
    public void register(Object target) {
        for (Method method : target.getClass().getMethods())
            if (method.isAnnotationPresent(SubscribeEvent.class)) {
                targets.add(target);
                listeners.add(method);
            }
    }

    @Override
    public boolean post(Event event) {
        // Listeners run in registration order; Forge orders them by priority.
        for (int i = 0; i < listeners.size(); i++)
            if (takes(listeners.get(i), event))
                try {
                    listeners.get(i).invoke(targets.get(i), event);
                } catch (InvocationTargetException e) {
                    throw new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
        // This always returns false, since nothing here cancels an event; Forge returns whether
        // the event was cancelled.
        return false;
    }

    private static boolean takes(Method listener, Event event) {
        if (!listener.getParameterTypes()[0].isInstance(event))
            return false;
        if (!(event instanceof RegistryEvent.Register))
            return true;
        Type type = ((ParameterizedType) listener.getGenericParameterTypes()[0]).getActualTypeArguments()[0];
        return (type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type) == ((RegistryEvent.Register<?>) event).getGenericType();
    }
}
