/*
 * Renders three textured dice with OpenGL ES 1.0 for a timed roll and reports the result through
 * the static RollActivity.tactivity. onSurfaceCreated sets up GL state, loads the face textures
 * into each cube and shows the dice values taken from that activity, then stores fresh random
 * values in the shared dice array. onDrawFrame measures time from startTime: between 1 and 2
 * seconds the cubes spin and show the new values, and after 3 seconds those values are handed back
 * and the activity is finished.
 */
package com.drametia.DiceExpert;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import java.util.Random;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class CubeRenderer implements GLSurfaceView.Renderer {

	private Context context;
	private int[] PicResource = new int[6];
	private long startTime;

	private int modangle = 1000;
private Random randomNumbers = new Random();
	private int[] dice;	
	//骰子的点数为dice
	public CubeRenderer(Context context) {

		this.context = context;
	}

	private final GLCube cube1 = new GLCube();
	private final GLCube cube2 = new GLCube();
	private final GLCube cube3 = new GLCube();
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		
		gl.glClearColor(0.08f, 0.16f, 0.39f, 1f);
		// This call replaces the previous one, so the background clears to green.
		gl.glClearColor(0.0f, 0.6f, 0.0f, 1f);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		// Disable dithering for better performance
		gl.glDisable(GL10.GL_DITHER);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
		gl.glShadeModel(GL10.GL_SMOOTH);

		//设置Z轴
		gl.glEnable(GL10.GL_DEPTH_TEST);
		gl.glDepthFunc(GL10.GL_LEQUAL);
		
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		//开启2D纹理
		gl.glEnable(GL10.GL_TEXTURE_2D);

		PicResource[0] = R.drawable.onedice; 
		PicResource[1] = R.drawable.twodice;
		PicResource[2] = R.drawable.threedice;
		PicResource[3] = R.drawable.fourdice;
		PicResource[4] = R.drawable.fivedice;
		PicResource[5] = R.drawable.sixdice;
		
		cube1.GLCube_XYZ(0,0,0);	
		cube2.GLCube_XYZ(-6,0,0);		
		cube3.GLCube_XYZ(0,0,-6);	
		
		cube1.loadTexture(gl, context, PicResource);
		cube2.loadTexture(gl, context, PicResource);
		cube3.loadTexture(gl, context, PicResource);
		
		startTime = System.currentTimeMillis();
		
		// get_dice_len must be at least 3, because indexes 0 to 2 are read and written below.
		dice = new int[RollActivity.tactivity.get_dice_len()];	
		
		for (int i = 0; i < dice.length; i++) {
			dice[0] = RollActivity.tactivity.get_dice()[0];
			dice[1] = RollActivity.tactivity.get_dice()[1];
			dice[2] = RollActivity.tactivity.get_dice()[2];
			}
		cube1.changeDiceValue(dice[0]);	
		cube2.changeDiceValue(dice[1]);	
		cube3.changeDiceValue(dice[2]);	
		for (int i = 0; i < dice.length; i++) {
			// nextInt(6) gives 0 to 5, so each die gets 1 to 6. The cubes show these only from the
			// 1 second mark.
			dice[i] = randomNumbers.nextInt(6)+1;//取1-6之间的随机数；
			}
	}


	@Override
	public void onDrawFrame(GL10 gl) {
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
       
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		// The eye is at z = -5, looking toward +z with y up.
		GLU.gluLookAt(gl, 0, 0, -5, 0, 0, 2, 0, 1, 0); //从后方看几何中心；

		gl.glRotatef(60, -0.1f, -0.1f, 0.05f);
		long nowtime = System.currentTimeMillis();
		//第1到第2秒之间旋转并分开显示新的点数
		if ( (nowtime - startTime) < 2000 && (nowtime - startTime) > 1000 ){	
			// modangle / 1000 gives 1 degree per ms, so 1500 ms elapsed turns the dice 1500
			// degrees about y and then about x.
			gl.glRotatef((nowtime - startTime) * (modangle / 1000.0f), 0, 1f, 0);	
			gl.glRotatef((nowtime - startTime) * (modangle / 1000.0f), 1f, 0, 0);
			cube1.changeDiceValue(dice[0]);	
			cube2.changeDiceValue(dice[1]);	
			cube3.changeDiceValue(dice[2]);	
			cube1.GLCube_XYZ(3,0,0);	
			cube2.GLCube_XYZ(-3,0,0);		
			cube3.GLCube_XYZ(0,0,-3);	
		}else{		
			// Cubes return to their resting offsets but keep the last value set, so after 2 s the
			// new roll stays visible.
			cube1.GLCube_XYZ(0,0,0);	
			cube2.GLCube_XYZ(-6,0,0);		
			cube3.GLCube_XYZ(0,0,-6);	
		}
		
		cube1.draw(gl);
		cube2.draw(gl);
		cube3.draw(gl);
		
		// Past 3 s, the new values go to RollActivity and the activity is finished.
		if( (nowtime - startTime) > 3000 ){	
			RollActivity.tactivity.feedback_changed_dice(dice);
			RollActivity.tactivity.finish();//停止继续在OnDrawFrame上运行下去。
		}
	}

	@Override
public void onSurfaceChanged(GL10 gl, int width, int height) {
		
		gl.glViewport(0, 0, width, height);

		// Aspect ratio for the 45 degree perspective with near plane 1 and far plane 100; for
		// example, 1920 by 1080 gives 1.78.
		float ratio = (float)width/height;
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		GLU.gluPerspective(gl, 45.0f, ratio, 1f, 100f);

	}

}
