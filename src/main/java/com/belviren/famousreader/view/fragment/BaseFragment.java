/*
 * Base of the bookshelf and category fragments; its onCreateView only defers to the support
 * Fragment, so each subclass inflates and returns its own layout.
 */
package com.belviren.famousreader.view.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * fragment的基类
 *
 */
public class BaseFragment extends Fragment {


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
