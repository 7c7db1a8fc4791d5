/*
 * Supplies the concrete scenes and layers of a GameMain game through its init hooks, seeds a new
 * game, and hands painting and input to a BigMapScene while one is held in bigMap. The constructor
 * builds the intro scene or calls loadSavedGame. onPaint creates bigMap on one call and paints it
 * from the next; when the inherited switching flag is set, it releases the scene after painting it
 * and moves state to nextState. Input reaches bigMap only while it is non-null.
 */
package com.game.core.engine;

import com.game.core.config.GameConfig;
import com.game.core.data.LevelTable;
import javax.microedition.lcdui.Graphics;
import com.game.core.help.HelpLayer;
import com.game.core.info.InfoLayer;
import com.game.engine.intro.IntroScene;
import com.game.engine.loading.LoadingScreen;
import com.garnovan.dialog.BigMapPanel;
import com.garnovan.dialog.MapScene;
import com.garnovan.dialog.MapSelector;
import com.game.core.player.GameSettings;
import com.game.core.data.GameData;
import com.game.core.player.ItemBag;
import com.game.core.model.Layout;
import com.game.core.player.Level;
import com.store.purchase.PurchaseTask;
import com.game.core.save.SaveLayer;
import com.game.core.fight.BigMapScene;
import com.game.core.fight.FightScene;
import com.game.core.shop.MerchantShop;

import kuleGame.main.GameMain;

import sky.Hmidlet.KMidlet;

public class GameEngine extends GameMain {
	/**
	 * Non-null from the first onPaint until releaseBigMap; every input hook and paintBigMap checks
	 * it first, so events before creation or after release are dropped.
	 */
	public BigMapScene bigMap;

	public GameEngine(KMidlet midlet, boolean newGame) {
		super(midlet, newGame);
		this.inited = true;
		if(GameConfig.channel.equals("CMCC")){
		}
		// A new game starts in state 9 with the intro scene, and no saved game is loaded.
		if (newGame) {
			this.state = INTRO;
			initSubScene();
		} else {
			loadSavedGame();
		}
	}

	/**
	 * Seeds a new game with 1000 coins, five each of items "0" and "1", and four set-up levels.
	 * HP and MP are refilled to the maximum only for indexes 2 and 3, after their placements.
	 */
	private void initResources() {
		GameSettings.money = 1000;

		for (int i = 0; i < 5; i++) {
			ItemBag.add("0");
			ItemBag.add("1");
		}

		Level.setup(0, LevelTable.levelData[0][0]);
		Layout.place(0, 0, 16);

		Level.setup(1, LevelTable.levelData[1][0]);
		Layout.place(1, 0, 23);

		// The 14 level-ups for index 2, and the 19 for index 3 below, run before that index's
		// setups and placements, so the HP and MP refill reads the maxima left after all of them.
		for (int i = 0; i < 14; i++) {
			GameSettings.levelUp(2);
		}

		Level.setup(2, LevelTable.levelData[2][0]);
		// Indexes 2 and 3 get setups from columns 0 and 1 of their levelData row and placements in
		// slots 0 to 4, while indexes 0 and 1 get column 0 and slot 0 only.
		Level.setup(2, LevelTable.levelData[2][1]);

		Layout.place(2, 0, 30);
		Layout.place(2, 1, 42);
		Layout.place(2, 2, 48);
		Layout.place(2, 3, 54);
		Layout.place(2, 4, 60);
		GameSettings.currentHp[2] = GameSettings.getMaxHp(2);
		GameSettings.currentMp[2] = GameSettings.getMaxMp(2);

		for (int i = 0; i < 19; i++) {
			GameSettings.levelUp(3);
		}

		Level.setup(3, LevelTable.levelData[3][0]);
		Level.setup(3, LevelTable.levelData[3][1]);

		Layout.place(3, 0, 37);
		Layout.place(3, 1, 43);
		Layout.place(3, 2, 49);
		Layout.place(3, 3, 55);
		Layout.place(3, 4, 61);
		GameSettings.currentHp[3] = GameSettings.getMaxHp(3);
		GameSettings.currentMp[3] = GameSettings.getMaxMp(3);
	}

	@Override
	public void onPaint(Graphics g) {
		// The call that builds the scene draws nothing for it; if this runs again after a release,
		// it rebuilds the scene and sets nextState back to PLAY.
		if (this.bigMap == null) {
			this.nextState = PLAY;
			initBigMap();
		} else {
			this.bigMap.paint(g);
			// The switch is handled after the paint, so this frame still shows the scene; the
			// screen is deactivated and the scene unloaded before gc, and state changes last.
			if (this.switching) {
				if (this.screen != null) {
					this.screen.active = false;
				}
				releaseBigMap();
				System.gc();
				this.switching = false;
				this.state = this.nextState;
			}
		}
	}

	public void paintBigMap(Graphics g) {
		if (this.bigMap != null) {
			this.bigMap.paint(g);
		}
	}

	@Override
	public void onPointerPressed(int x, int y) {
		if (this.bigMap != null) {
			this.bigMap.onPointerPressed(x, y);
		}
	}

	@Override
	public void onPointerReleased(int x, int y) {
		if (this.bigMap != null) {
			this.bigMap.onPointerReleased(x, y);
		}
	}

	@Override
	public void onKeyPressed(int key) {
		if (this.bigMap != null) {
			this.bigMap.onKeyPressed(key);
		}
	}

	@Override
	public void onKeyReleased(int key) {
		if (this.bigMap != null) {
			this.bigMap.onKeyReleased(key);
		}
	}

	@Override
	public void initLoadingScreen() {
		if (this.loadingScreen == null) {
			this.loadingScreen = new LoadingScreen();
		}
	}

	@Override
	public void initFightScene() {
		this.fightScene = new FightScene(this);
	}

	/**
	 * The screen is created after resources are seeded, and reset runs only after mapId and
	 * entryIndex are set.
	 */
	@Override
	public void startGame() {
		// These are reset before seeding, so a started game does not inherit the story step or
		// flag 1 left by an earlier session in the same process.
		GameData.storyStep = 0;
		this.gameData.setFlag(1,0);
		initResources();
		this.initScreen();
		this.screen.mapId = 1;
		this.screen.entryIndex = 1;
		this.screen.reset();
	}

	@Override
	public void initScreen() {
		this.screen = new MapScene(this);
	}

	@Override
	public void initBigMapPanel() {
		this.bigMapPanel = new BigMapPanel(this);
	}

	@Override
	public void initMerchant() {
		// While a fight scene exists, each call replaces the shop with a new one at level 0;
		// otherwise a shop is built at shopLevel only if none exists, so a later shopLevel change
		// does not rebuild it.
		if (this.fightScene != null) {
			this.merchantShop = new MerchantShop(this, 0);
		} else if (this.merchantShop == null) {
			this.merchantShop = new MerchantShop(this, this.shopLevel);
		}
	}

	@Override
	public void initInfo() {
		this.infoLayer = new InfoLayer(this);
	}

	@Override
	public void initEmpty() {
	}

	@Override
	public void initSave() {
		this.saveLayer = new SaveLayer(this);
	}
	public void initSubScene() {
		this.introScene = new IntroScene(this);
	}
	@Override
	public void initBigMap() {
		if (this.bigMap == null) {
			this.bigMap = new BigMapScene(this);
		}
	}

	@Override
	public void initPurchase() {
		// The product fields are read at call time, so they must be set before this runs.
		this.purchaseTask = new PurchaseTask(this, this.productId,
				this.productArg1, this.productArg2);
	}

	@Override
	public void initHelp() {
		this.helpLayer = new HelpLayer(this);
	}

	@Override
	public void releaseBigMap() {
		if (this.bigMap != null) {
			// Unloading before clearing the field lets the scene free its resources; a second call
			// does nothing.
			this.bigMap.unload();
			this.bigMap = null;
		}
	}

	@Override
	public void initExtra() {
	}

	@Override
	public void initLevels() {
		// Apart from the index, the four entries differ only in their 4th to 7th and 9th
		// arguments.
		GameSettings.defineLevel(0, 1, 380, 60, 40, 500, 350, 0, 7, 0, 0, 0,
				100, 5, 5, 0, 0, 1000);
		GameSettings.defineLevel(1, 1, 380, 50, 30, 450, 300, 0, 5, 0, 0, 0,
				100, 5, 5, 0, 0, 1000);
		GameSettings.defineLevel(2, 1, 380, 55, 35, 480, 320, 0, 8, 0, 0, 0,
				100, 5, 5, 0, 0, 1000);
		GameSettings.defineLevel(3, 1, 380, 56, 38, 520, 380, 0, 9, 0, 0, 0,
				100, 5, 5, 0, 0, 1000);
	}

	/**
	 * This needs the screen to exist already, because it reads screen.mapId.
	 */
	@Override
	public void initSelector() {
		this.mapSelector = new MapSelector(this,
				this.screen.mapId);
	}
}
