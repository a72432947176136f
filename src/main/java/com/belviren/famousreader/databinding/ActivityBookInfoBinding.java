package com.belviren.famousreader.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Base binding for activity_book_info, the book info screen: cover, name, author, summary, the shelf and read buttons. No variables.
 */
public abstract class ActivityBookInfoBinding extends ViewDataBinding {

    public final android.widget.Button bookInfoBtnBookshelf;
    public final android.widget.Button bookInfoBtnRead;
    public final android.widget.ImageView bookInfoIvCover;
    public final android.widget.TextView bookInfoTvAuthor;
    public final android.widget.TextView bookInfoTvName;
    public final android.widget.TextView bookInfoTvSummary;

    protected ActivityBookInfoBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
        , android.widget.Button bookInfoBtnBookshelf
        , android.widget.Button bookInfoBtnRead
        , android.widget.ImageView bookInfoIvCover
        , android.widget.TextView bookInfoTvAuthor
        , android.widget.TextView bookInfoTvName
        , android.widget.TextView bookInfoTvSummary
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookInfoBtnBookshelf = bookInfoBtnBookshelf;
        this.bookInfoBtnRead = bookInfoBtnRead;
        this.bookInfoIvCover = bookInfoIvCover;
        this.bookInfoTvAuthor = bookInfoTvAuthor;
        this.bookInfoTvName = bookInfoTvName;
        this.bookInfoTvSummary = bookInfoTvSummary;
    }
}
