/*
 * Copies the title and url string extras of the launching intent straight into WebUrlActivity's
 * fields when that activity calls ARouter.inject. An absent extra leaves its field null. Plain
 * strings need no serialization.
 */
package com.belviren.famousreader.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class WebUrlActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    WebUrlActivity substitute = (WebUrlActivity)target;
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.url = substitute.getIntent().getStringExtra("url");
  }
}
