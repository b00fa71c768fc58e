/*
 * Describes one line of a review change record, documented for Swagger through ApiModel
 * annotations, with plan, material, quantity, rate and change-type data. Lines form a tree: each
 * instance holds a parentId and a children list of its own type, which starts as an empty
 * ArrayList. Three fields name MyBatis-Plus columns through @TableField. The accessors only store
 * and return values, so no quantity, rate or description is derived here.
 */
package com.lorlalio.business.wzxt.vo;

import com.baomidou.mybatisplus.annotation.TableField;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * 复核变更记录
 */
@ApiModel("复核变更记录详情实体")
public class ReviewDetailChangeHisVO extends BaseVO {

	private static final long serialVersionUID = 1L;

	/**
	 * A String, so sorting by it is textual: "10" sorts before "2".
	 */
	@ApiModelProperty(value = "序号")
	private String detailIndex;
	@ApiModelProperty(value = "parent_id")
	private Long parentId;
	@ApiModelProperty(value = "订单主键ID")
	private Long reviewId;
	@ApiModelProperty(value = "计划主键ID")
	private Long planId;
	@ApiModelProperty(value = "计划明细主键ID")
	private Long planDetailId;
	@ApiModelProperty(value = "使用计划名称")
	private String planName;
	@ApiModelProperty(value = "计划编码")
	private String planBillCode;
	@ApiModelProperty(value = "计划编制人")
	private String planEmployeeName;
	@ApiModelProperty(value = "施工部位")
	private String construction;
	@ApiModelProperty(value = "物资主键")
	private Long materialId;
	@ApiModelProperty(value = "物资来源主键")
	private String materialSourceId;
	@ApiModelProperty(value = "物资名称")
	private String materialName;
	@ApiModelProperty(value = "物资类别")
	private Long materialTypeId;
	@ApiModelProperty(value = "物资类别名称")
	private String materialTypeName;
	@ApiModelProperty(value = "物料编码")
	private String materialCode;
	@ApiModelProperty(value = "单位")
	private String unit;
	@ApiModelProperty(value = "规格型号")
	private String spec;
	@ApiModelProperty(value = "计划数量")
	private BigDecimal planNum;
	@ApiModelProperty(value = "复核数量")
	private BigDecimal reviewNum;
	/**
	 * Rates and quantities sit side by side but are never computed from each other here: setting
	 * reviewNum to 100 and rationRate to 0.05 leaves rationNum at whatever was last set, possibly
	 * null.
	 */
	@ApiModelProperty(value = "定额损耗率")
	private BigDecimal rationRate;
	@ApiModelProperty(value = "定额数量")
	private BigDecimal rationNum;
	@ApiModelProperty(value = "目标节约率")
	private BigDecimal targetRate;
	@ApiModelProperty(value = "目标数量")
	private BigDecimal targetNum;
	@ApiModelProperty(value = "备注")
	private String memo;
	@ApiModelProperty(value = "施工部位id")
	private Long wbsId;
	@ApiModelProperty(value = "施工部位name")
	private String wbsName;
	/**
	 * A nullable Integer with no check against the documented codes, and changeTypeDesc is not
	 * filled from it, so both must be set together.
	 */
	@ApiModelProperty(value = "变更类型: 1-增补项，2-删除项，3-变更项")
	private Integer changeType;
	@ApiModelProperty(value = "变更类型描述")
	private String changeTypeDesc;
	/**
	 * Nothing here ties targetId to changeType; it is stored whatever the type.
	 */
	@ApiModelProperty(value = "变更项原数据Id")
	private Long targetId;

	@TableField("review_change_his_id")
	private Long reviewChangeHisId;

	/**
	 * Initialized to an empty ArrayList, so a new node can take children at once without a null
	 * check.
	 */
	private List<ReviewDetailChangeHisVO> children = new ArrayList<>();

	/**
	 * orderNum and occupyNum have explicit column names but no ApiModelProperty description.
	 */
	@TableField("order_num")
	private BigDecimal orderNum;
	@TableField("occupy_num")
	private BigDecimal occupyNum;

	public BigDecimal getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(BigDecimal orderNum) {
		this.orderNum = orderNum;
	}

	public BigDecimal getOccupyNum() {
		return occupyNum;
	}

	public void setOccupyNum(BigDecimal occupyNum) {
		this.occupyNum = occupyNum;
	}

	/**
	 * Returns the live list, so adding to the result attaches a child to this node directly.
	 */
	public List<ReviewDetailChangeHisVO> getChildren() {
		return children;
	}

	/**
	 * Can replace the list with null, after which getChildren returns null and callers that
	 * iterate it fail.
	 */
	public void setChildren(List<ReviewDetailChangeHisVO> children) {
		this.children = children;
	}

	public Long getReviewChangeHisId() {
		return reviewChangeHisId;
	}

	public void setReviewChangeHisId(Long reviewChangeHisId) {
		this.reviewChangeHisId = reviewChangeHisId;
	}

	public String getDetailIndex() {
		return detailIndex;
	}

	public void setDetailIndex(String detailIndex) {
		this.detailIndex = detailIndex;
	}

	/**
	 * Set on its own; nothing here checks that it matches the node whose children list holds this
	 * one, so callers keep both links consistent.
	 */
	public Long getParentId() {
		return parentId;
	}

	public void setParentId(Long parentId) {
		this.parentId = parentId;
	}

	public Long getReviewId() {
		return reviewId;
	}

	public void setReviewId(Long reviewId) {
		this.reviewId = reviewId;
	}

	public Long getPlanId() {
		return planId;
	}

	public void setPlanId(Long planId) {
		this.planId = planId;
	}

	public Long getPlanDetailId() {
		return planDetailId;
	}

	public void setPlanDetailId(Long planDetailId) {
		this.planDetailId = planDetailId;
	}

	public String getPlanName() {
		return planName;
	}

	public void setPlanName(String planName) {
		this.planName = planName;
	}

	public String getPlanBillCode() {
		return planBillCode;
	}

	public void setPlanBillCode(String planBillCode) {
		this.planBillCode = planBillCode;
	}

	public String getPlanEmployeeName() {
		return planEmployeeName;
	}

	public void setPlanEmployeeName(String planEmployeeName) {
		this.planEmployeeName = planEmployeeName;
	}

	public String getConstruction() {
		return construction;
	}

	public void setConstruction(String construction) {
		this.construction = construction;
	}

	public Long getMaterialId() {
		return materialId;
	}

	public void setMaterialId(Long materialId) {
		this.materialId = materialId;
	}

	public String getMaterialSourceId() {
		return materialSourceId;
	}

	public void setMaterialSourceId(String materialSourceId) {
		this.materialSourceId = materialSourceId;
	}

	public String getMaterialName() {
		return materialName;
	}

	public void setMaterialName(String materialName) {
		this.materialName = materialName;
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

	public String getMaterialCode() {
		return materialCode;
	}

	public void setMaterialCode(String materialCode) {
		this.materialCode = materialCode;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getSpec() {
		return spec;
	}

	public void setSpec(String spec) {
		this.spec = spec;
	}

	/**
	 * Returns the stored value or null; reviewNum is never filled from planNum.
	 */
	public BigDecimal getPlanNum() {
		return planNum;
	}

	public void setPlanNum(BigDecimal planNum) {
		this.planNum = planNum;
	}

	public BigDecimal getReviewNum() {
		return reviewNum;
	}

	public void setReviewNum(BigDecimal reviewNum) {
		this.reviewNum = reviewNum;
	}

	public BigDecimal getRationRate() {
		return rationRate;
	}

	public void setRationRate(BigDecimal rationRate) {
		this.rationRate = rationRate;
	}

	public BigDecimal getRationNum() {
		return rationNum;
	}

	public void setRationNum(BigDecimal rationNum) {
		this.rationNum = rationNum;
	}

	public BigDecimal getTargetRate() {
		return targetRate;
	}

	public void setTargetRate(BigDecimal targetRate) {
		this.targetRate = targetRate;
	}

	public BigDecimal getTargetNum() {
		return targetNum;
	}

	public void setTargetNum(BigDecimal targetNum) {
		this.targetNum = targetNum;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public Long getWbsId() {
		return wbsId;
	}

	public void setWbsId(Long wbsId) {
		this.wbsId = wbsId;
	}

	public String getWbsName() {
		return wbsName;
	}

	public void setWbsName(String wbsName) {
		this.wbsName = wbsName;
	}

	/**
	 * May return null, so unboxing it into an int for a switch or comparison throws
	 * NullPointerException.
	 */
	public Integer getChangeType() {
		return changeType;
	}

	public void setChangeType(Integer changeType) {
		this.changeType = changeType;
	}

	public String getChangeTypeDesc() {
		return changeTypeDesc;
	}

	public void setChangeTypeDesc(String changeTypeDesc) {
		this.changeTypeDesc = changeTypeDesc;
	}

	public Long getTargetId() {
		return targetId;
	}

	/**
	 * Stored as given, even when changeType is null or another code.
	 */
	public void setTargetId(Long targetId) {
		this.targetId = targetId;
	}
}
