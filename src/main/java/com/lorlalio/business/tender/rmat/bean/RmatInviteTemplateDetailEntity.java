/*
 * Maps one row of ejc_tender_rmat_invite_template_detail onto a BaseEntity subclass. A row carries
 * scoring text, an Integer score, a BigDecimal weight, a parentId and source ids. tid and tpid are
 * marked exist = false, so they travel with the object but are never read from or written to the
 * table.
 */
package com.lorlalio.business.tender.rmat.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.math.BigDecimal;

/**
 * <p>
 * 物料询价招标，评标评分模板明细表
 * </p>
 *
 */
@TableName("ejc_tender_rmat_invite_template_detail")
public class RmatInviteTemplateDetailEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

  /**
   * 询价招标id
   */
  @TableField(value = "invite_id")
  private Long inviteId;
  /**
   * 评分细则
   */
  @TableField(value = "scoring_rubrics")
  private String scoringRubrics;
  /**
   * 评分标准
   */
  @TableField(value = "scoring_standards")
  private String scoringStandards;
  /**
   * 分值
   */
  @TableField(value = "score_values")
  private Integer scoreValues;
  /**
   * 备注
   */
  @TableField(value = "memo")
  private String memo;
  /**
   * 权重
   */
  @TableField("weight")
  private BigDecimal weight;
  /**
   * 父级编号
   */
  @TableField("parent_id")
  private Long parentId;
  /**
   * 行号
   */
  @TableField("row_index")
  private String rowIndex;
  /**
   * 评分类型
   */
  @TableField("scoring_type")
  private Integer scoringType;
  /**
   * 来源明细id
   */
  @TableField("source_id")
  private Long sourceId;
  /**
   * 来源单据
   */
  @TableField("source_bill_id")
  private Long sourceBillId;

  // 临时id
  @TableField(exist = false)
  private String tid;

  // 临时父级id
  @TableField(exist = false)
  private String tpid;

  /**
   * tid and tpid are string-typed, non-column fields, unlike the stored parentId. Values set here
   * are lost whenever the entity is reloaded from the table.
   */
  public String getTid() {
    return tid;
  }

  public void setTid(String tid) {
    this.tid = tid;
  }

  public String getTpid() {
    return tpid;
  }

  public void setTpid(String tpid) {
    this.tpid = tpid;
  }

  public Long getInviteId() {
    return inviteId;
  }

  public void setInviteId(Long inviteId) {
    this.inviteId = inviteId;
  }

  public String getScoringRubrics() {
    return scoringRubrics;
  }

  public void setScoringRubrics(String scoringRubrics) {
    this.scoringRubrics = scoringRubrics;
  }

  public String getScoringStandards() {
    return scoringStandards;
  }

  public void setScoringStandards(String scoringStandards) {
    this.scoringStandards = scoringStandards;
  }

  /**
   * The score is an Integer while weight is a BigDecimal, so only weight can keep a fractional
   * value such as 0.25.
   */
  public Integer getScoreValues() {
    return scoreValues;
  }

  public void setScoreValues(Integer scoreValues) {
    this.scoreValues = scoreValues;
  }

  public String getMemo() {
    return memo;
  }

  public void setMemo(String memo) {
    this.memo = memo;
  }

  public BigDecimal getWeight() {
    return weight;
  }

  public void setWeight(BigDecimal weight) {
    this.weight = weight;
  }

  public Long getParentId() {
    return parentId;
  }

  public void setParentId(Long parentId) {
    this.parentId = parentId;
  }

  /**
   * rowIndex is stored as a String column, not a number, and the setter keeps whatever text it is
   * given.
   */
  public String getRowIndex() {
    return rowIndex;
  }

  public void setRowIndex(String rowIndex) {
    this.rowIndex = rowIndex;
  }

  public Integer getScoringType() {
    return scoringType;
  }

  public void setScoringType(Integer scoringType) {
    this.scoringType = scoringType;
  }

  /**
   * sourceId and sourceBillId are independent nullable Longs, and nothing in this class keeps them
   * consistent with each other.
   */
  public Long getSourceId() {
    return sourceId;
  }

  public void setSourceId(Long sourceId) {
    this.sourceId = sourceId;
  }

  public Long getSourceBillId() {
    return sourceBillId;
  }

  public void setSourceBillId(Long sourceBillId) {
    this.sourceBillId = sourceBillId;
  }
}
