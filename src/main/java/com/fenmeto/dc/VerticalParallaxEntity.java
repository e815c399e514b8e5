/*
 * A parallax layer that tiles one shape vertically instead of horizontally. onDraw turns the
 * parallax value into a y offset of zero or less, then draws the shape again and again downward
 * until the camera height is filled. All of this happens inside a pushed and popped matrix, so the
 * translations do not carry over to later drawing.
 */
package com.fenmeto.dc;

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

    @Override
    public void onDraw(final GLState pGLState, final Camera pCamera, final float pParallaxValue) {
        pGLState.pushModelViewGLMatrix();
        {
            final float cameraHeight = pCamera.getHeight();
            // The tile step is the shape's height at its scale.
            final float shapeHeightScaled = ((IAreaShape) this.mShape).getHeightScaled();

            // Example: value 250, factor 1 and height 100 give 50, which the loop lowers to -50,
            // so the first copy starts 50 above the top; negative remainders are kept as they are.
            float baseOffset = (pParallaxValue * this.mParallaxFactor) % (shapeHeightScaled);
            while(baseOffset > 0) {
                baseOffset -= shapeHeightScaled;
            }
            pGLState.translateModelViewGLMatrixf(0, baseOffset, 0);

            float currentMaxY = baseOffset;

            // Draws at least one copy, then one more a step lower until the camera height is
            // covered.
            do {
                this.mShape.onDraw(pGLState, pCamera);
                pGLState.translateModelViewGLMatrixf(0, shapeHeightScaled, 0);
                currentMaxY += shapeHeightScaled;
            } while(currentMaxY < cameraHeight);
        }
        pGLState.popModelViewGLMatrix();
    }

}
