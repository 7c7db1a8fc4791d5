/*
 * Configures the game MIDlet: the constructor sets the option labels, builds the first-start menu
 * and then calls setup, while the overrides create the menu, the engine and the configuration
 * loaders.
 */
package sky.Hmidlet;

import kuleGame.main.GameMidlet;

public class KMidlet extends GameMidlet {
    public KMidlet(){
            this.setOptions(new String[]{
                "关","小","中","大"
            });
        this.loadMenu(true);
		this.setup();
    }

    @Override
    public void loadMenu(boolean firstStart) {
        // If a menu already exists, this only prints a stack trace and keeps that menu, so it is
        // never replaced.
        try{if(this.menu!=null) throw new Exception("MENU加载出错！！！");}catch(Exception e){e.printStackTrace();}
        if(this.menu==null) this.menu = new com.game.core.mainmenu.MainMenu(this,firstStart);
    }

    @Override
    public void loadMain(boolean newGame) {
        // The engine is guarded the same way: only the first call creates it.
        try{if(this.engine!=null) throw new Exception("MAIN加载出错！！！");}catch(Exception e){e.printStackTrace();}
        if(this.engine==null) this.engine = new com.game.core.engine.GameEngine(this,newGame);
    }

    @Override
    public void initLibraries(){
        new com.app.config.image.ImageLoader().init();

		com.app.config.skill.GameIntroLoader intro =new com.app.config.skill.GameIntroLoader();
		com.app.config.skill.ItemTableLoader  item=new com.app.config.skill.ItemTableLoader();
		com.app.config.skill.SkillConfigLoader  skill=new com.app.config.skill.SkillConfigLoader();

		// Images load first, then intro, item and skill tables, in that order.
		intro.init();
		item.init();
		skill.init();
    }
}
