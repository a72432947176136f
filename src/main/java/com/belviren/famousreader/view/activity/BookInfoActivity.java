/*
 * Book detail screen that receives its Book through ARouter injection and shows it. A bookshelf
 * button stays in sync with a LiveData count of stored rows with that id. Clicking the button adds
 * or deletes the book through BookViewModel, and the observer then relabels it. The read button
 * passes the same Book on to the reader route.
 */
package com.belviren.famousreader.view.activity;

import android.arch.lifecycle.ViewModelProviders;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.Button;
import android.widget.TextView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.belviren.famousreader.R;
import com.belviren.famousreader.repository.persistence.entity.Book;
import com.belviren.famousreader.view.DataBindingAdapter;
import com.belviren.famousreader.viewmodel.BookViewModel;

/**
 * 书籍详情页：展示书籍，加入或移出书架，进入阅读
 */
public class BookInfoActivity extends AppCompatActivity {

    private BookViewModel bookViewModel;

    //书籍
    protected Book book;

    //是否已在书架上
    private boolean isOnBookshelf = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before book is used below, because it sets book from the "book" intent extra.
        ARouter.getInstance().inject(this);
        setContentView(R.layout.activity_book_info);
        BarUtils.setStatusBarColor(this, getResources().getColor(R.color.bg_sky_blue), false);
        bookViewModel = ViewModelProviders.of(this).get(BookViewModel.class);

        DataBindingAdapter.glideImg(findViewById(R.id.book_info_iv_cover), book.getCover());
        ((TextView) findViewById(R.id.book_info_tv_name)).setText(book.getName());
        ((TextView) findViewById(R.id.book_info_tv_author)).setText(book.getAuthor());
        ((TextView) findViewById(R.id.book_info_tv_summary)).setText(book.getSummary());
        Button btnBookshelf = findViewById(R.id.book_info_btn_bookshelf);

        bookViewModel.isAddToBookshelf(book.getId()).observe(this, count -> {
            // A null count is treated like zero.
            isOnBookshelf = count != null && count > 0;
            btnBookshelf.setText(isOnBookshelf ? R.string.book_info_remove : R.string.book_info_add);
        });
        btnBookshelf.setOnClickListener(v -> {
            // Relies on the last observed count, so the action flips only once the database change
            // has been observed again.
            if (isOnBookshelf) {
                bookViewModel.deleteBook(book.getId());
            } else {
                bookViewModel.addBookToBookshelf(book);
            }
        });
        // withObject serializes book to JSON through the registered SerializationService; the name
        // is also passed separately as a plain string.
        findViewById(R.id.book_info_btn_read).setOnClickListener(v -> ARouter.getInstance().build("/book/read")
                .withObject("book", book)
                .withString("bookName", book.getName())
                .navigation());
    }
}
