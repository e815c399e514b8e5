/*
 * Runs a two-lane car-dodging game on AndEngine inside an Android activity that also shows a
 * bottom banner ad and, after a crash, a full-screen interstitial. The engine first shows a splash
 * scene. One second later loadResources builds the fonts, textures, sounds, the player car and a
 * pool of 50 enemies, and loadScenes registers the timers, touch listeners and per-frame handler
 * on myScene and makes it current. Timers spawn free enemies from the pool, coins and viruses,
 * count the score each second and speed the game up every ten seconds, while swipes change the
 * player's lane and taps jump. The flags isGamePaused and isGameOver gate the timers registered by
 * loadScenes and the swipe listener; pauseGame, showGameOverMenu and resumeGame set them and
 * freeze or unfreeze the moving sprites, and a collision with an enemy ends the game and saves the
 * high score.
 */
package com.fenmeto.dc;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.example.bubbleswallpaper.providers.Prefs;
import com.flurry.android.FlurryAgent;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import org.andengine.audio.music.Music;
import org.andengine.audio.music.MusicFactory;
import org.andengine.audio.sound.Sound;
import org.andengine.audio.sound.SoundFactory;
import org.andengine.engine.camera.Camera;
import org.andengine.engine.handler.IUpdateHandler;
import org.andengine.engine.handler.timer.ITimerCallback;
import org.andengine.engine.handler.timer.TimerHandler;
import org.andengine.engine.options.EngineOptions;
import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.resolutionpolicy.FillResolutionPolicy;
import org.andengine.entity.IEntity;
import org.andengine.entity.modifier.AlphaModifier;
import org.andengine.entity.modifier.MoveModifier;
import org.andengine.entity.modifier.MoveXModifier;
import org.andengine.entity.modifier.MoveYModifier;
import org.andengine.entity.modifier.ParallelEntityModifier;
import org.andengine.entity.modifier.ScaleModifier;
import org.andengine.entity.modifier.SequenceEntityModifier;
import org.andengine.entity.scene.IOnAreaTouchListener;
import org.andengine.entity.scene.IOnSceneTouchListener;
import org.andengine.entity.scene.ITouchArea;
import org.andengine.entity.scene.Scene;
import org.andengine.entity.scene.background.AutoParallaxBackground;
import org.andengine.entity.scene.background.ParallaxBackground.ParallaxEntity;
import org.andengine.entity.scene.background.RepeatingSpriteBackground;
import org.andengine.entity.scene.background.SpriteBackground;
import org.andengine.entity.scene.menu.MenuScene;
import org.andengine.entity.scene.menu.MenuScene.IOnMenuItemClickListener;
import org.andengine.entity.scene.menu.item.IMenuItem;
import org.andengine.entity.sprite.AnimatedSprite;
import org.andengine.entity.sprite.AnimatedSprite.IAnimationListener;
import org.andengine.entity.sprite.Sprite;
import org.andengine.entity.sprite.TiledSprite;
import org.andengine.entity.text.Text;
import org.andengine.input.touch.TouchEvent;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.font.FontFactory;
import org.andengine.opengl.font.StrokeFont;
import org.andengine.opengl.texture.ITexture;
import org.andengine.opengl.texture.TextureOptions;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlas;
import org.andengine.opengl.texture.atlas.bitmap.BitmapTextureAtlasTextureRegionFactory;
import org.andengine.opengl.texture.region.ITextureRegion;
import org.andengine.opengl.texture.region.ITiledTextureRegion;
import org.andengine.opengl.texture.region.TextureRegion;
import org.andengine.opengl.util.GLState;
import org.andengine.opengl.view.RenderSurfaceView;
import org.andengine.ui.IGameInterface;
import org.andengine.ui.activity.BaseGameActivity;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.IModifier.IModifierListener;
import org.andengine.util.modifier.ease.EaseBackIn;
import org.andengine.util.modifier.ease.EaseElasticOut;
import org.andengine.util.modifier.ease.IEaseFunction;

/**
 * The engine calls onCreateEngineOptions, onCreateResources, onCreateScene and onPopulateScene in
 * that order, and the game scene only exists after the splash timer set up in onPopulateScene has
 * fired. The menu-click interface is implemented, but its callback only returns false.
 */
public class MainActivity extends BaseGameActivity implements
		IOnMenuItemClickListener {
	/**
	 * The game scene, created in loadResources; it stays null while the splash is shown, so
	 * anything touching it before then must check for that.
	 */
	public Scene myScene;
	private BitmapTextureAtlas splashTextureAtlas;
	private ITextureRegion splashTextureRegion;
	/**
	 * All sprite positions below are in this 570 by 990 portrait camera space, which the fill
	 * policy stretches to the device screen.
	 */
	final int cameraWidth = 570;
	final int cameraHeight = 990;
	/**
	 * Horizontal distance of one lane change and also the X limit for a right swipe. The player
	 * starts at X 126; a right swipe moves it to 329, and a left swipe (allowed only above X 140)
	 * brings it back to 126. Enemy lanes at 135 and 338 are also exactly this far apart.
	 */
	float rightLaneChangeDiff = 203;
	// ====================================================
	// VARIABLES
	// ====================================================

	// -------------FONTS----------------------------------------------
	private Font mFont;
	private Font mhighScoreFont;
	private Font mScoreFont;
	private Font gameOverFont;
	private Font newHighScoreFont;
	private Font TryAgainFont;
	private Font gameOverNewFont;
	/**
	 * Asset font file used by every font and stroke font built in loadResources.
	 */
	String fontName = "SansitaOne-webfont.ttf";
	/**
	 * Drawn with a black 2-pixel outline; mStrokeFont renders the new-record banner and
	 * mGameOverStrokeFont the yellow game-over title.
	 */
	StrokeFont mStrokeFont;
	StrokeFont mGameOverStrokeFont;

	// -------------Meshes---------------------------------------------
	Text centerText;
	/**
	 * Placed at X 600, past the 570-wide camera, so it is attached but sits off screen.
	 */
	Text tryAgainText;
	/**
	 * Starts at X -600, off the left edge, and slides in to X 57 when the player crashes.
	 */
	Text gameOverText;
	Text NewHighScore;
	Text highScoreText;
	Text scoreText;
	/**
	 * Best score read from preferences under the key HighScore when resources load; compared
	 * against mPlayerScore each second.
	 */
	long highestScore;
	/**
	 * Lane picked for each new enemy; the spawner draws it with nextInt(2), so it is 0 (left, X
	 * 135) or 1 (right, X 338).
	 */
	int positionX;
	Random rand;
	Random randLaneChanger;
	Random randShouldChangeLane;
	// -------------Objects--------------------------------------------
	private GestureDetector gestureScanner;
	IEaseFunction easefunctionElasticOut;
	IEaseFunction easeBackIn;

	Camera cam;
	/**
	 * The player car. On a crash it is detached and a crashed copy is drawn in its place, but this
	 * field keeps pointing at the original.
	 */
	Car car;
	/**
	 * Last enemy chosen by the spawner; shared between the spawn timer and the swerve tasks, which
	 * is why those tasks keep their own final copy.
	 */
	Enemy enemyCar;
	/**
	 * Null until the first 45-second virus tick; afterwards the newest virus, which the coin timer
	 * checks before making a coin.
	 */
	virus virusPower;
	/**
	 * Set once, on the first enemy collision, and never cleared here; a restart relaunches the
	 * activity instead of resetting it.
	 */
	Boolean isGameOver = false;
	/**
	 * 1 means the enemy spawned on this tick will swerve to the other lane after a delay; 0 means
	 * it stays in its lane.
	 */
	int laneChange;
	/**
	 * A single explosion sprite reused for the crash; it is attached only if it has no parent yet.
	 */
	Explosion explosion;

	// -------------Sounds---------------------------------------------
	static Music bgSound;
	static Sound carBrake;
	static Sound coinSound;
	static Sound collideSound;
	static Sound jumpSound;
	static Sound skidSound;

	// -------------Textures/Regions-----------------------------------
	BitmapTextureAtlas playerCarTexture;
	TextureRegion playerCarRegion;
	BitmapTextureAtlas enemyCarAtlas;
	TextureRegion enemyCarRegion;

	BitmapTextureAtlas roadTextureAtlas;
	TextureRegion roadRegion;
	Road roadSprite;
	BitmapTextureAtlas btnStopAtlas;
	TextureRegion btnStopRegion;
	/**
	 * Pause button in the top-left corner, registered as a touch area.
	 */
	Sprite btnStop;

	BitmapTextureAtlas virusAtlas;
	private ITiledTextureRegion virusRegion;

	BitmapTextureAtlas menuBackgroundAtlas;
	TextureRegion menuBackgroundRegion;
	/**
	 * Pause and game-over panel. It waits at Y -700, above the visible area, slides down to Y 230
	 * to show and back to -700 to hide, and carries the three menu buttons as children.
	 */
	Sprite menuBackground;

	BitmapTextureAtlas menuBtnResumeAtlas;
	TextureRegion menuBtnResumeRegion;
	Sprite menuBtnResume;

	BitmapTextureAtlas menuBtnMainMenuAtlas;
	TextureRegion menuBtnMainMenuRegion;
	Sprite menuBtnMainMenu;

	BitmapTextureAtlas menuBtnRestartAtlas;
	TextureRegion menuBtnRestartRegion;
	Sprite menuBtnRestart;

	BitmapTextureAtlas planeAtlas;
	TextureRegion planeRegion;
	/**
	 * Flyover sprite, attached only for a four-second pass every second speed-up tick.
	 */
	Sprite plane;

	BitmapTextureAtlas roadFrame2Atlas;
	TextureRegion roadFrame2Region;

	BitmapTextureAtlas roadFrame3Atlas;
	TextureRegion roadFrame3Region;

	BitmapTextureAtlas roadFrame4Atlas;
	TextureRegion roadFrame4Region;

	BitmapTextureAtlas roadFrame5Atlas;
	TextureRegion roadFrame5Region;

	BitmapTextureAtlas roadFrame1Atlas;
	TextureRegion roadFrame1Region;

	BitmapTextureAtlas explosionTextureAtlas;
	private ITiledTextureRegion explosionTextureRegion;

	BitmapTextureAtlas soundSheetAtlas;
	private ITiledTextureRegion soundSheetRegion;
	/**
	 * Two-tile sound toggle: tile 1 shows sound on, tile 0 sound off, kept in step with
	 * Main_Menu_Activity.isSoundOn.
	 */
	TiledSprite soundSheet;

	/**
	 * Set by the plane modifier's finish listener and consumed by the per-frame handler, which
	 * does the actual detach on the update thread.
	 */
	boolean shouldRemovePlane = false;
	/**
	 * Flips on each 10-second tick, so the plane comes on every other tick.
	 */
	boolean shouldComePlane = true;

	private Random randTexture = new Random();
	private Random randEnemiesfromList = new Random();
	/**
	 * Pool of 50 enemies built by makeEnemies. An enemy counts as free when it has no parent, so
	 * detaching it returns it to the pool.
	 */
	ArrayList<Enemy> enemiesList = new ArrayList<Enemy>();
	/**
	 * Also set to true by showGameOverMenu, so after a crash both flags are true.
	 */
	boolean isGamePaused = false;
	AutoParallaxBackground backGround;

	/**
	 * Six normal enemy regions in a fixed order. The index into this list is stored as each
	 * enemy's tag, and the crash code maps tags 0 to 5 to crashed images in the same order.
	 */
	ArrayList<TextureRegion> enemiesTexturesList = new ArrayList<TextureRegion>();
	float maxLaneChangeTime = 1.5f;
	float touchDownX = 0;
	float touchUpX = 0;
	/**
	 * Lower bound, in milliseconds, of the delay before a spawned enemy swerves. It drops by 55
	 * per speed-up while above 90: 500, 445, ..., 115, then 60, where it stays. With the random
	 * part the delay goes from 500 to 1000 ms at the start and from 60 to 560 ms at the end.
	 */
	long minLaneChangeTime = 500;
	/**
	 * Becomes true the first second the score beats highestScore; from then on the high-score text
	 * follows the current score.
	 */
	boolean isAlreadyHighest = false;
	/**
	 * Gets only the coin made in loadResources; coins made later by the coin timer are held only
	 * in coinSprite.
	 */
	ArrayList<Coin> coinsList = new ArrayList<Coin>();
	BitmapTextureAtlas coinAtlas;
	/**
	 * Newest coin; the per-frame handler checks pickups and detaching on this one only, so it must
	 * never be null once loadScenes runs.
	 */
	Coin coinSprite;
	private ITiledTextureRegion coinTextureRegion;
	TimerHandler enemiesHandler = null;
	Enemy enemytoRemove = null;

	// -------------Modifiers------------------------------------------

	ParallelEntityModifier pm;
	/**
	 * Ten-second blink built once in loadResources; each virus pickup resets it and registers it
	 * again, and its finish listener clears car.infected.
	 */
	SequenceEntityModifier alphaModifier;
	// ----------AsyncTask Class----------------------------------------

	AsyncClass asyncTask;

	/**
	 * Thread started by the most recent pauseGame call; it only posts work to the update thread
	 * and then ends.
	 */
	Thread runner = null;
	// The enemies' swerves run on these; onDestroy cancels them.
	final Timer timer = new Timer();
	/**
	 * Runs the swerves of enemies spawned in the right lane, which move left.
	 */
	final Timer timerLeft = new Timer();
	RepeatingSpriteBackground repeatingBackground;

	// ---------SCORE---------------------------------------------------

	long mPlayerScore = 1;

	/**
	 * Seconds between enemy spawns. Every speed-up cuts it by 0.07 while it is above 0.7, so from
	 * 2.0 it reaches about 0.67 after nineteen ticks, that is about 190 seconds of play, and stays
	 * there.
	 */
	public float enemiesComingDuration = 2.0f;
	/**
	 * Parallax change per second for the road; it grows by 2 on every speed-up, so 30 becomes 40
	 * after 50 seconds. resumeGame restores this value after a pause.
	 */
	public float roadSpeed = 30.0f;

	/**
	 * Builds the options the engine starts with: full screen, fixed portrait, and a fill policy
	 * that stretches the 570 by 990 camera to the screen.
	 */
	@Override
	public EngineOptions onCreateEngineOptions() {

		// ---Initialize Camera--------

		cam = new Camera(0, 0, cameraWidth, cameraHeight);

		// ---Initialize Engine Options

		EngineOptions eO = new EngineOptions(true,
				ScreenOrientation.PORTRAIT_FIXED, new FillResolutionPolicy(),
				cam);

		// ---Set Multitouch on
		eO.getTouchOptions().setNeedsMultiTouch(true);
		// These turn on the music and sound managers that loadResources uses for the background
		// track and the effects.
		eO.getAudioOptions().setNeedsMusic(true);
		eO.getAudioOptions().setNeedsSound(true);

		return eO;
	}

	@Override
	protected void onCreate(Bundle pSavedInstanceState) {
		// The interstitial is requested here, well before a crash, so an ad has time to load
		// before the game-over slide finishes.
		super.onCreate(pSavedInstanceState);
		loadFullPageAd();
	}

	InterstitialAd mInterstitialAd;

	/**
	 * The close listener requests a new ad each time one is dismissed, so a later game over has
	 * one ready to show.
	 */
	public void loadFullPageAd() {
		mInterstitialAd = new InterstitialAd(this);
		mInterstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
		mInterstitialAd.setAdListener(new AdListener() {
			@Override
			public void onAdClosed() {
				requestNewInterstitial();
			}
		});
		requestNewInterstitial();
	}

	private void requestNewInterstitial() {
		AdRequest adRequest = new AdRequest.Builder().build();
		mInterstitialAd.loadAd(adRequest);
	}

	AdView adView;

	/**
	 * setAd runs after the base class has set up its view and replaces the content with a layout
	 * that also holds the banner.
	 */
	@Override
	protected void onSetContentView() {
		super.onSetContentView();
		setAd();
	}

	/**
	 * Stacks two views in one FrameLayout: a render surface wired to mEngine and this activity,
	 * added first so it sits underneath, and the smart banner pinned to bottom centre on top of
	 * it. The banner background turns black once an ad has loaded.
	 */
	public void setAd() {
		final FrameLayout frameLayout = new FrameLayout(this);
		final FrameLayout.LayoutParams frameLayoutLayoutParams = new FrameLayout.LayoutParams(
				FrameLayout.LayoutParams.FILL_PARENT,
				FrameLayout.LayoutParams.FILL_PARENT);

		adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
		adView.refreshDrawableState();
		adView.setVisibility(View.VISIBLE);

		final FrameLayout.LayoutParams adViewLayoutParams = new FrameLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM
						| Gravity.CENTER);
		// Ad request with a test device

		final AdRequest adRequest = new AdRequest.Builder()
				.addTestDevice("YOUR_DEVICE_HASH").build();

		// The load request is posted to the UI thread so the banner's network load and view
		// updates start there.
		this.runOnUiThread(new Runnable() {
			public void run() {
				adView.loadAd(adRequest);
			}
		});

		adView.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				super.onAdLoaded();
				adView.setBackgroundColor(Color.BLACK);
			}
		});

		// Create mRenderSurfaceView
		{
			// The surface is created by hand here, instead of through the base class, so it can
			// share the FrameLayout with the banner; its size comes from the base class's default
			// surface layout params.
			mRenderSurfaceView = new RenderSurfaceView(this);
			mRenderSurfaceView.setRenderer(mEngine, this);
			final android.view.ViewGroup.LayoutParams surfaceViewLayoutParams = BaseGameActivity
					.createSurfaceViewLayoutParams();

			final FrameLayout.LayoutParams frameLayoutLayoutParamsmRender = new FrameLayout.LayoutParams(
					surfaceViewLayoutParams.width,
					surfaceViewLayoutParams.height);

			frameLayout.addView(mRenderSurfaceView,
					frameLayoutLayoutParamsmRender);
			frameLayout.addView(adView, adViewLayoutParams);

			setContentView(frameLayout, frameLayoutLayoutParams);
		}

	}

	/**
	 * Fills the enemy pool with 50 enemies parked at X -100, each using its own deep copy of one
	 * of the six regions, scaled to 0.65. It must run after loadResources has added all six
	 * regions, or get(randNum) fails.
	 */
	public void makeEnemies() {

		for (int i = 0; i < 50; i++) {
			// A number from 0 to 5, matching the six regions added in loadResources in their fixed
			// order.
			int randNum = randTexture.nextInt(6);

			enemyCar = new Enemy(-100, 0, enemiesTexturesList.get(randNum)
					.deepCopy(), getVertexBufferObjectManager(),
					Categories.EnemyCar, Categories.PlayerCar, "green");

			// the tag remembers which texture the enemy uses
			enemyCar.setTag(randNum);
			enemyCar.setScale(0.65f);
			enemiesList.add(enemyCar);

		}

	}

	@Override
	public void onBackPressed() {
		// Back toggles pause during play. After game over, and while the game loads, it does
		// nothing. The scene is changed on the engine's update thread.
		runOnUpdateThread(new Runnable() {

			@Override
			public void run() {
				// Clearing the panel's modifiers first stops a slide still in progress, so the new
				// slide does not fight the old one.
				if (isGamePaused && !isGameOver) {
					menuBackground.clearEntityModifiers();
					resumeGame();
				} else if (!isGamePaused && !isGameOver && menuBackground != null) {
					menuBackground.clearEntityModifiers();
					pauseGame();
				}
			}
		});

	}

	/**
	 * Detaches from the game scene; used by the per-frame handler for the plane, coins and viruses
	 * once their flags say so.
	 */
	public void removeChild(final Sprite pMeshToRemove) {
		myScene.detachChild(pMeshToRemove);
	}

	/**
	 * No MenuScene is used, so clicks are never handled here.
	 */
	@Override
	public boolean onMenuItemClicked(MenuScene pMenuScene, IMenuItem pMenuItem,
			float pMenuItemLocalX, float pMenuItemLocalY) {
		return false;
	}

	/**
	 * Enemy.enemiesSpeed is static and so outlives a relaunched activity; resetting it before
	 * restarting or leaving keeps the next game from starting at the last game's pace. Instance
	 * fields start fresh with the new activity.
	 */
	public void resetAllData() {
		Enemy.enemiesSpeed = 3.5f;

	}

	/**
	 * Loads only the splash image here, so the loading screen can show while everything else waits
	 * for loadResources. The atlas is the camera's size, so the image fits at 0,0.
	 */
	@Override
	public void onCreateResources(IGameInterface.OnCreateResourcesCallback pOnCreateResourcesCallback)
			throws Exception {

		splashTextureAtlas = new BitmapTextureAtlas(this.getTextureManager(),
				cameraWidth, cameraHeight, TextureOptions.DEFAULT);
		splashTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(this.splashTextureAtlas, this,
						"newloading.png", 0, 0);
		splashTextureAtlas.load();

		// Starts the analytics library with logging off; the key is the app's analytics key.
		FlurryAgent.setLogEnabled(false);
		FlurryAgent.init(this, "YOUR_FLURRY_API_KEY");
		// The engine waits for this call before moving on to onCreateScene.
		pOnCreateResourcesCallback.onCreateResourcesFinished();
	}

	public Scene loadingScene;

	/**
	 * The splash scene is the first one shown; the game scene replaces it later.
	 */
	@Override
	public void onCreateScene(IGameInterface.OnCreateSceneCallback pOnCreateSceneCallback) throws Exception {
		this.initSplashScene();
		pOnCreateSceneCallback.onCreateSceneFinished(loadingScene);
	}

	private Sprite splash;

	@Override
	public void onPopulateScene(Scene pScene,
			IGameInterface.OnPopulateSceneCallback pOnPopulateSceneCallback) throws Exception {
		// show the splash for a second, then load the game scene
		this.mEngine.registerUpdateHandler(new TimerHandler(1.0f,
				new ITimerCallback() {
					@Override
					public void onTimePassed(
							final TimerHandler pTimerHandler) {
						// The handler is removed once it has fired, so the load below happens only
						// once.
						MainActivity.this.mEngine
								.unregisterUpdateHandler(pTimerHandler);
						// loadResources must come first, since loadScenes attaches and registers
						// the sprites, texts and sounds it creates.
						MainActivity.this.loadResources();
						MainActivity.this.loadScenes();
						MainActivity.this.splash.detachSelf();
						// The game scene becomes current only after it is fully built.
						MainActivity.this.mEngine
								.setScene(MainActivity.this.myScene);
					}
				}));
		// Reports success at once; the real loading happens a second later on the update thread
		// while the splash stays on screen.
		pOnPopulateSceneCallback.onPopulateSceneFinished();
	}

	/**
	 * Shows the splash image as a sprite background; dithering is turned on before each draw to
	 * smooth its colour bands.
	 */
	private void initSplashScene() {
		this.loadingScene = new Scene();
		this.splash = new Sprite(0, 0, this.splashTextureRegion,
				this.mEngine.getVertexBufferObjectManager()) {
			@Override
			protected void preDraw(GLState pGLState, Camera pCamera) {
				super.preDraw(pGLState, pCamera);
				pGLState.enableDither();
			}
		};
		loadingScene.setBackground(new SpriteBackground(this.splash));
	}

	public void loadResources() {
		// Defaults to 0 when no score has been saved yet; saveHighScore writes the same key.
		highestScore = Prefs.getPrefs(this.getApplicationContext()).getLong(
				"HighScore", 0);
		myScene = new Scene();
		easefunctionElasticOut = EaseElasticOut.getInstance();
		easeBackIn = EaseBackIn.getInstance();
		ITexture fontTexture = new BitmapTextureAtlas(getTextureManager(), 256,
				256);
		mFont = FontFactory.createFromAsset(getFontManager(), fontTexture,
				this.getAssets(), fontName, 22, true, Color.WHITE);
		mFont.load();
		ITexture scoreFontTexture = new BitmapTextureAtlas(getTextureManager(),
				256, 256);
		// The score and high-score fonts share one 256 by 256 texture; both are small (size 22),
		// so their glyphs fit together.
		mScoreFont = FontFactory.createFromAsset(getFontManager(),
				scoreFontTexture, this.getAssets(), fontName, 22, true,
				Color.WHITE);
		mScoreFont.load();

		mhighScoreFont = FontFactory.createFromAsset(getFontManager(),
				scoreFontTexture, this.getAssets(), fontName, 22, true,
				Color.WHITE);
		mhighScoreFont.load();

		ITexture gameOverFontTexture = new BitmapTextureAtlas(
				getTextureManager(), 1024, 1024);
		gameOverFont = FontFactory.createFromAsset(getFontManager(),
				gameOverFontTexture, this.getAssets(), fontName, 80, true,
				Color.WHITE);
		gameOverFont.load();

		ITexture gameOverNewFontTexture = new BitmapTextureAtlas(
				getTextureManager(), 1024, 1024);
		gameOverNewFont = FontFactory.createFromAsset(getFontManager(),
				gameOverNewFontTexture, this.getAssets(), fontName, 80, true,
				Color.YELLOW);
		gameOverNewFont.load();

		Typeface tf = Typeface.createFromAsset(getApplicationContext()
				.getAssets(), fontName);

		// Shares the game-over font's 1024 texture, and mGameOverStrokeFont below shares the
		// yellow font's texture, so each texture holds glyphs of two fonts.
		mStrokeFont = new StrokeFont(getFontManager(), gameOverFontTexture, tf,
				80, true, Color.WHITE, 2f, Color.BLACK);
		mStrokeFont.load();

		tf = Typeface.createFromAsset(getApplicationContext().getAssets(),
				fontName);

		mGameOverStrokeFont = new StrokeFont(getFontManager(),
				gameOverNewFontTexture, tf, 80, true, Color.YELLOW, 2f,
				Color.BLACK);
		mGameOverStrokeFont.load();

		ITexture newHighScoreFontTexture = new BitmapTextureAtlas(
				getTextureManager(), 1024, 1024);
		newHighScoreFont = FontFactory.createFromAsset(getFontManager(),
				newHighScoreFontTexture, this.getAssets(), fontName, 80, true,
				Color.WHITE);
		newHighScoreFont.load();

		ITexture tryAgainFontTexture = new BitmapTextureAtlas(
				getTextureManager(), 1024, 1024);
		TryAgainFont = FontFactory.createFromAsset(getFontManager(),
				tryAgainFontTexture, this.getAssets(), fontName, 40, true,
				Color.WHITE);
		TryAgainFont.load();

		// The long first string only sets how many characters the text can hold; it is then shown
		// as 3 jumps until a jump or coin updates it from car.getAvailableJumps().
		centerText = new Text(146, 10, mFont, "Jumps \n 0123456789000",
				getVertexBufferObjectManager());
		centerText.setText("Jumps \n 3");
		myScene.attachChild(centerText);

		tryAgainText = new Text(600, 480, TryAgainFont, "Try Again",
				getVertexBufferObjectManager());
		gameOverText = new Text(-600, 245, mGameOverStrokeFont, "Game Over!",
				getVertexBufferObjectManager());

		// Not attached here; the game timer attaches it when a new record is first reached and
		// detaches it after its scale animation.
		NewHighScore = new Text(100, 150, mStrokeFont, "Wow! New record",
				getVertexBufferObjectManager());
		gameOverText.setScale(0.65f);

		myScene.attachChild(tryAgainText);

		rand = new Random();
		randLaneChanger = new Random();
		randShouldChangeLane = new Random();

		// Capacity is 18 characters, the length of the given digit string. The game timer writes
		// "Score \n" plus the score, 7 characters of prefix, so up to 11 digits fit; for example
		// "Score \n42" uses 9.
		scoreText = new Text(310, 10, mScoreFont, "Score \n 1234567890",
				"123456789000000000".length(),
				getVertexBufferObjectManager());
		scoreText.setText("Score \n 0");
		myScene.attachChild(scoreText);
		scoreText.setZIndex(10);

		// Same 18-character capacity; the prefix "Highest \n " takes 10, leaving room for 8
		// digits.
		highScoreText = new Text(390, 10, mhighScoreFont,
				"Score \n 1234567890",
				"123456789000000000".length(),
				getVertexBufferObjectManager());
		highScoreText.setText("Highest \n " + highestScore);
		myScene.attachChild(highScoreText);
		highScoreText.setZIndex(10);

		// The virus image is cut into 6 columns by 3 rows, 18 animation frames.
		virusAtlas = new BitmapTextureAtlas(getTextureManager(), 512, 256);
		virusRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(virusAtlas, getApplicationContext(),
						"virusnew.png", 0, 0, 6, 3);
		virusAtlas.load();

		// -----------------Loading Music-------------------------
		SoundFactory.setAssetBasePath("mfx/");
		MusicFactory.setAssetBasePath("mfx/");

		// -------------Creating Meshes-------------------------
		playerCarTexture = new BitmapTextureAtlas(getTextureManager(), 110, 256);
		playerCarRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(playerCarTexture, this, "car_red.png", 0, 0);
		playerCarTexture.load();

		menuBackgroundAtlas = new BitmapTextureAtlas(getTextureManager(), 300,
				500);
		menuBackgroundRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuBackgroundAtlas, this, "pausemenu.png", 0,
						0);
		menuBackgroundAtlas.load();
		// Y -700 puts the panel above the visible area until a pause or crash slides it down;
		// z-index 500 keeps it above every other sprite.
		menuBackground = new Sprite(140, -700, menuBackgroundRegion,
				getVertexBufferObjectManager());
		myScene.attachChild(menuBackground);
		menuBackground.setZIndex(500);

		menuBtnResumeAtlas = new BitmapTextureAtlas(getTextureManager(), 400,
				100);
		menuBtnMainMenuAtlas = new BitmapTextureAtlas(getTextureManager(), 400,
				100);
		menuBtnRestartAtlas = new BitmapTextureAtlas(getTextureManager(), 400,
				100);

		menuBtnResumeRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuBtnResumeAtlas, this, "resume.png", 0, 0);
		menuBtnMainMenuRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuBtnMainMenuAtlas, this, "mainmenu.png", 0,
						0);
		menuBtnRestartRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(menuBtnRestartAtlas, this, "restart.png", 0, 0);

		menuBtnResumeAtlas.load();
		menuBtnMainMenuAtlas.load();
		menuBtnRestartAtlas.load();

		menuBtnResume = new Sprite(80, 50, menuBtnResumeRegion,
				getVertexBufferObjectManager());
		menuBtnMainMenu = new Sprite(80, 120, menuBtnMainMenuRegion,
				getVertexBufferObjectManager());
		menuBtnRestart = new Sprite(80, 190, menuBtnRestartRegion,
				getVertexBufferObjectManager());

		// Positions are in the panel's own space, because the buttons are attached to it below and
		// slide with it; X -58 with scale 0.6 lines them up within the panel.
		menuBtnResume.setPosition(-58, menuBtnResume.getY());
		menuBtnResume.setZIndex(501);
		menuBtnResume.setScale(0.6f);
		menuBtnMainMenu.setPosition(-58, menuBtnMainMenu.getY());
		menuBtnMainMenu.setZIndex(501);
		menuBtnMainMenu.setScale(0.6f);
		menuBtnRestart.setPosition(-58, menuBtnRestart.getY());
		menuBtnRestart.setZIndex(501);
		menuBtnRestart.setScale(0.6f);

		menuBackground.setScale(1.2f);
		// Only logged, for checking where the panel's local space lands in the scene.
		float cordinatesM[] = menuBtnResume.convertLocalToSceneCoordinates(-500,
				-500);
		menuBackground.attachChild(menuBtnResume);
		menuBackground.attachChild(menuBtnMainMenu);
		menuBackground.attachChild(menuBtnRestart);
		Log.d("cord", cordinatesM[0] + " " + cordinatesM[1]);

		btnStopAtlas = new BitmapTextureAtlas(getTextureManager(), 60, 60);
		btnStopRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				btnStopAtlas, this, "stop.png", 0, 0);
		btnStopAtlas.load();
		btnStop = new Sprite(10, 10, btnStopRegion,
				getVertexBufferObjectManager());
		myScene.attachChild(btnStop);

		roadTextureAtlas = new BitmapTextureAtlas(getTextureManager(), 570,
				2048);
		roadRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				roadTextureAtlas, this, "newroad1.png", 0, 0);
		roadTextureAtlas.load();

		planeAtlas = new BitmapTextureAtlas(getTextureManager(), 200, 200);
		planeRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(
				planeAtlas, this, "plane.png", 0, 0);
		planeAtlas.load();
		// Starts at Y 2000, far below the screen, and is not attached until the first plane tick.
		plane = new Sprite(200, 2000, planeRegion,
				getVertexBufferObjectManager());

		// The order of these six loads fixes the tag of each enemy: green 0, magenta 1, orange 2,
		// parrot 3, silver 4, yellow jeep 5. The crash branch picks crashed images by the same
		// numbers, so both lists must change together.
		enemyCarAtlas = new BitmapTextureAtlas(getTextureManager(), 128, 174);
		enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(enemyCarAtlas, this, "car_green.png", 0, 0);
		enemyCarAtlas.load();
		enemiesTexturesList.add(enemyCarRegion);

		enemyCarAtlas = new BitmapTextureAtlas(getTextureManager(), 128, 174);
		enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(enemyCarAtlas, this, "car_magents.png", 0, 0);
		enemyCarAtlas.load();
		enemiesTexturesList.add(enemyCarRegion);

		enemyCarAtlas = new BitmapTextureAtlas(getTextureManager(), 128, 174);
		enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(enemyCarAtlas, this, "car_orange.png", 0, 0);
		enemyCarAtlas.load();
		enemiesTexturesList.add(enemyCarRegion);

		enemyCarAtlas = new BitmapTextureAtlas(getTextureManager(), 128, 174);
		enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(enemyCarAtlas, this, "car_parrot.png", 0, 0);
		enemyCarAtlas.load();
		enemiesTexturesList.add(enemyCarRegion);

		enemyCarAtlas = new BitmapTextureAtlas(getTextureManager(), 128, 174);
		enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(enemyCarAtlas, this, "car_silver.png", 0, 0);
		enemyCarAtlas.load();
		enemiesTexturesList.add(enemyCarRegion);

		enemyCarAtlas = new BitmapTextureAtlas(getTextureManager(), 85, 175);
		enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
				.createFromAsset(enemyCarAtlas, this, "jeep_yellow.png", 0, 0);
		enemyCarAtlas.load();
		enemiesTexturesList.add(enemyCarRegion);

		// Needs all six regions above to be in the list already.
		makeEnemies();

		// Starts in the left lane at X 126, near the bottom of the 990-high view, at half size.
		car = new Car(126, 690, playerCarRegion,
				this.getVertexBufferObjectManager(), Categories.PlayerCar,
				Categories.EnemyCar);
		car.setScale(0.50f);

		// The road image is 570 wide and stretched by 1.1 in X; the AutoParallaxBackground scrolls
		// it at roadSpeed times the entity factor 10, on black.
		roadSprite = new Road(30, 0, roadRegion,
				this.getVertexBufferObjectManager());
		roadSprite.setScaleX(1.1f);
		backGround = new AutoParallaxBackground(0, 0, 0, roadSpeed);
		backGround.attachParallaxEntity(new ParallaxEntity(10.0f, roadSprite));

		// Ten 128-pixel explosion frames side by side, cut by the 10 by 1 tile split below.
		explosionTextureAtlas = new BitmapTextureAtlas(getTextureManager(),
				1280, 128);

		explosionTextureAtlas.load();
		// ------------COIN
		coinAtlas = new BitmapTextureAtlas(getTextureManager(), 440, 40);
		coinAtlas.load();

		explosionTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(explosionTextureAtlas,
						getApplicationContext(), "ex.png", 0, 0, 10, 1);

		explosion = new Explosion(100, 100, explosionTextureRegion,
				getVertexBufferObjectManager());

		// Two 80 by 78 tiles: sound off and sound on.
		soundSheetAtlas = new BitmapTextureAtlas(getTextureManager(), 160, 78);
		soundSheetAtlas.load();
		soundSheetRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(soundSheetAtlas,
						getApplicationContext(), "soundsheet.png", 0, 0, 2, 1);
		soundSheet = new TiledSprite(5, 80, soundSheetRegion,
				getVertexBufferObjectManager());

		if (Main_Menu_Activity.isSoundOn) {
			soundSheet.setCurrentTileIndex(1);
		} else {
			soundSheet.setCurrentTileIndex(0);
		}
		myScene.attachChild(soundSheet);

		coinTextureRegion = BitmapTextureAtlasTextureRegionFactory
				.createTiledFromAsset(coinAtlas, getApplicationContext(),
						"coin.png", 0, 0, 10, 1);
		// This first coin sits off screen at Y -300 and is never attached; it only makes sure
		// coinSprite is not null when the per-frame handler first reads it.
		coinSprite = new Coin(200, -300, coinTextureRegion,
				getVertexBufferObjectManager());
		coinsList.add(coinSprite);

		myScene.setPosition(0, 0);

		// If one file fails to load, the sounds after it in this block are not created and the
		// exception is only logged.
		try {
			jumpSound = SoundFactory.createSoundFromAsset(getSoundManager(),
					getApplicationContext(), "jump.mp3");
			jumpSound.setVolume(0.08f);
			skidSound = SoundFactory.createSoundFromAsset(getSoundManager(),
					getApplicationContext(), "skid.mp3");
			skidSound.setVolume(0.3f);

			bgSound = MusicFactory.createMusicFromAsset(getMusicManager(),
					getApplicationContext(), "bgsound1.mp3");
			bgSound.setVolume(0.3f);
			carBrake = SoundFactory.createSoundFromAsset(getSoundManager(),
					getApplicationContext(), "carBrake.mp3");
			carBrake.setVolume(0.2f);
			collideSound = SoundFactory.createSoundFromAsset(getSoundManager(),
					getApplicationContext(), "collide.mp3");
			collideSound.setVolume(0.2f);
			coinSound = SoundFactory.createSoundFromAsset(getSoundManager(),
					getApplicationContext(), "coin.wav");
			coinSound.setVolume(0.6f);
		} catch (Exception e) {
			Log.d("zoom", "" + e);
		}

		// blinking while the car is infected
		float time = 1f;
		alphaModifier = new SequenceEntityModifier(new AlphaModifier(time,
				0.8f, 0.3f), new AlphaModifier(time, 0.3f, 0.8f),
				new AlphaModifier(time, 0.8f, 0.3f), new AlphaModifier(time,
						0.3f, 0.8f), new AlphaModifier(time, 0.8f, 0.3f),
				new AlphaModifier(time, 0.3f, 0.8f), new AlphaModifier(time,
						0.8f, 0.3f), new AlphaModifier(time, 0.3f, 0.8f),
				new AlphaModifier(time, 0.8f, 0.3f), new AlphaModifier(time,
						0.3f, 0.8f));

		// Auto-unregister removes the blink from the car when it ends; reset before the next
		// registration lets the same object run again.
		alphaModifier.setAutoUnregisterWhenFinished(true);
		alphaModifier.addModifierListener(new IModifierListener<IEntity>() {

			@Override
			public void onModifierStarted(IModifier<IEntity> pModifier,
					IEntity pItem) {

			}

			@Override
			public void onModifierFinished(IModifier<IEntity> pModifier,
					IEntity pItem) {
				// Ending the blink ends immunity: while infected is true, enemy collisions are
				// ignored by the per-frame handler.
				car.infected = false;
			}
		});
		// Attached off screen at X -600, ready for the slide-in on a crash.
		myScene.attachChild(gameOverText);

	}

	// ------------------------------------------------------
	// ------------------------------------------------------

	private void loadScenes() {

		// Music starts only when the menu's sound flag is on; looping is set either way, so a
		// later play from the sound toggle also loops.
		if (Main_Menu_Activity.isSoundOn) {

			bgSound.play();

		}
		bgSound.setLooping(true);

		// Every 15 seconds, while playing and while no virus is on the scene, makes a new coin
		// from the same atlas and sends it down the road.
		TimerHandler coinsCreatingHandler = new TimerHandler(15, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						if (virusPower == null || !virusPower.hasParent()) {
							if (!isGamePaused && !isGameOver) {
								coinTextureRegion = BitmapTextureAtlasTextureRegionFactory
										.createTiledFromAsset(coinAtlas,
												getApplicationContext(),
												"coin.png", 0, 0, 10, 1);
								coinSprite = new Coin(150, -300,
										coinTextureRegion,
										getVertexBufferObjectManager());
								myScene.attachChild(coinSprite);
								// z -101 draws coins below enemies (-100) and the player (1);
								// sortChildren is needed for the new z to take effect.
								coinSprite.setZIndex(-101);
								myScene.sortChildren();

								coinSprite.startCoinJourney();

								// 60 ms per frame, looping; the listener is required by this
								// overload but reacts to nothing.
								coinSprite.animate(60,
										new IAnimationListener() {

											@Override
											public void onAnimationStarted(
													AnimatedSprite pAnimatedSprite,
													int pInitialLoopCount) {

											}

											@Override
											public void onAnimationLoopFinished(
													AnimatedSprite pAnimatedSprite,
													int pRemainingLoopCount,
													int pInitialLoopCount) {

											}

											@Override
											public void onAnimationFrameChanged(
													AnimatedSprite pAnimatedSprite,
													int pOldFrameIndex,
													int pNewFrameIndex) {

											}

											@Override
											public void onAnimationFinished(
													AnimatedSprite pAnimatedSprite) {

											}
										});

							}

						}

					}
				});

		// Every 45 seconds while playing, makes a virus with its own copy of the tiled region so
		// its animation frame is not shared; unlike coins it does not wait for a coin to leave.
		TimerHandler handlerVirus = new TimerHandler(45, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						if (!isGamePaused && !isGameOver) {
							virusPower = new virus(150, -300,
									virusRegion.deepCopy(),
									getVertexBufferObjectManager());
							myScene.attachChild(virusPower);
							virusPower.setZIndex(-101);
							virusPower.setScale(0.7f);
							myScene.sortChildren();

							virusPower.startCoinJourney();

							virusPower.animate(60, new IAnimationListener() {

								@Override
								public void onAnimationStarted(
										AnimatedSprite pAnimatedSprite,
										int pInitialLoopCount) {

								}

								@Override
								public void onAnimationLoopFinished(
										AnimatedSprite pAnimatedSprite,
										int pRemainingLoopCount,
										int pInitialLoopCount) {

								}

								@Override
								public void onAnimationFrameChanged(
										AnimatedSprite pAnimatedSprite,
										int pOldFrameIndex, int pNewFrameIndex) {

								}

								@Override
								public void onAnimationFinished(
										AnimatedSprite pAnimatedSprite) {

								}
							});

						}

					}
				});

		// Handles the buttons before the swipe listener sees the touch; returning false for any
		// other area leaves the event to the scene touch listener.
		myScene.setOnAreaTouchListener(new IOnAreaTouchListener() {

			@Override
			public boolean onAreaTouched(TouchEvent pSceneTouchEvent,
					ITouchArea pTouchArea, float pTouchAreaLocalX,
					float pTouchAreaLocalY) {
				// The menu buttons are children of the panel, so while it waits at Y -700 they are
				// off screen and taps on the road cannot reach them.
				if (pTouchArea == menuBtnResume) {
					if (pSceneTouchEvent.isActionUp()) {
						// After a crash resume is refused, so the game cannot continue after game
						// over.
						if (!isGameOver) {
							resumeGame();
							return true;
						} else {
							return false;
						}
					}
				} else if (pTouchArea == menuBtnRestart && pSceneTouchEvent.isActionUp()) {

					// restart by relaunching this activity
					resetAllData();
					// A restart starts a new instance of this activity and finishes this one, so
					// every instance field starts fresh; only static state needs resetAllData.
					Intent intent = new Intent(getApplicationContext(),
							MainActivity.class);
					startActivity(intent);
					finish();

				} else if (pTouchArea == menuBtnMainMenu) {
					resetAllData();

					// Finishing returns to whichever activity started this one.
					finish();

				} else if (pTouchArea == soundSheet) {
					if (pSceneTouchEvent.isActionUp()) {
						// The toggle works only while playing, and flips the flag shared with
						// Main_Menu_Activity, so the setting carries over to the menu.
						if (!isGamePaused && !isGameOver) {
							if (!Main_Menu_Activity.isSoundOn) {
								Main_Menu_Activity.isSoundOn = true;
								soundSheet.setCurrentTileIndex(1);
								bgSound.play();

							} else {
								bgSound.pause();
								Main_Menu_Activity.isSoundOn = false;
								soundSheet.setCurrentTileIndex(0);

							}

							return true;
						}
						return false;
					}

				} else if (pTouchArea == btnStop) {
					if (pSceneTouchEvent.isActionUp()) {
						// pauseGame ignores the call when the game is already paused.
						pauseGame();
						return true;
					}

				}

				return false;

			}

		});

		myScene.registerUpdateHandler(coinsCreatingHandler);
		myScene.registerUpdateHandler(handlerVirus);

		// Each second while playing, adds one to the score, which starts at 1, so the first tick
		// shows 2. With highestScore 40, the tick that reaches 41 shows the record banner once and
		// from then on the highest text follows the score.
		TimerHandler gameTimer = new TimerHandler(1.0f, true,
				new ITimerCallback() {
					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {
						if (!isGamePaused && !isGameOver) {

							mPlayerScore += 1;
							scoreText.setText("Score \n" + mPlayerScore);

							// Once isAlreadyHighest is true the short-circuit skips
							// checkHighScore, so the banner is attached only once per game.
							if (!isAlreadyHighest && checkHighScore()) {
								NewHighScore.setPosition(-80, 200);
								myScene.attachChild(NewHighScore);
								// The banner grows from 0.05 to 0.6 over 1.5 seconds.
								ScaleModifier modifier = new ScaleModifier(
										1.50f, 0.05f, 0.6f) {
									@Override
									protected void onModifierFinished(
											IEntity pItem) {
										super.onModifierFinished(pItem);
										// The detach is posted to the update thread instead of
										// happening inside the modifier callback, while the banner
										// is still being updated.
										runOnUpdateThread(new Runnable() {

											@Override
											public void run() {
												NewHighScore.detachSelf();

											}
										});

									}
								};
								modifier.setAutoUnregisterWhenFinished(true);
								NewHighScore.registerEntityModifier(modifier);
								NewHighScore.setZIndex(3);
								isAlreadyHighest = true;
							}
							if (isAlreadyHighest) {
								highScoreText.setText("Highest \n "
										+ mPlayerScore);
							}
						}
					}
				});

		// The menu buttons stay registered all game; only their position decides whether a tap can
		// reach them.
		myScene.registerTouchArea(btnStop);
		myScene.registerTouchArea(menuBtnResume);
		myScene.registerTouchArea(menuBtnMainMenu);
		myScene.registerTouchArea(menuBtnRestart);
		myScene.registerTouchArea(soundSheet);

		myScene.registerUpdateHandler(gameTimer);

		// Final so the plane timer can shorten its interval with setTimerSeconds as
		// enemiesComingDuration drops.
		final TimerHandler enemiesCreatingHandler = new TimerHandler(
				enemiesComingDuration, true, new ITimerCallback() {

					@Override
					public void onTimePassed(final TimerHandler pTimerHandler) {

						if (!isGamePaused && !isGameOver) {
							// Lane 0 places enemies at X 135 and lane 1 at X 338; 338 minus 135 is
							// 203, so a swerve ends exactly in the other lane.
							positionX = rand.nextInt(2);

							laneChange = randShouldChangeLane.nextInt(2);

							// Delay in ms before a swerve, from minLaneChangeTime up to 500 ms
							// more. With minLaneChangeTime 500 and nextFloat 0.4 the delay is 500
							// + 200 = 700 ms.
							long laneChangeTime = (long) (minLaneChangeTime + (500 * randLaneChanger
									.nextFloat()));

							if (positionX == 0) {
								// pick a random enemy that is not on screen yet
								do {
									// Keeps drawing random pool entries until one without a parent
									// turns up; it relies on the pool having a free enemy.
									int listSize = enemiesList.size();
									enemyCar = enemiesList
											.get(randEnemiesfromList
													.nextInt(listSize));
								} while (enemyCar.hasParent());

								// z -100 puts enemies above coins and viruses (-101) and below the
								// player (1).
								enemyCar.setZIndex(-100);
								enemyCar.setPosition(135, -150);

								if (laneChange == 1) {
									// java.util.Timer runs this task on its own thread, not the
									// engine thread. The enemy is kept now, as enemyCar may refer
									// to a newer enemy picked by a later tick when the task fires.
									final Enemy swervingCar = enemyCar;
									timer.schedule(new TimerTask() {

										@Override
										public void run() {

											// Moves the enemy 203 to the right over 0.25 s, from
											// wherever it is when the task runs.
											MoveXModifier mod = new MoveXModifier(
													0.25f, swervingCar.getX(),
													swervingCar.getX()
															+ rightLaneChangeDiff);
											mod.addModifierListener(new IModifierListener<IEntity>() {

												@Override
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {

												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {

												}
											});
											if (Main_Menu_Activity.isSoundOn)
												skidSound.play();
											// The modifier list is changed on the engine's
											// update thread.
											runOnUpdateThread(new Runnable() {

												@Override
												public void run() {
													swervingCar.registerEntityModifier(mod);
												}
											});

										}
									}, laneChangeTime);

								}
							}

							else if (positionX == 1) {
								// Same random search for a free enemy as the left-lane branch.
								do {
									int listSize = enemiesList.size();
									enemyCar = enemiesList
											.get(randEnemiesfromList
													.nextInt(listSize));
								} while (enemyCar.hasParent());

								enemyCar.setPosition(338, -150);

								if (laneChange == 1) {
									final Enemy swervingCar = enemyCar;
									timerLeft.schedule(new TimerTask() {

										@Override
										public void run() {

											// The mirror of the left-lane swerve: 203 to the left
											// over 0.25 s.
											MoveXModifier mod = new MoveXModifier(
													0.25f, swervingCar.getX(),
													swervingCar.getX()
															- rightLaneChangeDiff);
											mod.addModifierListener(new IModifierListener<IEntity>() {

												@Override
												public void onModifierStarted(
														IModifier<IEntity> pModifier,
														IEntity pItem) {

												}

												@Override
												public void onModifierFinished(
														IModifier<IEntity> pModifier,
														IEntity pItem) {

												}
											});

											if (Main_Menu_Activity.isSoundOn)
												skidSound.play();
											// The modifier list is changed on the engine's
											// update thread.
											runOnUpdateThread(new Runnable() {

												@Override
												public void run() {
													swervingCar.registerEntityModifier(mod);
												}
											});

										}
									}, laneChangeTime);
								}

							}

							else if (positionX == 2) {
								// Takes the first free enemy in list order rather than a random
								// one.
								for (int i = 0; i < enemiesList.size(); i++) {
									if (!enemiesList.get(i).hasParent()) {
										enemyCar = enemiesList.get(i);
										enemyCar.setPosition(320, -100);
										break;
									}
								}

							} else if (positionX == 3) {
								for (int i = 0; i < enemiesList.size(); i++) {
									if (!enemiesList.get(i).hasParent()) {
										enemyCar = enemiesList.get(i);
										enemyCar.setPosition(430, -100);
										break;
									}
								}
							}
							// start() is called before the enemy is attached, and sortChildren
							// applies its z-index among the scene's children.
							enemyCar.start();

							myScene.attachChild(enemyCar);
							myScene.sortChildren();

							Log.d("posX", "" + enemyCar.getX());
						}
					}
				});
		myScene.registerUpdateHandler(enemiesCreatingHandler);

		// The car's z-index 1 keeps it above enemies; centerText's 10 keeps the jump count above
		// the road sprites.
		myScene.setBackground(backGround);
		myScene.attachChild(car);
		car.setZIndex(1);

		centerText.setZIndex(10);
		myScene.sortChildren();
		// swipe left/right changes lane, a tap makes the car jump
		myScene.setOnSceneTouchListener(new IOnSceneTouchListener() {

			@Override
			public boolean onSceneTouchEvent(Scene pScene,
					TouchEvent pSceneTouchEvent) {
				// While paused or after game over the event is not consumed, so swipes do nothing.
				if (!isGamePaused && !isGameOver) {
					if (pSceneTouchEvent.isActionDown()) {
						touchDownX = pSceneTouchEvent.getX();
						// The down event is consumed so that the matching up event reaches this
						// listener and gives touchUpX.
						return true;
					} else if (pSceneTouchEvent.isActionUp()) {
						// Up X is compared with the down X saved by the matching down event.
						touchUpX = pSceneTouchEvent.getX();
						Log.d("kkaa", Math.abs(touchUpX) + "  " + Math.abs(touchDownX));
						// A right move counts as a lane change only if it is over 10 pixels, no
						// change is running and the car is in the left lane (X below 203). Any
						// other up event jumps: down 100, up 250 from X 126 moves to 329, but the
						// same swipe from 329, or a tap, jumps.
						if (touchUpX > touchDownX) {
							if (Math.abs(touchUpX) - Math.abs(touchDownX) > 10
									&& car.shouldChangeLane
									&& car.getX() < rightLaneChangeDiff) {

								// Blocks a second lane change during the 0.15 s move; the finish
								// listener allows it again.
								car.shouldChangeLane = false;
								MoveXModifier mod = new MoveXModifier(0.15f,
										car.getX(), car.getX()
												+ rightLaneChangeDiff);
								mod.addModifierListener(new IModifierListener<IEntity>() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

										car.shouldChangeLane = true;
									}
								});
								if (Main_Menu_Activity.isSoundOn)
									carBrake.play();
								car.registerEntityModifier(mod);
							} else {
								// The jump count is read back from the car after the jump, so the
								// label shows what is left.
								car.jumpSprite();

								centerText.setText("Jumps \n "
										+ car.getAvailableJumps());

							}

						} else {
							// Left move needs over 10 pixels, no change running and the car in the
							// right lane; the left lane's X 126 is not above 140, so a left swipe
							// there jumps instead.
							if (Math.abs(touchDownX) - Math.abs(touchUpX) > 10
									&& car.shouldChangeLane
									&& car.getX() > 140) {

								car.shouldChangeLane = false;

								MoveXModifier mod = new MoveXModifier(0.15f,
										car.getX(), car.getX()
												- rightLaneChangeDiff);
								mod.addModifierListener(new IModifierListener<IEntity>() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										car.shouldChangeLane = true;
									}
								});
								if (Main_Menu_Activity.isSoundOn)
									carBrake.play();
								car.registerEntityModifier(mod);
							} else {
								car.jumpSprite();

								centerText.setText("Jumps \n "
										+ car.getAvailableJumps());

							}

						}

						// Every up event during play is consumed, whether it moved the car or
						// jumped.
						return true;

					}
					return true;
				}
				return false;
			}
		});

		// every 10 seconds: plane flyover on every second tick, and the game speeds up
		TimerHandler planeAppear = new TimerHandler(10f, true,
				new ITimerCallback() {

					@Override
					public void onTimePassed(TimerHandler pTimerHandler) {
						if (!isGamePaused && !isGameOver) {
							// On alternate ticks the plane is attached at Y 1000 and flown to -500
							// over 4 s; its finish listener only sets shouldRemovePlane, and the
							// per-frame handler detaches it.
							if (shouldComePlane) {
								shouldComePlane = false;
								plane.setPosition(100, 1000);
								myScene.attachChild(plane);
								MoveYModifier planeModifier = new MoveYModifier(
										4f, plane.getY(), -500);
								plane.registerEntityModifier(planeModifier);
								planeModifier.setAutoUnregisterWhenFinished(true);
								planeModifier
										.addModifierListener(new IModifierListener<IEntity>() {

											@Override
											public void onModifierStarted(
													IModifier<IEntity> pModifier,
													IEntity pItem) {

											}

											@Override
											public void onModifierFinished(
													IModifier<IEntity> pModifier,
													IEntity pItem) {
												shouldRemovePlane = true;

											}
										});

							} else {
								shouldComePlane = true;
							}
							// From the reset value 3.5 this falls by 0.15 per tick until it
							// reaches about 2.0.
							if (Enemy.enemiesSpeed > 2.0f) {
								Enemy.enemiesSpeed -= 0.15f;
							}

							if (minLaneChangeTime > 90) {
								minLaneChangeTime -= 55;
							}

							// The road scrolls faster each tick and the new rate takes effect at
							// once.
							roadSpeed += 2f;
							backGround.setParallaxChangePerSecond(roadSpeed);
							car.updateJumpSpeed();
							// Example: 2.0 becomes 1.93 on the first tick, and the spawner's next
							// wait uses the new value.
							if (enemiesComingDuration > 0.7) {
								enemiesComingDuration -= 0.07f;
								Log.d("ecd", "" + enemiesComingDuration);

								enemiesCreatingHandler
										.setTimerSeconds(enemiesComingDuration);

							}

						}

					}
				});
		myScene.registerUpdateHandler(planeAppear);

		// Runs every frame on the update thread and does all detaching and collision work, so
		// sprites are never detached from timer or listener threads.
		myScene.registerUpdateHandler(new IUpdateHandler() {

			@Override
			public void reset() {
			}

			@Override
			public void onUpdate(float pSecondsElapsed) {
				// Detaches the plane here, after its modifier's finish listener has set the flag.
				if (shouldRemovePlane) {
					removeChild(plane);
					shouldRemovePlane = false;
				}
				// A coin pickup only counts while the coin is not ended and the car can collide;
				// it lifts the coin above the car (z 2), adds a jump and refreshes the jump count.
				if (car.collidesWith(coinSprite) && !coinSprite.isEnded
						&& car.shouldCollide) {
					if (Main_Menu_Activity.isSoundOn) {

						coinSound.play();
					}
					coinSprite.startZIndexing();
					coinSprite.setZIndex(2);
					myScene.sortChildren();
					car.gotJump();
					centerText.setText("Jumps \n " + car.getAvailableJumps());

				}

				// A virus hit restarts the ten-second blink from its first step and makes the car
				// immune to enemies until the blink ends.
				if (car.collidesWith(virusPower) && virusPower != null
						&& !virusPower.isEnded && car.shouldCollide) {
					alphaModifier.reset();
					car.infected = true;
					car.registerEntityModifier(alphaModifier);
					virusPower.startZIndexing();
					virusPower.setZIndex(2);
					myScene.sortChildren();

				}

				// Coin and virus set readyToDetach themselves; detaching here and clearing the
				// flag makes sure each is removed once.
				if (coinSprite.readyToDetach) {
					removeChild(coinSprite);
					coinSprite.readyToDetach = false;

				}

				if (virusPower != null && virusPower.readyToDetach) {
					removeChild(virusPower);
					virusPower.readyToDetach = false;

				}

				// Checks every pool enemy, attached or not, against the car each frame.
				for (final Enemy enemyToRmve : enemiesList) {
					// A crash needs a solid car that is not infected and an enemy that has not
					// already crashed; collided() below marks the enemy so it cannot end the game
					// twice.
					if (enemyToRmve.collidesWith(car) && car.shouldCollide
							&& !car.infected && !enemyToRmve.isCollided) {

						// replace both cars with their crashed versions
						float posXEnemy = enemyToRmve.getX();
						float posYEnemy = enemyToRmve.getY();
						// A new atlas is loaded for each crash, and the enemy's tag picks its
						// crashed image in the same order as the six normal regions.
						enemyCarAtlas = new BitmapTextureAtlas(
								getTextureManager(), 85, 175);
						int enemyTag = enemyToRmve.getTag();
						if (enemyTag == 0) {
							enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
									.createFromAsset(enemyCarAtlas,
											MainActivity.this,
											"car_green_cr.png", 0, 0);
						} else if (enemyTag == 1) {
							enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
									.createFromAsset(enemyCarAtlas,
											MainActivity.this,
											"car_magents_cr.png", 0, 0);
						} else if (enemyTag == 2) {
							enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
									.createFromAsset(enemyCarAtlas,
											MainActivity.this,
											"car_orange_cr.png", 0, 0);
						} else if (enemyTag == 3) {
							enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
									.createFromAsset(enemyCarAtlas,
											MainActivity.this,
											"car_parrot_cr.png", 0, 0);
						} else if (enemyTag == 4) {
							enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
									.createFromAsset(enemyCarAtlas,
											MainActivity.this,
											"car_silver_cr.png", 0, 0);
						} else if (enemyTag == 5) {
							enemyCarRegion = BitmapTextureAtlasTextureRegionFactory
									.createFromAsset(enemyCarAtlas,
											MainActivity.this,
											"jeep_yellow_cr.png", 0, 0);
						}
						enemyCarAtlas.load();
						// The crashed image is a plain new enemy at the same spot and the same
						// 0.65 scale; the pool enemy is detached, so it is free again.
						Enemy enemyTemp = new Enemy(posXEnemy, posYEnemy,
								enemyCarRegion,
								getVertexBufferObjectManager());
						enemyTemp.setScale(0.65f);
						enemyToRmve.detachSelf();
						myScene.attachChild(enemyTemp);
						enemyToRmve.collided();

						float posXPlayer = car.getX();
						float posYPlayer = car.getY();

						// The player gets the same treatment: a crashed car drawn at its position,
						// half size, while the original is detached.
						playerCarTexture = new BitmapTextureAtlas(
								getTextureManager(), 110, 256);
						playerCarRegion = BitmapTextureAtlasTextureRegionFactory
								.createFromAsset(playerCarTexture,
										MainActivity.this, "car_red_cr.png", 0,
										0);
						playerCarTexture.load();
						Car carTemp = new Car(posXPlayer, posYPlayer,
								playerCarRegion,
								getVertexBufferObjectManager());

						carTemp.setScale(0.5f);
						myScene.attachChild(carTemp);
						car.detachSelf();
						// Saved at the moment of the crash, before anything else can end the
						// activity.
						saveHighScore();

						// From here on the timers, the swipe listener and the resume button ignore
						// input until the activity is relaunched or closed.
						isGameOver = true;

						// Freezes the enemies still on the road and the road itself so the crash
						// scene stays still.
						for (Enemy item : enemiesList) {
							if (item.hasParent()) {
								item.setIgnoreUpdate(true);
							}
						}
						car.setIgnoreUpdate(true);
						backGround.setParallaxChangePerSecond(0);

						if (coinSprite.hasParent()) {
							coinSprite.setIgnoreUpdate(true);
						}

						if (Main_Menu_Activity.isSoundOn)
							collideSound.play();

						bgSound.stop();
						// Only restart and main menu remain on the game-over panel.
						menuBtnResume.setVisible(false);
						// z 2 places the panel above the car (1) but below the game-over title
						// (3).
						menuBackground.setZIndex(2);
						// Slides the title from X -600 to 57 over one second with an elastic ease,
						// keeping its Y.
						MoveModifier gomodifier = new MoveModifier(1,
								gameOverText.getX(), 57, gameOverText.getY(),
								gameOverText.getY(), easefunctionElasticOut);

						gomodifier
								.addModifierListener(new IModifierListener<IEntity>() {

									@Override
									public void onModifierStarted(
											IModifier<IEntity> pModifier,
											IEntity pItem) {

									}

									@Override
									public void onModifierFinished(
											IModifier<IEntity> pModifier,
											IEntity pItem) {
										// The interstitial is shown on the UI thread, since the
										// modifier listener runs on the engine's update thread.
										runOnUiThread(new Runnable() {

											@Override
											public void run() {
												mInterstitialAd.show();

											}
										});
									}
								});
						gameOverText.registerEntityModifier(gomodifier);
						gameOverText.setZIndex(3);

						// Slides the panel down and freezes the remaining sprites; sortChildren
						// after it applies the new z-indexes.
						showGameOverMenu();

						myScene.sortChildren();
						// The explosion is shown once, between the two cars. If the enemy's bottom
						// is at 700 and the car's at 820, positionY is 760 and the explosion goes
						// to Y 680, at the car's X minus half its scaled width plus 12.
						if (!explosion.hasParent() && enemyTemp.hasParent()) {
							// place the explosion between the bottoms of both cars
							float positionY = (enemyToRmve.getY()
									+ enemyToRmve.getHeightScaled() + (car
									.getY() + car.getHeightScaled())) / 2;

							explosion.setPosition(car.getX()
									- (car.getWidthScaled() / 2) + 12,
									positionY - 80);
							myScene.attachChild(explosion);
							// Plays the ten frames once at 60 ms each, then posts its own detach
							// to the update thread.
							explosion.animate(60, false,
									new IAnimationListener() {

										@Override
										public void onAnimationStarted(
												AnimatedSprite pAnimatedSprite,
												int pInitialLoopCount) {

										}

										@Override
										public void onAnimationLoopFinished(
												AnimatedSprite pAnimatedSprite,
												int pRemainingLoopCount,
												int pInitialLoopCount) {

										}

										@Override
										public void onAnimationFrameChanged(
												AnimatedSprite pAnimatedSprite,
												int pOldFrameIndex,
												int pNewFrameIndex) {

										}

										@Override
										public void onAnimationFinished(
												final AnimatedSprite pAnimatedSprite) {
											Runnable runnable = new Runnable() {

												@Override
												public void run() {

													pAnimatedSprite
															.detachSelf();

												}
											};
											runOnUpdateThread(runnable);

										}
									});
						}

					}

					// Enemy sets isStopped itself; detaching it and clearing the flag returns it
					// to the pool for the spawner.
					if (enemyToRmve.isStopped) {
						myScene.detachChild(enemyToRmve);
						enemyToRmve.isStopped = false;
					}
				}

			}
		});
	}

	public void showLeadBoltAd() {

	}

	public void pauseGame() {
		// Runs on a new thread, which posts the real work to the engine's update thread and ends.
		runner = new Thread() {
			@Override
			public void run() {
				super.run();
				Runnable re = new Runnable() {

					@Override
					public void run() {
						// Guard so that a second call while already paused does not slide the menu
						// again or pause twice, nor a call while the game loads reach its sprites.
						if (!isGamePaused && menuBackground != null) {
							// Pauses the music, slides the panel down to Y 230 over one second,
							// and freezes every attached enemy, the car, the coin and the virus
							// plus the road.
							bgSound.pause();

							menuBackground
									.registerEntityModifier(new MoveModifier(1,
											menuBackground.getX(), menuBackground
													.getX(), menuBackground
													.getY(), 230,
													easefunctionElasticOut));
							isGamePaused = true;
							for (Enemy item : enemiesList) {
								if (item.hasParent()) {
									item.setIgnoreUpdate(true);
								}
							}
							car.setIgnoreUpdate(true);
							if (coinSprite != null)
								if (coinSprite.hasParent()) {
									coinSprite.setIgnoreUpdate(true);
								}
							if (virusPower != null) {
								if (virusPower.hasParent()) {
									virusPower.setIgnoreUpdate(true);
								}
							}

							backGround.setParallaxChangePerSecond(0);
							return;
						}
					}
				};
				runOnUpdateThread(re);
			}
		};
		runner.start();

	}

	/**
	 * The game-over version of pauseGame. It runs directly on the calling thread with no guard,
	 * and because isGameOver is also true, back presses and the resume button no longer resume.
	 */
	public void showGameOverMenu() {
		bgSound.pause();

		menuBackground.registerEntityModifier(new MoveModifier(1, menuBackground
				.getX(), menuBackground.getX(), menuBackground.getY(), 230,
				easefunctionElasticOut));
		isGamePaused = true;
		for (Enemy item : enemiesList) {
			if (item.hasParent()) {
				item.setIgnoreUpdate(true);
			}
		}
		car.setIgnoreUpdate(true);
		if (coinSprite != null)
			if (coinSprite.hasParent()) {
				coinSprite.setIgnoreUpdate(true);
			}
		if (virusPower != null) {
			if (virusPower.hasParent()) {
				virusPower.setIgnoreUpdate(true);
			}
		}

		backGround.setParallaxChangePerSecond(0);
	}

	/**
	 * Hides the panel quickly (0.1 s back to Y -700) and unfreezes what pauseGame froze. The road
	 * gets the current roadSpeed, including all speed-ups, and music restarts only if sound is on.
	 */
	public void resumeGame() {
		menuBackground.registerEntityModifier(new MoveModifier(0.1f, menuBackground
				.getX(), menuBackground.getX(), menuBackground.getY(), -700,
				easeBackIn));
		isGamePaused = false;
		for (Enemy item : enemiesList) {
			if (item.hasParent()) {
				item.setIgnoreUpdate(false);
			}
		}
		car.setIgnoreUpdate(false);
		if (coinSprite != null)
			if (coinSprite.hasParent()) {
				coinSprite.setIgnoreUpdate(false);
			}
		if (virusPower != null) {
			if (virusPower.hasParent()) {
				virusPower.setIgnoreUpdate(false);
			}
		}

		backGround.setParallaxChangePerSecond(roadSpeed);
		if (Main_Menu_Activity.isSoundOn)
			bgSound.play();
	}

	/**
	 * A tie does not count: with highestScore 40, a score of 40 returns false and 41 returns true.
	 * A true result also sets isAlreadyHighest.
	 */
	public boolean checkHighScore() {
		boolean shouldHold = false;
		if (mPlayerScore > highestScore) {
			shouldHold = true;
			isAlreadyHighest = true;
		}
		return shouldHold;
	}

	/**
	 * Writes only when the best score was beaten, under the same key loadResources reads; commit
	 * writes it before returning.
	 */
	public void saveHighScore() {
		if (mPlayerScore > highestScore) {
			SharedPreferences.Editor editor = Prefs.getEditor(getApplicationContext());
			editor.putLong("HighScore", mPlayerScore);
			editor.commit();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Cancelling both timers drops swerve tasks still waiting, so they cannot run after the
		// activity is gone.
		timer.cancel();
		timerLeft.cancel();
		mInterstitialAd = null;
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Leaving the app pauses the game; pauseGame ignores this if the game is already paused or
		// still loading.
		pauseGame();

	}

}
