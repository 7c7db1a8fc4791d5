/*
 * Shows the world map: paint draws the backdrop, any story flag marker and the selected city, then
 * acts on a confirmed choice. The input hooks only move cityIndex within 0 to 6 or set confirmed;
 * paint reads that on its next call and either sets refused, which shows an alert and routes input
 * to alertBox until it is dismissed, or asks the game to switch to the travel state. Both
 * animations share drawFrame, which keeps one frame index and counter per slot. unload drops the
 * images and tables, so the panel cannot be painted afterwards.
 */
package com.garnovan.dialog;

import com.game.core.config.GameConfig;
import com.game.core.engine.GameEngine;
import kuleGame.main.GameMain;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import com.game.engine.state.GameState;
import com.game.core.ui.BaseLayer;
import com.game.core.util.GameUtil;
import com.game.core.ui.AlertBox;
import com.game.core.ui.Effects;

public class BigMapPanel extends BaseLayer {
	Image backdropImage;

	/**
	 * A city is closed while GameState.isStageIn holds for its row: the story steps whose quest
	 * lies in another city.
	 */
	int[][] closedSteps = {
			
			{ 0x10, 0x12, 0x2c, 0x46, 0x62, 0x7e },
			{ 0x10, 0x12, 0x2c, 0x46, 0x7e, 0x86, 0x8a },
			{ 0x10, 0x2c, 0x46, 0x62 },
			{ 0x10, 0x12, 0x2c },
			{ 0x10, 0x12, 0x46 },
			{ -1 },
			{ -1 } };

	/**
	 * A flag marker is drawn at flagPos[i] when the story step is one of row i's values.
	 */
	int[][] flagIndices = { { 0x36, -1 }, { 0x62 }, { 0x12, 0x7e }, { 0x46 },
			{ 0x2c }, { 0x10 }, { -1 } };

	/**
	 * While true, both input handlers send events only to alertBox, and paint clears it once the
	 * alert reports it has finished.
	 */
	boolean refused;

	Image popupImage;

	/**
	 * Set by input, then consumed and cleared by the next paint.
	 */
	boolean confirmed;
	AlertBox alertBox;

	/**
	 * Open cities draw an animated frame at cityFramePos; closed ones draw a fixed clip at
	 * cityClipPos.
	 */
	int[][] cityFramePos = { { 0x9b, 0x3e }, { 0x21, 0x49 }, { 0x82, 0x78 },
			{ 0x41, 0x99 }, { 0xa7, 0x94 }, { 0x32, 0xc3 }, { 0xa1, 0xd9 } };

	int[][] cityClipPos = { { 0x9b, 0x41 }, { 0x21, 0x4e }, { 0x82, 0x82 },
			{ 0x41, 0xa3 }, { 0xa2, 0x99 }, { 0x32, 0xcd }, { 0xa1, 0xe3 } };

	/**
	 * Offsets from originX and originY, one per flagIndices row, for the 38x32 marker frame.
	 */
	int[][] flagPos = { { 0x96, 0x4b }, { 0x17, 0x5f }, { 0x82, 0x8f },
			{ 0x3c, 0xb2 }, { 0xa0, 0xad }, { 0x29, 0xd7 }, { 0xa6, 0xeb } };

	/**
	 * Slot 0 animates the open city with 2 frames, slot 1 the flag marker with 3 frames.
	 */
	int[] frameIndex = new int[2];
	int[] frameCounter = new int[2];

	public BigMapPanel(GameEngine game) {
		super(game);

		init();
		alertBox = new AlertBox();
	}

	private void drawFlags(Graphics g) {
		for (int i = 0; i < flagIndices.length; i++) {
			// Every matching row draws through slot 1, so any flags drawn share one animation
			// counter.
			if (GameState.isStageIn(flagIndices[i])) {
				drawFrame(alertImage, this.flagPos[i][0]
						+ GameConfig.originX,
						this.flagPos[i][1] + GameConfig.originY,
						38, 32, g, 3, 1);
			}
		}
	}

	private void init() {
		this.backdropImage = GameUtil.loadImage("/bigmap/bigmap");
		this.popupImage = GameUtil.loadImage("/bigmap/ch");
		this.alertImage = GameUtil
				.loadImage("/bigmap/bigalert");
		// The audio track "bei" is started through the game's player as the panel is built.
		this.game.audio.play("bei", true);
	}

	Image alertImage;

	private void drawCity(Graphics g) {
		// For a closed city, a 29x49 window shows popupImage shifted 46 pixels left, so a fixed
		// part of the image appears instead of the animation.
		if (GameState.isStageIn(closedSteps[cityIndex])) {
			g.setClip(this.cityClipPos[this.cityIndex][0]
					+ GameConfig.originX,
					this.cityClipPos[this.cityIndex][1]
							+ GameConfig.originY,
					29, 49);

			g.drawImage(this.popupImage, this.cityClipPos[this.cityIndex][0] - 46
					+ GameConfig.originX,
					this.cityClipPos[this.cityIndex][1] + GameConfig.originY,
					20);
			// Resetting the clip to the full screen keeps later drawing from being confined to the
			// city window.
			g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		} else {
			drawFrame(popupImage, this.cityFramePos[this.cityIndex][0]
					+ GameConfig.originX,
					this.cityFramePos[this.cityIndex][1] + GameConfig.originY,
					23, 49, g, 2, 0);
		}

	}

	@Override
	public void onPointerPressed(int x, int y) {
		if (this.refused) {
			this.alertBox.onPointerPressed(x, y);

		} else if (!this.confirmed) {
			if (GameUtil.hitTest(x, y, GameConfig.touchDown, true)
					|| (GameUtil.hitTest(x, y, GameConfig.touchRight,
							true))) {
				// The post-increment compares the old value: from 5 the index becomes 6; from 6 it
				// becomes 7 and is set back to 6. The decrement branch mirrors this at 0, so the
				// index stays within the seven cities.
				if (this.cityIndex++ > 5) {
					this.cityIndex = 6;
				}
			} else if (GameUtil.hitTest(x, y, GameConfig.touchUp,
					true)
					|| (GameUtil.hitTest(x, y, GameConfig.touchLeft,
							true))) {
				if (this.cityIndex-- < 1) {
					this.cityIndex = 0;
				}
			} else if (GameUtil.hitTest(x, y, GameConfig.touchCenter,
					true)
					|| (GameUtil.hitTest(x, y, GameConfig.touchLeftSoft,
							true))) {
				this.confirmed = true;
			}
		}
	}

	/**
	 * Shows frame frameIndex[index] of a horizontal strip of w-wide frames: the clip exposes a w
	 * by h window and the image is shifted left by frameIndex times w. Every fifth call advances
	 * the frame, wrapping at count; with count 2 the frame changes every 5 calls and repeats every
	 * 10. Anchor 20 is TOP with LEFT.
	 */
	public void drawFrame(Image image, int x, int y, int w, int h, Graphics g,
			int count, int index) {
		g.setClip(x, y, w, h);
		g.drawImage(image, x - this.frameIndex[index] * w, y, 20);
		this.frameCounter[index]++;
		if (this.frameCounter[index] == 5) {
			this.frameIndex[index]++;
			this.frameCounter[index] = 0;
		}
		if (this.frameIndex[index] == count) {
			this.frameIndex[index] = 0;
		}
		g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
	}

	@Override
	public void onKeyPressed(int key) {
		if (this.refused) {
			this.alertBox.onKeyPressed(key);
		} else if (!this.confirmed) {
			if ((key == GameConfig.keyDown)
					|| (key == GameConfig.keyRight)
					|| (key == GameConfig.KEY_NUM8)
					|| (key == GameConfig.KEY_NUM6)) {
				// The same clamping as the touch handler; keys 8 and 6 step forward, 4 and 2 step
				// back.
				if (this.cityIndex++ > 5) {
					this.cityIndex = 6;
				}
			} else if ((key == GameConfig.keyUp)
					|| (key == GameConfig.keyLeft)
					|| (key == GameConfig.KEY_NUM4)
					|| (key == GameConfig.KEY_NUM2)) {
				if (this.cityIndex-- < 1) {
					this.cityIndex = 0;
				}
			} else if ((key == GameConfig.keyFire)
					|| (key == GameConfig.KEY_NUM5)
					|| (key == GameConfig.keyLeftSoft)) {
				this.confirmed = true;
			}
		}
	}

	@Override
	public void unload() {
		// After this, paint and drawFrame would dereference nulled arrays, so the panel must not
		// be painted again.
		if (backdropImage != null) {
			backdropImage = null;
		}

		if (popupImage != null) {
			popupImage = null;
		}

		if (alertImage != null) {
			alertImage = null;
		}

		if (this.alertBox != null) {
			this.alertBox = null;
		}

		if (this.cityFramePos != null) {
			for (int i = 0; i < this.cityFramePos.length; i++) {
				this.cityFramePos[i] = null;
			}
			this.cityFramePos = null;
		}

		if (this.cityClipPos != null) {
			for (int i = 0; i < this.cityClipPos.length; i++) {
				this.cityClipPos[i] = null;
			}
			this.cityClipPos = null;
		}

		if (this.flagPos != null) {
			for (int i = 0; i < this.flagPos.length; i++) {
				this.flagPos[i] = null;
			}
			this.flagPos = null;
		}

		if (this.closedSteps != null) {
			for (int i = 0; i < this.closedSteps.length; i++) {
				this.closedSteps[i] = null;
			}
			this.closedSteps = null;
		}

		if (this.flagIndices != null) {
			for (int i = 0; i < this.flagIndices.length; i++) {
				this.flagIndices[i] = null;
			}
			this.flagIndices = null;
		}
		if (this.frameIndex != null) {
			this.frameIndex = null;
		}
		if (this.frameCounter != null) {
			this.frameCounter = null;
		}
	}

	@Override
	public void paint(Graphics g) {
		g.setColor(0);
		g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		Effects.drawWindow(g);

		g.drawImage(this.backdropImage,
				GameConfig.originX + 17,
				GameConfig.originY + 59, 20);

		GameUtil.drawBorderedString(g, "<大地图>", GameConfig.originX + 153,
				GameConfig.originY + 17, 17, 16777215, 0);
		// The clip is reset before the flags so they start from a full-screen clip whatever the
		// title drawing left.
		g.setClip(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
		drawFlags(g);
		drawCity(g);
		if (this.refused) {
			// show draws the alert and returns true once it is done; init then readies the box for
			// the next refusal.
			if (this.alertBox.show("目前不能进入!", g)) {
				this.refused = false;
				this.alertBox.init();
			}
		}

		// The confirmed choice is handled here rather than in the input handlers. Each city calls
		// enterLevel with its own pair in either case. If the story step is in the city's row, the
		// alert shows and no switch is requested; otherwise state becomes 2.
		if (this.confirmed) {
			switch (this.cityIndex) {

			case 0:
				if (GameState.isStageIn(this.closedSteps[this.cityIndex])) {
					this.refused = true;
				}
				this.game.enterLevel(22, 2);
				break;
			case 1:
				if (GameState.isStageIn(this.closedSteps[this.cityIndex])) {
					this.refused = true;
				}
				this.game.enterLevel(20, 2);
				break;
			case 2:
				if (GameState.isStageIn(this.closedSteps[this.cityIndex])) {
					this.refused = true;
				}
				this.game.enterLevel(10, 3);
				break;

			case 3:
				if (GameState.isStageIn(this.closedSteps[this.cityIndex])) {
					this.refused = true;
				}
				this.game.enterLevel(17, 2);
				break;
			case 4:
				if (GameState.isStageIn(this.closedSteps[this.cityIndex])) {
					this.refused = true;
				}
				this.game.enterLevel(14, 2);
				break;

			case 5:
				if (GameState.isStageIn(this.closedSteps[this.cityIndex])) {
					this.refused = true;
				}
				this.game.enterLevel(4, 4);
				break;
			case 6:
				if (GameState.isStageIn(this.closedSteps[this.cityIndex])) {
					this.refused = true;
				}
				this.game.enterLevel(3, 1);
				break;

			}

			// Cleared before the refused check, so each confirmation is acted on once; a refused
			// choice leaves pendingSwitch and state untouched and keeps the map up behind the
			// alert.
			this.confirmed = false;

			if (!this.refused) {
				this.game.pendingSwitch = true;
				this.game.state = GameMain.TRAVEL;
			}

		}

	}
}
