/*
 * Shows classifications in a vertical list and the books of the selected one in a two-column grid,
 * fetched page by page from BookService through Retrofit. The classification list comes from a
 * fragment-scoped BookViewModel; each non-empty emission selects the first entry. Selecting a
 * classification calls loadClassificationBooks, which resets paging and replaces the grid, and
 * reaching the bottom of the scroll wrapper calls loadMore, which appends the next page.
 * Successful responses are checked against currentClassificationId so answers for an earlier
 * selection are ignored.
 */
package com.belviren.famousreader.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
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
import com.belviren.famousreader.databinding.FragmentCategoryBinding;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.repository.webservice.RetrofitClient;
import com.belviren.famousreader.repository.webservice.api.BookService;
import com.belviren.famousreader.repository.webservice.cache.Resource;
import com.belviren.famousreader.repository.webservice.model.Classification;
import com.belviren.famousreader.repository.webservice.model.PageWrapper;
import com.belviren.famousreader.repository.webservice.model.Result;
import com.belviren.famousreader.view.adapter.BookshelfAdapter;
import com.belviren.famousreader.view.adapter.ClassificationAdapter;
import com.belviren.famousreader.viewmodel.BookViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 分类页面
 *
 */
public class CategoryFragment extends BaseFragment {
	private FragmentCategoryBinding binding;
	/**
	 * Page numbering starts at 1 and pages hold 20 books; total stays 0 until a first-page
	 * response reports the real count.
	 */
	private static final int DEFAULT_PI = 1;
	private static final int DEFAULT_PS = 20;
	private static final long DEFAULT_TOTAL = 0;
	private int curPageIndex = DEFAULT_PI;
	private int curPageSize = DEFAULT_PS;
	private long total = DEFAULT_TOTAL;
	/**
	 * Id whose books the grid shows; starts at -1, is set by loadClassificationBooks before each
	 * first-page request, and the callbacks compare against it to drop late answers.
	 */
	private Long currentClassificationId = -1L;
	private ClassificationAdapter classificationAdapter;
	private BookshelfAdapter bookshelfAdapter;
	private BookViewModel bookViewModel;

	//当前选中的分类
	private int curSelectedClassification = 0;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_category, container, false);
		//设置沉浸式状态栏
		int statusBarColor = SPUtils.getInstance().getInt("THEME_COLOR", ThemeColor.DEFAULT.getColor());
		BarUtils.setStatusBarColor(getActivity(),statusBarColor,false);
		binding.toolbar.setBackgroundColor(statusBarColor);

		classificationAdapter = new ClassificationAdapter(null);
		classificationAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				// Tapping the row already selected does nothing; the position starts at 0,
				// matching the first classification the observer selects.
				if (curSelectedClassification == position) {
					return;
				}
				curSelectedClassification = position;
				Classification classification = (Classification) adapter.getData().get(position);
				classificationAdapter.setCurSelectedId(classification.getId());
				// The whole list is redrawn so the old row loses its highlight and the new one
				// gains it.
				classificationAdapter.notifyDataSetChanged();
				// The wrapper returns to the top so the new classification's first page starts
				// from its beginning.
				binding.categorySvWrapper.scrollTo(0, 0);
				loadClassificationBooks(classification.getId());
			}
		});
		binding.categoryRvClassification.setLayoutManager(new LinearLayoutManager(getActivity()));
		binding.categoryRvClassification.setAdapter(classificationAdapter);
		bookshelfAdapter = new BookshelfAdapter(null);
		bookshelfAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Book book = (Book) adapter.getData().get(position);
				ARouter.getInstance().build("/book/info")
						.withObject("book", book)
						.navigation();
			}
		});
		bookshelfAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
			@Override
			public void onLoadMoreRequested() {

			}
		},binding.categoryRvBook);
		binding.categoryRvBook.setLayoutManager(new GridLayoutManager(getActivity(),2));
		binding.categoryRvBook.setAdapter(bookshelfAdapter);
		binding.categorySvWrapper.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
			@Override
			public void onScrollChange(NestedScrollView nestedScrollView, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
				//滑动到底部
				if (scrollY == nestedScrollView.getChildAt(0).getMeasuredHeight() - nestedScrollView.getMeasuredHeight()) {
					// Runs only when scrollY equals the child's measured height minus the
					// wrapper's, the bottom edge: a 3000 px child in a 1000 px wrapper triggers it
					// at scrollY 2000.
					loadMore();
				}
			}
		});

		// This BookViewModel is scoped to the fragment rather than the activity, so it is a
		// separate instance from the one the bookshelf screen uses.
		bookViewModel = ViewModelProviders.of(this).get(BookViewModel.class);
		bookViewModel.getBookClassification().observe(this, new Observer<Resource<List<Classification>>>() {
			@Override
			public void onChanged(Resource<List<Classification>> listResource) {
				List<Classification> data;
				// Each non-empty emission reselects the first classification and loads its books
				// when its id differs from currentClassificationId; a null or empty list changes
				// nothing.
				if ((data = listResource.data) != null && data.size() > 0) {
					Classification first = data.get(0);
					classificationAdapter.setNewData(data);
					classificationAdapter.setCurSelectedId(first.getId());
					classificationAdapter.notifyDataSetChanged();
					if (first.getId() != currentClassificationId) {
						loadClassificationBooks(first.getId());
					}
				}
			}
		});
		return binding.getRoot();
	}


	/**
	 * 加载分类书籍数据
	 * 1.初始化当前所在页和每页大小为默认值
	 * 2.初始化当前分类id为传入的id
	 * 3.初始化总数为默认值
	 */
	private void loadClassificationBooks(long id) {
		curPageIndex = DEFAULT_PI;
		curPageSize = DEFAULT_PS;
		total = DEFAULT_TOTAL;
		currentClassificationId = id;

		BookService bookService = RetrofitClient.getInstance().create(BookService.class);
		Call<Result<PageWrapper<Book>>> resultCall = bookService.getClassificationBooks(curPageIndex, curPageSize, id);
		resultCall.enqueue(new Callback<Result<PageWrapper<Book>>>() {
			@Override
			public void onResponse(Call<Result<PageWrapper<Book>>> call, Response<Result<PageWrapper<Book>>> response) {
				// The answer for a classification no longer selected is dropped.
				if (id != currentClassificationId) {
					return;
				}
				Result<PageWrapper<Book>> wrapperResult = response.body();
				LogUtils.d("获取数据");
				if (wrapperResult != null && wrapperResult.getData() != null) {
					PageWrapper<Book> pageWrapper = wrapperResult.getData();
					total = pageWrapper.getTotal();
					LogUtils.d("总数是：" + total);
					bookshelfAdapter.setNewData(pageWrapper.getList());
					// When the total fits in one page, for example 12 books against a page size of
					// 20, the adapter is asked to disable load more if the items do not fill the
					// view.
					if (total <= DEFAULT_PS) {
						bookshelfAdapter.disableLoadMoreIfNotFullPage();
					}
				}
			}

			@Override
			public void onFailure(Call<Result<PageWrapper<Book>>> call, Throwable t) {
				// A failed request logs and empties the list, so no other classification's books
				// stay under the selected one.
				LogUtils.d("获取分类的书籍异常", t);
				if (id == currentClassificationId) {
					bookshelfAdapter.setNewData(null);
				}
			}
		});


	}

	/**
	 * 向上滑动翻页
	 */
	private void loadMore() {
		// 不继续分页
		if (curPageIndex * curPageSize >= total) {
			// Paging stops once the fetched pages cover the total: with total 45 and 20 per page,
			// pages 2 and 3 are requested, then 3 × 20 = 60 ≥ 45 ends it; while total is still 0
			// nothing is requested.
			bookshelfAdapter.loadMoreEnd();
			return;
		}
		// The index advances before the request is sent, so the next call asks for the following
		// page.
		curPageIndex++;
		//获取分页数据
		final Long classificationId = currentClassificationId;
		BookService bookService = RetrofitClient.getInstance().create(BookService.class);
		Call<Result<PageWrapper<Book>>> resultCall = bookService
				.getClassificationBooks(curPageIndex, curPageSize, classificationId);
		resultCall.enqueue(new Callback<Result<PageWrapper<Book>>>() {
			@Override
			public void onResponse(Call<Result<PageWrapper<Book>>> call, Response<Result<PageWrapper<Book>>> response) {
				// A page of a classification no longer selected is not appended to the new list.
				if (!classificationId.equals(currentClassificationId)) {
					return;
				}
				Result<PageWrapper<Book>> wrapperResult = response.body();
				if (wrapperResult != null && wrapperResult.getData() != null) {
					PageWrapper<Book> pageWrapper = wrapperResult.getData();
					// A non-empty page appends its books and refreshes total; an empty page, a
					// missing body or a network failure all mark the load as failed.
					if (pageWrapper.getList().size() > 0) {
						total = pageWrapper.getTotal();
						bookshelfAdapter.addData(pageWrapper.getList());
						bookshelfAdapter.loadMoreComplete();
					} else {
						bookshelfAdapter.loadMoreFail();
					}
				} else {
					bookshelfAdapter.loadMoreFail();
				}
			}

			@Override
			public void onFailure(Call<Result<PageWrapper<Book>>> call, Throwable t) {
				bookshelfAdapter.loadMoreFail();
			}
		});
	}


}
