// Plain stand-in for Minecraft 1.15.2: the attributes an entity has registered, each starting at its default.
package net.minecraft.entity.ai.attributes;

import java.util.HashMap;
import java.util.Map;

public class AbstractAttributeMap {
    private final Map<IAttribute, IAttributeInstance> instances = new HashMap<>();

    public IAttributeInstance func_111150_b(IAttribute attribute) {
        double[] value = {attribute.func_111110_b()};
        IAttributeInstance instance = new IAttributeInstance() {
            public void func_111128_a(double baseValue) {
                value[0] = baseValue;
            }

            public double func_111126_e() {
                return value[0];
            }
        };
        // Replaces an attribute registered twice; Minecraft throws instead.
        instances.put(attribute, instance);
        return instance;
    }

    public IAttributeInstance func_111151_a(IAttribute attribute) {
        return instances.get(attribute);
    }
}
