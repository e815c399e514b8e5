package com.fenmeto.dc;

import javax.microedition.khronos.opengles.GL10;

import org.andengine.engine.camera.Camera;
import org.andengine.entity.scene.background.ParallaxBackground;
import org.andengine.entity.shape.IAreaShape;
import org.andengine.entity.shape.Shape;
import org.andengine.opengl.util.GLState;

public class VerticalParallaxEntity extends ParallaxBackground.ParallaxEntity {

    protected float mParallaxFactor;
    protected Shape mShape;

    public VerticalParallaxEntity(final float pParallaxFactor, final Shape pShape) {
        super(pParallaxFactor, (IAreaShape) pShape);
        this.mParallaxFactor = pParallaxFactor;
        this.mShape = pShape;
    }

    public void onDraw(final GL10 pGL, final float pParallaxValue, final Camera pCamera) {
        pGL.glPushMatrix();
        {
            final float cameraHeight = pCamera.getHeight();
            // Scale Y minus one is used as the tile step; a scale of exactly 1 makes it zero, and
            // the modulo gives NaN.
            final float shapeHeightScaled = this.mShape.getScaleY() - 1;

            float baseOffset = (pParallaxValue * this.mParallaxFactor) % (shapeHeightScaled);
            // Moves the offset to zero or below so tiling starts at or before the top edge.
            while(baseOffset > 0) {
                baseOffset -= shapeHeightScaled;
            }
            // The translation is applied along x even though the tile step is measured in height.
            pGL.glTranslatef(baseOffset, 0, 0);

            float currentMaxY = baseOffset;

            // Draws at least one copy, then one more per step until the camera height is covered.
            do {
                this.mShape.onDraw((GLState) pGL, pCamera);
                currentMaxY += shapeHeightScaled;
            } while(currentMaxY < cameraHeight);
        }
        pGL.glPopMatrix();
    }

}
