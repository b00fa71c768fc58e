/*
 * Maps one row of table ejc_train_yzgl_yzsq_zhu through MyBatis-Plus, with one persisted column
 * per field, and carries its child rows as a list of YzglYzsqZiEntity. The child list is not a
 * column. Its @SubEntity annotation names the service yzglYzsqZiService and the child property
 * yzsqId that points back to this row. Every accessor reads or writes its field directly, with no
 * checks or copies.
 */
package com.lorlalio.business.train.bean.yzsq;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/// <summary>
/// 实体：主表(YzglYzsqZhu)
/// </summary>
@TableName(value = "ejc_train_yzgl_yzsq_zhu")
public class YzglYzsqZhuEntity extends BaseEntity {

    /**
     * Fixed version id. If this class is serialized, changing the value makes earlier serialized
     * instances fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Stored in column bill_code exactly as set; nothing in this class generates or validates it.
     */
    @TableField(value = "bill_code")
    private String billCode;

    /// <summary>
    ///  机构Id
    /// </summary>
    @TableField(value = "org_id")
    private Long orgId;

    /// <summary>
    ///  机构名称
    /// </summary>
    @TableField(value = "org_name")
    private String orgName;
    /**
     * 申请机构ID
     **/
    @TableField(value = "apply_organ_id")
    private Long applyOrganId;
    /// <summary>
    ///  申请机构名称
    /// </summary>
    @TableField(value = "apply_organ_name")
    private String applyOrganName;
    /// <summary>
    ///  申请原因
    /// </summary>
    @TableField(value = "apply_reason")
    private String applyReason;
    /// <summary>
    ///  申请数量
    /// </summary>
    @TableField(value = "apply_num")
    private BigDecimal applyNum;
    /// <summary>
    /// 要求完成时间
    /// </summary>
    @TableField(value = "require_time")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date requireTime;
    /// <summary>
    ///  类别id
    /// </summary>
    @TableField(value = "yzlb_id")
    private Long yzlbId;
    /**
     * 类别名称
     **/
    @TableField(value = "yzlb_name")
    private String yzlbName;
    /// <summary>
    ///  级别id
    /// </summary>
    @TableField(value = "yzjb_id")
    private Long yzjbId;
    /**
     * 级别名称
     **/
    @TableField(value = "yzjb_name")
    private String yzjbName;
    /// <summary>
    ///  备注
    /// </summary>
    @TableField(value = "remark")
    private String remark;
    /// <summary>
    /// 开始日期
    /// </summary>
    @TableField(value = "begin_date")
    private Date beginDate;

    /// <summary>
    /// 结束日期
    /// </summary>
    @TableField(value = "end_date")
    private Date endDate;

    /// <summary>
    ///  单据状态
    /// </summary>
    @TableField(value = "bill_state")
    private Integer billState;

    /// <summary>
    ///  结算标记
    /// </summary>
    @TableField(value = "settle_flag")
    private Integer settleFlag;

    /// <summary>
    ///  创建人姓名
    /// </summary>
    @TableField(value = "create_user_name")
    private String createUserName;

    /// <summary>
    ///  修改人姓名
    /// </summary>
    @TableField(value = "update_user_name")
    private String updateUserName;

    /**
     * exist = false keeps MyBatis-Plus from treating the list as a column of this table, so it is
     * not part of this table's own inserts or selects. The link to the children rests on pidName
     * yzsqId matching the yzsqId property of YzglYzsqZiEntity, so renaming either side breaks it.
     * The list starts empty, so a new instance returns a non-null list until the setter replaces
     * it.
     */
    @SubEntity(serviceName = "yzglYzsqZiService", pidName = "yzsqId")
    @TableField(exist = false)
    private List<YzglYzsqZiEntity> yzglYzsqZiList = new ArrayList<>();

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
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

    public Long getApplyOrganId() {
        return applyOrganId;
    }

    public void setApplyOrganId(Long applyOrganId) {
        this.applyOrganId = applyOrganId;
    }

    public String getApplyOrganName() {
        return applyOrganName;
    }

    public void setApplyOrganName(String applyOrganName) {
        this.applyOrganName = applyOrganName;
    }

    public String getApplyReason() {
        return applyReason;
    }

    public void setApplyReason(String applyReason) {
        this.applyReason = applyReason;
    }

    /**
     * BigDecimal equality depends on scale, so 1.0 and 1.00 are not equal under equals; use
     * compareTo when checking the amount.
     */
    public BigDecimal getApplyNum() {
        return applyNum;
    }

    public void setApplyNum(BigDecimal applyNum) {
        this.applyNum = applyNum;
    }

    /**
     * Returns the stored Date itself, so a caller that mutates it changes this entity. Jackson
     * writes it as yyyy-MM-dd in GMT+8, so any time of day is dropped from the JSON.
     */
    public Date getRequireTime() {
        return requireTime;
    }

    public void setRequireTime(Date requireTime) {
        this.requireTime = requireTime;
    }

    public Long getYzlbId() {
        return yzlbId;
    }

    public void setYzlbId(Long yzlbId) {
        this.yzlbId = yzlbId;
    }

    public String getYzlbName() {
        return yzlbName;
    }

    public void setYzlbName(String yzlbName) {
        this.yzlbName = yzlbName;
    }

    public Long getYzjbId() {
        return yzjbId;
    }

    public void setYzjbId(Long yzjbId) {
        this.yzjbId = yzjbId;
    }

    public String getYzjbName() {
        return yzjbName;
    }

    public void setYzjbName(String yzjbName) {
        this.yzjbName = yzjbName;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public Date getBeginDate() {
        return beginDate;
    }

    public void setBeginDate(Date beginDate) {
        this.beginDate = beginDate;
    }

    public Date getEndDate() {
        return endDate;
    }

    public void setEndDate(Date endDate) {
        this.endDate = endDate;
    }

    /**
     * Boxed Integer: it is null when the column is null, and unboxing it to int would then throw a
     * NullPointerException.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    /**
     * Also a nullable Integer, with the same unboxing risk as billState.
     */
    public Integer getSettleFlag() {
        return settleFlag;
    }

    public void setSettleFlag(Integer settleFlag) {
        this.settleFlag = settleFlag;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getUpdateUserName() {
        return updateUserName;
    }

    public void setUpdateUserName(String updateUserName) {
        this.updateUserName = updateUserName;
    }

    /**
     * Returns the live list, so items a caller adds or removes change this entity's children
     * directly.
     */
    public List<YzglYzsqZiEntity> getYzglYzsqZiList() {
        return yzglYzsqZiList;
    }

    /**
     * Stores the given reference without copying and accepts null, which undoes the empty-list
     * default.
     */
    public void setYzglYzsqZiList(List<YzglYzsqZiEntity> yzglYzsqZiList) {
        this.yzglYzsqZiList = yzglYzsqZiList;
    }
}
