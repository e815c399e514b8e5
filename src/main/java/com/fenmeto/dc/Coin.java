/*
 * An animated coin that travels along y from -400 to 1000 over 8 seconds after startCoinJourney.
 * startZIndexing marks the coin ended, removes that move and starts a 0.1-second repeating timer
 * that enlarges it until readyToDetach is set.
 */
package com.fenmeto.dc;

import android.util.Log;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Coin extends AnimatedSprite {

    MoveYModifier modifier = null;
    public Boolean isEnded = false;
    float zoom = 1.0f;
    public Boolean readyToDetach = false;
    public Coin(float pX, float pY, ITiledTextureRegion pTiledTextureRegion,
            VertexBufferObjectManager pTiledSpriteVertexBufferObject) {
        super(pX, pY, pTiledTextureRegion, pTiledSpriteVertexBufferObject);

    }

    public void startCoinJourney()
    {
         modifier = new MoveYModifier(8f, -400f, 1000f);
        registerEntityModifier(modifier);
        modifier.setAutoUnregisterWhenFinished(true);
      
    }
    public void endJourney()
    {
        unregisterEntityModifier(modifier);
    }
    
    public void startZIndexing()
    {
        isEnded = true;
        // Each tick adds 0.25 before scaling, so the first scale shown is 1.5. The seventh tick
        // reaches 3.0, stops the timer and sets readyToDetach.
        zoom = 1.25f;
        TimerHandler t = new TimerHandler(0.1f, true, new ITimerCallback() {
            
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                zoom = zoom+0.25f;

                Log.d("zoom", "" + zoom);

                 Coin.this.setScale(zoom);
                if (zoom >= 3.0f) {
                    Coin.this.unregisterUpdateHandler(pTimerHandler);
                    readyToDetach = true;
               
                }

            }
        });
        endJourney();
        registerUpdateHandler(t);
    }
    
    
}
