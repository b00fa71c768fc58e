/*
 * Maps rows of table ejc_market_plan_index_detail through MyBatis-Plus. Each row carries an index
 * id, an org id and name, a company_index_mny amount and a creator name. The accessors only store
 * and return values and never check or convert them.
 */
package com.lorlalio.business.market.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_market_plan_index_detail")
public class PlanIndexDeteailEntity extends BaseEntity {

	private static final long serialVersionUID = 1L;

    @TableField(value = "index_id")
    private Long indexId ;

    @TableField(value = "org_id")
    private Long orgId ;

    @TableField(value = "org_name")
    private String orgName ;

    /**
     * BigDecimal keeps the amount exact; compare amounts with compareTo, because equals also
     * compares scale, so 5.0 and 5.00 are not equal.
     */
    @TableField(value = "company_index_mny")
    private BigDecimal companyIndexMny ;

    /**
     * Plain text stored as given; nothing here fills it in or keeps it in step with any user id.
     */
    @TableField(value = "create_user_name")
    private String createUserName ;



	public Long getIndexId() {
		return indexId;
	}

	public void setIndexId(Long indexId) {
		this.indexId = indexId;
	}



	public Long getOrgId() {
		return orgId;
	}

	public void setOrgId(Long orgId) {
		this.orgId = orgId;
	}



	public String getOrgName() {
		return orgName;
	}

	public void setOrgName(String orgName) {
		this.orgName = orgName;
	}



	public BigDecimal getCompanyIndexMny() {
		return companyIndexMny;
	}

	public void setCompanyIndexMny(BigDecimal companyIndexMny) {
		this.companyIndexMny = companyIndexMny;
	}



	public String getCreateUserName() {
		return createUserName;
	}

	public void setCreateUserName(String createUserName) {
		this.createUserName = createUserName;
	}

}
