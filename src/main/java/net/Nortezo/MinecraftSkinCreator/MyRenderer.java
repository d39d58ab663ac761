/*
 * Draws one of three views into a GLSurfaceView with fixed-function OpenGL ES 1.x, chosen each
 * frame from static flags in Main: a color picker, a rotating 3D model built from textured boxes,
 * or the flat editing grid of the current part with face labels. Every shape is a four-vertex quad
 * drawn as a triangle strip through the shared index buffer pBuff, with its vertex data copied
 * into direct native-order buffers. onSurfaceCreated must run first: it builds pBuff and the two
 * texture-coordinate buffers, uploads the fixed UI bitmaps, sets lighting and, while
 * Main.initialized is false, sets up the part rectangles. The 3D preview builds its face textures
 * and geometry on its first frame, reuses them afterwards and advances an animation angle after
 * each frame. drawScrollBar is shared by the picker and the editor.
 */
package net.Nortezo.MinecraftSkinCreator;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Field initializers decode resources through Main.m, so Main.m has to be set before this renderer
 * is constructed.
 */
public class MyRenderer implements GLSurfaceView.Renderer {
	/**
	 * Indices 0,1,2,3 drawn as a triangle strip turn every four-vertex quad into two triangles
	 * (0,1,2 and 2,1,3), so each vertex array below lists a quad as two pairs of corners that
	 * share one edge.
	 */
	short[] pIndex = new short[] { 0, 1, 2, 3 };
	/**
	 * Direct copy of pIndex built in onSurfaceCreated; every draw call in this class passes it.
	 */
	ShortBuffer pBuff;

	/**
	 * Fixed UI textures by index: 0 is tinted by drawScrollBar for an opaque current color, 1
	 * fills every transparent cell and swatch, 2..7 label the six faces in the editor (face i uses
	 * 2+i), and 8 is the bar shown for a transparent current color. These bitmaps are not recycled
	 * here, so they can be uploaded again for a new GL context.
	 */
	Bitmap[] globBmps = new Bitmap[] {
			BitmapFactory.decodeResource(Main.m.getResources(), R.drawable.scrollbar),
			BitmapFactory.decodeResource(Main.m.getResources(), R.drawable.checkerboard),
			BitmapFactory.decodeResource(Main.m.getResources(), R.drawable.front),
			BitmapFactory.decodeResource(Main.m.getResources(), R.drawable.back),
			BitmapFactory.decodeResource(Main.m.getResources(), R.drawable.top),
			BitmapFactory.decodeResource(Main.m.getResources(), R.drawable.bottom),
			BitmapFactory.decodeResource(Main.m.getResources(), R.drawable.right),
			BitmapFactory.decodeResource(Main.m.getResources(), R.drawable.left), 
			BitmapFactory.decodeResource(Main.m.getResources(), R.drawable.scrollbar_transparent)  };
	/**
	 * GL texture names for globBmps at the same indices, generated in onSurfaceCreated.
	 */
	int[] globTextures = new int[globBmps.length];

	int partOrder[] = new int[] { 
			2, 3, 
			0, 1, 
			4, 5, 
			8, 9,
			6, 7, 
			10, 11, 
	};

	/**
	 * Texture names for the preview faces, one per entry of Main.exampleBmps; null until the first
	 * preview build and deleted before each rebuild.
	 */
	int[] textures = null;
	/**
	 * Corners (1,1),(1,0),(0,1),(0,0), taken by the four quad vertices in their listed order.
	 */
	float[] texture = new float[] { 1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f, };
	FloatBuffer textureBuffer;
	
	/**
	 * The same corners with v swapped inside each pair; the face labels use it so the top edge of
	 * a label quad samples v=0, the first row of the uploaded bitmap, which keeps the label
	 * upright.
	 */
	float[] textureInverted = new float[] { 1f, 0f, 1f, 1f, 0f, 0f, 0f, 1f };
	FloatBuffer textureBufferInverted;
	
	/**
	 * Per-face vertex buffers for the preview, indexed like textures, with exampleTexCoords and
	 * exampleNormals holding the matching texture coordinates and normals. A null exampleCoords
	 * forces a rebuild on the next preview frame.
	 */
	FloatBuffer[] exampleCoords = null;
	FloatBuffer[] exampleTexCoords = null;
	NormalVector[] exampleNormals = null;
	
	/**
	 * Animation angle in radians; it drives both the spin and the tilt of the preview while
	 * Main.manualStep is false.
	 */
	float step = 0f;

	/**
	 * Picks one view per frame: the picker when Main.colorPicker is set, else the preview when
	 * Main.example is set, else the editor. The first two return early, and since GL state
	 * outlives the frame, the picker and editor each switch off blending, lighting, depth and
	 * texturing before they draw.
	 */
	@Override
	public void onDrawFrame(GL10 gl) {

		// throttle when nothing needs redrawing
		if ((!Main.example || Main.manualStep) && !Main.redraw) {
			try {
				// Sleeping 30 ms caps idle frames at about 33 per second. The sleep is skipped
				// while the preview animates by itself (example set, manualStep clear) or when
				// Main.redraw asks for a prompt frame; an interruption is ignored.
				Thread.sleep(30);
			} catch (Exception e) { }
		}
		// Cleared every frame, so one request from elsewhere buys exactly one frame without the
		// sleep.
		Main.redraw = false;
		
		// Depth testing is off in the picker, so draw order alone decides which quad covers which.
		if (Main.colorPicker) {

			gl.glDisable(GL10.GL_BLEND);
			gl.glDisable(GL10.GL_LIGHTING);
			gl.glDisable(GL10.GL_LIGHT0);
			gl.glDisable(GL10.GL_DEPTH_TEST);
			gl.glDisable(GL10.GL_DEPTH_BITS);
			gl.glDisable(GL10.GL_DEPTH_BUFFER_BIT);
			gl.glDisable(GL10.GL_TEXTURE_2D);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

			// The hue that the scroll offset selects
			Color hue = Color.hue(-Main.scrollPos);
			// Color.hue maps the negated scroll offset to a color. The same offset also places the
			// scroll bar, so sliding the bar changes the hue of both gradient bands.
			float r = hue.r, g = hue.g, b = hue.b;
			
			// Top band, y 0.5..1 across the full width. Colors are per vertex and interpolated:
			// the two x=1 corners are black and the two x=-1 corners take the hue, so the band
			// runs from the pure hue at the left to black at the right.
			float[] vertices = new float[]{
					1f, 0.5f,
					1f, 1f,
					-1f, 0.5f,
					-1f, 1f, 
			};
			float[] colices = new float[]{
					0,0,0,1,
					0,0,0,1,
					r,g,b,1,
					r,g,b,1,
			};

			gl.glColor4f(1, 1, 1, 1);
			// Each vertex and color array is copied into a fresh direct buffer in native byte
			// order, because GL reads client arrays from native memory; these buffers are rebuilt
			// on every frame.
			ByteBuffer bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
			bBuff.order(ByteOrder.nativeOrder());
			FloatBuffer vertBuff = bBuff.asFloatBuffer();
			vertBuff.put(vertices);
			vertBuff.position(0);
			
			bBuff = ByteBuffer.allocateDirect(colices.length * 4);
			bBuff.order(ByteOrder.nativeOrder());
			FloatBuffer colBuff = bBuff.asFloatBuffer();
			colBuff.put(colices);
			colBuff.position(0);

			// With the color array enabled and no texture array, the per-vertex colors take the
			// place of the flat glColor4f set above.
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);

			gl.glFrontFace(GL10.GL_CW);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertBuff);
			gl.glColorPointer(4, GL10.GL_FLOAT, 0, colBuff);
			gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
					GL10.GL_UNSIGNED_SHORT, pBuff);

			// Turning the color array off again matters: the later quads color themselves with
			// glColor4f alone, which an enabled color array would override.
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			
			// second quad
			vertices = new float[]{
					1f, 0f,
					1f, 0.5f,
					-1f, 0f,
					-1f, 0.5f, 
			};
			// Lower band, y 0..0.5, runs from the hue at the left to white at the right, so the
			// two bands together cover tints and shades of one hue.
			colices = new float[]{
					1,1,1,1,
					1,1,1,1,
					r,g,b,1,
					r,g,b,1,
			};
			
			gl.glColor4f(1, 1, 1, 1);
			bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
			bBuff.order(ByteOrder.nativeOrder());
			vertBuff = bBuff.asFloatBuffer();
			vertBuff.put(vertices);
			vertBuff.position(0);
			bBuff = ByteBuffer.allocateDirect(colices.length * 4);
			bBuff.order(ByteOrder.nativeOrder());
			colBuff = bBuff.asFloatBuffer();
			colBuff.put(colices);
			colBuff.position(0);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
			gl.glFrontFace(GL10.GL_CW);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertBuff);
			gl.glColorPointer(4, GL10.GL_FLOAT, 0, colBuff);
			gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
					GL10.GL_UNSIGNED_SHORT, pBuff);
			gl.glDisableClientState(GL10.GL_COLOR_ARRAY);
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			
			// previous color quad
			vertices = new float[]{
					-0.5f, -0.1f,
					-0.5f, -0.5f,
					-0.1f, -0.1f,
					-0.1f, -0.5f, 
			};
			bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
			bBuff.order(ByteOrder.nativeOrder());
			vertBuff = bBuff.asFloatBuffer();
			vertBuff.put(vertices);
			vertBuff.position(0);
			// Zero alpha marks a transparent color, shown with the globTextures[1] texture instead
			// of a solid fill; any other alpha draws the RGB fully opaque.
			if (Main.prevCurColor.a == 0) {
				// textured
				gl.glEnable(GL10.GL_TEXTURE_2D);
				
				gl.glColor4f(1, 1, 1, 1);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, globTextures[1]);
				gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glFrontFace(GL10.GL_CW);
				gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertBuff);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
				gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
						GL10.GL_UNSIGNED_SHORT, pBuff);
				gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				
				gl.glDisable(GL10.GL_TEXTURE_2D);
			} else {
				// not textured
				gl.glColor4f(Main.prevCurColor.r, Main.prevCurColor.g, Main.prevCurColor.b, 1);
				bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
				bBuff.order(ByteOrder.nativeOrder());
				vertBuff = bBuff.asFloatBuffer();
				vertBuff.put(vertices);
				vertBuff.position(0);
				gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glFrontFace(GL10.GL_CW);
				gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertBuff);
				gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
						GL10.GL_UNSIGNED_SHORT, pBuff);
				gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			}
			
			// transparent swatch
			vertices = new float[]{
					0.7f, 0f,
					0.7f, -0.4f,
					1f, 0f,
					1f, -0.4f,
			};
			bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
			bBuff.order(ByteOrder.nativeOrder());
			vertBuff = bBuff.asFloatBuffer();
			vertBuff.put(vertices);
			vertBuff.position(0);

			// Fixed swatch at x 0.7..1, y -0.4..0, drawn with the transparent-cell texture
			// whatever the current color.
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glColor4f(1,1,1,1);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, globTextures[1]);
			gl.glFrontFace(GL10.GL_CW);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertBuff);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
			gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length, GL10.GL_UNSIGNED_SHORT, pBuff);
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
			
			// cur color quad
			vertices = new float[]{
					0.1f, -0.1f,
					0.1f, -0.5f,
					0.5f, -0.1f,
					0.5f, -0.5f, 
			};
			bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
			bBuff.order(ByteOrder.nativeOrder());
			vertBuff = bBuff.asFloatBuffer();
			vertBuff.put(vertices);
			vertBuff.position(0);
			// Current color at x 0.1..0.5, beside the previous color at -0.5..-0.1, with the same
			// transparent and opaque rule.
			if (Main.curColor.a == 0) {
				// textured
				gl.glEnable(GL10.GL_TEXTURE_2D);
				
				gl.glColor4f(1, 1, 1, 1);
				gl.glBindTexture(GL10.GL_TEXTURE_2D, globTextures[1]);
				gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glFrontFace(GL10.GL_CW);
				gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertBuff);
				gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
				gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
						GL10.GL_UNSIGNED_SHORT, pBuff);
				gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				
				gl.glDisable(GL10.GL_TEXTURE_2D);
			} else {
				// not textured
				gl.glColor4f(Main.curColor.r, Main.curColor.g, Main.curColor.b, 1);
				gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glFrontFace(GL10.GL_CW);
				gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertBuff);
				gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
						GL10.GL_UNSIGNED_SHORT, pBuff);
				gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			}

			// color history
			for (int i = 0; i < Main.colorHistory.size(); i++) {
				// Reads the history from its end, so the list's last entry lands leftmost.
				Color ch = Main.colorHistory.get(Main.colorHistory.size() - 1 - i);

				// Each swatch is 0.2 wide, in a row at y -0.7..-0.5 starting at x=-1: swatch i=3
				// spans -0.4..-0.2, and from i=10 on a swatch starts at x=1 or beyond.
				vertices = new float[]{
						-1f+0.2f*i, -0.5f,
						-1f+0.2f*i, -0.7f,
						-1f+0.2f*i+0.2f, -0.5f,
						-1f+0.2f*i+0.2f, -0.7f, 
				};
				bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
				bBuff.order(ByteOrder.nativeOrder());
				vertBuff = bBuff.asFloatBuffer();
				vertBuff.put(vertices);
				vertBuff.position(0);
	
				// History swatches are drawn opaque; their alpha is not used.
				gl.glColor4f(ch.r, ch.g, ch.b, 1);
				gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glFrontFace(GL10.GL_CW);
				gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertBuff);
				gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
						GL10.GL_UNSIGNED_SHORT, pBuff);
				gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			}
			
			// scroll bar
			drawScrollBar(gl);

			// Returning here skips the editor grid and the face labels.
			return;
		} else if (Main.example) {
			// Preview state: source-alpha blending, textures modulated by the white vertex color,
			// and lighting with LIGHT0, over a freshly cleared frame.
			gl.glColor4f(1,1,1,1);
			gl.glEnable(GL10.GL_BLEND);
			gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glEnable(GL10.GL_LIGHTING);
			gl.glEnable(GL10.GL_LIGHT0);
			gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
			// Builds textures and geometry on the first preview frame after Main.firstExampleDraw
			// is raised, or whenever nothing has been built yet.
			if (Main.firstExampleDraw || exampleCoords == null) {
				// Start angle: π for a single body, arm or leg, which the spin below turns into
				// 180 degrees about y (π/π*180); 0 for the full model and for head or hat.
				if (Main.exampleFull) {
					step = 0f;
				} else if (Main.curPart == Main.body || Main.curPart == Main.arm || Main.curPart == Main.leg) {
					step = (float) Math.PI;
				} else {
					step = 0f;
				}
				// Entering the preview restores automatic animation and zeroes both manual
				// rotations.
				Main.manualStep = false;
				Main.rot1 = 0f;
				Main.rot2 = 0f;
				Main.firstExampleDraw = false;
				
				// Creates one texture and one face slot per bitmap; the slot index is the face
				// index used by the blocks below. The previous build's textures are deleted first.
				if (textures != null) {
					// The old names are released before the arrays are replaced, so a rebuild does
					// not leave the previous set of GL textures allocated.
					gl.glDeleteTextures(textures.length, textures, 0);
				}
				// All four arrays have one slot per bitmap. In full mode the drawing code below
				// indexes up to 29, so it needs at least 30 bitmaps.
				textures = new int[Main.exampleBmps.size()];
				exampleCoords = new FloatBuffer[Main.exampleBmps.size()];
				exampleTexCoords = new FloatBuffer[Main.exampleBmps.size()];
				exampleNormals = new NormalVector[Main.exampleBmps.size()];
	
				for (int i = 0; i < Main.exampleBmps.size(); i++) {
					Bitmap bmp = Main.exampleBmps.get(i);
	
					// Generates a name into slot i, binds it and uploads the bitmap with nearest
					// filtering, so pixels stay hard-edged when magnified.
					gl.glGenTextures(1, textures, i);
					gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
					gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
	
					gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);
	
					// Uploads into the bound texture at mip level 0; the bitmap is recycled at the
					// end of this iteration.
					GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bmp, 0);
	
					gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
					gl.glTexParameterx(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
	
					float[] vertices = null;
					float[] texices = null;
					NormalVector nv = null;
		
					// Head and hat: faces 0..5 form a cube of half-size 0.8 and faces 6..11 a
					// larger cube of half-size 0.9 around it, both with x and z scaled by
					// displayRatio. These faces keep the default texture coordinates assigned
					// further down.
					if (Main.exampleFull || Main.curPart == Main.head || Main.curPart == Main.hat) {					
						if (i == 0) {
							// front
							vertices = new float[] { 
									0.8f*Main.displayRatio, -0.8f, -0.8f*Main.displayRatio, 
									0.8f*Main.displayRatio, 0.8f, -0.8f*Main.displayRatio, 
									-0.8f*Main.displayRatio, -0.8f, -0.8f*Main.displayRatio, 
									-0.8f*Main.displayRatio, 0.8f, -0.8f*Main.displayRatio, };
							nv = NormalVector.Z_NEG;
						} else if (i == 1) {
							// back
							vertices = new float[] { 
									-0.8f*Main.displayRatio, -0.8f, 0.8f*Main.displayRatio, 
									-0.8f*Main.displayRatio, 0.8f, 0.8f*Main.displayRatio, 
									0.8f*Main.displayRatio, -0.8f, 0.8f*Main.displayRatio,
									0.8f*Main.displayRatio, 0.8f, 0.8f*Main.displayRatio, };
							nv = NormalVector.Z_POS;
						} else if (i == 2) {
							// top
							vertices = new float[] {
									0.8f*Main.displayRatio, 0.8f, -0.8f*Main.displayRatio, 
									0.8f*Main.displayRatio, 0.8f, 0.8f*Main.displayRatio, 
									-0.8f*Main.displayRatio, 0.8f, -0.8f*Main.displayRatio,
									-0.8f*Main.displayRatio, 0.8f, 0.8f*Main.displayRatio,};
							nv = NormalVector.Y_POS;
						} else if (i == 3) {
							// bottom
							vertices = new float[] { 
									0.8f*Main.displayRatio, -0.8f, -0.8f*Main.displayRatio, 
									0.8f*Main.displayRatio, -0.8f, 0.8f*Main.displayRatio, 
									-0.8f*Main.displayRatio, -0.8f, -0.8f*Main.displayRatio, 
									-0.8f*Main.displayRatio, -0.8f, 0.8f*Main.displayRatio, };
							nv = NormalVector.Y_NEG;
						} else if (i == 4) {
							// right
							vertices = new float[] { 
									-0.8f*Main.displayRatio, -0.8f, -0.8f*Main.displayRatio, 
									-0.8f*Main.displayRatio, 0.8f, -0.8f*Main.displayRatio, 
									-0.8f*Main.displayRatio, -0.8f, 0.8f*Main.displayRatio, 
									-0.8f*Main.displayRatio, 0.8f, 0.8f*Main.displayRatio, };
							nv = NormalVector.X_NEG;
						} else if (i == 5) {
							// left
							vertices = new float[] { 
									0.8f*Main.displayRatio, -0.8f, 0.8f*Main.displayRatio, 
									0.8f*Main.displayRatio, 0.8f, 0.8f*Main.displayRatio, 
									0.8f*Main.displayRatio, -0.8f, -0.8f*Main.displayRatio, 
									0.8f*Main.displayRatio, 0.8f, -0.8f*Main.displayRatio, };
							nv = NormalVector.X_POS;
						} else if (i == 6) {
							// front
							vertices = new float[] { 
									0.9f*Main.displayRatio, -0.9f, -0.9f*Main.displayRatio, 
									0.9f*Main.displayRatio, 0.9f, -0.9f*Main.displayRatio, 
									-0.9f*Main.displayRatio, -0.9f, -0.9f*Main.displayRatio, 
									-0.9f*Main.displayRatio, 0.9f, -0.9f*Main.displayRatio, };
							nv = NormalVector.Z_NEG;
						} else if (i == 7) {
							// back
							vertices = new float[] { 
									-0.9f*Main.displayRatio, -0.9f, 0.9f*Main.displayRatio, 
									-0.9f*Main.displayRatio, 0.9f, 0.9f*Main.displayRatio, 
									0.9f*Main.displayRatio, -0.9f, 0.9f*Main.displayRatio,
									0.9f*Main.displayRatio, 0.9f, 0.9f*Main.displayRatio, };
							nv = NormalVector.Z_POS;
						} else if (i == 8) {
							// top
							vertices = new float[] {
									0.9f*Main.displayRatio, 0.9f, -0.9f*Main.displayRatio, 
									0.9f*Main.displayRatio, 0.9f, 0.9f*Main.displayRatio, 
									-0.9f*Main.displayRatio, 0.9f, -0.9f*Main.displayRatio,
									-0.9f*Main.displayRatio, 0.9f, 0.9f*Main.displayRatio,};
							nv = NormalVector.Y_POS;
						} else if (i == 9) {
							// bottom
							vertices = new float[] { 
									0.9f*Main.displayRatio, -0.9f, 0.9f*Main.displayRatio, 
									0.9f*Main.displayRatio, -0.9f, -0.9f*Main.displayRatio, 
									-0.9f*Main.displayRatio, -0.9f, 0.9f*Main.displayRatio, 
									-0.9f*Main.displayRatio, -0.9f, -0.9f*Main.displayRatio, };
							nv = NormalVector.Y_NEG;
						} else if (i == 10) {
							// right
							vertices = new float[] { 
									-0.9f*Main.displayRatio, -0.9f, -0.9f*Main.displayRatio, 
									-0.9f*Main.displayRatio, 0.9f, -0.9f*Main.displayRatio, 
									-0.9f*Main.displayRatio, -0.9f, 0.9f*Main.displayRatio, 
									-0.9f*Main.displayRatio, 0.9f, 0.9f*Main.displayRatio, };
							nv = NormalVector.X_NEG;
						} else if (i == 11) {
							// left
							vertices = new float[] { 
									0.9f*Main.displayRatio, -0.9f, 0.9f*Main.displayRatio, 
									0.9f*Main.displayRatio, 0.9f, 0.9f*Main.displayRatio, 
									0.9f*Main.displayRatio, -0.9f, -0.9f*Main.displayRatio, 
									0.9f*Main.displayRatio, 0.9f, -0.9f*Main.displayRatio, };
							nv = NormalVector.X_POS;
						}
					}
					// In full mode the index drops by 12 so the body block matches faces 12..17 as
					// 0..5; head faces become negative and match nothing below. The +18 further
					// down restores the loop variable.
					if (Main.exampleFull) {
						i -= 12;
					}
					
					// Body: a box 0.8*displayRatio wide, 1.2 tall and 0.4*displayRatio deep. Its
					// front faces +z, unlike the head cube, whose front sits at -z.
					if (Main.exampleFull || Main.curPart == Main.body) {
						Main.log("Body coords...");
						if (Main.exampleFull) {
							Main.log("exampleFull!");
						} else {
							Main.log("Normal example");
						}
						if (i == 0) {
							// front
							Main.log("front");
							vertices = new float[] { 
									-0.4f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio,
									-0.4f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio,
									0.4f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio, 
									0.4f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio, };
							// Side faces sample v from 0 to 0.75, only the first three quarters of
							// their bitmap's rows; top and bottom use the default full range.
							texices = new float[] {
									1f, 0.75f,
									1f, 0f,
									0f, 0.75f,
									0f, 0f, };
							nv = NormalVector.Z_POS;
						} else if (i == 1) {
							// back
							vertices = new float[] { 
									0.4f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio,
									0.4f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio,
									-0.4f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio,
									-0.4f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio, };
							texices = new float[] {
									1f, 0.75f,
									1f, 0f,
									0f, 0.75f,
									0f, 0f, };
							nv = NormalVector.Z_NEG;
						} else if (i == 2) {
							// right
							vertices = new float[] { 
									0.4f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio,
									0.4f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio,
									0.4f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio,
									0.4f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio, };
							texices = new float[] {
									1f, 0.75f,
									1f, 0f,
									0f, 0.75f,
									0f, 0f, };
							nv = NormalVector.X_POS;
						} else if (i == 3) {
							// left
							vertices = new float[] { 
									-0.4f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio,
									-0.4f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio,
									-0.4f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio,
									-0.4f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio, };
							texices = new float[] {
									1f, 0.75f,
									1f, 0f,
									0f, 0.75f,
									0f, 0f, };
							nv = NormalVector.X_NEG;
						} else if (i == 4) {
							// top: its strip winds as the bottom's does, so both take Y_NEG
							vertices = new float[] {
									0.4f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio,
									0.4f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio,
									-0.4f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio,
									-0.4f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio,};
							nv = NormalVector.Y_NEG;
						} else if (i == 5) {
							// bottom
							if (Main.exampleFull) {
								Main.log("Rollin'... Rollin'...");
							}
							vertices = new float[] { 
									0.4f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio,
									0.4f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio,
									-0.4f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio,
									-0.4f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio, };
							nv = NormalVector.Y_NEG;
						}
					}
					// A further drop of 6 maps full-mode faces 18..23 to 0..5 for the limb block;
					// faces 24..29 arrive as 6..11 and get no geometry here.
					if (Main.exampleFull) {
						i -= 6;
					}
					
					// Arm or leg: a box 0.4*displayRatio across in x and z and 1.2 tall, with side
					// texture coordinates following the body's pattern.
					if (Main.exampleFull || Main.curPart == Main.leg || Main.curPart == Main.arm) {
						if (i == 0) {
							// right
							vertices = new float[] { 
									-0.2f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio,
									-0.2f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio,
									0.2f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio, 
									0.2f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio, };
							texices = new float[] {
									1f, 0.75f,
									1f, 0f,
									0f, 0.75f,
									0f, 0f, };
							nv = NormalVector.Z_POS;
						} else if (i == 1) {
							// left
							vertices = new float[] { 
									0.2f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio,
									0.2f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio,
									-0.2f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio,
									-0.2f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio, };
							texices = new float[] {
									1f, 0.75f,
									1f, 0f,
									0f, 0.75f,
									0f, 0f, };
							nv = NormalVector.Z_NEG;
						} else if (i == 2) {
							// front
							vertices = new float[] { 
									0.2f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio,
									0.2f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio,
									0.2f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio,
									0.2f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio, };
							texices = new float[] {
									1f, 0.75f,
									1f, 0f,
									0f, 0.75f,
									0f, 0f, };
							nv = NormalVector.X_POS;
						} else if (i == 3) {
							// back
							vertices = new float[] { 
									-0.2f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio,
									-0.2f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio,
									-0.2f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio,
									-0.2f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio, };
							texices = new float[] {
									1f, 0.75f,
									1f, 0f,
									0f, 0.75f,
									0f, 0f, };
							nv = NormalVector.X_NEG;
						} else if (i == 4) {
							// top: its strip winds as the bottom's does, so both take Y_NEG
							vertices = new float[] {
									0.2f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio,
									0.2f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio,
									-0.2f*Main.displayRatio, 0.6f, 0.2f*Main.displayRatio,
									-0.2f*Main.displayRatio, 0.6f, -0.2f*Main.displayRatio,};
							nv = NormalVector.Y_NEG;
						} else if (i == 5) {
							// bottom
							vertices = new float[] { 
									-0.2f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio,
									-0.2f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio,
									0.2f*Main.displayRatio, -0.6f, -0.2f*Main.displayRatio,
									0.2f*Main.displayRatio, -0.6f, 0.2f*Main.displayRatio, };
							nv = NormalVector.Y_NEG;
						}
					}
					// The net shift -12-6+18 is zero, so i is back at its loop value before it
					// indexes the arrays and before i++ runs; changing one shift without the
					// others would file faces under the wrong slots or derail the loop.
					if (Main.exampleFull) {
						i += 18;
					}
					
					// A face that no block matched gets twelve zero coordinates and a Z_POS
					// normal, a quad covering no pixels, so every slot still holds a buffer.
					if (vertices == null) {
						Main.log("Replaced i="+i+" with 000000 coords");
						vertices = new float[] { 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, };
						nv = NormalVector.Z_POS;
					}
					// Default mapping, the same corners as the texture field.
					if (texices == null) {
						texices = new float[] { 1f, 1f, 1f, 0f, 0f, 1f, 0f, 0f, };
					}
					
					// Both buffers and the normal are stored under the restored index i.
					ByteBuffer bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
					bBuff.order(ByteOrder.nativeOrder());
					FloatBuffer vertBuff = bBuff.asFloatBuffer();
					vertBuff.put(vertices);
					vertBuff.position(0);
					exampleCoords[i] = vertBuff;
		
					bBuff = ByteBuffer.allocateDirect(texices.length * 4);
					bBuff.order(ByteOrder.nativeOrder());
					vertBuff = bBuff.asFloatBuffer();
					vertBuff.put(texices);
					vertBuff.position(0);
					exampleTexCoords[i] = vertBuff;
		
					exampleNormals[i] = nv;
					
					// A recycled bitmap can't be uploaded again, so a later rebuild depends on
					// Main.exampleBmps holding new bitmaps.
					bmp.recycle();
				}
			}
			
			// Outer push; the matching pop at the end of the preview undoes every transform below
			// together, so the next frame starts from the same base matrix.
			gl.glPushMatrix();

			// The full model is lifted 0.1 before it is rotated.
			if (Main.exampleFull) {
				gl.glTranslatef(0, 0.1f, 0);
			}
			
			// Depth testing keeps faces behind the nearer ones while the model turns.
			gl.glEnable(GL10.GL_DEPTH_TEST);
			gl.glEnable(GL10.GL_DEPTH_BITS);
			gl.glEnable(GL10.GL_DEPTH_BUFFER_BIT);
			gl.glEnable(GL10.GL_ALPHA_TEST);

			gl.glTranslatef(0f, 0f, 0f);
			// Automatic mode copies step into both rotations, so Main.rot1 and Main.rot2 reflect
			// the current pose. The tilt about x is -(sin(step)*20+8) degrees, swinging between
			// -28 (sin=1) and 12 (sin=-1).
			if (!Main.manualStep) {
				Main.rot1 = step;
				Main.rot2 = step;
				gl.glRotatef(-(float) Math.sin(Main.rot2) * 20 - 8, 1,0,0);
			} else {
				// Manual mode tilts by 40 degrees per unit of Main.rot2.
				gl.glRotatef(-Main.rot2 * 40, 1,0,0);
			}
			// The spin about y converts radians to degrees: rot1 = π/2 gives 90.
			gl.glRotatef(Main.rot1/(float)Math.PI*180f, 0, 1, 0);
				
			gl.glEnable(GL10.GL_BLEND);
			// Part scale: 0.5 for the full model, head and hat, 1 for the body, 1.1 for arm and
			// leg, 0.8 for anything else.
			if (Main.exampleFull) {
				gl.glScalef(0.5f, 0.5f, 0.5f);
			} else {
				if (Main.curPart == Main.head || Main.curPart == Main.hat) {
					gl.glScalef(0.5f, 0.5f, 0.5f);
				} else if (Main.curPart == Main.body) {
					gl.glScalef(1f, 1f, 1f);
					Main.log("body is curPart");
				}  else if (Main.curPart == Main.arm || Main.curPart == Main.leg) {
					gl.glScalef(1.1f, 1.1f, 1.1f);
				} else {
					gl.glScalef(0.8f, 0.8f, 0.8f);
				}
			}
			// One pass over all faces. In full mode each range is placed inside its own pushed
			// matrix: 0..11 head raised by 1.0 and halved, 12..17 body turned 180 degrees, 18..23
			// one arm, 24..29 one leg.
			for (int i = 0; i < exampleCoords.length; i++) {
				gl.glPushMatrix();
				// full skin: position head, body, arm and leg
				if (Main.exampleFull) {
					if (i < 12) {
						gl.glTranslatef(0f, 1.0f, 0f);
						gl.glScalef(0.5f, 0.5f, 0.5f);
					} else if (i < 18) {
						gl.glRotatef(180, 0, 1, 0);
						gl.glScalef(1.1f, 1.1f, 1.1f);
					} else if (i < 24) {
						gl.glTranslatef(0.7f, 0.2f, -0.3f);
						gl.glScalef(1.1f, 1.1f, 1.1f);
						gl.glRotatef(45, 1, 0, 0);
						gl.glRotatef(-90, 0, 1, 0); 
					} else if (i < 30) {
						gl.glTranslatef(-0.2f, -1.2f, -0.35f);
						gl.glScalef(1.1f, 1.1f, 1.1f);
						gl.glRotatef(30, 1, 0, 0);
						gl.glRotatef(180, 0, 1, 0); 
					}
				}
				if (exampleCoords[i] == null) {
					Main.log("Coords missing @ "+i);
					continue;
				}
				if (Main.curPart == Main.body) {
					Main.log("body draw i="+i);
				}
				gl.glColor4f(1, 1, 1, 1);
				// In full mode faces 24..29 also borrow their normal from slot i-6.
				NormalVector nv = exampleNormals[Main.exampleFull && i >= 24 ? i - 6 : i];
				gl.glNormal3f(nv.x, nv.y, nv.z);
				// The texture remains that of face i even when the geometry is borrowed, so each
				// leg face shows its own bitmap on the limb shape.
				gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
				gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				gl.glFrontFace(GL10.GL_CW);
				// Faces 24..29 take their geometry, texture coordinates and normal from slot i-6,
				// which holds the limb shapes in 18..23. Those slots themselves only receive the zero
				// placeholder, since after the shifts no block matches them. They still bind their
				// own textures[i].
				if (Main.exampleFull && i >= 24) {
					gl.glVertexPointer(3, GL10.GL_FLOAT, 0, exampleCoords[i-6]);
				} else {
					gl.glVertexPointer(3, GL10.GL_FLOAT, 0, exampleCoords[i]);
				}
				if (Main.exampleFull && i >= 24) {
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, exampleTexCoords[i-6]);
				} else {
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, exampleTexCoords[i]);
				}
				gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
						GL10.GL_UNSIGNED_SHORT, pBuff);
				gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
				gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
				gl.glPopMatrix();
			}
			
			// A second pass in full mode draws the other arm and leg: the same faces with the x
			// and z of the translation mirrored and the x tilt reversed, reusing each face's
			// texture.
			if (Main.exampleFull) {
				for (int i = 18; i < 24; i++) {
					gl.glPushMatrix();
					gl.glTranslatef(-0.7f, 0.2f, 0.3f);
					gl.glScalef(1.1f, 1.1f, 1.1f);
					gl.glRotatef(-45, 1, 0, 0);
					gl.glRotatef(-90, 0, 1, 0); 
	
					if (exampleCoords[i] == null) {
						Main.log("Coords missing @ "+i);
						continue;
					}
					gl.glColor4f(1, 1, 1, 1);
					gl.glNormal3f(exampleNormals[i].x, exampleNormals[i].y, exampleNormals[i].z);
					gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
					gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
					gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					gl.glFrontFace(GL10.GL_CW);
					gl.glVertexPointer(3, GL10.GL_FLOAT, 0, exampleCoords[i]);
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, exampleTexCoords[i]);
					gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
							GL10.GL_UNSIGNED_SHORT, pBuff);
					gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
					gl.glPopMatrix();
				}
				// Leg faces again take geometry and normals from slots 18..23 while binding their
				// own textures 24..29.
				for (int i = 24; i < 30; i++) {
					gl.glPushMatrix();
					gl.glTranslatef(0.2f, -1.2f, 0.35f);
					gl.glScalef(1.1f, 1.1f, 1.1f);
					gl.glRotatef(-30, 1, 0, 0);
					gl.glRotatef(180, 0, 1, 0);
	
					if (exampleCoords[i] == null) {
						Main.log("Coords missing @ "+i);
						continue;
					}
					gl.glColor4f(1, 1, 1, 1);
					gl.glNormal3f(exampleNormals[i-6].x, exampleNormals[i-6].y, exampleNormals[i-6].z);
					gl.glBindTexture(GL10.GL_TEXTURE_2D, textures[i]);
					gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
					gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					gl.glFrontFace(GL10.GL_CW);
					gl.glVertexPointer(3, GL10.GL_FLOAT, 0, exampleCoords[i-6]);
					gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, exampleTexCoords[i-6]);
					gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
							GL10.GL_UNSIGNED_SHORT, pBuff);
					gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
					gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
					gl.glPopMatrix();
				}
			} 
			gl.glPopMatrix();
			
			// update the step after drawing
			if (!Main.manualStep) {
				// Advances 0.015 rad per drawn frame; 2π/0.015 ≈ 419 frames make a full turn
				// before step wraps to 0.
				step += 0.015f;
				if (step > 2 * Math.PI) {
					step = 0f;
				}
			}
			return;
		}

		// Editor: flat and unlit, with texturing switched on only around each textured quad.
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glDisable(GL10.GL_LIGHT0);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glDisable(GL10.GL_DEPTH_BITS);
		gl.glDisable(GL10.GL_DEPTH_BUFFER_BIT);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		gl.glPushMatrix();
		// Shifts the grid and its labels horizontally by Main.scrollPos.
		gl.glTranslatef(Main.scrollPos, 0, 0);
		// Every cell of every rectangle in the part is one quad whose vertex buffer dr.init built
		// in advance.
		for (DrawableRect dr : Main.curPart) {
			for (int x = dr.x; x < dr.x + dr.w; x++) {
				for (int y = dr.y; y < dr.y + dr.h; y++) {
					// Any alpha other than exactly 1 shows the transparent-cell texture, so partly
					// transparent pixels look the same as fully transparent ones; opaque cells are
					// filled with their color.
					if (dr.a(x - dr.x, y - dr.y) != 1f) {
						gl.glColor4f(1, 1, 1, 1);
						gl.glEnable(GL10.GL_TEXTURE_2D);
						
						gl.glBindTexture(GL10.GL_TEXTURE_2D, globTextures[1]);
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glFrontFace(GL10.GL_CW);
						// Cell buffers are stored row by row per rectangle: local cell (3,2) in a
						// rectangle 8 wide is index 3+2*8 = 19.
						gl.glVertexPointer(2, GL10.GL_FLOAT, 0, dr.vertBuffs[x - dr.x
								+ (y - dr.y) * dr.w]);
						gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
						gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
								GL10.GL_UNSIGNED_SHORT, pBuff);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
						gl.glDisable(GL10.GL_TEXTURE_2D);
					} else {
						gl.glColor4f(dr.r(x - dr.x, y - dr.y), dr.g(x - dr.x, y - dr.y), dr.b(x
								- dr.x, y - dr.y), dr.a(x - dr.x, y - dr.y));
						gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
						gl.glFrontFace(GL10.GL_CW);
						gl.glVertexPointer(2, GL10.GL_FLOAT, 0, dr.vertBuffs[x - dr.x
								+ (y - dr.y) * dr.w]);
						gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
								GL10.GL_UNSIGNED_SHORT, pBuff);
						gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
					}
				}
			}
		}
		// Only the five known parts pick a table of face rectangles, each face given as four ints
		// x, y, w, h counted in cells.
		int[] coords = null;
		if (Main.curPart == Main.head || Main.curPart == Main.hat) {
			coords = Main.headHatBmpCoords;
		} else if (Main.curPart == Main.body) {
			coords = Main.bodyBmpCoords;
		} else if (Main.curPart == Main.arm || Main.curPart == Main.leg) {
			coords = Main.armLegBmpCoords;
		}

		// face labels
		float size = Main.curPart.get(0).size, dist = Main.curPart.get(0).dist, sizeX = Main.curPart
				.get(0).sizeX, distX = Main.curPart.get(0).distX;
		// Places one label quad over each of the six faces, using the first rectangle's cell size
		// and gap; the part needs at least one rectangle, and the labels line up with the cells
		// only if its rectangles share that size.
		for (int i = 0; i < 6; i++) {
			int x, y, w, h;
			x = coords[i * 4];
			y = coords[i * 4 + 1];
			w = coords[i * 4 + 2];
			h = coords[i * 4 + 3];

			// The cell pitch is size plus gap on each axis. With size+dist 0.1 and sizeX+distX
			// 0.05, a face at x=8, y=0, w=8, h=8 spans x -0.6..-0.2 and y 1..0.2.
			float[] vertices = new float[] { 
					-1f + (sizeX + distX) * (x + w), 1f - (size + dist) * (y),
					-1f + (sizeX + distX) * (x + w), 1f - (size + dist) * (y + h),
					-1f + (sizeX + distX) * (x), 1f - (size + dist) * (y),
					-1f + (sizeX + distX) * (x), 1f - (size + dist) * (y + h), };

			ByteBuffer bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
			bBuff.order(ByteOrder.nativeOrder());
			FloatBuffer vertBuff = bBuff.asFloatBuffer();
			vertBuff.put(vertices);
			vertBuff.position(0);

			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glColor4f(1, 1, 1, 1);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			// Face i of the table is labeled with globBmps entry i+2, so the table has to list its
			// faces in the order of those bitmaps.
			gl.glBindTexture(GL10.GL_TEXTURE_2D, globTextures[i + 2]);
			gl.glFrontFace(GL10.GL_CW);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertBuff);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBufferInverted);
			gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length, GL10.GL_UNSIGNED_SHORT, pBuff);
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
		}
		// The scroll bar is drawn after this pop, so its place comes from its own translation and
		// not from the grid's shift.
		gl.glPopMatrix();
		
		// scroll bar
		drawScrollBar(gl);
	}
	
	/**
	 * Draws a 0.5-wide bar along the bottom edge, y -1..-0.8, slid along x by the scroll offset;
	 * blending stays enabled afterwards.
	 */
	void drawScrollBar(GL10 gl) {
		if (Main.curColor.a != 0) {
			gl.glEnable(GL10.GL_BLEND);
			
			gl.glPushMatrix();

			// The offset is -1 - scrollPos/scrollWidth*1.5: at scrollPos 0 the bar spans -1..-0.5,
			// and at scrollPos = -scrollWidth it moves 1.5 to the right, to 0.5..1.
			gl.glTranslatef(-1f-Main.scrollPos/Main.scrollWidth*1.5f, 0, 0);

			float[] vertices = new float[]{
					0f, -0.8f,
					0f, -1f,
					0.5f, -0.8f,
					0.5f, -1f, 
			};
			
			gl.glEnable(GL10.GL_TEXTURE_2D);
			// Because the texture environment is modulate, the current color's RGB tints texture
			// 0, with alpha forced to 1.
			gl.glColor4f(Main.curColor.r, Main.curColor.g, Main.curColor.b, 1);
			ByteBuffer bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
			bBuff.order(ByteOrder.nativeOrder());
			FloatBuffer vertBuff = bBuff.asFloatBuffer();
			vertBuff.put(vertices);
			vertBuff.position(0);

			gl.glBindTexture(GL10.GL_TEXTURE_2D, globTextures[0]);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glFrontFace(GL10.GL_CW);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertBuff);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
			
			gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
					GL10.GL_UNSIGNED_SHORT, pBuff);
			
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
			
			gl.glPopMatrix();
		} else {

			// For a zero-alpha current color, texture 8 is drawn untinted, in white.
			gl.glEnable(GL10.GL_BLEND);
			
			gl.glPushMatrix();

			gl.glTranslatef(-1f-Main.scrollPos/Main.scrollWidth*1.5f, 0, 0);

			float[] vertices = new float[]{
					0f, -0.8f,
					0f, -1f,
					0.5f, -0.8f,
					0.5f, -1f, 
			};
			
			gl.glEnable(GL10.GL_TEXTURE_2D);
			gl.glColor4f(1,1,1,1);
			ByteBuffer bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
			bBuff.order(ByteOrder.nativeOrder());
			FloatBuffer vertBuff = bBuff.asFloatBuffer();
			vertBuff.put(vertices);
			vertBuff.position(0);

			gl.glBindTexture(GL10.GL_TEXTURE_2D, globTextures[8]);
			gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glFrontFace(GL10.GL_CW);
			gl.glVertexPointer(2, GL10.GL_FLOAT, 0, vertBuff);
			gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, textureBuffer);
			
			gl.glDrawElements(GL10.GL_TRIANGLE_STRIP, pIndex.length,
					GL10.GL_UNSIGNED_SHORT, pBuff);
			
			gl.glDisableClientState(GL10.GL_VERTEX_ARRAY);
			gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
			gl.glDisable(GL10.GL_TEXTURE_2D);
			
			gl.glPopMatrix();

		}
	}

	/**
	 * Only logs and asks for one prompt frame; no viewport or projection is set in this method.
	 */
	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
		Main.log("SURFACE CHANGED");
		Main.redraw = true;
	}

	/**
	 * Runs for each new GL context. Names from an older context no longer exist, so the UI
	 * textures are generated and uploaded again, while the part setup runs only while
	 * Main.initialized is false.
	 */
	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
		Main.log("surface create");
		// Leaves the preview, so a new context starts in the editor or picker.
		Main.example = false;
		
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_LIGHTING);
		gl.glDisable(GL10.GL_LIGHT0);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		// Fragments with alpha at or below 0.2 are discarded; no path in this class disables the
		// test, so it holds in all three views.
		gl.glAlphaFunc(GL10.GL_GREATER, 0.2f);
		gl.glEnable(GL10.GL_ALPHA_TEST);
		gl.glDisable(GL10.GL_DEPTH_BITS);
		gl.glDisable(GL10.GL_DEPTH_BUFFER_BIT);
		gl.glDisable(GL10.GL_TEXTURE_2D);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		
		// Measured once as height over width of the surface view: on a 1080 by 1920 view that is
		// 1920/1080 ≈ 1.78, so a 0.09 cell becomes 0.16 in x. Later contexts keep the first value.
		if (!Main.displayRatioSet) {
			Main.displayRatio = (float) Main.glsv.getHeight()/Main.glsv.getWidth();
			Main.displayRatioSet = true;
		}


		// The Main size fields are reassigned before each group and passed to init: head and hat
		// get 0.09 cells and the body, arm and leg 0.13, all with a 0.01 gap.
		if (!Main.initialized) {
			Main.size = 0.09f;
			Main.dist = 0.01f;
			Main.sizeX = Main.size * Main.displayRatio;
			Main.distX = Main.dist * Main.displayRatio;
			for (DrawableRect dr : Main.head) {
				dr.init(Main.size, Main.dist, Main.sizeX, Main.distX);
			}
	
			Main.size = 0.09f;
			Main.dist = 0.01f;
			Main.sizeX = Main.size * Main.displayRatio;
			Main.distX = Main.dist * Main.displayRatio;
			for (DrawableRect dr : Main.hat) {
				dr.init(Main.size, Main.dist, Main.sizeX, Main.distX, 0f);
			}
	
			Main.size = 0.13f;
			Main.dist = 0.01f;
			Main.sizeX = Main.size * Main.displayRatio;
			Main.distX = Main.dist * Main.displayRatio;
			for (DrawableRect dr : Main.body) {
				dr.init(Main.size, Main.dist, Main.sizeX, Main.distX);
			}
	
			Main.size = 0.13f;
			Main.dist = 0.01f;
			Main.sizeX = Main.size * Main.displayRatio;
			Main.distX = Main.dist * Main.displayRatio;
			for (DrawableRect dr : Main.arm) {
				dr.init(Main.size, Main.dist, Main.sizeX, Main.distX);
			}
	
			Main.size = 0.13f;
			Main.dist = 0.01f;
			Main.sizeX = Main.size * Main.displayRatio;
			Main.distX = Main.dist * Main.displayRatio;
			for (DrawableRect dr : Main.leg) {
				dr.init(Main.size, Main.dist, Main.sizeX, Main.distX);
			}
	
			// Skin loading follows the rectangle setup inside the same one-time block.
			Main.loadSkinBmp(Main.steve);
	
			Main.initialized = true;
		}

		// Leaves Main's size fields at the head values after every context creation, whatever part
		// was set up last.
		Main.size = 0.09f;
		Main.dist = 0.01f;
		Main.sizeX = Main.size * Main.displayRatio;
		Main.distX = Main.dist * Main.displayRatio;

		// Two bytes per short index and four per float; position(0) rewinds each buffer so GL
		// reads it from the start.
		ByteBuffer pbBuff = ByteBuffer.allocateDirect(pIndex.length * 2);
		pbBuff.order(ByteOrder.nativeOrder());
		pBuff = pbBuff.asShortBuffer();
		pBuff.put(pIndex);
		pBuff.position(0);
		
		ByteBuffer tbBuff = ByteBuffer.allocateDirect(texture.length * 4);
		tbBuff.order(ByteOrder.nativeOrder());
		textureBuffer = tbBuff.asFloatBuffer();
		textureBuffer.put(texture);
		textureBuffer.position(0);
		tbBuff = ByteBuffer.allocateDirect(textureInverted.length * 4);
		tbBuff.order(ByteOrder.nativeOrder());
		textureBufferInverted = tbBuff.asFloatBuffer();
		textureBufferInverted.put(textureInverted);
		textureBufferInverted.position(0);

		// Mid-grey background for every view.
		gl.glClearColor(0.3f, 0.3f, 0.3f, 1);
		gl.glDisable(GL10.GL_DEPTH_TEST);
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glDisable(GL10.GL_MULTISAMPLE);
		gl.glDisable(GL10.GL_BLEND);
		gl.glDisable(GL10.GL_POINT_SMOOTH);
		gl.glDisable(GL10.GL_DITHER);
		gl.glBlendFunc(GL10.GL_SRC_ALPHA, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glEnable(GL10.GL_TEXTURE_2D);

		// Uploads each UI bitmap into its own texture with nearest filtering and modulate mode,
		// keeping the same indices as globBmps.
		for (int i = 0; i < globBmps.length; i++) {
			gl.glGenTextures(1, globTextures, i);
			gl.glBindTexture(GL10.GL_TEXTURE_2D, globTextures[i]);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);

			gl.glTexEnvf(GL10.GL_TEXTURE_ENV, GL10.GL_TEXTURE_ENV_MODE, GL10.GL_MODULATE);

			GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, globBmps[i], 0);

			gl.glTexParameterx(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
			gl.glTexParameterx(GL10.GL_TEXTURE_2D,GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_NEAREST);
		}
		
		// A 60% grey ambient term lights every face whatever its direction, so faces turned away
		// from LIGHT0 do not go black.
		float[] amb_light = {0.6f,0.6f,0.6f, 1.0f};
		
		ByteBuffer bBuff = ByteBuffer.allocateDirect(amb_light.length * 4);
		bBuff.order(ByteOrder.nativeOrder());
		FloatBuffer fbAmbLight = bBuff.asFloatBuffer();
		fbAmbLight.put(amb_light);
		fbAmbLight.position(0);
		
		gl.glLightModelfv(GL10.GL_LIGHT_MODEL_AMBIENT, fbAmbLight);
		
		// Color material lets glColor4f set the material color, so the preview's white vertex
		// color leaves the textures changed only by lighting.
		gl.glEnable(GL10.GL_COLOR_MATERIAL);
		
		gl.glShadeModel(GL10.GL_SMOOTH);
		
		// With two-sided lighting, a face seen from its back is lit with its normal reversed.
		gl.glLightModelf(GL10.GL_LIGHT_MODEL_TWO_SIDE, 1);
		
		// Lighting is switched on here, but the editor and picker disable it at the start of each
		// frame and the preview enables it again.
		gl.glEnable(GL10.GL_LIGHTING);
		
		// Requests an unthrottled first frame.
		Main.redraw = true;
	}
}
