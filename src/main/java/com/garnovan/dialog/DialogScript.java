/*
 * Turns a map id and an event number from the script host into queued dialog rows, and for two
 * shop events also opens a shop. dispatchEvent picks a per-map handler by map id, each handler
 * picks a show method by event number, and each show method builds its rows and passes them to
 * addLines. Hint methods first call setPortraits with one value before addLines, while shop and
 * townsfolk methods skip that call. The class keeps no fields of its own. Only showFlowerAsk reads
 * shared game state, GameData.storyStep.
 */
package com.garnovan.dialog;

import com.game.core.data.GameData;
import com.game.engine.host.GameHost;
import com.game.engine.script.GameScript;
import com.game.core.util.GameUtil;

/**
 * Queues dialog rows for script events. Each row passed to addLines holds six strings: the text,
 * the speaker, then four more fields. Shop and townsfolk rows use null, null and a non-negative
 * value. Rows that follow setPortraits use "0", "-1" and a negative value. The last field is "6"
 * in every row.
 */
public class DialogScript extends GameScript
{
    /**
     * Hands the host straight to GameScript; nothing else is set up here, so the result of every
     * later call depends only on the map id, the event number and, in one case,
     * GameData.storyStep.
     */
    public DialogScript(GameHost host)
    {
        super(host);
    }
    
    /**
     * Dispatches first by map id, then by event inside the chosen handler. A map id without
     * a case, or an event the handler does not list, queues no dialog. The map ids here
     * are the mapType values listed in MapSelector.
     */
    @Override
    public void dispatchEvent(int mapId, int event)
    {
        switch(mapId)
        {
        case 4:{
            // Events 0 to 3 are shop and townsfolk lines, and events from 100 up are single hints.
            // Several hint events share one method, so changing that method changes every event
            // routed to it.
            handleXinAnCityEvent(event);
        }break;
        case 5:{
            handleZuiJiangTowerEvent(event);
        }break;
        case 8:{
            handleBedroomEvent(event);
        }break;
        case 9:{
            handleLiMansionEvent(event);
        }break;
        case 10:{
            handleIronManorEvent(event);
        }break;
        case 14:{
            handleIronBackHillEvent(event);
        }break;
        case 15:{
            handleSwordCaveEvent(event);
        }break;
        case 17:{
            handleSixGatesEvent(event);
        }break;
        case 20:{
            handleSwordMoundEvent(event);
        }break;
        case 22:{
            handleFallingMistEvent(event);
        }break;
        default:
            break;
        }
    }
    
    /**
     * On map 17, event 0 is the only townsfolk row, and events 100 and 101 fall through to the
     * same dungeon hint; any other event queues nothing.
     */
    private void handleSixGatesEvent(int event){
        switch(event){
        case 0:{
            showThiefSpeech();
        }break;
        case 100:
        case 101:{
            showDungeonHint();
        }break;
        default:
            break;
        }
    }
    
    /**
     * On map 9 only event 100 does anything, and it reuses the portrait 0 speaker that the city
     * hints use.
     */
    private void handleLiMansionEvent(int event){
        switch(event){
        case 100:{
            showFlowerHint();
        }break;
        default:
            break;
        }
    }
    
    /**
     * Hints on map 22 are numbered from 200, not 100, so events 100 and 101 queue nothing here.
     */
    private void handleFallingMistEvent(int event){
        switch(event){
        case 0:{
            addLines(new String[][]{
                    {"\u795e\u5668\u4e13\u5356\uff0c\u5c31\u662f\u6709\u70b9\u8d35\u3002",
                            "\u795e\u5668\u5546",null,null,"100","6"}
            });
            // One greeting row is queued and then the shop opens in the same event. The city shops
            // at events 0 and 1 follow the same order.
            openShop(2);
        }break;
        // Both labels share showWeaponHint, so editing that method changes both events at once.
        case 200:
        case 201:{
            showWeaponHint();
        }break;
        default:
            break;
        }
    }
    
    /**
     * All three events show the same arrival hint. An event below 200, including 0, queues nothing
     * on map 20.
     */
    private void handleSwordMoundEvent(int event){
        switch(event){
        case 200:
        case 201:
        case 202:{
            showArrivalHint();
        }break;
        default:
            break;
        }
    }
    
    /**
     * Each of the four events has its own method. 100 and 101 use portrait 1 and the same speaker,
     * and 200 and 201 use portraits 2 and 3.
     */
    private void handleIronBackHillEvent(int event){
        switch(event){
        case 100:{
            showBladeDialog();
        }break;
        case 101:{
            showWaterDialog();
        }break;
        case 200:{
            showCliffDialog();
        }break;
        case 201:{
            showHuoyingDialog();
        }break;
        default:
            break;
        }
    }
    
    private void handleIronManorEvent(int event){
        // This is an if chain rather than a switch, but the result is the same: any event other
        // than 100, 200 or 201 does nothing.
        if(event == 100){
            showNoResultDialog();
        }else if(event == 200){
            showLeaveDialog();
        }else if(event == 201){
            showIronPeakDialog();
        }
    }
    
    /**
     * For events 0 to 3 the fifth field is 100 plus the event number: event 0 gives "100", 1 gives
     * "101", 2 gives "102" and 3 gives "103". Keep that pairing if a townsfolk event is added.
     */
    private void handleXinAnCityEvent(int event){
        switch(event){
        case 0:{
            addLines(new String[][]{
                    {"\u6211\u8fd9\u513f\u5168\u662f\u4e0a\u597d\u7684\u6b66\u5668\u548c\u88c5\u5907\uff0c\u4e00\u5b9a\u6709\u60a8\u4e2d\u610f\u7684\uff01",
                            "\u88c5\u5907\u5546",null,null,"100","6"}
            });
            // The shop is opened only after its greeting row has been queued, and the id differs
            // per shop: 9 here, 1 for event 1 and 2 on map 22.
            openShop(9);
        }break;
        case 1:{
            addLines(new String[][]{
                    {"\u5c45\u5bb6\u65c5\u884c\uff0c\u6740\u4eba\u5fc5\u5907\u3002\u4ef7\u683c\u516c\u9053\uff0c\u7ae5\u53df\u65e0\u6b3a\u3002",
                            "\u836f\u54c1\u5546",null,null,"101","6"}
            });
            openShop(1);
        }break;
        case 2:{
            showFlowerSpeech();
        }break;
        case 3:{
            showMaskedMan();
        }break;
        case 100:{
            showIronPeakHint();
        }break;
        case 101:{
            showIronPeakHint();
        }break;
        case 102:{
            showBackHint();
        }break;
        case 103:{
            showBackHint();
        }break;
        case 104:{
            showBackHint();
        }break;
        case 105:{
            // Events 105 to 107 call showChaseHint and 108 to 109 call showChaseHintAlt. Both
            // queue identical rows, so all five events currently show the same line.
            showChaseHint();
        }break;
        case 106:{
            showChaseHint();
        }break;
        case 107:{
            showChaseHint();
        }break;
        case 108:{
            showChaseHintAlt();
        }break;
        case 109:{
            showChaseHintAlt();
        }break;
        // Event 110 is the only city event that routes to showSuoJianHint.
        case 110:{
            showSuoJianHint();
        }break;
        case 111:{
            showNanMessage();
        }break;
        case 112:{
            showNanMessage();
        }break;
        case 113:{
            showPalaceHint();
        }break;
        // 200 is the only city event in the 200 range. Events 114 to 199 and everything above 200
        // queue nothing.
        case 200:{
            showHuoMeet();
        }break;
        default:
            break;
        }
    }
    
    private void handleZuiJiangTowerEvent(int event){
        // Unlike the other handlers, this has no ignored events. Every non-zero event reaches the
        // officer line, including negative or unexpected values.
        if(event == 0){
            showApprenticeSpeech();
        }else{
            showOfficerSpeech();
        }
    }
    
    private void handleBedroomEvent(int event){
        switch(event){
        case 0:{
            showFlowerAsk();
        }break;
        default:
            break;
        }
    }
    
    private void handleSwordCaveEvent(int event){
        switch(event){
        case 100:{
            showLeaveHint();
        }break;
        default:
            break;
        }
    }
    
    /**
     * There is no setPortraits call, so this row uses null, null and "100" like the shop rows,
     * even though map 17 also has hints.
     */
    private void showThiefSpeech(){
        addLines(new String[][]{
                {"\u54e5\u4e0d\u505a\u8d3c\u597d\u591a\u5e74\uff0c\u54e5\u628a\u66fe\u7ecf\u5077\u6765\u7684\u5b9d\u7269\u90fd\u9501\u5728\u4e86\u8eab\u8fb9\u8fd9\u79cd\u5b9d\u7bb1\u91cc\uff0c\u5206\u5e03\u653e\u5728\u8fd9\u4e2a\u4e16\u754c\u7684\u5404\u4e2a\u89d2\u843d\uff0c\u6709\u80fd\u529b\u7684\u8bdd\u5c31\u53bb\u53d6\u5427\uff01",
                        "\u76d7\u795e",null,null,"100","6"}
        });
    }
    
    /**
     * Every hint method calls setPortraits before addLines with a single value. That value ranges
     * from 0 to 3 in this file.
     */
    private void showDungeonHint(){
        setPortraits(new int[]{0});
        // The three fields after the speaker are "0", "-1", "-1". Every portrait 0 row in this
        // file uses -1 for the third. Portrait 1 rows use -2 and portrait 3 rows use -3. Portrait
        // 2 rows use -1, except in showLeaveHint, which uses -3.
        addLines(new String[][]{
                {"\u73b0\u5728\u8fd8\u662f\u5feb\u53bb+\u5730\u7262#\u6551\u51cc\u70df\u5427\uff01",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showFlowerHint(){
        setPortraits(new int[]{0});
        addLines(new String[][]{
                {"\u522b\u4e71\u8dd1\u4e86\uff0c\u5feb\u53bb\u62ff+\u5c55\u989c\u82b1#\u5427\u3002",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showWeaponHint(){
        setPortraits(new int[]{0});
        // This text opens with a + marker and holds two +...# pairs, while most other hints hold
        // one and some hold none. Every + in this file is followed by a matching #.
        addLines(new String[][]{
                {"+\u4f55\u94ee#\u548c+\u6e05\u7fce\u5200#\u5c31\u5728\u8fd9\u4e0a\u9762\uff0c\u8d76\u7d27\u53bb\u593a\u5200\u5427\uff01",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showArrivalHint(){
        setPortraits(new int[]{0});
        addLines(new String[][]{
                {"\u90fd\u6765\u5230\u8fd9\u513f\u4e86\uff0c\u8fd8\u662f\u4e00\u9f13\u4f5c\u6c14\u51b2\u4e0a\u53bb\u5427\uff01",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showHuoyingDialog(){
        // Portrait 3 is paired with -3 in the row below, as it is in showIronPeakDialog.
        setPortraits(new int[]{3});
        addLines(new String[][]{
                {"\u65e2\u7136\u77e5\u9053+\u6e05\u7fce\u5200#\u5728\u8fd9\u91cc\uff0c\u8fd8\u56de\u53bb\u505a\u4ec0\u4e48\uff1f",
                        "\u8d75\u706b\u83ba",
                        "0","-1","-3","6"}
        });
    }
    
    private void showCliffDialog(){
        // Portrait 2 here goes with -1 in the row, like showLeaveDialog, but not like
        // showLeaveHint.
        setPortraits(new int[]{2});
        addLines(new String[][]{
                {"\u7206\u70b8\u58f0\u662f\u4ece\u5c71\u4e0a+\u9501\u5251\u7a9f#\u65b9\u5411\u4f20\u8fc7\u6765\u7684\uff0c\u5feb\u53bb\u770b\u770b\u5427\u3002",
                        "\u767e\u91cc\u6458\u661f",
                        "0","-1","-1","6"}
        });
    }
    
    private void showWaterDialog(){
        // showWaterDialog and showBladeDialog share portrait 1, speaker and field values, and
        // differ only in text.
        setPortraits(new int[]{1});
        addLines(new String[][]{
                {"+\u9501\u5251\u7a9f#\u91cc\u662f\u6761\u6b7b\u8def\uff0c\u8fd8\u662f\u5148\u4e0b\u5c71\u8eb2\u4e00\u8eb2\u5427\uff01",
                        "\u6c34\u51cc\u70df",
                        "0","-1","-2","6"}
        });
    }
    
    private void showBladeDialog(){
        setPortraits(new int[]{1});
        addLines(new String[][]{
                {"+\u6e05\u7fce\u5200#\u7684\u4e0b\u843d\u4e0d\u662f\u5728+\u9501\u5251\u7a9f#\u5417\uff1f\u4e71\u8f6c\u60a0\u53ef\u4e0d\u662f\u4f60\u7684\u98ce\u683c\u54df\uff5e\uff5e",
                        "\u6c34\u51cc\u70df",
                        "0","-1","-2","6"}
        });
    }
    
    private void showIronPeakDialog(){
        // Reached on map 10 for event 201. The same portrait and speaker also serve event 201 on
        // map 14.
        setPortraits(new int[]{3});
        addLines(new String[][]{
                {"\u5feb\u53bb\u67e5\u63a2\u8fd9+\u94c1\u96c1\u5c71\u5e84#\u91cc\u5230\u5e95\u53d1\u751f\u4e86\u4ec0\u4e48\uff0c\u522b\u4e71\u8dd1\u4e86\u3002",
                        "\u8d75\u706b\u83ba",
                        "0","-1","-3","6"}
        });
    }
    
    private void showLeaveDialog(){
        setPortraits(new int[]{2});
        addLines(new String[][]{
                {"\u597d\u4e0d\u5bb9\u6613\u6df7\u4e86\u8fdb\u6765\uff0c\u73b0\u5728\u51fa\u53bb\u53ef\u5c31\u524d\u529f\u5c3d\u5f03\u4e86\uff01",
                        "\u767e\u91cc\u6458\u661f",
                        "0","-1","-1","6"}
        });
    }
    
    private void showNoResultDialog(){
        setPortraits(new int[]{0});
        addLines(new String[][]{
                {"\u8fd8\u6ca1\u6709\u67e5\u51fa\u4ec0\u4e48\u7ed3\u679c\uff0c\u53ef\u4e0d\u80fd\u534a\u9014\u800c\u5e9f\u3002",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showFlowerSpeech(){
        // randomInt(0, 2) indexes a two-entry array, which relies on the upper bound being
        // excluded so the result is 0 or 1. If an entry is added or removed, keep the bound equal
        // to allWords.length.
        int sel = GameUtil.randomInt(0, 2);
        String[] allWords = {
                "\u5973\u4eba\u4e00\u751f\u559c\u6b22\u4e24\u6735\u82b1\uff1a\u4e00\u662f\u6709\u94b1\u82b1\uff0c\u4e8c\u662f\u5c3d\u91cf\u82b1\uff01",
                "\u5509\uff0c\u73b0\u5728\u624b\u673a\u6e38\u620f\u4e5f\u4e0d\u597d\u505a\u554a\u3002"
        };
        // sel is 0 or 1 from the call above, so each visit to event 2 shows one of the two texts
        // at random. The speaker and the "102" field stay the same either way.
        addLines(new String[][]{
                {allWords[sel],
                        "\u7f8e\u5973",
                        null,null,"102","6"}
        });
    }
    
    private void showMaskedMan(){
        addLines(new String[][]{
                {"\u770b\u4ec0\u4e48\u770b\uff01\u6ca1\u89c1\u8fc7\u7ad9\u5728\u5c4b\u9876\u4e0a\u8499\u7740\u8138\u7684\u5e05\u54e5\u5417\uff1f",
                        "\u8499\u9762\u4eba",
                        null,null,"103","6"}
        });
    }
    
    private void showPalaceHint(){
        setPortraits(new int[]{0});
        addLines(new String[][]{
                {"\u73b0\u5728\u8fd8\u662f\u5148\u53bb+\u674e\u5e9c#\u628a+\u5c55\u989c\u82b1#\u641e\u5230\u624b\u5427\u3002",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showNanMessage(){
        setPortraits(new int[]{0});
        addLines(new String[][]{
                {"\u5feb\u53bb+\u5357\u6656\u7389#\u90a3\u91cc\u6253\u542c\u6d88\u606f\u5427\uff0c\u522b\u803d\u8bef\u65f6\u95f4\u4e86\u3002",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showHuoMeet(){
        setPortraits(new int[]{0});
        addLines(new String[][]{
                {"\u5148\u53bb\u548c+\u8d75\u706b\u83ba#\u6c47\u5408\u5427\uff0c\u5f97\u7f6a\u4e86\u5979\u53ef\u6ca1\u597d\u679c\u5b50\u5403\uff01",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showIronPeakHint(){
        setPortraits(new int[]{0});
        addLines(new String[][]{
                {"\u4e0d\u8981\u5728\u57ce\u91cc\u591a\u803d\u6401\u4e86\uff0c\u5feb\u53bb+\u94c1\u96c1\u5c71\u5e84#\u63a2\u67e5\u4e00\u756a\u5427\u3002",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showBackHint(){
        setPortraits(new int[]{0});
        addLines(new String[][]{
                {"\u522b\u4e71\u8dd1\u4e86\uff0c\u5148\u56de+\u5ba2\u6808#\u4f11\u606f\u4e0b\u5427\u3002",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showChaseHint(){
        // The next method queues an identical row, so routing an event to either one gives the
        // same result.
        setPortraits(new int[]{0});
        addLines(new String[][]{
                {"\u73b0\u5728\u5feb\u53bb\u8ffd\u9ed1\u8863\u4eba\u5427\uff01",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showChaseHintAlt(){
        setPortraits(new int[]{0});
        addLines(new String[][]{
                {"\u73b0\u5728\u5feb\u53bb\u8ffd\u9ed1\u8863\u4eba\u5427\uff01",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showSuoJianHint(){
        setPortraits(new int[]{0});
        addLines(new String[][]{
                {"\u522b\u4e71\u8dd1\u4e86\uff0c\u73b0\u5728\u5feb\u53bb+\u9501\u5251\u7a9f#\u5427\u3002",
                        "\u8def\u4e91\u8f7b",
                        "0","-1","-1","6"}
        });
    }
    
    private void showApprenticeSpeech(){
        // The bound 2 is the length of the two-entry array, the same pattern as in
        // showFlowerSpeech.
        int sel = GameUtil.randomInt(0, 2);
        String[] allWords = {
                "\u5076\u5c14\u5e7d\u751f\u6d3b\u4e00\u9ed8\u4f60\u4f1a\u89c9\u5f97\u5f88\u723d\uff0c\u4f46\u751f\u6d3b\u5e7d\u4f60\u4e00\u9ed8\u5c31\u60e8\u4e86\u2026\u2026",
                "\u4e0d\u60f3\u5f53\u638c\u67dc\u7684\u4f19\u8ba1\u4e0d\u662f\u4e00\u4e2a\u597d\u53a8\u5e08\u3002"
        };
        addLines(new String[][]{
                {allWords[sel],
                        "\u4f19\u8ba1",
                        null,null,"100","6"}
        });
    }
    
    private void showOfficerSpeech(){
        // Reached for every non-zero event on map 5. Its row carries "101", while the event 0 row
        // carries "100".
        addLines(new String[][]{
                {"\u5509\uff0c\u73b0\u5728\u516c\u52a1\u5458\u4e5f\u4e0d\u597d\u6df7\u554a\u3002",
                        "\u6355\u5feb",
                        null,null,"101","6"}
        });
    }
    
    private void showFlowerAsk(){
        // the reply changes once the story step reaches 70, after the flower quest
        int sel = GameData.storyStep >= 70 ? 1 : 0;
        String[] allWords = {
                "\u8fd8\u6ca1\u62ff\u5230+\u5c55\u989c\u82b1#\u5417\uff1f",
                "\u2026\u2026\u2026\u2026"
        };
        addLines(new String[][]{
                {allWords[sel],
                        "\u5357\u6656\u7389",
                        null,null,"100","6"}
        });
    }
    
    private void showLeaveHint(){
        // This is the only portrait 2 row that uses -3, and it is reached only from event 100 on
        // map 15.
        setPortraits(new int[]{2});
        addLines(new String[][]{
                {"\u54b1\u4eec\u8fd8\u662f\u5feb\u70b9\u79bb\u5f00\u8fd9\u91cc\u6bd4\u8f83\u597d\u3002",
                        "\u767e\u91cc\u6458\u661f",
                        "0","-1","-3","6"}
        });
    }
}
