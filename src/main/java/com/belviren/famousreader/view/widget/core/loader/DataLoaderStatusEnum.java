package com.belviren.famousreader.view.widget.core.loader;

/**
 * 页面加载的状态 LOADING 加载中 FINISH 加载完成
 */
public enum DataLoaderStatusEnum {
    /**
     * DataLoader itself only ever sets LOADING or FINISH.
     */
    LOADING,
    FINISH,
    ERROR,
    EMPTY,
}
