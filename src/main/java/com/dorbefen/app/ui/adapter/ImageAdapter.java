/*
 * Pages a banner of drawable resource ids; each page draws its image and shows the one of three
 * indicator dots that matches its position.
 */
package com.dorbefen.app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dorbefen.app.R;
import com.youth.banner.adapter.BannerAdapter;

public class ImageAdapter extends BannerAdapter<Integer, ImageAdapter.BannerViewHolder> {

    @Override
    public BannerViewHolder onCreateHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_banner, parent, false);
        // Banner pages are forced to fill the parent in both dimensions, which page-based banners
        // built on ViewPager2 require.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return new BannerViewHolder(view);
    }

    @Override
    public void onBindView(BannerViewHolder holder, Integer data, int position, int size) {
        // Each data value is a resource id, applied as the image's background.
        holder.image.setBackgroundResource(data);
        // Positions 0, 1 and 2 each show a single dot; any other position leaves the dots as they
        // were.
        if (position == 0) {
            holder.firstDot.setVisibility(View.VISIBLE);
            holder.secondDot.setVisibility(View.GONE);
            holder.thirdDot.setVisibility(View.GONE);
        } else if (position == 1) {
            holder.firstDot.setVisibility(View.GONE);
            holder.secondDot.setVisibility(View.VISIBLE);
            holder.thirdDot.setVisibility(View.GONE);
        } else if (position == 2) {
            holder.firstDot.setVisibility(View.GONE);
            holder.secondDot.setVisibility(View.GONE);
            holder.thirdDot.setVisibility(View.VISIBLE);
        }
    }

    protected ImageAdapter() {
        // Starts with null data, so pages exist only after data is supplied to the banner.
        super(null);
    }

    public class BannerViewHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView firstDot, secondDot, thirdDot;

        public BannerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.item_banner_image);
            firstDot = itemView.findViewById(R.id.tv_first_dot);
            secondDot = itemView.findViewById(R.id.tv_second_dot);
            thirdDot = itemView.findViewById(R.id.tv_third_dot);
        }
    }
}
