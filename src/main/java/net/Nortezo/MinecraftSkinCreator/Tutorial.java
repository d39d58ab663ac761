/*
 * Declares an empty public class with no fields or methods.
 */
package net.Nortezo.MinecraftSkinCreator;

public class Tutorial {
}
