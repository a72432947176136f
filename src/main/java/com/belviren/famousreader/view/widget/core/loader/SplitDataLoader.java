/*
 * Reads each chapter from the local text file at its path, starting from a saved chapter and page.
 */
package com.belviren.famousreader.view.widget.core.loader;

import com.belviren.famousreader.view.widget.core.model.Chapter;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

public class SplitDataLoader extends DataLoader{
    /**
     * Null positions start at chapter 0, page 0; the first load applies the page index once.
     */
    public SplitDataLoader(List<Chapter> chapters, Integer chapterPos, Integer pagePos) {
        // 设置目录列表
        this.chapters = chapters;
        //设置当前位置
        curChapterPagePos = pagePos == null ? 0 : pagePos;
        curChapterPos = chapterPos == null ? 0 : chapterPos;
    }

    @Override
    public BufferedReader openChapter(Chapter chapter) throws IOException {
        // A missing file is raised as FileNotFoundException, which pagination turns into a null
        // page list and a chapterNotFound call.
        if (!chapter.isFileExist()){
            throw new FileNotFoundException("找不到章节："+chapter.getTitle());
        }
        return new BufferedReader(
                new FileReader(chapter.getPath())
        );
    }
}
