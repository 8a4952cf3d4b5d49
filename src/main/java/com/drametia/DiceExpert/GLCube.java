/*
 * Builds and draws one dice cube in 16.16 fixed point for OpenGL ES 1.0. GLCube_XYZ fills direct
 * vertex and texture-coordinate buffers for six faces of four vertices each, at a given offset.
 * loadTexture uploads six face images per GL context, changeDiceValue picks which image each face
 * gets, and draw binds one texture per face and draws it as a triangle strip. GLCube_XYZ must run
 * before draw, since the buffers are null until then.
 */
package com.drametia.DiceExpert;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A textured dice cube.
 */

public class GLCube
{
    /**
     * Read by draw and replaced on every GLCube_XYZ call.
     */
    private IntBuffer   mVertexBuffer;
    private IntBuffer   mTextureBuffer;
    private Bitmap[] bmp=new Bitmap[6];
    /**
     * GL texture names; textures[i] holds the image of resource[i] passed to loadTexture.
     */
    private int[] textures=new int[6];
    /**
     * Rotates which texture lands on which face in draw; starts at 1.
     */
    private int DiceValue = 1;
    public GLCube()
    {
    }
    
public void GLCube_XYZ(int shift_x, int shift_y, int shift_z)
    {
    	// one is 1.0 in 16.16 fixed point, which matches GL_FIXED in draw. half = 65536 / 6 =
    	// 10922, about 0.167.
    	int one = 0x10000;
    	// Each shift unit moves the cube by one/6, which equals half, so a side spans shift*half -
    	// half to shift*half + half. For example, shift_x = 3 gives x from 21844 to 43688 (about
    	// 0.33 to 0.67), and shift_x = -6 gives about -1.17 to -0.83. Faces follow in the order
    	// front (z = +half), back, left, right, top, bottom, with four strip vertices each.
    	int half = (one /6); 

    			//6个面，每面4个顶点 (triangle strip)
    			int vertices[] = {
    			          			-half + shift_x * (one / 6), -half+ shift_y * (one / 6),  shift_z * (one / 6) + (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), -half+ shift_y * (one / 6),  shift_z * (one / 6) + (one / 6),
    			          			-half + shift_x * (one / 6), shift_y * (one / 6) + (one / 6),  shift_z * (one / 6) + (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), shift_y * (one / 6) + (one / 6),  shift_z * (one / 6) + (one / 6),  
    			          			-half + shift_x * (one / 6), -half+ shift_y * (one / 6), -half+ shift_z * (one / 6),
    			          			-half + shift_x * (one / 6),  shift_y * (one / 6) + (one / 6), -half+ shift_z * (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), -half+ shift_y * (one / 6), -half+ shift_z * (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), shift_y * (one / 6) + (one / 6), -half+ shift_z * (one / 6),
    			          			-half + shift_x * (one / 6), -half+ shift_y * (one / 6),  shift_z * (one / 6) + (one / 6),
    			          			-half + shift_x * (one / 6), shift_y * (one / 6) + (one / 6),  shift_z * (one / 6) + (one / 6),
    			          			-half + shift_x * (one / 6), -half+ shift_y * (one / 6), -half+ shift_z * (one / 6),
    			          			-half + shift_x * (one / 6),  shift_y * (one / 6) + (one / 6), -half+ shift_z * (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), -half+ shift_y * (one / 6), -half+ shift_z * (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), shift_y * (one / 6) + (one / 6), -half+ shift_z * (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), -half+ shift_y * (one / 6),  shift_z * (one / 6) + (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), shift_y * (one / 6) + (one / 6),  shift_z * (one / 6) + (one / 6),
    			          			-half + shift_x * (one / 6), shift_y * (one / 6) + (one / 6),  shift_z * (one / 6) + (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), shift_y * (one / 6) + (one / 6),  shift_z * (one / 6) + (one / 6),
    			          			-half + shift_x * (one / 6),  shift_y * (one / 6) + (one / 6), -half+ shift_z * (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), shift_y * (one / 6) + (one / 6), -half+ shift_z * (one / 6),
    			          			-half + shift_x * (one / 6), -half+ shift_y * (one / 6),  shift_z * (one / 6) + (one / 6),
    			          			-half + shift_x * (one / 6), -half+ shift_y * (one / 6), -half+ shift_z * (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), -half+ shift_y * (one / 6),  shift_z * (one / 6) + (one / 6),
    			          			 shift_x * (one / 6) + (one / 6), -half+ shift_y * (one / 6), -half+ shift_z * (one / 6),
    			          			
    			                          };
    
    // GL reads these arrays outside the Java heap, so they go into direct buffers of 4 bytes per
    // int in native byte order. Every call allocates new buffers.
    ByteBuffer vbb = ByteBuffer.allocateDirect(vertices.length * 4);
    vbb.order(ByteOrder.nativeOrder());
    mVertexBuffer = vbb.asIntBuffer();
    mVertexBuffer.put(vertices);
    mVertexBuffer.position(0);
    
    // Four U,V pairs per face, in the same face order, where 0 and one mean 0.0 and 1.0. The
    // corner order sets how each image is turned on its face.
    int texCoords[] = {
            //          U, V
        	0,one, one,one,  0,0,  one,0,  
        	one,one, one,0,  0,one,  0,0,  
        	one,one, one,0,  0,one,  0,0,  
        	one,one, one,0,  0,one,  0,0,  
        	one,0, 0,0,  one,one,  0,one,  
        	0,0, 0,one,  one,0,  one,one,  
        	
        }; 

    ByteBuffer tbb = ByteBuffer.allocateDirect(texCoords.length * 4);
    tbb.order(ByteOrder.nativeOrder());
    mTextureBuffer = tbb.asIntBuffer();
    mTextureBuffer.put(texCoords);
    mTextureBuffer.position(0);
    
    
    }
    
    
    /**
     * The first five faces get textures[(DiceValue + k + 1) % 6] for k = 0 to 4, and the bottom
     * gets textures[DiceValue % 6], so each of the six images is used once. With PicResource
     * listing one to six pips, DiceValue 3 gives front 5, back 6, left 1, right 2, top 3, bottom
     * 4.
     */
    public void draw(GL10 gl)
    {
    	// These pointers rely on GL_VERTEX_ARRAY and GL_TEXTURE_COORD_ARRAY, which the renderer
    	// enables.
    	gl.glVertexPointer(3, GL10.GL_FIXED, 0, mVertexBuffer);
        gl.glTexCoordPointer(2, GL10.GL_FIXED, 0, mTextureBuffer);
        // White leaves the texture colors unchanged under the default modulate mode.
        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        
        gl.glBindTexture(GL10.GL_TEXTURE_2D,textures[(DiceValue+1) % 6]);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
        gl.glBindTexture(GL10.GL_TEXTURE_2D,textures[(DiceValue+2) % 6]);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 4, 4);
        gl.glBindTexture(GL10.GL_TEXTURE_2D,textures[(DiceValue+3) % 6]);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 8, 4);
        gl.glBindTexture(GL10.GL_TEXTURE_2D,textures[(DiceValue+4) % 6]);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 12, 4);
        gl.glBindTexture(GL10.GL_TEXTURE_2D,textures[(DiceValue+5) % 6]);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 16, 4); 
        gl.glBindTexture(GL10.GL_TEXTURE_2D,textures[(DiceValue+0) % 6]);
        gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 20, 4);
    }
    
    /**
     * Needs a current GL context, as in onSurfaceCreated, and six entries in resource. Each bitmap
     * is uploaded into its own texture with linear filtering and then recycled, since GL keeps its
     * own copy.
     */
    public void loadTexture(GL10 gl,Context context,int[] resource) {
    	for(int i=0;i<6;i++){
      bmp[i]=BitmapFactory.decodeResource(context.getResources(), resource[i]);
          
          // The offset argument writes the new name straight into textures[i].
          gl.glGenTextures(1, textures,i);            //New texture ID
          gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]); 
          
          gl.glTexParameterx(GL10.GL_TEXTURE_2D,    
                             GL10.GL_TEXTURE_MIN_FILTER,//缩小   
                             GL10.GL_LINEAR);   
          gl.glTexParameterx(GL10.GL_TEXTURE_2D,    
                             GL10.GL_TEXTURE_MAG_FILTER,   //放大   
                             GL10.GL_LINEAR);   
          
          GLUtils.texImage2D( GL10.GL_TEXTURE_2D, 0, bmp[i],  0 ); 
          
          bmp[i].recycle();                 //We are done using the bitmap so we should recycle it    
          bmp[i]=null;
    	}
      }
    
    /**
     * Only stores the value; it takes effect on the next draw.
     */
    public void changeDiceValue (int val) {
    	this.DiceValue = val;
    }
}
