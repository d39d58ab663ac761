package net.Nortezo.MinecraftSkinCreator;

public class Color
{
	float a, r, g, b;	// rgba components in range (0.0, 1.0)
	private int clr = 0;
	
	// Create a Color from the given rgba values in range (0.0, 1.0)
	Color(float r, float g, float b, float a)
	{
		// Components stay unrounded while clr truncates, e.g. r = 0.5 keeps 0.5 but red byte 127.
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		
		// Convert the values to an android int and store
		clr = android.graphics.Color.argb((int)(a * 255), (int)(r * 255), (int)(g * 255), (int)(b * 255));
	}
	
	// Creates a Color from the given android color
	Color(int ac)
	{
		clr = ac;	// Store the android color
		
		// Split the color into rgba components
		r = android.graphics.Color.red(ac) / 255.0f;
		g = android.graphics.Color.green(ac) / 255.0f;
		b = android.graphics.Color.blue(ac) / 255.0f;
		a = android.graphics.Color.alpha(ac) / 255.0f;
	}
	
	// Creates a color from the given rgb values in range(0.0, 1.0)
	// Alpha defaults to 1.0
	Color(float r, float g, float b)
	{
		this(r, g, b, 1.0f);
	}
	
	// Returns the int that represents the color
	int androidColor() { return clr; }
	
	// Checks if this Color is equal to the given Color
	boolean equals(Color c)
	{
		// Overloads rather than overrides Object.equals, so collections ignore it. RGB match
		// within 0.01, alpha only exactly.
		return (Math.abs(c.r - r) < 0.01f && Math.abs(c.g - g) < 0.01f && Math.abs(c.b - b) < 0.01f && c.a == a);
	}
	
	// Maps a hue in 0..1 to a color in six equal segments. hue=0.25 lands in the second
	// segment: r = 1-(0.25-1/6)*6 = 0.5, g = 1, b = 0. 0.8333334f is 5/6. In the last
	// segment r and b fall together from 1 toward 0.
	static Color hue(float hue)
	{
		float r = 0, g = 0, b = 0;
		if (hue < 1f / 6f) {
			r = 1;
			g = hue * 6f;
		} else if (hue < 2f / 6f) {
			r = 1 - (hue - 1f / 6f) * 6f;
			g = 1;
		} else if (hue < 3f / 6f) {
			g = 1;
			b = (hue - 2f / 6f) * 6f;
		} else if (hue < 4f / 6f) {
			g = 1 - (hue - 3f / 6f) * 6f;
			b = 1;
		} else if (hue < 0.8333334f) {
			r = (hue - 4f / 6f) * 6f;
			b = 1;
		} else {
			r = 1 - (hue - 0.8333334f) * 6f;
			b = r;
		}
		return new Color(r, g, b);
	}
}
