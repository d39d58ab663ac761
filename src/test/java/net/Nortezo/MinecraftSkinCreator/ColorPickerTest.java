/*
 * Drives the color picker through Main's touch handler and checks what it picks: the hue from the
 * bottom bar, darker or lighter shades from the two bands above it, transparent from the
 * right-hand box, and earlier colors from the history row. It also checks Color.hue's six
 * segments, what closing the picker adds to the history and gives back to the editor's scroll
 * range, and that painting uses the picked color.
 */
package net.Nortezo.MinecraftSkinCreator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

public class ColorPickerTest extends AppHarness
{
	// The band whose top edge is at y, and the color it shows at x
	static float[] shown(List<RecordingGL.Draw> draws, float y, float x)
	{
		for (RecordingGL.Draw d : draws)
			if (d.colors != null && Math.abs(d.verts[3] - y) < EPS) {
				// Blends the band's end colors linearly: at x = -1, t is 0 and the result is
				// vertex 2's color; at x = 1, t is 1 and the result is vertex 0's.
				float t = (x + 1f) / 2f;	// vertices 0, 1 at x = 1, 2, 3 at x = -1
				return new float[] { d.colors[8] * (1 - t) + d.colors[0] * t,
						d.colors[9] * (1 - t) + d.colors[1] * t, d.colors[10] * (1 - t) + d.colors[2] * t };
			}
		return null;
	}
	
	@Test
	public void picksTheShadesTheBandsShowTransparentAndHistoryColors()
	{
		click(R.id.btnColors);
		// With the picker's range of 1, scrollTo gives -(-0.375 + 0.75) / 1.5 = -0.25, and hue
		// 0.25 lies halfway from yellow to green, (0.5, 1, 0).
		tap(-0.375f, -0.9f);
		assertEquals(-0.25f, Main.scrollPos, EPS);
		List<RecordingGL.Draw> draws = frame();
		assertArrayEquals(new float[] { 0.5f, 1f, 0f }, rgb(Main.curColor), EPS);
		assertArrayEquals(shown(draws, 1f, -1f), rgb(Main.curColor), EPS);
		
		tap(-0.5f, 0.75f);
		assertArrayEquals(shown(draws, 1f, -0.5f), rgb(Main.curColor), EPS);
		tap(0.5f, 0.25f);
		assertArrayEquals(shown(draws, 0.5f, 0.5f), rgb(Main.curColor), EPS);
		assertEquals(1f, Main.curColor.a, 0f);
		
		tap(0.85f, -0.2f);
		assertEquals(0f, Main.curColor.a, 0f);
		
		Color older = new Color(0.2f, 0.4f, 0.6f), newer = new Color(0.9f, 0.1f, 0.1f);
		Main.colorHistory.add(older);
		Main.colorHistory.add(newer);
		// History slots are 0.2 wide from x = -1, newest first: x = -0.9 is slot 0, x = -0.7 is
		// slot 1, and x = -0.5 is slot 2, which is past the two entries, so the color stays.
		tap(-0.9f, -0.6f);
		assertSame(newer, Main.curColor);
		tap(-0.7f, -0.6f);
		assertSame(older, Main.curColor);
		tap(-0.5f, -0.6f);
		assertSame(older, Main.curColor);
	}
	
	@Test
	public void hueRunsThroughSixSegments()
	{
		float[][] expected = { { 1, 0, 0 }, { 1, 1, 0 }, { 0, 1, 0 }, { 0, 1, 1 }, { 0, 0, 1 }, { 1, 0, 1 } };
		for (int i = 0; i < 6; i++)
			assertArrayEquals(expected[i], rgb(Color.hue(i / 6f)), EPS);
		assertArrayEquals(new float[] { 0.5f, 1, 0 }, rgb(Color.hue(0.25f)), EPS);
	}
	
	@Test
	public void closingKeepsAChangedColorOnceAndGivesTheEditorItsRange()
	{
		click(R.id.btnColors);
		assertTrue(Main.colorPicker);
		assertEquals(1f, Main.scrollWidth, 0f);
		tap(0.3f, -0.9f);
		tap(0f, 0.75f);
		Color picked = Main.curColor;
		click(R.id.btnColors);
		assertFalse(Main.colorPicker);
		assertEquals(1, Main.colorHistory.size());
		assertSame(picked, Main.colorHistory.get(0));
		DrawableRect p = Main.head.get(0);
		// The head's row ends at cell 45 + 8 = 53, the right face's start plus its width.
		assertEquals(53 * (p.sizeX + p.distX) - p.distX - 2f, Main.scrollWidth, EPS);
		assertTrue(Main.scrollPos <= 0 && Main.scrollPos >= -Main.scrollWidth);
		
		// Unchanged, or changed back to an equal color
		click(R.id.btnColors);
		click(R.id.btnColors);
		click(R.id.btnColors);
		// An open and close with no change adds nothing; this last close adds nothing only if
		// Color.equals counts a 0.001 change in red as equal.
		Main.curColor = new Color(picked.r + 0.001f, picked.g, picked.b);
		click(R.id.btnColors);
		assertEquals(1, Main.colorHistory.size());
	}
	
	@Test
	public void paintingUsesThePickedColor()
	{
		click(R.id.btnColors);
		tap(0.5f, 0.25f);
		float[] picked = rgb(Main.curColor);
		click(R.id.btnColors);
		float[] at = middle(2, 2);
		tap(at[0], at[1]);
		float[] drawn = cell(frame(), 2, 2).color;
		assertArrayEquals(picked, new float[] { drawn[0], drawn[1], drawn[2] }, EPS);
	}
}
