/*
 * Plain data object for one contract line as the data-exchange service returns it. It holds the
 * line key, the material type's id and name, and a unit, and it is used by both the Feign client
 * and the mapper.
 */
package com.lorlalio.business.dataexchange.vo;

/**
 * NC合同明细（数据交换服务）
 * The rent prices read its line key, material type and unit.
 */
public class CmContractInfoVO {

	/**
	 * Key of the contract line, which is the value that pkContractInfo refers to in the price
	 * query.
	 */
	private String pkContractinfo;

	/**
	 * The material type id is a Long, while the line key is a String.
	 */
	private Long materialTypeId;

	private String materialTypeName;

	private String infounit;

	public String getPkContractinfo() {
		return pkContractinfo;
	}

	public void setPkContractinfo(String pkContractinfo) {
		this.pkContractinfo = pkContractinfo;
	}

	public Long getMaterialTypeId() {
		return materialTypeId;
	}

	public void setMaterialTypeId(Long materialTypeId) {
		this.materialTypeId = materialTypeId;
	}

	public String getMaterialTypeName() {
		return materialTypeName;
	}

	public void setMaterialTypeName(String materialTypeName) {
		this.materialTypeName = materialTypeName;
	}

	public String getInfounit() {
		return infounit;
	}

	public void setInfounit(String infounit) {
		this.infounit = infounit;
	}
}
