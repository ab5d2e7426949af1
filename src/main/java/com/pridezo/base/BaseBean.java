/*
 * Empty Serializable root that data classes extend to become serializable.
 */
package com.pridezo.base;

import java.io.Serializable;

@SuppressWarnings("serial")
public class BaseBean implements Serializable {

}
