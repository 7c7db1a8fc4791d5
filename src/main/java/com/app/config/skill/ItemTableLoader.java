/*
 * Builds two literal tables that describe 68 items, one row per item, and passes both to
 * GameData.setItemTable in a single call. The name table holds strings and the colors table holds
 * four ints per row, and the rows of the two line up group by group, so row i of one belongs with
 * row i of the other. Eighteen rows start with GameUtil.getString(1), sixteen at the top and two
 * at the bottom, and the fifty between them start with getString(2). Nothing is kept in fields, so
 * each init call rebuilds both tables from scratch.
 */
package com.app.config.skill;

import com.game.core.data.GameData;
import com.game.core.util.GameUtil;

/**
 * 初始化道具表
 */
public class ItemTableLoader {

    /**
     * Takes no input and returns nothing; its whole effect is the setItemTable call at the end.
     * GameUtil.getString is evaluated once for every cell that uses it while the literals are
     * built, hundreds of calls per run, so whatever those calls return at that moment is what gets
     * stored. Adding, removing or reordering an item means changing both arrays at the same
     * position, or the row-for-row match between them ends at that point.
     */
    public void init() {
        // Every row starts with a getString marker, a display name and a slash-separated number
        // string, followed by more getString cells. Rows marked getString(1) hold two numbers in
        // four cells, or five when a trailing "x" is added, as in the six rows from 首乌丸 to 凤凰泪.
        // Rows marked getString(2) hold three or four numbers, and the cell count follows: 杨柳剑
        // with "20/150/1600" has six cells, while 霜雨剑 with "30/300/3/2400" has seven, the seventh
        // being one more getString value. Within each of their eight groups the first number
        // climbs row by row, ending at 60 in every group.
        String name[][] = {
                {GameUtil.getString(1), "止血粉", "500/50", GameUtil.getString(1)}, { GameUtil.getString(1), "瓜果酒", "300/50", GameUtil.getString(2)},


                { GameUtil.getString(1), "回血草", "800/100", GameUtil.getString(1)},  { GameUtil.getString(1), "气血丹", "400/100", GameUtil.getString(2)},

                { GameUtil.getString(1), "清心散", "1500/250", GameUtil.getString(1)}, { GameUtil.getString(1), "龙虎丸", "800/250", GameUtil.getString(2)},


                { GameUtil.getString(1), "回魂丹", "3000/360", GameUtil.getString(1)}, { GameUtil.getString(1), "清神散", "1200/360", GameUtil.getString(2)},


                { GameUtil.getString(1), "参露丸", "5000/500", GameUtil.getString(1)}, { GameUtil.getString(1), "藻露丸", "2000/500", GameUtil.getString(2)},

                


                { GameUtil.getString(1), "首乌丸", "30/400", GameUtil.getString(4), "x"}, { GameUtil.getString(1), "灵芝散", "30/400", GameUtil.getString(5), "x"},


                { GameUtil.getString(1), "党参露", "60/600", GameUtil.getString(4), "x"}, { GameUtil.getString(1), "虎骨酒", "60/600", GameUtil.getString(5), "x"},


                { GameUtil.getString(1), "玄武蜕", "90/800", GameUtil.getString(4), "x"}, { GameUtil.getString(1), "凤凰泪", "90/800", GameUtil.getString(5), "x"},
                
                
                {GameUtil.getString(2), "鹈鹕剑", "1/45/100", GameUtil.getString(0), GameUtil.getString(0), GameUtil.getString(2)},
                 {GameUtil.getString(2), "碎月剑", "10/80/800", GameUtil.getString(0), GameUtil.getString(0), GameUtil.getString(2)},
                 {GameUtil.getString(2), "杨柳剑", "20/150/1600", GameUtil.getString(0), GameUtil.getString(0), GameUtil.getString(2)},
                 {GameUtil.getString(2), "霜雨剑", "30/300/3/2400", GameUtil.getString(0), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "镇魂", "40/500/5/3200", GameUtil.getString(0), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "离歌", "50/800/8/4000", GameUtil.getString(0), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "情殇", "60/1200/10/5000", GameUtil.getString(0), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                
                
                
                {GameUtil.getString(2), "镔铁钺", "1/40/100", GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(2)},
                 {GameUtil.getString(2), "灵风钺", "10/70/800", GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(2)},
                 {GameUtil.getString(2), "残雪钺", "20/120/1600", GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(2)},
                 {GameUtil.getString(2), "寒铁钺", "30/280/3/2400", GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "无影", "40/450/5/3200", GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "魑魅", "50/750/8/4000", GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "逆鳞", "60/1000/10/5000", GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 
                 
                 {GameUtil.getString(2), "柳叶刀", "10/90/800", GameUtil.getString(2), GameUtil.getString(0), GameUtil.getString(2)},
                 {GameUtil.getString(2), "大环刀", "20/160/1600", GameUtil.getString(2), GameUtil.getString(0), GameUtil.getString(2)},
                 {GameUtil.getString(2), "斩魂刀", "30/320/3/2400", GameUtil.getString(2), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "残雪", "40/530/5/3200", GameUtil.getString(2), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "焚月", "50/850/8/4000", GameUtil.getString(2), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "寂灭", "60/1350/10/5000", GameUtil.getString(2), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                
                
                
                {GameUtil.getString(2), "烈阳镰", "10/100/800", GameUtil.getString(3), GameUtil.getString(0), GameUtil.getString(2)},
                 {GameUtil.getString(2), "清风刃", "20/170/1600", GameUtil.getString(3), GameUtil.getString(0), GameUtil.getString(2)},
                 {GameUtil.getString(2), "冥月刃", "30/330/3/2400", GameUtil.getString(3), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "嗜血", "40/550/5/3200", GameUtil.getString(3), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "离魂", "50/900/8/4000", GameUtil.getString(3), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 {GameUtil.getString(2), "夺天", "60/1400/10/5000", GameUtil.getString(3), GameUtil.getString(0), GameUtil.getString(2), GameUtil.getString(6)},
                 
                 
                 {GameUtil.getString(2), "逍遥巾", "10/200/100/500", GameUtil.getString(6), GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(1)},
                 {GameUtil.getString(2), "羊皮盔", "20/500/250/1000", GameUtil.getString(6), GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(1)},
                 {GameUtil.getString(2), "日月冠", "30/800/400/1500", GameUtil.getString(6), GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(1)},
                 {GameUtil.getString(2), "凤玥帽", "40/1200/600/2000", GameUtil.getString(6), GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(1)},
                 {GameUtil.getString(2), "寒冰盔", "50/2000/1000/2500", GameUtil.getString(6), GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(1)},
                 {GameUtil.getString(2), "龙牙盔", "60/3000/1500/3000", GameUtil.getString(6), GameUtil.getString(1), GameUtil.getString(0), GameUtil.getString(1)},
                 
                 
                 {GameUtil.getString(2), "织锦衣", "10/40/700", GameUtil.getString(6), GameUtil.getString(2), GameUtil.getString(3)},
                 {GameUtil.getString(2), "冥炎铠", "20/80/1400", GameUtil.getString(6), GameUtil.getString(2), GameUtil.getString(3)},
                 {GameUtil.getString(2), "丝涤软甲", "30/150/2100", GameUtil.getString(6), GameUtil.getString(2), GameUtil.getString(3)},
                 {GameUtil.getString(2), "蓝月衣", "40/250/500/2800", GameUtil.getString(6), GameUtil.getString(2), GameUtil.getString(3), GameUtil.getString(0)},
                 {GameUtil.getString(2), "赤焰甲", "50/400/1000/3500", GameUtil.getString(6), GameUtil.getString(2), GameUtil.getString(3), GameUtil.getString(0)},
                 {GameUtil.getString(2), "明王铠", "60/600/1500/4500", GameUtil.getString(6), GameUtil.getString(2), GameUtil.getString(3), GameUtil.getString(0)},
                 
                 {GameUtil.getString(2), "高脚靴", "10/10/400", GameUtil.getString(6), GameUtil.getString(3), GameUtil.getString(10)},
                 {GameUtil.getString(2), "竹篾屐", "20/25/800", GameUtil.getString(6), GameUtil.getString(3), GameUtil.getString(10)},
                 {GameUtil.getString(2), "逐风靴", "30/35/3/1200", GameUtil.getString(6), GameUtil.getString(3), GameUtil.getString(10), GameUtil.getString(5)},
                 {GameUtil.getString(2), "踏月靴", "40/50/5/1600", GameUtil.getString(6), GameUtil.getString(3), GameUtil.getString(10), GameUtil.getString(5)},
                 {GameUtil.getString(2), "赶云靴", "50/70/8/2000", GameUtil.getString(6), GameUtil.getString(3), GameUtil.getString(10), GameUtil.getString(5)},
                 {GameUtil.getString(2), "水无纹", "60/120/10/2600", GameUtil.getString(6), GameUtil.getString(3), GameUtil.getString(10), GameUtil.getString(5)},
                 
                 {GameUtil.getString(2), "翠木戒", "10/50/600", GameUtil.getString(6), GameUtil.getString(4), GameUtil.getString(2)},
                 {GameUtil.getString(2), "戊戌戒", "20/100/1200", GameUtil.getString(6), GameUtil.getString(4), GameUtil.getString(2)},
                 {GameUtil.getString(2), "定神镯", "30/150/75/1800", GameUtil.getString(6), GameUtil.getString(4), GameUtil.getString(2), GameUtil.getString(3)},
                 {GameUtil.getString(2), "蓝田玉", "40/200/100/2400", GameUtil.getString(6), GameUtil.getString(4), GameUtil.getString(2), GameUtil.getString(3)},
                 {GameUtil.getString(2), "血魄玉", "50/400/200/3000", GameUtil.getString(6), GameUtil.getString(4), GameUtil.getString(2), GameUtil.getString(3)},
                 {GameUtil.getString(2), "阴阳佩", "60/600/300/3600", GameUtil.getString(6), GameUtil.getString(4), GameUtil.getString(2), GameUtil.getString(3)},
                
                 { GameUtil.getString(1), "展颜花", "100/400", GameUtil.getString(0)},

                {GameUtil.getString(1), "朱雀石", "50000/100", GameUtil.getString(0)}
        };

        // Each row holds four ints. The first takes one of four values and pairs with a fixed
        // third value: 0xff00 with 6, 0x99ff with 7, 0xcc00ff with 8 and 0xff6600 with 9, except
        // in the getString(1) rows, which use 0xff00 or 0x99ff with -1. The second value is 10 for
        // those rows and otherwise numbers the group: 0 to 3 for the four groups told apart by
        // name cell 3, and 6 to 9 for the four told apart by cell 4. The last value is 1 for
        // getString(1) rows, 2 for most others, and 3 to 10 on the single 0xff6600 row that closes
        // each group.
        int colors[][] = {
                {0xff00, 10, -1, 1}, { 0xff00, 10, -1, 1},
                {0xff00, 10, -1, 1}, {0xff00, 10, -1, 1},
                {0xff00, 10, -1, 1}, {0xff00, 10, -1, 1},
                {0xff00, 10, -1, 1}, {0xff00, 10, -1, 1},
                {0xff00, 10, -1, 1}, {0xff00, 10, -1, 1},

                {0x99ff, 10, -1, 1}, {0x99ff, 10, -1, 1},
                {0x99ff, 10, -1, 1}, {0x99ff, 10, -1, 1},
                {0x99ff, 10, -1, 1}, {0x99ff, 10, -1, 1},

                
                {0xff00, 0, 6, 2}, {0xff00, 0, 6, 2},
                {0x99ff, 0, 7, 2}, {0x99ff, 0, 7, 2},	
                {0xcc00ff, 0, 8, 2}, {0xcc00ff, 0, 8, 2},
                {0xff6600, 0, 9, 3},

                {0xff00, 1, 6, 2}, {0xff00, 1, 6, 2},
                {0x99ff, 1, 7, 2}, {0x99ff, 1, 7, 2},	
                {0xcc00ff, 1, 8, 2}, {0xcc00ff, 1, 8, 2},
                {0xff6600, 1, 9, 4},
                

                {0xff00, 2, 6, 2},
                {0x99ff, 2, 7, 2}, {0x99ff, 2, 7, 2},	
                {0xcc00ff, 2, 8, 2}, {0xcc00ff, 2, 8, 2},
                {0xff6600, 2, 9, 5},
                
                
                {0xff00, 3, 6, 2},
                {0x99ff, 3, 7, 2}, {0x99ff, 3, 7, 2},	
                {0xcc00ff, 3, 8, 2}, {0xcc00ff, 3, 8, 2},
                {0xff6600, 3, 9, 6},
                
                {0xff00, 6, 6, 2},
                {0x99ff, 6, 7, 2}, {0x99ff, 6, 7, 2},	
                {0xcc00ff, 6, 8, 2}, {0xcc00ff, 6, 8, 2},
                {0xff6600, 6, 9, 7},
                
                {0xff00, 7, 6, 2},
                {0x99ff, 7, 7, 2}, {0x99ff, 7, 7, 2},	
                {0xcc00ff, 7, 8, 2}, {0xcc00ff, 7, 8, 2},
                {0xff6600, 7, 9, 8},   
                
                
                {0xff00, 8, 6, 2},
                {0x99ff, 8, 7, 2}, {0x99ff, 8, 7, 2},	
                {0xcc00ff, 8, 8, 2}, {0xcc00ff, 8, 8, 2},
                {0xff6600, 8, 9, 9},

                  
                {0xff00, 9, 6, 2},
                {0x99ff, 9, 7, 2}, {0x99ff, 9, 7, 2},	
                {0xcc00ff, 9, 8, 2}, {0xcc00ff, 9, 8, 2},
                {0xff6600, 9, 9, 10},
                

                {0xff00, 10, -1, 1}, { 0xff00, 10, -1, 1}
        };

        // Both tables go over in one call, 68 rows each, and their groups line up row for row: row
        // 16 pairs 鹈鹕剑 with {0xff00, 0, 6, 2}, row 22 pairs 情殇 with {0xff6600, 0, 9, 3}, and rows
        // 66 and 67 pair 展颜花 and 朱雀石 with {0xff00, 10, -1, 1}. Counting rows from the top of each
        // literal is how to find an item's partner. This call is the last step, so both arrays are
        // complete when handed over, and init makes no further use of them.
        GameData.setItemTable(name, colors);

    }
}
