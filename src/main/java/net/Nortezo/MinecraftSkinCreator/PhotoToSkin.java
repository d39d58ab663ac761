/*
 * Shows the photo_to_skin layout with an OpenGL surface added to it. onCreate builds a
 * GLSurfaceView driven by the inner PTSRenderer and appends it to the ptsLL LinearLayout; every
 * renderer callback is empty.
 */
package net.Nortezo.MinecraftSkinCreator;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.widget.LinearLayout;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class PhotoToSkin extends Activity
{
	@Override
    protected void onCreate(Bundle savedInstanceState)
	{
        super.onCreate(savedInstanceState);
        // The layout must be set first, or findViewById below finds no ptsLL view.
        setContentView(R.layout.photo_to_skin);
        
        GLSurfaceView glsv = new GLSurfaceView(this);
        glsv.setRenderer(new PTSRenderer());
        
        // Add the surface view to the layout
        LinearLayout ll = findViewById(R.id.ptsLL);
        ll.addView(glsv);
	}
	
	class PTSRenderer implements GLSurfaceView.Renderer
	{
		@Override
		public void onSurfaceCreated(GL10 gl, EGLConfig eglc)
		{
		}
		
		@Override
		public void onSurfaceChanged(GL10 gl, int w, int h){}
		
		@Override
		public void onDrawFrame(GL10 gl){}
	}
}
