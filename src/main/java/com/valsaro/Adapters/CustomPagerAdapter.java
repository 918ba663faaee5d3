/*
 * Backs a ViewPager with one ImageView per drawable resource id in images. The pager asks for a
 * page by position and gets the ImageView back as that page's key. It later hands the same key
 * back to destroyItem for removal.
 */
package com.valsaro.Adapters;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * One page per surface picture, each an ImageView showing it.
 */
public class CustomPagerAdapter extends PagerAdapter {
    Context context;
    Integer[] images;

    public CustomPagerAdapter(Context context, Integer[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity check is
        // enough to match a view to its key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        // FIT_XY stretches each picture to fill the page, ignoring its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // The pager only asks for positions from 0 to getCount() - 1, so position always indexes
        // images.
        imageView.setImageResource(images[position]);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView that instantiateItem added to this container, so removing it
        // undoes that add.
        container.removeView((View) object);
    }
}
