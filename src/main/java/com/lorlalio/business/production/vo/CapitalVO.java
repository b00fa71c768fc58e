/*
 * Small record of a contribution type, an amount held as BigDecimal and a parent id, each read and
 * written through a plain getter and setter.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class CapitalVO extends BaseVO {

    private static final long serialVersionUID = 1L;

    //出资类型
    private String captailType;

    /**
     * Held as BigDecimal rather than an integer type, so fractional values are kept exactly as
     * given.
     */
    private BigDecimal declaredNumberEnterprises;

    private Long pid;

	public String getCaptailType() {
		return captailType;
	}

	public void setCaptailType(String captailType) {
		this.captailType = captailType;
	}

	public BigDecimal getDeclaredNumberEnterprises() {
		return declaredNumberEnterprises;
	}

	public void setDeclaredNumberEnterprises(BigDecimal declaredNumberEnterprises) {
		this.declaredNumberEnterprises = declaredNumberEnterprises;
	}

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}
}
