/*
 * Shows a list of picture paths as image cells, one per entry in the list that MyBaseAdapter
 * holds. Each new row gets a ViewHolder stored as the view's tag and a one-shot layout listener.
 * Every call then either loads the path through Universal Image Loader or shows a placeholder
 * color.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.pridezo.R;
import com.pridezo.base.MyBaseAdapter;
import com.pridezo.utils.ImageLoaderHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public class GvPicturesPayAdapter extends MyBaseAdapter<String> {
    public GvPicturesPayAdapter(Context context) {
        super(context);
    }

    @Override
    public int getCount() {
        return getList().size();
    }

    @Override
    public View createView(final int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.plan_item_gv_pay_pictures, null);
            holder = new ViewHolder(convertView);
            // Make the picture square once its width is known
            holder.imgPicture.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @SuppressWarnings("deprecation")
                @SuppressLint("NewApi")
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself before resizing, because the setLayoutParams
                    // call below would otherwise trigger another layout pass and call it again.
                    // API levels below 16 only offer the older removeGlobalOnLayoutListener.
                    if (Build.VERSION.SDK_INT < 16) {
                        holder.imgPicture.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        holder.imgPicture.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    int width = holder.imgPicture.getWidth();
                    // A measured width of 240 px gives params of MATCH_PARENT by 240. Recycled
                    // rows keep this size, because the listener is attached only when a row is
                    // created.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width);
                    holder.imgPicture.setLayoutParams(layoutParams);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final String path = getItem(position);
        // TextUtils.isEmpty covers both null and empty paths, and those get the placeholder color
        // instead of a load request.
        if (TextUtils.isEmpty(path)) {
            holder.imgPicture.setImageResource(R.color.c_default_img);
        } else {
            // The image loads asynchronously with the display options supplied by
            // ImageLoaderHelper.
            ImageLoader.getInstance().displayImage(path, holder.imgPicture, ImageLoaderHelper.getInstance(mContext).getDisplayOptions());
        }
        return convertView;
    }

    public interface GvPicturesListener {
        void takingPictures(int position);

        void deletePicture(int position);
    }

    class ViewHolder {
        @BindView(R.id.imgPicture)
        ImageView imgPicture;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
