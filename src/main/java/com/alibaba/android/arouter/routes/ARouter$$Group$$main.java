/*
 * Registers the six routes of the main group. MainActivity is an ACTIVITY route and five page
 * classes are FRAGMENT routes, all under paths starting with /main/ and carrying "main" as their
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belviren.famousreader.view.activity.MainActivity;
import com.belviren.famousreader.view.fragment.BookshelfFragment;
import com.belviren.famousreader.view.fragment.CategoryFragment;
import com.belviren.famousreader.view.fragment.DiscoveryFragment;
import com.belviren.famousreader.view.fragment.ShopFragment;
import com.belviren.famousreader.view.fragment.UserFragment;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Entries are keyed by full path, and Map.put replaces any earlier value under the same key,
    // so each path must stay distinct. The group string must equal the path's first segment,
    // because ARouter$$Root$$app lists this class under "main".
    atlas.put("/main/bookshelf", RouteMeta.build(RouteType.FRAGMENT, BookshelfFragment.class, "/main/bookshelf", "main", null, -1, -2147483648));
    atlas.put("/main/category", RouteMeta.build(RouteType.FRAGMENT, CategoryFragment.class, "/main/category", "main", null, -1, -2147483648));
    atlas.put("/main/discovery", RouteMeta.build(RouteType.FRAGMENT, DiscoveryFragment.class, "/main/discovery", "main", null, -1, -2147483648));
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, -2147483648));
    atlas.put("/main/shop", RouteMeta.build(RouteType.FRAGMENT, ShopFragment.class, "/main/shop", "main", null, -1, -2147483648));
    atlas.put("/main/user", RouteMeta.build(RouteType.FRAGMENT, UserFragment.class, "/main/user", "main", null, -1, -2147483648));
  }
}
