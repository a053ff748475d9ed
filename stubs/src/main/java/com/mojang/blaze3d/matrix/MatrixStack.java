// Plain stand-in for Minecraft 1.15.2: nothing is really drawn, so the matrix stack holds nothing.
package com.mojang.blaze3d.matrix;

public class MatrixStack {
}
