/*
 * Fills ThemeActivity's userFragment field from the intent extra of the same name when
 * ThemeActivity calls ARouter.inject. The extra is read as a string and turned into a UserFragment
 * by whatever SerializationService ARouter supplies. Without a service the field is left unset and
 * only an error is logged.
 */
package com.belviren.famousreader.view.activity;

import android.util.Log;

import com.alibaba.android.arouter.facade.model.TypeWrapper;
import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belviren.famousreader.view.fragment.UserFragment;

public class ThemeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    ThemeActivity substitute = (ThemeActivity)target;
    if (null != serializationService) {
      substitute.userFragment = serializationService.parseObject(substitute.getIntent().getStringExtra("userFragment"), new TypeWrapper<UserFragment>(){}.getType());
    } else {
      Log.e("ARouter::", "You want automatic inject the field 'userFragment' in class 'ThemeActivity' , then you should implement 'SerializationService' to support object auto inject!");
    }
  }
}
