// Stand-in for android-gif-drawable's GifImageView, whose native GIF decoder exists for Android
// devices only: a plain ImageView that shows the picture without animating it.
package pl.droidsonroids.gif;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class GifImageView extends ImageView {
    public GifImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
