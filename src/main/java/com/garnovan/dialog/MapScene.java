/*
 * Builds and runs the numbered map scenes 1 to 25 of the game. setupScene builds a map's layout
 * from the inherited mapId and entryIndex. runEvents reacts to getValue("shijian") by moving to
 * another map or playing a story event chosen by GameData.storyStep. Both methods switch on mapId
 * and call one private method per map, so a map needs a case in each to have both a layout and
 * events. onEnter turns the controller off and, when no StoryScene exists yet, advances storyStep
 * and builds one; onTick forwards to the StageHandler made by createStageHandler, and createHost
 * installs a DialogScript as gameHost.
 */
package com.garnovan.dialog;

import com.game.core.data.GameData;
import javax.microedition.lcdui.Graphics;
import com.garnovan.game.scene.MapSceneBase;
import com.a.a.story.StageHandler;
import com.a.a.story.StoryScene;
import kuleGame.main.SceneListener;
import kuleGame.main.Screen;

/**
 * The scene passes itself to the base as its SceneListener, so the scene and its listener are one
 * object.
 */
public class MapScene extends MapSceneBase implements SceneListener {
	public MapScene(Screen game) {
		super(game);
		// setListener runs right after super(game), so the listener is set before the constructor
		// returns.
		setListener(this);
	}

	@Override
	public boolean onEnter() {
		// The controller is switched off only when it is active, so setActive(false) is not called
		// again when input is already off.
		if (mainGame.controller.active) {
			mainGame.controller.setActive(false);
		}
		// A StoryScene is built only while storyScene is null, so a later onEnter with a scene
		// still present leaves storyStep unchanged. storyStep is incremented before the StoryScene
		// constructor runs, so the constructor sees the new value; for example, 71 becomes 72
		// first.
		if (sceneManager.storyScene == null) {
			GameData.storyStep++;
			sceneManager.storyScene = new StoryScene(this);
		}
		return true;
	}

	/**
	 * This empty override does not call super.render, so this class draws nothing through render.
	 */
	@Override
	public void render(Graphics g) {
	}

	@Override
	public void onTick() {
		// Ticks that arrive before createStageHandler has set stageHandler are skipped rather than
		// failing on null.
		if (stageHandler != null) {
			stageHandler.tick();
		}
	}

	/**
	 * Empty body, so per-frame updates add nothing at this level.
	 */
	@Override
	public void onUpdate() {
	}

	// Runs the events of the current map
	@Override
	public void runEvents() {
		// Ids with no case, including 21 and 24, which do have layouts in setupScene, fall to the
		// empty default, so events on those maps run no handler here.
		switch (mapId) {
		case 1:
			handleMmlEvents();
			break;
		case 2:
			handleCmlEvents();
			break;
		case 3:
			handleYmxEvents();
			break;
		case 4:
			handleXacEvents();
			break;
		case 5:
			handleZjlEvents();
			break;
		case 6:
			handleKfEvents();
			break;
		case 7:
			handleChshEvents();
			break;
		case 8:
			handleWfEvents();
			break;
		case 9:
			handleLfEvents();
			break;
		case 10:
			handleTyszEvents();
			break;
		case 11:
			handleNtEvents();
			break;
		case 12:
			handleNtingEvents();
			break;
		case 13:
			handleHhfjEvents();
			break;
		case 14:
			handleTyhsEvents();
			break;
		case 15:
			handleSjkEvents();
			break;
		case 16:
			handleMsEvents();
			break;
		case 17:
			handleLsmEvents();
			break;
		case 18:
			handleDlycEvents();
			break;
		case 19:
			handleDlercEvents();
			break;
		case 20:
			handleJzsEvents();
			break;
		case 22:
			handleLxjEvents();
			break;
		case 23:
			handleJtjEvents();
			break;
		case 25:
			handleJzsdEvents();
			break;
		default:
			break;
		}
	}

	// Loads the layout of the current map
	@Override
	public void setupScene() {
		// The tips are set before the switch, so every call, even one for an unknown mapId,
		// replaces them with the same three strings.
		setTips(new String[] { "加载中,请稍后...", "请在[服务]选单中购买[翔天翼].", "此处不能落地!" });
		// An id outside 1 to 25 reaches the empty default, so setTips is the only effect and no
		// map is loaded.
		switch (mapId) {
		case 1:
			setupSceneMml();
			break;
		case 2:
			setupSceneCml();
			break;
		case 3:
			setupSceneYmx();
			break;
		case 4:
			setupSceneXac();
			break;
		case 5:
			setupSceneZjl();
			break;
		case 6:
			setupSceneKf();
			break;
		case 7:
			setupSceneChsh();
			break;
		case 8:
			setupSceneWf();
			break;
		case 9:
			setupSceneLf();
			break;
		case 10:
			setupSceneTysz();
			break;
		case 11:
			setupSceneNt();
			break;
		case 12:
			setupSceneNting();
			break;
		case 13:
			setupSceneHhfj();
			break;
		case 14:
			setupSceneTyhs();
			break;
		case 15:
			setupSceneSjk();
			break;
		case 16:
			setupSceneMs();
			break;
		case 17:
			setupSceneLsm();
			break;
		case 18:
			setupSceneDlyc();
			break;
		case 19:
			setupSceneDlerc();
			break;
		case 20:
			setupSceneJzs();
			break;
		case 21:
			setupSceneZql();
			break;
		case 22:
			setupSceneLxj();
			break;
		case 23:
			setupSceneJtj();
			break;
		case 24:
			setupSceneGst();
			break;
		case 25:
			setupSceneJzsd();
			break;
		default:
			break;
		}
	}

	/**
	 * On value 0 this goes back to map 18 at entry 2. On value 1 it picks an event by exact
	 * storyStep: at 72 event 100 plays, at 76 event 101 plays, and any other step, such as 73,
	 * plays default event 3. Any other value calls endEvent.
	 */
	private void handleLsmEvents() {
		switch (getValue("shijian")) {
		case 0:
			// In every gotoMap call here, the first argument is a mapId handled by setupScene, and
			// the second falls within the entryIndex values the target's setup method tests; for
			// example, gotoMap(18, 2) matches setupSceneDlyc's second entry.
			gotoMap(18, 2);
			break;
		case 1:
			if (GameData.storyStep == 72) {
				playEvent(100);
			}else if (GameData.storyStep == 76) {
				playEvent(101);
			}else {
				playDefaultEvent(3);
			}
			break;
		default:
			endEvent();
			break;
		}
	}

	/**
	 * This switch has no default branch, so any value other than 0 leaves without calling
	 * endEvent, unlike the handlers that have one.
	 */
	private void handleDlercEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(18, 1);
			break;
		}
	}

	private void handleJtjEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(22, 1);
			break;
		}
	}

	/**
	 * Value 0 leads to map 21, whose setup has one loadMap for every entry, and value 1 leads to
	 * map 20.
	 */
	private void handleJzsdEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(21, 1);
			break;
		case 1:
			gotoMap(20, 1);
			break;
		}
	}

	private void handleTyhsEvents() {
		switch (getValue("shijian")) {
		case 0:
			// At storyStep 52, value 0 plays event 101 instead of leaving for map 15, so the exit
			// is blocked for that step only.
			if (GameData.storyStep == 52) {
				playEvent(101);
			} else {
				gotoMap(15, 2);
			}
			break;
		case 1:
			// The steps are tested for equality, not as ranges, so 46, 82 and 88 each have their
			// own event, and a step such as 47 falls through to playDefaultEvent(4).
			if (GameData.storyStep == 46) {
				playEvent(100);
			}else if (GameData.storyStep == 88) {
				playEvent(200);
			} else if (GameData.storyStep == 82) {
				playEvent(201);
			} else {
				playDefaultEvent(4);
			}
			break;
		default:
			endEvent();
			break;
		}
	}

	private void handleSjkEvents() {
		switch (getValue("shijian")) {
		case 0:
			// Only storyStep 48 turns value 0 into an event; every other step goes to map 16.
			if (GameData.storyStep == 48) {
				playEvent(100);
			} else {
				gotoMap(16, 1);
			}
			break;
		case 1:
			gotoMap(14, 1);
			break;
		default:
			endEvent();
			break;
		}
	}

	private void handleDlycEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(19, 1);
			break;
		case 1:
			gotoMap(17, 1);
			break;
		}
	}

	private void handleJzsEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(25, 2);
			break;
		case 1:
			// Three steps, -100, -9 and 110, all play event 202. Negative storyStep values are
			// matched like any other number, so -9 is distinct from 9.
			if (GameData.storyStep == 100) {
				playEvent(200);
			}else if (GameData.storyStep == 104) {
				playEvent(201);
			}else if (GameData.storyStep == -100) {
				playEvent(202);
			} else if (GameData.storyStep == -9) {
				playEvent(202);
			} else if (GameData.storyStep == 110) {
				playEvent(202);
			} else {
				playDefaultEvent(1);
			}
			break;
		default:
			endEvent();
			break;
		}
	}

	private void handleLxjEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(23, 2);
			break;
		case 1:
			// Value 1 always plays default event 0, and this map checks no storyStep.
			playDefaultEvent(0);
			break;
		}
	}

	private void handleMmlEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(2, 2);
			break;
		}
	}

	private void handleCmlEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(3, 2);
			break;
		case 1:
			gotoMap(1, 1);
			break;
		}
	}

	private void handleYmxEvents() {
		switch (getValue("shijian")) {
		case 0:
			// Here value 0 plays default event 6 rather than changing map, and value 1 leads back
			// to map 2.
			playDefaultEvent(6);
			break;
		case 1:
			gotoMap(2, 1);
			break;
		}
	}

	private void handleXacEvents() {
		switch (getValue("shijian")) {
		case 0:
			// Which event plays depends on both the value and the step. At step 26, value 0 plays
			// 102, value 2 plays 103 and value 3 plays 104. At step 38, value 0 is not intercepted
			// and goes to map 7, while value 2 plays 108.
			if (GameData.storyStep == 18) {
				playEvent(101);
			} else if (GameData.storyStep == 26) {
				playEvent(102);
			} else if (GameData.storyStep == 32) {
				playEvent(105);
			} else if (GameData.storyStep == 44) {
				playEvent(110);
			} else {
				gotoMap(7, 2);
			}
			break;
		case 1:
			// For value 1, only step 18 is intercepted, and there it plays the same event 100 as
			// value 2 does at step 18.
			if (GameData.storyStep == 18) {
				playEvent(100);
			} else {
				gotoMap(5, 2);
			}
			break;
		case 2:
			if (GameData.storyStep == 18) {
				playEvent(100);
			} else if (GameData.storyStep == 26) {
				playEvent(103);
			} else if (GameData.storyStep == 32) {
				playEvent(106);
			} else if (GameData.storyStep == 38) {
				playEvent(108);
			} else if (GameData.storyStep == 44) {
				playEvent(110);
			} else if (GameData.storyStep == 60) {
				playEvent(111);
			} else {
				gotoMap(9, 1);
			}
			break;
		case 3:
			// Value 3 never changes map. Unmatched steps play default event 5, and -200 is
			// compared like any other step.
			if (GameData.storyStep == 26) {
				playEvent(104);
			} else if (GameData.storyStep == 32) {
				playEvent(107);
			} else if (GameData.storyStep == 38) {
				playEvent(109);
			} else if (GameData.storyStep == 96) {
				playEvent(200);
			} else if (GameData.storyStep == 60) {
				playEvent(112);
			} else if (GameData.storyStep == -200) {
				playEvent(113);
			} else {
				playDefaultEvent(5);
			}
			break;
		default:
			endEvent();
			break;
		}
	}

	private void handleZjlEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(6, 1);
			break;
		case 1:
			gotoMap(4, 2);
			break;
		}
	}

	private void handleKfEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(5, 1);
			break;
		}
	}

	private void handleChshEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(8, 1);
			break;
		case 1:
			gotoMap(4, 1);
			break;
		}
	}

	private void handleWfEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(7, 1);
			break;
		}
	}

	private void handleLfEvents() {
		switch (getValue("shijian")) {
		case 0:
			// Only at storyStep 64 is the way to map 4, entry 3, replaced by event 100.
			if (GameData.storyStep == 64) {
				playEvent(100);
			} else {
				gotoMap(4, 3);
			}
			break;
		default:
			endEvent();
			break;
		}
	}

	private void handleTyszEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(11, 1);
			break;
		case 1:
			gotoMap(12, 2);
			break;
		case 2:
			// Value 2 plays an event only at steps 20, 120 or 128; values 0 and 1 always change
			// map.
			if (GameData.storyStep == 20) {
				playEvent(100);
			} else if (GameData.storyStep == 120) {
				playEvent(200);
			} else if (GameData.storyStep == 128) {
				playEvent(201);
			} else {
				playDefaultEvent(2);
			}
			break;
		default:
			endEvent();
			break;
		}
	}

	private void handleNtEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(10, 1);
			break;
		}
	}

	private void handleNtingEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(13, 1);
			break;
		case 1:
			gotoMap(10, 2);
			break;
		}
	}

	private void handleHhfjEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(12, 1);
			break;
		}
	}

	private void handleMsEvents() {
		switch (getValue("shijian")) {
		case 0:
			gotoMap(15, 1);
			break;
		}
	}

	private void setupSceneTyhs() {
		// The entry index only picks which loadMap runs. With an entryIndex other than 1 or 2, no
		// map is loaded, yet the exits, boxes and monsters below are still added. In every loadMap
		// call in the file, the eighth argument equals mapId minus one, here 13 for map 14.
		if (entryIndex == 1) {
			loadMap(mapId, "tyhs", "wuti02", -120, 0, 216, 155,
					4, 13, "shanlu");
		} else if (entryIndex == 2) {
			loadMap(mapId, "tyhs", "wuti02", 0, -280, 96, 315,
					5, 13, "shanlu");
		}
		// The bounds are inclusive, so steps 86, 87 and 88 get only the exit at (93, 602), and
		// every other step also gets the one at (333, 90).
		if (GameData.storyStep >= 86 && GameData.storyStep <= 88) {
			addExits(new int[][] { { 93, 602 } }, "/other/exit");
		}else {
			addExits(new int[][] { { 333, 90 }, { 93, 602 } }, "/other/exit");
		}
		addSavePoints(new int[][] { { 317, 246 } }, "/other/save");
		// The three arrays are parallel: one position, one two-number pair and one id per box,
		// here three of each. The ids are not reused by any other addBoxes or addGlowingBoxes call
		// in the file.
		addBoxes(new int[][] { { 184, 237 }, { 359, 459 }, { 401, 60 } }, new int[][] { { 2, 4 }, { 3, 5 }, { 1, 25 } }, new int[] { 17, 18, 19 }, "/other/box1");
		// Each monster is given only a position.
		addMonsters(new int[][] { { 217, 497 }, { 375, 491 }, { 372, 289 }, { 211, 281 }, { 109, 275 }, { 103, 141 }, { 105, 56 }, { 165, 145 }, { 407, 98 } }, "/other/guai");
		// Only some layouts call createHost. The ones that skip it, such as setupSceneSjk's
		// neighbour setupSceneDlyc, do not replace gameHost here.
		createHost();
	}

	private void setupSceneSjk() {
		if (entryIndex == 1) {
			loadMap(mapId, "sjk", "wuti02", 0, 0, 104, 105, 4, 14,
					"dongxue");
		} else if (entryIndex == 2) {
			loadMap(mapId, "sjk", "wuti02", -120, -280, 256, 289, 4, 14,
					"dongxue");
		}
		// At storyStep 84 the second exit, at (372, 505), is left out.
		if (GameData.storyStep == 84) {
			addExits(new int[][] { { 100, 40 } }, "/other/exit");
		}else {
			addExits(new int[][] { { 100, 40 }, { 372, 505 } }, "/other/exit");
		}
		addSavePoints(new int[][] { { 185, 309 } }, "/other/save");
		addBoxes(new int[][] { { 77, 458 }, { 36, 152 },
				{ 137, 250 } }, new int[][] { { 2, 6 }, { 1, 13 },
				{ 1, 43 } }, new int[] { 20, 21, 22 },
				"/other/box1");
		addMonsters(new int[][] { { 217, 497 }, { 132, 498 }, { 56, 524 }, { 122, 399 },
				{ 119, 334 }, { 156, 258 }, { 180, 348 }, { 256, 355 },
				{ 350, 358 }, { 359, 291 }, { 375, 80 }, { 188, 109 } },
				"/other/guai");
		createHost();
	}

	private void setupSceneDlyc() {
		if (entryIndex == 1) {
			loadMap(mapId, "dlyc", "wuti02", -32, 0, 182, 126, 4, 17,
					"dongxue");
		} else if (entryIndex == 2) {
			loadMap(mapId, "dlyc", "wuti02", -120, -280, 246, 322, 5, 17,
					"dongxue");
		}
		// This layout adds no createHost call, unlike setupSceneSjk and setupSceneJzs.
		addExits(new int[][] { { 212, 63 }, { 365, 602 } }, "/other/exit");
		addSavePoints(new int[][] { { 176, 372 } }, "/other/save");
		addBoxes(new int[][] { { 400, 278 } }, new int[][] { { 1, 8 } },
				new int[] { 27 }, "/other/box1");
		// Glowing boxes take the same parallel arrays as addBoxes plus a second image path.
		addGlowingBoxes(new int[][] { { 34, 232 }, { 210, 520 } },
				new int[][] { { 1, 50 }, { 1, 62 } },
				new int[] { 28, 29 }, "/other/box2", "/other/guang");
		addMonsters(new int[][] { { 359, 429 }, { 408, 350 }, { 364, 288 }, { 283, 306 },
				{ 297, 221 }, { 373, 177 }, { 404, 98 }, { 68, 94 },
				{ 160, 267 }, { 192, 428 }, { 137, 381 }, { 47, 386 },
				{ 56, 293 }, { 86, 456 }, { 92, 530 }, { 141, 584 },
				{ 211, 548 } }, "/other/guai");
	}

	private void setupSceneJzs() {
		if (entryIndex == 1) {
			loadMap(mapId, "jzs", "wuti02", 0, 0, 160, 89, 4, 19,
					"shanlu");
		} else if (entryIndex == 2) {
			loadMap(mapId, "jzs", "wuti02", -120, -280, 232, 317, 5, 19,
					"shanlu");
		}
		addExits(new int[][] { { 157, 26 }, { 349, 602 } }, "/other/exit");
		addSavePoints(new int[][] { { 220, 119 } }, "/other/save");
		addBoxes(new int[][] { { 269, 490 }, { 386, 154 } },
				new int[][] { { 1, 9 }, { 2, 10 } }, new int[] { 30, 31 },
				"/other/box1");
		addGlowingBoxes(new int[][] { { 16, 371 } }, new int[][] { { 1, 44 } },
				new int[] { 32 }, "/other/box2", "/other/guang");
		addMonsters(new int[][] { { 192, 520 }, { 97, 535 }, { 150, 434 }, { 149, 338 },
				{ 244, 347 }, { 394, 254 }, { 363, 169 }, { 271, 166 },
				{ 130, 180 }, { 204, 150 }, { 155, 107 } }, "/other/guai");
		createHost();
	}

	private void setupSceneZql() {
		// A single loadMap runs for every entryIndex. The only gotoMap into map 21 uses entry 1.
		loadMap(mapId, "zql", "wuti02", 0, -280, 92, 280, 4, 20,
				"dongxue");
		addBoxes(new int[][] { { 97, 425 } }, new int[][] { { 1, 11 } },
				new int[] { 33 }, "/other/box1");
		addGlowingBoxes(new int[][] { { 82, 60 }, { 370, 188 }},
				new int[][] { { 1, 51 }, { 1, 39 }},
				new int[] { 34, 35 }, "/other/box2", "/other/guang");
		addMonsters(new int[][] { { 256, 500 }, { 185, 482 }, { 117, 477 }, { 61, 540 },
				{ 344, 517 }, { 408, 502 }, { 403, 402 }, { 406, 295 },
				{ 429, 224 }, { 410, 100 }, { 354, 31 }, { 250, 19 },
				{ 153, 33 }, { 114, 106 }, { 83, 53 }, { 65, 143 },
				{ 37, 217 }, { 98, 291 }, { 181, 328 } }, "/other/guai");
	}

	private void setupSceneGst() {
		// Map 24 gets only its loaded map: no exits, boxes or monsters. It has no event handler,
		// and no gotoMap in this file targets it.
		loadMap(mapId, "gst", "wuti02", 0, -8, 168, 316, 5, 23,
				"shanlu");
	}

	private void setupSceneJtj() {
		// The loadMap runs whatever the entryIndex, including entry 2, which handleLxjEvents
		// passes.
		loadMap(mapId, "jtj", "wuti02", -120, -280, 186, 320, 5, 22,
				"shanlu");
		addExits(new int[][] { { 301, 602 } }, "/other/exit");
		addSavePoints(new int[][] { { 152, 300 } }, "/other/save");
		addBoxes(new int[][] { { 112, 296 }, { 395, 271 } },
				new int[][] { { 2, 12 }, { 2, 13 } },
				new int[] { 36, 37 }, "/other/box1");
		addGlowingBoxes(new int[][] { { 265, 70 } }, new int[][] { { 1, 47 } },
				new int[] { 38 }, "/other/box2", "/other/guang");
		addMonsters(new int[][] { { 121, 513 }, { 79, 468 }, { 72, 405 }, { 136, 332 },
				{ 261, 304 }, { 383, 311 }, { 343, 235 }, { 319, 125 },
				{ 249, 122 } }, "/other/guai");
	}

	private void setupSceneLxj() {
		if (entryIndex == 1) {
			loadMap(mapId, "lxj", "wuti02", 0, 0, 112, 92, 4, 21,
					"yewai");
		} else if (entryIndex == 2) {
			loadMap(mapId, "lxj", "wuti02", 0, -280, 112, 320, 5, 21,
					"yewai");
		}
		addExits(new int[][] { { 109, 26 }, { 109, 602 } }, "/other/exit");
		addBoxes(new int[][] { { 112, 512 }, { 385, 363}},
				new int[][] { { 2, 13 }, { 1, 14 } }, new int[] { 39, 40 },
				"/other/box1");
		addGlowingBoxes(new int[][] { { 396, 107}, { 59, 220 } },
				new int[][] { { 1, 29 }, { 1, 53 } },
				new int[] { 41, 42 }, "/other/box2", "/other/guang");
		addMonsters(new int[][] { { 226, 545 }, { 322, 496 }, { 274, 419 }, { 192, 387 },
				{ 87, 365 }, { 76, 257 }, { 283, 120 }, { 389, 135 },
				{ 181, 97 }, { 278, 288 } }, "/other/guai");
		// Each character row holds ten ints, as in every addCharacters call in the file.
		addCharacters(new int[][] {
				{ 41, 185, 530, 0, 0, 0, 0, 0, 1, 30 } });
		createHost();
	}

	private void setupSceneJzsd() {
		if (entryIndex == 1) {
			loadMap(mapId, "jzsd", "wuti02", -8, -8, 176, 176, 4, 24,
					"shanlu");
		} else if (entryIndex == 2) {
			loadMap(mapId, "jzsd", "wuti02", -8, -8, 176, 312, 5, 24,
					"shanlu");
		}
		addExits(new int[][] { { 180, 330 } }, "/other/exit");
		addBoxes(new int[][] { { 282, 130 } },
				new int[][] { { 1, 10 } },
				new int[] { 43 }, "/other/box1");
		addGlowingBoxes(new int[][] { { 50, 130 } },
				new int[][] { { 1, 41 } },
				new int[] { 44 }, "/other/box2", "/other/guang");
	}

	private void setupSceneYmx() {
		if (entryIndex == 1) {
			loadMap(mapId, "ymx", "wuti02", 0, 0, 104, 95, 4, 2,
					"yewai");
		} else if (entryIndex == 2) {
			loadMap(mapId, "ymx", "wuti02", 0, -280, 120, 315, 5, 2,
					"yewai");
		}
		addExits(new int[][] { { 101, 26 }, { 117, 602 } }, "/other/exit");
		addSavePoints(new int[][] { { 158, 52 } }, "/other/save");
		addBoxes(new int[][] { { 235, 74 }, { 269, 423 } }, new int[][] { { 1, 1 },
				{ 1, 3 } }, new int[] { 1, 2 }, "/other/box1");
		addMonsters(new int[][] { { 201, 492 }, { 279, 465 }, { 354, 531 }, { 191, 353 },
				{ 113, 344 }, { 384, 165 }, { 287, 129 } }, "/other/guai");
	}

	private void setupSceneXac() {
		if (entryIndex == 1) {
			loadMap(mapId, "xac", "wuti02", -64, 0, 184, 187, 4, 3,
					"chengshi");
		} else if (entryIndex == 2) {
			// Map 4 has four entries, the most of any map here; gotoMap targets 4 with entries 1,
			// 2 and 3.
			loadMap(mapId, "xac", "wuti02", 0, -260, 72, 183, 4, 3,
					"chengshi");
		} else if (entryIndex == 3) {
			loadMap(mapId, "xac", "wuti02", -120, -280, 288, 211, 4, 3,
					"chengshi");
		} else if (entryIndex == 4) {
			loadMap(mapId, "xac", "wuti02", -56, -280, 176, 279, 5, 3,
					"chengshi");
		}
		// Four exits match the four event values 0 to 3 that handleXacEvents switches on.
		addExits(new int[][] { { 229, 601 }, { 405, 414 }, { 69, 366}, { 245, 110 } },
				"/other/exit");
		addBoxes(new int[][] { { 427, 59 } },
				new int[][] { { 1, 54 } },
				new int[] { 3 }, "/other/box1");
		// Four character rows are added, and createHost follows, as in setupSceneZjl.
		addCharacters(new int[][] {
				{ 25, 125, 449, 4, 0, 0, 0, 0, 1, 0 },
				{ 15, 111, 538, 7, 0, 0, 0, 0, 1, 0 },
				{ 3, 318, 456, 4, 0, 0, 0, 0, 1, 0 }, 
				{ 7, 72, 69, 4, 0, 0, 0, 0, 1, 0 } });
		createHost();
	}

	private void setupSceneZjl() {
		if (entryIndex == 1) {
			loadMap(mapId, "zjl", "wuti02", 0, 0, 112, 126, 4, 4,
					"chengshi");
		} else if (entryIndex == 2) {
			loadMap(mapId, "zjl", "wuti02", 0, -280, 184, 318, 5, 4,
					"chengshi");
		}
		addExits(new int[][] { { 109, 58 }, { 181, 602 } }, "/other/exit");
		addCharacters(new int[][] {
				{ 23, 208, 112, 4, 0, 0, 0, 0, 1, 0 },
				{ 9, 68, 319, 4, 0, 0, 0, 0, 1, 0 } });
		createHost();
	}

	private void setupSceneWf() {
		loadMap(mapId, "wf", "wuti02", -8, -8, 176, 316, 5, 7,
				"chengshi");
		addExits(new int[][] { { 181, 330 } }, "/other/exit");
		addBoxes(new int[][] { { 85, 90 } },
				new int[][] { { 1, 14 } }, new int[] {6}, "/other/box1");
		addCharacters(new int[][] {
				{ 15, 202, 135, 4, 0, 0, 0, 0, 1, 0 } });
		createHost();
	}

	private void setupSceneLf() {
		loadMap(mapId, "lf", "wuti02", 0, -280, 56, 284, 7, 8,
				"chengshi");
		addExits(new int[][] { { 25, 535 } }, "/other/exit");
		addSavePoints(new int[][] { { 160, 500 } }, "/other/save");// 存档
		addBoxes(new int[][] { { 324, 399 }, { 306, 516 }, { 155, 92 }, { 367, 403 } }, 
				new int[][] { { 1, 6 }, { 1, 10 }, { 1, 19 }, { 1, 49 } }, 
				new int[] { 7 , 8 , 10 , 11}, "/other/box1");
		// The trailing comma inside the pair array is legal Java and adds no element, so the three
		// arrays still hold one entry each.
		addGlowingBoxes(new int[][] { { 328, 115 }}, 
				new int[][] { { 1, 66 },}, 
				new int[] { 9 }, "/other/box2", "/other/guang");
		addMonsters(new int[][] { { 108, 539 }, { 184, 563}, { 210, 495}, { 210, 395}, 
				{ 242, 330 }, { 337, 312}, { 150, 266}, { 114, 223}, { 118, 122}}, "/other/guai");
		createHost();
	}

	private void setupSceneTysz() {
		if (entryIndex == 1) {
			loadMap(mapId, "tysz", "wuti02", -32, 0, 184, 123, 4, 9,
					"chengshi");
		} else if (entryIndex == 2) {
			// This is the only entry in the file whose seventh loadMap argument is 6.
			loadMap(mapId, "tysz", "wuti02", -120, 0, 312, 147, 6, 9,
					"chengshi");
		} else if (entryIndex == 3) {
			loadMap(mapId, "tysz", "wuti02", 0, -280, 168, 263, 5, 9,
					"chengshi");
		}
		// Three exits are added whatever the entry; values 0 and 1 change map and value 2 plays
		// events.
		addExits(new int[][] { { 213, 58 }, { 453, 121}, { 165, 545}},
				"/other/exit");
		addBoxes(new int[][] { { 245, 188 } },
				new int[][] { { 1, 12 } },
				new int[] { 12 }, "/other/box1");
		addMonsters(new int[][] { { 228, 446 }, { 319, 505 }, { 400, 433 }, { 129, 174 }, 
				{ 182, 250 }, { 294, 250}, { 347, 194}}, "/other/guai");
		createHost();
	}

	private void setupSceneNt() {
		loadMap(mapId, "nt", "wuti02", 0, -8, 184, 316, 5, 10,
				"chengshi");
		// Map 11 has one exit and no host creation; its handler only returns to map 10.
		addExits(new int[][] { { 180, 330 } }, "/other/exit");
	}

	private void setupSceneNting() {
		if (entryIndex == 1) {
			loadMap(mapId, "nting", "wuti02", -40, 0, 176, 105, 4, 11,
					"chengshi");
		} else if (entryIndex == 2) {
			loadMap(mapId, "nting", "wuti02", 0, -280, 52, 265, 7, 11,
					"chengshi");
		}
		addExits(new int[][] { { 213, 42 }, { 25, 519} },
				"/other/exit");
		addSavePoints(new int[][] { { 154, 205 } }, "/other/save");// 存档
		addBoxes(new int[][] { { 399, 493 } },
				new int[][] { { 1, 7 } },
				new int[] { 13 }, "/other/box1");
		// The pair arrays here start with 1, like most pairs in the file; the ids 15 and 16
		// continue after addBoxes' 13.
		addGlowingBoxes(new int[][] { { 311, 493}, { 20, 121} },
				new int[][] { { 1, 56 }, { 1, 14 }},
				new int[] { 15, 16 }, "/other/box2", "/other/guang");
		addMonsters(new int[][] { { 173, 458 }, { 195, 539}, { 392, 509}, { 140, 364}, 
				{ 229, 344 }, { 180, 286}, { 117, 220}, { 90, 137}, { 254, 244},
				{ 337, 251 }, { 250, 116} }, "/other/guai");
	}

	private void setupSceneHhfj() {
		loadMap(mapId, "hhfj", "wuti02", -8, -8, 176, 320, 5, 12,
				"chengshi");
		addExits(new int[][] { { 181, 330 } }, "/other/exit");
	}

	private void setupSceneDlerc() {
		loadMap(mapId, "dlerc", "wuti02", 0, -8, 92, 316, 5, 18,
				"dongxue");
		addExits(new int[][] { { 93, 330 } }, "/other/exit");
	}

	private void setupSceneCml() {
		if (entryIndex == 1) {
			loadMap(mapId, "cml", "wuti02", 0, 0, 144, 94, 4, 1,
					"yewai");
		} else if (entryIndex == 2) {
			// Entry 2 loads with a -600 offset, and the exit at y 922 lies beyond the 602 used by
			// other maps, so this map extends further than the rest.
			loadMap(mapId, "cml", "wuti02", -8, -600, 192, 322, 5, 1,
					"yewai");
		}
		addExits(new int[][] { { 141, 26 }, { 197, 922 } }, "/other/exit");
		// The box id 0 here is the lowest of all box ids in the file.
		addBoxes(new int[][] { { 248, 91 } }, new int[][] { { 1, 0 } },
				new int[] { 0 }, "/other/box1");
		addMonsters(new int[][] { { 194, 674 }, { 145, 568 }, { 152, 303 }, { 238, 197 },
				{ 150, 122 }, { 230, 509 } }, "/other/guai");
	}

	private void setupSceneMml() {
		// Map 1 has one loadMap for every entry and a single exit, which handleMmlEvents sends to
		// map 2.
		loadMap(mapId, "mml", "wuti02", -8, 0, 211, 92, 4, 0,
				"yewai");
		addExits(new int[][] { { 213, 26 } }, "/other/exit");
	}

	private void setupSceneLsm() {
		if (entryIndex == 1) {
			loadMap(mapId, "lsm", "wuti02", -8, 0, 312, 107, 4, 16,
					"chengshi");
		} else if (entryIndex == 2) {
			loadMap(mapId, "lsm", "wuti02", 0, -8, 184, 299, 5, 16,
					"chengshi");
		}
		addExits(new int[][] { { 317, 42 }, { 181, 330}}, "/other/exit");
		// Four glowing boxes sit at the corners of a 100 by 50 rectangle. Two of them carry pairs
		// that begin with 3.
		addGlowingBoxes(new int[][] { { 100, 230 }, { 100, 180}, { 200, 230}, { 200, 180} }, 
				new int[][] { { 1, 22 }, { 3, 14}, {1 , 59}, { 3, 15} }, 
				new int[] { 23 , 24, 25, 26}, 
				"/other/box2", "/other/guang");
		addCharacters(new int[][] {
				{ 7, 165, 220, 4, 0, 0, 0, 0, 1, 0 } });
		createHost();
	}
	
	private void setupSceneChsh() {
		if (entryIndex == 1) {
			loadMap(mapId, "chsh", "wuti02", -72, 0, 176, 156, 4, 6,
					"chengshi");
		} else if (entryIndex == 2) {
			loadMap(mapId, "chsh", "wuti02", -72, -280, 176, 312, 5, 6,
					"chengshi");
		}
		addExits(new int[][] { { 245, 79 }, { 245, 602}}, "/other/exit");
		addBoxes(new int[][] { { 19, 101 }, { 288, 108}}, 
				new int[][] { { 1, 10 }, { 1, 11}}, 
				new int[] { 4, 5}, "/other/box1");
		addMonsters(new int[][] { { 100, 430 }, { 385, 436}, { 388, 298}, { 97, 294}, 
				{ 240, 298 }, { 240, 198}, { 82, 165}, { 433, 162}}, "/other/guai");
	}

	private void setupSceneKf() {
		loadMap(mapId, "kf", "wuti02", -8, -8, 176, 320, 5, 5,
				"chengshi");
		addExits(new int[][] { { 181, 330 } }, "/other/exit");
	}

	private void setupSceneMs() {
		loadMap(mapId, "ms", "wuti02", -8, -8, 200, 320, 5, 15,
				"dongxue");
		addExits(new int[][] { { 205, 330 } }, "/other/exit");
	}

	@Override
	public void createStageHandler() {
		// This creates a new StageHandler bound to this scene each time it is called; until the
		// first call, onTick does nothing.
		stageHandler = new StageHandler(this);
	}

	@Override
	public void createHost() {
		// Each call builds a fresh DialogScript for this scene and overwrites gameHost, so layouts
		// that call createHost get a new host on every setup.
		gameHost = new DialogScript(this);
	}
}
