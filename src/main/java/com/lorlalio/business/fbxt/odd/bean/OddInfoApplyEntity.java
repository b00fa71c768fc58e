/*
 * Holds one row of table ejc_fbxt_odd_info_apply for MyBatis-Plus, binding each field to its named
 * column. It shares these columns with OddImportInfoEntity: name, num, price, mny, code,
 * info_unit, the three review_ columns, source_type and source_id. It has no apply_num, time
 * range, NC flag or contract columns, and it adds pk_measdoc; no code here converts one class into
 * the other. Its Long id is odd_apply_id, whereas OddImportInfoEntity uses odd_id and
 * info_apply_id.
 */
package com.lorlalio.business.fbxt.odd.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

@TableName("ejc_fbxt_odd_info_apply")
public class OddInfoApplyEntity extends BaseEntity {
	/**
	 * Fixed at 1L, as in the other entities here, so serialized forms stay readable while it is
	 * unchanged.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * 申请单ID
     */
	@TableField(value = "odd_apply_id")
	private Long oddApplyId;
	
	/**
	* 申请单名称
	*/
	@TableField(value = "name")
	private String name;
	/**
	* 申请数量
	*/
	@TableField(value = "num")
	private BigDecimal num;
	/**
	* 申请金额
	*/
	@TableField(value = "price")
	private BigDecimal price;
	/**
	* 累计申请比例(%)
	*/
	@TableField(value = "mny")
	private BigDecimal mny;
	/**
	* 申请单号
	*/
	@TableField(value = "code")
	private String code;
	/**
	* 关联结算项目
	*/
	@TableField(value = "info_unit")
	private String infoUnit;
	/**
	* 审核数量
	*/
	@TableField(value = "review_num")
	private BigDecimal reviewNum;
	/**
	* 审核比例(%)
	*/
	@TableField(value = "review_price")
	private BigDecimal reviewPrice;
	/**
	* 审核金额
	*/
	@TableField(value = "review_mny")
	private BigDecimal reviewMny;
	/**
	* 业务类型
	*/
	@TableField(value = "source_type")
	private Integer sourceType;
	/**
	* 对接系统id
	*/
	@TableField(value = "source_id")
	private String sourceId;

    /**
     * NC计量单位
     */
    @TableField(value = "pk_measdoc")
    private String pkMeasdoc;

    public Long getOddApplyId() {
        return oddApplyId;
    }

    public void setOddApplyId(Long oddApplyId) {
        this.oddApplyId = oddApplyId;
    }

    public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * num, price, mny and the review_ amounts are nullable BigDecimal; arithmetic on an unset one,
	 * such as getNum().add(x), throws NullPointerException.
	 */
	public BigDecimal getNum() {
		return num;
	}
	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public BigDecimal getPrice() {
		return price;
	}
	public void setPrice(BigDecimal price) {
		this.price = price;
	}

	public BigDecimal getMny() {
		return mny;
	}
	public void setMny(BigDecimal mny) {
		this.mny = mny;
	}

	public String getCode() {
		return code;
	}
	public void setCode(String code) {
		this.code = code;
	}

	public String getInfoUnit() {
		return infoUnit;
	}
	public void setInfoUnit(String infoUnit) {
		this.infoUnit = infoUnit;
	}

	public BigDecimal getReviewNum() {
		return reviewNum;
	}
	public void setReviewNum(BigDecimal reviewNum) {
		this.reviewNum = reviewNum;
	}

	public BigDecimal getReviewPrice() {
		return reviewPrice;
	}
	public void setReviewPrice(BigDecimal reviewPrice) {
		this.reviewPrice = reviewPrice;
	}

	public BigDecimal getReviewMny() {
		return reviewMny;
	}
	public void setReviewMny(BigDecimal reviewMny) {
		this.reviewMny = reviewMny;
	}

	public Integer getSourceType() {
		return sourceType;
	}
	public void setSourceType(Integer sourceType) {
		this.sourceType = sourceType;
	}

	public String getSourceId() {
		return sourceId;
	}
	public void setSourceId(String sourceId) {
		this.sourceId = sourceId;
	}

    /**
     * Returns the raw pk_measdoc text; no lookup or check against any list of units is made here.
     */
    public String getPkMeasdoc() {
        return pkMeasdoc;
    }

    public void setPkMeasdoc(String pkMeasdoc) {
        this.pkMeasdoc = pkMeasdoc;
    }
}
