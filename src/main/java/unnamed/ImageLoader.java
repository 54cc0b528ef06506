package unnamed;

import android.app.Notification;
import android.content.Context;
import android.widget.ImageView;
import android.widget.RemoteViews;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

/**
 * Image loading for the app, handed on to Picasso. with() starts a request; the chain then names
 * the image, its placeholder and crop, and where it goes.
 */
public class ImageLoader {
    private final Context context;
    private String url;
    private int placeholderResId;
    private boolean centerCrop = false;

    private ImageLoader(Context context) {
        this.context = context;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(context);
    }

    public ImageLoader load(String url) {
        this.url = url;
        return this;
    }

    /**
     * Picasso always decodes to a bitmap, so there is nothing to change.
     */
    public ImageLoader asBitmap() {
        return this;
    }

    public ImageLoader placeholder(int resId) {
        placeholderResId = resId;
        return this;
    }

    public ImageLoader centerCrop() {
        centerCrop = true;
        return this;
    }

    public void into(ImageView imageView) {
        RequestCreator request = Picasso.with(context).load(url).placeholder(placeholderResId);
        if (centerCrop) {
            request.fit().centerCrop();
        }
        request.into(imageView);
    }

    /**
     * Into a notification's view. Picasso takes no placeholder for RemoteViews, so it is set here,
     * and Picasso posts the notification again once the image is in.
     */
    public void into(RemoteViews views, int viewId, Notification notification, int notificationId) {
        views.setImageViewResource(viewId, placeholderResId);
        Picasso.with(context).load(url).into(views, viewId, notificationId, notification);
    }
}
