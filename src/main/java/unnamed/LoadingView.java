package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dorlavia.bomb.free.R;

/**
 * The app's image in the middle of the view; the loading and exit screens scale it, lists turn it
 * while they load.
 */
public final class LoadingView extends FrameLayout {
    public View imageView;

    public LoadingView(Context context) {
        super(context);
        ImageView image = new ImageView(context);
        image.setImageResource(R.drawable.presentation);
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        this.imageView = image;
    }
}
