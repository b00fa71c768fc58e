/*
 * Holds one row of table ejc_fbxt_odd_info for MyBatis-Plus, each field bound by @TableField to
 * the column named in its annotation. Besides the two Long ids oddId and infoApplyId, it carries
 * name and code text, BigDecimal quantity and amount columns including a review_ group, a begin
 * and end Date pair, and several flag and NC text columns. The accessors only read and write
 * fields. They do no validation, set no defaults and derive no values, so anything not set or
 * loaded stays null.
 */
package com.lorlalio.business.fbxt.odd.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;
import java.util.Date;

@TableName("ejc_fbxt_odd_info")
public class OddImportInfoEntity extends BaseEntity {
	/**
	 * Fixed at 1L; Java serialization accepts a stream only while this value matches between
	 * writer and reader.
	 */
	private static final long serialVersionUID = 1L;

    /**
     * Mapped to odd_id, the same column name that OddRedirectEntity uses for its own Long oddId
     * field.
     */
    @TableField(value = "odd_id")
    private Long oddId;

	/**
     * 申请ID
     */
	@TableField(value = "info_apply_id")
	private Long infoApplyId;
	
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
	* 申请比例（%）
	*/
	@TableField(value = "apply_num")
	private BigDecimal applyNum;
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
	 * 时间范围
	 */
	@TableField(value = "begin_time")
	private Date beginTime;
	/**
	 * 时间范围
	 */
	@TableField(value = "end_time")
	private Date endTime;
	/**
	 * 集团内重复支付
	 */
	@TableField(value = "sum_redirect_mny")
	private BigDecimal sumRedirectMny;

	@TableField(value = "file_type")
	private String fileType;

	/**
	 * Boxed Integer, so a loaded row may hold null; unboxing it, as in comparing it with == to an
	 * int literal, throws NullPointerException.
	 */
	@TableField(value = "info_nc_flag")
	private Integer infoNcFlag;
	/**
	 * 请款申报单NC合同
	 */
	@TableField(value = "zkcontract")
	private String zkcontract;
	/**
	 * 请款申报单NC二级承包商名称
	 */
	@TableField(value = "zkcorpname")
	private String zkcorpname;

	public Long getOddId() {
		return oddId;
	}

	public void setOddId(Long oddId) {
		this.oddId = oddId;
	}

	public Long getInfoApplyId() {
		return infoApplyId;
	}

	public void setInfoApplyId(Long infoApplyId) {
		this.infoApplyId = infoApplyId;
	}

	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * BigDecimal keeps scale, so equals treats 1.0 and 1.00 as different; compare num and the
	 * other amounts here with compareTo, which returns 0 for that pair.
	 */
	public BigDecimal getNum() {
		return num;
	}
	public void setNum(BigDecimal num) {
		this.num = num;
	}

	public BigDecimal getApplyNum() {
		return applyNum;
	}
	public void setApplyNum(BigDecimal applyNum) {
		this.applyNum = applyNum;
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

	/**
	 * No range or scale check is made; a value such as 150 or -5 is stored and returned exactly as
	 * given.
	 */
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
	 * Returns the stored Date object itself, so a caller that mutates it, for example with
	 * setTime, also changes this entity's beginTime.
	 */
	public Date getBeginTime() {
		return beginTime;
	}

	/**
	 * Keeps the caller's Date reference, not a copy; endTime below is shared the same way.
	 */
	public void setBeginTime(Date beginTime) {
		this.beginTime = beginTime;
	}

	public Date getEndTime() {
		return endTime;
	}

	public void setEndTime(Date endTime) {
		this.endTime = endTime;
	}

	/**
	 * Returns the stored sum_redirect_mny value; nothing in this class sums OddRedirectEntity
	 * rows, so the figure is only what was last set or loaded.
	 */
	public BigDecimal getSumRedirectMny() {
		return sumRedirectMny;
	}

	public void setSumRedirectMny(BigDecimal sumRedirectMny) {
		this.sumRedirectMny = sumRedirectMny;
	}

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

	/**
	 * 获取infoNcFlag
	 */
	public Integer getInfoNcFlag() {
		return infoNcFlag;
	}

	/**
	 * 设置infoNcFlag
	 */
	public void setInfoNcFlag(Integer infoNcFlag) {
		this.infoNcFlag = infoNcFlag;
	}

	/**
	 * 获取请款申报单NC合同
	 */
	public String getZkcontract() {
		return zkcontract;
	}

	/**
	 * 设置请款申报单NC合同
	 */
	public void setZkcontract(String zkcontract) {
		this.zkcontract = zkcontract;
	}

	/**
	 * 获取请款申报单NC二级承包商名称
	 */
	public String getZkcorpname() {
		return zkcorpname;
	}

	/**
	 * 设置请款申报单NC二级承包商名称
	 */
	public void setZkcorpname(String zkcorpname) {
		this.zkcorpname = zkcorpname;
	}
}
