package net.Nortezo.MinecraftSkinCreator;

import android.graphics.Bitmap;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * A w by h block of skin pixels, each with a color and a quad; arrays are row-major at index y * w
 * + x.
 */
public class DrawableRect
{
	Color clrs[];						// Color of each pixel
	FloatBuffer vertBuffs[];		// Vertex buffer of each pixel
	int x, y, w, h;
	int skinX, skinY;					// Offset of the rect in the skin
	float size, dist, sizeX, distX;		// Size and distance between vertBuffs
	FloatBuffer texBuffs[];
	
	DrawableRect(int x, int y, int w, int h, int skinX, int skinY)
	{
		this.x = x;
		this.y = y;
		this.w = w;			// Width in mc pixels
		this.h = h;			// Height in mc pixels
		this.skinX = skinX;	// Left most x position of rect in skin
		this.skinY = skinY;	// Top most y position of rect in skin
		
		clrs = new Color[w * h];
		vertBuffs = new FloatBuffer[w * h];
	}
	
	// Get the specified red value
	float r(int x, int y) { return clrs[y * w + x].r; }
	
	// Get the specified green value
	float g(int x, int y) { return clrs[y * w + x].g; }
	
	// Get the specified blue value
	float b(int x, int y) { return clrs[y * w + x].b; }
	
	// Get the specified alpha value
	float a(int x, int y) { return clrs[y * w + x].a; }
	
	// Set the specified value to c
	void set(int x, int y, Color c) { clrs[y * w + x] = c; }
	
	// Gets the specified color
	Color get(int x, int y) { return clrs[y * w + x]; }
	
	// Initializes the vertex coordinates with the given values
	// Calls the below version with alpha = 1.0f
	public void init(float size, float dist, float sizeX, float distX)
	{
		init(size, dist, sizeX, distX, 1.0f);
	}
	
	// Initializes the vertex coordinates with the given values
	public void init(float size, float dist, float sizeX, float distX, float alpha) {
		this.size = size;
		this.dist = dist;
		this.sizeX = sizeX;
		this.distX = distX;
		
		// All pixels share this one Color, so replace entries with set() rather than changing its
		// fields.
		Color c1 = new Color(0.0f, 0.5f, 1.0f, alpha);
		// Column n = x + xx spans -1 + n * (sizeX + distX) plus sizeX; e.g. sizeX 0.1, distX 0.01,
		// n 2 gives -0.78 to -0.68.
		for (int xx = 0; xx < w; xx++) {
			for (int yy = 0; yy < h; yy++) {
				clrs[w * yy + xx] = c1;
				
				// Corners of the pixel quad: top right, bottom right, top left, bottom left
				float[] vertices = {
						-1.0f + (x + xx) * sizeX + (x + xx) * distX + sizeX, -size * (y + yy) + 1.0f - (y + yy) * dist,
						-1.0f + (x + xx) * sizeX + (x + xx) * distX + sizeX, -size * (y + yy) - size + 1.0f - (y + yy) * dist,
						-1.0f + (x + xx) * sizeX + (x + xx) * distX, -size * (y + yy) + 1.0f - (y + yy) * dist,
						-1.0f + (x + xx) * sizeX + (x + xx) * distX, -size * (y + yy) - size + 1.0f - (y + yy) * dist
				};
				
				ByteBuffer bBuff = ByteBuffer.allocateDirect(vertices.length * 4);
				bBuff.order(ByteOrder.nativeOrder());
				
				FloatBuffer vertBuff = bBuff.asFloatBuffer();
				vertBuff.put(vertices);
				// Rewind so OpenGL reads from the first vertex.
				vertBuff.position(0);
				vertBuffs[w * yy + xx] = vertBuff;
			}
		}
	}
	
	// Reads the colors from the bitmap and recycles it
	void load(Bitmap bmp)
	{
		// Reads from the bitmap origin, not skinX/skinY, so bmp must be cropped to w by h; it is
		// unusable after recycle.
		for(int x = 0; x < w; x++)
			for(int y = 0; y < h; y++)
				set(x, y, new Color(bmp.getPixel(x, y)));
		
		bmp.recycle();
	}
}
