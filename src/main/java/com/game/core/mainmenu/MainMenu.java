/*
 * Sets up the title menu: its paint and input hooks are empty, and init hands the menu entries,
 * prompts and layout to createMenu and setLabels, choosing the entry list by the configured
 * channel.
 */
package com.game.core.mainmenu;

import com.game.core.base.SceneBase;
import com.game.core.config.GameConfig;
import javax.microedition.lcdui.Graphics;
import com.game.engine.loading.LoadingScreen;

import kuleGame.main.GameMidlet;

public class MainMenu extends SceneBase {
	public MainMenu(GameMidlet midlet, boolean firstStart) {
		super(midlet, firstStart);
	}

	@Override
	public void onPaint(Graphics g) {
	}

	@Override
	public void onPointer(int x, int y) {
	}

	@Override
	public void onKey(int key) {
	}

	@Override
	public void init() {
		// The checked channel gets seven entries, one more than the other branch, and a non-null
		// string where the other branch passes null; all other createMenu arguments match.
		if (GameConfig.channel.equals("CMCC")) {
			String[] menuItems = { "新游戏", "读取进度", "更多游戏", "游戏帮助", "游戏设置", "游戏关于",
					"退出游戏" };

			String[] musicPrompt = { "是否开启游戏音乐？", "是", "否" };

			String[] exitPrompt = { "您确认要退出吗？", "确认", "返回" };
			int[] colors = { 16748800, 0 };
			// The y value is screenHeight minus the font height minus 15; a 320-pixel screen with
			// a 16-pixel font gives 289.
			createMenu(0,
					new int[] { 50, 50 },
					colors,
					menuItems,
					GameConfig.screenHeight - (GameConfig.font.getHeight()) - 15,
					0, 16777215, 0, "http://g.10086.cn/e/action/middle", musicPrompt, exitPrompt);

		} else {
			String[] menuItems = { "新游戏", "读取进度", "游戏帮助", "游戏设置", "游戏关于","退出游戏" };
			String[] musicPrompt = { "是否开启游戏音乐？", "是", "否" };
			String[] exitPrompt = { "您确认要退出吗？", "确认", "返回" };

			int[] colors = { 16748800, 0 };
			createMenu(0,
					new int[] { 50, 50 },
					colors,
					menuItems,
					GameConfig.screenHeight - (GameConfig.font.getHeight()) - 15,
					0, 16777215, 0, null, musicPrompt, exitPrompt);

		}

		// Both label arrays hold three strings.
		setLabels(new String[] { "音乐", "<按方向键调节>", "详细" }, new String[] {
				"<提示>", "已有存档将被覆盖", "是否确认?" });

	}

	@Override
	public void onHide() {
	}

	@Override
	public void initLoadingScreen() {
		// This replaces any loading screen, unlike GameEngine.initLoadingScreen, which keeps one that is
		// already set.
		this.loadingScreen = new LoadingScreen();
	}
}
