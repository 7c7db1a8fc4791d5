/*
 * Plays a staged intro: after a short black pause it fades in over a dimmed backdrop, reveals
 * strips of a map image one by one, and waits for a tap or fire key before moving to the next
 * strip. The stage field drives everything from paint, which runs once per frame. scrollPanel and
 * the two input handlers share panelScroll, panelShown and tapPending. After the last strip is
 * confirmed and faded out, the game is marked as past its intro and switched to its START state.
 */
package com.game.engine.intro;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import com.game.engine.scene.Scene;
import com.game.core.config.GameConfig;
import com.game.engine.sprite.AnimatedSprite;
import com.game.core.util.GameUtil;

import kuleGame.main.GameMain;

public class IntroScene extends Scene {

    Image backdropImage;
    Image mapImage;
    AnimatedSprite cloudSprite;
    // x/y pairs where the cloud sprite is drawn
    int[] cloudCoords={115,205,180,205,245,205};
    AnimatedSprite bottomSprite;
    AnimatedSprite guardSprite;
    AnimatedSprite merchantSprite;

    /**
     * Set by input only while a strip is fully shown; consumed by scrollPanel when it confirms,
     * and cleared on every frame that is still scrolling.
     */
    boolean tapPending;
    /**
     * Frame counter for the black pause in stage 0.
     */
    byte idleTicks;
    /**
     * Height in pixels of the strip revealed so far; grows by 2 per scrolling frame.
     */
    int panelScroll;
    boolean panelShown;
    /**
     * Stage order: 0 pause, -1 fade in, 1 first strip, -2 fade out, 2 fade in, then 3, 4 and 5 for
     * further strips, and 6 for the final fade out.
     */
    int stage;

    public IntroScene(GameMain game)
    {
        super(game);
        this.bottomSprite=new AnimatedSprite("/other/al.sprite","/other/al.png");
        this.mapImage=GameUtil.loadImage("/bigmap/w");
        this.backdropImage=GameUtil.loadImage("/bigmap/bigmap");
        this.cloudSprite=new AnimatedSprite("/xg/3.sprite","/xg/3.png");
        this.cloudSprite.setAnimation(0);
        this.guardSprite=new AnimatedSprite("/npc/38.sprite","/npc/38.png");
        this.guardSprite.setAnimation(1);
        this.guardSprite.setPosition(180,175);
        this.merchantSprite=new AnimatedSprite("/npc/39.sprite","/npc/39.png");
        this.merchantSprite.setAnimation(7);
        this.merchantSprite.setPosition(180,205);
        // Every new intro starts its looping "dongxue" track.
        game.audio.play("dongxue",true);
    }

    // Reveals the rows startRow..endRow (18 px each) of the map image step by step.
    // Returns true once the panel is fully shown and the player has confirmed.
    private boolean scrollPanel(Graphics g, int x, int y, int startRow, int endRow, boolean resetOnConfirm)
    {
        panelShown=false;
        // The clip height is panelScroll and the image is shifted up by startRow*18, so row
        // startRow lands at y and only the revealed part shows. For example, rows 8..14 need 108
        // px, which takes 54 frames at 2 px each.
        g.setClip(x,y,GameConfig.screenWidth,panelScroll);
        g.drawImage(this.mapImage,x,y - startRow * 18,20);
        g.setClip(0,0,GameConfig.screenWidth,GameConfig.screenHeight);
        if (panelScroll >=(endRow - startRow) * 18)
        {
            g.setClip(0,0,GameConfig.screenWidth,GameConfig.screenHeight);
            this.bottomSprite.setPosition((GameConfig.screenWidth >> 1) + 11,GameConfig.screenHeight - 2);
            this.bottomSprite.paint(g);
            this.bottomSprite.nextFrame();
            this.panelShown=true;
            if (this.tapPending)
            {
                // Without a reset, the strip stays fully drawn on later calls, and stages -2 and 6
                // rely on that while fading out.
                if (resetOnConfirm)
                {
                    this.panelScroll=0;
                }
                this.tapPending=false;
                return true;
            }
        }
        else
        {
            this.panelScroll+=2;
            // Drops presses left over from the previous stage, because panelShown can stay true
            // across frames that do not call this method.
            this.tapPending=false;
        }
        return false;
    }

    @Override
    public void pointerPressed(int x, int y)
    {
        // A second press is ignored until the pending one is consumed.
        if (this.panelShown && x > 0 && y > 0 && !this.tapPending)
        {
            this.tapPending=true;
        }
    }

    @Override
    public void keyPressed(int keyCode)
    {
        if (this.panelShown && (keyCode == GameConfig.keyFire || keyCode==GameConfig.KEY_NUM5) && !this.tapPending)
        {
            this.tapPending=true;
        }
    }

    @Override
    public void unload()
    {
        if (this.backdropImage != null)
        {
            this.backdropImage=null;
        }
        if (this.mapImage != null)
        {
            this.mapImage=null;
        }
        if (this.bottomSprite != null)
        {
            this.bottomSprite.spriteData=null;
            this.bottomSprite=null;
        }
        if (this.cloudSprite != null)
        {
            this.cloudSprite.spriteData=null;
            this.cloudSprite=null;
        }
        if (this.guardSprite != null)
        {
            this.guardSprite.spriteData=null;
            this.guardSprite=null;
        }
        if (this.merchantSprite != null)
        {
            this.merchantSprite.spriteData=null;
            this.merchantSprite=null;
        }
        if (this.cloudCoords != null)
        {
            this.cloudCoords=null;
        }
    }

    @Override
    public void paint(Graphics g)
    {
        g.setColor(0);
        g.fillRect(0,0,GameConfig.screenWidth,GameConfig.screenHeight);
        // Stage 0 leaves the screen plain black; anchor 3 centres the backdrop, and the
        // translucent rect dims it.
        if (this.stage != 0)
        {
            g.drawImage(this.backdropImage,GameConfig.screenWidth >> 1,GameConfig.screenHeight >> 1,3);
            GameUtil.fillAlphaRect(g,GameConfig.originX,GameConfig.originY,240,320,-1509949440);
        }
        if (this.stage >= 2)
        {
            int i=0;
            // cloudCoords holds x,y pairs, so length>>1 gives three positions that share one
            // sprite, moved before each paint; its frame advances once after all three are drawn.
            while (i < this.cloudCoords.length >> 1)
            {
                this.cloudSprite.setPosition(this.cloudCoords[i + i],this.cloudCoords[i + i + 1]);
                this.cloudSprite.paint(g);
                ++i;
            }
            this.cloudSprite.nextFrame();
            this.guardSprite.nextFrame();
            this.guardSprite.paint(g);
            this.merchantSprite.nextFrame();
            this.merchantSprite.paint(g);
        }
        switch (this.stage)
        {
        // Stage -2 keeps redrawing the first strip while fading out; scrollPanel may return true
        // again, which only sets -2 again.
        case -2:
        case 1:
            if (this.scrollPanel(g,60,120,0,8,false))
            {
                this.stage=-2;
            }
            if (this.stage == -2 && GameUtil.fadeOut(g))
            {
                this.stage=2;
            }
            break;
        case -1:
            if (GameUtil.fadeIn(g))
            {
                this.stage=1;
            }
            break;
        case 0:
            // short black pause before the intro starts
            g.setColor(0);
            g.fillRect(0,0,GameConfig.screenWidth,GameConfig.screenHeight);
            // Post-increment checks 0 through 6, so the pause lasts seven frames.
            if (this.idleTicks++ > 5)
            {
                this.stage=-1;
            }
            break;
        case 2:
            if (GameUtil.fadeIn(g))
            {
                this.stage=3;
                // Clears the scroll left at the first strip's full height, because stage 1
                // confirms without a reset.
                this.panelScroll=0;
            }
            break;
        case 3:
            if (this.scrollPanel(g,60,210,8,14,true))
            {
                this.stage=4;
            }
            break;
        case 4:
            if (this.scrollPanel(g,60,210,14,19,true))
            {
                this.stage=5;
            }
            break;
        case 5:
        case 6:
            if (this.scrollPanel(g,60,210,19,24,false))
            {
                this.stage=6;
            }
            if (this.stage == 6 && GameUtil.fadeOut(g))
            {
                // Runs on the frame the final fade-out completes.
                this.game.introFinished=true;
                this.game.state = GameMain.START;
            }
            break;
        }
    }
}
