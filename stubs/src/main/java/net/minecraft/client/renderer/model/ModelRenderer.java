// Plain stand-in for Minecraft 1.15.2: a model part keeps its pivot, angles, mirror flag, texture offset, boxes and children; rendering hands each box of the part, then of each child, to the builder.
package net.minecraft.client.renderer.model;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

public class ModelRenderer {
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78809_i;
    private int textureOffsetX;
    private int textureOffsetY;
    private final List<ModelBox> boxes = new ArrayList<>();
    private final List<ModelRenderer> children = new ArrayList<>();

    /**
     * Ignores the model in this stub, while Minecraft's part takes the model's texture size from
     * it.
     */
    public ModelRenderer(Model model) {
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_78792_a(ModelRenderer child) {
        children.add(child);
    }

    public ModelRenderer func_78784_a(int x, int y) {
        textureOffsetX = x;
        textureOffsetY = y;
        return this;
    }

    public ModelRenderer func_228303_a_(float x, float y, float z, float width, float height, float depth, float delta, boolean mirror) {
        boxes.add(new ModelBox(textureOffsetX, textureOffsetY, x, y, z, width, height, depth, delta, mirror));
        return this;
    }

    public ModelRenderer func_217178_a(String partName, float x, float y, float z, int width, int height, int depth, float delta, int texX, int texY) {
        return func_78784_a(texX, texY).func_228303_a_(x, y, z, width, height, depth, delta, field_78809_i);
    }

    public void func_228308_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay) {
        func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, 1.0F, 1.0F, 1.0F, 1.0F);
    }

    /**
     * Ignores the matrix stack, pivot, angles, light, overlay and colour in this stub and just
     * hands each box to the builder; Minecraft moves and rotates the stack by the pivot and angles
     * and writes lit, coloured vertices.
     */
    public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        for (ModelBox box : boxes)
            buffer.addBox(this, box);
        for (ModelRenderer child : children)
            child.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    public static class ModelBox {
        public final int textureOffsetX;
        public final int textureOffsetY;
        public final float x;
        public final float y;
        public final float z;
        public final float width;
        public final float height;
        public final float depth;
        public final float delta;
        public final boolean mirror;

        ModelBox(int textureOffsetX, int textureOffsetY, float x, float y, float z, float width, float height, float depth, float delta, boolean mirror) {
            this.textureOffsetX = textureOffsetX;
            this.textureOffsetY = textureOffsetY;
            this.x = x;
            this.y = y;
            this.z = z;
            this.width = width;
            this.height = height;
            this.depth = depth;
            this.delta = delta;
            this.mirror = mirror;
        }
    }
}
