/*
 * Shows a fixed help screen locked to landscape. onCreate inflates the activity_help layout and
 * puts the built-in help_string into the TextView with id concept. The options menu is inflated
 * from R.menu.help. backMainActivity closes the screen, returning the user to whichever activity
 * started it.
 */
package com.drametia.DiceExpert;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

public class HelpActivity extends Activity {
	/**
	 * The whole text is one constant built by concatenation and shown unchanged, so the "\n" pairs
	 * are the only thing separating its numbered sections into paragraphs on screen.
	 */
	private String help_string="\n"+
							"骰宝达人是一款精心制作的游戏，除了满足澳门骰宝规则，" +
					"感受到骰宝的幸运之外，它还可以让玩家免费无限制的投钱玩乐，永远不再中断玩家的兴致." +
							"此外，骰宝达人提供达人级的服务："+"\n"+"\n"+
					
					"1.提供排行榜，纪录玩家赢钱的能力（从投钱到取钱）." +
					"藉由排行榜，玩家可以检验自我骰宝的实力，甚至玩家可以借此研究自己哪种的下注方式赢钱机率大."+"\n"+"\n"+
					
					"2.骰宝记录器，骰宝记录器提供高达20比最近骰出的纪录，" +
					"包含骰出的点数，点数总和，以及大小." +
					"方便玩家根据自己的习性做分析."+"\n"+"\n"+
					
					"3.机率推荐器.当骰宝的事件很久没有发生时，机率推荐器便会推荐下注这骰宝事件." +
					"骰宝的某一种事件，累积了连续多次摇骰后仍然没有发生." +
					"当满足不大于此事件平均的发生机率时，机率推荐器便会推荐之." +
					"骰宝的事件即是赌桌上可以下注的所有事件，包含："+"\n"+
					"（1）大或小，连续3次没有发生时，机率推荐器推荐之." +
					"（此情况包含了围骰发生，大小不算之情况）（big，small）"+"\n"+

					"（2）特定三同号，（111-666）的情况是连续216次没有发生时，" +
					"机率推荐器推荐之.（triple1，triple2，triple3，triple4，triple5，triple6）." +
					"不特定同号的情况是连续36次没有发生时，机率推荐器推荐之.（tripleall）"+"\n"+

					"（3）特定两同号，（11-66）的情况是连续14次没有发生时，" +
					"机率推荐器推荐之.（double1，double2，double3，double4，double5，double6）"+"\n"+

					"（4）数字总合（4 - 17），连续（72，36，22，15，11，9，8，8，9，11，15，22，36，72）" +
					"次没有发生，机率推荐器推荐之." +
					"（sum4，sum5，sum6，sum7，sum8，sum9，sum10，sum11，sum12，sum13，sum14，sum15，sum16，sum17）"+"\n"+

					"（5）两个数字组合（12-56），连续8次没有发生，机率推荐器推荐之." +
					"（twodice12，twodice13，twodice14，twodice15，twodice16，" +
					"twodice23，twodice24，twodice25，twodice26，twodice34，twodice35，" +
					"twodice36，twodice45，twodice46，twodice56）"+"\n"+

					"（6）单一数字（1-6），连续3次没有发生，机率推荐器推荐之." +
					"（onedice1，onedice2，onedice3，onedice4，onedice5，onedice6）"+"\n"+"\n"+
					
					"4.大小推荐器：此大小推荐器是作者根据传统连续加倍下注" +
					"（连续下大or连续下小）改编而成." +
					"此大小推荐器在纪录摇骰10次之后，开始判断是否推荐玩家下注大还是小，并且显示推荐下注的金额." +
					"根据作者用大量点数做电脑分析，在达到本金10%的获利时（ex:本金$1000，预期获利$100），" +
					"高达88%的机率获利，比传统连续下注获利的机率还高." +
					"但不意外的是，如果获利失败，本金可是会赔掉的." +
					"使用此大小推荐器，可以满足在长时间玩骰宝的情况下，" +
					"高机率的达到10%本金的获利，有兴趣的玩家可以尝试看看！"+"\n"+"\n"+
					
					"（注意1:若要理想稳定获利，则加倍下注的方法必须提供至少91%的获利能力）"+"\n"+
					"（注意2:使用此大小推荐器下注大或小的话，尽量不要再下注其他金额，" +
					"以保持大小推荐器的高获利机率以及正确的推荐下注金额）"+"\n"+
					"（注意3:请勿在赌场使用传统的连续加倍下注方式." +
					"根据作者在电脑作的分析，连续大或小最多高达35次，" +
					"并且一般赌场的游戏规则不会允许玩家下注这么多次，请慎用.）"+"\n"+"\n"+
					
					
					
					
					
					
					"5.联系方式：（1）contact1@mail.example（2）contact2@mail.example"+"\n"+
					"如果游戏有任何的问题以及建议，欢迎联系我，我将尽快改善." +
					"如果玩家有自己的骰宝下注方式，想要讨论的话，也欢迎联系我喔！"+"\n";
			

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout must be set before findViewById runs; otherwise the lookup below finds no
		// view and setText fails.
		setContentView(R.layout.activity_help);
		// Landscape is requested on every creation, so the help screen ignores device rotation.
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		TextView concept=findViewById(R.id.concept);
		concept.setText(help_string);
	}
	


	
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.help, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}
	
	/**
	 * 回到主頁面
	 * @param view
	 */
    public void backMainActivity(View view){
    	// Only finishes this activity and sets no result, so the previous activity simply resumes.
    	finish();
    }

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int id = item.getItemId();
		// The settings item is consumed here with no action, and returning true stops further
		// handling.
		if (id == R.id.action_settings) {
			return true;
		}
		// Any other item falls through to the default Activity handling.
		return super.onOptionsItemSelected(item);
	}

}
