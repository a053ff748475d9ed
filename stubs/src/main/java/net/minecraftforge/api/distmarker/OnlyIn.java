// Plain stand-in for Forge 31 (Minecraft 1.15.2): marks what exists on one side only; the stand-in host is a client, so nothing is stripped.
package net.minecraftforge.api.distmarker;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface OnlyIn {
    Dist value();
}
