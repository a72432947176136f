/*
 * Shows book recommendations in a list, headed by an auto-playing banner of ads. The banner images
 * come from the AdViewModel adBanners LiveData, and the ads field is replaced together with them,
 * so a click position on the banner indexes the ad whose image was shown. The recommendations come
 * from BookViewModel, and tapping a row opens its first book on /book/info. Auto-play is restarted
 * in onResume and stopped in onDestroy, and an empty ad list hides the header.
 */
package com.belviren.famousreader.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.belviren.famousreader.R;
import com.belviren.famousreader.ThemeColor;
import com.belviren.famousreader.databinding.FragmentShopBinding;
import com.belviren.famousreader.repository.persistence.entity.Ad;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.repository.webservice.cache.Resource;
import com.belviren.famousreader.repository.webservice.model.BookWrapper;
import com.belviren.famousreader.view.adapter.ShopAdapter;
import com.belviren.famousreader.viewmodel.AdViewModel;
import com.belviren.famousreader.viewmodel.BookViewModel;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShopFragment extends BaseFragment {
    private FragmentShopBinding binding;
    private BookViewModel bookViewModel;
    private AdViewModel adViewModel;
    private Banner banner;
    /**
     * Starts empty so a banner click before any data arrives finds nothing to open; the observer
     * always swaps it in step with the banner images.
     */
    private List<Ad> ads = Collections.emptyList();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_shop, container, false);
        int colorValue = SPUtils.getInstance().getInt("THEME_COLOR", ThemeColor.DEFAULT.getColor());
        BarUtils.setStatusBarColor(getActivity(), colorValue, false);
        binding.toolbar.setBackgroundColor(colorValue);

        bookViewModel = ViewModelProviders.of(this).get(BookViewModel.class);
        adViewModel = ViewModelProviders.of(this).get(AdViewModel.class);
        ShopAdapter shopAdapter = new ShopAdapter(null);
        // Each row is a BookWrapper, and only the first book of the tapped wrapper is passed as
        // the "book" object.
        shopAdapter.setOnItemClickListener((adapter, view, position) -> {
            List<Book> books = ((BookWrapper) adapter.getData().get(position)).getBooks();
            Book book = books.get(0);
            ARouter.getInstance().build("/book/info")
                    .withObject("book", book)
                    .navigation();
        });
        binding.shopRvDetail.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.shopRvDetail.setAdapter(shopAdapter);

        // Inflating with shopRvDetail as parent but attach false gives the header proper layout
        // params; addHeaderView then places it above the book rows.
        View header = getLayoutInflater().inflate(R.layout.fragment_shop_header, binding.shopRvDetail, false);
        shopAdapter.addHeaderView(header);
        banner = header.findViewById(R.id.banner);
        banner.setIndicatorGravity(7);
        banner.isAutoPlay(true);
        // The banner waits 2000 ms between slides while auto-playing.
        banner.setDelayTime(2000);
        banner.setImageLoader(new GlideImageLoader());
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The guard makes clicks on an empty banner do nothing.
                if (ads != null && ads.size() > 0) {
                    ARouter.getInstance().build("/web/web")
                            .withString("url", ads.get(position).getUrl())
                            .navigation(getActivity());
                }

            }
        });
        adViewModel.adBanners().observe(this, new Observer<Resource<List<Ad>>>() {
            @Override
            public void onChanged(Resource<List<Ad>> listResource) {
                List<Ad> list = listResource.data;
                // Paths are collected in the same order as ads, so banner position i shows the
                // image of ads.get(i) and the click handler opens that ad's url.
                if (list != null && list.size() > 0) {
                    ads = list;
                    List<Object> paths = new ArrayList<>();
                    for (Ad ad : ads) {
                        paths.add(ad.getPath());
                    }
                    banner.setImages(paths);
                    banner.start();
                    header.setVisibility(View.VISIBLE);
                } else {
                    // With no ads, both the images and the ads list are cleared, auto-play stops,
                    // and the header becomes GONE so it takes no space above the list.
                    ads = Collections.emptyList();
                    banner.setImages(ads);
                    banner.stopAutoPlay();
                    header.setVisibility(View.GONE);
                }
            }
        });
        // This start runs before the observer has delivered any data, so it starts the banner with
        // whatever images are set at that moment.
        banner.start();

        bookViewModel.recommendBooks().observe(this, new Observer<Resource<List<BookWrapper>>>() {
            @Override
            public void onChanged(Resource<List<BookWrapper>> listResource) {
                if (listResource.data != null && listResource.data.size() > 0) {
                    // Null or empty results are ignored, which keeps the previous rows on screen.
                    // The list is wrapped read-only before being handed to the adapter, and
                    // notifyDataSetChanged redraws every row.
                    shopAdapter.setNewData(Collections.unmodifiableList(listResource.data));
                    shopAdapter.notifyDataSetChanged();
                }
            }
        });
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Auto-play resumes each time the fragment returns to the foreground; it is only stopped
        // again in onDestroy.
        banner.startAutoPlay();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        banner.stopAutoPlay();
    }

    /**
     * The banner hands each path as an Object, so String.valueOf turns the ad's getPath value into
     * the string Glide loads into the slide.
     */
    class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(String.valueOf(path)).into(imageView);
        }
    }
}
