/*
 * Runs the dice table. The player's chips are kept in capacity and the money bought in
 * total_capacity, while the bets live in the Clickregion enum's shared pools, chip stacks and
 * click record. Chip buttons set chosen_money, region clicks move that value from capacity into a
 * region, and undo and clear move it back. Roll opens RollActivity with the last dice, and the new
 * dice return through feedback_changed_dice. They are settled in onResume, after onPause has saved
 * the analyzer and both counters to the activity's preferences and onResume has restored them.
 */
package com.drametia.DiceExpert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * 牌桌：选筹码、下注、撤销、清除、买筹码、摇骰结算、三个推荐器、取钱、排行榜和说明。
 */
public class MainActivity extends Activity {

	/**
	 * Static so the roll screen can reach the live table; onCreate points it at the newest
	 * instance.
	 */
	static MainActivity now_activity;//DiceAnalyzer 由此读取目前的筹码
	private final DiceAnalyzer diceAnalyzer = new DiceAnalyzer();
	private final int buy_coins_value = 1000;//每次免费买入的筹码
	private int capacity = 0;//手上的筹码
	private int total_capacity = 0;//总共投入的本金
	private Allenum.Money chosen_money = null;//选中的筹码
	private int[] dice = {1, 1, 1};//上一把的点数，下次摇骰时先显示
	/**
	 * volatile, so a value written on another thread is seen when onResume reads it; null means no
	 * roll is waiting to be settled.
	 */
	private volatile int[] changed_dice = null;//RollActivity 交回的点数，回到牌桌时结算
	private TextView PoolandCap;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置为横屏
		now_activity = this;
		PoolandCap = findViewById(R.id.PoolandCap);

		// Each chip image and each bet region gets a listener bound to its own enum constant, and
		// the view ids come from the enums, so every constant needs a matching view in
		// activity_main.
		for (final Allenum.Money money : Allenum.Money.values()) {
			findViewById(money.getimgid()).setOnClickListener(v -> choose_money(money));
		}
		for (final Allenum.Clickregion region : Allenum.Clickregion.values()) {
			findViewById(region.get_layid()).setOnClickListener(v -> bet(region));
		}
	}

	@Override
	protected void onPause() {//暂停时保存当前状态
		super.onPause();
		SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
		diceAnalyzer.backupMessages(editor);//写入后 diceAnalyzer 被清空，onResume 时恢复
		editor.putInt("saved_capacity", capacity);
		editor.putInt("saved_total_capacity", total_capacity);
		editor.commit();
	}

	@Override
	protected void onResume() {//回到牌桌时恢复状态，先恢复再结算 RollActivity 交回的点数
		super.onResume();
		SharedPreferences sharedPref = getPreferences(MODE_PRIVATE);
		// Restoring comes first because settling adds winnings to capacity and records the roll in
		// the analyzer; loading the saved values afterwards would overwrite both.
		diceAnalyzer.RestoreMessages(sharedPref);
		capacity = sharedPref.getInt("saved_capacity", 0);
		total_capacity = sharedPref.getInt("saved_total_capacity", 0);
		if (changed_dice != null) {
			settle_roll(changed_dice);
			// Reset after settling so that a later resume, for example coming back from the
			// leaderboard, does not pay the same roll twice.
			changed_dice = null;
		}
		show_pool_and_cap();
	}

	public int getCapacity() {
		return capacity;
	}

	public void feedback_changed_dice(int[] changed) {
		changed_dice = changed.clone();
	}

	private void choose_money(Allenum.Money money) {
		chosen_money = money;
		for (Allenum.Money m : Allenum.Money.values()) {//选中的筹码加黄底
			findViewById(m.getimgid()).setBackgroundColor(m == money ? Color.YELLOW : Color.TRANSPARENT);
		}
	}

	private void bet(Allenum.Clickregion region) {
		if (chosen_money == null) {
			Toast.makeText(this, "请先选择筹码", Toast.LENGTH_SHORT).show();
			return;
		}
		int value = chosen_money.getmoneyvalue();
		// A chip worth more than the remaining chips is refused with nothing pushed; with 890
		// left, a 5000 chip leaves capacity, pools and the click record unchanged.
		if (value > capacity) {//筹码不够，不下注
			Toast.makeText(this, "筹码不足", Toast.LENGTH_SHORT).show();
			return;
		}
		capacity -= value;
		region.add_pool_in_region(value);
		// The region's chip stack and the global click record are pushed together; undo relies on
		// the record's top naming the region whose stack top is the last chip placed.
		region.get_moneylist_in_region().push(value);
		Allenum.Clickregion.click_recorder.push(region.ordinal());
		show_region_money(region);
		show_pool_and_cap();
	}

	/**
	 * 区域的图标显示栈顶的筹码，栈空时不显示。
	 */
	private void show_region_money(Allenum.Clickregion region) {
		ImageView img = findViewById(region.get_imgid());
		img.setImageDrawable(null);
		if (region.get_moneylist_in_region().isEmpty()) return;
		int top = region.get_moneylist_in_region().peek().intValue();
		// The icon is found by face value, so it shows the last chip placed: 100 then 10 shows the
		// 10 chip.
		for (Allenum.Money m : Allenum.Money.values()) {
			if (m.getmoneyvalue() == top) img.setImageResource(m.getimgdrwableidtoplay());
		}
	}

	private int table_pool() {
		int pool = 0;
		for (Allenum.Clickregion region : Allenum.Clickregion.values()) {
			pool += region.get_pool_in_region();
		}
		return pool;
	}

	/**
	 * 清空牌桌（彩池、筹码栈、点击记录），返回桌上原有的筹码。
	 */
	private int clear_table() {
		int pool = table_pool();
		Allenum.Clickregion.clear_pool_in_region();
		Allenum.Clickregion.click_recorder.clear();
		for (Allenum.Clickregion region : Allenum.Clickregion.values()) {
			region.get_moneylist_in_region().clear();
			show_region_money(region);
		}
		return pool;
	}

	private void show_pool_and_cap() {
		PoolandCap.setText("筹码: $" + capacity + "  彩池: $" + table_pool() + "  本金: $" + total_capacity);
	}

	/**
	 * 记录这一把，赔付中奖的区域（彩池乘赔率，单一数字再加上该点数出现的次数），没中的输掉，
	 * 中奖的区域显示黄色背景直到下一把。
	 */
	private void settle_roll(int[] new_dice) {
		// The small and big stakes go to the analyzer before the roll is recorded and before
		// clear_table zeroes them.
		diceAnalyzer.set_sb_userplay(Allenum.Clickregion.SMALLREGION.get_pool_in_region(), Allenum.Clickregion.BIGREGION.get_pool_in_region());
		diceAnalyzer.RollDiceRecorder(new_dice);
		List<String> yellow_ids = diceAnalyzer.get_YellowRegionIds();
		int[] onedice_output = diceAnalyzer.get_OneDice_Output();
		for (Allenum.Clickregion region : Allenum.Clickregion.values()) {
			boolean win = yellow_ids.contains(String.valueOf(region.get_layid()));
			if (win) {
				int odds = region.get_region_odds();
				// For single-face regions the analyzer's count for that face is added to the base
				// odds; the tests expect a 10 chip on one5 to return 30 when a 5 shows twice.
				for (Allenum.onedices one : Allenum.onedices.values()) {
					if (one.getlayoutid() == region.get_layid()) odds += onedice_output[one.getValue()];
				}
				// The payout includes the stake, which bet() already took from capacity. A losing
				// pool is simply dropped by clear_table below, whose returned sum is ignored here.
				capacity += region.get_pool_in_region() * odds;
			}
			// Every region's background is set on each roll, so a highlight lasts only until the
			// next settlement.
			findViewById(region.get_layid()).setBackgroundResource(win ? region.get_yellow_background() : region.get_default_background());
		}
		clear_table();
		dice = new_dice;
	}

	public void roll(View view) {
		Intent it = new Intent(this, RollActivity.class);
		it.putExtra("dice", dice);
		startActivity(it);
	}

	public void buyCoins(View view) {//免费买筹码
		capacity += buy_coins_value;
		total_capacity += buy_coins_value;
		show_pool_and_cap();
	}

	public void undo(View view) {//撤销最后一次下注
		if (Allenum.Clickregion.click_recorder.isEmpty()) return;
		Allenum.Clickregion region = Allenum.Clickregion.values()[Allenum.Clickregion.click_recorder.pop().intValue()];
		int value = region.get_moneylist_in_region().pop().intValue();
		region.sub_pool_in_region(value);
		capacity += value;
		show_region_money(region);
		show_pool_and_cap();
	}

	public void clear(View view) {//收回桌上所有的筹码
		capacity += clear_table();
		show_pool_and_cap();
	}

	public void showRecord(View view) {
		show_list("骰宝记录器", diceAnalyzer.get_R_dnum_List());
	}

	public void showOddsReminder(View view) {
		show_list("机率推荐器", diceAnalyzer.get_thres_List());
	}

	public void showSuggestSB(View view) {
		show_list("大小推荐器", diceAnalyzer.get_remand_List());
	}

	private void show_list(String title, List<String> list) {
		ListView lv = (ListView) getLayoutInflater().inflate(R.layout.alertchart, null);
		lv.setAdapter(diceAnalyzer.new MyAdapter(this, android.R.layout.simple_list_item_1, new ArrayList<String>(list)));
		new AlertDialog.Builder(this).setTitle(title).setView(lv).setPositiveButton("确定", null).show();
	}

	/**
	 * 取钱：桌上的筹码收回，输入大名和备注后把成绩带进排行榜，筹码和本金重新开始。
	 */
	public void takeOut(View view) {
		final View dialog_view = getLayoutInflater().inflate(R.layout.alert_dialog, null);
		new AlertDialog.Builder(this).setTitle("取钱").setView(dialog_view)
				.setPositiveButton("确定", (dialog, which) -> {
					// Bets still on the table are returned before the result is computed. Example:
					// buy 1000, put 10 on small and win 20 back (1010), then put 100 on big (910).
					// Clearing the table brings capacity back to 1010, so total_winmoney is 10.
					capacity += clear_table();
					Intent it = new Intent(this, ChartActivity.class);
					it.putExtra("hasMsg", 1);
					it.putExtra("total_capacity", total_capacity);
					it.putExtra("total_winmoney", capacity - total_capacity);
					it.putExtra("name", ((EditText) dialog_view.findViewById(R.id.editName)).getText().toString());
					it.putExtra("murmur", ((EditText) dialog_view.findViewById(R.id.editMsg)).getText().toString());
					capacity = 0;
					total_capacity = 0;
					show_pool_and_cap();
					startActivity(it);
				})
				.setNegativeButton("取消", null).show();
	}

	public void showChart(View view) {//排行榜
		startActivity(new Intent(this, ChartActivity.class));
	}

	public void showHelp(View view) {//说明
		startActivity(new Intent(this, HelpActivity.class));
	}
}
