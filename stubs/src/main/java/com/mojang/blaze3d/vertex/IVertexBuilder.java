// Plain stand-in for Minecraft 1.15.2: instead of vertices, the builder is handed each box a model part draws.
package com.mojang.blaze3d.vertex;

import net.minecraft.client.renderer.model.ModelRenderer;

public interface IVertexBuilder {
    void addBox(ModelRenderer part, ModelRenderer.ModelBox box);
}
