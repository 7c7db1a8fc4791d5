/*
 * Plays the story cutscenes as one frame-driven state machine per scene. init reads
 * GameData.storyStep and runs the matching enter method, which sets the camera, places actors,
 * loads the dialog script, props and narration, and may close the curtain. updateScene is then
 * called with a Graphics and runs the matching update method. That method is a switch on the
 * inherited step counter: each case either waits for a dialog line, a frame count, a move, an
 * emote or a fade, or acts and moves step on. A scene ends through sceneDone, gotoMap, finishScene
 * or the completed flag, and some scenes first rewrite GameData.storyStep to choose what a later
 * dispatch runs.
 */
package com.a.a.story;

import com.game.core.config.GameConfig;
import javax.microedition.lcdui.Graphics;
import com.game.engine.host.GameHost;
import com.game.engine.scene.StoryBase;
import com.game.engine.sprite.AnimatedSprite;
import com.game.core.data.GameData;
import com.game.engine.state.PlayerStats;
import com.game.core.util.GameUtil;
import kuleGame.main.GameMain;

/**
 * Declares only two fields of its own. step, dialogLine, props, propsActive, game and every helper
 * such as playDialog, waitFrames and placeActor are inherited from StoryBase.
 */
public class StoryScene extends StoryBase {

	/**
	 * Non-null only between enterScene139 and destroyActor. Step -3 of
	 * updateScene139 draws it and needs it loaded.
	 */
	AnimatedSprite actorSprite = null;
	/**
	 * Five {x, y} rows that enterScene139 copies in. Step -3 of updateScene139 draws actorSprite
	 * once per row, 56 pixels right of the stored x. It is null until enterScene139 runs and again
	 * after destroyActor.
	 */
	int[][] spotPositions;

	/**
	 * Only hands the host to StoryBase; all scene data is set up later by init for whichever
	 * storyStep is current.
	 */
	public StoryScene(GameHost host) {
		super(host);
	}

	/**
	 * Picks the scene body by GameData.storyStep, not by step, so one scene's switch keeps running
	 * frame after frame until storyStep or the scene itself changes. A scene that writes a new
	 * storyStep has already been dispatched this frame, so the new value only affects later calls.
	 * Values with no case, such as 59, 370, -101, -201 and -500 written by scenes below, fall to
	 * default and do nothing here.
	 */
	@Override
	public void updateScene(Graphics g) {
		switch (GameData.storyStep) {
		case -498:
			updateSceneMinus498(g);
			break;
		case -496:
			updateSceneMinus496(g);
			break;
		case -199:
			updateSceneMinus199(g);
			break;
		// -99 and -8 share one body. updateSceneMinus99 writes -101 into storyStep as it finishes,
		// whichever of the two started it.
		case -99:
		case -8:
			updateSceneMinus99(g);
			break;
		case 1:
			updateScene1(g);
			break;
		case 3:
			updateScene3(g);
			break;
		case 5:
			updateScene5(g);
			break;
		case 7:
			updateScene7(g);
			break;
		case 9:
			updateScene9(g);
			break;
		case 11:
			updateScene11(g);
			break;
		case 13:
			updateScene13(g);
			break;
		case 15:
			updateScene15(g);
			break;
		case 17:
			updateScene17(g);
			break;
		case 19:
			updateScene19(g);
			break;
		case 21:
			updateScene21(g);
			break;
		case 23:
			updateScene23(g);
			break;
		case 25:
			updateScene25(g);
			break;
		case 27:
			updateScene27(g);
			break;
		case 29:
			updateScene29(g);
			break;
		case 31:
			updateScene31(g);
			break;
		case 33:
			updateScene33(g);
			break;
		case 35:
			updateScene35(g);
			break;
		case 37:
			updateScene37(g);
			break;
		case 39:
			updateScene39(g);
			break;
		case 41:
			updateScene41(g);
			break;
		case 43:
			updateScene43(g);
			break;
		case 45:
			updateScene45(g);
			break;
		case 47:
			updateScene47(g);
			break;
		case 49:
			updateScene49(g);
			break;
		case 51:
			updateScene51(g);
			break;
		case 53:
			updateScene53(g);
			break;
		case 55:
			updateScene55(g);
			break;
		case 57:
			updateScene57(g);
			break;
		case 61:
			updateScene61(g);
			break;
		case 63:
			updateScene63(g);
			break;
		case 65:
			updateScene65(g);
			break;
		case 67:
			updateScene67(g);
			break;
		case 69:
			updateScene69(g);
			break;
		case 71:
			updateScene71(g);
			break;
		case 73:
			updateScene73(g);
			break;
		case 75:
			updateScene75(g);
			break;
		case 77:
			updateScene77(g);
			break;
		case 79:
			updateScene79(g);
			break;
		case 81:
			updateScene81(g);
			break;
		case 83:
			updateScene83(g);
			break;
		case 85:
			updateScene85(g);
			break;
		case 87:
			updateScene87(g);
			break;
		case 89:
			updateScene89(g);
			break;
		case 91:
			updateScene91(g);
			break;
		case 93:
			updateScene93(g);
			break;
		case 95:
			updateScene95(g);
			break;
		case 97:
			updateScene97(g);
			break;
		case 99:
			updateScene99(g);
			break;
		case 101:
			updateScene101(g);
			break;
		case 103:
			updateScene103(g);
			break;
		case 105:
			updateScene105(g);
			break;
		case 107:
			updateScene107(g);
			break;
		case 109:
			updateScene109(g);
			break;
		case 111:
			updateScene111(g);
			break;
		case 113:
			updateScene113(g);
			break;
		case 115:
			updateScene115(g);
			break;
		case 117:
			updateScene117(g);
			break;
		case 119:
			updateScene119(g);
			break;
		case 121:
			updateScene121(g);
			break;
		case 123:
			updateScene123(g);
			break;
		case 125:
			updateScene125(g);
			break;
		case 127:
			updateScene127(g);
			break;
		case 129:
			updateScene129(g);
			break;
		case 131:
			updateScene131(g);
			break;
		case 133:
			updateScene133(g);
			break;
		case 135:
			updateScene135(g);
			break;
		case 137:
			updateScene137(g);
			break;
		case 139:
			updateScene139(g);
			break;
		case 141:
			updateScene141(g);
			break;
		case 143:
			updateScene143(g);
			break;
		case 145:
			updateScene145(g);
			break;
		case 147:
			updateScene147(g);
			break;
		// 372 has no scene body of its own. On its first frame it reopens the curtain that init
		// closed for 372, switches storyStep to 37 and raises sceneDone, so this class draws
		// nothing for it.
		case 372:
			GameData.storyStep = 37;
			game.setCurtain(false);
			game.sceneDone = true;
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, -2, -3, -4, 2, 3, 5, 6, 7, 10, 13, 14, 15, 16, 17, 18, 19. Needs
	 * enterScene139 to have filled actorSprite and spotPositions before step -3
	 * runs.
	 */
	private void updateScene139(Graphics g) {
		switch (step) {
		// Last of the three negative beats. After 15 frames of paintWait it hands back to the
		// positive steps at 2, with actor 3 no longer held at x 180.
		case -4:
			paintWait(g);
			if (waitFrames(15)) {
				setActorPosition(3, 124, 207);
				step = 2;
			}
			break;
		// Paints the whole screen black every frame for 30 frames, so only member3 and the five
		// sprite copies drawn after it show during this beat.
		case -3:
			g.setColor(0);
			g.fillRect(0, 0, GameConfig.screenWidth, GameConfig.screenHeight);
			// Pins actor 3 every frame of this beat. Step -4 puts it back at x 124, where
			// enterScene139 placed it.
			setActorPosition(3, 180, 207);
			game.main.party.member3.paint(g);
			// Draws the single shared actorSprite once per row, moving it before each paint. Row
			// {123, 120} is drawn at (179, 120), row {34, 202} at (90, 202), and row {214, 202} at
			// (270, 202).
			for (int i = 0; i < spotPositions.length; i++) {
				actorSprite.setPosition(spotPositions[i][0] + 56, spotPositions[i][1]);
				actorSprite.paint(g);
			}
			// Advanced once per frame, after all five draws, so every copy shows the same
			// animation frame.
			actorSprite.nextFrame();
			if (waitFrames(30)) {
				step = -4;
			}
			break;
		// Sets action 16 on actor 3 only on the frame it leaves. The new action is first seen
		// under the black screen of step -3.
		case -2:
			paintWait(g);
			if (waitFrames(15)) {
				step = -3;
				setActorAction(3, 16);
			}
			break;
		case 0:
			// Dialog-gated step, the most common shape in this class. While dialogLine is not 2,
			// playDialog is called each frame. On the frame it equals 2, the check comes first, so
			// the actions are set and playDialog is not called that frame.
			if (dialogLine == 2) {
				setActorAction(1, 4);
				setActorAction(2, 6);
				setActorAction(3, 7);
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			// Leaves the positive steps for the black-screen beat (-2, -3, -4) once dialogLine
			// reaches 9.
			if (dialogLine == 9) {
				step = -2;
			} else {
				playDialog(g);
			}
			break;
		case 2:
			// Unlike steps -4 and -2, this wait runs without paintWait. After 15 frames it turns
			// actor 3 back to action 7, the action step 0 gave it.
			if (waitFrames(15)) {
				setActorAction(3, 7);
				step = 3;
			}
			break;
		case 3:
			if (dialogLine == 16) {
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			// Waits for moveActorUp to report actor 2 at y 170 before the short pause of step 6.
			if (moveActorUp(2, 170)) {
				step = 6;
			}
			break;
		case 6:
			paintWait(g);
			if (waitFrames(5)) {
				step = 7;
				setActorAction(2, 1);
			}
			break;
		case 7:
			// Moves member2 down 8 pixels per frame while its y is below 180; the inner break only
			// ends the case early. If member2 starts at y 170, the first frame gives 178 and the
			// second 186. The third frame sees 186, switches the actions of actors 2 and 1 and
			// goes to step 10.
			if (game.main.party.member2.getY() < 180) {
				game.main.party.member2.move(0, 8);
				break;
			} else {
				step = 10;
				setActorAction(2, 5);
				setActorAction(1, 7);
			}
			break;
		case 10:
			if (dialogLine == 18) {
				setActorAction(2, 6);
				step = 13;
			} else {
				playDialog(g);
			}
			break;
		case 13:
			if (dialogLine == 22) {
				step = 14;
			} else {
				playDialog(g);
			}
			break;
		case 14:
			// Actors 2 and 1 both walk toward y 120, but only actor 1's result is checked. Step 15
			// stops calling moveActorUp for actor 2, so it stays wherever it was on the frame
			// actor 1 arrived.
			moveActorUp(2, 120);
			if (moveActorUp(1, 120)) {
				step = 15;
			}
			break;
		case 15:
			// Waits for emoteAll over ids -1 and -2, then turns actor 3 to action 5 for the last
			// dialog and its walk in step 17.
			if (emoteAll(g, new int[] { -1, -2 })) {
				step = 16;
				setActorAction(3, 5);
			}
			break;
		case 16:
			if (playDialog(g)) {
				step = 17;
			}
			break;
		case 17:
			if (moveActorUp(3, 120)) {
				step = 18;
			}
			break;
		case 18:
			// Waits for react(g, -3) after actor 3 reaches y 120, then hands over to the fade.
			if (react(g, -3)) {
				step = 19;
			}
			break;
		case 19:
			// Does its cleanup only on the frame fadeOut returns true. After destroyActor,
			// actorSprite and spotPositions stay null until enterScene139 runs again. The three
			// actors are made visible only after gotoMap(24, 1) is called.
			if (GameUtil.fadeOut(g)) {
				// Release actor resources
				destroyActor();
				game.gotoMap(24, 1);
				setActorVisible(1, true);
				setActorVisible(2, true);
				setActorVisible(3, true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run in numeric order 0 to 8, with nothing out of sequence.
	 */
	private void updateScene145(Graphics g) {
		// Runs before the switch on every frame once dialogLine passes 14, whatever the step. The
		// call with -3 is made only on frames where the call with 3 returns true.
		if (dialogLine > 14) {
			if (scrollCameraX(3)) {
				scrollCameraX(-3);
			}
		}
		switch (step) {
		case 0:
			if (dialogLine == 2) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			paintWait(g);
			// After 15 frames shows marks 2, 3 and 4 of group 0 together. Step 2 then holds
			// another 15 frames without paintWait, and step 3 holds 15 more with it.
			if (waitFrames(15)) {
				step = 2;
				setMarkVisible(0, 2, true);
				setMarkVisible(0, 3, true);
				setMarkVisible(0, 4, true);
			}
			break;
		case 2:
			if (waitFrames(15)) {
				step = 3;
			}
			break;
		case 3:
			paintWait(g);
			if (waitFrames(15)) {
				step = 4;
			}
			break;
		case 4:
			if (dialogLine == 15) {
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			paintWait(g);
			if (waitFrames(15)) {
				step = 6;
			}
			break;
		case 6:
			// The only step here that uses the return of playDialog; the others wait on dialogLine
			// 2 and 15.
			if (playDialog(g)) {
				step = 7;
			}
			break;
		case 7:
			paintWait(g);
			// Closes the curtain when the 30-frame hold ends. Step 8 fades out under it and
			// reopens it on the frame the fade ends, just before gotoMap(4, 1).
			if (waitFrames(30)) {
				game.setCurtain(true);
				step = 8;
			}
			break;
		case 8:
			if (GameUtil.fadeOut(g)) {
				game.setCurtain(false);
				game.gotoMap(4, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, -1, -2, 1 to 19, -20, -21, 20, 21, 22. Marks 0 to 4 of group 0 appear at -2,
	 * all vanish at 3, and 3 and 4 return at -20.
	 */
	private void updateScene143(Graphics g) {
		switch (step) {
		case -21:
			// Second half of the negative beat after step 19. Waits 15 frames without paintWait
			// after -20 has shown marks 3 and 4 again, then resumes at 20.
			if (waitFrames(15)) {
				step = 20;
			}
			break;
		case -20:
			paintWait(g);
			if (waitFrames(15)) {
				step = -21;
				setMarkVisible(0, 3, true);
				setMarkVisible(0, 4, true);
			}
			break;
		case -2:
			paintWait(g);
			if (waitFrames(15)) {
				step = 1;
				setMarkVisible(0, 0, true);
				setMarkVisible(0, 1, true);
				setMarkVisible(0, 2, true);
				setMarkVisible(0, 3, true);
				setMarkVisible(0, 4, true);
			}
			break;
		case -1:
			if (dialogLine == 6) {
				step = -2;
				setNpcAction(0, 8);
			} else {
				playDialog(g);
			}
			break;
		case 0:
			if (dialogLine == 5) {
				step = -1;
				setNpcAction(0, 8);
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (dialogLine == 9) {
				step = 2;
				setActorAction(2, 1);
			} else {
				playDialog(g);
			}
			break;
		case 2:
			// Moves before it tests, so at least one 6-pixel step is taken. From the y of 253 set
			// by enterScene143 this takes 13 frames and stops at 175.
			game.main.party.member2.move(0, -6);
			if (game.main.party.member2.getY() < 180) {
				step = 3;
				setActorAction(2, 5);
			}
			break;
		case 3:
			paintWait(g);
			// After 15 frames rearranges the stage in a single frame. NPC 0 is placed with action
			// 10, actor 2 moves to (207, 219) with action 17, NPC 1 appears and all five marks are
			// hidden.
			if (waitFrames(15)) {
				placeNpc(0, 154, 179, 10);
				setActorAction(2, 17);
				setActorPosition(2, 207, 219);
				setNpcVisible(1, true);
				step = 4;
				setMarkVisible(0, 0, false);
				setMarkVisible(0, 1, false);
				setMarkVisible(0, 2, false);
				setMarkVisible(0, 3, false);
				setMarkVisible(0, 4, false);
			}
			break;
		case 4:
			if (dialogLine == 10) {
				step = 5;
				setActorAction(1, 1);
				setActorAction(3, 1);
			} else {
				playDialog(g);
			}
			break;
		case 5:
			// Members 1 and 3 both rise 6 pixels a frame, but only member1's y is tested, so both
			// stop on the same frame. If member1 starts at 238, the moves give 232, 226, 220, 214,
			// 208 and 202. The sixth frame sees 202 < 208 and turns both to action 7.
			game.main.party.member1.move(0, -6);
			game.main.party.member3.move(0, -6);
			if (game.main.party.member1.getY() < 208) {
				setActorAction(1, 7);
				setActorAction(3, 7);
				step = 6;
			}
			break;
		case 6:
			if (dialogLine == 25) {
				step = 7;
				setNpcAction(1, 2);
			} else {
				playDialog(g);
			}
			break;
		case 7:
			// Waits until NPC sprite 1 shows the last frame of its current animation, index
			// getFrameCount() - 1, which is frame 5 of a six-frame animation. It then starts NPC
			// action 3 and actor 2's action 18.
			if (game.spriteGroup.sprites[1].getFrame() == game.spriteGroup.sprites[1].getFrameCount() - 1) {
				step = 8;
				setNpcAction(1, 3);
				setActorAction(2, 18);
			}
			break;
		case 8:
			if (dialogLine == 26) {
				step = 9;
				setActorAction(1, 5);
				setActorAction(3, 5);
			} else {
				playDialog(g);
			}
			break;
		case 9:
			if (dialogLine == 27) {
				step = 10;
			} else {
				playDialog(g);
			}
			break;
		case 10:
			if (waitFrames(15)) {
				step = 11;
				setActorAction(2, 17);
				setNpcAction(1, 4);
			}
			break;
		case 11:
			// Same last-frame test as step 7, this time for the action 4 that step 10 gave NPC 1.
			// When it passes, action 5 starts, then 6 and 7 follow 15 frames apart.
			if (game.spriteGroup.sprites[1].getFrame() == game.spriteGroup.sprites[1].getFrameCount() - 1) {
				setNpcAction(1, 5);
				step = 12;
			}
			break;
		case 12:
			if (waitFrames(15)) {
				step = 13;
				setNpcAction(1, 6);
			}
			break;
		case 13:
			if (waitFrames(15)) {
				step = 14;
				setNpcAction(1, 7);
			}
			break;
		case 14:
			if (dialogLine == 28) {
				step = 15;
			} else {
				playDialog(g);
			}
			break;
		case 15:
			paintWait(g);
			if (waitFrames(15)) {
				step = 16;
			}
			break;
		case 16:
			if (emote(g, 2)) {
				step = 17;
			}
			break;
		case 17:
			if (dialogLine == 40) {
				step = 18;
			} else {
				playDialog(g);
			}
			break;
		case 18:
			paintWait(g);
			// Swaps NPCs after 15 frames: NPCs 1 and 2 are hidden and NPC 3 is shown, ready for
			// its action 0 in step 20.
			if (waitFrames(15)) {
				step = 19;
				setNpcVisible(1, false);
				setNpcVisible(2, false);
				setNpcVisible(3, true);
			}
			break;
		case 19:
			if (waitFrames(15)) {
				// Leaves for the negative beat -20 and -21 instead of going straight to 20.
				step = -20;
			}
			break;
		case 20:
			paintWait(g);
			if (waitFrames(15)) {
				setNpcAction(3, 0);
				step = 21;
			}
			break;
		case 21:
			if (playDialog(g)) {
				step = 22;
			}
			break;
		case 22:
			// Drops party members 2 and 3 only on the frame finishScene returns true. On earlier
			// frames of this step the party is unchanged.
			if (finishScene(g)) {
				game.main.party.removeMember(2);
				game.main.party.removeMember(3);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, -1, 1, 2, 3, 4.
	 */
	private void updateScene141(Graphics g) {
		switch (step) {
		case -1:
			// Calls playEffect for 102, 101 and 100 every frame of this step. Only the result for
			// 100 ends it, so the other two are never waited for.
			playEffect(102, 0);
			playEffect(101, 0);
			if (playEffect(100, 0)) {
				step = 1;
			}
			break;
		case 0:
			if (emoteAll(g, new int[] { -1, -2, -3 })) {
				step = -1;
			}
			break;
		case 1:
			if (dialogLine == 12) {
				step = 2;
			} else {
				playDialog(g);
			}
			break;
		case 2:
			paintWait(g);
			if (waitFrames(15)) {
				// Shows marks 0 and 1 of group 0 after the 15-frame hold. The props they belong to
				// were loaded by enterScene141.
				setMarkVisible(0, 0, true);
				setMarkVisible(0, 1, true);
				step = 3;
			}
			break;
		case 3:
			if (playDialog(g)) {
				step = 4;
			}
			break;
		case 4:
			// The result of finishScene is not used, so the scene stays on step 4 and calls it
			// every frame.
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Only these moves of step are made here: 0 to 1, 2 to 3, 3 to 4, 4 to 5, 7 to 8, 8 to 9 and 9
	 * to 10. Steps 1, 5 and 6 never set step themselves.
	 */
	private void updateScene129(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 2) {
				setNpcAction(0, 4);
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			// Plays dialog through playDialogUntil with limit 8; this case has no assignment to
			// step.
			playDialogUntil(g, 8);
			break;
		case 2:
			paintWait(g);
			if (waitFrames(15)) {
				step = 3;
			}
			break;
		case 3:
			// Runs for a single frame: puts NPC 0 on looping action 16 and goes straight to the
			// 30-frame hold of step 4.
			setNpcAction(0, 16);
			setNpcLooping(0, true);
			step = 4;
			break;
		case 4:
			if (waitFrames(30)) {
				step = 5;
			}
			break;
		case 5:
			// On the frame playDialogUntil(g, 9) returns true, turns looping off and sets NPC 0 to
			// action 12; step is left as it is.
			if (playDialogUntil(g, 9)) {
				setNpcLooping(0, false);
				setNpcAction(0, 12);
			}
			break;
		case 6:
			playDialogUntil(g, 10);
			break;
		case 7:
			// Waits for actor 1 to reach y 149, then step 8 waits for effect 100.
			if (moveActorUp(1, 149)) {
				step = 8;
			}
			break;
		case 8:
			if (playEffect(100, 0)) {
				step = 9;
			}
			break;
		case 9:
			if (playDialog(g)) {
				step = 10;
			}
			break;
		case 10:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Play order begins 0, 1, 4; there are no cases 2 and 3. After step 4 the method moves 5 to 6
	 * to 7 on its own.
	 */
	private void updateScene131(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 16) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			// reactAll over ids -1, -2 and -3 must finish before the jump to step 4.
			if (reactAll(g, new int[] { -1, -2, -3 })) {
				step = 4;
			}
			break;
		case 4:
			// Same limit, 16, that step 0 already waited for on dialogLine; this case does not
			// assign step.
			playDialogUntil(g, 16);
			break;
		case 5:
			// Moves NPC 0 right to x 150 before the closing dialog and the move to map 22.
			if (moveNpcRight(0, 150)) {
				step = 6;
			}
			break;
		case 6:
			if (playDialog(g)) {
				step = 7;
			}
			break;
		case 7:
			if (GameUtil.fadeOut(g)) {
				game.gotoMap(22, 1);
			}
			break;
		default:
			break;
		}
	}

	private void updateScene127(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 2) {
				setActorAction(3, 7);
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (playDialog(g)) {
				step = 2;
			}
			break;
		case 2:
			if (GameUtil.fadeOut(g)) {
				// Ends without gotoMap; only sceneDone is raised on the frame the fade completes.
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	private void updateScene137(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 2) {
				setActorAction(1, 4);
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (playDialog(g)) {
				step = 2;
			}
			break;
		case 2:
			if (GameUtil.fadeOut(g)) {
				setActorAction(1, 5);
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Opens with emoteAll over ids -1, -2 and -3 instead of a dialog gate, then plays the whole
	 * dialog and fades.
	 */
	private void updateScene133(Graphics g) {
		switch (step) {
		case 0:
			if (emoteAll(g, new int[] { -1, -2, -3 })) {
				setActorAction(1, 4);
				step = 1;
			}
			break;
		case 1:
			if (playDialog(g)) {
				step = 2;
			}
			break;
		case 2:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
				setActorAction(1, 5);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 2, 6, 7, 8; there are no cases 1, 3, 4 or 5.
	 */
	private void updateScene135(Graphics g) {
		switch (step) {
		case 0:
			paintWait(g);
			if (waitFrames(15)) {
				step = 2;
			}
			break;
		case 2:
			// emoteAll here takes ids 0 and 1, where most scenes pass negative ids.
			if (emoteAll(g, new int[] { 0, 1 })) {
				step = 6;
			}
			break;
		case 6:
			// Effects 101 and 102 are started each frame alongside 100, but only 100 ends the
			// step.
			playEffect(101, 0);
			playEffect(102, 0);
			if (playEffect(100, 0)) {
				step = 7;
			}
			break;
		case 7:
			if (playDialog(g)) {
				step = 8;
			}
			break;
		case 8:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Only these moves of step are made here: 0 to 1, 1 to 3 and 7 to 8. Steps 3 to 6 each set
	 * actions when playDialogUntil returns true and never set step themselves.
	 */
	private void updateScene125(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 18) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			// After emote(g, 0) turns actor 1 to action 5 and skips to step 3; there is no case 2.
			if (emote(g, 0)) {
				setActorAction(1, 5);
				step = 3;
			}
			break;
		case 3:
			if (playDialogUntil(g, 19)) {
				setActorAction(3, 7);
			}
			break;
		case 4:
			if (playDialogUntil(g, 26)) {
				setActorAction(3, 4);
				setNpcAction(0, 4);
			}
			break;
		case 5:
			if (playDialogUntil(g, 29)) {
				setActorAction(2, 6);
			}
			break;
		case 6:
			if (playDialogUntil(g, 30)) {
				setActorAction(1, 7);
			}
			break;
		case 7:
			if (playDialog(g)) {
				step = 8;
			}
			break;
		case 8:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
				setActorAction(1, 4);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, -1, 1, 20, with 22 moving to 23. Steps 20 and 21 do not set step themselves.
	 */
	private void updateScene123(Graphics g) {
		switch (step) {
		case -1:
			if (dialogLine == 7) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 0:
			if (dialogLine == 5) {
				setNpcAction(2, 4);
				step = -1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (emote(g, 0)) {
				step = 20;
			}
			break;
		case 20:
			if (playDialogUntil(g, 8)) {
				// Sets NPCs 1 and 3 to action 4 on the frame playDialogUntil(g, 8) returns true.
				setNpcAction(1, 4);
				setNpcAction(3, 4);
			}
			break;
		case 21:
			playDialogUntil(g, 24);
			break;
		case 22:
			if (playDialog(g)) {
				step = 23;
			}
			break;
		case 23:
			if (GameUtil.fadeOut(g)) {
				game.gotoMap(5, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 2, 5, 6, 9, 10.
	 */
	private void updateScene117(Graphics g) {
		switch (step) {
		case 0:
			// enterScene117 closed the curtain and loaded the narration this step
			// finishes. The curtain opens only after it ends.
			if (showNarrationEnd(g)) {
				game.setCurtain(false);
				step = 1;
			}
			break;
		case 1:
			// Fades the map in after the curtain has opened; the emotes of step 2 start only once
			// the fade ends.
			if (GameUtil.fadeIn(g)) {
				step = 2;
			}
			break;
		case 2:
			if (emoteAll(g, new int[] { -1, -2, -3 })) {
				step = 5;
			}
			break;
		case 5:
			if (dialogLine == 9) {
				step = 6;
			} else {
				playDialog(g);
			}
			break;
		case 6:
			if (react(g, -3)) {
				step = 9;
			}
			break;
		case 9:
			if (playDialog(g)) {
				step = 10;
			}
			break;
		case 10:
			if (GameUtil.fadeOut(g)) {
				game.gotoMap(12, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, -1, 2 to 10, -11, -12, -13, 11 to 17, -18, -19, 18, 19, 22, 23.
	 */
	private void updateScene121(Graphics g) {
		switch (step) {
		case -19:
			paintWait(g);
			if (waitFrames(15)) {
				step = 18;
			}
			break;
		case -18:
			// Pans the camera toward y 0 while NPC 0 follows the two-value path. Only the path
			// result ends the step.
			panCameraY(0, 4);
			if (followPath(g, 0, new int[] { 180, 245 }, false)) {
				step = -19;
			}
			break;
		case -13:
			if (dialogLine == 30) {
				step = 11;
				setNpcAction(1, 5);
			} else {
				playDialog(g);
			}
			break;
		case -12:
			if (emote(g, -1)) {
				step = -13;
			}
			break;
		case -11:
			// When react(g, -1) ends, moves actor 1 to 15 pixels above member1's current spot. If
			// member1 stands at (185, 194), actor 1 goes to (185, 179).
			if (react(g, -1)) {
				step = -12;
				setActorPosition(1, game.main.party.member1.getX(), game.main.party.member1.getY() - 15);
			}
			break;
		case -1:
			if (dialogLine == 4) {
				step = 2;
			} else {
				playDialog(g);
			}
			break;
		case 0:
			// Waits for actor 1 to reach y 214 before the first dialog.
			if (moveActorUp(1, 214)) {
				step = 1;
			}
			break;
		case 1:
			if (dialogLine == 3) {
				step = -1;
				setActorAction(1, 4);
			} else {
				playDialog(g);
			}
			break;
		case 2:
			// After react(g, -1) puts actor 1 at (185, 194) with action 4, then both NPCs walk.
			if (react(g, -1)) {
				placeActor(1, 185, 194, 4);
				step = 3;
			}
			break;
		case 3:
			// NPCs 1 and 0 both walk up toward y 208, but only NPC 0's arrival ends the step and
			// gives NPC 1 action 6.
			moveNpcUp(1, 208);
			if (moveNpcUp(0, 208)) {
				setNpcAction(1, 6);
				step = 4;
			}
			break;
		case 4:
			if (dialogLine == 5) {
				setNpcAction(0, 7);
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			if (dialogLine == 12) {
				step = 6;
			} else {
				playDialog(g);
			}
			break;
		case 6:
			// NPC 0 walks right to x 200, and NPC 1 turns to action 4. Step 7 then carries NPC 0
			// on to x 400, where it is hidden.
			if (moveNpcRight(0, 200)) {
				setNpcAction(1, 4);
				step = 7;
			}
			break;
		case 7:
			if (moveNpcRight(0, 400)) {
				setNpcVisible(0, false);
				step = 8;
			}
			break;
		case 8:
			if (dialogLine == 13) {
				step = 9;
			} else {
				playDialog(g);
			}
			break;
		case 9:
			if (emote(g, -1)) {
				step = 10;
			}
			break;
		case 10:
			if (dialogLine == 29) {
				step = -11;
			} else {
				playDialog(g);
			}
			break;
		case 11:
			if (dialogLine == 35) {
				step = 12;
			} else {
				playDialog(g);
			}
			break;
		case 12:
			if (moveActorLeft(1, 175)) {
				setNpcAction(1, 4);
				step = 13;
			}
			break;
		case 13:
			if (moveActorRight(1, 250)) {
				setActorAction(1, 4);
				step = 14;
			}
			break;
		case 14:
			if (dialogLine == 36) {
				setActorAction(1, 5);
				step = 15;
			} else {
				playDialog(g);
			}
			break;
		case 15:
			if (dialogLine == 43) {
				setActorAction(1, 4);
				step = 16;
			} else {
				playDialog(g);
			}
			break;
		case 16:
			paintWait(g);
			if (waitFrames(15)) {
				step = 17;
			}
			break;
		case 17:
			if (react(g, -1)) {
				// Places actor 1 at (186, 148) after react(g, -1), then the negative path beat
				// begins at -18.
				placeActor(1, 186, 148, 4);
				step = -18;
			}
			break;
		case 18:
			if (emote(g, -1)) {
				step = 19;
			}
			break;
		case 19:
			// emoteAll over NPC ids 2 and 3 ends with NPC 1 on action 5. The step jumps to 22;
			// there are no cases 20 and 21.
			if (emoteAll(g, new int[] { 2, 3 })) {
				setNpcAction(1, 5);
				step = 22;
			}
			break;
		case 22:
			if (playDialog(g)) {
				step = 23;
			}
			break;
		case 23:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 2, 5, 6, 7, 8; there are no cases 3 and 4.
	 */
	private void updateScene119(Graphics g) {
		switch (step) {
		case 0:
			// Shows prop 0 once NPC 0 has moved down to y 372. That prop was loaded by
			// enterScene119 at (372, 572) with the flag false.
			if (moveNpcDown(0, 372)) {
				props[0].setVisible(true);
				step = 1;
			}
			break;
		case 1:
			if (dialogLine == 1) {
				step = 2;
			} else {
				playDialog(g);
			}
			break;
		case 2:
			// moveNpcLeft is called every frame. Because of &&, sprite 0's x is read only on a
			// frame it returns false, and the step ends when that x is below 0. A true result
			// skips the x test.
			if (!moveNpcLeft(0, 64) && game.spriteGroup.sprites[0].getX() < 0) {
				setNpcVisible(0, false);
				step = 5;
			}
			break;
		case 5:
			if (dialogLine == 2) {
				placeActor(1, 372, 552, 4);
				step = 6;
			} else {
				playDialog(g);
			}
			break;
		case 6:
			if (emote(g, -1)) {
				step = 7;
			}
			break;
		case 7:
			if (playDialog(g)) {
				step = 8;
			}
			break;
		case 8:
			if (GameUtil.fadeOut(g)) {
				// Sets actor 1 to action 6 only after the fade, in the same frame as sceneDone.
				setActorAction(1, 6);
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run 0 to 8 in order. Marks appear one group at a time while the camera pans toward x
	 * -38.
	 */
	private void updateScene113(Graphics g) {
		switch (step) {
		case 0:
			paintWait(g);
			if (waitFrames(15)) {
				// Shows mark 0 of group 0 and turns all three actors to action 6 after the first
				// 15 frames.
				setMarkVisible(0, 0, true);
				setActorAction(1, 6);
				setActorAction(2, 6);
				setActorAction(3, 6);
				step = 1;
			}
			break;
		case 1:
			if (waitFrames(15)) {
				step = 2;
			}
			break;
		case 2:
			if (dialogLine == 8) {
				step = 3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			paintWait(g);
			if (waitFrames(15)) {
				step = 4;
				setMarkVisible(1, 0, true);
			}
			break;
		case 4:
			// panCameraX(-38, 4) runs on each frame of this step but its result is not used. The
			// 15 frames of waitFrames alone set the step length. Step 6 does the same.
			panCameraX(-38, 4);
			if (waitFrames(15)) {
				step = 5;
			}
			break;
		case 5:
			paintWait(g);
			if (waitFrames(15)) {
				step = 6;
				// Shows marks 1 and 2 of group 1 together after the third 15-frame hold.
				setMarkVisible(1, 1, true);
				setMarkVisible(1, 2, true);
			}
			break;
		case 6:
			panCameraX(-38, 4);
			if (waitFrames(15)) {
				step = 7;
			}
			break;
		case 7:
			if (playDialog(g)) {
				step = 8;
			}
			break;
		case 8:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 2, 3, 4, 5, 6, -7, 7, 9, 12, -12, -13, -14, -15, -16, then 13 to 22.
	 */
	private void updateScene115(Graphics g) {
		// Pans toward y -111 before the switch on steps 18 to 20. Steps -13 to -15 make the same
		// call inside their own cases.
		if (step == 18 || step == 19 || step == 20) {
			panCameraY(-111, 4);
		}
		switch (step) {
		case -16:
			// After 15 frames rejoins the positive steps at 13 and turns actor 1 to action 4.
			if (waitFrames(15)) {
				step = 13;
				setActorAction(1, 4);
			}
			break;
		case -15:
			panCameraY(-111, 4);
			if (followPath(g, 0, new int[] { 190, 235 }, false)) {
				step = -16;
			}
			break;
		case -14:
			panCameraY(-111, 4);
			if (followPath(g, 0, new int[] { 170, 205 }, false)) {
				step = -15;
			}
			break;
		case -13:
			panCameraY(-111, 4);
			// First of three path legs for NPC 0, the only one called with true as its last
			// argument. The legs run -13, -14, -15, each panning toward y -111.
			if (followPath(g, 0, new int[] { 210, 205 }, true)) {
				step = -14;
			}
			break;
		case -12:
			if (dialogLine == 16) {
				step = -13;
			} else {
				playDialog(g);
			}
			break;
		case -7:
			if (dialogLine == 12) {
				step = 7;
			} else {
				playDialog(g);
			}
			break;
		case 0:
			if (dialogLine == 7) {
				step = 2;
			} else {
				playDialog(g);
			}
			break;
		case 2:
			// Waits for actor 3 to reach y 250, then turns actors 1 and 2 to action 5.
			if (moveActorUp(3, 250)) {
				setActorAction(1, 5);
				setActorAction(2, 5);
				step = 3;
			}
			break;
		case 3:
			if (dialogLine == 10) {
				step = 4;
			} else {
				playDialog(g);
			}
			break;
		case 4:
			// Actor 2 walks toward 282 and actor 1 toward 250, but only actor 1's arrival ends the
			// step.
			moveActorUp(2, 282);
			if (moveActorUp(1, 250)) {
				step = 5;
			}
			break;
		case 5:
			// Waits for effect 100 before a 15-frame paintWait and the dialog gate at -7.
			if (playEffect(100, 0)) {
				step = 6;
			}
			break;
		case 6:
			paintWait(g);
			if (waitFrames(15)) {
				step = -7;
			}
			break;
		case 7:
			if (GameUtil.fadeOut(g)) {
				// Turns the overlay on after the fade. Step 9 plays dialog under it and turns it
				// off on the frame dialogLine reaches 15.
				step = 9;
				setOverlay(true);
			}
			break;
		case 9:
			if (dialogLine == 15) {
				setOverlay(false);
				// Sets actor 3 to action 6, actor 1 to action 4 and NPC 0 to action 1 on the same
				// frame the overlay goes off.
				setActorAction(3, 6);
				setActorAction(1, 4);
				setNpcAction(0, 1);
				step = 12;
			} else {
				playDialog(g);
			}
			break;
		case 12:
			paintWait(g);
			if (waitFrames(15)) {
				// Gives actor 1 action 16 after the 15-frame hold, just before the dialog gate at
				// -12.
				setActorAction(1, 16);
				step = -12;
			}
			break;
		case 13:
			if (dialogLine == 23) {
				step = 14;
			} else {
				playDialog(g);
			}
			break;
		case 14:
			paintWait(g);
			if (waitFrames(15)) {
				step = 15;
				// Mark 0 of group 0 is shown here and hidden again in step 16 once dialogLine
				// reaches 32.
				setMarkVisible(0, 0, true);
			}
			break;
		case 15:
			if (dialogLine == 24) {
				step = 16;
				setActorAction(1, 6);
				setActorAction(2, 6);
				setActorAction(3, 6);
			} else {
				playDialog(g);
			}
			break;
		case 16:
			if (dialogLine == 32) {
				step = 17;
				setMarkVisible(0, 0, false);
			} else {
				playDialog(g);
			}
			break;
		case 17:
			if (dialogLine == 35) {
				step = 18;
			} else {
				playDialog(g);
			}
			break;
		case 18:
			if (waitFrames(15)) {
				step = 19;
			}
			break;
		case 19:
			if (playDialog(g)) {
				step = 20;
			}
			break;
		case 20:
			paintWait(g);
			if (waitFrames(15)) {
				// Closes the curtain before step 21 shows the narration set by enterScene115.
				game.setCurtain(true);
				step = 21;
			}
			break;
		case 21:
			if (showNarration(g)) {
				// Step 21 shows the narration set by enterScene115. These lines replace it
				// only after it finishes, ready for showNarrationEnd in step 22.
				setNarration(new String[] { "\u7b2c\u4e8c\u7ae0", "", "\u7ec8" });
				step = 22;
			}
			break;
		case 22:
			if (showNarrationEnd(g)) {
				// Moves to map 20 on the frame showNarrationEnd returns true.
				game.gotoMap(20, 1);
			}
			break;
		default:
			break;
		}
	}

	private void updateScene109(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 2) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (waitFrames(10)) {
				setNpcAction(0, 1);
				step = 2;
			}
			break;
		case 2:
			if (playDialog(g)) {
				step = 3;
			}
			break;
		case 3:
			if (GameUtil.fadeOut(g)) {
				game.gotoMap(21, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, -1, 1, 2, 3, 4.
	 */
	private void updateScene111(Graphics g) {
		switch (step) {
		case -1:
			if (dialogLine == 5) {
				setActorAction(2, 7);
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 0:
			if (emoteAll(g, new int[] { -1, -2, -3 })) {
				step = -1;
			}
			break;
		case 1:
			if (dialogLine == 6) {
				setActorAction(3, 6);
				step = 2;
			} else {
				playDialog(g);
			}
			break;
		case 2:
			if (dialogLine == 8) {
				setActorAction(2, 5);
				setActorAction(3, 5);
				step = 3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			if (playDialog(g)) {
				step = 4;
			}
			break;
		case 4:
			if (GameUtil.fadeOut(g)) {
				// Ends with sceneDone only; this scene calls no gotoMap.
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0 to 6, 8 to 14, -14, 15 to 18; there is no case 7.
	 */
	private void updateScene107(Graphics g) {
		switch (step) {
		case -14:
			// One-frame step: turns all three actors to action 6 and moves to 15 with no wait.
			setActorAction(1, 6);
			setActorAction(2, 6);
			setActorAction(3, 6);
			step = 15;
			break;
		case 0:
			if (dialogLine == 5) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (react(g, -1)) {
				// After react(g, -1) places actor 1 at (195, 155) with action 4. Step 4 later
				// moves it to (185, 238) with action 5.
				placeActor(1, 195, 155, 4);
				step = 2;
			}
			break;
		case 2:
			if (emote(g, -1)) {
				setNpcAction(0, 5);
				step = 3;
			}
			break;
		case 3:
			if (dialogLine == 7) {
				step = 4;
			} else {
				playDialog(g);
			}
			break;
		case 4:
			if (react(g, -1)) {
				placeActor(1, 185, 238, 5);
				step = 5;
			}
			break;
		case 5:
			if (react(g, 5)) {
				// After react(g, 5) places NPC 5 at (163, 217) with action 0; emote(g, 5) in step
				// 8 follows.
				placeNpc(5, 163, 217, 0);
				step = 6;
			}
			break;
		case 6:
			if (emote(g, -1)) {
				setNpcAction(0, 4);
				step = 8;
			}
			break;
		case 8:
			if (emote(g, 5)) {
				setNpcAction(5, 0);
				step = 9;
			}
			break;
		case 9:
			if (dialogLine == 9) {
				setNpcAction(5, 1);
				step = 10;
			} else {
				playDialog(g);
			}
			break;
		case 10:
			if (game.spriteGroup.sprites[5].getFrame() == game.spriteGroup.sprites[5].getFrameCount() - 1) {
				setNpcAction(5, 2);
				step = 11;
			}
			break;
		case 11:
			if (dialogLine == 12) {
				step = 12;
			} else {
				playDialog(g);
			}
			break;
		case 12:
			if (react(g, 0)) {
				step = 13;
				// After react(g, 0) places NPC 0 at (136, 230) with action 7.
				placeNpc(0, 136, 230, 7);
			}
			break;
		case 13:
			if (emote(g, 0)) {
				step = 14;
			}
			break;
		case 14:
			if (dialogLine == 14) {
				step = -14;
			} else {
				playDialog(g);
			}
			break;
		case 15:
			if (dialogLine == 27) {
				step = 16;
			} else {
				playDialog(g);
			}
			break;
		case 16:
			if (react(g, 0)) {
				setActorAction(1, 4);
				setActorAction(3, 6);
				setActorAction(2, 7);
				step = 17;
			}
			break;
		case 17:
			if (playDialog(g)) {
				step = 18;
			}
			break;
		case 18:
			if (GameUtil.fadeOut(g)) {
				// Set before sceneDone, so a later dispatch plays scene 109.
				GameData.storyStep = 109;
				// Places actor 1 at (190, 226) with action 5, the same spot and action
				// updateSceneMinus99 uses.
				placeActor(1, 190, 226, 5);
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run 0 to 4 in order.
	 */
	private void updateScene105(Graphics g) {
		// Pans toward x -8 before the switch only while step is 2. The same step holds for 15
		// frames, so the pan gets those 15 frames.
		if (step == 2) {
			panCameraX(-8, 4);
		}
		switch (step) {
		case 0:
			if (dialogLine == 9) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			paintWait(g);
			if (waitFrames(15)) {
				// Shows marks 0 and 1 of group 0; these belong to the prop that enterScene105
				// loaded with its two-point path.
				setMarkVisible(0, 0, true);
				setMarkVisible(0, 1, true);
				step = 2;
			}
			break;
		case 2:
			if (waitFrames(15)) {
				step = 3;
			}
			break;
		case 3:
			if (playDialog(g)) {
				step = 4;
			}
			break;
		case 4:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 6 to 12; there are no cases 2 to 5.
	 */
	private void updateScene101(Graphics g) {
		switch (step) {
		case 0:
			paintWait(g);
			if (waitFrames(15)) {
				step = 1;
			}
			break;
		case 1:
			// emoteAll over five ids, 0 to 4, must all finish before the dialog gate at step 6.
			if (emoteAll(g, new int[] { 0, 1, 2, 3, 4 })) {
				step = 6;
			}
			break;
		case 6:
			if (dialogLine == 3) {
				step = 7;
			} else {
				playDialog(g);
			}
			break;
		case 7:
			// Effects 101 and 102 are started each frame alongside 100, but only 100 ends the
			// step.
			playEffect(101, 0);
			playEffect(102, 0);
			if (playEffect(100, 0)) {
				step = 8;
			}
			break;
		case 8:
			if (dialogLine == 4) {
				step = 9;
			} else {
				playDialog(g);
			}
			break;
		case 9:
			paintWait(g);
			if (waitFrames(15)) {
				step = 10;
				// Shows the three props that enterScene101 loaded at fixed spots with their flags
				// false.
				props[0].setVisible(true);
				props[1].setVisible(true);
				props[2].setVisible(true);
			}
			break;
		case 10:
			// Pans toward y -192, the y the camera was set to in enterScene101, during a 15-frame
			// hold; the pan's result is not used.
			panCameraY(-192, 4);
			if (waitFrames(15)) {
				step = 11;
			}
			break;
		case 11:
			if (playDialog(g)) {
				step = 12;
			}
			break;
		case 12:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	private void updateScene103(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 1) {
				setActorAction(2, 7);
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (dialogLine == 2) {
				setActorAction(3, 6);
				step = 2;
			} else {
				playDialog(g);
			}
			break;
		case 2:
			if (dialogLine == 4) {
				setActorAction(1, 4);
				step = 3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			if (playDialog(g)) {
				step = 4;
			}
			break;
		case 4:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
				setActorAction(1, 5);
			}
			break;
		default:
			break;
		}
	}

	private void updateScene99(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 1) {
				setActorAction(2, 4);
				setActorAction(3, 4);
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (playDialog(g)) {
				step = 2;
			}
			break;
		case 2:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 2; there is no case 1.
	 */
	private void updateScene97(Graphics g) {
		switch (step) {
		case 0:
			if (playDialog(g)) {
				step = 2;
			}
			break;
		case 2:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
				setActorAction(1, 4);
				// On the frame the fade ends, sets party slot 3 with setMember(3, 3) alongside
				// sceneDone and actor 1's action 4.
				game.main.party.setMember(3, 3);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 3 to 13; there are no cases 1 and 2.
	 */
	private void updateScene95(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 9) {
				step = 3;
				setNpcVisible(0, true);
			} else {
				playDialog(g);
			}
			break;
		case 3:
			if (moveNpcUp(0, 228)) {
				step = 4;
			}
			break;
		case 4:
			if (moveNpcDown(0, 234)) {
				setNpcAction(0, 5);
				setActorAction(2, 4);
				setActorAction(1, 4);
				step = 5;
			}
			break;
		case 5:
			if (dialogLine == 16) {
				step = 6;
			} else {
				playDialog(g);
			}
			break;
		case 6:
			if (moveNpcRight(0, 244)) {
				step = 7;
			}
			break;
		case 7:
			if (waitFrames(7)) {
				step = 8;
			}
			break;
		case 8:
			if (moveNpcUp(0, 228)) {
				step = 9;
			}
			break;
		case 9:
			if (dialogLine == 21) {
				step = 10;
			} else {
				playDialog(g);
			}
			break;
		case 10:
			if (moveNpcRight(0, 436)) {
				setNpcVisible(0, false);
				setActorAction(2, 6);
				setActorAction(1, 7);
				step = 11;
			}
			break;
		case 11:
			if (dialogLine == 22) {
				step = 12;
			} else {
				playDialog(g);
			}
			break;
		case 12:
			if (playDialog(g)) {
				step = 13;
			}
			break;
		case 13:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
				// Places actor 1 at (250, 225) with action 4 on the same frame sceneDone is
				// raised.
				placeActor(1, 250, 225, 4);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Plays the whole dialog, then calls finishScene every frame without using its result.
	 */
	private void updateSceneMinus498(Graphics g) {
		switch (step) {
		case 0:
			if (playDialog(g)) {
				step = 1;
			}
			break;
		case 1:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Unlike most calls to playDialogUntil in this class, this one moves step itself when it
	 * returns true.
	 */
	private void updateSceneMinus496(Graphics g) {
		switch (step) {
		case 0:
			if (playDialogUntil(g, 12)) {
				step = 1;
			}
			break;
		case 1:
			if (react(g, 0)) {
				step = 2;
			}
			break;
		case 2:
			if (playDialog(g)) {
				step = 3;
			}
			break;
		case 3:
			if (GameUtil.fadeOut(g)) {
				// Set before sceneDone, so a later dispatch plays scene 15.
				GameData.storyStep = 15;
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Plays the whole dialog, then fades to map 8; no sceneDone is raised here.
	 */
	private void updateScene65(Graphics g) {
		switch (step) {
		case 0:
			if (playDialog(g)) {
				step = 1;
			}
			break;
		case 1:
			if (GameUtil.fadeOut(g)) {
				game.gotoMap(8, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 2, -4, -3, 3, 6, 7, 8, 9.
	 */
	private void updateSceneMinus199(Graphics g) {
		switch (step) {
		case -4:
			// Waits for scrollCameraY(0) to return true; step 2 only panned toward 0 for a fixed
			// 15 frames.
			if (scrollCameraY(0)) {
				step = -3;
			}
			break;
		case -3:
			paintWait(g);
			if (waitFrames(15)) {
				step = 3;
			}
			break;
		case 0:
			if (dialogLine == 2) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			paintWait(g);
			if (waitFrames(15)) {
				// Shows marks 0 and 1 of group 0, the ones for the looping prop enterSceneMinus199
				// loaded.
				setMarkVisible(0, 0, true);
				setMarkVisible(0, 1, true);
				step = 2;
			}
			break;
		case 2:
			panCameraY(0, 4);
			if (waitFrames(15)) {
				step = -4;
			}
			break;
		case 3:
			// emoteAll over ids 0, 1 and 2, then jumps to 6; there are no cases 4 and 5.
			if (emoteAll(g, new int[] { 0, 1, 2 })) {
				step = 6;
			}
			break;
		case 6:
			if (dialogLine == 4) {
				step = 7;
			} else {
				playDialog(g);
			}
			break;
		case 7:
			if (playEffect(100, 0)) {
				step = 8;
			}
			break;
		case 8:
			if (playDialog(g)) {
				step = 9;
			}
			break;
		case 9:
			// finishScene is called every frame. storyStep becomes 61 on the frame it returns
			// true, so a later dispatch runs updateScene61.
			if (finishScene(g)) {
				GameData.storyStep = 61;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Shared by storyStep -99 and -8: plays the dialog, then fades and writes -101, which has no
	 * case in updateScene or init.
	 */
	private void updateSceneMinus99(Graphics g) {
		switch (step) {
		case 0:
			if (playDialog(g)) {
				step = 1;
			}
			break;
		case 1:
			if (GameUtil.fadeOut(g)) {
				// Places actor 1 at (190, 226) with action 5 in the same frame as the storyStep
				// change and sceneDone.
				placeActor(1, 190, 226, 5);
				GameData.storyStep = -101;
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run 0 to 8 in order and end by marking the game completed instead of raising
	 * sceneDone.
	 */
	private void updateScene147(Graphics g) {
		switch (step) {
		case 0:
			// Starts under the curtain closed by enterScene147 and shows the narration it
			// set.
			if (showNarration(g)) {
				game.setCurtain(false);
				step = 1;
			}
			break;
		case 1:
			// Fades the map in once the curtain is open; dialog starts only after the fade ends.
			if (GameUtil.fadeIn(g)) {
				step = 2;
			}
			break;
		case 2:
			if (dialogLine == 16) {
				step = 3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			// Moves NPC 0 down to y 232, turns actor 1 to action 4, then sends the NPC right to x
			// 660, where it is hidden.
			if (moveNpcDown(0, 232)) {
				setActorAction(1, 4);
				step = 4;
			}
			break;
		case 4:
			if (moveNpcRight(0, 660)) {
				step = 5;
				setNpcVisible(0, false);
			}
			break;
		case 5:
			if (playDialog(g)) {
				step = 6;
			}
			break;
		case 6:
			if (GameUtil.fadeOut(g)) {
				// After the fade, replaces the narration with eleven strings and closes the
				// curtain; step 7 shows them.
				setNarration(new String[] { "\u6709\u8fd9\u4e48\u4e00\u628a\u5200\uff0c\u6210\u4e8e\u795e\u4ed9\uff0c\u6bc1\u4e8e\u51e1\u4eba\u3002",
						"\u51e1\u4eba\u6210\u4e0d\u4e86\u4ed9\uff0c/\u56e0\u4e3a\u51e1\u4eba\u6709\u60c5\u3002",
						"\u6c5f\u6e56\u4e2d\uff0c/\u795e\u5175\u4e0e\u795e\u529f\u90fd\u6709\u5931\u4f20\u7684\u4e00\u65e5\uff0c\u552f\u6709\u540d\u58f0\u6c38\u8fdc\u4f20\u8bf5\u3002",
						"\u8def\u4e91\u8f7b\u5c31\u662f\u8fd9\u6837/\u4e00\u4e2a\u88ab\u4f20\u8bf5\u7684\u4eba\u3002",
						"\u4e0d\u56e0\u4e3a\u4ed6\u6b66\u529f\u5353\u7edd\uff0c\u4e5f\u4e0d\u56e0\u4e3a\u4ed6\u76d7\u5f97\u8d22\u5b9d\u65e0\u6570\u3002",
						"\u53ea\u56e0\u4ed6\u6f47\u6d12\u98ce\u6d41\uff0c/\u5374\u7ec8\u751f\u4e0d\u5a36\u3002",
						"\u5982\u679c\u53ef\u80fd\uff0c\u6c5f\u6e56\u4e2d\u4eba\u90fd\u6709\u91d1\u76c6\u6d17\u624b\u5b89\u4eab\u665a\u5e74\u7684\u4e00\u5929\uff0c\u4f46\u8def\u4e91\u8f7b\u6ca1\u6709\u3002",
						"\u4ed6\u7684\u884c\u8e2a\uff0c\u4ed6\u7684\u751f\u6b7b\uff0c\u6700\u540e\u90fd\u6210\u4e86\u4e00\u4e2a\u8c1c\u3002",
						"\u6240\u4ee5\u65e5\u540e\u5f88\u591a\u505a\u89c1\u4e0d\u5f97\u5149\u7684\u751f\u610f\u4e4b\u4eba\u90fd\u5949\u4ed6\u4e3a\u76d7\u795e\u661f\u3002",
						"\u4ed6\u6ca1\u6709\u5f97\u5230\u795e\u5175\uff0c/\u5374\u4e5f\u4f4d\u5217\u795e\u4ed9\u4e86\u3002",
						"\u53ea\u662f\uff0c/\u8fd9\u4ece\u6765\u90fd\u4e0d\u662f\u4ed6\u60f3\u8981\u7684\u2026\u2026" });
				game.setCurtain(true);
				step = 7;
			}
			break;
		case 7:
			if (showNarration(g)) {
				// Set only after showNarration has finished the eleven strings. Step 8 shows this
				// one-string narration with showNarrationEnd.
				setNarration(new String[] { "---\u5168\u5267\u7ec8---" });
				step = 8;
			}
			break;
		case 8:
			if (showNarrationEnd(g)) {
				// Sets both main.completed and main.state to GameMain.COMPLETED on the frame
				// showNarrationEnd returns true.
				game.main.completed = true;
				game.main.state = GameMain.COMPLETED;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run 0 to 6 in order. NPC 0 leaves by three straight runs and is then hidden.
	 */
	private void updateScene37(Graphics g) {
		switch (step) {
		case 0:
			if (emote(g, 0)) {
				setNpcAction(0, 1);
				step = 1;
			}
			break;
		case 1:
			// Moves sprite 0 up by GameConfig.stepSize each frame while its y is above 206. The
			// test uses the y from before the move, so the sprite can end up to one step past 206.
			if (game.spriteGroup.sprites[0].getY() > 206) {
				game.spriteGroup.sprites[0].move(0, -GameConfig.stepSize);
			} else {
				setNpcAction(0, 3);
				step = 2;
			}
			break;
		case 2:
			// Then moves right while x is below 330, and finally up while y is above 6, before
			// hiding NPC 0.
			if (game.spriteGroup.sprites[0].getX() < 330) {
				game.spriteGroup.sprites[0].move(GameConfig.stepSize, 0);
			} else {
				setNpcAction(0, 1);
				step = 3;
			}
			break;
		case 3:
			if (game.spriteGroup.sprites[0].getY() > 6) {
				game.spriteGroup.sprites[0].move(0, -GameConfig.stepSize);
			} else {
				setNpcVisible(0, false);
				step = 4;
			}
			break;
		case 4:
			if (emote(g, -1)) {
				step = 5;
			}
			break;
		case 5:
			if (playDialog(g)) {
				step = 6;
			}
			break;
		case 6:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 2, -3, 3, 4, 5.
	 */
	private void updateScene31(Graphics g) {
		switch (step) {
		case -3:
			// Waits for react(g, 0) after NPC 0's two moves, then rejoins the positive steps at 3.
			if (react(g, 0)) {
				step = 3;
			}
			break;
		case 0:
			if (emote(g, 0)) {
				step = 1;
			}
			break;
		case 1:
			// moveNpcDown is called twice each frame with the same target, and only the second
			// result decides the step. Step 2 does the same with moveNpcUp and 350.
			moveNpcDown(0, 230);
			if (moveNpcDown(0, 230)) {
				step = 2;
			}
			break;
		case 2:
			moveNpcUp(0, 350);
			if (moveNpcUp(0, 350)) {
				step = -3;
			}
			break;
		case 3:
			if (emote(g, -1)) {
				step = 4;
			}
			break;
		case 4:
			if (playDialog(g)) {
				step = 5;
			}
			break;
		case 5:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run 0 to 8 in order.
	 */
	private void updateScene27(Graphics g) {
		switch (step) {
		case 0:
			// NPC 1 moves up to y 248, down to 254 and up to 142 before the first dialog gate.
			if (moveNpcUp(1, 248)) {
				step = 1;
			}
			break;
		case 1:
			if (moveNpcDown(1, 254)) {
				step = 2;
			}
			break;
		case 2:
			if (moveNpcUp(1, 142)) {
				step = 3;
			}
			break;
		case 3:
			if (dialogLine == 3) {
				setNpcAction(1, 4);
				step = 4;
			} else {
				playDialog(g);
			}
			break;
		case 4:
			if (dialogLine == 4) {
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			if (emote(g, 0)) {
				step = 6;
			}
			break;
		case 6:
			// The only call in this class with the pair 1, 1; it waits for the effect before the
			// rest of the dialog.
			if (playEffect(1, 1)) {
				step = 7;
			}
			break;
		case 7:
			if (playDialog(g)) {
				step = 8;
			}
			break;
		case 8:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run 0 to 3 in order.
	 */
	private void updateScene29(Graphics g) {
		switch (step) {
		case 0:
			moveNpcLeft(0, 190);
			// Like scene 31, each frame makes two calls with the same target and only the second
			// result is tested. Step 1 does the same going right to 428.
			if (moveNpcLeft(0, 190)) {
				step = 1;
			}
			break;
		case 1:
			moveNpcRight(0, 428);
			if (moveNpcRight(0, 428)) {
				setActorAction(1, 4);
				step = 2;
			}
			break;
		case 2:
			if (playDialog(g)) {
				step = 3;
			}
			break;
		case 3:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Waits on emote(g, -1), plays the dialog, then fades and sets actor 1 to action 6 with
	 * sceneDone.
	 */
	private void updateScene25(Graphics g) {
		switch (step) {
		case 0:
			if (emote(g, -1)) {
				step = 1;
			}
			break;
		case 1:
			if (playDialog(g)) {
				step = 2;
			}
			break;
		case 2:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
				setActorAction(1, 6);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 4, 5, 6.
	 */
	private void updateScene35(Graphics g) {
		switch (step) {
		case 0:
			if (waitFrames(8)) {
				step = 1;
			}
			break;
		case 1:
			// reactAll over ids 1, 2 and 0, in that order of the array, then jumps to 4.
			if (reactAll(g, new int[] { 1, 2, 0 })) {
				step = 4;
			}
			break;
		case 4:
			if (playDialog(g)) {
				step = 5;
			}
			break;
		case 5:
			// Hides actor 1 once it reaches y 132, before the fade and gotoMap(7, 1).
			if (moveActorUp(1, 132)) {
				setActorVisible(1, false);
				step = 6;
			}
			break;
		case 6:
			if (GameUtil.fadeOut(g)) {
				game.gotoMap(7, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 2, 3, 4, 7, 6, 8, -9, 9 to 12.
	 */
	private void updateScene33(Graphics g) {
		switch (step) {
		case -9:
			if (waitFrames(15)) {
				step = 9;
			}
			break;
		case 0:
			if (dialogLine == 1) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (emote(g, -1)) {
				step = 2;
			}
			break;
		case 2:
			if (dialogLine == 3) {
				setNpcAction(0, 0);
				step = 3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			// Moves sprite 0 up 2 pixels per frame while y is above 154. From y 160, frames give
			// 158, 156 and 154; the fourth frame sees 154 and sets action 4.
			if (game.spriteGroup.sprites[0].getY() > 154) {
				game.spriteGroup.sprites[0].move(0, -2);
			} else {
				setNpcAction(0, 4);
				step = 4;
			}
			break;
		case 4:
			if (dialogLine == 5) {
				step = 7;
			} else {
				playDialog(g);
			}
			break;
		case 6:
			if (waitFrames(15)) {
				step = 8;
			}
			break;
		case 7:
			// Runs before step 6 even though it is numbered higher. Step 4 jumps to 7, and 7
			// returns to 6 when emoteAll over ids 1 and 2 ends.
			if (emoteAll(g, new int[] { 1, 2 })) {
				step = 6;
			}
			break;
		case 8:
			paintWait(g);
			if (waitFrames(15)) {
				// Shows marks 0 and 1 of group 0 after a 15-frame hold. The detour through -9 adds
				// another 15 frames before the dialog gate at 9.
				setMarkVisible(0, 0, true);
				setMarkVisible(0, 1, true);
				step = -9;
			}
			break;
		case 9:
			if (dialogLine == 7) {
				step = 10;
			} else {
				playDialog(g);
			}
			break;
		case 10:
			if (playEffect(100, 0)) {
				step = 11;
			}
			break;
		case 11:
			if (playDialog(g)) {
				step = 12;
			}
			break;
		case 12:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 2, 3, 4, -5, 5, 8, 9, 12, 13, -14, 14, 17 to 22.
	 */
	private void updateScene23(Graphics g) {
		switch (step) {
		case -14:
			paintWait(g);
			if (waitFrames(15)) {
				step = 14;
			}
			break;
		case -5:
			paintWait(g);
			if (waitFrames(15)) {
				step = 5;
				// Moves actor 1 to (306, 265) with action 6 after the 15-frame hold that follows
				// NPC 1's path.
				placeActor(1, 306, 265, 6);
			}
			break;
		case 0:
			if (dialogLine == 3) {
				step = 1;
				setActorAction(1, 5);
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (waitFrames(5)) {
				step = 2;
			}
			break;
		case 2:
			if (react(g, -1)) {
				step = 3;
			}
			break;
		case 3:
			// Pans toward x -120 while NPC 0 follows its path; only the path result ends the step.
			// Step 4 then pans toward y -112 while NPC 1 follows its own.
			panCameraX(-120, 4);
			if (followPath(g, 0, new int[] { 206, 164 }, true)) {
				step = 4;
			}
			break;
		case 4:
			panCameraY(-112, 4);
			if (followPath(g, 1, new int[] { 206, 139 }, false)) {
				step = -5;
			}
			break;
		case 5:
			// emoteAll over ids 0, -1 and 1, then a 15-frame wait and reactAll over the same three
			// ids.
			if (emoteAll(g, new int[] { 0, -1, 1 })) {
				step = 8;
			}
			break;
		case 8:
			if (waitFrames(15)) {
				step = 9;
			}
			break;
		case 9:
			if (reactAll(g, new int[] { 0, -1, 1 })) {
				step = 12;
			}
			break;
		case 12:
			panCameraX(-120, 4);
			if (followPath(g, 0, new int[] { 211, 151 }, true)) {
				step = 13;
			}
			break;
		case 13:
			panCameraY(-112, 4);
			if (followPath(g, 2, new int[] { 216, 171, 141, 171 }, false)) {
				// When NPC 2's path ends, NPCs 0 and 1 and actor 1 are all repositioned in the
				// same frame. The 15-frame hold at -14 follows.
				step = -14;
				placeNpc(0, 306, 256, 4);
				placeNpc(1, 346, 256, 4);
				placeActor(1, 326, 296, 5);
			}
			break;
		case 14:
			if (emoteAll(g, new int[] { 0, -1, 1 })) {
				step = 17;
			}
			break;
		case 17:
			if (dialogLine == 14) {
				step = 18;
			} else {
				playDialog(g);
			}
			break;
		case 18:
			if (react(g, -1)) {
				step = 19;
			}
			break;
		case 19:
			if (dialogLine == 15) {
				step = 20;
				setNpcAction(1, 6);
			} else {
				playDialog(g);
			}
			break;
		case 20:
			if (dialogLine == 16) {
				step = 21;
				setNpcAction(0, 7);
			} else {
				playDialog(g);
			}
			break;
		case 21:
			if (playDialog(g)) {
				step = 22;
			}
			break;
		case 22:
			if (GameUtil.fadeOut(g)) {
				// Calls gotoMap(4, 1) and then shows actor 1 again.
				game.gotoMap(4, 1);
				setActorVisible(1, true);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 2 to 7; there is no case 1.
	 */
	private void updateScene21(Graphics g) {
		switch (step) {
		case 0:
			paintWait(g);
			if (waitFrames(15)) {
				// Shows prop 0, the one loaded by enterScene21 at (250, 276), and turns actor 1 to
				// action 6.
				props[0].setVisible(true);
				setActorAction(1, 6);
				step = 2;
			}
			break;
		case 2:
			if (waitFrames(10)) {
				step = 3;
				// After 10 frames starts animation 2 on prop 0. Step 3 polls
				// isPropAnimationDone(0) each frame and puts it back on animation 0 when it
				// returns true.
				props[0].setAnimation(2);
			}
			break;
		case 3:
			if (isPropAnimationDone(0)) {
				props[0].setAnimation(0);
				step = 4;
			}
			break;
		case 4:
			if (dialogLine == 1) {
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			if (playEffect(100, 2)) {
				step = 6;
			}
			break;
		case 6:
			if (playDialog(g)) {
				step = 7;
			}
			break;
		case 7:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 3, 7, -8, 8, 10 to 15.
	 */
	private void updateScene1(Graphics g) {
		switch (step) {
		case -8:
			if (waitFrames(15)) {
				step = 8;
			}
			break;
		case 0:
			// Finishes the narration that enterScene1 loaded under a closed curtain. The
			// curtain opens only after it ends.
			if (showNarrationEnd(g)) {
				game.setCurtain(false);
				step = 1;
			}
			break;
		case 1:
			// Skips to step 3 when the fade ends; there is no case 2.
			if (GameUtil.fadeIn(g)) {
				step = 3;
			}
			break;
		case 3:
			if (dialogLine == 9) {
				step = 7;
			} else {
				playDialog(g);
			}
			break;
		case 7:
			// NPCs 1 to 4 walk up too, but only NPC 0 reaching y 222 ends the step. All five are
			// then hidden at once, whether or not the others have arrived.
			moveNpcUp(1, 222);
			moveNpcUp(2, 252);
			moveNpcUp(3, 252);
			moveNpcUp(4, 252);
			if (moveNpcUp(0, 222)) {
				setNpcVisible(0, false);
				setNpcVisible(1, false);
				setNpcVisible(2, false);
				setNpcVisible(3, false);
				setNpcVisible(4, false);
				step = -8;
			}
			break;
		case 8:
			if (emote(g, -1)) {
				step = 10;
			}
			break;
		case 10:
			if (dialogLine == 13) {
				setActorAction(1, 5);
				step = 11;
			} else {
				playDialog(g);
			}
			break;
		case 11:
			if (scrollCameraY(-10)) {
				step = 12;
			}
			break;
		case 12:
			if (dialogLine == 14) {
				step = 13;
			} else {
				playDialog(g);
			}
			break;
		case 13:
			if (scrollCameraY(-280)) {
				step = 14;
			}
			break;
		case 14:
			if (playDialog(g)) {
				step = 15;
			}
			break;
		case 15:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 2, 5, 6, 7, 8.
	 */
	private void updateScene3(Graphics g) {
		switch (step) {
		case 0:
			// Waits for actor 1 to reach y 190 before emoteAll over ids 0, 1 and 2.
			if (moveActorUp(1, 190)) {
				step = 2;
			}
			break;
		case 2:
			if (emoteAll(g, new int[] { 0, 1, 2 })) {
				step = 5;
			}
			break;
		case 5:
			if (dialogLine == 3) {
				step = 6;
			} else {
				playDialog(g);
			}
			break;
		case 6:
			if (playEffect(100, 0)) {
				step = 7;
			}
			break;
		case 7:
			if (playDialog(g)) {
				step = 8;
			}
			break;
		case 8:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run 0 to 13 in order.
	 */
	private void updateScene5(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 2) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (emote(g, -2)) {
				step = 2;
			}
			break;
		case 2:
			// Moves actor 2 right to x 170. enterScene5 had hidden it at (192, 115), and this
			// scene never shows it again.
			if (moveActorRight(2, 170)) {
				setActorAction(1, 6);
				setActorAction(2, 7);
				step = 3;
			}
			break;
		case 3:
			if (dialogLine == 30) {
				step = 4;
			} else {
				playDialog(g);
			}
			break;
		case 4:
			if (emote(g, 3)) {
				setActorAction(1, 5);
				setActorAction(2, 5);
				step = 5;
			}
			break;
		case 5:
			if (dialogLine == 33) {
				setActorVisible(1, false);
				setNpcVisible(3, false);
				setMarkVisible(0, 0, true);
				props[0].setAnimation(6);
				step = 6;
			} else {
				playDialog(g);
			}
			break;
		case 6:
			if (waitFrames(10)) {
				setActorAction(2, 6);
				step = 7;
			}
			break;
		case 7:
			// Steps 7 to 10 move prop 0 four times at GameConfig.stepSize, with 102, 244, 218 and
			// 170 as the third argument. Each step ends by switching its animation to 4, 7, 5 and
			// then 6.
			if (movePropUp(0, 0, 102, GameConfig.stepSize)) {
				props[0].setAnimation(4);
				setActorAction(2, 4);
				step = 8;
			}
			break;
		case 8:
			if (movePropRight(0, 0, 244, GameConfig.stepSize)) {
				props[0].setAnimation(7);
				step = 9;
			}
			break;
		case 9:
			if (movePropDown(0, 0, 218, GameConfig.stepSize)) {
				props[0].setAnimation(5);
				setActorAction(2, 7);
				step = 10;
			}
			break;
		case 10:
			if (movePropLeft(0, 0, 170, GameConfig.stepSize)) {
				props[0].setAnimation(6);
				// Places actor 1 at (223, 170) with action 6 while it is still hidden. Step 11
				// shows it 10 frames later and hides the mark.
				placeActor(1, 223, 170, 6);
				step = 11;
			}
			break;
		case 11:
			if (waitFrames(10)) {
				setMarkVisible(0, 0, false);
				setActorVisible(1, true);
				step = 12;
			}
			break;
		case 12:
			if (playDialog(g)) {
				step = 13;
			}
			break;
		case 13:
			if (GameUtil.fadeOut(g)) {
				setActorAction(1, 5);
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 2, 4 to 8.
	 */
	private void updateScene7(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 4) {
				step = 2;
			} else {
				playDialog(g);
			}
			break;
		case 2:
			if (emoteAll(g, new int[] { -1, -2 })) {
				step = 4;
			}
			break;
		case 4:
			if (dialogLine == 5) {
				setNpcAction(0, 4);
				setNpcAction(1, 4);
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			if (dialogLine == 6) {
				step = 6;
			} else {
				playDialog(g);
			}
			break;
		case 6:
			// Effect 101 is started each frame alongside 100, but only 100 ends the step.
			playEffect(101, 0);
			if (playEffect(100, 0)) {
				step = 7;
			}
			break;
		case 7:
			if (playDialog(g)) {
				step = 8;
			}
			break;
		case 8:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	private void updateScene9(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 5) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			// One-frame step: turns actors 1 and 2 to action 5 and moves on with no wait.
			setActorAction(1, 5);
			setActorAction(2, 5);
			step = 2;
			break;
		case 2:
			if (playDialog(g)) {
				step = 3;
			}
			break;
		case 3:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 8, -14, -15, 11 to 18.
	 */
	private void updateScene11(Graphics g) {
		// Paints prop 0 before the switch only while step is 10.
		if (step == 10) {
			props[0].paint(g);
		}
		switch (step) {
		case -15:
			if (waitFrames(10)) {
				// After 10 frames moves actor 1 to (197, 190) with action 5 and rejoins the
				// positive steps at 11.
				step = 11;
				setActorAction(1, 5);
				setActorPosition(1, 197, 190);
			}
			break;
		case -14:
			panCameraY(0, 4);
			// Pans toward y 0 while NPC 0 follows its four-value path. When it ends, NPC 1 gets
			// action 8 and NPC 4 action 9.
			if (followPath(g, 0, new int[] { 263, 145, 230, 125 }, true)) {
				setNpcAction(1, 8);
				setNpcAction(4, 9);
				step = -15;
			}
			break;
		case 0:
			if (dialogLine == 1) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			// Waits for scrollCameraY(0) to return true, coming from the -280 enterScene11 set.
			if (scrollCameraY(0)) {
				step = 8;
			}
			break;
		case 8:
			if (dialogLine == 21) {
				step = -14;
			} else {
				playDialog(g);
			}
			break;
		case 11:
			if (emote(g, -1)) {
				step = 12;
			}
			break;
		case 12:
			if (dialogLine == 31) {
				step = 13;
			} else {
				playDialog(g);
			}
			break;
		case 13:
			if (reactAll(g, new int[] { 0, 2, 3 })) {
				setActorAction(1, 4);
				step = 14;
			}
			break;
		case 14:
			if (dialogLine == 34) {
				step = 15;
			} else {
				playDialog(g);
			}
			break;
		case 15:
			if (GameUtil.fadeOut(g)) {
				// Under the faded-out screen, moves the camera to (0, -280), hides actor 1 and
				// places actors 2 and 3. Step 16 fades back in.
				setCamera(0, -280);
				setActorVisible(1, false);
				placeActor(2, 172, 508, 5);
				placeActor(3, 202, 508, 5);
				step = 16;
			}
			break;
		case 16:
			if (GameUtil.fadeIn(g)) {
				step = 17;
			}
			break;
		case 17:
			if (playDialog(g)) {
				step = 18;
			}
			break;
		case 18:
			if (GameUtil.fadeOut(g)) {
				// Sets slot 1 to 0 and slot 2 to 1 and removes slot 3, in place of the slots 2, 0,
				// 1 that enterScene11 set.
				game.main.party.setMember(1, 0);
				game.main.party.setMember(2, 1);
				game.main.party.removeMember(3);
				placeActor(1, 172, 508, 5);
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, -2, -3, -4, -5, -6, -1, 1, -8, 2 to 5, -10, -11, 6 to 13, 15, 16.
	 */
	private void updateScene15(Graphics g) {
		switch (step) {
		case -11:
			if (dialogLine == 17) {
				step = 6;
			} else {
				playDialog(g);
			}
			break;
		case -10:
			if (dialogLine == 16) {
				step = -11;
				setActorAction(1, 6);
			} else {
				playDialog(g);
			}
			break;
		case -8:
			if (react(g, -1)) {
				step = 2;
				setNpcAction(5, 4);
			}
			break;
		case -6:
			if (emoteAll(g, new int[] { -1, 5 })) {
				step = -1;
			}
			break;
		case -5:
			if (waitFrames(5)) {
				step = -6;
			}
			break;
		case -4:
			panCameraY(0, 4);
			if (followPath(g, 1, new int[] { 190, 150, 255, 160 }, false)) {
				step = -5;
			}
			break;
		case -3:
			panCameraX(-109, 4);
			// The -3 leg pans toward x -109, like step 0; the legs -2 and -4 on either side pan
			// toward y 0.
			if (followPath(g, 2, new int[] { 240, 130 }, true)) {
				step = -4;
			}
			break;
		case -2:
			panCameraY(0, 4);
			if (followPath(g, 1, new int[] { 200, 203 }, false)) {
				step = -3;
			}
			break;
		case -1:
			if (dialogLine == 4) {
				setActorAction(1, 4);
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 0:
			panCameraX(-109, 4);
			// First leg: pans toward x -109 while NPC 0 follows its path, then hands to the
			// negative run at -2.
			if (followPath(g, 0, new int[] { 250, 200 }, true)) {
				step = -2;
			}
			break;
		case 1:
			if (dialogLine == 5) {
				step = -8;
			} else {
				playDialog(g);
			}
			break;
		case 2:
			panCameraY(0, 4);
			if (followPath(g, 0, new int[] { 280, 240 }, false)) {
				step = 3;
			}
			break;
		case 3:
			// emoteAll over ids 6 and -1, then the dialog gate at 4 gives NPC 5 action 7.
			if (emoteAll(g, new int[] { 6, -1 })) {
				step = 4;
			}
			break;
		case 4:
			if (dialogLine == 8) {
				setActorAction(1, 6);
				setNpcAction(5, 7);
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			if (dialogLine == 11) {
				step = -10;
				setActorAction(1, 4);
			} else {
				playDialog(g);
			}
			break;
		case 6:
			if (react(g, -1)) {
				step = 7;
				setNpcAction(5, 4);
			}
			break;
		case 7:
			if (dialogLine == 18) {
				step = 8;
			} else {
				playDialog(g);
			}
			break;
		case 8:
			if (dialogLine == 19) {
				step = 9;
			} else {
				playDialog(g);
			}
			break;
		case 9:
			if (react(g, 5)) {
				step = 10;
			}
			break;
		case 10:
			if (react(g, 6)) {
				step = 11;
			}
			break;
		case 11:
			if (GameUtil.fadeOut(g)) {
				// Under the faded-out screen, moves the camera to (-120, -252) and places NPCs 6
				// and 5 side by side. Step 12 fades back in.
				setCamera(-120, -252);
				placeNpc(6, 380, 386, 7);
				placeNpc(5, 420, 386, 6);
				step = 12;
			}
			break;
		case 12:
			if (GameUtil.fadeIn(g)) {
				step = 13;
			}
			break;
		case 13:
			// emoteAll over ids 5 and 6, then jumps to 15; there is no case 14.
			if (emoteAll(g, new int[] { 5, 6 })) {
				step = 15;
			}
			break;
		case 15:
			if (playDialog(g)) {
				step = 16;
			}
			break;
		case 16:
			if (GameUtil.fadeOut(g)) {
				game.main.party.setMember(1, 0);
				game.main.party.setMember(2, 1);
				setActorAction(1, 5);
				game.sceneDone = true;
				// Writes -500 into storyStep after raising sceneDone; -500 has no case in
				// updateScene or init.
				GameData.storyStep = -500;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0 to 9, 11 to 18; there is no case 10.
	 */
	private void updateScene13(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 1) {
				setNpcAction(0, 4);
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (dialogLine == 2) {
				setNpcAction(1, 6);
				setNpcAction(0, 7);
				step = 2;
			} else {
				playDialog(g);
			}
			break;
		case 2:
			if (dialogLine == 5) {
				setNpcAction(0, 5);
				step = 3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			if (dialogLine == 6) {
				setNpcAction(0, 4);
				step = 4;
			} else {
				playDialog(g);
			}
			break;
		case 4:
			if (dialogLine == 7) {
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			if (GameUtil.fadeOut(g)) {
				// Under the fade, places all five NPCs with action 8 and actor 1 at (335, 156),
				// then closes the curtain. Step 6 holds it 10 frames before reopening, and step 7
				// fades in.
				placeNpc(0, 372, 181, 8);
				placeNpc(1, 333, 196, 8);
				placeNpc(2, 297, 186, 8);
				placeNpc(3, 385, 221, 8);
				placeNpc(4, 329, 241, 8);
				game.setCurtain(true);
				placeActor(1, 335, 156, 4);
				step = 6;
			}
			break;
		case 6:
			if (waitFrames(10)) {
				game.setCurtain(false);
				step = 7;
			}
			break;
		case 7:
			if (GameUtil.fadeIn(g)) {
				step = 8;
			}
			break;
		case 8:
			if (dialogLine == 10) {
				step = 9;
			} else {
				playDialog(g);
			}
			break;
		case 9:
			// Waits for actor 1 to reach y 370, turns it to action 4 and skips to 11.
			if (moveActorDown(1, 370)) {
				setActorAction(1, 4);
				step = 11;
			}
			break;
		case 11:
			if (dialogLine == 12) {
				step = 12;
			} else {
				playDialog(g);
			}
			break;
		case 12:
			if (emote(g, 5)) {
				setActorAction(1, 6);
				step = 13;
			}
			break;
		case 13:
			if (dialogLine == 21) {
				step = 14;
			} else {
				playDialog(g);
			}
			break;
		case 14:
			if (playEffect(100, 2)) {
				step = 15;
			}
			break;
		case 15:
			if (dialogLine == 23) {
				step = 16;
			} else {
				playDialog(g);
			}
			break;
		case 16:
			if (playEffect(5, 3)) {
				step = 17;
			}
			break;
		case 17:
			if (playDialog(g)) {
				step = 18;
			}
			break;
		case 18:
			// Sets party slot 1 to 0 only on the frame finishScene returns true.
			if (finishScene(g)) {
				game.main.party.setMember(1, 0);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, -22, -33, -4, -5, -6, -7, 2, 7, 8, 10 to 28.
	 */
	private void updateScene17(Graphics g) {
		switch (step) {
		case -33:
			// Steps 1, -22, -33, -4 and -5 reveal marks 0, 1, 3, 4 and 2 of group 0 in turn. The
			// first waits 15 frames and the rest 10. -6 and -7 then hold before the emotes of step
			// 2.
			if (waitFrames(10)) {
				step = -4;
				setMarkVisible(0, 3, true);
			}
			break;
		case -22:
			if (waitFrames(10)) {
				step = -33;
				setMarkVisible(0, 1, true);
			}
			break;
		case -7:
			paintWait(g);
			if (waitFrames(15)) {
				step = 2;
			}
			break;
		case -6:
			if (waitFrames(10)) {
				step = -7;
			}
			break;
		case -5:
			if (waitFrames(10)) {
				setMarkVisible(0, 2, true);
				step = -6;
			}
			break;
		case -4:
			if (waitFrames(10)) {
				setMarkVisible(0, 4, true);
				step = -5;
			}
			break;
		case 0:
			if (dialogLine == 8) {
				step = 1;
				setActorAction(1, 5);
				setActorAction(2, 5);
			} else {
				playDialog(g);
			}
			break;
		case 1:
			paintWait(g);
			if (waitFrames(15)) {
				step = -22;
				setMarkVisible(0, 0, true);
			}
			break;
		case 2:
			// emoteAll over five ids, 2, 0, 1, 3 and 4, in that order of the array.
			if (emoteAll(g, new int[] { 2, 0, 1, 3, 4 })) {
				step = 7;
			}
			break;
		case 7:
			if (dialogLine == 14) {
				step = 8;
			} else {
				playDialog(g);
			}
			break;
		case 8:
			paintWait(g);
			if (waitFrames(15)) {
				// Hides prop 0 and clears propsActive, the flag enterScene17 set, and closes the
				// curtain for the set change of step 10.
				props[0].setVisible(false);
				propsActive = false;
				step = 10;
				game.setCurtain(true);
			}
			break;
		case 10:
			// One-frame setup under the closed curtain with no wait. member1 starts running from x
			// -60, spriteGroup sprites 0 to 4 are hidden by index and a one-string narration is
			// loaded for step 11.
			setCamera(0, -56);
			setActorVisible(1, false);
			setActorVisible(2, false);
			game.main.party.setRunning(true);
			game.main.party.runnerSprite.setAnimation(3);
			game.main.party.member1.setPosition(-60, 186);
			for (int i = 0; i < 5; i++) {
				game.spriteGroup.setSpriteVisible(i, false);
			}
			setNarration(new String[] { "\u8def\u4e91\u8f7b\u89c1\u52bf\u4e0d\u5999\uff0c\u6025\u5fd9\u50ac\u52a8\u8f7b\u529f\u6e9c\u4e4b\u5927\u5409\u3002" });
			step = 11;
			break;
		case 11:
			if (showNarration(g)) {
				game.setCurtain(false);
				step = 12;
			}
			break;
		case 12:
			if (GameUtil.fadeIn(g)) {
				step = 13;
			}
			break;
		case 13:
			// Runs member1 right by GameConfig.stepSize per frame until x reaches 460 or more. It
			// then stops running and places actor 2 at (156, 242), still hidden.
			if (game.main.party.member1.getX() < 460) {
				game.main.party.member1.move(GameConfig.stepSize, 0);
				break;
			} else {
				game.main.party.setRunning(false);
				placeActor(2, 156, 242, 7);
				setActorVisible(2, false);
				step = 14;
			}
			break;
		case 14:
			if (emote(g, -2)) {
				step = 15;
			}
			break;
		case 15:
			if (dialogLine == 15) {
				step = 16;
			} else {
				playDialog(g);
			}
			break;
		case 16:
			if (react(g, -2)) {
				step = 17;
			}
			break;
		case 17:
			if (GameUtil.fadeOut(g)) {
				setCamera(-120, -142);
				// Under the fade, moves the camera to (-120, -142) and places actors 1 and 2 side
				// by side, with actor 1 hidden.
				placeActor(1, 422, 312, 6);
				placeActor(2, 388, 312, 7);
				setActorVisible(1, false);
				step = 18;
			}
			break;
		case 18:
			if (GameUtil.fadeIn(g)) {
				step = 19;
			}
			break;
		case 19:
			if (emote(g, -1)) {
				step = 20;
			}
			break;
		case 20:
			if (emote(g, -2)) {
				step = 21;
			}
			break;
		case 21:
			if (dialogLine == 21) {
				game.main.party.setRunning(true);
				setActorVisible(2, true);
				step = 22;
			} else {
				playDialog(g);
			}
			break;
		case 22:
			if (game.main.party.member1.getX() > -138) {
				game.main.party.member1.move(-GameConfig.stepSize, 0);
				break;
			} else {
				game.main.party.member1.setVisible(false);
				setActorAction(2, 6);
				step = 23;
			}
			break;
		case 23:
			if (dialogLine == 22) {
				step = 24;
			} else {
				playDialog(g);
			}
			break;
		case 24:
			if (GameUtil.fadeOut(g)) {
				// Under the fade, removes party member 2, moves the camera and places actor 1.
				// member1 is dropped in at (184, 4) running, and step 26 moves it down until y
				// reaches 164.
				game.main.party.removeMember(2);
				setCamera(-44, -280);
				placeActor(1, 268, 472, 4);
				game.main.party.setRunning(true);
				game.main.party.member1.setPosition(184, 4);
				step = 25;
			}
			break;
		case 25:
			if (GameUtil.fadeIn(g)) {
				step = 26;
			}
			break;
		case 26:
			if (game.main.party.member1.getY() < 164) {
				game.main.party.member1.move(0, GameConfig.stepSize);
				break;
			} else {
				game.main.party.setRunning(false);
				step = 27;
			}
			break;
		case 27:
			if (playDialog(g)) {
				step = 28;
			}
			break;
		case 28:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Actor 1 walks up to y 492, turns to action 7 and back to 4 at 15-frame intervals, then the
	 * dialog plays and a fade raises sceneDone.
	 */
	private void updateScene19(Graphics g) {
		switch (step) {
		case 0:
			if (moveActorUp(1, 492)) {
				step = 1;
			}
			break;
		case 1:
			if (waitFrames(15)) {
				setActorAction(1, 7);
				step = 2;
			}
			break;
		case 2:
			if (waitFrames(15)) {
				setActorAction(1, 4);
				step = 3;
			}
			break;
		case 3:
			if (playDialog(g)) {
				step = 4;
			}
			break;
		case 4:
			if (GameUtil.fadeOut(g)) {
				setActorAction(1, 7);
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, -1, -5, -2, -3, -4, 1, 2, 3, 4.
	 */
	private void updateScene93(Graphics g) {
		switch (step) {
		case -5:
			paintWait(g);
			if (waitFrames(15)) {
				step = -2;
			}
			break;
		case -4:
			if (dialogLine == 14) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case -3:
			if (emote(g, -1)) {
				step = -4;
			}
			break;
		case -2:
			if (emote(g, 0)) {
				step = -3;
			}
			break;
		case -1:
			// Both path legs pan toward x -120 at GameConfig.stepSize, not at the 4 most pans use.
			// NPC 0's leg runs first with true as its last argument, then NPC 1's with false.
			panCameraX(-120, GameConfig.stepSize);
			if (followPath(g, 1, new int[] { 210, 150 }, false)) {
				step = -5;
			}
			break;
		case 0:
			panCameraX(-120, GameConfig.stepSize);
			if (followPath(g, 0, new int[] { 210, 130, 250, 170 }, true)) {
				step = -1;
			}
			break;
		case 1:
			if (react(g, 0)) {
				setActorAction(1, 5);
				step = 2;
			}
			break;
		case 2:
			if (playDialog(g)) {
				step = 3;
			}
			break;
		case 3:
			if (GameUtil.fadeOut(g)) {
				// Closes the curtain after the fade. Step 4 shows the two-string narration from
				// enterScene93 under it.
				game.setCurtain(true);
				step = 4;
			}
			break;
		case 4:
			// On the frame the narration ends, opens the curtain, removes party member 3 and goes
			// to map 5.
			if (showNarration(g)) {
				game.setCurtain(false);
				game.main.party.removeMember(3);
				game.gotoMap(5, 1);
			}
			break;
		default:
			break;
		}
	}

	private void updateScene85(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 5) {
				setActorAction(1, 4);
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (playDialog(g)) {
				step = 2;
			}
			break;
		case 2:
			if (GameUtil.fadeOut(g)) {
				game.gotoMap(14, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 2, 3, 4, -5, 5, 6, -6, 7, 8, 9.
	 */
	private void updateScene83(Graphics g) {
		switch (step) {
		case -6:
			if (dialogLine == 10) {
				step = 7;
			} else {
				playDialog(g);
			}
			break;
		case -5:
			// Lets actor 3 finish its climb to 160 alone after step 4 ended on actor 1's arrival.
			if (moveActorUp(3, 160)) {
				step = 5;
			}
			break;
		case 0:
			// Actors 2 and 3 move up toward 200 and 220, but only actor 1 reaching 180 ends the
			// step. Step 4 repeats this with 150, 170 and 130.
			moveActorUp(2, 200);
			moveActorUp(3, 220);
			if (moveActorUp(1, 180)) {
				setActorAction(1, 4);
				step = 2;
			}
			break;
		case 2:
			if (dialogLine == 4) {
				setActorAction(2, 5);
				step = 3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			if (dialogLine == 5) {
				step = 4;
			} else {
				playDialog(g);
			}
			break;
		case 4:
			moveActorUp(2, 150);
			moveActorUp(3, 170);
			if (moveActorUp(1, 130)) {
				step = -5;
			}
			break;
		case 5:
			if (dialogLine == 9) {
				step = 6;
			} else {
				playDialog(g);
			}
			break;
		case 6:
			// Pans toward x 0 during a 15-frame hold without using the result. Step 7 later waits
			// for scrollCameraX(0) itself to return true.
			panCameraX(0, 4);
			if (waitFrames(15)) {
				step = -6;
			}
			break;
		case 7:
			if (scrollCameraX(0)) {
				setActorAction(1, 4);
				setActorAction(2, 4);
				setActorAction(3, 4);
				step = 8;
			}
			break;
		case 8:
			if (playDialog(g)) {
				step = 9;
			}
			break;
		case 9:
			if (GameUtil.fadeOut(g)) {
				// Places actor 1 at (212, 164) with action 4, its x from enterScene83, on the
				// frame sceneDone is raised.
				placeActor(1, 212, 164, 4);
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 4; the emotes cover ids -1, -2 and -3.
	 */
	private void updateScene81(Graphics g) {
		switch (step) {
		case 0:
			if (emoteAll(g, new int[] { -1, -2, -3 })) {
				step = 1;
			}
			break;
		case 1:
			if (playDialog(g)) {
				step = 4;
			}
			break;
		case 4:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, -1, -22, -23, -2, -7, -3, -6, 1, 3 to 8, -9, 10, 11, 14 to 17.
	 */
	private void updateScene91(Graphics g) {
		// camera shake while the scene fades
		if (step == 8 && scrollCameraX(GameConfig.shakeSize - 120)) {
			scrollCameraX(-120 - GameConfig.shakeSize);
		}
		switch (step) {
		case -23:
			// Steps -23, -22, -9 and -1 run the same scroll pair around -120 with
			// GameConfig.stepSize while NPC 1 walks. The second call happens only on frames where
			// the first returns true.
			if (scrollCameraX(GameConfig.stepSize - 120)) {
				scrollCameraX(-120 - GameConfig.stepSize);
			}
			if (followPath(g, 1, new int[] { 220, 160 }, false)) {
				step = -2;
			}
			break;
		case -22:
			if (scrollCameraX(GameConfig.stepSize - 120)) {
				scrollCameraX(-120 - GameConfig.stepSize);
			}
			if (followPath(g, 1, new int[] { 160, 130 }, false)) {
				step = -23;
			}
			break;
		case -9:
			if (scrollCameraX(GameConfig.stepSize - 120)) {
				scrollCameraX(-120 - GameConfig.stepSize);
			}
			if (followPath(g, 1, new int[] { 220, 100 }, false)) {
				// Hides NPC 4 when NPC 1's last leg ends, then goes to the dialog gate at 10.
				setNpcVisible(4, false);
				step = 10;
			}
			break;
		case -7:
			paintWait(g);
			if (waitFrames(15)) {
				step = -3;
			}
			break;
		case -6:
			if (dialogLine == 3) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case -3:
			if (emoteAll(g, new int[] { -1, 0, 1 })) {
				step = -6;
			}
			break;
		case -2:
			panCameraY(0, 4);
			// NPC 2's path passes four values and true. It is the only leg in this scene that pans
			// toward y 0 instead of running the scroll pair.
			if (followPath(g, 2, new int[] { 250, 160, 170, 160 }, true)) {
				step = -7;
			}
			break;
		case -1:
			if (scrollCameraX(GameConfig.stepSize - 120)) {
				scrollCameraX(-120 - GameConfig.stepSize);
			}
			if (followPath(g, 1, new int[] { 280, 130 }, true)) {
				step = -22;
			}
			break;
		case 0:
			panCameraY(0, 4);
			// First leg: NPC 0 follows a six-value path while the camera pans toward y 0.
			if (followPath(g, 0, new int[] { 220, 130, 190, 160, 250, 160 }, true)) {
				step = -1;
			}
			break;
		case 1:
			if (reactAll(g, new int[] { 0, 1 })) {
				step = 3;
			}
			break;
		case 3:
			if (moveActorUp(1, 132)) {
				step = 4;
			}
			break;
		case 4:
			if (dialogLine == 5) {
				props[0].setVisible(true);
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			if (dialogLine == 7) {
				step = 6;
			} else {
				playDialog(g);
			}
			break;
		case 6:
			if (moveActorRight(1, 192)) {
				setActorAction(1, 5);
				step = 7;
			}
			break;
		case 7:
			if (waitFrames(20)) {
				step = 8;
			}
			break;
		case 8:
			// The pre-switch shake also runs during these 15 frames because step is 8. Prop 0 is
			// hidden as the scene moves on to -9.
			paintWait(g);
			if (waitFrames(15)) {
				props[0].setVisible(false);
				step = -9;
			}
			break;
		case 10:
			if (dialogLine == 9) {
				step = 11;
			} else {
				playDialog(g);
			}
			break;
		case 11:
			// emoteAll over ids -2, 3 and 2, then jumps to 14; there are no cases 12 and 13.
			if (emoteAll(g, new int[] { -2, 3, 2 })) {
				step = 14;
			}
			break;
		case 14:
			if (dialogLine == 14) {
				step = 15;
			} else {
				playDialog(g);
			}
			break;
		case 15:
			// Waits for effect 101 with argument 1 before the closing dialog.
			if (playEffect(101, 1)) {
				step = 16;
			}
			break;
		case 16:
			if (playDialog(g)) {
				step = 17;
			}
			break;
		case 17:
			if (finishScene(g)) {
				// Removes party member 2 and sets slot 1 to 0 only on the frame finishScene
				// returns true.
				game.main.party.removeMember(2);
				game.main.party.setMember(1, 0);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0 to 4, -4, 7, 8.
	 */
	private void updateScene89(Graphics g) {
		switch (step) {
		case -4:
			// Waits for effect 100, then jumps to 7; there are no cases 5 and 6.
			if (playEffect(100, 0)) {
				step = 7;
			}
			break;
		case 0:
			if (dialogLine == 2) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			paintWait(g);
			if (waitFrames(15)) {
				step = 2;
				setNpcAction(0, 4);
				setNpcAction(1, 4);
			}
			break;
		case 2:
			if (dialogLine == 3) {
				step = 3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			if (emote(g, -1)) {
				step = 4;
			}
			break;
		case 4:
			if (dialogLine == 4) {
				step = -4;
			} else {
				playDialog(g);
			}
			break;
		case 7:
			if (playDialog(g)) {
				step = 8;
			}
			break;
		case 8:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 2, -3, 3 to 6.
	 */
	private void updateScene87(Graphics g) {
		if ((step == 3 || step == -3) && scrollCameraX(GameConfig.shakeSize - 120)) {
			scrollCameraX(-120 - GameConfig.shakeSize);
		}
		switch (step) {
		case -3:
			if (waitFrames(10)) {
				step = 3;
			}
			break;
		case 0:
			// Actor 1 moves down to y 324 and then up to 504, turning to action 4 at the end.
			if (moveActorDown(1, 324)) {
				step = 1;
			}
			break;
		case 1:
			if (moveActorUp(1, 504)) {
				setActorAction(1, 4);
				step = 2;
			}
			break;
		case 2:
			if (dialogLine == 3) {
				step = -3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			if (dialogLine == 4) {
				setActorAction(1, 5);
				step = 4;
			} else {
				playDialog(g);
			}
			break;
		case 4:
			// Waits for scrollCameraX(-120) to return true, which settles the camera on the -120
			// the shake moves around.
			if (scrollCameraX(-120)) {
				step = 5;
			}
			break;
		case 5:
			if (playDialog(g)) {
				step = 6;
			}
			break;
		case 6:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, -2, 2, 3.
	 */
	private void updateScene77(Graphics g) {
		switch (step) {
		case -2:
			if (moveActorUp(1, 146)) {
				step = 2;
			}
			break;
		case 0:
			if (dialogLine == 21) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			// After emote(g, -1) turns actors 2 and 3 to action 4 while actor 1 walks up to y 146
			// in step -2.
			if (emote(g, -1)) {
				setActorAction(2, 4);
				setActorAction(3, 4);
				step = -2;
			}
			break;
		case 2:
			if (playDialog(g)) {
				step = 3;
			}
			break;
		case 3:
			if (GameUtil.fadeOut(g)) {
				game.gotoMap(11, 1);
			}
			break;
		default:
			break;
		}
	}

	private void updateScene79(Graphics g) {
		switch (step) {
		case 0:
			// Shows the narration that enterScene79 loaded under a closed curtain. The
			// curtain opens only after it ends.
			if (showNarration(g)) {
				step = 1;
				game.setCurtain(false);
			}
			break;
		case 1:
			if (GameUtil.fadeIn(g)) {
				step = 2;
			}
			break;
		case 2:
			// Steps 2 and 3 set NPC 2's action when playDialogUntil returns true and never set
			// step themselves.
			if (playDialogUntil(g, 20)) {
				setNpcAction(2, 5);
			}
			break;
		case 3:
			if (playDialogUntil(g, 22)) {
				setNpcAction(2, 6);
			}
			break;
		case 4:
			if (playDialog(g)) {
				step = 5;
			}
			break;
		case 5:
			if (GameUtil.fadeOut(g)) {
				// Shows again the actors that enterScene79 hid, before the map changes.
				setActorVisible(1, true);
				setActorVisible(2, true);
				setActorVisible(3, true);
				game.gotoMap(14, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Plays the dialog, then fades and sets actor 1 to action 5 with sceneDone.
	 */
	private void updateScene75(Graphics g) {
		switch (step) {
		case 0:
			if (playDialog(g)) {
				step = 1;
			}
			break;
		case 1:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
				setActorAction(1, 5);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 2, -3, 3, 4.
	 */
	private void updateScene73(Graphics g) {
		switch (step) {
		case -3:
			paintWait(g);
			if (waitFrames(8)) {
				step = 3;
			}
			break;
		case 0:
			paintWait(g);
			if (waitFrames(15)) {
				// Shows mark 0 of group 1, then 15 frames later starts animation 2 on prop 1.
				setMarkVisible(1, 0, true);
				step = 1;
			}
			break;
		case 1:
			if (waitFrames(15)) {
				props[1].setAnimation(2);
				step = 2;
			}
			break;
		case 2:
			// When prop 1's animation ends, puts it back on 0. It shows marks 0 and 1 of group 0
			// and mark 0 of group 2, then holds 8 frames.
			if (isPropAnimationDone(1)) {
				props[1].setAnimation(0);
				step = -3;
				setMarkVisible(0, 0, true);
				setMarkVisible(0, 1, true);
				setMarkVisible(2, 0, true);
			}
			break;
		case 3:
			if (playDialog(g)) {
				step = 4;
			}
			break;
		case 4:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Plays the whole dialog, then fades and raises sceneDone.
	 */
	private void updateScene71(Graphics g) {
		switch (step) {
		case 0:
			if (playDialog(g)) {
				step = 1;
			}
			break;
		case 1:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Same two steps as scene 71: dialog, then a fade that raises sceneDone.
	 */
	private void updateScene69(Graphics g) {
		switch (step) {
		case 0:
			if (playDialog(g)) {
				step = 1;
			}
			break;
		case 1:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Plays the dialog, then fades to map 7.
	 */
	private void updateScene67(Graphics g) {
		switch (step) {
		case 0:
			if (playDialog(g)) {
				step = 1;
			}
			break;
		case 1:
			if (GameUtil.fadeOut(g)) {
				// Puts back animation 4 after enterScene67 set the hero to 7.
				game.heroLayer.heroes[0].sprite.setAnimation(4);
				game.gotoMap(7, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Same two steps as scenes 69 and 71.
	 */
	private void updateScene63(Graphics g) {
		switch (step) {
		case 0:
			if (playDialog(g)) {
				step = 1;
			}
			break;
		case 1:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Plays the dialog, then fades.
	 */
	private void updateScene61(Graphics g) {
		switch (step) {
		case 0:
			if (playDialog(g)) {
				step = 1;
			}
			break;
		case 1:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
				// Puts back animation 4 after enterScene61 set the hero to 7.
				game.heroLayer.heroes[0].sprite.setAnimation(4);
				placeActor(1, 232, 156, 4);
				// Written after sceneDone; -201 has no case in updateScene or init.
				GameData.storyStep = -201;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run 0 to 13 in order.
	 */
	private void updateScene57(Graphics g) {
		switch (step) {
		case 0:
			// Finishes the narration that enterScene57 loaded under a closed curtain.
			if (showNarrationEnd(g)) {
				game.setCurtain(false);
				step = 1;
			}
			break;
		case 1:
			if (GameUtil.fadeIn(g)) {
				step = 2;
			}
			break;
		case 2:
			if (dialogLine == 3) {
				step = 3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			// Waits for panCamera(0, -280) to return true before the next dialog gate.
			if (panCamera(0, -280)) {
				step = 4;
			}
			break;
		case 4:
			if (dialogLine == 9) {
				setNpcAction(4, 5);
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			if (dialogLine == 10) {
				setNpcAction(3, 4);
				step = 6;
			} else {
				playDialog(g);
			}
			break;
		case 6:
			if (dialogLine == 14) {
				step = 7;
			} else {
				playDialog(g);
			}
			break;
		case 7:
			// NPC 3 walks toward 260 and NPC 4 toward 380, but only NPC 4's arrival ends the step.
			// react for 3 and then 4 follows.
			moveNpcUp(3, 260);
			if (moveNpcUp(4, 380)) {
				step = 8;
			}
			break;
		case 8:
			if (react(g, 3)) {
				step = 9;
			}
			break;
		case 9:
			if (react(g, 4)) {
				step = 10;
			}
			break;
		case 10:
			if (GameUtil.fadeOut(g)) {
				// Under the fade, moves the camera back to (0, -70), the value from enterScene57,
				// and places actor 1 at (174, 284).
				setCamera(0, -70);
				placeActor(1, 174, 284, 4);
				step = 11;
			}
			break;
		case 11:
			if (GameUtil.fadeIn(g)) {
				step = 12;
			}
			break;
		case 12:
			if (playDialog(g)) {
				step = 13;
			}
			break;
		case 13:
			if (GameUtil.fadeOut(g)) {
				setActorAction(1, 5);
				// Writes 59 before sceneDone; 59 has no case in updateScene or init.
				GameData.storyStep = 59;
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	private void updateScene53(Graphics g) {
		switch (step) {
		case 0:
			// One-frame step with no work, so emote(g, 0) starts one frame after the scene begins.
			step = 1;
			break;
		case 1:
			if (emote(g, 0)) {
				step = 2;
			}
			break;
		case 2:
			if (dialogLine == 1) {
				step = 3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			if (playEffect(100, 2)) {
				step = 4;
			}
			break;
		case 4:
			if (playDialog(g)) {
				step = 5;
			}
			break;
		case 5:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, -1, -2, -4, 1, 2, 10, 11, 12, -12, 13 to 18.
	 */
	private void updateScene55(Graphics g) {
		switch (step) {
		case -12:
			if (react(g, -1)) {
				// After react(g, -1) places actor 1 at (192, 536) with action 7.
				placeActor(1, 192, 536, 7);
				step = 13;
			}
			break;
		case -4:
			if (dialogLine == 6) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case -2:
			// emoteGroups takes an array of pairs; here {2, 0} then {-1, -1}.
			if (emoteGroups(g, new int[][] { { 2, 0 }, { -1, -1 } })) {
				step = -4;
			}
			break;
		case -1:
			panCameraY(-280, 4);
			if (followPath(g, 1, new int[] { 200, 260 }, false)) {
				step = -2;
			}
			break;
		case 0:
			// Pans toward x -60 while NPC 0 follows its path. Step -1 then pans toward y -280
			// while NPC 1 follows its own.
			panCameraX(-60, 4);
			if (followPath(g, 0, new int[] { 210, 230 }, true)) {
				step = -1;
			}
			break;
		case 1:
			paintWait(g);
			if (waitFrames(15)) {
				step = 2;
			}
			break;
		case 2:
			// Five pairs here, {1, 0} and then {0, 0} to {0, 3}, the same list scene 49 uses in
			// its step 2.
			if (emoteGroups(g, new int[][] { { 1, 0 }, { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 } })) {
				step = 10;
			}
			break;
		case 10:
			if (emoteGroups(g, new int[][] { { 2, 1 }, { 3, 0 }, { 3, 1 } })) {
				setActorAction(1, 5);
				setActorAction(2, 5);
				step = 11;
			}
			break;
		case 11:
			if (dialogLine == 19) {
				setActorAction(2, 6);
				step = 12;
			} else {
				playDialog(g);
			}
			break;
		case 12:
			// Unlike the other path steps, the path is tested before panCameraX. The pan still
			// runs on the frame the path ends, after step has become -12.
			if (followPath(g, 2, new int[] { 230, 230 }, false)) {
				step = -12;
			}
			panCameraX(-60, 4);
			break;
		case 13:
			if (emote(g, -1)) {
				step = 14;
			}
			break;
		case 14:
			if (playDialog(g)) {
				step = 15;
			}
			break;
		case 15:
			if (react(g, -1)) {
				step = 16;
			}
			break;
		case 16:
			if (GameUtil.fadeOut(g)) {
				game.setCurtain(true);
				step = 17;
			}
			break;
		case 17:
			// Shows the narration set by enterScene55. The chapter lines replace it only
			// after it finishes, ready for showNarrationEnd in step 18.
			if (showNarration(g)) {
				setNarration(new String[] { "\u7b2c\u4e00\u7ae0", " ", "\u7ec8" });
				step = 18;
			}
			break;
		case 18:
			if (showNarrationEnd(g)) {
				// Opens the curtain and shows actor 1 again, which enterScene55 had hidden. It
				// then removes party member 2 and goes to map 4.
				game.setCurtain(false);
				setActorVisible(1, true);
				game.main.party.removeMember(2);
				game.gotoMap(4, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Steps run 0 to 6 in order.
	 */
	private void updateScene47(Graphics g) {
		switch (step) {
		case 0:
			// Actors 1 and 2 walk up toward 180 and 200, but only actor 2's arrival ends the step
			// and turns both to action 6.
			moveActorUp(1, 180);
			if (moveActorUp(2, 200)) {
				setActorAction(1, 6);
				setActorAction(2, 6);
				step = 1;
			}
			break;
		case 1:
			// One-frame step with no work between step 1 and the emote.
			step = 2;
			break;
		case 2:
			if (emote(g, 0)) {
				setActorAction(1, 7);
				setActorAction(2, 7);
				step = 3;
			}
			break;
		case 3:
			if (dialogLine == 1) {
				setActorAction(2, 3);
				step = 4;
			} else {
				playDialog(g);
			}
			break;
		case 4:
			// Moves smallStepSize per frame from the x of 340 set by enterScene47, and stops on
			// the first frame x is 202 or less.
			if (game.main.party.member2.getX() > 202) {
				game.main.party.member2.move(-GameConfig.smallStepSize, 0);
				break;
			} else {
				setActorAction(2, 7);
				step = 5;
			}
			break;
		case 5:
			if (playDialog(g)) {
				step = 6;
			}
			break;
		case 6:
			if (GameUtil.fadeOut(g)) {
				// Sets slots 1, 2 and 3 to 0, 1 and 2 on the frame the fade ends, then turns actor
				// 1 to action 4 and raises sceneDone.
				game.main.party.setMember(1, 0);
				game.main.party.setMember(2, 1);
				game.main.party.setMember(3, 2);
				setActorAction(1, 4);
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0 to 7, 11 to 20.
	 */
	private void updateScene51(Graphics g) {
		switch (step) {
		case -2:
			paintWait(g);
			if (waitFrames(8)) {
				step = 2;
			}
			break;
		case 0:
			if (dialogLine == 5) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (react(g, -3)) {
				// After react(g, -3), in one frame, moves actor 3 to (136, 268), starts prop 0's
				// animation and shows mark 0 of group 0. Step 2 then pans toward y -14 until
				// isPropAnimationDone(0).
				placeActor(3, 136, 268, 5);
				step = 2;
				startPropAnimation(0, 0);
				setMarkVisible(0, 0, true);
			}
			break;
		case 2:
			panCameraY(-14, 4);
			if (isPropAnimationDone(0)) {
				setActorAction(2, 16);
				step = 3;
				setMarkVisible(0, 0, false);
			}
			break;
		case 3:
			if (emote(g, -3)) {
				setNpcAction(2, 4);
				setNpcAction(3, 4);
				setActorAction(1, 4);
				step = 4;
			}
			break;
		case 4:
			if (dialogLine == 7) {
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			if (react(g, -3)) {
				step = 6;
			}
			break;
		case 6:
			if (dialogLine == 11) {
				step = 7;
			} else {
				playDialog(g);
			}
			break;
		case 7:
			// reactGroups takes four pairs, {3, 1}, {2, 1}, {3, 0} and {2, 0}, in that order.
			if (reactGroups(g, new int[][] { { 3, 1 }, { 2, 1 }, { 3, 0 }, { 2, 0 } })) {
				step = 11;
			}
			break;
		case 11:
			if (dialogLine == 13) {
				setActorAction(1, 5);
				step = 12;
			} else {
				playDialog(g);
			}
			break;
		case 12:
			if (dialogLine == 14) {
				step = 13;
			} else {
				playDialog(g);
			}
			break;
		case 13:
			paintWait(g);
			if (waitFrames(15)) {
				step = 14;
				// The curtain closes before the fade. Step 14 repositions the actors in the dark,
				// and step 15 shows the narration from enterScene51 before opening it.
				game.setCurtain(true);
			}
			break;
		case 14:
			if (GameUtil.fadeOut(g)) {
				// Under the fade and the closed curtain, moves the camera to (-120, -176) and
				// places actors 1 and 2 side by side, both hidden.
				setCamera(-120, -176);
				placeActor(1, 344, 332, 6);
				placeActor(2, 314, 332, 7);
				setActorVisible(1, false);
				setActorVisible(2, false);
				step = 15;
			}
			break;
		case 15:
			if (showNarration(g)) {
				step = 16;
				game.setCurtain(false);
			}
			break;
		case 16:
			if (GameUtil.fadeIn(g)) {
				step = 17;
			}
			break;
		case 17:
			// emoteAll over ids -1 and -2, then jumps to 19; there is no case 18.
			if (emoteAll(g, new int[] { -1, -2 })) {
				step = 19;
			}
			break;
		case 19:
			if (playDialog(g)) {
				step = 20;
			}
			break;
		case 20:
			if (GameUtil.fadeOut(g)) {
				// Removes party member 3 on the frame the fade ends, alongside sceneDone.
				game.main.party.removeMember(3);
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0, 1, 2, 7, 11, 12, 13.
	 */
	private void updateScene49(Graphics g) {
		switch (step) {
		case 0:
			if (dialogLine == 6) {
				step = 1;
			} else {
				playDialog(g);
			}
			break;
		case 1:
			paintWait(g);
			if (waitFrames(15)) {
				step = 2;
			}
			break;
		case 2:
			if (emoteGroups(g, new int[][] { { 1, 0 }, { 0, 0 }, { 0, 1 }, { 0, 2 }, { 0, 3 } })) {
				step = 7;
			}
			break;
		case 7:
			// Four pairs, {2, 0}, {2, 1}, {3, 0} and {3, 1}, after the five-pair group of step 2.
			if (emoteGroups(g, new int[][] { { 2, 0 }, { 2, 1 }, { 3, 0 }, { 3, 1 } })) {
				step = 11;
			}
			break;
		case 11:
			if (dialogLine == 7) {
				setActorAction(1, 5);
				setActorAction(2, 5);
				setActorAction(3, 5);
				step = 12;
			} else {
				playDialog(g);
			}
			break;
		case 12:
			if (playDialog(g)) {
				step = 13;
			}
			break;
		case 13:
			finishScene(g);
			break;
		default:
			break;
		}
	}

	/**
	 * Play order: 0 to 8, then either 9 and 10 or 11 and 12. Step 12 never sets step itself, and
	 * 13 to 23 are moved along only by this method.
	 */
	private void updateScene39(Graphics g) {
		// Draws the tutorial and hints on top of the scene for steps 1 to 11, before the step
		// runs.
		if (step > 0 && step < 12) {
			paintTutorial(g);
			paintHints(g);
		}
		switch (step) {
		case 0:
			// Runs under enterScene39, which closed the curtain; opening it here lets the
			// fade-in of step 1 show the map.
			if (dialogLine == 1) {
				step = 1;
				game.setCurtain(false);
			} else {
				playDialog(g);
			}
			break;
		case 1:
			if (GameUtil.fadeIn(g)) {
				step = 2;
			}
			break;
		case 2:
			if (dialogLine == 8) {
				step = 3;
			} else {
				playDialog(g);
			}
			break;
		case 3:
			// Steps 3, 5 and 7 each run for one frame. They show screen 8 only when payments are
			// enabled and the game is not the full version, and move on either way.
			if (GameConfig.paymentEnabled) {
				if (!game.main.fullVersion) {
					game.main.showScreen(8, 0, 0, false);
				}
			}
			step = 4;
			break;
		case 4:
			if (dialogLine == 19) {
				step = 5;
			} else {
				playDialog(g);
			}
			break;
		case 5:
			if (GameConfig.paymentEnabled) {
				if (!game.main.fullVersion) {
					game.main.showScreen(8, 0, 0, false);
				}
			}
			step = 6;
			break;
		case 6:
			if (dialogLine == 24) {
				step = 7;
			} else {
				playDialog(g);
			}
			break;
		case 7:
			if (GameConfig.paymentEnabled) {
				if (!game.main.fullVersion) {
					game.main.showScreen(8, 0, 0, false);
				}
			}
			step = 8;
			break;
		case 8:
			// Picks the branch. With payments enabled and no full version, step 9 plays lines up
			// to 27; otherwise step 11 runs with dialogLine raised by 3. dialogLine is 24 here,
			// since step 6 waited for it, so the skip leaves it at 27, the line step 9 would have
			// stopped on.
			if (GameConfig.paymentEnabled && !game.main.fullVersion) {
				step = 9;
			} else {
				// skip the purchase lines
				step = 11;
				dialogLine += 3;
			}
			break;
		case 9:
			if (dialogLine == 27) {
				step = 10;
			} else {
				playDialog(g);
			}
			break;
		case 10:
			if (GameUtil.fadeOut(g)) {
				game.gotoMap(7, 1);
				setActorVisible(1, true);
				// Set together with gotoMap(7, 1); 370 has no case in updateScene or init.
				GameData.storyStep = 370;
			}
			break;
		case 11:
			if (GameUtil.fadeOut(g)) {
				step = 12;
				setOverlay(true);
			}
			break;
		case 12:
			if (playDialogUntil(g, 28)) {
				setOverlay(false);
			}
			break;
		case 13:
			if (GameUtil.fadeIn(g)) {
				step = 14;
			}
			break;
		case 14:
			if (dialogLine == 65) {
				// Puts back animation 4 after enterScene39 set the hero to 7.
				game.heroLayer.heroes[0].sprite.setAnimation(4);
				step = 15;
			} else {
				playDialog(g);
			}
			break;
		case 15:
			if (moveNpcLeft(0, 226)) {
				step = 16;
			}
			break;
		case 16:
			if (moveNpcRight(0, 236)) {
				step = 17;
			}
			break;
		case 17:
			if (dialogLine == 66) {
				setNpcAction(0, 5);
				step = 18;
			} else {
				playDialog(g);
			}
			break;
		case 18:
			if (dialogLine == 69) {
				step = 19;
			} else {
				playDialog(g);
			}
			break;
		case 19:
			if (moveNpcRight(0, 218)) {
				step = 20;
			}
			break;
		case 20:
			if (moveNpcLeft(0, 180)) {
				step = 21;
			}
			break;
		case 21:
			if (moveNpcRight(0, 404)) {
				setNpcVisible(0, false);
				step = 22;
			}
			break;
		case 22:
			if (playDialog(g)) {
				step = 23;
			}
			break;
		case 23:
			if (GameUtil.fadeOut(g)) {
				// Places actor 1 at (178, 128) with action 7 and shows it before gotoMap(7, 1).
				placeActor(1, 178, 128, 7);
				setActorVisible(1, true);
				game.gotoMap(7, 1);
				// Set again after gotoMap, so the hero leaves this scene on animation 4.
				game.heroLayer.heroes[0].sprite.setAnimation(4);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Actor 1 moves up with target 540, then down with target 128, before the dialog. A fade then
	 * sets action 7 and raises sceneDone.
	 */
	private void updateScene45(Graphics g) {
		switch (step) {
		case 0:
			if (moveActorUp(1, 540)) {
				step = 1;
			}
			break;
		case 1:
			if (moveActorDown(1, 128)) {
				step = 2;
			}
			break;
		case 2:
			if (playDialog(g)) {
				step = 3;
			}
			break;
		case 3:
			if (GameUtil.fadeOut(g)) {
				setActorAction(1, 7);
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Shows the narration, opens the curtain, fades in, plays the whole dialog and fades out with
	 * sceneDone.
	 */
	private void updateScene43(Graphics g) {
		switch (step) {
		case 0:
			// Shows the narration that enterScene43 loaded under a closed curtain.
			if (showNarration(g)) {
				game.setCurtain(false);
				step = 1;
			}
			break;
		case 1:
			if (GameUtil.fadeIn(g)) {
				step = 2;
			}
			break;
		case 2:
			if (playDialog(g)) {
				step = 3;
			}
			break;
		case 3:
			if (GameUtil.fadeOut(g)) {
				game.sceneDone = true;
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Plays the dialog first, then fades and closes the curtain for the narration of step 2.
	 */
	private void updateScene41(Graphics g) {
		switch (step) {
		case 0:
			if (playDialog(g)) {
				step = 1;
			}
			break;
		case 1:
			if (GameUtil.fadeOut(g)) {
				game.setCurtain(true);
				step = 2;
			}
			break;
		case 2:
			// Shows the narration that enterScene41 loaded, under the curtain closed in
			// step 1.
			if (showNarration(g)) {
				game.setCurtain(false);
				game.gotoMap(6, 1);
			}
			break;
		default:
			break;
		}
	}

	/**
	 * Sets the camera, places actors 1 and 2, loads actor list {0} and script (100, 1), then calls
	 * prepareScene. The other enter methods follow the same pattern with their own values.
	 */
	private void enterSceneMinus498() {
		setCamera(0, 0);
		placeActor(1, 155, 155, 6);
		placeActor(2, 175, 140, 6);
		loadActors(new int[] { 0 });
		setScript(loadScript(100, 1));
		prepareScene();
	}

	/**
	 * Same start as scene -498 with actor list {0, 1} and script (101, 2). Options 1 and 2 are
	 * locked after prepareScene.
	 */
	private void enterSceneMinus496() {
		setCamera(0, 0);
		placeActor(1, 155, 155, 6);
		placeActor(2, 175, 140, 6);
		loadActors(new int[] { 0, 1 });
		setScript(loadScript(101, 2));
		prepareScene();
		lockOption(1);
		lockOption(2);
	}

	/**
	 * Calls no prepareScene, unlike most enter methods; only the camera, actor list {0}, actor 1
	 * and script (31, 1) are set.
	 */
	private void enterScene65() {
		setCamera(-120, 0);
		loadActors(new int[] { 0 });
		placeActor(1, 344, 170, 4);
		setScript(loadScript(31, 1));
	}

	/**
	 * Loads one prop with placeholder spot {-1, -1}. Its path row {0, 289, 186, 399, 186} is prop
	 * 0 followed by two x, y pairs, matched by the two flags in the boolean row.
	 */
	private void enterSceneMinus199() {
		setCamera(-120, 0);
		loadActors(new int[] { 0 });
		placeActor(1, 344, 216, 5);
		setScript(loadScript(75, 1));
		prepareScene();
		loadProps(new String[] { "/xg/13" }, new int[][] { { -1, -1 } }, new boolean[] { true });
		setPropPaths(new int[][] { { 0, 289, 186, 399, 186 } }, new boolean[][] { { false, false } });
		setPropsLooping(true);
	}

	/**
	 * Serves both -99 and -8. Three actors are placed around x 185 with action 5, and no
	 * prepareScene is called.
	 */
	private void enterSceneMinus99() {
		setCamera(-8, 0);
		loadActors(new int[] { 0, 3 });
		placeActor(1, 185, 176, 5);
		placeActor(2, 165, 190, 5);
		placeActor(3, 205, 190, 5);
		setScript(loadScript(55, 1));
	}

	/**
	 * Reduces the party to one member, slot 1 set to 3, before placing actor 1 at (162, 492) with
	 * action 7.
	 */
	private void enterScene147() {
		setCamera(0, -280);
		loadActors(new int[] { 0, 3 });
		game.main.party.removeMember(2);
		game.main.party.removeMember(3);
		game.main.party.setMember(1, 3);
		placeActor(1, 162, 492, 7);
		setScript(loadScript(74, 2));
		// Closes the curtain. updateScene147 shows this narration first and then opens it.
		setNarration(new String[] { "\u4e09\u65e5\u540e\u2026\u2026" });
		game.setCurtain(true);
	}

	/**
	 * Places actor 3 at (124, 207), the spot step -4 of updateScene139 returns it to, and loads
	 * script (70, 2).
	 */
	private void enterScene139() {
		setCamera(0, -15);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 144, 192, 5);
		placeActor(3, 124, 207, 5);
		placeActor(2, 164, 207, 5);
		setScript(loadScript(70, 2));
		prepareScene();
		// Loads /xg/4 as prop 0 through loadProps as well as the actorSprite built below.
		loadProps(new String[] { "/xg/4" }, new int[][] { { -1, -1 } }, new boolean[] { true });

		// Loaded directly rather than through loadProps. destroyActor releases it at the last step
		// of updateScene139.
		actorSprite = new AnimatedSprite("/xg/4.sprite", "/xg/4.png");
		actorSprite.setAnimation(0);

		// Copy the spot positions where the sprite is drawn
		int[][] sampPos = new int[][] { { 123, 120 }, { 34, 202 }, { 214, 202 }, { 84, 284 }, { 164, 284 } };
		// The copy builds a fresh 5 by 2 array, so spotPositions shares no rows with sampPos.
		// destroyActor later nulls each of its rows.
		spotPositions = new int[sampPos.length][2];
		for (int i = 0; i < spotPositions.length; i++) {
			for (int j = 0; j < spotPositions[i].length; j++) {
				spotPositions[i][j] = sampPos[i][j];
			}
		}
	}

	/**
	 * Each field is checked for null before it is cleared, so a second call only runs System.gc().
	 */
	private void destroyActor() {
		// release the sprite image before dropping the sprite
		if (actorSprite != null) {
			actorSprite.image = null;
			actorSprite = null;
		}
		if (spotPositions != null) {
			for (int i = 0; i < spotPositions.length; i++) {
				spotPositions[i] = null;
			}
			spotPositions = null;
		}
		// Requests a collection on the frame updateScene139 calls destroyActor, right before
		// gotoMap(24, 1).
		System.gc();
	}

	/**
	 * Sets party slots 2 and 3 before placing actors. Actor 2 gets 17, the value step 3 of
	 * updateScene143 also gives it.
	 */
	private void enterScene145() {
		setCamera(0, 0);
		loadActors(new int[] { 0, 3, 2 });
		game.main.party.setMember(2, 1);
		game.main.party.setMember(3, 3);
		placeActor(1, 182, 202, 5);
		placeActor(3, 167, 217, 5);
		placeActor(2, 207, 219, 17);
		setScript(loadScript(73, 2));
		// Static flag in GameConfig; no code in this class sets it back to true. enterScene143
		// clears it too.
		GameConfig.hintsEnabled = false;
		loadProps(new String[] { "/xg/3" }, new int[][] { { -1, -1 } }, new boolean[] { true });
		// The path row holds prop 0 and five x, y pairs, so the boolean row has five flags, the
		// first two true.
		setPropPaths(new int[][] { { 0, 112, 188, 242, 188, 112, 268, 242, 268, 182, 268 } },
				new boolean[][] { { true, true, false, false, false } });
	}

	/**
	 * Four actor ids are loaded. member2's start at y 253 is the one step 2 of updateScene143
	 * climbs from, and option 1 is locked.
	 */
	private void enterScene143() {
		setCamera(0, 0);
		loadActors(new int[] { 0, 1, 3, 2 });
		placeActor(1, 182, 238, 5);
		placeActor(3, 167, 253, 5);
		placeActor(2, 197, 253, 5);
		setScript(loadScript(72, 4));
		prepareScene();
		GameConfig.hintsEnabled = false;
		loadProps(new String[] { "/xg/3" }, new int[][] { { -1, -1 } }, new boolean[] { true });
		setPropPaths(new int[][] { { 0, 130, 110, 227, 110, 182, 188, 112, 188, 242, 188 } },
				new boolean[][] { { false, false, false, false, false } });
		lockOption(1);
	}

	/**
	 * Hides all three actors after prepareScene; updateScene141 never shows them again.
	 */
	private void enterScene141() {
		setCamera(0, 0);
		loadActors(new int[] { 0, 3 });
		placeActor(1, 182, 228, 5);
		placeActor(3, 164, 253, 5);
		placeActor(2, 200, 253, 5);
		setScript(loadScript(71, 1));
		loadProps(new String[] { "/xg/13" }, new int[][] { { -1, -1 } }, new boolean[] { true });
		setPropPaths(new int[][] { { 0, 129, 195, 235, 195 } }, new boolean[][] { { false, false } });
		prepareScene();
		setActorVisible(1, false);
		setActorVisible(2, false);
		setActorVisible(3, false);
	}

	/**
	 * Loads the prop at a fixed spot (344, 107) with its flag false, and no prepareScene is
	 * called.
	 */
	private void enterScene129() {
		setCamera(-120, 0);
		loadActors(new int[] { 0, 1, 3, 2 });
		placeActor(1, 344, 164, 5);
		placeActor(2, 319, 174, 5);
		placeActor(3, 369, 174, 5);
		setScript(loadScript(65, 1));
		// loadProps takes three parallel arrays: names, spots ({-1, -1} or a fixed x, y) and one
		// flag per prop.
		loadProps(new String[] { "/xg/13" }, new int[][] { { 344, 107 } }, new boolean[] { false });
	}

	private void enterScene131() {
		setCamera(-120, 0);
		loadActors(new int[] { 0, 1, 3, 2 });
		placeActor(1, 344, 164, 5);
		placeActor(2, 319, 174, 5);
		placeActor(3, 369, 174, 5);
		setScript(loadScript(66, 2));
		prepareScene();
	}

	/**
	 * Places actor 1 and two actors 20 pixels to each side with action 4, under a camera at (0,
	 * -280).
	 */
	private void enterScene127() {
		setCamera(0, -280);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 172, 536, 5);
		placeActor(2, 152, 516, 4);
		placeActor(3, 192, 516, 4);
		setScript(loadScript(64, 1));
	}

	private void enterScene137() {
		setCamera(-120, -42);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 320, 228, 5);
		placeActor(2, 300, 248, 5);
		placeActor(3, 340, 248, 5);
		setScript(loadScript(69, 1));
		prepareScene();
	}

	/**
	 * Hides all three actors and locks options 1, 2 and 4.
	 */
	private void enterScene133() {
		setCamera(0, -280);
		loadActors(new int[] { 0, 3 });
		placeActor(1, 150, 564, 5);
		placeActor(2, 130, 584, 5);
		placeActor(3, 170, 584, 5);
		setScript(loadScript(67, 1));
		setActorVisible(1, false);
		setActorVisible(2, false);
		setActorVisible(3, false);
		prepareScene();
		lockOption(1);
		lockOption(2);
		lockOption(4);
	}

	/**
	 * Places actors 2 and 3 on the opposite sides from enterScene137, with only actor id 0 loaded.
	 */
	private void enterScene135() {
		setCamera(-120, -42);
		loadActors(new int[] { 0 });
		placeActor(1, 320, 228, 5);
		placeActor(2, 345, 253, 5);
		placeActor(3, 295, 253, 5);
		setScript(loadScript(68, 1));
		prepareScene();
	}

	/**
	 * Sets party slots 1, 2 and 3 to 0, 1 and 3 and locks options 1, 2 and 4.
	 */
	private void enterScene125() {
		setCamera(0, -280);
		loadActors(new int[] { 0, 1, 3 });
		game.main.party.setMember(1, 0);
		game.main.party.setMember(2, 1);
		game.main.party.setMember(3, 3);
		placeActor(1, 167, 540, 5);
		placeActor(2, 197, 540, 5);
		placeActor(3, 175, 480, 4);
		setScript(loadScript(63, 3));
		prepareScene();
		lockOption(1);
		lockOption(2);
		lockOption(4);
	}

	/**
	 * Loads only actor id 2 and places actor 1 at (186, 148) with action 4.
	 */
	private void enterScene123() {
		setCamera(0, 0);
		loadActors(new int[] { 2 });
		placeActor(1, 186, 148, 4);
		setScript(loadScript(62, 2));
		prepareScene();
	}

	/**
	 * Hides all three actors, loads a three-string narration and closes the curtain.
	 * updateScene117 ends that narration and fades in.
	 */
	private void enterScene117() {
		setCamera(0, -16);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 188, 192, 6);
		placeActor(2, 148, 192, 7);
		placeActor(3, 168, 172, 4);
		setActorVisible(1, false);
		setActorVisible(2, false);
		setActorVisible(3, false);
		setScript(loadScript(59, 3));
		prepareScene();
		setNarration(new String[] { "\u7b2c\u4e09\u7ae0", "\u60c5\u5230\u6df1\u5904\u4e3a\u541b\u9500",
				"\u54ea\u582a\u82b1\u843d\u7a7a\u6298\u8170" });
		game.setCurtain(true);
	}

	/**
	 * Loads actor id 2 and one NPC sprite set after prepareScene.
	 */
	private void enterScene121() {
		setCamera(0, 0);
		loadActors(new int[] { 2 });
		placeActor(1, 182, 284, 5);
		setScript(loadScript(61, 4));
		prepareScene();
		loadNpcSprites(new String[] { "/xg/1" });
	}

	/**
	 * Reduces the party to slot 1 set to 2, hides actor 1 and locks option 3. It loads the biandan
	 * prop at (372, 572), which step 0 of updateScene119 shows.
	 */
	private void enterScene119() {
		game.main.party.setMember(1, 2);
		game.main.party.removeMember(2);
		game.main.party.removeMember(3);
		setCamera(-120, -280);
		loadActors(new int[] { 2 });
		placeActor(1, 392, 592, 4);
		setScript(loadScript(60, 1));
		setActorVisible(1, false);
		prepareScene();
		loadProps(new String[] { "/other/biandan" }, new int[][] { { 372, 572 } }, new boolean[] { false });
		lockOption(3);
	}

	/**
	 * Two props with placeholder spots. Path rows {0, 202, 324} and {1, 283, 247, 157, 366, 253,
	 * 366} give one and three points, matched by one and three flags.
	 */
	private void enterScene113() {
		setCamera(-38, -111);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 256, 292, 5);
		placeActor(2, 272, 324, 5);
		placeActor(3, 292, 304, 5);
		setScript(loadScript(57, 1));
		loadProps(new String[] { "/monster/18", "/xg/3" }, new int[][] { { -1, -1 }, { -1, -1 } }, new boolean[] { true, true });
		setPropPaths(new int[][] { { 0, 202, 324 }, { 1, 283, 247, 157, 366, 253, 366 } }, new boolean[][] {
				{ false }, { false, false, false } });
	}

	/**
	 * Places actor 1 at (196, 409) before loading actor id 0 and script (1, 1).
	 */
	private void enterScene3() {
		setCamera(0, -15);
		placeActor(1, 196, 409, 5);
		setScript(loadScript(1, 1));
		loadActors(new int[] { 0 });
		prepareScene();
	}

	/**
	 * Loads a three-string narration and closes the curtain before locking option 1 and calling
	 * prepareScene.
	 */
	private void enterScene57() {
		setCamera(0, -70);
		loadActors(new int[] { 0 });
		placeActor(1, 174, 264, 4);
		setScript(loadScript(28, 2));
		setNarration(new String[] { "\u7b2c\u4e8c\u7ae0", "\u4e24\u91cd\u8ba1\u62e8\u4e91\u89c1\u65e5",
				"\u6bc1\u5929\u7089\u65e7\u503a\u5f97\u507f" });
		game.setCurtain(true);
		lockOption(1);
		prepareScene();
	}

	/**
	 * Hides actor 2 and shows NPC 1 before prepareScene.
	 */
	private void enterScene53() {
		setCamera(-100, -280);
		loadActors(new int[] { 0, 1 });
		placeActor(1, 304, 520, 6);
		setScript(loadScript(26, 1));
		setActorVisible(2, false);
		setNpcVisible(1, true);
		prepareScene();
	}

	/**
	 * Loads a three-string narration, three NPC sprite sets and hides actor 1. Step 18 of
	 * updateScene55 shows it again.
	 */
	private void enterScene55() {
		setCamera(-60, -280);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 292, 526, 6);
		placeActor(2, 312, 536, 6);
		setScript(loadScript(27, 1));
		setNarration(new String[] { "\u53d8\u5316\u9661\u8d77\uff0c/\u5728\u573a\u4f17\u4eba\u90fd\u662f\u4e00\u6123\u3002/\u4f46\u8def\u4e91\u8f7b\u6bd5\u7adf\u662f\u76d7\u5723\uff0c\u53cd\u5e94\u81ea\u7136\u66f4\u5feb\u4e00\u4e9b\u3002/\u5728\u56f4\u653b\u7684\u6355\u5feb\u4eec\u60ca\u547c\u5feb\u8ffd\u4e4b\u65f6\uff0c\u8def\u4e91\u8f7b\u5df2\u7a9c\u51fa\u5f88\u8fdc\u4e86\u3002/\u800c\u7559\u5728\u4ed6\u8111\u4e2d\u7684\u6700\u540e\u4e00\u4e2a\u573a\u666f\uff0c\u662f\u6c34\u51cc\u70df\u51b3\u7edd\u575a\u5f3a\u5374\u53c8\u4f9d\u4f9d\u4e0d\u820d\u7684\u6cea\u773c\u2026\u2026",
				"\u5bf9\u4e8e\u6f02\u6cca\u7684\u7537\u4eba\u4eec\u6765\u8bf4\uff0c\u6700\u5389\u5bb3\u7684\u5175\u5668\u8fd8\u6709\u4e00\u79cd\u3002/\u2014\u2014\u60c5\u3002/\u60c5\u80fd\u4f24\u4eba\uff0c\u4ea6\u80fd\u4f24\u5df1\u3002/\u800c\u4e14\u4f24\u5df1\u5c24\u80dc\u4f24\u4eba\u3002",
				"\u5b83\u4e0d\u50cf\u540d\u58f0\uff0c/\u6765\u5f97\u6f47\u6d12\u53bb\u5f97\u75db\u5feb\u3002/\u56e0\u4e3a\u60c5\u65e0\u4e24\u5934\u597d\uff0c/\u60c5\u4e1d\u4e0d\u80fd\u65ad\u3002/\u51e1\u7528\u6b64\u5175\u5668\u8005\uff0c/\u7686\u4e0d\u80fd\u5e78\u514d\u3002/\u800c\u5f53\u4e24\u8005\u63ba\u6742\u5728\u4e00\u8d77\u3002/\u8fd9\u4e8b\u60c5\u5f80\u5f80\u5c31\u663e\u51fa\u4e00\u79cd\u8ba9\u4eba\u70e6\u8e81\u7684\u590d\u6742\u4e86\u2026\u2026" });
		prepareScene();
		loadNpcSprites(new String[] { "/xg/1", "/xg/2", "/xg/dj" });
		setActorVisible(1, false);
	}

	/**
	 * Places actors 1 and 2 at x 340; step 4 of updateScene47 slides member2 left from there.
	 */
	private void enterScene47() {
		setCamera(-120, 0);
		loadActors(new int[] { 2, 0, 1 });
		placeActor(1, 340, 366, 5);
		placeActor(2, 340, 396, 5);
		setScript(loadScript(23, 2));
		prepareScene();
	}

	/**
	 * Loads the narration shown in step 15 of updateScene51 and the dj prop at (136, 145) with a
	 * one-point path at that same spot.
	 */
	private void enterScene51() {
		setCamera(0, -14);
		loadActors(new int[] { 2, 0, 1, 3 });
		setScript(loadScript(25, 2));
		placeActor(3, 116, 178, 5);
		placeActor(1, 156, 178, 5);
		placeActor(2, 136, 168, 5);
		prepareScene();
		setNarration(new String[] { "\u8def\u4e91\u8f7b\u62b1\u8d77\u6c34\u51cc\u70df\u65bd\u5c55\u8f7b\u529f\u51b2\u51fa\u5305\u56f4\u3002" });
		loadProps(new String[] { "/xg/dj" }, new int[][] { { 136, 145 } }, new boolean[] { true });
		setPropPaths(new int[][] { { 0, 136, 145 } }, new boolean[][] { { false } });
	}

	/**
	 * Places the three actors with action 4, the same spots enterScene51 uses with action 5.
	 */
	private void enterScene49() {
		setCamera(0, -14);
		loadActors(new int[] { 2, 0, 3 });
		setScript(loadScript(24, 1));
		placeActor(3, 116, 178, 4);
		placeActor(1, 156, 178, 4);
		placeActor(2, 136, 168, 4);
		prepareScene();
	}

	/**
	 * Shows picture cg2 with 20 and puts the hero sprite on animation 7, which updateScene39
	 * resets to 4. It then closes the curtain, hides actor 1 and sets a delay of 10.
	 */
	private void enterScene39() {
		setCamera(0, 0);
		loadActors(new int[] { 0 });
		setScript(loadScript(19, 5));
		showPicture("cg2", 20);
		prepareScene();
		game.heroLayer.heroes[0].sprite.setAnimation(7);
		game.setCurtain(true);
		setActorVisible(1, false);
		setDelay(10);
	}

	/**
	 * Sets party slot 2 to 1 before placing actors, and locks option 2.
	 */
	private void enterScene45() {
		game.main.party.setMember(2, 1);
		setCamera(0, -280);
		loadActors(new int[] { 0, 1 });
		placeActor(1, 98, 608, 5);
		placeActor(2, 158, 540, 6);
		setScript(loadScript(22, 1));
		prepareScene();
		lockOption(2);
	}

	/**
	 * Loads a one-string narration and closes the curtain, with no prepareScene.
	 */
	private void enterScene43() {
		setCamera(0, 0);
		loadActors(new int[] { 0 });
		placeActor(1, 190, 256, 4);
		setScript(loadScript(21, 1));
		setNarration(new String[] { "\u7b2c\u4e8c\u65e5\u2026\u2026" });
		game.setCurtain(true);
	}

	/**
	 * Loads a one-string narration without closing the curtain; step 1 of updateScene41 closes it
	 * later.
	 */
	private void enterScene41() {
		setCamera(-78, 0);
		loadActors(new int[] { 0 });
		placeActor(1, 248, 152, 4);
		setScript(loadScript(20, 1));
		setNarration(new String[] { "\u8def\u4e91\u8f7b\u56de\u5230\u5ba2\u6808\u3002" });
	}

	/**
	 * Hides actor 1 after prepareScene; only NPC 0 moves in updateScene37.
	 */
	private void enterScene37() {
		setCamera(-60, -280);
		loadActors(new int[] { 0 });
		placeActor(1, 250, 524, 5);
		setScript(loadScript(18, 1));
		prepareScene();
		setActorVisible(1, false);
	}

	/**
	 * Hides actor 1 before loading script (15, 1).
	 */
	private void enterScene31() {
		setCamera(0, -280);
		loadActors(new int[] { 0 });
		placeActor(1, 196, 490, 5);
		setActorVisible(1, false);
		setScript(loadScript(15, 1));
		prepareScene();
	}

	/**
	 * Hides actor 1 without placing it and loads script (13, 1).
	 */
	private void enterScene27() {
		setCamera(0, 0);
		setActorVisible(1, false);
		loadActors(new int[] { 0 });
		setScript(loadScript(13, 1));
		prepareScene();
	}

	/**
	 * Places actor 1 with 12, a value no other placeActor call here uses, and calls no
	 * prepareScene.
	 */
	private void enterScene29() {
		setCamera(0, 0);
		loadActors(new int[] { 0 });
		placeActor(1, 254, 160, 12);
		setScript(loadScript(14, 1));
	}

	/**
	 * Hides actor 1 before prepareScene.
	 */
	private void enterScene25() {
		setCamera(-50, -280);
		loadActors(new int[] { 0 });
		placeActor(1, 222, 518, 4);
		setScript(loadScript(12, 1));
		setActorVisible(1, false);
		prepareScene();
	}

	/**
	 * prepareScene runs twice, once before loadActors and once after it.
	 */
	private void enterScene35() {
		setCamera(-68, -10);
		placeActor(1, 250, 216, 5);
		setScript(loadScript(17, 1));
		prepareScene();
		loadActors(new int[] { 0 });
		prepareScene();
	}

	/**
	 * Loads one prop with a two-point path and looping turned on.
	 */
	private void enterScene33() {
		setCamera(-68, -10);
		setScript(loadScript(16, 1));
		placeActor(1, 250, 216, 5);
		setActorVisible(1, false);
		loadActors(new int[] { 0 });
		prepareScene();
		loadProps(new String[] { "/xg/3" }, new int[][] { { -1, -1 } }, new boolean[] { true });
		setPropPaths(new int[][] { { 0, 180, 206, 320, 206 } }, new boolean[][] { { false, false } });
		setPropsLooping(true);
	}

	/**
	 * Loads three NPC sprite sets after prepareScene, for the paths in updateScene23.
	 */
	private void enterScene23() {
		setCamera(-120, -112);
		setScript(loadScript(11, 2));
		placeActor(1, 326, 276, 4);
		loadActors(new int[] { 0 });
		prepareScene();
		loadNpcSprites(new String[] { "/xg/1", "/xg/8", "/xg/3" });
	}

	/**
	 * Loads actor id 0 after prepareScene, then the prop at (250, 276) that updateScene21 shows
	 * and animates.
	 */
	private void enterScene21() {
		setCamera(-120, -112);
		setScript(loadScript(10, 1));
		placeActor(1, 356, 276, 5);
		prepareScene();
		loadActors(new int[] { 0 });
		loadProps(new String[] { "/monster/5" }, new int[][] { { 250, 276 } }, new boolean[] { false });
	}

	/**
	 * Hides actor 1, loads a three-string narration and closes the curtain. Step 0 of updateScene1
	 * ends it and opens the curtain.
	 */
	private void enterScene1() {
		setCamera(0, -280);
		setScript(loadScript(0, 2));
		placeActor(1, 196, 495, 4);
		prepareScene();
		loadActors(new int[] { 0 });
		setActorVisible(1, false);
		setNarration(new String[] { "\u7b2c\u4e00\u7ae0", "\u591a\u60c5\u5251\u5ba2\u591a\u60c5\u5251",
				"\u6c5f\u6e56\u7b97\u8ba1\u6c5f\u6e56\u7b97" });
		game.setCurtain(true);
	}

	/**
	 * Sets party slot 2 to 1 and places actor 2 hidden. It loads the che prop with a one-point
	 * path and looping on, then sets main.vehicleShown after prepareScene.
	 */
	private void enterScene5() {
		setCamera(0, 0);
		loadActors(new int[] { 0, 1 });
		placeActor(1, 232, 170, 5);
		game.main.party.setMember(2, 1);
		placeActor(2, 192, 115, 4);
		setActorVisible(2, false);
		setScript(loadScript(2, 3));
		loadProps(new String[] { "/other/che" }, new int[][] { { 221, 150 } }, new boolean[] { true });
		setPropPaths(new int[][] { { 0, 231, 170 } }, new boolean[][] { { false } });
		setPropsLooping(true);
		prepareScene();
		game.main.vehicleShown = true;
	}

	/**
	 * Hides both placed actors before prepareScene, with the camera at (0, -600).
	 */
	private void enterScene7() {
		setCamera(0, -600);
		loadActors(new int[] { 0 });
		placeActor(1, 166, 870, 5);
		placeActor(2, 196, 870, 5);
		setActorVisible(1, false);
		setActorVisible(2, false);
		setScript(loadScript(3, 1));
		prepareScene();
	}

	/**
	 * Places two actors under the same (0, -600) camera as enterScene7, with no prepareScene.
	 */
	private void enterScene9() {
		setCamera(0, -600);
		loadActors(new int[] { 0, 1 });
		placeActor(1, 168, 868, 7);
		placeActor(2, 194, 868, 6);
		setScript(loadScript(4, 1));
	}

	/**
	 * Sets party slots 1, 2 and 3 to 2, 0 and 1. Step 18 of updateScene11 replaces these.
	 */
	private void enterScene11() {
		setCamera(0, -280);
		loadActors(new int[] { 2, 0, 1 });
		game.main.party.setMember(1, 2);
		game.main.party.setMember(2, 0);
		game.main.party.setMember(3, 1);
		placeActor(1, 105, 105, 4);
		placeActor(2, 172, 508, 5);
		placeActor(3, 202, 508, 5);
		setActorVisible(1, false);
		setScript(loadScript(5, 4));
		prepareScene();
		loadNpcSprites(new String[] { "/xg/1" });
	}

	/**
	 * Sets party slot 1 to 2 and loads actors after prepareScene, then three NPC sprite sets;
	 * actor 1 stays hidden.
	 */
	private void enterScene15() {
		game.main.party.setMember(1, 2);
		setCamera(-109, 0);
		setScript(loadScript(7, 3));
		placeActor(1, 370, 156, 6);
		prepareScene();
		loadActors(new int[] { 2, 0, 1 });
		loadNpcSprites(new String[] { "/xg/1", "/xg/3", "/xg/10" });
		setActorVisible(1, false);
	}

	/**
	 * Sets party slot 1 to 2, removes slot 2 and hides NPC 6 before prepareScene.
	 */
	private void enterScene13() {
		game.main.party.setMember(1, 2);
		game.main.party.removeMember(2);
		setCamera(-109, 0);
		setScript(loadScript(6, 2));
		placeActor(1, 335, 156, 4);
		loadActors(new int[] { 2, 0 });
		setNpcVisible(6, false);
		prepareScene();
	}

	/**
	 * Loads a six-string narration for step 21 of updateScene115, one prop with a one-point path
	 * and one NPC sprite set.
	 */
	private void enterScene115() {
		setCamera(-48, -81);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 256, 292, 6);
		placeActor(2, 272, 324, 6);
		placeActor(3, 292, 304, 6);
		setScript(loadScript(58, 3));
		setNarration(new String[] { "\u90a3\u4e00\u591c\uff0c\u5251\u585a\u5c71\u5f02\u5149\u51b2\u5929\uff0c\u9b3c\u58f0\u8fde\u7ef5\u3002/\u65b9\u5706\u6570\u5341\u91cc\u7684\u9e1f\u517d\u7686\u4e0d\u5b89\u5b81\uff0c\u4eba\u7686\u8c13\u5929\u5b9d\u88ab\u76d7\uff0c\u6545\u767e\u9b3c\u591c\u54ed\u3002",
				"\u8bb8\u591a\u5e74\u4e4b\u540e\uff0c\u6709\u4eba\u542c\u95fb\u5f00\u5929\u95e8\u7684\u4f20\u8bf4\uff0c\u9042\u6765\u6b64\u8c03\u67e5\uff0c\u5374\u4e00\u65e0\u6240\u83b7\u3002",
				"\u6731\u96c0\u7089\u4eff\u4f5b\u6d88\u5931\u5728\u4e86\u5386\u53f2\u7684\u6df1\u5904\u3002",
				"\u7136\u800c\u53ea\u6709\u8def\u4e91\u8f7b\u4ed6\u4eec\u77e5\u9053\uff0c\u81ea\u5df1\u5728\u4e0d\u7ecf\u610f\u4e4b\u95f4\uff0c\u5df2\u7ecf\u62e8\u52a8\u4e86\u5386\u53f2\u7684\u7434\u5f26\u3002",
				"\u4f46\u8fd9\u662f\u4e0d\u662f\u4ed6\u4eec/\u7684\u672c\u6765\u76ee\u7684\uff1f",
				"\u867d\u7136\u4ed6\u4eec\u90fd\u4e0d\u660e\u767d\uff0c/\u7136\u800c\u6c5f\u6e56\u4f9d\u65e7\u5728\u3002" });
		prepareScene();
		loadProps(new String[] { "/monster/18" }, new int[][] { { 202, 294 } }, new boolean[] { true });
		setPropPaths(new int[][] { { 0, 202, 294 } }, new boolean[][] { { false } });
		loadNpcSprites(new String[] { "/xg/14" });
		// The five boosts use +=, so each time init runs for storyStep 115 they are added again.
		// All apply to index 0, so maxHp[0] of 1000 becomes 1500 on one entry and 2000 on a
		// second.
		PlayerStats.maxHp[0] += 500;
		PlayerStats.maxMp[0] += 300;
		PlayerStats.attack[0] += 5;
		PlayerStats.defense[0] += 5;
		PlayerStats.speed[0] += 50;
	}

	/**
	 * Same camera and placements as enterSceneMinus99, with script (54, 1).
	 */
	private void enterScene109() {
		setCamera(-8, 0);
		loadActors(new int[] { 0, 3 });
		placeActor(1, 185, 176, 5);
		placeActor(2, 165, 190, 5);
		placeActor(3, 205, 190, 5);
		setScript(loadScript(54, 1));
	}

	/**
	 * Hides all three placed actors before prepareScene.
	 */
	private void enterScene111() {
		setCamera(-120, -280);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 328, 472, 4);
		placeActor(2, 308, 492, 5);
		placeActor(3, 348, 492, 5);
		setScript(loadScript(56, 1));
		setActorVisible(1, false);
		setActorVisible(2, false);
		setActorVisible(3, false);
		prepareScene();
	}

	/**
	 * Same camera and spots as enterScene105, with actor ids {0, 1, 3} and script (53, 3).
	 */
	private void enterScene107() {
		setCamera(-8, 0);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 185, 238, 5);
		placeActor(2, 161, 250, 5);
		placeActor(3, 209, 250, 5);
		setScript(loadScript(53, 3));
		prepareScene();
	}

	/**
	 * Loads the prop with a fixed spot (309, 370) and a two-point path.
	 */
	private void enterScene105() {
		setCamera(-8, 0);
		loadActors(new int[] { 0, 3 });
		placeActor(1, 185, 238, 5);
		placeActor(2, 161, 250, 5);
		placeActor(3, 209, 250, 5);
		setScript(loadScript(52, 1));
		prepareScene();
		loadProps(new String[] { "/xg/14" }, new int[][] { { 309, 370 } }, new boolean[] { true });
		setPropPaths(new int[][] { { 0, 122, 208, 248, 208 } }, new boolean[][] { { false, false } });
	}

	/**
	 * Loads three copies of /xg/13 at fixed spots with their flags false. Step 9 of updateScene101
	 * shows them.
	 */
	private void enterScene101() {
		setCamera(-120, -192);
		loadActors(new int[] { 0, 3 });
		placeActor(1, 374, 386, 5);
		placeActor(2, 394, 405, 5);
		placeActor(3, 354, 405, 5);
		setScript(loadScript(50, 1));
		prepareScene();
		loadProps(new String[] { "/xg/13", "/xg/13", "/xg/13" }, new int[][] { { 309, 370 }, { 439, 370 }, { 374, 328 } },
				new boolean[] { false, false, false });
	}

	/**
	 * Same camera and actor 1 spot as enterScene101, with actors 2 and 3 swapped sides; no
	 * prepareScene.
	 */
	private void enterScene103() {
		setCamera(-120, -192);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 374, 386, 5);
		placeActor(2, 354, 396, 5);
		placeActor(3, 394, 396, 5);
		setScript(loadScript(51, 1));
	}

	/**
	 * Places three actors under the camera (-120, -280), with no prepareScene.
	 */
	private void enterScene99() {
		setCamera(-120, -280);
		loadActors(new int[] { 0, 3 });
		placeActor(1, 348, 574, 5);
		placeActor(2, 326, 554, 5);
		placeActor(3, 366, 554, 5);
		setScript(loadScript(49, 1));
	}

	/**
	 * Places only actors 1 and 2, both with action 7.
	 */
	private void enterScene97() {
		setCamera(-2, -280);
		loadActors(new int[] { 0, 3 });
		placeActor(1, 202, 480, 7);
		placeActor(2, 187, 500, 7);
		setScript(loadScript(48, 1));
		prepareScene();
	}

	/**
	 * Locks option 1 and calls no prepareScene.
	 */
	private void enterScene95() {
		setCamera(-16, -32);
		loadActors(new int[] { 0, 1 });
		placeActor(1, 200, 193, 7);
		placeActor(2, 265, 193, 6);
		setScript(loadScript(47, 2));
		lockOption(1);
	}

	/**
	 * Sets party slots 2 and 3 to 1 and 3 and loads a two-string narration for step 4 of
	 * updateScene93. It also loads two NPC sprite sets and hides actor 1.
	 */
	private void enterScene93() {
		setCamera(-120, 0);
		game.main.party.setMember(2, 1);
		game.main.party.setMember(3, 3);
		loadActors(new int[] { 2, 0, 1, 3 });
		setScript(loadScript(46, 2));
		placeActor(1, 332, 144, 4);
		placeActor(2, 312, 124, 4);
		placeActor(3, 352, 124, 4);
		prepareScene();
		setNarration(new String[] { "\u8def\u4e91\u8f7b\u51e0\u4eba\u56de\u5230\u65b0\u5b89\u57ce\u3002",
				"\u4e09\u65e5\u540e\u2026\u2026" });
		loadNpcSprites(new String[] { "/xg/8", "/xg/10" });
		setActorVisible(1, false);
	}

	/**
	 * Places three actors under the camera (-120, -280), with no prepareScene.
	 */
	private void enterScene85() {
		setCamera(-120, -280);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 380, 564, 5);
		placeActor(2, 360, 584, 5);
		placeActor(3, 400, 584, 5);
		setScript(loadScript(42, 1));
	}

	/**
	 * Places three actors in a diagonal line, with no prepareScene.
	 */
	private void enterScene83() {
		setCamera(0, 0);
		loadActors(new int[] { 0, 1, 3 });
		placeActor(1, 212, 364, 5);
		placeActor(2, 202, 384, 5);
		placeActor(3, 222, 404, 5);
		setScript(loadScript(41, 1));
	}

	/**
	 * Hides all three placed actors before prepareScene.
	 */
	private void enterScene81() {
		setCamera(-120, -280);
		loadActors(new int[] { 0, 3 });
		placeActor(1, 324, 508, 5);
		placeActor(2, 304, 528, 5);
		placeActor(3, 344, 528, 5);
		setScript(loadScript(40, 1));
		setActorVisible(1, false);
		setActorVisible(2, false);
		setActorVisible(3, false);
		prepareScene();
	}

	/**
	 * Loads the zhayao prop at (337, 110) and three NPC sprite sets. It sets party slot 2 to 0 and
	 * places actor 2 hidden, then locks options 1, 2 and 4.
	 */
	private void enterScene91() {
		setCamera(-120, 0);
		loadActors(new int[] { 2, 0, 1, 3 });
		setScript(loadScript(45, 2));
		placeActor(1, 332, 180, 5);
		prepareScene();
		loadProps(new String[] { "/other/zhayao" }, new int[][] { { 337, 110 } }, new boolean[] { false });
		setActorVisible(1, false);
		loadNpcSprites(new String[] { "/xg/1", "/xg/13", "/xg/3" });
		game.main.party.setMember(2, 0);
		placeActor(2, 332, 140, 4);
		setActorVisible(2, false);
		lockOption(1);
		lockOption(2);
		lockOption(4);
	}

	/**
	 * Loads only actor id 2 and hides actor 1 before prepareScene.
	 */
	private void enterScene89() {
		setCamera(-120, 0);
		loadActors(new int[] { 2 });
		placeActor(1, 332, 194, 5);
		setScript(loadScript(44, 1));
		setActorVisible(1, false);
		prepareScene();
	}

	/**
	 * Reduces the party to slot 1 set to 2 and locks option 3, with no prepareScene.
	 */
	private void enterScene87() {
		game.main.party.setMember(1, 2);
		game.main.party.removeMember(2);
		game.main.party.removeMember(3);
		setCamera(-120, -280);
		loadActors(new int[] { 2 });
		placeActor(1, 120, 538, 5);
		setScript(loadScript(43, 1));
		lockOption(3);
	}

	/**
	 * Sets party slots 2 and 3 and hides actor 1 before placing it. Options 1, 2 and 4 are locked
	 * after prepareScene.
	 */
	private void enterScene77() {
		setCamera(0, 0);
		loadActors(new int[] { 0, 1, 3 });
		game.main.party.setMember(2, 1);
		game.main.party.setMember(3, 3);
		setActorVisible(1, false);
		placeActor(1, 206, 256, 5);
		placeActor(2, 186, 120, 7);
		placeActor(3, 226, 120, 6);
		setScript(loadScript(38, 5));
		prepareScene();
		lockOption(1);
		lockOption(2);
		lockOption(4);
	}

	/**
	 * Loads no actors and places none; it only hides actors 1 to 3, loads a two-string narration
	 * and closes the curtain.
	 */
	private void enterScene79() {
		setCamera(0, 0);
		setScript(loadScript(39, 3));
		setActorVisible(1, false);
		setActorVisible(2, false);
		setActorVisible(3, false);
		setNarration(new String[] { "\u8def\u4e91\u8f7b\u7b49\u4eba\u52a8\u8eab\u524d\u5f80\u9501\u5251\u7a9f\u3002",
				"\u4e8e\u6b64\u540c\u65f6\uff0c\u94c1\u96c1\u5c71\u5e84\u2026\u2026" });
		game.setCurtain(true);
	}

	/**
	 * Places actor 1 with action 4 and loads script (37, 1), with no prepareScene.
	 */
	private void enterScene75() {
		setCamera(-27, 0);
		loadActors(new int[] { 0 });
		placeActor(1, 220, 170, 4);
		setScript(loadScript(37, 1));
	}

	/**
	 * Three props with placeholder spots. Path rows give two, one and one points, matched by the
	 * flag rows.
	 */
	private void enterScene73() {
		setCamera(-28, 0);
		loadActors(new int[] { 0 });
		placeActor(1, 280, 170, 6);
		setScript(loadScript(36, 1));
		loadProps(new String[] { "/xg/3", "/monster/11", "/xg/3" }, new int[][] { { -1, -1 }, { -1, -1 }, { -1, -1 } },
				new boolean[] { true, true, true });
		setPropPaths(new int[][] { { 0, 169, 126, 259, 126 }, { 1, 199, 170 }, { 2, 209, 188 } },
				new boolean[][] { { false, false }, { false }, { false } });
	}

	/**
	 * Places actor 1 at (364, 572), with no prepareScene.
	 */
	private void enterScene71() {
		setCamera(-120, -280);
		loadActors(new int[] { 0 });
		placeActor(1, 364, 572, 5);
		setScript(loadScript(35, 1));
	}

	/**
	 * Places actor 1 at (252, 172) with action 4.
	 */
	private void enterScene69() {
		setCamera(-88, 0);
		loadActors(new int[] { 0 });
		placeActor(1, 252, 172, 4);
		setScript(loadScript(34, 1));
	}

	/**
	 * Puts the hero sprite on animation 7; step 1 of updateScene67 sets it back to 4.
	 */
	private void enterScene67() {
		setCamera(0, 0);
		loadActors(new int[] { 0 });
		placeActor(1, 240, 135, 6);
		setScript(loadScript(33, 2));
		game.heroLayer.heroes[0].sprite.setAnimation(7);
	}

	/**
	 * Same camera and actor 1 spot as enterSceneMinus199, with script (32, 1) and no props.
	 */
	private void enterScene63() {
		setCamera(-120, 0);
		loadActors(new int[] { 0 });
		placeActor(1, 344, 216, 5);
		setScript(loadScript(32, 1));
	}

	/**
	 * Same placement as enterScene67, with script (30, 3) and the hero sprite on animation 7.
	 */
	private void enterScene61() {
		setCamera(0, 0);
		loadActors(new int[] { 0 });
		placeActor(1, 240, 135, 6);
		setScript(loadScript(30, 3));
		game.heroLayer.heroes[0].sprite.setAnimation(7);
	}

	/**
	 * Loads actors after prepareScene. The single prop path holds five x, y pairs with five false
	 * flags.
	 */
	private void enterScene17() {
		setCamera(-40, -280);
		setScript(loadScript(8, 2));
		placeActor(2, 214, 498, 7);
		placeActor(1, 250, 498, 6);
		prepareScene();
		loadActors(new int[] { 0, 1, 3 });
		loadProps(new String[] { "/xg/4" }, new int[][] { { 0, 0 } }, new boolean[] { true });
		setPropPaths(new int[][] { { 0, 232, 415, 167, 490, 297, 490, 187, 525, 277, 525 } }, new boolean[][] {
				{ false, false, false, false, false } });
		// Set here. updateScene17 clears it at step 8, when prop 0 is hidden.
		propsActive = true;
	}

	/**
	 * Places actor 1 at (172, 564) before loading actor id 0, with no prepareScene.
	 */
	private void enterScene19() {
		setCamera(0, -280);
		setScript(loadScript(9, 1));
		placeActor(1, 172, 564, 5);
		loadActors(new int[] { 0 });
	}

	/**
	 * Uses the same case list as updateScene, so one storyStep value picks both a scene's setup
	 * and its per-frame body. The update methods rely on this setup: updateScene139 step -3 needs
	 * actorSprite and spotPositions filled.
	 */
	@Override
	public void init() {
		switch (GameData.storyStep) {
		case -498:
			enterSceneMinus498();
			break;
		case -496:
			enterSceneMinus496();
			break;
		case -199:
			enterSceneMinus199();
			break;
		case -99:
		case -8:
			enterSceneMinus99();
			break;
		case 1:
			enterScene1();
			break;
		case 3:
			enterScene3();
			break;
		case 5:
			enterScene5();
			break;
		case 7:
			enterScene7();
			break;
		case 9:
			enterScene9();
			break;
		case 11:
			enterScene11();
			break;
		case 13:
			enterScene13();
			break;
		case 15:
			enterScene15();
			break;
		case 17:
			enterScene17();
			break;
		case 19:
			enterScene19();
			break;
		case 21:
			enterScene21();
			break;
		case 23:
			enterScene23();
			break;
		case 25:
			enterScene25();
			break;
		case 27:
			enterScene27();
			break;
		case 29:
			enterScene29();
			break;
		case 31:
			enterScene31();
			break;
		case 33:
			enterScene33();
			break;
		case 35:
			enterScene35();
			break;
		case 37:
			enterScene37();
			break;
		case 39:
			enterScene39();
			break;
		case 41:
			enterScene41();
			break;
		case 43:
			enterScene43();
			break;
		case 45:
			enterScene45();
			break;
		case 47:
			enterScene47();
			break;
		case 49:
			enterScene49();
			break;
		case 51:
			enterScene51();
			break;
		case 53:
			enterScene53();
			break;
		case 55:
			enterScene55();
			break;
		case 57:
			enterScene57();
			break;
		case 61:
			enterScene61();
			break;
		case 63:
			enterScene63();
			break;
		case 65:
			enterScene65();
			break;
		case 67:
			enterScene67();
			break;
		case 69:
			enterScene69();
			break;
		case 71:
			enterScene71();
			break;
		case 73:
			enterScene73();
			break;
		case 75:
			enterScene75();
			break;
		case 77:
			enterScene77();
			break;
		case 79:
			enterScene79();
			break;
		case 81:
			enterScene81();
			break;
		case 83:
			enterScene83();
			break;
		case 85:
			enterScene85();
			break;
		case 87:
			enterScene87();
			break;
		case 89:
			enterScene89();
			break;
		case 91:
			enterScene91();
			break;
		case 93:
			enterScene93();
			break;
		case 95:
			enterScene95();
			break;
		case 97:
			enterScene97();
			break;
		case 99:
			enterScene99();
			break;
		case 101:
			enterScene101();
			break;
		case 103:
			enterScene103();
			break;
		case 105:
			enterScene105();
			break;
		case 107:
			enterScene107();
			break;
		case 109:
			enterScene109();
			break;
		case 111:
			enterScene111();
			break;
		case 113:
			enterScene113();
			break;
		case 115:
			enterScene115();
			break;
		case 117:
			enterScene117();
			break;
		case 119:
			enterScene119();
			break;
		case 121:
			enterScene121();
			break;
		case 123:
			enterScene123();
			break;
		case 125:
			enterScene125();
			break;
		case 127:
			enterScene127();
			break;
		case 129:
			enterScene129();
			break;
		case 131:
			enterScene131();
			break;
		case 133:
			enterScene133();
			break;
		case 135:
			enterScene135();
			break;
		case 137:
			enterScene137();
			break;
		case 139:
			enterScene139();
			break;
		case 141:
			enterScene141();
			break;
		case 143:
			enterScene143();
			break;
		case 145:
			enterScene145();
			break;
		case 147:
			enterScene147();
			break;
		case 372:
			// Only closes the curtain. The first updateScene frame for 372 reopens it and
			// redirects storyStep to 37.
			game.setCurtain(true);
			break;
		default:
			break;
		}
	}

	/**
	 * Draws nothing. The scene bodies in this class draw through the Graphics passed to
	 * updateScene.
	 */
	@Override
	public void paint(Graphics g) {
	}
}
