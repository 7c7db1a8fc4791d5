/*
 * Loads the /res text through StringTable, keeps its first stored line in HelpInfo.resText, then
 * registers three help titles and, in a second row, their three body texts.
 */
package com.app.config.skill;

import com.app.config.data.HelpInfo;

public class GameIntroLoader {

    public void init() {
        StringTable tab = new StringTable();
        tab.loadLines("/res");
        HelpInfo.resText = tab.getFirst();

        HelpInfo.setHelpTexts(new String[][]{{ "游戏简介", "使用规则", "操作说明"},
         { "神兵+清翎刀#现世，天下为之动容。为求至宝，江湖传奇人物+盗圣#路云轻亲自动手，志在必得。但他将面对的不仅有宿敌+盗魔#百里摘星，更有缠绵悱恻的真情。而隐藏在幕后的神秘阴谋，也逐渐浮出水面……", 
         "玩家需要操作主角，与游戏中各色人物进行互动，同时击退各种敌人的挑战，推动剧情发展，最终通关。", 
         "上键：上移*下键：下移*左键：左移*右键：右移*中心键：确认*A键：地图*B键：翔天翼*左键：属性选单*右键：服务选单"}
        });
    }
}
