/*
 * A BaseMonster whose draw and releaseResources overrides are empty, so it paints nothing and
 * frees nothing; its constructor passes every argument to BaseMonster.
 */
package com.game.monster;

import com.game.core.base.BaseMonster;
import com.game.core.fight.FightScene;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class NoOpMonster extends BaseMonster {

   public NoOpMonster(FightScene scene, int roleId, int x, int y) {
      super(scene, roleId, x, y);
   }

   @Override
   public void draw(Graphics graphics, int x, int y, int layer, Image image) {
   }

   @Override
   public void releaseResources() {
   }
}
