package com.pridezo.utils;

import android.util.Log;

import com.orhanobut.logger.LogStrategy;

/**
 * Sends logger output to Logcat and prefixes each tag with a digit from 0 to 9 that always differs
 * from the digit used on the previous call.
 */
public class LogCatStrategy implements LogStrategy {

  @Override public void log(int priority, String tag, String message) {
    Log.println(priority, randomKey() + tag, message);
  }

  private int last;

  private String randomKey() {
    int random = (int) (10 * Math.random());
    // A repeated digit is bumped by one, modulo 10: when last is 9 and the draw is 9, the result
    // is 0.
    if (random == last) {
      random = (random + 1) % 10;
    }
    last = random;
    return String.valueOf(last);
  }
}
