package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

/**
 * The root of the mine module's group, which its build left out; written like the generated ones.
 */
public class ARouter$$Root$$mine implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Maps group "mine" to its group class; ARouter loads that class only when a path in the group
    // is first used.
    routes.put("mine", ARouter$$Group$$mine.class);
  }
}
