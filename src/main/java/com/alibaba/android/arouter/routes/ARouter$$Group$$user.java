/*
 * Registers three ACTIVITY routes of the user group, going to WebUrlActivity, ThemeActivity and
 * AboutActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belviren.famousreader.view.activity.AboutActivity;
import com.belviren.famousreader.view.activity.ThemeActivity;
import com.belviren.famousreader.view.activity.WebUrlActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // /user/privacyPolicy reaches the same WebUrlActivity as /web/web in the web group, so one
    // activity answers two paths in different groups. Neither path declares a parameter map.
    atlas.put("/user/privacyPolicy", RouteMeta.build(RouteType.ACTIVITY, WebUrlActivity.class, "/user/privacyPolicy", "user", null, -1, -2147483648));
    atlas.put("/user/theme", RouteMeta.build(RouteType.ACTIVITY, ThemeActivity.class, "/user/theme", "user", null, -1, -2147483648));
    atlas.put("/user/about", RouteMeta.build(RouteType.ACTIVITY, AboutActivity.class, "/user/about", "user", null, -1, -2147483648));
  }
}
