/*
 * Declares no members; it carries only what BaseBean provides.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

public class CylinderCodeBean extends BaseBean {
}
