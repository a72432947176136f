/*
 * Copies the "changeTheme" and "isGuid" boolean extras from the target activity's launching intent
 * into its fields, keeping each field's current value when an extra is absent.
 */
package com.belviren.famousreader.view.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MainActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if the router hands in any object that is not a
    // MainActivity.
    MainActivity substitute = (MainActivity)target;
    substitute.changeTheme = substitute.getIntent().getBooleanExtra("changeTheme", substitute.changeTheme);
    substitute.isGuid = substitute.getIntent().getBooleanExtra("isGuid", substitute.isGuid);
  }
}
