package net.Nortezo.MinecraftSkinCreator;

/**
 * Holds an xyz normal vector as floats.
 */
public class NormalVector
{
	// Unit normals along each axis
	final static NormalVector X_POS = new NormalVector(1.0f, 0.0f, 0.0f);
	final static NormalVector X_NEG = new NormalVector(-1.0f, 0.0f, 0.0f);
	final static NormalVector Y_POS = new NormalVector(0.0f, 1.0f, 0.0f);
	final static NormalVector Y_NEG = new NormalVector(0.0f, -1.0f, 0.0f);
	final static NormalVector Z_POS = new NormalVector(0.0f, 0.0f, 1.0f);
	final static NormalVector Z_NEG = new NormalVector(0.0f, 0.0f, -1.0f);
	
	/**
	 * Fields are mutable, so any caller can alter the shared axis constants above.
	 */
	float x;	// x coord
	float y;	// y coord
	float z;	// z coord
	
	/**
	 * No normalization is done; callers must pass unit length.
	 */
	NormalVector(float x, float y, float z)
	{
		this.x = x;
		this.y = y;
		this.z = z;
	}
}
