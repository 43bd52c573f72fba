/*
 * Checks that binding a more-apps card loads the picture its LinkItem's image address points to
 * and shows it in the card's image view. A 6 by 4 red PNG is written to a temporary file, the
 * adapter gets one item whose image is that file's URI, and a holder created under a RecyclerView
 * is bound at position 0. The picture arrives asynchronously, so the test idles the main looper
 * until the drawable changes.
 */
package app.ui;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Native graphics mode makes bitmaps real, so PNG encoding, decoding and pixel reads work in the
 * test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoAdapterImageTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void bindPutsImageLoadedFromFileOnCard() throws Exception {
        Bitmap source = Bitmap.createBitmap(6, 4, Bitmap.Config.ARGB_8888);
        source.eraseColor(Color.RED);
        File file = tmp.newFile("icon.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            source.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoAdapter adapter = new PhotoAdapter();
        adapter.items = new ArrayList<>(List.of(
                new LinkItem("App", Uri.fromFile(file).toString(), "https://example.com/app")));
        RecyclerView list = new RecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        PhotoViewHolder holder = (PhotoViewHolder) adapter.onCreateViewHolder(list, 0);
        ImageView image = holder.binding.image;
        Drawable before = image.getDrawable();

        adapter.onBindViewHolder(holder, 0);
        // Polls at most 300 times at 10 ms, about 3 s, stopping once the drawable differs from the
        // one the view started with.
        for (int i = 0; i < 300 && image.getDrawable() == before; i++) {
            Thread.sleep(10);
            shadowOf(getMainLooper()).idle();
        }

        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        Bitmap shown = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // centerCrop fills the 64dp view: the 6x4 picture comes out square at the view's size.
        assertEquals(image.getLayoutParams().width, shown.getWidth());
        assertEquals(image.getLayoutParams().height, shown.getHeight());
        // A red centre shows the displayed bitmap came from the file.
        assertEquals(Color.RED, shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    }
}
