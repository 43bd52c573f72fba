/*
 * Loads the four star bitmaps into a frame array, together with an x, y position and a frame index
 * that starts at 0.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.galtetor.apps.tennisballcricket.R;

public final class IconFrames {

    public IconFrames(Context context) {
		
        frames[0] = BitmapFactory.decodeResource(context.getResources(), R.drawable.star_1);
        frames[1] = BitmapFactory.decodeResource(context.getResources(), R.drawable.star_2);
		frames[2] = BitmapFactory.decodeResource(context.getResources(), R.drawable.star_3);
		frames[3] = BitmapFactory.decodeResource(context.getResources(), R.drawable.star_4);
        
		index = 0;
    }
 
	public int x;
	
	public int y;
	
	public final Bitmap frames[] = new Bitmap[4];
		
	/**
	 * index selects an entry of frames, so it must stay between 0 and 3.
	 */
	public int index;
	
}
