/*
 * Holds one control check result, returned by ctrlCheckVO and ctrlCost: the warn type as a string
 * plus a list of source data entries.
 */
package com.lorlalio.business.targetcost.vo;

import java.util.ArrayList;
import java.util.List;

public class ParamsCheckVO {

	/**
	 * @Fields warnType : 控制指标 风险预警，柔性控制，刚性控制
	 */
	private String warnType;

	/**
	 * @Fields dataSource : 源数据信息
	 */
	private List<ParamsCheckDsVO> dataSource = new ArrayList<ParamsCheckDsVO>();

	public String getWarnType() {
		return warnType;
	}

	public void setWarnType(String warnType) {
		this.warnType = warnType;
	}

	public List<ParamsCheckDsVO> getDataSource() {
		return dataSource;
	}

	/**
	 * The list starts empty, and passing null here makes getDataSource return null.
	 */
	public void setDataSource(List<ParamsCheckDsVO> dataSource) {
		this.dataSource = dataSource;
	}


}
