/*
 * Lookup tables for encounters: a backdrop number per id, map rows, encounter rows keyed by event
 * id, and pre-battle and defeat dialogue chosen by the shared GameState.currentEvent. Every table
 * method builds a new array on each call, so a caller can change its copy without affecting later
 * calls. The first column of getEncounterRows lists the same ids, in the same order, as
 * getEventIds, and getFinalIds holds two of them. The dialogue methods read currentEvent instead
 * of taking an argument, so it must be set before they are called.
 */
package com.game.monster;

import com.game.engine.state.GameState;

public class EncounterTable {
   /**
    * Returns 1 for ids 15, 18, 19 and 21 and 2 for every other id, negative ones included. For
    * example, getBackdrop(18) is 1 and getBackdrop(20) is 2.
    */
   public int getBackdrop(int id) {
      int result = 2;
      switch(id) {
      case 15:
      case 18:
      case 19:
      case 21:
         result = 1;
         break;
      default:
         break;
      }

      return result;
   }

   public int[][] getMapRows() {
      // Each row starts with a key followed by three or four values, and the row keyed 9 is the
      // only one with four. Keys are not sorted (22 and 23 come before 20 and 21), so find a row
      // by scanning, not by binary search.
      return new int[][]{{2, 21, 22, 23}, {3, 21, 22, 23}, {7, 24, 25, 26}, {9, 24, 25, 26, 27}, {10, 28, 29, 30}, {12, 28, 29, 30}, {14, 31, 32, 33}, {15, 31, 32, 33}, {18, 34, 35, 36}, {22, 40, 41, 43}, {23, 40, 41, 43}, {20, 37, 38, 39}, {21, 37, 38, 39}};
   }

   public int[][] getEncounterRows() {
      // Row length runs from two to four: the head is the event id and the rest are values. For
      // example, {90, 12, 13} carries two values and {14, 4} carries one. Keep the heads in line
      // with getEventIds when editing.
      return new int[][]{{4, 1, 1, 1}, {8, 3, 2, 3}, {14, 4}, {22, 5}, {28, 6}, {34, 6, 6, 6}, {50, 8, 8, 8}, {54, 9}, {62, 10, 10, 10}, {74, 11}, {90, 12, 13}, {92, 4}, {102, 15, 14, 15}, {106, 17, 16, 17}, {114, 18}, {122, 12, 13}, {130, 4}, {136, 12, 13}, {142, 19}, {144, 20}, {-497, 90}};
   }

   public int[] getEventIds() {
      return new int[]{4, 8, 14, 22, 28, 34, 50, 54, 62, 74, 90, 92, 102, 106, 114, 122, 130, 136, 142, 144, -497};
   }

   /**
    * Both ids also appear in getEventIds and in the encounter row heads.
    */
   public int[] getFinalIds() {
      return new int[]{122, -497};
   }

   /**
    * Keyed by GameState.currentEvent, not by an argument. Each entry is {speaker, line, "0" or
    * "1"}. Ids 8, 22 and 74 have encounter rows but no case here.
    */
   public String[][] getDialogue() {
      switch(GameState.currentEvent) {
      case -497:
         return new String[][]{{"孤独求败", "路边的野花你伤不起啊！！！", "0"}};
      case 4:
         return new String[][]{{"混混", "哼！就你那副瘦身板，也敢跟我们动刀动枪？", "0"}, {"路云轻", "你们找死！", "1"}};
      case 14:
         return new String[][]{{"百里摘星", "老对手，你我之间也该做个了断了！", "0"}, {"路云轻", "正有此意！", "1"}};
      case 28:
         return new String[][]{{"路云轻", "哼！哪来的小贼，连脸都不敢露！", "1"}, {"黑衣人", "呵呵，对付你还用露脸，露出眼睛就算是看的起你了！", "0"}};
      case 34:
         return new String[][]{{"黑衣人", "弟兄们一起上！废了他！", "0"}, {"路云轻", "就凭你们？还差的远呢！", "1"}};
      case 50:
         return new String[][]{{"捕快", "这回你们跑不掉了！", "0"}, {"百里摘星", "给老子滚开！", "1"}};
      case 54:
         return new String[][]{{"捕快", "路云轻，到此为止了！", "0"}, {"路云轻", "那也要看你有没有这个实力！", "1"}};
      case 62:
         return new String[][]{{"路云轻", "滚开！本大爷没空跟你们玩！", "1"}, {"镖师", "别太嚣张了！", "0"}};
      case 90:
         return new String[][]{{"大虎", "手下败将，又来找死啊？", "0"}, {"二虎", "大哥，对付这种货色，咱们一人一根手指头就够了！", "0"}, {"百里摘星", "老子没功夫跟你们废话，受死！", "1"}};
      case 92:
         return new String[][]{{"路云轻", "你这恩将仇报的家伙！看招！", "1"}, {"百里摘星", "唠唠叨叨的你烦不烦，要打就来，谁怕谁啊？", "0"}};
      case 102:
         return new String[][]{{"守山队头领", "这俩妞还蛮水嫩的，来让大爷们玩玩，我就考虑放你们一马！", "0"}, {"赵火莺", "放肆！真是狗嘴里吐不出象牙！", "1"}};
      case 106:
         return new String[][]{{"路云轻", "我劝你还是别打了。", "1"}, {"杨箫", "你管不着！", "0"}};
      case 114:
         return new String[][]{{"炉鬼", "尔等一届凡人，竟敢擅闯神所，罪该万死！", "0"}};
      case 122:
         return new String[][]{{"大虎", "小子，这次你跑不掉了！", "0"}};
      case 130:
         return new String[][]{{"百里摘星", "老对手，这次马上就让你解脱！", "0"}, {"路云轻", "哼，你小子嚣张个屁！", "1"}};
      case 136:
         return new String[][]{{"路云轻", "拦路者，死！！！", "1"}, {"大虎", "小子，别太狂了！", "0"}};
      case 142:
         return new String[][]{{"何铮", "想不到，你们竟然能来到这里。", "0"}, {"路云轻", "人算不如天算，接招！", "1"}};
      case 144:
         return new String[][]{{"百里摘星", "路云轻，以前你我半斤八两，如今我已登神仙之境，就赏你个痛快吧！", "0"}};
      }

      // Any event without a case ends here, so callers must handle null.
      return null;
   }

   public String[][] getDefeatDialogue() {
      // Only ten events have defeat lines. Events 4, 8, 14, 22, 28, 34, 50, 92, 122 and -497 reach
      // the default and get null.
      switch(GameState.currentEvent) {
      case 54:
         return new String[][]{{"捕快", "哼！原来盗圣就这么点水准，老子还没热完身就不行了，真没用！", "0"}};
      case 62:
         return new String[][]{{"镖师", "不长眼的家伙，敢到李府偷东西，找死！", "0"}};
      case 90:
         return new String[][]{{"大虎", "哈哈！小子，回去在你娘怀里哭吧！", "0"}};
      case 102:
         return new String[][]{{"守山队头领", "哼，还以为你们有多大能耐呢，原来就是几个废物！", "0"}};
      case 106:
         return new String[][]{{"杨箫", "哈哈哈！本公子果然功力非凡，下贱的家伙们，想报仇等下辈子吧！", "0"}};
      case 114:
         return new String[][]{{"炉鬼", "哼！凡人就是凡人，一点用都没有！", "0"}};
      case 130:
         return new String[][]{{"百里摘星", "这样就不行了？路云轻你他妈还是不是个男人？", "0"}};
      case 136:
         return new String[][]{{"大虎", "我呸！就这点功夫还敢放狠话，白痴！", "0"}};
      case 142:
         return new String[][]{{"何铮", "真是可惜啊，就差一步了。你们毕竟还是太嫩了，哈哈！", "0"}};
      case 144:
         return new String[][]{{"百里摘星", "天上地下，唯我独尊！路云轻，你能死在我手里，也算是个归宿了。", "0"}};
      default:
         return null;
      }
   }
}
