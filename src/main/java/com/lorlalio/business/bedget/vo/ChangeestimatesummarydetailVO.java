package com.lorlalio.business.bedget.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

/**
 * One summary row of an estimate change per unit project. Unlike the other change rows, it has no
 * bill state or bill number.
 */
public class ChangeestimatesummarydetailVO extends BaseVO {

	/**
	 * Changing this value makes previously serialized instances fail to load.
	 */
	private static final long serialVersionUID = 1L;

    //变更主表id
	private Long changeMid;
    //序号
	private String sort;
    //单位工程编码
	private String inventoryCode;
    //单位工程名称
	private String engineeringName;
    //工程规模
	private BigDecimal engineeringScale;
    //工程费用
	private BigDecimal engineering;
    //采购及保管费
	private BigDecimal purchase;
    //安装工程费
	private BigDecimal installEngineering;
    //合计
	private BigDecimal total;
    //备注
	private String memo;



	/**
	 * 设置变更主表id
	 * @param changeMid
	 */
	public void setChangeMid(Long changeMid) {
		this.changeMid = changeMid;
	}
	/**
	 * 获取变更主表id
	 * @return
	 */
	public Long getChangeMid() {
		return this.changeMid;
	}

	/**
	 * 设置序号
	 * @param sort
	 */
	public void setSort(String sort) {
		this.sort = sort;
	}
	/**
	 * 获取序号
	 * @return
	 */
	public String getSort() {
		return this.sort;
	}

	/**
	 * 设置单位工程编码
	 * @param inventoryCode
	 */
	public void setInventoryCode(String inventoryCode) {
		// Holds the unit project code despite the name inventoryCode.
		this.inventoryCode = inventoryCode;
	}
	/**
	 * 获取单位工程编码
	 * @return
	 */
	public String getInventoryCode() {
		return this.inventoryCode;
	}

	/**
	 * 设置单位工程名称
	 * @param engineeringName
	 */
	public void setEngineeringName(String engineeringName) {
		this.engineeringName = engineeringName;
	}
	/**
	 * 获取单位工程名称
	 * @return
	 */
	public String getEngineeringName() {
		return this.engineeringName;
	}

	/**
	 * 设置工程规模
	 * @param engineeringScale
	 */
	public void setEngineeringScale(BigDecimal engineeringScale) {
		// A BigDecimal here, while the other change rows keep their scale-like projectScale as a
		// String.
		this.engineeringScale = engineeringScale;
	}
	/**
	 * 获取工程规模
	 * @return
	 */
	public BigDecimal getEngineeringScale() {
		return this.engineeringScale;
	}

	/**
	 * 设置工程费用
	 * @param engineering
	 */
	public void setEngineering(BigDecimal engineering) {
		this.engineering = engineering;
	}
	/**
	 * 获取工程费用
	 * @return
	 */
	public BigDecimal getEngineering() {
		return this.engineering;
	}

	/**
	 * 设置采购及保管费
	 * @param purchase
	 */
	public void setPurchase(BigDecimal purchase) {
		this.purchase = purchase;
	}
	/**
	 * 获取采购及保管费
	 * @return
	 */
	public BigDecimal getPurchase() {
		return this.purchase;
	}

	/**
	 * 设置安装工程费
	 * @param installEngineering
	 */
	public void setInstallEngineering(BigDecimal installEngineering) {
		this.installEngineering = installEngineering;
	}
	/**
	 * 获取安装工程费
	 * @return
	 */
	public BigDecimal getInstallEngineering() {
		return this.installEngineering;
	}

	/**
	 * 设置合计
	 * @param total
	 */
	public void setTotal(BigDecimal total) {
		// Stored as given and not summed from engineering, purchase and installEngineering. For
		// example, setting those to 100, 5 and 20 does not make total 125.
		this.total = total;
	}
	/**
	 * 获取合计
	 * @return
	 */
	public BigDecimal getTotal() {
		return this.total;
	}

	/**
	 * 设置备注
	 * @param memo
	 */
	public void setMemo(String memo) {
		this.memo = memo;
	}
	/**
	 * 获取备注
	 * @return
	 */
	public String getMemo() {
		return this.memo;
	}
}
