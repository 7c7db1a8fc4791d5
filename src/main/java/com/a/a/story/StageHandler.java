/*
 * Builds and updates the story scenes of one host screen. onSetup picks a setup method by
 * screen.mapId. Each setup method loads sprite rows for the current story stage, hides some of
 * those rows, may turn the screen active, and registers the scene's markers under "/other/tan".
 * onEvent picks a handler by the same mapId; the handler reads the screen value "shijian" and, at
 * given stages, turns the screen inactive. Setup methods only ever call setActive(true) and
 * handlers only setActive(false), so the two together mark out when a scene is active. The only
 * write to story state is in handleJzsdEvents, which sets GameData.storyStep to 108.
 */
package com.a.a.story;

import com.game.core.data.GameData;
import com.game.engine.state.GameState;
import com.game.core.player.ItemBag;
import com.game.engine.host.GameHost;
import com.game.app.ui.SceneScript;

/**
 * Per-scene sprite layout and event handling for the story scenes.
 */
public class StageHandler extends SceneScript {
    /**
     * Host screen shared with the caller. The story step (GameData.storyStep) picks the branch in
     * onSetup and onEvent, and the screen's sprite group is what the visibility calls below change.
     */
    public GameHost screen;
    
    /**
     * Keeps the passed host as is. Every setup method and handler dereferences screen, so a null
     * host throws a NullPointerException on the first onSetup or onEvent.
     */
    public StageHandler(GameHost c) {
        this.screen = c;
    }
    
    /**
     * Called to build the current scene. Picks one setup method by screen.mapId. An id with no
     * case here loads nothing and leaves the active flag as it was. The case order has no effect.
     */
    @Override
    public void onSetup() {
        // Every id from 1 to 25 has exactly one case here, so 0, negative ids and ids above 25
        // reach no case.
        switch (screen.mapId) {
            case 14:
                setupSceneTyhs();
                break;
            case 15:
                setupSceneSjk();
                break;
            case 19:
                setupSceneDlerc();
                break;
            case 17:
                setupSceneLsm();
                break;
            case 18:
                setupSceneDlyc();
                break;
            case 16:
                setupSceneMs();
                break;
            case 20:
                setupSceneJzs();
                break;
            case 21:
                setupSceneZql();
                break;
            case 24:
                setupSceneGst();
                break;
            case 23:
                setupSceneJtj();
                break;
            case 22:
                setupSceneLxj();
                break;
            case 25:
                setupSceneJzsd();
                break;
            case 3:
                setupSceneYmx();
                break;
            case 10:
                setupSceneTysz();
                break;
            case 13:
                setupSceneHhfj();
                break;
            case 11:
                setupSceneNt();
                break;
            case 8:
                setupSceneWf();
                break;
            case 9:
                setupSceneLf();
                break;
            case 4:
                setupSceneXac();
                break;
            case 7:
                setupSceneChsh();
                break;
            case 5:
                setupSceneZjl();
                break;
            case 12:
                setupSceneNting();
                break;
            case 6:
                setupSceneKf();
                break;
            case 1:
                setupSceneMml();
                break;
            case 2:
                setupSceneCml();
                break;
        }
    }
    
    /**
     * Scene 14. Stages 48, 50 and 54 load four rows with -1 coordinates and then supply the
     * positions through placeSprites. Stages 52, 88, 90 and 92 give coordinates directly in the
     * layout.
     */
    private void setupSceneTyhs() {
        if(GameState.isStage(48)) {
            int[][] layout = {{9, -1, -1, 4}, {102, -1, -1, 4}, {9, -1, -1, 7}, {9, -1, -1, 6}};
            screen.loadSprites(layout);
            // Each points row starts with a layout row index, followed by x,y pairs. Row 0 carries
            // four pairs, (116,114), (156,114), (96,134) and (176,134), which match the four
            // entries in flags[0]. Row 1 has one pair and one flag.
            int[][] points = {{0, 116, 114, 156, 114, 96, 134, 176, 134}, {1, 136, 124}, {2, 76, 168, 90, 188}, {3, 196, 168, 182, 188}};
            boolean[][] flags = {{false, false, false, false}, {false}, {false, false}, {false, false}};
            screen.placeSprites(points, flags);
        } else if(GameState.isStage(50)) {
            int[][] layout = {{9, -1, -1, 4}, {102, -1, -1, 4}, {9, -1, -1, 7}, {9, -1, -1, 6}};
            screen.loadSprites(layout);
            int[][] points = {{0, 116, 114, 156, 114, 96, 134, 176, 134}, {1, 136, 124}, {2, 76, 168, 90, 188}, {3, 196, 168, 182, 188}};
            // Same layout and points as stage 48. Only the flags differ: all true here, all false
            // there.
            boolean[][] flags = {{true, true, true, true}, {true}, {true, true}, {true, true}};
            screen.placeSprites(points, flags);
        } else if(GameState.isStage(52)) {
            int[][] layout = {{9, 248, 520, 7}, {103, 332, 528, 6}};
            screen.loadSprites(layout);
            // Both rows of stage 52 start hidden; indices 0 and 1 are the two layout rows in
            // order.
            screen.spriteGroup.setSpriteVisible(0, false);
            screen.spriteGroup.setSpriteVisible(1, false);
        } else if(GameState.isStage(54)) {
            int[][] layout = {{9, -1, -1, 4}, {102, -1, -1, 4}, {9, -1, -1, 7}, {9, -1, -1, 6}};
            screen.loadSprites(layout);
            // Same four rows as stage 48, with the points moved to x 242 to 362 and y 466 to 540,
            // and all flags false.
            int[][] points = {{0, 272, 466, 312, 466, 252, 486, 332, 486}, {1, 292, 476}, {2, 242, 526, 262, 540}, {3, 362, 526, 342, 540}};
            boolean[][] flags = {{false, false, false, false}, {false}, {false, false}, {false, false}};
            screen.placeSprites(points, flags);
        } else if(GameState.isStage(88)) {
            int[][] layout = {{12, 352, 136, 5}, {13, 312, 136, 5}, {35, 334, 102, 0}};
            screen.loadSprites(layout);
        } else if(GameState.isStage(90)) {
            int[][] layout = {{12, 352, 136, 4}, {13, 312, 136, 4}, {102, 352, 120, 4}, {103, 312, 120, 4}, {35, 334, 102, 0}};
            screen.loadSprites(layout);
            // Hides the first four rows and leaves index 4, sprite 35 at (334,102), visible. That
            // is the same row stage 88 loads.
            screen.spriteGroup.setSpriteVisible(0, false);
            screen.spriteGroup.setSpriteVisible(1, false);
            screen.spriteGroup.setSpriteVisible(2, false);
            screen.spriteGroup.setSpriteVisible(3, false);
        } else if(GameState.isStage(92)) {
            int[][] layout = {{100, 332, 192, 5}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(0, false);
        }
        // Activation is separate from layout. Stages 86, 80 and 44 turn the screen on without
        // loading sprites. Stages 48, 52 and 88 load sprites but do not turn it on here; those
        // three are the stages handleTyhsEvents ends.
        if(GameState.isStage(50)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(54)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(86)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(90)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(80)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(92)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(44)) {
            this.screen.setActive(true);
        }
        // ids[i] pairs with pos[i]: 48 at (102,226), 88 at (325,115) and 52 at (210,488). Both
        // arrays must keep the same length and order.
        int[] ids = {48, 88, 52};
        int[][] pos = {{102, 226}, {325, 115}, {210, 488}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    /**
     * Scene 15. Marker 82 is also the stage at which setupSceneMs activates scene 16.
     */
    private void setupSceneSjk() {
        if(GameState.isStage(46)) {
            int[][] layout = {{100, 370, 190, 6}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(0, false);
        } else if(GameState.isStage(84)) {
            int[][] layout = {{35, 376, 532, 1}};
            screen.loadSprites(layout);
        }
        int[] ids = {46, 84, 82};
        int[][] pos = {{320, 186}, {366, 519}, {96, 35}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    /**
     * Value 2 ends stage 46 and value 3 ends stage 84, the two stages setupSceneSjk lays out. Any
     * other value or stage leaves the screen as it is.
     */
    private void handleSjkEvents() {
        switch(screen.getValue("shijian")) {
            case 2:
                if(GameState.isStage(46)) {
                    this.screen.setActive(false);
                }
                break;
            case 3:
                if(GameState.isStage(84)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    /**
     * Scene 16 has no sprites, no markers and no case in onEvent. Stage 82 only turns it on, and
     * nothing in this class turns it off.
     */
    private void setupSceneMs() {
        if(GameState.isStage(82)) {
            this.screen.setActive(true);
        }
    }
    
    /**
     * Scene 18. Marker 76 matches the stage that setupSceneDlerc activates. Marker 72 is the stage
     * handleDlycEvents ends on value 2.
     */
    private void setupSceneDlyc() {
        if(GameState.isStage(70)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(74)) {
            this.screen.setActive(true);
        }
        int[] ids = {72, 76};
        int[][] pos = {{210, 118}, {210, 50}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    private void handleDlycEvents() {
        switch(screen.getValue("shijian")) {
            case 2:
                if(GameState.isStage(72)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    /**
     * Scene 20. Stage 100 loads five rows and hides them all. Stage 102 loads the same sprite
     * kinds (1, 1, 4, 1, 1) at other coordinates with other last values, leaves them shown and
     * activates.
     */
    private void setupSceneJzs() {
        if(GameState.isStage(100)) {
            int[][] layout = {{1, 354, 330, 4}, {1, 394, 330, 4}, {4, 374, 342, 4}, {1, 347, 355, 4}, {1, 401, 355, 4}};
            screen.loadSprites(layout);
            // The bound 5 is the row count of this layout. These calls go through the sprites
            // array directly rather than through setSpriteVisible.
            for(int i = 0; i < 5; i++) {
                screen.spriteGroup.sprites[i].setVisible(false);
            }
        } else if(GameState.isStage(102)) {
            int[][] layout = {{1, 354, 320, 8}, {1, 397, 303, 9}, {4, 377, 342, 9}, {1, 334, 355, 9}, {1, 414, 360, 8}};
            screen.loadSprites(layout);
        }
        if(GameState.isStage(102)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(116)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(98)) {
            this.screen.setActive(true);
        }
        // Marker 104 is the first stage that setupSceneJzsd lays out for scene 25.
        int[] ids = {100, 104};
        int[][] pos = {{336, 320}, {152, 10}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    /**
     * Values 2, 3 and 4 share one case by fall-through, so any of them ends stage 100.
     */
    private void handleJzsEvents() {
        switch(screen.getValue("shijian")) {
            case 2:
            case 3:
            case 4:
                if(GameState.isStage(100)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    /**
     * Scene 21. Stages 112 and 114 load the same single row. Only 114, and 110 with no sprites,
     * turn the screen on. Stage 112 is the marker stage that handleZqlEvents ends on value 0.
     */
    private void setupSceneZql() {
        if(GameState.isStage(112)) {
            int[][] layout = {{37, 276, 228, 0}};
            screen.loadSprites(layout);
        } else if(GameState.isStage(114)) {
            int[][] layout = {{37, 276, 228, 0}};
            screen.loadSprites(layout);
        }
        if(GameState.isStage(110)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(114)) {
            this.screen.setActive(true);
        }
        int[] ids = {112};
        int[][] pos = {{256, 254}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    /**
     * Scene 24. Each of the three laid-out stages also activates. No markers are added and onEvent
     * has no case for 24, so nothing in this class turns this scene off.
     */
    private void setupSceneGst() {
        if(GameState.isStage(140)) {
            int[][] layout = {{22, 182, 158, 4}, {39, 203, 152, 0}};
            screen.loadSprites(layout);
        } else if(GameState.isStage(142)) {
            int[][] layout = {{22, 182, 158, 9}, {39, 202, 145, 1}, {100, 182, 158, 4}, {38, 182, 158, 2}};
            screen.loadSprites(layout);
            // Hides rows 1 to 3, leaving only row 0, sprite 22 at (182,158), visible.
            screen.spriteGroup.setSpriteVisible(1, false);
            screen.spriteGroup.setSpriteVisible(2, false);
            screen.spriteGroup.setSpriteVisible(3, false);
        } else if(GameState.isStage(144)) {
            int[][] layout = {{22, 154, 179, 10}, {38, 182, 158, 0}};
            screen.loadSprites(layout);
        }
        if(GameState.isStage(140)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(142)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(144)) {
            this.screen.setActive(true);
        }
    }
    
    /**
     * Scene 23 never activates here. The row for stage 138 and marker 138 pair with
     * handleJtjEvents, which ends that stage on value 1.
     */
    private void setupSceneJtj() {
        if(GameState.isStage(138)) {
            int[][] layout = {{40, 144, 125, 0}};
            screen.loadSprites(layout);
        }
        int[] ids = {138};
        int[][] pos = {{130, 134}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    /**
     * Scene 22. Stage 134 loads two hidden rows. Stage 136 shows the same two sprite kinds, with
     * the second moved from x 340 to x 360.
     */
    private void setupSceneLxj() {
        if(GameState.isStage(134)) {
            int[][] layout = {{12, 300, 188, 4}, {13, 340, 188, 4}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(0, false);
            screen.spriteGroup.setSpriteVisible(1, false);
        } else if(GameState.isStage(136)) {
            int[][] layout = {{12, 300, 188, 8}, {13, 360, 188, 8}};
            screen.loadSprites(layout);
        }
        // Stage 132 activates without loading sprites. Stage 134 is not activated here; it is the
        // stage handleLxjEvents ends.
        if(GameState.isStage(132)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(136)) {
            this.screen.setActive(true);
        }
        int[] ids = {134};
        int[][] pos = {{302, 170}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    private void handleLxjEvents() {
        switch(screen.getValue("shijian")) {
            case 2:
                if(GameState.isStage(134)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    /**
     * Scene 25. Stages 104 and 106 load seven rows and hide index 6, sprite 34 at (185,140).
     * Stages -100, 108 and -9 load that row alone and leave it shown.
     */
    private void setupSceneJzsd() {
        if(GameState.isStage(104)) {
            int[][] layout = {{2, 185, 192, 4}, {25, 168, 180, 4}, {25, 202, 180, 4}, {25, 151, 192, 4}, {25, 219, 192, 4}, {36, 185, 170, 0}, {34, 185, 140, 0}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(6, false);
        } else if(GameState.isStage(106)) {
            int[][] layout = {{2, 185, 192, 4}, {25, 155, 180, 9}, {25, 225, 180, 8}, {25, 140, 211, 8}, {25, 240, 212, 9}, {36, 185, 170, 0}, {34, 185, 140, 0}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(6, false);
        } else if(GameState.isStage(-100)) {
            int[][] layout = {{34, 185, 140, 0}};
            screen.loadSprites(layout);
        } else if(GameState.isStage(108)) {
            int[][] layout = {{34, 185, 140, 0}};
            screen.loadSprites(layout);
        } else if(GameState.isStage(-9)) {
            int[][] layout = {{34, 185, 140, 0}};
            screen.loadSprites(layout);
        }
        // Only 104 and 106 turn the screen on. Stages -100, 108 and -9 leave the flag untouched.
        if(GameState.isStage(104)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(106)) {
            this.screen.setActive(true);
        }
        // Both markers sit on the same point. Stage -100 is deactivated by handleJzsdEvents.
        int[] ids = {-100, -9};
        int[][] pos = {{176, 114}, {176, 114}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    /**
     * Scene 3. Stage 12 hides row 5 (sprite 101) and keeps row 6 (sprite 100) at the same point,
     * (335,156). Stage 14 hides both. Stages -499 and -497 load the same single row, and only -497
     * activates.
     */
    private void setupSceneYmx() {
        if(GameState.isStage(12)) {
            int[][] layout = {{2, 319, 186, 5}, {3, 351, 186, 5}, {4, 297, 206, 5}, {4, 373, 206, 5}, {4, 335, 206, 5}, {101, 335, 156, 7}, {100, 335, 156, 4}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(5, false);
        } else if(GameState.isStage(14)) {
            int[][] layout = {{4, 297, 186, 8}, {4, 385, 221, 8}, {2, 372, 181, 8}, {3, 333, 196, 8}, {4, 329, 241, 8}, {101, 335, 156, 7}, {103, 370, 241, 5}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(6, false);
            screen.spriteGroup.setSpriteVisible(5, false);
        } else if(GameState.isStage(-499)) {
            int[][] layout = {{7, 115, 148, 7}};
            screen.loadSprites(layout);
        } else if(GameState.isStage(-497)) {
            int[][] layout = {{7, 115, 148, 7}};
            screen.loadSprites(layout);
        }
        if(GameState.isStage(14)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(-497)) {
            this.screen.setActive(true);
        }
        // Markers 12 at (386,247) and -499 at (140,110) are the two stages handleYmxEvents ends,
        // on values 2 and 3.
        int[] ids = {12, -499};
        int[][] pos = {{386, 247}, {140, 110}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    private void handleYmxEvents() {
        switch(screen.getValue("shijian")) {
            case 2:
                if(GameState.isStage(12)) {
                    this.screen.setActive(false);
                }
                break;
            case 3:
                if(GameState.isStage(-499)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    /**
     * Scene 4. Stage 16 hides all five of its rows. Stage 32 hides rows 1 and 2 and leaves row 0
     * at (250,179). Stage 34 shows the same three rows with row 0 moved up to y 164.
     */
    private void setupSceneXac() {
        if (GameState.isStage(16)) {
            int[][] layout = {{9, 209, 450, 4}, {9, 255, 450, 4}, {102, 232, 461, 4}, {9, 189, 461, 4}, {9, 275, 461, 4}};
            screen.loadSprites(layout);
            for (int i = 0; i < 5; i++) {
                screen.spriteGroup.setSpriteVisible(i, false);
            }
        } else if (GameState.isStage(30)) {
            int[][] layout = {{7, 168, 504, 7}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(0, false);
        } else if (GameState.isStage(56)) {
            int[][] layout = {{18, 195, 520, 8}, {18, 155, 520, 7}, {18, 175, 500, 7}, {25, 225, 510, 6}, {3, 245, 530, 6}};
            screen.loadSprites(layout);
        } else if (GameState.isStage(146)) {
            int[][] layout = {{101, 202, 492, 6}};
            screen.loadSprites(layout);
        } else if (GameState.isStage(32)) {
            int[][] layout = {{7, 250, 179, 4}, {7, 230, 184, 4}, {7, 270, 184, 4}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(1, false);
            screen.spriteGroup.setSpriteVisible(2, false);
        } else if (GameState.isStage(34)) {
            int[][] layout = {{7, 250, 164, 4}, {7, 230, 184, 4}, {7, 270, 184, 4}};
            screen.loadSprites(layout);
        } else if (GameState.isStage(96)) {
            int[][] layout = {{102, 232, 490, 6}};
            screen.loadSprites(layout);
        }
        // Stage 24 activates with no sprites. Stages 32 and 96 load sprites but are not activated
        // here; they are the stages handleXacEvents ends on values 4 and 5.
        if (GameState.isStage(24)) {
            this.screen.setActive(true);
        } else if (GameState.isStage(30)) {
            this.screen.setActive(true);
        } else if (GameState.isStage(56)) {
            this.screen.setActive(true);
        } else if (GameState.isStage(146)) {
            this.screen.setActive(true);
        } else if (GameState.isStage(16)) {
            this.screen.setActive(true);
        } else if (GameState.isStage(34)) {
            this.screen.setActive(true);
        }
        // Five markers, five points. -200 is also the stage that setupSceneLf lays out
        // for scene 9.
        int[] ids = {32, 96, 26, 60, -200};
        int[][] pos = {{238, 168}, {190, 445}, {63, 363}, {238, 125}, {400, 412}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    private void handleXacEvents() {
        switch (screen.getValue("shijian")) {
            case 4:
                if (GameState.isStage(32)) {
                    this.screen.setActive(false);
                }
                break;
            case 5:
                if (GameState.isStage(96)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    /**
     * Scene 5. Both stages load one hidden row and activate. Marker 30 is a stage that
     * setupSceneXac checks, and 42 and 26 are stages that setupSceneKf checks. Markers 42 and 26
     * share the point (105,48). onEvent has no case for 5.
     */
    private void setupSceneZjl() {
        if(GameState.isStage(94)) {
            int[][] layout = {{15, 254, 436, 5}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(0, false);
        } else if(GameState.isStage(124)) {
            int[][] layout = {{9, 205, 480, 6}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(0, false);
        }
        if(GameState.isStage(94)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(124)) {
            this.screen.setActive(true);
        }
        int[] ids = {30, 42, 26};
        int[][] pos = {{178, 570}, {105, 48}, {105, 48}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    /**
     * Scene 8. Stage 38 loads one row and activates. Stages 60 and 66 activate with no sprites.
     * These three numbers are the marker ids set in setupSceneChsh. onEvent has no case for 8.
     */
    private void setupSceneWf() {
        if(GameState.isStage(38)) {
            int[][] layout = {{101, 240, 135, 6}};
            screen.loadSprites(layout);
        }
        if(GameState.isStage(38)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(60)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(66)) {
            this.screen.setActive(true);
        }
    }
    
    /**
     * Scene 9. Stage -200 loads three rows of sprite 4 and hides them through the sprites array;
     * it does not activate. Stage 62 shows the same sprite kind at other points and activates.
     */
    private void setupSceneLf() {
        if(GameState.isStage(-200)) {
            int[][] layout = {{4, 344, 171, 4}, {4, 320, 156, 4}, {4, 368, 156, 4}};
            screen.loadSprites(layout);
            screen.spriteGroup.sprites[0].setVisible(false);
            screen.spriteGroup.sprites[1].setVisible(false);
            screen.spriteGroup.sprites[2].setVisible(false);
        } else if(GameState.isStage(62)) {
            int[][] layout = {{4, 344, 186, 8}, {4, 305, 180, 9}, {4, 390, 210, 9}};
            screen.loadSprites(layout);
        }
        if(GameState.isStage(62)) {
            this.screen.setActive(true);
        }
        int[] ids = {-200};
        int[][] pos = {{335, 130}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    /**
     * Events for scene 9. Value 1 deactivates the screen at stage 64 only while the bag holds the
     * item at index GameData.itemTable.length - 2. Without the item the inner break leaves the screen
     * active.
     */
    private void handleLfEvents() {
        switch (screen.getValue("shijian")) {
            case 1:
                if (GameState.isStage(64)) {
                    if (ItemBag.hasItem(GameData.itemTable.length - 2, true)) {
                        this.screen.setActive(false);
                    } else {
                        break;
                    }
                } else if (GameState.isStage(-200)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    /**
     * Scene 10. Stage 22 loads two hidden rows. Stages 18, 22 and 126 activate. Marker 20 is the
     * stage handleTyszEvents ends on value 3, and stage 20 has no layout here.
     */
    private void setupSceneTysz() {
        if(GameState.isStage(22)) {
            int[][] layout = {{12, 266, 265, 7}, {13, 346, 265, 6}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(0, false);
            screen.spriteGroup.setSpriteVisible(1, false);
        }
        if(GameState.isStage(18)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(22)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(126)) {
            this.screen.setActive(true);
        }
        int[] ids = {20};
        int[][] pos = {{326, 270}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    private void handleTyszEvents() {
        switch(screen.getValue("shijian")) {
            case 3:
                if(GameState.isStage(20)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    /**
     * Scene 11 reacts to stage 78 only: it loads three shown rows and activates. It has no markers
     * and no case in onEvent.
     */
    private void setupSceneNt() {
        if(GameState.isStage(78)) {
            int[][] layout = {{2, 155, 256, 7}, {3, 175, 230, 4}, {22, 195, 256, 6}};
            screen.loadSprites(layout);
        }
        if(GameState.isStage(78)) {
            this.screen.setActive(true);
        }
    }
    
    /**
     * Scene 12. Stages 128 and 130 load the same sprite at (344,110), with last value 5 and 4.
     * Only 118 and 130 activate. Stage 128 is ended by handleNtingEvents on value 2. Marker 120 is
     * a stage that setupSceneHhfj lays out.
     */
    private void setupSceneNting() {
        if(GameState.isStage(118)) {
            int[][] layout = {{30, 164, 562, 7}};
            screen.loadSprites(layout);
        } else if(GameState.isStage(128)) {
            int[][] layout = {{100, 344, 110, 5}};
            screen.loadSprites(layout);
        } else if(GameState.isStage(130)) {
            int[][] layout = {{100, 344, 110, 4}};
            screen.loadSprites(layout);
        }
        if(GameState.isStage(118)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(130)) {
            this.screen.setActive(true);
        }
        int[] ids = {128, 120};
        int[][] pos = {{333, 110}, {206, 30}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    /**
     * Scene 13. Stage 120 hides rows 2 and 3. Stage 122 replaces the first two rows, hides row 0
     * only, and leaves rows 12 and 13 shown. Both stages activate. There are no markers and no
     * case in onEvent.
     */
    private void setupSceneHhfj() {
        if(GameState.isStage(120)) {
            int[][] layout = {{2, 169, 442, 5}, {3, 195, 430, 5}, {12, 166, 168, 5}, {13, 206, 168, 5}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(2, false);
            screen.spriteGroup.setSpriteVisible(3, false);
        } else if(GameState.isStage(122)) {
            int[][] layout = {{22, 186, 240, 5}, {3, 202, 208, 5}, {12, 166, 168, 5}, {13, 206, 168, 5}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(0, false);
        }
        if(GameState.isStage(120)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(122)) {
            this.screen.setActive(true);
        }
    }
    
    private void handleJzsdEvents() {
        switch(screen.getValue("shijian")) {
            case 0:
                if(GameState.isStage(-100)) {
                    // Last index of GameData.itemTable. With an empty items array this is -1.
                    int itemId = GameData.itemTable.length - 1;
                    if(ItemBag.hasItem(itemId, true)) {
                        // Set before deactivating, so any later check of GameState sees 108.
                        // setupSceneJzsd has a 108 branch that loads the same sprite as -100.
                        GameData.storyStep = 108;
                    }
                    // Runs whether or not the item is held; only the storyStep write depends on
                    // the item.
                    this.screen.setActive(false);
                } else if(GameState.isStage(-9)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    private void handleJtjEvents() {
        switch(screen.getValue("shijian")) {
            case 1:
                if(GameState.isStage(138)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    private void handleNtingEvents() {
        switch(screen.getValue("shijian")) {
            case 2:
                if(GameState.isStage(128)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    private void handleZqlEvents() {
        switch(screen.getValue("shijian")) {
            case 0:
                if(GameState.isStage(112)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    /**
     * Scene 19 only activates at stage 76. It has no sprites, no markers and no case in onEvent.
     * Stage 76 is also a marker id of scene 18.
     */
    private void setupSceneDlerc() {
        if (GameState.isStage(76)) {
            this.screen.setActive(true);
        }
    }
    
    /**
     * Value 2 ends stage 48. Values 3 and 4 fall through to the same stage 52 check. Value 5 ends
     * stage 88.
     */
    private void handleTyhsEvents() {
        switch(screen.getValue("shijian")) {
            case 2:
                if(GameState.isStage(48)) {
                    this.screen.setActive(false);
                }
                break;
            case 3:
            case 4:
                if(GameState.isStage(52)) {
                    this.screen.setActive(false);
                }
                break;
            case 5:
                if(GameState.isStage(88)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    /**
     * Scene 7. Stage 36 loads one hidden row and activates. Stages 40, 68 and 371 activate without
     * sprites; the final else holding a lone if acts as one more else-if. All three markers, 60,
     * 66 and 38, sit on (238,70).
     */
    private void setupSceneChsh() {
        if(GameState.isStage(36)) {
            int[][] layout = {{7, 250, 524, 5}};
            screen.loadSprites(layout);
            screen.spriteGroup.sprites[0].setVisible(false);
        }
        if(GameState.isStage(40)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(68)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(36)) {
            this.screen.setActive(true);
        } else {
            if(GameState.isStage(371)) {
                this.screen.setActive(true);
            }
        }
        int[] ids = {60, 66, 38};
        int[][] pos = {{238, 70}, {238, 70}, {238, 70}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    private void handleChshEvents() {}
    
    /**
     * Scene 6. Stage 26 loads two rows and hides row 0. Stage 28 shows one row of the same sprite
     * kind 7, at y 228 instead of 232. Stage 42 activates with no sprites. Stages 26 and 42 are
     * marker ids in setupSceneZjl. onEvent has no case for 6.
     */
    private void setupSceneKf() {
        if(GameState.isStage(26)) {
            int[][] layout = {{7, 254, 232, 5}, {101, 180, 368, 5}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(0, false);
        } else if(GameState.isStage(28)) {
            int[][] layout = {{7, 254, 228, 5}};
            screen.loadSprites(layout);
        }
        if(GameState.isStage(26)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(28)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(42)) {
            this.screen.setActive(true);
        }
    }
    
    /**
     * Scene 1. Stage 0 shows five rows and activates. Stage 2 loads three hidden rows and is not
     * activated; handleMmlEvents ends it on value 1. Stage 4 loads four rows with row 3 hidden and
     * activates.
     */
    private void setupSceneMml() {
        if(GameState.isStage(0)) {
            int[][] layout = {{2, 166, 452, 7}, {3, 206, 452, 6}, {4, 186, 482, 5}, {4, 156, 502, 5}, {4, 216, 502, 5}};
            screen.loadSprites(layout);
        } else if(GameState.isStage(2)) {
            int[][] layout = {{1, 226, 130, 4}, {1, 166, 130, 4}, {1, 196, 140, 4}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(0, false);
            screen.spriteGroup.setSpriteVisible(1, false);
            screen.spriteGroup.setSpriteVisible(2, false);
        } else if(GameState.isStage(4)) {
            int[][] layout = {{1, 162, 138, 8}, {1, 219, 110, 9}, {1, 262, 140, 8}, {6, 212, 140, 0}};
            screen.loadSprites(layout);
            screen.spriteGroup.setSpriteVisible(3, false);
        }
        if(GameState.isStage(0)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(4)) {
            this.screen.setActive(true);
        }
        // Markers 1 and 2 share one point. Only stage 2 is deactivated by
        // handleMmlEvents.
        int[] ids = {1, 2};
        int[][] pos = {{170, 165}, {170, 165}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    private void handleMmlEvents() {
        switch (screen.getValue("shijian")) {
            case 1:
                if (GameState.isStage(2)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    /**
     * Scene 2. Stage 10 loads ten shown rows and is not activated; handleCmlEvents ends it on
     * value 2, and marker 10 sits at (151,400). Stages 6 and 8 activate.
     */
    private void setupSceneCml() {
        if(GameState.isStage(6)) {
            int[][] layout = {{7, -1, -1, 5}, {7, -1, -1, 5}};
            screen.loadSprites(layout);
            // Row 0 places its sprite at (180,818) with one flag. Row 1 has two pairs, (160,830)
            // and (200,830), matching the two flags in flags[1].
            int[][] points = {{0, 180, 818}, {1, 160, 830, 200, 830}};
            boolean[][] flags = {{true}, {true, true}};
            screen.placeSprites(points, flags);
        } else if(GameState.isStage(10)) {
            int[][] layout = {{1, 176, 136, 4}, {1, 218, 136, 4}, {1, 146, 150, 4}, {11, 197, 150, 4}, {1, 248, 150, 4}, {2, 179, 214, 5}, {3, 215, 214, 5}, {4, 157, 236, 5}, {4, 197, 236, 5}, {4, 237, 236, 5}};
            screen.loadSprites(layout);
        } else if(GameState.isStage(8)) {
            int[][] layout = {{7, 180, 794, 8}, {7, 140, 836, 9}, {7, 210, 810, 9}};
            screen.loadSprites(layout);
        }
        if(GameState.isStage(8)) {
            this.screen.setActive(true);
        } else if(GameState.isStage(6)) {
            this.screen.setActive(true);
        }
        int[] ids = {10};
        int[][] pos = {{151, 400}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
    
    private void handleCmlEvents() {
        switch(screen.getValue("shijian")) {
            case 2:
                if(GameState.isStage(10)) {
                    this.screen.setActive(false);
                }
                break;
        }
    }
    
    /**
     * Sixteen of the twenty-five scene ids have a case here. Ids 5, 6, 8, 11, 13, 16, 17, 19 and
     * 24 reach none, so nothing in this class turns the screen off on those scenes.
     */
    @Override
    public void onEvent() {
        switch (screen.mapId) {
            case 9:
                handleLfEvents();
                break;
            case 12:
                handleNtingEvents();
                break;
            case 7:
                handleChshEvents();
                break;
            case 4:
                handleXacEvents();
                break;
            case 15:
                handleSjkEvents();
                break;
            case 18:
                handleDlycEvents();
                break;
            case 21:
                handleZqlEvents();
                break;
            case 20:
                handleJzsEvents();
                break;
            case 22:
                handleLxjEvents();
                break;
            case 23:
                handleJtjEvents();
                break;
            case 25:
                handleJzsdEvents();
                break;
            case 10:
                handleTyszEvents();
                break;
            case 1:
                handleMmlEvents();
                break;
            case 2:
                handleCmlEvents();
                break;
            case 3:
                handleYmxEvents();
                break;
            case 14:
                handleTyhsEvents();
                break;
        }
    }
    
    /**
     * Scene 17 loads no sprites, never activates and has no case in onEvent. It only adds marker
     * 70, the stage setupSceneDlyc activates.
     */
    public void setupSceneLsm() {
        int[] ids = {70};
        int[][] pos = {{310, 30}};
        screen.addMarkers(pos, ids, "/other/tan");
    }
}
