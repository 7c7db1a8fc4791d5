/*
 * Sets up a MapBase for one map id by filling two legend entries and then handing a group of map
 * tables to init. The switch sends ids 1 to 25 to one of seven loaders, and each loader's mapType
 * list holds ids of its own group plus a -1 entry. Each loader builds five parallel arrays where
 * index i in one array belongs to index i in the others, so their lengths must stay equal. The
 * last two init arguments always match the span of mapPos.
 */
package com.garnovan.dialog;

import com.game.engine.script.MapBase;
import kuleGame.main.GameMain;

public class MapSelector extends MapBase
{
    public MapSelector(GameMain main, int mapId)
    {
        super(main, mapId);
        // The legend entries are filled before the switch, so they are set for every mapId, even
        // one that no loader handles.
        legend[0] = "\u9ec4\u8272\uff1a\u76ee\u7684\u5730";
        legend[1] = "\u7ea2\u8272\uff1a\u5f53\u524d\u4f4d\u7f6e";
        // The case labels must match the mapType values in each loader. 25 sits with 20 and 21
        // because loadSwordMoundMaps lists it, not with 22 to 24.
        switch (mapId) 
        {
        // Any id outside these labels, such as 0 or 26, reaches the default branch, so no loader
        // runs and this class never calls init for it.
        case 1:
        case 2:
        case 3:
            loadForestMaps();
            break;
        case 4:
        case 5:
        case 6:
        case 7:
        case 8:
        case 9:
            loadTownMaps();
            break;
        case 10:
        case 11:
        case 12:
        case 13:
            loadIronManorMaps();
            break;
        case 14:
        case 15:
        case 16:
            loadIronBackMaps();
            break;
        case 17:
        case 18:
        case 19:
            loadSixGateMaps();
            break;
        case 20:
        case 21:
        case 25:
            loadSwordMoundMaps();
            break;
        case 22:
        case 23:
        case 24:
            loadFallingMistMaps();
            break;
        default:
            break;
        }
    }
    
    /**
     * In every loader the last entry has mapType -1. Here it sits at position {0, 3}, below the
     * three numbered maps.
     */
    private void loadSixGateMaps(){
        String[] mapName = {"\u516d\u6247\u95e8", "\u5730\u7262\u4e00\u5c42", "\u5730\u7262\u4e8c\u5c42", "\u5927\u5730\u56fe"};
        int[][] mapPos = {{0, 2}, {0, 1}, {0, 0},{0, 3}};
        int[] mapType = {17, 18, 19, -1};
        // A mapAccess row may hold several values, such as {70, 72} for type 18, or only -1.
        int[][] mapAccess = {{-1}, {70, 72}, {76}, {-1}};
        int[][] mapModes = {{0}, {0},{-1}, {0}};
        // The last two arguments are one more than the largest first and second mapPos values.
        // Here those are 0 and 3, which gives 1 and 4.
        init(mapName, mapPos, mapType, mapAccess, mapModes, 1, 4);
    }
    
    private void loadSwordMoundMaps(){
        String[] mapName = {"\u5251\u585a\u5c71", "\u8e0f\u4e91\u9876", "\u6731\u96c0\u7089", "\u5927\u5730\u56fe"};
        int[][] mapPos = {{0, 2}, {0, 1}, {0, 0},{0, 3}};
        int[] mapType = {20, 25, 21, -1};
        int[][] mapAccess = {{100}, {104, -100, -9}, {112, 110}, {-1}};
        int[][] mapModes = {{0}, {-1},{-1}, {0}};
        init(mapName, mapPos, mapType, mapAccess, mapModes, 1, 4);
    }
    
    private void loadFallingMistMaps(){
        String[] mapName = {"\u843d\u971e\u6da7", "\u4e5d\u5929\u754c", "\u8d2f\u795e\u53f0", "\u5927\u5730\u56fe"};
        int[][] mapPos = {{0, 2}, {0, 1}, {0, 0},{0, 3}};
        int[] mapType = {22, 23, 24, -1};
        int[][] mapAccess = {{134},{138},{-1}, {-1}};
        int[][] mapModes = {{0}, {0},{-1}, {0}};
        init(mapName, mapPos, mapType, mapAccess, mapModes, 1, 4);
    }
    
    private void loadForestMaps(){
        String[] mapName = {"\u79e3\u9a6c\u6797", "\u8fdf\u66ae\u6797", "\u996e\u9a6c\u6eaa", "\u5927\u5730\u56fe"};
        // The forest positions run the other way, from {0, 3} for type 1 down to {0, 0} for the -1
        // entry.
        int[][] mapPos = {{0, 3}, {0, 2}, {0, 1},{0, 0}};
        int[] mapType = {1, 2, 3, -1};
        int[][] mapAccess = {{2}, {6, 10}, {12, -499}, {16}};
        int[][] mapModes = {{0}, {0},{0}, {-1}};
        init(mapName, mapPos, mapType, mapAccess, mapModes, 1, 4);
    }
    
    private void loadTownMaps(){
        String[] mapName = {"\u65b0\u5b89\u57ce", "\u9189\u6c5f\u697c", "\u5ba2\u623f", "\u6625\u6656\u5546\u53f7", "\u5367\u623f", "\u674e\u5e9c", "\u5927\u5730\u56fe"};
        int[][] mapPos = {{1, 2}, {0, 2}, {0, 1}, {1, 1}, {1, 0}, {2, 2},{1, 3}};
        int[] mapType = {4, 5, 6, 7, 8, 9, -1};
        // Row lengths differ between these two tables. Type 4 has three mapAccess values and four
        // mapModes values, and the -1 entry has five access values.
        int[][] mapAccess = {{30, 32, 96}, {-1}, {26}, {-1}, {38, 60}, {-200, 64}, {18, 44, 70, 98, 126}};
        int[][] mapModes = {{0, 1, 3, 2}, {0},{-1}, {0}, {-1},{-1}, {-1}};
        // The mapPos values here reach 2 in the first slot and 3 in the second, which gives 3 and
        // 4.
        init(mapName, mapPos, mapType, mapAccess, mapModes, 3, 4);
    }
    
    private void loadIronManorMaps(){
        String[] mapName = {"\u94c1\u96c1\u5c71\u5e84", "\u5185\u5802", "\u5185\u5ead", "\u8c6a\u534e\u623f\u95f4", "\u5927\u5730\u56fe"};
        int[][] mapPos = {{0, 1}, {0, 0}, {1, 1},{1, 0}, {0, 2}};
        int[] mapType = {10, 11, 12, 13, -1};
        int[][] mapAccess = {{20}, {-1}, {128}, {120}, {-1}};
        int[][] mapModes = {{0}, {-1},{2, 0}, {-1}, {0}};
        // The mapPos values reach 1 and 2, which gives 2 and 3. This is the only loader whose
        // second argument is not 4.
        init(mapName, mapPos, mapType, mapAccess, mapModes, 2, 3);
    }
    
    private void loadIronBackMaps(){
        String[] mapName = {"\u94c1\u96c1\u540e\u5c71", "\u9501\u5251\u7a9f", "\u5bc6\u5ba4", "\u5927\u5730\u56fe"};
        int[][] mapPos = {{0, 2}, {0, 1}, {0, 0},{0, 3}};
        int[] mapType = {14, 15, 16, -1};
        int[][] mapAccess = {{48, 52, 88}, {46, 84}, {82}, {-1}};
        int[][] mapModes = {{0}, {0},{-1}, {0}};
        init(mapName, mapPos, mapType, mapAccess, mapModes, 1, 4);
    }

}
