/*
 * Its constructor takes a game and a type and only runs PanelBase's no-argument constructor.
 */
package com.game.core.shop;

import com.game.core.ui.PanelBase;
import kuleGame.main.GameMain;

public class MerchantPanel extends PanelBase {

   public MerchantPanel(GameMain game, int type) {
   }
}
