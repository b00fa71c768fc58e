/*
 * Holds one material line of a quantity-report project as a plain bean. It links to its parent
 * record through pid, identifies the material by archive id, code, name and spec, and carries a
 * unit and a category, each as an id plus a name. It has three separate BigDecimal quantities:
 * num, planNum and actualNum. Setters store values as given and getters return them, with no
 * validation, defaults or cross-field logic.
 */
package com.lorlalio.business.zhht.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

/**
 * 报量项目材料表
 *
 */
public class ProjectMaterialDetailVO extends BaseVO {
	
	/**
	 * Fixed at 1; changing it makes earlier serialized forms of this class fail to deserialize if
	 * it is serialized.
	 */
	private static final long serialVersionUID = 1L;
	/**
	*  主表Id
	*/
	private Long pid;
	/**
	*  材料档案
	*/
	private Long materialDocId;
	/**
	*  档案编码
	*/
	private String materialDocCode;
	/**
	*  档案名称
	*/
	private String materialDocName;
	/**
	*  规格型号
	*/
	private String materialDocSpec;
	/**
	*  材料单位
	*/
	private String materialUnitName;
	/**
	*  材料单位
	*/
	private Long materialUnitId;
	/**
	* 申请数量
	*/
	private java.math.BigDecimal num;
	/**
	*  材料描述
	*/
	private String detailMemo;

	/**
	 * Category name and id are stored independently, so setting one never updates the other;
	 * callers must keep them matched, as with the unit name and id.
	 */
	private String materialCategoryName;

	private Long materialCategoryId;

	/**
	 * planNum and actualNum are unrelated to num here: nothing derives or compares them, and any
	 * of them may stay null.
	 */
	private java.math.BigDecimal planNum;

	private java.math.BigDecimal actualNum;

	public java.math.BigDecimal getActualNum() {
		// BigDecimal is immutable, so handing out the stored reference cannot change this object's
		// value.
		return actualNum;
	}

	public void setActualNum(java.math.BigDecimal actualNum) {
		this.actualNum = actualNum;
	}

	public java.math.BigDecimal getPlanNum() {
		return planNum;
	}

	public void setPlanNum(java.math.BigDecimal planNum) {
		this.planNum = planNum;
	}

	public String getMaterialCategoryName() {
		return materialCategoryName;
	}

	public void setMaterialCategoryName(String materialCategoryName) {
		this.materialCategoryName = materialCategoryName;
	}

	public Long getMaterialCategoryId() {
		return materialCategoryId;
	}

	public void setMaterialCategoryId(Long materialCategoryId) {
		this.materialCategoryId = materialCategoryId;
	}

	/**
	* 获取主表Id
	*/
	public Long getPid() {
		return this.pid;
	}
	
	/**
	* 设置主表Id
	*/
	public void setPid(Long pid) {
		// Any value, including null, is accepted; linking to an existing parent is left to
		// callers.
		this.pid = pid;
	}
	/**
	* 获取材料档案
	*/
	public Long getMaterialDocId() {
		return this.materialDocId;
	}
	
	/**
	* 设置材料档案
	*/
	public void setMaterialDocId(Long materialDocId) {
		this.materialDocId = materialDocId;
	}
	/**
	* 获取档案编码
	*/
	public String getMaterialDocCode() {
		return this.materialDocCode;
	}
	
	/**
	* 设置档案编码
	*/
	public void setMaterialDocCode(String materialDocCode) {
		this.materialDocCode = materialDocCode;
	}
	/**
	* 获取档案名称
	*/
	public String getMaterialDocName() {
		return this.materialDocName;
	}
	
	/**
	* 设置档案名称
	*/
	public void setMaterialDocName(String materialDocName) {
		this.materialDocName = materialDocName;
	}
	/**
	* 获取规格型号
	*/
	public String getMaterialDocSpec() {
		return this.materialDocSpec;
	}
	
	/**
	* 设置规格型号
	*/
	public void setMaterialDocSpec(String materialDocSpec) {
		this.materialDocSpec = materialDocSpec;
	}
	/**
	* 获取材料单位
	*/
	public String getMaterialUnitName() {
		return this.materialUnitName;
	}
	
	/**
	* 设置材料单位
	*/
	public void setMaterialUnitName(String materialUnitName) {
		this.materialUnitName = materialUnitName;
	}
	/**
	* 获取材料单位
	*/
	public Long getMaterialUnitId() {
		return this.materialUnitId;
	}
	
	/**
	* 设置材料单位
	*/
	public void setMaterialUnitId(Long materialUnitId) {
		this.materialUnitId = materialUnitId;
	}
	/**
	* 获取申请数量
	*/
	public java.math.BigDecimal getNum() {
		return this.num;
	}
	
	/**
	* 设置申请数量
	*/
	public void setNum(java.math.BigDecimal num) {
		this.num = num;
	}
	/**
	* 获取材料描述
	*/
	public String getDetailMemo() {
		return this.detailMemo;
	}
	
	/**
	* 设置材料描述
	*/
	public void setDetailMemo(String detailMemo) {
		this.detailMemo = detailMemo;
	}
			
}
