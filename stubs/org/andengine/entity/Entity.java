// Stand-in for AndEngine (no rendering): a node of the scene tree with position, scale, modifiers and children.
package org.andengine.entity;

import java.util.Comparator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.entity.modifier.IEntityModifier;

/**
 * Scale is applied about (getScaleCenterX(), getScaleCenterY()), which is 0,0 here and the centre
 * for shapes. A point (x, y) of this entity is at
 * (getX() + cx + (x - cx) * scaleX, getY() + cy + (y - cy) * scaleY) in its parent.
 *
 * onUpdate runs, unless update is ignored: modifiers (a finished one set to auto-unregister is
 * removed), then update handlers, then children. Lists are CopyOnWriteArrayLists, so they may be
 * changed from their own callbacks and from other threads.
 */
public class Entity implements IEntity {

	private static final Comparator<IEntity> Z_INDEX_COMPARATOR = new Comparator<IEntity>() {
		@Override
		public int compare(final IEntity pA, final IEntity pB) {
			return Integer.compare(pA.getZIndex(), pB.getZIndex());
		}
	};

	protected float mX;
	protected float mY;
	protected float mScaleX = 1;
	protected float mScaleY = 1;
	protected float mAlpha = 1;
	protected boolean mVisible = true;
	protected boolean mIgnoreUpdate;
	protected int mZIndex;
	protected int mTag;

	private IEntity mParent;
	private final List<IEntity> mChildren = new CopyOnWriteArrayList<IEntity>();
	private final List<IEntityModifier> mEntityModifiers = new CopyOnWriteArrayList<IEntityModifier>();
	private final List<IUpdateHandler> mUpdateHandlers = new CopyOnWriteArrayList<IUpdateHandler>();

	public Entity() {
		this(0, 0);
	}

	public Entity(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	// ---------- position, scale, look ----------

	@Override
	public float getX() {
		return this.mX;
	}

	@Override
	public float getY() {
		return this.mY;
	}

	@Override
	public void setX(final float pX) {
		this.mX = pX;
	}

	@Override
	public void setY(final float pY) {
		this.mY = pY;
	}

	@Override
	public void setPosition(final float pX, final float pY) {
		this.mX = pX;
		this.mY = pY;
	}

	@Override
	public float getScaleX() {
		return this.mScaleX;
	}

	@Override
	public float getScaleY() {
		return this.mScaleY;
	}

	@Override
	public void setScale(final float pScale) {
		this.mScaleX = pScale;
		this.mScaleY = pScale;
	}

	public void setScaleX(final float pScaleX) {
		this.mScaleX = pScaleX;
	}

	/**
	 * Always 0 here, with no setter; AndEngine's Entity keeps a settable scale centre.
	 */
	public float getScaleCenterX() {
		return 0;
	}

	public float getScaleCenterY() {
		return 0;
	}

	@Override
	public float getAlpha() {
		return this.mAlpha;
	}

	@Override
	public void setAlpha(final float pAlpha) {
		this.mAlpha = pAlpha;
	}

	public boolean isVisible() {
		return this.mVisible;
	}

	public void setVisible(final boolean pVisible) {
		this.mVisible = pVisible;
	}

	@Override
	public int getZIndex() {
		return this.mZIndex;
	}

	@Override
	public void setZIndex(final int pZIndex) {
		this.mZIndex = pZIndex;
	}

	public int getTag() {
		return this.mTag;
	}

	public void setTag(final int pTag) {
		this.mTag = pTag;
	}

	public void setIgnoreUpdate(final boolean pIgnoreUpdate) {
		this.mIgnoreUpdate = pIgnoreUpdate;
	}

	// ---------- tree ----------

	@Override
	public boolean hasParent() {
		return this.mParent != null;
	}

	@Override
	public void setParent(final IEntity pParent) {
		this.mParent = pParent;
	}

	@Override
	public void attachChild(final IEntity pEntity) {
		if (pEntity.hasParent()) {
			throw new IllegalStateException("Entity already has a parent: " + pEntity);
		}
		this.mChildren.add(pEntity);
		pEntity.setParent(this);
	}

	@Override
	public boolean detachChild(final IEntity pEntity) {
		if (!this.mChildren.remove(pEntity)) {
			return false;
		}
		pEntity.setParent(null);
		return true;
	}

	@Override
	public boolean detachSelf() {
		final IEntity parent = this.mParent;
		return parent != null && parent.detachChild(this);
	}

	/** Stable: children with equal z-index keep their order. */
	public void sortChildren() {
		this.mChildren.sort(Z_INDEX_COMPARATOR);
	}

	// ---------- modifiers and update handlers ----------

	@Override
	public void registerEntityModifier(final IEntityModifier pEntityModifier) {
		this.mEntityModifiers.add(pEntityModifier);
	}

	@Override
	public boolean unregisterEntityModifier(final IEntityModifier pEntityModifier) {
		return this.mEntityModifiers.remove(pEntityModifier);
	}

	public void clearEntityModifiers() {
		this.mEntityModifiers.clear();
	}

	@Override
	public void registerUpdateHandler(final IUpdateHandler pUpdateHandler) {
		this.mUpdateHandlers.add(pUpdateHandler);
	}

	@Override
	public boolean unregisterUpdateHandler(final IUpdateHandler pUpdateHandler) {
		return this.mUpdateHandlers.remove(pUpdateHandler);
	}

	@Override
	public void onUpdate(final float pSecondsElapsed) {
		if (!this.mIgnoreUpdate) {
			this.onManagedUpdate(pSecondsElapsed);
		}
	}

	protected void onManagedUpdate(final float pSecondsElapsed) {
		for (final IEntityModifier modifier : this.mEntityModifiers) {
			modifier.onUpdate(pSecondsElapsed, this);
			if (modifier.isFinished() && modifier.isAutoUnregisterWhenFinished()) {
				this.mEntityModifiers.remove(modifier);
			}
		}
		for (final IUpdateHandler handler : this.mUpdateHandlers) {
			handler.onUpdate(pSecondsElapsed);
		}
		for (final IEntity child : this.mChildren) {
			child.onUpdate(pSecondsElapsed);
		}
	}

	// ---------- coordinates ----------

	/** This entity's local point in scene coordinates, through all parents. */
	@Override
	public float[] convertLocalToSceneCoordinates(final float pX, final float pY) {
		// A new array per call here; AndEngine returns a shared array that the next call
		// overwrites, and it also applies rotation.
		final float cx = this.getScaleCenterX();
		final float cy = this.getScaleCenterY();
		final float parentX = this.mX + cx + (pX - cx) * this.mScaleX;
		final float parentY = this.mY + cy + (pY - cy) * this.mScaleY;
		final IEntity parent = this.mParent;
		if (parent == null) {
			return new float[] { parentX, parentY };
		}
		return parent.convertLocalToSceneCoordinates(parentX, parentY);
	}

	/** The inverse of convertLocalToSceneCoordinates. */
	@Override
	public float[] convertSceneToLocalCoordinates(final float pX, final float pY) {
		final IEntity parent = this.mParent;
		final float[] inParent = (parent == null) ? new float[] { pX, pY }
				: parent.convertSceneToLocalCoordinates(pX, pY);
		final float cx = this.getScaleCenterX();
		final float cy = this.getScaleCenterY();
		inParent[0] = cx + (inParent[0] - this.mX - cx) / this.mScaleX;
		inParent[1] = cy + (inParent[1] - this.mY - cy) / this.mScaleY;
		return inParent;
	}
}
