/*
 * Holds one label attached to a house, as one element of the "data" array in the sample above,
 * together with the category that label sits under. Every field is read and written only through
 * plain getters and setters, with no checks, so the int fields read 0 until set.
 */
package com.pridezo.worker.plan.bean;

import com.pridezo.base.BaseBean;

/***
 *  {
 "data": [
 {
 "houseId": "30000000079515",
 "labelId": 39,
 "labelName": "水阀安装",
 "id": 591,
 "labelCategoryId": 2,
 "labelCategoryLevelPath": "1-2-4-21",
 "flag": 0,
 "categoryLabelName": "安装(第二级)"
 },
 {
 "houseId": "30000000079515",
 "labelId": 72,
 "labelName": "北侧横管 （无保温罩） 生锈",
 "id": 592,
 "labelCategoryId": 32,
 "labelCategoryLevelPath": "6-7-22-32",
 "flag": 0,
 "categoryLabelName": "上维管网阀门(第四级)"
 }
 ],
 "extendData": null,
 "code": 0,
 "message": "请求成功"
 }
 */
public class GetAllHouseLabelVO extends BaseBean{

	/**
	 * Kept as a String because values such as 30000000079515 are above the int limit of
	 * 2147483647.
	 */
	private String houseId;

	private int labelId;

	private String labelName;

	/**
	 * This is the id of the house-label record itself (591 and 592 in the sample). It is separate
	 * from labelId, which names the label.
	 */
	private int id;

	private int labelCategoryId;

	/**
	 * Hyphen-joined chain of numeric ids, such as "1-2-4-21" in the sample. Nothing here ties it
	 * to labelCategoryId, which the sample pairs with 2.
	 */
	private String labelCategoryLevelPath;

	private int flag;

	private String categoryLabelName;

	public String getHouseId() {
		return houseId;
	}

	public void setHouseId(String houseId) {
		this.houseId = houseId;
	}

	public int getLabelId() {
		return labelId;
	}

	public void setLabelId(int labelId) {
		this.labelId = labelId;
	}

	public String getLabelName() {
		return labelName;
	}

	public void setLabelName(String labelName) {
		this.labelName = labelName;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getLabelCategoryId() {
		return labelCategoryId;
	}

	public void setLabelCategoryId(int labelCategoryId) {
		this.labelCategoryId = labelCategoryId;
	}

	public String getLabelCategoryLevelPath() {
		return labelCategoryLevelPath;
	}

	public void setLabelCategoryLevelPath(String labelCategoryLevelPath) {
		this.labelCategoryLevelPath = labelCategoryLevelPath;
	}

	public int getFlag() {
		return flag;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public String getCategoryLabelName() {
		return categoryLabelName;
	}

	public void setCategoryLabelName(String categoryLabelName) {
		this.categoryLabelName = categoryLabelName;
	}
}
