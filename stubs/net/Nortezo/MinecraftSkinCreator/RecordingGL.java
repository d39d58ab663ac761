package net.Nortezo.MinecraftSkinCreator;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

/**
 * Stand-in for the GL device, which the host does not have: a Proxy of GL10 that renders nothing.
 * It keeps the state that draws use (color, color and vertex arrays, bound texture, the
 * modelview's translation) and records each glDrawElements with it; it hands out texture names.
 * Every GL10 call that the app makes returns void.
 */
public class RecordingGL implements InvocationHandler
{
	/** One glDrawElements and the state it drew with */
	public static class Draw
	{
		public float[] color;		// glColor4f
		public float[] colors;		// Color array, 4 floats a vertex, or null
		public float[] verts;		// Vertex array, moved by the translation (x, y only)
		public int vertSize;		// 2 or 3 floats a vertex
		public boolean textured;
		public int texture;
	}
	
	public final GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] { GL10.class }, this);
	public final List<Draw> draws = new ArrayList<Draw>();	// Since the last glClear
	
	float[] color = { 1, 1, 1, 1 };
	FloatBuffer vertPointer, colorPointer;
	int vertSize;
	boolean colorArray, textured;
	int texture, names;
	float[] translation = { 0, 0 };
	ArrayDeque<float[]> matrices = new ArrayDeque<float[]>();
	
	@Override
	public Object invoke(Object proxy, Method method, Object[] a)
	{
		switch (method.getName()) {
		case "glClear": draws.clear(); break;
		case "glColor4f": color = new float[] { (Float) a[0], (Float) a[1], (Float) a[2], (Float) a[3] }; break;
		case "glVertexPointer": vertSize = (Integer) a[0]; vertPointer = (FloatBuffer) a[3]; break;
		case "glColorPointer": colorPointer = (FloatBuffer) a[3]; break;
		case "glBindTexture": texture = (Integer) a[1]; break;
		case "glPushMatrix": matrices.push(translation.clone()); break;
		case "glPopMatrix": translation = matrices.pop(); break;
		case "glTranslatef":
			translation[0] += (Float) a[0];
			translation[1] += (Float) a[1];
			break;
		case "glGenTextures":
			for (int i = 0; i < (Integer) a[0]; i++)
				((int[]) a[1])[(Integer) a[2] + i] = ++names;
			break;
		case "glEnable":
		case "glDisable":
			if ((Integer) a[0] == GL10.GL_TEXTURE_2D)
				textured = method.getName().equals("glEnable");
			break;
		case "glEnableClientState":
		case "glDisableClientState":
			if ((Integer) a[0] == GL10.GL_COLOR_ARRAY)
				colorArray = method.getName().equals("glEnableClientState");
			break;
		case "glDrawElements":	// Indices 0..count-1, as the app's
			int count = (Integer) a[1];
			Draw d = new Draw();
			d.color = color;
			d.vertSize = vertSize;
			d.textured = textured;
			d.texture = texture;
			d.verts = new float[count * vertSize];
			for (int i = 0; i < d.verts.length; i++)
				d.verts[i] = vertPointer.get(i) + (i % vertSize < 2 ? translation[i % vertSize] : 0);
			if (colorArray) {
				d.colors = new float[count * 4];
				for (int i = 0; i < d.colors.length; i++)
					d.colors[i] = colorPointer.get(i);
			}
			draws.add(d);
			break;
		}
		return null;
	}
}
