/*
 * Builds a shop for a given type by choosing a title and a list of item ids and passing both to
 * initShop.
 */
package com.game.core.shop;

import com.game.core.ui.StoreBase;
import kuleGame.main.GameMain;

public class MerchantShop extends StoreBase {
   public MerchantShop(GameMain game, int type) {
      super(game, type);
      // The row index is the type, so type must be 0 to 9 or this indexing throws. Rows 1 and 8
      // are the same, and row 9 is rows 3 and 4 joined.
      int[][] shopItems = new int[][]{{10, 11, 12, 13, 14, 15},
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {22, 29, 41, 47, 53, 59, 65},
            {17, 24, 30, 36, 42, 48, 54, 60},
            {18, 25, 31, 37, 43, 49, 55, 61},
            {19, 26, 32, 38, 44, 50, 56, 62},
            {20, 27, 33, 39, 45, 51, 57, 63},
            {21, 28, 34, 40, 46, 52, 58, 64},
            {0, 1, 2, 3, 4, 5, 6, 7, 8, 9},
            {17, 24, 30, 36, 42, 48, 54, 60, 18, 25, 31, 37, 43, 49, 55, 61}};
      String[] titles = new String[]{"<商店>", "<药品商>", "<装备商>", "<随身商店>", "<神器商>"};
      int titleIndex;
      switch(type) {
      case 1:
         titleIndex = 1;
         break;
      case 2:
         // Type 2 reads game.artifactShopEnabled only at construction, so changing the flag later
         // does not retitle a shop that already exists.
         titleIndex = game.artifactShopEnabled ? 4 : 3;
         break;
      case 3:
      case 4:
      case 5:
      case 6:
      case 7:
      case 8:
         titleIndex = 3;
         break;
      case 9:
         titleIndex = 2;
         break;
      default:
         titleIndex = 0;
      }

      this.initShop(titles[titleIndex], shopItems[type]);
   }
}
