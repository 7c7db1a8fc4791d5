package com.app.config.skill;

import com.game.core.data.GameData;
import com.game.core.util.GameUtil;

/**
 * 技能配置加载器
 */
public class SkillConfigLoader {

    /**
     * 加载所有技能配置
     * 包括：主动技能库、被动技能库、技能连接关系
     */
    public void init() {
        // The three loaders each write a separate GameData table and read none of the others, so
        // their order does not matter. Calling init again replaces every table with a new array.
        loadActiveSkills();
        loadPassiveSkills();
        loadSkillLinks();
    }

    /**
     * 加载主动技能库
     */
    private void loadActiveSkills() {
        // Rows come in two shapes. Rows led by GameUtil.getString(2) or getString(4) have 6 fields,
        // and their third field holds 3 slash-wrapped numbers, e.g. "/3/120/50/". Rows led by
        // getString(1) have 9 fields: their third field holds 5 numbers, e.g. "/1/180/30/1/80/",
        // followed by a getString(101..103) entry and two numeric strings. Check the row length
        // before reading fields 6 to 8. All numbers are strings and must be parsed. The group
        // table below lists row indices 0 to 23, six per group, each row exactly once and in table
        // order. Inserting, removing or reordering a row here shifts every later index and must be
        // mirrored there.
        GameData.setActiveSkills(new String[][] {
                { GameUtil.getString(2), "刀光剑影", "/3/120/50/", "20", "10", "1" },
                { GameUtil.getString(1), "荡魄刺", "/1/180/30/1/80/", "20", "5", "20",
                        GameUtil.getString(102), "3", "4" },
                { GameUtil.getString(2), "夺命斩", "/2/230/120/", "20", "30", "13" },
                { GameUtil.getString(1), "奔雷灌耳", "/2/250/30/2/160/", "20", "5", "40",
                        GameUtil.getString(103), "1", "3" },
                { GameUtil.getString(2), "焚心灼骨", "/3/300/200/", "20", "50", "14" },
                { GameUtil.getString(1), "天门法决", "/3/350/30/3/250/", "20", "5", "60",
                        GameUtil.getString(101), "4", "8" },
                { GameUtil.getString(4), "疗伤术", "/1/200/50/", "100", "30", "0" },
                { GameUtil.getString(2), "狂风舞", "/2/120/80/", "20", "20", "5" },
                { GameUtil.getString(1), "灵蛇吐信", "/2/180/30/2/120/", "20", "5", "30",
                        GameUtil.getString(102), "5", "11" },
                { GameUtil.getString(4), "愈心术", "/3/800/160/", "300", "60", "0" },
                { GameUtil.getString(2), "春风拂柳", "/3/300/200/", "20", "50", "7" },
                { GameUtil.getString(1), "紫炎嗜魂", "/3/250/30/2/250/", "20", "5", "60",
                        GameUtil.getString(101), "0", "10" },
                { GameUtil.getString(2), "泼风刀", "/3/130/50/", "20", "10", "9" },
                { GameUtil.getString(2), "天雷斩", "/2/200/80/", "20", "20", "10" },
                { GameUtil.getString(1), "赤焰斩", "/1/230/30/2/120/", "20", "5", "30",
                        GameUtil.getString(101), "2", "13" },
                { GameUtil.getString(1), "灵魂爆裂", "/2/280/30/3/160/", "20", "5", "40",
                        GameUtil.getString(103), "1", "8" },
                { GameUtil.getString(2), "横扫重击", "/3/300/200/", "20", "50", "2" },
                { GameUtil.getString(1), "灭魂法咒", "/3/350/30/3/250/", "20", "5", "60",
                        GameUtil.getString(102), "5", "5" },
                { GameUtil.getString(1), "狂雷刺", "/1/170/30/1/50/", "20", "5", "10",
                        GameUtil.getString(101), "0", "3" },
                { GameUtil.getString(2), "毒潭咒", "/2/140/80/", "20", "20", "12" },
                { GameUtil.getString(2), "雷鸣决", "/3/190/120/", "20", "30", "4" },
                { GameUtil.getString(1), "欲火心莲", "/2/240/30/2/160/", "20", "5", "40",
                        GameUtil.getString(102), "5", "6" },
                { GameUtil.getString(2), "白虹贯日", "/3/280/200/", "20", "50", "11" },
                { GameUtil.getString(1), "幽冥一击", "/3/340/30/3/250/", "20", "5", "60",
                        GameUtil.getString(102), "3", "2" } });

        // 按上表索引分组
        GameData.setActiveSkillGroups(new int[][] {
                { 0, 1, 2, 3, 4, 5 },
                { 6, 7, 8, 9, 10, 11 },
                { 12, 13, 14, 15, 16, 17 },
                { 18, 19, 20, 21, 22, 23 }
        });
    }

    /**
     * 加载被动技能库
     */
    private void loadPassiveSkills() {
        // This table uses the same two-shape layout as the active table. Rows led by getString(2)
        // have 7 fields, and rows led by getString(1) have 12 fields, with a getString(101..103) entry
        // at index 8. Some names also appear in the active table, but those rows are separate
        // entries with their own indices.
        GameData.setPassiveSkills(new String[][] {
                { GameUtil.getString(2), "撕咬", "1", "1", "150", "0", "1" },
                { GameUtil.getString(2), "重劈", "1", "2", "150", "0", "13" },
                { GameUtil.getString(2), "无情剑", "1", "2", "150", "0", "3" },
                { GameUtil.getString(2), "夺命斩", "1", "3", "150", "0", "6" },
                { GameUtil.getString(2), "霸元锤", "1", "2", "150", "0", "10" },
                { GameUtil.getString(2), "剔骨", "1", "1", "150", "0", "1" },
                { GameUtil.getString(2), "天雷吼", "1", "3", "150", "0", "3" },
                { GameUtil.getString(2), "袭风刺", "1", "2", "150", "0", "5" },
                { GameUtil.getString(2), "破天枪", "1", "3", "150", "0", "11" },
                { GameUtil.getString(2), "落雷术", "1", "2", "150", "0", "4" },
                { GameUtil.getString(2), "百裂刀", "1", "1", "150", "0", "13" },
                { GameUtil.getString(1), "破伤咒", "1", "3", "150", "30", "0", "0",
                        GameUtil.getString(102), "3", "3", "12" },
                { GameUtil.getString(1), "绝情刀", "1", "2", "150", "30", "0", "0",
                        GameUtil.getString(103), "2", "1", "10" },
                { GameUtil.getString(1), "震天锤", "1", "2", "150", "30", "0", "0",
                        GameUtil.getString(101), "2", "4", "13" },
                { GameUtil.getString(1), "焚心灼骨", "1", "3", "150", "30", "0", "0",
                        GameUtil.getString(102), "3", "5", "14" },
                { GameUtil.getString(2), "天雷斩", "1", "2", "150", "0", "10" },
                { GameUtil.getString(1), "赤焰斩", "1", "2", "150", "45", "0", "0",
                        GameUtil.getString(101), "2", "2", "13" },
                { GameUtil.getString(1), "灭魂法咒", "1", "3", "150", "45", "0", "0",
                        GameUtil.getString(102), "3", "5", "5" },
                { GameUtil.getString(1), "追魂枪", "1", "3", "150", "45", "0", "0",
                        GameUtil.getString(101), "3", "2", "14" },
                { GameUtil.getString(2), "幽冥剑", "1", "3", "150", "0", "6" },
                { GameUtil.getString(1), "一剑无情", "1", "2", "150", "45", "0", "0",
                        GameUtil.getString(101), "3", "4", "14" },
                { GameUtil.getString(2), "勾魂夺魄", "1", "3", "150", "0", "3" },
                { GameUtil.getString(1), "天崩地裂", "1", "2", "150", "45", "0", "0",
                        GameUtil.getString(101), "3", "0", "13" },
                { GameUtil.getString(2), "虎啸刀", "1", "3", "150", "0", "10" },
                { GameUtil.getString(1), "揽月刀", "1", "3", "150", "45", "0", "0",
                        GameUtil.getString(103), "2", "1", "14" },
                { GameUtil.getString(1), "清翎斩", "1", "3", "150", "45", "0", "0",
                        GameUtil.getString(101), "3", "4", "6" },
                { GameUtil.getString(2), "一击必杀", "1", "2", "150", "0", "14" }
        });
    }

    /**
     * 加载技能连接关系
     */
    private void loadSkillLinks() {
        // The table holds fifteen triples. The middle value is always -1 or -2, and the last value
        // ranges from 4 to 8.
        GameData.setSkillLinks(new int[][] {
                { 0, -1, 5 },
                { 1, -2, 4 },
                { 2, -1, 5 },
                { 3, -1, 5 },
                { 4, -1, 5 },
                { 5, -1, 5 },
                { 6, -1, 4 },
                { 7, -1, 6 },
                { 8, -2, 7 },
                { 9, -1, 6 },
                { 10, -2, 6 },
                { 11, -1, 4 },
                { 12, -2, 8 },
                { 13, -1, 4 },
                { 14, -1, 5 }
        });
    }

}
