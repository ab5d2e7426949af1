/*
 * Empty Serializable base; subclasses inherit only the marker interface.
 */
package com.pridezo.worker.bean;

import java.io.Serializable;

public class BaseBean implements Serializable{

}
