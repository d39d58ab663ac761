package net.Nortezo.MinecraftSkinCreator;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * The editor screen. Its state is static, as MyRenderer reads it, and outlives one activity.
 */
public class Main extends Activity implements View.OnClickListener, View.OnTouchListener
{
	static Main m;						// Set before a MyRenderer is made
	static GLSurfaceView glsv;
	static Bitmap steve;				// Default skin
	
	// Face rects (x, y, w, h in cells) of each part's row in the grid, in label order: front,
	// back, top, bottom, right, left
	static int[] headHatBmpCoords = { 0, 0, 8, 8, 9, 0, 8, 8, 18, 0, 8, 8, 27, 0, 8, 8, 36, 0, 8, 8, 45, 0, 8, 8 };
	static int[] bodyBmpCoords = { 0, 0, 8, 12, 9, 0, 8, 12, 18, 0, 8, 4, 27, 0, 8, 4, 36, 0, 4, 12, 41, 0, 4, 12 };
	static int[] armLegBmpCoords = { 0, 0, 4, 12, 5, 0, 4, 12, 10, 0, 4, 4, 15, 0, 4, 4, 20, 0, 4, 12, 25, 0, 4, 12 };
	
	// Each part's faces in the 3D preview's slot order, as label index, skinX, skinY
	static ArrayList<DrawableRect> head = part(headHatBmpCoords, 0, 8, 8, 1, 24, 8, 2, 8, 0, 3, 16, 0, 4, 0, 8, 5, 16, 8);
	static ArrayList<DrawableRect> hat = part(headHatBmpCoords, 0, 40, 8, 1, 56, 8, 2, 40, 0, 3, 48, 0, 4, 32, 8, 5, 48, 8);
	static ArrayList<DrawableRect> body = part(bodyBmpCoords, 0, 20, 20, 1, 32, 20, 4, 16, 20, 5, 28, 20, 2, 20, 16, 3, 28, 16);
	static ArrayList<DrawableRect> arm = part(armLegBmpCoords, 4, 40, 20, 5, 48, 20, 0, 44, 20, 1, 52, 20, 2, 44, 16, 3, 48, 16);
	static ArrayList<DrawableRect> leg = part(armLegBmpCoords, 4, 0, 20, 5, 8, 20, 0, 4, 20, 1, 12, 20, 2, 4, 16, 3, 8, 16);
	static ArrayList<DrawableRect> curPart = head;
	
	static boolean redraw = true, initialized = false, displayRatioSet = false;
	static boolean colorPicker = false, example = false, exampleFull = false, firstExampleDraw = false, manualStep = false;
	static float displayRatio = 1f;		// Height / width of the GL view
	static float size = 0.09f, dist = 0.01f, sizeX = 0.09f, distX = 0.01f;
	static float scrollPos = 0f, scrollWidth = 1f;	// scrollPos runs from 0 to -scrollWidth
	static float rot1 = 0f, rot2 = 0f;	// 3D preview's turn about y in radians, and its tilt
	static Color curColor = new Color(0f, 0f, 0f), prevCurColor = curColor;
	static ArrayList<Color> colorHistory = new ArrayList<Color>();	// Newest last
	static ArrayList<Bitmap> exampleBmps = new ArrayList<Bitmap>();
	
	float lastX, lastY;					// Last touch in GL coordinates
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		m = this;
		setContentView(R.layout.editor);
		steve = BitmapFactory.decodeResource(getResources(), R.drawable.steve);
		
		glsv = new GLSurfaceView(this);
		glsv.setRenderer(new MyRenderer());
		glsv.setOnTouchListener(this);
		((LinearLayout) findViewById(R.id.editorLL)).addView(glsv);
		
		for (int id : new int[] { R.id.btnHead, R.id.btnHat, R.id.btnBody, R.id.btnArm, R.id.btnLeg,
				R.id.btnColors, R.id.btn3D, R.id.btn3Dfull })
			findViewById(id).setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		switch (v.getId()) {
		case R.id.btnHead: setPart(head); break;
		case R.id.btnHat: setPart(hat); break;
		case R.id.btnBody: setPart(body); break;
		case R.id.btnArm: setPart(arm); break;
		case R.id.btnLeg: setPart(leg); break;
		case R.id.btnColors:
			if (colorPicker)
				closePicker();
			else
				openPicker();
			break;
		default:
			boolean full = v.getId() == R.id.btn3Dfull;
			// The same preview's button again goes back to the editor
			if (example && exampleFull == full)
				example = false;
			else
				openExample(full);
		}
		redraw = true;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent e)
	{
		// View pixels to GL coordinates
		float x = e.getX() / v.getWidth() * 2f - 1f;
		float y = 1f - e.getY() / v.getHeight() * 2f;
		
		if (colorPicker) {
			pickColor(x, y);
		} else if (example) {
			// A drag turns the model by hand, its near side following the finger
			if (e.getAction() == MotionEvent.ACTION_MOVE) {
				manualStep = true;
				rot1 -= (x - lastX) * (float) Math.PI / 2f;
				rot2 -= y - lastY;
			}
		} else {
			// The rects get their cell size when the surface is created
			fitScroll();
			if (y < -0.8f)
				scrollTo(x);
			else
				paint(x, y);
		}
		lastX = x;
		lastY = y;
		redraw = true;
		return true;
	}
	
	// Makes the rects of a part from its label rects and, for each face, label index, skinX, skinY
	static ArrayList<DrawableRect> part(int[] coords, int... faces)
	{
		ArrayList<DrawableRect> part = new ArrayList<DrawableRect>();
		for (int i = 0; i < faces.length; i += 3) {
			int l = faces[i] * 4;
			part.add(new DrawableRect(coords[l], coords[l + 1], coords[l + 2], coords[l + 3], faces[i + 1], faces[i + 2]));
		}
		return part;
	}
	
	// Loads a 64x32 skin into every rect of the five parts
	static void loadSkinBmp(Bitmap skin)
	{
		for (ArrayList<DrawableRect> part : Arrays.asList(head, hat, body, arm, leg))
			for (DrawableRect dr : part)
				dr.load(Bitmap.createBitmap(skin, dr.skinX, dr.skinY, dr.w, dr.h));
	}
	
	static void log(String s)
	{
		Log.d("Main", s);
	}
	
	// Leaves the picker or the preview for the editor on the given part
	static void setPart(ArrayList<DrawableRect> part)
	{
		closePicker();
		example = false;
		curPart = part;
		scrollPos = 0f;
		fitScroll();
	}
	
	// The editor's scroll range: how far curPart's row runs past the view's right edge
	static void fitScroll()
	{
		DrawableRect p = curPart.get(0);
		int end = 0;
		for (DrawableRect dr : curPart)
			end = Math.max(end, dr.x + dr.w);
		scrollWidth = end * (p.sizeX + p.distX) - p.distX - 2f;
		scrollPos = Math.max(scrollPos, -scrollWidth);
	}
	
	// Puts the middle of the scroll bar's thumb, as drawScrollBar places it, under x
	static void scrollTo(float x)
	{
		scrollPos = Math.max(-scrollWidth, Math.min(0f, -(x + 0.75f) / 1.5f * scrollWidth));
	}
	
	// Sets the pixel of curPart under x, y to curColor; a gap between faces changes nothing
	static void paint(float x, float y)
	{
		DrawableRect p = curPart.get(0);
		int col = (int) Math.floor((x - scrollPos + 1f) / (p.sizeX + p.distX));
		int row = (int) Math.floor((1f - y) / (p.size + p.dist));
		for (DrawableRect dr : curPart)
			if (col >= dr.x && col < dr.x + dr.w && row >= dr.y && row < dr.y + dr.h)
				dr.set(col - dr.x, row - dr.y, curColor);
	}
	
	static void openPicker()
	{
		colorPicker = true;
		prevCurColor = curColor;
		// The scroll bar is the hue slider
		scrollWidth = 1f;
		scrollPos = 0f;
	}
	
	// Keeps a changed color in the history and gives the editor its scroll range back
	static void closePicker()
	{
		if (!colorPicker)
			return;
		colorPicker = false;
		if (!curColor.equals(prevCurColor))
			colorHistory.add(curColor);
		fitScroll();
	}
	
	// Picks into curColor what the picker shows under x, y
	static void pickColor(float x, float y)
	{
		Color hue = Color.hue(-scrollPos);
		float t = (x + 1f) / 2f;		// The bands run from the hue at x = -1
		if (y < -0.8f) {
			scrollTo(x);
			curColor = Color.hue(-scrollPos);
		} else if (y >= 0.5f) {
			curColor = new Color(hue.r * (1 - t), hue.g * (1 - t), hue.b * (1 - t));
		} else if (y >= 0f) {
			curColor = new Color(hue.r + (1 - hue.r) * t, hue.g + (1 - hue.g) * t, hue.b + (1 - hue.b) * t);
		} else if (x >= 0.7f && y >= -0.4f) {
			curColor = new Color(android.graphics.Color.TRANSPARENT);
		} else if (y <= -0.5f && y >= -0.7f) {
			int i = (int) ((x + 1f) / 0.2f);
			if (i < colorHistory.size())
				curColor = colorHistory.get(colorHistory.size() - 1 - i);
		}
	}
	
	// Opens the 3D preview of curPart or of the whole skin, with bitmaps of the faces' pixels in
	// the renderer's slot order
	static void openExample(boolean full)
	{
		closePicker();
		ArrayList<DrawableRect> faces = new ArrayList<DrawableRect>();
		if (full || curPart == head || curPart == hat) {
			faces.addAll(head);
			faces.addAll(hat);
		}
		if (full) {
			faces.addAll(body);
			faces.addAll(arm);
			faces.addAll(leg);
		} else if (curPart != head && curPart != hat) {
			faces.addAll(curPart);
		}
		
		// The renderer recycles them after upload
		exampleBmps.clear();
		for (DrawableRect dr : faces) {
			// A 12-tall face fills the top 12 of 16 rows, as its texture coordinates take 0.75
			Bitmap bmp = Bitmap.createBitmap(dr.w, dr.h == 12 ? 16 : dr.h, Bitmap.Config.ARGB_8888);
			for (int x = 0; x < dr.w; x++)
				for (int y = 0; y < dr.h; y++)
					bmp.setPixel(x, y, dr.get(x, y).androidColor());
			exampleBmps.add(bmp);
		}
		example = true;
		exampleFull = full;
		firstExampleDraw = true;
	}
}
