/*
 * Holds fixed numeric and quest lookup tables as public mutable fields filled at construction;
 * release() nulls the three array tables, leaving baseCost and limitValue as they are.
 */
package com.app.config.map;

public class MapConfig {

    /**
     * Each row is a pair whose first value rises strictly from row to row, from 1 up to 40.
     */
    public int[][] expTable = {{1, 1}, {10, 1000}, {15, 1500},
            {20, 2000}, {30, 2500}, {40, 3000}};

    public int baseCost = 350;

    public int limitValue = 2000;

    /**
     * In every row the second value is half the first (60 gives 30, 500 gives 250), and the third
     * value equals the fourth.
     */
    public int[][] dropTable = {
            {60, 30, 1, 1}, {100, 50, 1, 1},
            {160, 80, 1, 1}, {200, 100, 1, 1},
            {240, 120, 1, 1}, {300, 150, 1, 1},
            {340, 170, 1, 1}, {380, 190, 2, 2},
            {420, 210, 2, 2}, {500, 250, 4, 4}};

    /**
     * 任务表：{编号, 任务描述}
     */
    public String[][] questTable = {
            {"2", "追上+铁雁山庄#一行人。"},
            {"6", "追上+铁雁山庄#一行人。"},
            {"10", "追上+铁雁山庄#一行人。"},
            {"12", "追上+铁雁山庄#一行人。"},
            {"16", "前往+新安城#。"},
            {"-499", "前往+新安城#。"},
            {"18", "前往+铁雁山庄#查探。"},
            {"20", "在附近探索。"},
            {"26", "返回客栈休息。"},
            {"30", "追上+黑衣人#。"},
            {"32", "追上+黑衣人#。"},
            {"38", "在+春晖商号#内探索。"},
            {"44", "前往+锁剑窟#。"},
            {"46", "前往+锁剑窟#。"},
            {"48", "带+百里摘星#离开。"},
            {"52", "迅速逃离此地。"},
            {"60", "去+春晖商号#找+南晖玉#。"},
            {"-200", "去+李府#偷+展颜花#。"},
            {"64", "去+李府#偷+展颜花#。"},
            {"70", "前往+六扇门#救+水凌烟#。"},
            {"72", "深入+地牢#。"},
            {"76", "深入+地牢#。"},
            {"82", "前往+锁剑窟#。"},
            {"84", "迅速逃离+锁剑窟#。"},
            {"88", "前往+锁剑窟#。"},
            {"96", "去+新安城#城门与+赵火莺#汇合。"},
            {"98", "前往+剑冢山#。"},
            {"100", "深入+剑冢山#。"},
            {"104", "深入+剑冢山#。"},
            {"-9", "进入+朱雀炉#。"},
            {"110", "进入+朱雀炉#。"},
            {"-100", "寻找一个+朱雀石#来破坏+阴阳锁#。"},
            {"112", "在附近探索。"},
            {"120", "在附近探索。"},
            {"126", "前往+铁雁山庄#探查。"},
            {"128", "前往+内庭#探查。"},
            {"134", "深入+落霞涧#。"},
            {"138", "继续深入，前往+贯神台#。"}
    };

    /**
     * 释放所有表
     */
    public void release() {
        // Each table is cleared row by row and then set to null, so after this call any read of a
        // table field throws NullPointerException. The null checks make a second call do nothing.
        if (expTable != null) {
            for (int i = 0; i < expTable.length; i++) {
                expTable[i] = null;
            }
            expTable = null;
        }
        if (dropTable != null) {
            for (int i = 0; i < dropTable.length; i++) {
                dropTable[i] = null;
            }
            dropTable = null;
        }
        // Quest rows are cleared one level deeper, because each row is itself an array of two
        // strings.
        if (questTable != null) {
            for (int i = 0; i < questTable.length; i++) {
                for (int j = 0; j < questTable[i].length; j++) {
                    questTable[i][j] = null;
                }
                questTable[i] = null;
            }
            questTable = null;
        }
    }
}
