/*
 * Checks the editor's first frame against the default skin, that the PhotoToSkin screen starts
 * with a GL view, and that loadSkinBmp copies each skin pixel into the cell it belongs to.
 */
package net.Nortezo.MinecraftSkinCreator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.opengl.GLSurfaceView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MainTest extends AppHarness
{
	@Test
	public void firstFrameDrawsHeadInSteveColorsWithLabelsAndScrollBar()
	{
		List<RecordingGL.Draw> draws = frame();
		
		assertEquals(384, cells(draws).size());
		for (DrawableRect dr : Main.head)
			for (int x = 0; x < dr.w; x++)
				for (int y = 0; y < dr.h; y++) {
					Color steve = new Color(Main.steve.getPixel(dr.skinX + x, dr.skinY + y));
					// Each head cell must show its default-skin pixel at alpha 1, found from its
					// rect's skin offset plus the pixel's place in the face.
					assertArrayEquals(new float[] { steve.r, steve.g, steve.b, 1f }, cell(draws, dr.x + x, dr.y + y).color, EPS);
				}
		
		// Each label covers its face
		DrawableRect p = Main.head.get(0);
		for (int i = 0; i < 6; i++) {
			RecordingGL.Draw label = onlyDraw(draws, renderer.globTextures[i + 2]);
			int[] c = Main.headHatBmpCoords;
			assertEquals(-1f + c[i * 4] * (p.sizeX + p.distX), label.verts[4], EPS);
			assertEquals(1f - (c[i * 4 + 1] + c[i * 4 + 3]) * (p.size + p.dist), label.verts[7], EPS);
		}
		
		// The bar's thumb at its left end
		RecordingGL.Draw bar = onlyDraw(draws, renderer.globTextures[0]);
		// At scroll 0 the thumb spans x = -1 to -0.5, so its middle, -0.75, is the x that scrollTo
		// maps to 0.
		assertArrayEquals(new float[] { -1f, -0.8f, -1f, -1f, -0.5f, -0.8f, -0.5f, -1f }, bar.verts, EPS);
	}
	
	@Test
	public void photoToSkinOpensWithItsGLSurface()
	{
		PhotoToSkin pts = Robolectric.buildActivity(PhotoToSkin.class).setup().get();
		LinearLayout ll = pts.findViewById(R.id.ptsLL);
		assertEquals(1, ll.getChildCount());
		assertTrue(ll.getChildAt(0) instanceof GLSurfaceView);
	}
	
	@Test
	public void loadSkinBmpPutsEachSkinPixelInItsCell()
	{
		Bitmap skin = Bitmap.createBitmap(64, 32, Bitmap.Config.ARGB_8888);
		for (int x = 0; x < 64; x++)
			for (int y = 0; y < 32; y++)
				skin.setPixel(x, y, android.graphics.Color.argb(255, x * 4, y * 8, 77));
		Main.loadSkinBmp(skin);
		
		// Under each head label, its face's top-left pixel: front, back, top, bottom, right, left
		int[] skinXY = { 8, 8, 24, 8, 8, 0, 16, 0, 0, 8, 16, 8 };
		// rectAt finds a face by its grid column; for example, column 9 is the back face, whose
		// first pixel must match skin pixel 24, 8.
		for (int i = 0; i < 6; i++)
			assertEquals(skin.getPixel(skinXY[i * 2], skinXY[i * 2 + 1]),
					rectAt(Main.head, Main.headHatBmpCoords[i * 4]).get(0, 0).androidColor());
		
		for (ArrayList<DrawableRect> part : Arrays.asList(Main.head, Main.hat, Main.body, Main.arm, Main.leg))
			for (DrawableRect dr : part)
				for (int x = 0; x < dr.w; x++)
					for (int y = 0; y < dr.h; y++)
						assertEquals(skin.getPixel(dr.skinX + x, dr.skinY + y), dr.get(x, y).androidColor());
	}
	
	static DrawableRect rectAt(List<DrawableRect> part, int x)
	{
		// Returns the first rect that starts at that grid column, or null; the six head faces each
		// start at a different column.
		for (DrawableRect dr : part)
			if (dr.x == x)
				return dr;
		return null;
	}
}
