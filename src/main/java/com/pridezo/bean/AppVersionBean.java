/*
 * Holds upgrade information in four public fields with no accessors; both booleans start false.
 */
package com.pridezo.bean;

import com.pridezo.base.BaseBean;

/*
 * 版本更新bean
 * 
 * */
public class AppVersionBean extends BaseBean{
	 
	   public boolean forceUpgrade;//强制升级
	   public boolean presentUpgrade;//有新版本升级
	   public String updateDesc;//更新描述
	   public String upgradeUrl;//升级APK的下载路径

}
