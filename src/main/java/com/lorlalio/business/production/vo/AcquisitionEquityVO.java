/*
 * Carries one equity record: a holder name, the equity proportion, the equity price and assessed
 * value, a type label with its numeric id, and a parent id. Its fields are mutable, and plain
 * getters and setters store and return them unchanged. Nothing in the class links one field to
 * another.
 */
package com.lorlalio.business.production.vo;

import com.lorlalio.framework.skeleton.template.BaseVO;

import java.math.BigDecimal;

public class AcquisitionEquityVO extends BaseVO {

    /**
     * Java serialization compares this fixed id when reading an object back, so changing it makes
     * copies written earlier fail to load.
     */
    private static final long serialVersionUID = 1L;
    
    private Long pid;

    // 全称
	private String captailName;

	// 股权比例
	private BigDecimal equityProportion;

	// 股权作价
	private BigDecimal equityPrice;

	// 股权作价-大写
	private String equityPriceBig;

	// 股权评估值
	private BigDecimal equityAssessment;

	// 股权评估值-大写
	private String equityAssessmentBig;

	//法人
	private String captailType;

	/**
	 * Numeric id kept beside the captailType text; each has its own setter, so callers must keep
	 * the pair consistent themselves.
	 */
	private Long captailTypeId;

	public Long getPid() {
		return pid;
	}

	public void setPid(Long pid) {
		this.pid = pid;
	}

	public String getCaptailName() {
		return captailName;
	}

	public void setCaptailName(String captailName) {
		this.captailName = captailName;
	}

	public String getCaptailType() {
		return captailType;
	}

	public void setCaptailType(String captailType) {
		this.captailType = captailType;
	}

	public BigDecimal getEquityProportion() {
		return equityProportion;
	}

	public void setEquityProportion(BigDecimal equityProportion) {
		this.equityProportion = equityProportion;
	}

	public BigDecimal getEquityPrice() {
		return equityPrice;
	}

	public void setEquityPrice(BigDecimal equityPrice) {
		this.equityPrice = equityPrice;
	}

	public String getEquityPriceBig() {
		return equityPriceBig;
	}

	/**
	 * Stored apart from equityPrice, so setting a new amount leaves this text form unchanged until
	 * this setter is called too.
	 */
	public void setEquityPriceBig(String equityPriceBig) {
		this.equityPriceBig = equityPriceBig;
	}

	public BigDecimal getEquityAssessment() {
		return equityAssessment;
	}

	public void setEquityAssessment(BigDecimal equityAssessment) {
		this.equityAssessment = equityAssessment;
	}

	public String getEquityAssessmentBig() {
		return equityAssessmentBig;
	}

	public void setEquityAssessmentBig(String equityAssessmentBig) {
		this.equityAssessmentBig = equityAssessmentBig;
	}

	public Long getCaptailTypeId() {
		return captailTypeId;
	}

	public void setCaptailTypeId(Long captailTypeId) {
		this.captailTypeId = captailTypeId;
	}
}
