package com.pridezo.worker;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.shadows.ShadowDialog;

/**
 * The app's start (README, Commands): the host starts the server stand-in, launches the manifest's
 * launcher activity in the application that the manifest names, lets the app run (the splash,
 * then login or home) and prints what each screen shows. Run: mvn -B -q test -Dtest=StartApp
 */
@RunWith(AppTestRunner.class)
public class StartApp {

    /**
     * Static and empty at first, so the first screen is always printed.
     */
    private static String last = "";

    @Test
    public void run() throws Exception {
        AppHost host = new AppHost();
        System.out.println("server stand-in: " + host.server.url() + ", application: " + host.app.getClass().getName());
        // Prints each activity as soon as the host creates it, even in the middle of a run.
        host.onShown = StartApp::print;
        host.launch();
        // 300 runs of one 20 ms step let the app run about six seconds, with a print after each.
        for (int i = 0; i < 300; i++) {
            host.run(20);
            print(host.top());
        }
        host.stop();
    }

    /** Prints the screen's texts, and those of the dialogs over it, when they have changed. */
    private static void print(Activity screen) {
        // Screens are told apart by class name and texts; dialogs that are showing are added after
        // them.
        String shown = screen.getClass().getSimpleName() + ": " + String.join(" | ", AppHost.texts(screen.getWindow()));
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                shown += " || dialog: " + String.join(" | ", AppHost.texts(dialog.getWindow()));
            }
        }
        // Printed only on a change, so polling the same screen prints it once.
        if (!shown.equals(last)) {
            System.out.println(last = shown);
        }
    }
}
