/*
 * An animated sprite that works the same way as a coin. startCoinJourney moves it along y from
 * -400 to 1000 over 8 seconds. startZIndexing marks it ended, cancels that move and grows it on a
 * 0.1-second timer until it sets readyToDetach.
 */
package com.fenmeto.dc;

import android.util.Log;

import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class virus extends AnimatedSprite {

    ITiledTextureRegion virusRegion;
    
	BitmapTextureAtlas virusAtlas;
	
    MoveYModifier modifier = null;
    public Boolean isEnded = false;
    float zoom = 1.0f;
    public Boolean readyToDetach = false;
    public virus(float pX, float pY, ITiledTextureRegion pTextureRegion,
            VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, pTextureRegion, pVertexBufferObjectManager);

    }

    public void startCoinJourney()
    {
         // Auto-unregistering drops the finished move from the entity; endJourney removes it
         // earlier if it is called first.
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
        zoom = 1.25f;
        TimerHandler t = new TimerHandler(0.1f, true, new ITimerCallback() {
            
            @Override
            public void onTimePassed(TimerHandler pTimerHandler) {
                zoom = zoom+0.25f;

                Log.d("zoom", "" + zoom);

                 virus.this.setScale(zoom);
                if (zoom >= 3.0f) {
                    virus.this.unregisterUpdateHandler(pTimerHandler);
                    readyToDetach = true;
               
                }

            }
        });
        // The move is removed before the growth timer is registered, so the sprite keeps its y
        // position while it scales from 1.5 up to 3.0 over seven ticks.
        endJourney();
        registerUpdateHandler(t);
    }
    
    
}
