/*
 * Fills BookInfoActivity's book field from its launching intent. ARouter.inject finds this class
 * for the activity and calls inject, which looks up the registered SerializationService and parses
 * the "book" extra, a JSON string, back into a Book.
 */
package com.belviren.famousreader.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belviren.famousreader.repository.persistence.entity.Book;

public class BookInfoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    BookInfoActivity substitute = (BookInfoActivity)target;
    // Without a registered service, the field stays null and only an error is logged.
    if (null != serializationService) {
      substitute.book = serializationService.parseObject(substitute.getIntent().getStringExtra("book"), new TypeWrapper<Book>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'book' in class 'BookInfoActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
