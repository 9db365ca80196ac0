package com.obvoria.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.obvoria.databinding.ViewPagerItemHotelBinding;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the hotel detail's image gallery: one image (loaded by URL) per page.
 */
public class HImagesViewPagerAdapter extends PagerAdapter {

    private final LayoutInflater inflater;
    public ArrayList<String> images = new ArrayList<>();

    public HImagesViewPagerAdapter(Context context) {
        this.inflater = LayoutInflater.from(context);
    }

    /** Replaces the images shown; a null list clears the gallery. */
    public void addAll(List<String> urls) {
        images.clear();
        if (urls != null) {
            images.addAll(urls);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return images.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view as its key, so the key and the view are the
        // same object.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The root is not attached here; it is added to the container below, once.
        ViewPagerItemHotelBinding binding = ViewPagerItemHotelBinding.inflate(inflater, container, false);
        try {
            // Picasso loads asynchronously, so the page is added at once and the image appears
            // when it arrives.
            Picasso.get().load(images.get(position)).into(binding.imageView);
        } catch (Exception e) {
            // No image loader (or a bad address): the page stays blank.
            e.printStackTrace();
        }
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // object is the root view returned by instantiateItem.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // Pages are rebuilt after addAll.
        return POSITION_NONE;
    }
}
