/*
 * Draws a loading screen: a progress bar near the bottom with a randomly chosen animated sprite
 * riding its end, one randomly chosen hint text, and a percentage label. The constructor picks the
 * sprite animation and the hint once. paintLoading advances the inherited progress value by 3 on
 * each call, capped at 100, and unload drops the references.
 */
package com.game.engine.loading;

import javax.microedition.lcdui.Graphics;
import com.game.core.config.GameConfig;
import com.game.engine.sprite.AnimatedSprite;
import com.game.core.util.GameUtil;

import kuleGame.main.GameScreen;
import kuleGame.main.Screen;

public class LoadingScreen extends GameScreen implements Screen
{
    String name;
    String[] tips;
    AnimatedSprite tipSprite;
    int tipIndex;

    public LoadingScreen()
    {
        this.name=" ";
        this.tips=new String[] { 
            "按+A#键打开地图.", 
            "按+B#键使用+翔天翼#.", 
            "关闭音乐可提高游戏效率.", 
            "+星蕴#第+10#级/免疫一切异常状态.", 
            "+技能#等级越高越给力.", 
            "+星蕴#很好很强大.", 
            "+身法#越高战斗出手越快.", 
            "及时更换装备,/避免被敌人虐待.", 
            "+神器#拥有最强属性.", 
            "+灭魂九天#/秒杀一切敌人." };
        // The screen registers itself as its own listener; unload clears it again.
        this.setListener(this);
        int variant=GameUtil.randomInt(0, 2);
        this.tipSprite=new AnimatedSprite("/other/che.sprite","/other/che.png");
        // Animations are taken in blocks of 8, so variant 1 gives animation 11.
        this.tipSprite.setAnimation(variant*8+3);
        // The result is used directly as an index into tips in paintLoading.
        this.tipIndex=GameUtil.randomInt(0,tips.length);

    }

    @Override
    public void unload()
    {
        if (this.listener != null)
        {
            this.listener=null;
        }
        if (this.tips != null)
        {
            for (int i=0; i < this.tips.length; ++i)
            {
                this.tips[i]=null;
            }
            this.tips=null;
        }
        if (this.name != null)
        {
            this.name=null;
        }
        if (this.tipSprite != null)
        {
            this.tipSprite.spriteData=null;
            this.tipSprite=null;
        }
    }

    @Override
    public void paintLoading(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0,0,GameConfig.screenWidth,GameConfig.screenHeight);
        g.setColor(3355443);
        // Two 1-px dark grey (0x333333) lines, 3 px apart, frame the bar; the bar fills the two
        // rows between them, with the lighter row on top.
        g.fillRect(0,GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5,GameConfig.screenWidth,1);
        g.fillRect(0,GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 3,GameConfig.screenWidth,1);
        // pixels per percent of the progress bar
        final int i=GameConfig.screenWidth / 100 + 1;
        g.setColor(10066329);
        g.fillRect(0,GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 1,progress * i,1);
        g.setColor(13421772);
        g.fillRect(0,GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 2,progress * i,1);
        // The sprite sits 16 px left of the bar's end and 4 px above the lower line, so it moves
        // along as progress grows.
        tipSprite.setPosition(i*progress-16,GameConfig.screenHeight - 8 - GameConfig.font.getHeight() - 5 - 2 - 2);
        tipSprite.nextFrame();
        tipSprite.paint(g);
        g.setColor(16777215);
        drawText(g,name, tips[tipIndex],5,5);
        // Progress grows with each frame drawn, not from any value passed in; from 99 it would
        // reach 102 and be clamped to 100.
        progress+=3;
        if (progress > 100)
        {
            progress=100;
        }
        // Anchor 40 is bottom-right, so the label sits 8 px in from the lower-right corner.
        g.drawString("加载中..." + progress + "%",GameConfig.screenWidth - 8,GameConfig.screenHeight - 8,40);
    }
}
