package net.Nortezo.MinecraftSkinCreator;

import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertNull;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts Main and plays the GL thread's part, which the host does not, on the renderer that Main
 * set up.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHarness
{
	static final float EPS = 1e-4f;
	
	Main main;
	MyRenderer renderer;
	RecordingGL rec = new RecordingGL();
	
	@Before
	public void start()
	{
		// Main's state outlives a test: back to the editor on the head, black, no history
		Main.colorPicker = false;
		Main.curPart = Main.head;
		Main.scrollPos = 0f;
		Main.curColor = new Color(0f, 0f, 0f);
		Main.colorHistory.clear();
		
		main = Robolectric.buildActivity(Main.class).setup().get();
		renderer = ReflectionHelpers.getField(Main.glsv, "mRenderer");
		renderer.onSurfaceCreated(rec.gl, null);
		renderer.onSurfaceChanged(rec.gl, Main.glsv.getWidth(), Main.glsv.getHeight());
		Main.loadSkinBmp(Main.steve);
	}
	
	List<RecordingGL.Draw> frame()
	{
		renderer.onDrawFrame(rec.gl);
		return rec.draws;
	}
	
	void click(int id)
	{
		main.findViewById(id).performClick();
	}
	
	// A touch event at GL coordinates x, y
	void touch(int action, float x, float y)
	{
		MotionEvent e = MotionEvent.obtain(0, 0, action, (x + 1f) / 2f * Main.glsv.getWidth(),
				(1f - y) / 2f * Main.glsv.getHeight(), 0);
		Main.glsv.dispatchTouchEvent(e);
	}
	
	void tap(float x, float y)
	{
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}
	
	// The one textured draw with that texture
	static RecordingGL.Draw onlyDraw(List<RecordingGL.Draw> draws, int texture)
	{
		RecordingGL.Draw found = null;
		for (RecordingGL.Draw d : draws)
			if (d.textured && d.texture == texture) {
				assertNull(found);
				found = d;
			}
		return found;
	}
	
	// The grid's cells in a frame: flat colored or checkerboard quads
	List<RecordingGL.Draw> cells(List<RecordingGL.Draw> draws)
	{
		List<RecordingGL.Draw> cells = new ArrayList<RecordingGL.Draw>();
		for (RecordingGL.Draw d : draws)
			if (d.vertSize == 2 && (!d.textured || d.texture == renderer.globTextures[1]))
				cells.add(d);
		return cells;
	}
	
	// The draw whose top-left corner is that of grid cell col, row of curPart, or null
	static RecordingGL.Draw cell(List<RecordingGL.Draw> draws, int col, int row)
	{
		DrawableRect p = Main.curPart.get(0);
		for (RecordingGL.Draw d : draws)
			if (Math.abs(d.verts[4] - (-1f + Main.scrollPos + col * (p.sizeX + p.distX))) < EPS
					&& Math.abs(d.verts[5] - (1f - row * (p.size + p.dist))) < EPS)
				return d;
		return null;
	}
	
	// The GL x, y of the middle of grid cell col, row of curPart
	static float[] middle(int col, int row)
	{
		DrawableRect p = Main.curPart.get(0);
		return new float[] { -1f + Main.scrollPos + col * (p.sizeX + p.distX) + p.sizeX / 2,
				1f - row * (p.size + p.dist) - p.size / 2 };
	}
	
	static float[] rgb(Color c)
	{
		return new float[] { c.r, c.g, c.b };
	}
}
