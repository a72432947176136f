/*
 * Registers the two activity routes of the book group, each with the parameter names its activity
 * accepts.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.belviren.famousreader.view.activity.BookInfoActivity;
import com.belviren.famousreader.view.activity.ReadActivity;

import java.util.Map;

public class ARouter$$Group$$book implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The double-brace map is an anonymous HashMap subclass built on each call, pairing each
    // parameter name with a numeric type code. /book/read adds "bookName" with a different code.
    atlas.put("/book/info", RouteMeta.build(RouteType.ACTIVITY, BookInfoActivity.class, "/book/info", "book", new java.util.HashMap<String, Integer>(){{put("book", 11); }}, -1, -2147483648));
    atlas.put("/book/read", RouteMeta.build(RouteType.ACTIVITY, ReadActivity.class, "/book/read", "book", new java.util.HashMap<String, Integer>(){{put("book", 11); put("bookName", 8); }}, -1, -2147483648));
  }
}
