/*
 * Checks the editor grid through Main's handlers and the frames the renderer draws: the cells and
 * labels shown for a part, scrolling by the bottom bar within the part's range, painting only the
 * cell under a touch, and part buttons leaving the picker or preview.
 */
package net.Nortezo.MinecraftSkinCreator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.view.MotionEvent;

import java.util.List;

import org.junit.Test;

public class EditorTest extends AppHarness
{
	@Test
	public void bodyButtonDrawsTheBodyAndItsLabels()
	{
		click(R.id.btnBody);
		List<RecordingGL.Draw> draws = frame();
		
		// The body's faces hold 2·8·12 + 2·8·4 + 2·4·12 = 352 pixels, one quad each.
		assertEquals(352, cells(draws).size());
		DrawableRect p = Main.body.get(0);
		assertEquals(0.13f, p.size, EPS);
		for (int i = 0; i < 6; i++) {
			RecordingGL.Draw label = onlyDraw(draws, renderer.globTextures[i + 2]);
			int[] c = Main.bodyBmpCoords;
			// A label's vertex 0 sits at its face's right edge and vertex 1 at its bottom; the
			// body front, 8 by 12 cells, ends at x = -1 + 8·(sizeX + distX).
			assertEquals(-1f + (c[i * 4] + c[i * 4 + 2]) * (p.sizeX + p.distX), label.verts[0], EPS);
			assertEquals(1f - (c[i * 4 + 1] + c[i * 4 + 3]) * (p.size + p.dist), label.verts[3], EPS);
		}
	}
	
	@Test
	public void dragAlongTheBarScrollsTheGridWithinItsRange()
	{
		touch(MotionEvent.ACTION_DOWN, -0.75f, -0.9f);
		// x = -0.75 maps to scroll 0, and x = 1 lies past the bar's far end, so scrollTo clamps
		// the position to -scrollWidth.
		touch(MotionEvent.ACTION_MOVE, 1f, -0.9f);
		assertEquals(-Main.scrollWidth, Main.scrollPos, EPS);
		
		// The last face ends at the right edge, the thumb at the bar's end
		List<RecordingGL.Draw> draws = frame();
		DrawableRect last = Main.head.get(0);
		for (DrawableRect dr : Main.head)
			if (dr.x > last.x)
				last = dr;
		RecordingGL.Draw corner = cell(draws, last.x + last.w - 1, 0);
		assertNotNull(corner);
		assertEquals(1f, corner.verts[0], EPS);
		assertEquals(-1f + Main.scrollPos, cell(draws, 0, 0).verts[4], EPS);
		assertEquals(1f, onlyDraw(draws, renderer.globTextures[0]).verts[6], EPS);
		
		touch(MotionEvent.ACTION_MOVE, -1f, -0.9f);
		assertEquals(0f, Main.scrollPos, EPS);
		touch(MotionEvent.ACTION_MOVE, 0f, -0.9f);
		// x = 0 gives -(0.75 / 1.5)·scrollWidth, half the range.
		assertEquals(-0.5f * Main.scrollWidth, Main.scrollPos, EPS);
	}
	
	@Test
	public void touchPaintsTheCellUnderItAlsoAfterScrollingButNotInAGap()
	{
		Main.curColor = new Color(1f, 0f, 0f);
		float[] at = middle(10, 3);
		tap(at[0], at[1]);
		List<RecordingGL.Draw> draws = frame();
		// Column 10, row 3 is pixel 1, 3 of the back face, which starts at column 9; its
		// neighbours still match the unpainted cell above, so only one pixel changed.
		assertArrayEquals(new float[] { 1, 0, 0, 1 }, cell(draws, 10, 3).color, EPS);
		float[] steve = cell(draws, 10, 2).color;
		for (int[] n : new int[][] { { 9, 3 }, { 11, 3 }, { 10, 4 } })
			assertArrayEquals(steve, cell(draws, n[0], n[1]).color, EPS);
		assertSame(Main.curColor, Main.head.get(1).get(1, 3));
		
		// Scrolled halfway, the touch goes to the cell drawn there
		tap(0f, -0.9f);
		at = middle(40, 5);
		tap(at[0], at[1]);
		assertArrayEquals(new float[] { 1, 0, 0, 1 }, cell(frame(), 40, 5).color, EPS);
		
		// A gap between faces, and past the last row
		int[] before = colors();
		// Column 8 lies between the front face (columns 0 to 7) and the back face (9 to 16), and
		// row 8 is below the head's eight rows, so no rect takes either touch.
		at = middle(8, 2);
		tap(at[0], at[1]);
		at = middle(3, 8);
		tap(at[0], at[1]);
		assertArrayEquals(before, colors());
	}
	
	static int[] colors()
	{
		int[] c = new int[384];
		int i = 0;
		for (DrawableRect dr : Main.head)
			for (Color clr : dr.clrs)
				c[i++] = clr.androidColor();
		return c;
	}
	
	@Test
	public void partButtonLeavesPickerAndPreviewForItsFacesFromTheStart()
	{
		tap(0f, -0.9f);
		click(R.id.btnColors);
		click(R.id.btnArm);
		assertFalse(Main.colorPicker);
		assertEquals(0f, Main.scrollPos, 0f);
		DrawableRect p = Main.arm.get(0);
		// The arm's row ends at 25 + 4 = 29 cells; its faces hold four blocks of 4·12 pixels and
		// two of 4·4.
		assertEquals(29 * (p.sizeX + p.distX) - p.distX - 2f, Main.scrollWidth, EPS);
		assertEquals(48 * 4 + 16 * 2, cells(frame()).size());
		
		click(R.id.btn3D);
		click(R.id.btnHat);
		assertFalse(Main.example);
		// The hat's transparent pixels show the checkerboard
		List<RecordingGL.Draw> cells = cells(frame());
		assertEquals(384, cells.size());
		for (RecordingGL.Draw d : cells)
			assertEquals(renderer.globTextures[1], d.texture);
	}
}
