/*
 * Shows the dice roll. A GLSurfaceView drawn by CubeRenderer starts from the faces passed in the
 * "dice" extra, and the new faces go back to the table through MainActivity's static reference.
 */
package com.drametia.DiceExpert;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.opengl.GLSurfaceView;
import android.os.Bundle;

/**
 * 摇骰画面：GLSurfaceView 由 CubeRenderer 画出三颗骰子，3 秒后 CubeRenderer 把新的点数交回并结束此画面。
 */
public class RollActivity extends Activity {

	/**
	 * Set in onCreate, so it always names the newest roll screen.
	 */
	static RollActivity tactivity;//正在摇骰的画面，CubeRenderer 由此读取和交回点数
	private GLSurfaceView glView;
	private int[] dice;//上一次的点数，由 MainActivity 带进来，骰子先显示它们

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置为横屏
		tactivity = this;
		dice = getIntent().getIntArrayExtra("dice");

		glView = new GLSurfaceView(this);
		glView.setRenderer(new CubeRenderer(this));
		setContentView(glView);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// GLSurfaceView must be told of the activity's resume and pause so its rendering thread
		// starts and stops with the screen.
		glView.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		glView.onPause();
	}

	public int[] get_dice() {
		return dice;
	}

	public int get_dice_len() {
		return dice.length;
	}

	/**
	 * 把新摇出的三颗骰子交回 MainActivity，回到牌桌时结算。
	 */
	public void feedback_changed_dice(int[] changed_dice) {
		MainActivity.now_activity.feedback_changed_dice(changed_dice);
	}
}
