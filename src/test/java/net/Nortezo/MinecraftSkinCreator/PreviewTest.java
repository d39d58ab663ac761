/*
 * Opens the 3D preview through Main's buttons and checks the face bitmaps that openExample builds,
 * what the renderer draws from them and frees, and how a drag turns the model.
 */
package net.Nortezo.MinecraftSkinCreator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class PreviewTest extends AppHarness
{
	@Test
	public void previewOfTheHeadShowsItsCurrentPixelsOnTheModel()
	{
		Main.curColor = new Color(1f, 0f, 0f);
		float[] at = middle(2, 3);
		tap(at[0], at[1]);
		// Red is painted at front-face pixel 2, 3 first, so the preview must show the edited
		// pixels rather than the skin's.
		click(R.id.btn3D);
		
		assertTrue(Main.example);
		assertFalse(Main.exampleFull);
		assertEquals(12, Main.exampleBmps.size());
		for (Bitmap bmp : Main.exampleBmps) {
			assertEquals(8, bmp.getWidth());
			assertEquals(8, bmp.getHeight());
		}
		Bitmap front = Main.exampleBmps.get(0);
		assertEquals(0xFFFF0000, front.getPixel(2, 3));
		assertEquals(Main.steve.getPixel(8 + 3, 8 + 3), front.getPixel(3, 3));
		// Bitmap 3 is the head's bottom face, from skin 16, 0, and bitmap 6 is the hat's front,
		// which the default skin leaves transparent.
		assertEquals(Main.steve.getPixel(16, 0), Main.exampleBmps.get(3).getPixel(0, 0));
		assertEquals(0, Main.exampleBmps.get(6).getPixel(0, 0));
		
		List<Bitmap> bmps = new ArrayList<Bitmap>(Main.exampleBmps);
		List<RecordingGL.Draw> draws = frame();
		// The frame draws only the model, one textured 3D quad for each of the 12 faces, each with
		// its own texture, and the uploaded bitmaps come back recycled.
		assertEquals(12, draws.size());
		Set<Integer> textures = new HashSet<Integer>();
		for (RecordingGL.Draw d : draws) {
			assertEquals(3, d.vertSize);
			assertTrue(d.textured);
			textures.add(d.texture);
		}
		assertEquals(12, textures.size());
		assertTrue(bmps.get(0).isRecycled());
	}
	
	@Test
	public void fullPreviewGivesThirtyFacesBuiltAnewAtEachOpening()
	{
		// Head and hat give 12 8x8 faces; the body follows in slot order front, back, right, left,
		// top, bottom, and the arm and leg start with right and left. Each 12-tall face is padded
		// to 16.
		int[] w = { 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 4, 4, 8, 8, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4, 4 };
		int[] h = { 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 8, 16, 16, 16, 16, 4, 4, 16, 16, 16, 16, 4, 4, 16, 16, 16, 16, 4, 4 };
		click(R.id.btn3Dfull);
		assertTrue(Main.exampleFull);
		assertEquals(30, Main.exampleBmps.size());
		for (int i = 0; i < 30; i++) {
			assertEquals(w[i], Main.exampleBmps.get(i).getWidth());
			assertEquals(h[i], Main.exampleBmps.get(i).getHeight());
		}
		// A 12-tall face in the top 12 rows: body front, arm right, leg right
		for (int[] s : new int[][] { { 12, 20, 20 }, { 18, 40, 20 }, { 24, 0, 20 } }) {
			assertEquals(Main.steve.getPixel(s[1], s[2] + 11), Main.exampleBmps.get(s[0]).getPixel(0, 11));
			assertEquals(0, Main.exampleBmps.get(s[0]).getPixel(0, 12));
		}
		frame();
		
		// The same button closes the preview; opening it again builds fresh, unrecycled bitmaps,
		// and the other button switches to the head's 12-face preview.
		click(R.id.btn3Dfull);
		assertFalse(Main.example);
		click(R.id.btn3Dfull);
		assertFalse(Main.exampleBmps.get(0).isRecycled());
		click(R.id.btn3D);
		assertFalse(Main.exampleFull);
		assertEquals(12, Main.exampleBmps.size());
	}
	
	@Test
	public void dragTurnsTheModelWithTheFingerUntilTheNextOpening()
	{
		click(R.id.btn3D);
		frame();
		touch(MotionEvent.ACTION_DOWN, 0f, 0f);
		// Moving 0.5 to the right lowers rot1 by 0.5·π/2; the later move up by 0.5 lowers rot2 by
		// 0.5 and leaves rot1 as it was.
		touch(MotionEvent.ACTION_MOVE, 0.5f, 0f);
		assertTrue(Main.manualStep);
		// The near side follows the finger: to the right turns rot1 down, up turns rot2 down
		float rot1 = Main.rot1;
		assertTrue(rot1 < 0);
		assertEquals(0f, Main.rot2, 0f);
		touch(MotionEvent.ACTION_MOVE, 0.5f, 0.5f);
		assertEquals(rot1, Main.rot1, 0f);
		assertTrue(Main.rot2 < 0);
		
		click(R.id.btn3D);
		click(R.id.btn3D);
		frame();
		assertFalse(Main.manualStep);
	}
}
