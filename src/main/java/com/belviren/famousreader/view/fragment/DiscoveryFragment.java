/*
 * Shows a scrolling list of discovery ads: the first page comes from the fragment-scoped
 * AdViewModel LiveData, and further pages are fetched directly through Retrofit when the list
 * reaches its end. The observer and the load-more listener share pi and total: the observer sets
 * total from the first page, and the listener compares pi * ps with total before it requests page
 * pi + 1. Only a successful page advances pi and refreshes total. Every load-more path ends in
 * loadMoreEnd, loadMoreComplete or loadMoreFail, which takes the adapter out of its loading state.
 * Tapping an ad opens its url on the /web/web route.
 */
package com.belviren.famousreader.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belviren.famousreader.R;
import com.belviren.famousreader.ThemeColor;
import com.belviren.famousreader.databinding.FragmentDiscoveryBinding;
import com.belviren.famousreader.repository.cache.AdCache;
import com.belviren.famousreader.repository.persistence.entity.Ad;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.AdService;
import com.belviren.famousreader.repository.webservice.cache.Resource;
import com.belviren.famousreader.repository.webservice.model.PageWrapper;
import com.belviren.famousreader.repository.webservice.model.Result;
import com.belviren.famousreader.view.adapter.AdAdapter;
import com.belviren.famousreader.viewmodel.AdViewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DiscoveryFragment extends BaseFragment {
    private FragmentDiscoveryBinding binding;
    private AdViewModel adViewModel;
    /**
     * pi is the number of pages shown (the view model supplies the first) and grows by one only
     * after a successful page. ps is the page size.
     */
    private int pi = 1;
    private int ps = 10;
    /**
     * Starting at 1000 means 1 * 10 is not above total, so load-more is allowed even before any
     * page has reported its count; the observer and each successful page then overwrite it with
     * the server's value.
     */
    private long total = 1000;
    private AdCache adCache;
    private AdAdapter adAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_discovery, container, false);
        // The theme color is read from SPUtils once, at view creation, with the default ThemeColor
        // as fallback; nothing in this fragment reapplies it later.
        int colorValue = SPUtils.getInstance().getInt("THEME_COLOR", ThemeColor.DEFAULT.getColor());
        BarUtils.setStatusBarColor(getActivity(), colorValue, false);
        binding.toolbar.setBackgroundColor(colorValue);

        // ViewModelProviders.of(this) scopes the view model to this fragment, so the same instance
        // survives configuration changes while the fragment lives.
        adViewModel = ViewModelProviders.of(this).get(AdViewModel.class);

        adCache = new AdCache();
        // The adapter starts with no data, and the adDiscovery observer below supplies the first
        // page through setNewData.
        adAdapter = new AdAdapter(null);
        // The listener is bound to discoveryRvAd, and the adapter calls it when that list scrolls
        // to its last item.
        adAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Stops once shown pages cover the total. With ps 10 and total 25, pages 2 and 3
                // are fetched, then pi 3 gives 30 > 25 and load-more ends.
                if (pi * ps > total) {
                    adAdapter.loadMoreEnd();
                    return;
                }
                // Asks for the page after the ones already shown. On Android, Retrofit delivers
                // enqueue callbacks on the main thread, so the adapter can be changed directly
                // inside them.
                RetrofitClient.getInstance().create(AdService.class).getDiscoveryAds(pi + 1, ps)
                        .enqueue(new Callback<Result<PageWrapper<Ad>>>() {
                            @Override
                            public void onResponse(Call<Result<PageWrapper<Ad>>> call, Response<Result<PageWrapper<Ad>>> response) {
                                Result<PageWrapper<Ad>> result = response.body();
                                // A non-success HTTP status has no body: a failed page, as below.
                                if (result == null) {
                                    adAdapter.loadMoreFail();
                                    return;
                                }
                                // An errno of 0 counts as success. Any other errno appends nothing
                                // and leaves pi unchanged, so the next load-more asks for the same
                                // page again.
                                if (result.getErrno() == 0) {
                                    PageWrapper<Ad> pageWrapper = result.getData();
                                    total = pageWrapper.getTotal();
                                    pi++;
                                    adAdapter.addData(pageWrapper.getList());
                                } else if (result.getErrno() == 10000) {
                                    LogUtils.d("操作失败啦啦啦啦啦啦");
                                }
                                // Called for every response that has a body, successful or not, so
                                // the adapter can ask for more on the next scroll.
                                adAdapter.loadMoreComplete();
                            }

                            @Override
                            public void onFailure(Call<Result<PageWrapper<Ad>>> call, Throwable t) {
                                LogUtils.d("获取发现板块的广告时出现异常了");
                                // A network or parse failure makes the adapter show its failed
                                // state, and pi stays as it was.
                                adAdapter.loadMoreFail();
                            }
                        });
            }
        }, binding.discoveryRvAd);
        adAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The listener receives a raw BaseQuickAdapter, so the item is cast back to Ad;
                // its url is passed as the "url" extra and navigation starts from the host
                // activity.
                Ad ad = (Ad) adapter.getData().get(position);
                String url = ad.getUrl();
                ARouter.getInstance().build("/web/web").withString("url", url).navigation(getActivity());
            }
        });
        binding.discoveryRvAd.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.discoveryRvAd.setAdapter(adAdapter);

        // The observer is bound to the fragment lifecycle. Each emission with data replaces the
        // whole list and total; an emission whose data is null leaves the list unchanged.
        adViewModel.adDiscovery().observe(this, new Observer<Resource<PageWrapper<Ad>>>() {
            @Override
            public void onChanged(Resource<PageWrapper<Ad>> pageWrapperResource) {
                PageWrapper<Ad> pageWrapper = pageWrapperResource.data;
                if (pageWrapper != null) {
                    adAdapter.setNewData(pageWrapper.getList());
                    total = pageWrapper.getTotal();
                }
            }
        });

        return binding.getRoot();
    }
}
