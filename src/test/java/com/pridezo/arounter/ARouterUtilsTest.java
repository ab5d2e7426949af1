package com.pridezo.arounter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.pridezo.worker.AppTestRunner;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

@RunWith(AppTestRunner.class)
public class ARouterUtilsTest {

    /** Every route of every root table's groups in the build resolves through the app's registration. */
    @Test
    public void everyRouteOfTheTablesResolves() throws Exception {
        File dir = new File(IRouteGroup.class.getClassLoader()
                .getResource("com/alibaba/android/arouter/routes/").toURI());
        Map<String, RouteMeta> routes = new HashMap<>();
        for (String name : dir.list()) {
            if (name.startsWith("ARouter$$Root$$")) {
                Class<?> root = Class.forName("com.alibaba.android.arouter.routes." + name.replace(".class", ""));
                Map<String, Class<? extends IRouteGroup>> groups = new HashMap<>();
                ((IRouteRoot) root.getConstructor().newInstance()).loadInto(groups);
                for (Class<? extends IRouteGroup> group : groups.values()) {
                    group.getConstructor().newInstance().loadInto(routes);
                }
            }
        }
        assertFalse(routes.isEmpty());
        for (Map.Entry<String, RouteMeta> route : routes.entrySet()) {
            Class<?> target = route.getValue().getDestination();
            assertEquals(route.getKey(), target, ARouterUtils.getClass(route.getKey()));
            if (route.getValue().getType() == RouteType.FRAGMENT) {
                Object fragment = ARouterUtils.getFragment(route.getKey());
                assertTrue(route.getKey(), target.isInstance(fragment));
                assertNotSame(fragment, ARouterUtils.getFragment(route.getKey()));
            }
        }
        assertNull(ARouterUtils.getClass("/extension/NoSuchActivity"));
        assertNull(ARouterUtils.getFragment("/plan/NoSuchFrag"));
    }
}
