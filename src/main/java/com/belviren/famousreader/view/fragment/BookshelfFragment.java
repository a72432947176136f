/*
 * Shows the user's bookshelf as a three-column grid fed by BookViewModel's bookshelves LiveData,
 * with a tip in place of the grid when the shelf is empty. Tapping a book opens the reader route
 * and records its last read date; a long press asks for confirmation and deletes it through the
 * same view model. Both view models come from the host activity, so fragmentIndicator is shared
 * with anything else that gets MainViewModel from that activity.
 */
package com.belviren.famousreader.view.fragment;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.pedant.SweetAlert.SweetAlertDialog;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belviren.famousreader.R;
import com.belviren.famousreader.ThemeColor;
import com.belviren.famousreader.databinding.FragmentBookshelfBinding;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.view.adapter.BookshelfAdapter;
import com.belviren.famousreader.viewmodel.BookViewModel;
import com.belviren.famousreader.viewmodel.MainViewModel;

import java.util.List;

/**
 * 书架页面
 *
 */
public class BookshelfFragment extends BaseFragment {
	private FragmentBookshelfBinding binding;
	private BookshelfAdapter bookshelfAdapter;
	private BookViewModel bookViewModel;
	private MainViewModel viewModel;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_bookshelf, container, false);
		//使用沉浸式状态栏
		int statusBarColor = SPUtils.getInstance().getInt("THEME_COLOR", ThemeColor.DEFAULT.getColor());
		BarUtils.setStatusBarColor(getActivity(),statusBarColor,false);
		binding.toolbar.setBackgroundColor(statusBarColor);
		//得到viewModel
		viewModel = ViewModelProviders.of(getActivity()).get(MainViewModel.class);
		bookViewModel = ViewModelProviders.of(getActivity()).get(BookViewModel.class);
		// Tapping the empty-shelf tip posts the shop navigation id to fragmentIndicator, leaving
		// the switch to whatever observes it.
		binding.tipWrapper.setOnClickListener(view -> viewModel.fragmentIndicator.setValue(R.id.navigation_shop));

		// BaseQuickAdapter treats null data as an empty list; the observer below fills it.
		bookshelfAdapter = new BookshelfAdapter(null);
		binding.bookshelfRvBook.setLayoutManager(new GridLayoutManager(getActivity(),3));
		binding.bookshelfRvBook.setAdapter(bookshelfAdapter);
		bookshelfAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
			@Override
			public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
				new SweetAlertDialog(getContext(),SweetAlertDialog.WARNING_TYPE)
						.setTitleText("确认删除书籍?")
						.setConfirmText("删除")
						.setCancelText("取消")
						.showCancelButton(true)
						.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
							@Override
							public void onClick(SweetAlertDialog sweetAlertDialog) {
								List<Book> data = adapter.getData();
								// The book is removed by id through the view model; this code does
								// not touch the adapter, so the grid changes only when bookshelves
								// emits a new list.
								bookViewModel.deleteBook(data.get(position).getId());
								sweetAlertDialog.dismissWithAnimation();
							}
						})
						.show();
				// Returning true consumes the long press so it is not also handled as a click.
				return true;
			}
		});
		bookshelfAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
				Book book = (Book) adapter.getData().get(position);
				ARouter.getInstance().build("/book/read")
						.withObject("book",book)
						.withString("bookName",book.getName())
						.navigation();
				// Opening a book also stamps its last read date, keyed by id, through the shared
				// view model.
				bookViewModel.updateLastReadDate(book.getId());
			}
		});

		bookViewModel.bookshelves().observe(this, new Observer<List<Book>>() {
			@Override
			public void onChanged(List<Book> books) {
				// A null or empty list shows the tip and clears the grid; otherwise the tip hides
				// and the adapter takes the new list.
				if (books != null && books.size() > 0) {
					binding.tipWrapper.setVisibility(View.GONE);
					bookshelfAdapter.setNewData(books);
				} else {
					binding.tipWrapper.setVisibility(View.VISIBLE);
					bookshelfAdapter.setNewData(null);
				}
			}
		});
		return binding.getRoot();
	}

}
