package com.pridezo.worker;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.List;

/**
 * The app's start (README, Commands): the host starts the server stand-in, launches the manifest's
 * launcher activity in the application that the manifest names, lets the app run (the splash,
 * then login or home) and prints what each screen shows. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(AppTestRunner.class)
public class StartApp {

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        System.out.println("server stand-in: " + host.server.url() + ", application: " + host.app.getClass().getName());
        host.launch();
        Activity shown = null;
        List<String> texts = null;
        for (int i = 0; i < 40; i++) {
            host.run(200);
            if (host.top() != shown || !AppHost.texts(shown).equals(texts)) {
                shown = host.top();
                texts = AppHost.texts(shown);
                System.out.println(shown.getClass().getSimpleName() + ": " + String.join(" | ", texts));
            }
        }
        host.stop();
    }
}
