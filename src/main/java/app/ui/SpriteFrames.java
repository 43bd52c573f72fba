/*
 * Loads the four burst bitmaps into a frame array and starts the frame index at 0.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galtetor.apps.tennisballcricket.R;

public final class SpriteFrames {

    public SpriteFrames(Context context) {
		
        frames[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.burst_1);
        frames[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.burst_2);
        frames[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.burst_3);
        frames[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.burst_4);
		
		index = 0;
    }
 
	/**
	 * x and y are static, so every instance shares one burst position.
	 */
	public static int x;
	
	public static int y;
	
    public final Bitmap frames[] = new Bitmap[4];
		
	/**
	 * index selects an entry of frames, so it must stay between 0 and 3.
	 */
	public int index;
	
}
