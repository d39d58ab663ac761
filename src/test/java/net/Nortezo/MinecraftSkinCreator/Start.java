package net.Nortezo.MinecraftSkinCreator;

import android.widget.LinearLayout;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The app's start in the host: AppHarness builds Main and plays the GL thread's part; this prints
 * what the first frames drew, then opens PhotoToSkin. Run: mvn test -Dtest=Start
 */
public class Start extends AppHarness
{
	@Test
	public void run()
	{
		frame();
		frame();
		List<RecordingGL.Draw> draws = frame();
		List<RecordingGL.Draw> cells = cells(draws);
		System.out.println("Main started, GL view " + Main.glsv.getWidth() + "x" + Main.glsv.getHeight());
		System.out.println("mode: " + (Main.colorPicker ? "color picker" : Main.example ? "3D preview" : "editor")
				+ ", part: " + (Main.curPart == Main.head ? "head" : "other") + ", " + cells.size() + " cell quads, "
				+ (draws.size() - cells.size()) + " other quads");
		for (int i = 0; i < cells.size(); i += 97) {
			RecordingGL.Draw d = cells.get(i);
			System.out.printf("cell at %.3f,%.3f: rgba %.3f %.3f %.3f %.3f%n", d.verts[4], d.verts[5],
					d.color[0], d.color[1], d.color[2], d.color[3]);
		}
		
		PhotoToSkin pts = Robolectric.buildActivity(PhotoToSkin.class).setup().get();
		LinearLayout ll = pts.findViewById(R.id.ptsLL);
		System.out.println("PhotoToSkin opened, ptsLL holds " + ll.getChildAt(0).getClass().getSimpleName());
	}
}
