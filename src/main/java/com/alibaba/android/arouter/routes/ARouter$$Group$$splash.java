/*
 * Registers the splash group's one route, /splash/guide, as an ACTIVITY route to GuideActivity.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belviren.famousreader.view.activity.GuideActivity;

import java.util.Map;

public class ARouter$$Group$$splash implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The priority -1 and the extra value match every other route built in these route classes.
    atlas.put("/splash/guide", RouteMeta.build(RouteType.ACTIVITY, GuideActivity.class, "/splash/guide", "splash", null, -1, -2147483648));
  }
}
