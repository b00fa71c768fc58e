/*
 * Maps rows of table ejc_market_mainorg_record through MyBatis-Plus, pairing a main org id and
 * name with a market project id; nothing here keeps the name in step with the id.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

@TableName("ejc_market_mainorg_record")
public class MainOrgRecordEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

    @TableField(value = "main_org_id")
    private Long mainOrgId ;

    @TableField(value = "main_org_name")
    private String mainOrgName ;

    @TableField(value = "market_project_id")
    private Long marketProjectId ;



	public Long getMainOrgId() {
		return mainOrgId;
	}

	public void setMainOrgId(Long mainOrgId) {
		this.mainOrgId = mainOrgId;
	}



	public String getMainOrgName() {
		return mainOrgName;
	}

	public void setMainOrgName(String mainOrgName) {
		this.mainOrgName = mainOrgName;
	}



	public Long getMarketProjectId() {
		return marketProjectId;
	}

	public void setMarketProjectId(Long marketProjectId) {
		this.marketProjectId = marketProjectId;
	}

}
