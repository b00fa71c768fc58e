/*
 * Header record of a labour, material and machine standard-hour bill, mapped to tcx_standard_hour,
 * holding bill state, bill code, creator, creation date and remarks. Its detail lines are not
 * columns of this table but a sub-entity list handled through standardHourDetailService and joined
 * on the detail's standardHourId.
 */
package com.lorlalio.business.basedata.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 人材机标准工时
 */
@TableName("tcx_standard_hour")
public class StandardHourEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * 单据状态
     */
    @TableField(value = "bill_state")
    private Integer billState;

    /**
     * 单据编码
     */
    @TableField(value = "bill_code")
    private String billCode;

    /**
     * 制单人id
     */
    @TableField(value = "establish_user_id")
    private Long establishUserId;

    /**
     * 制单人名称
     */
    @TableField(value = "establish_user_name")
    private String establishUserName;

    /**
     * 制单日期
     */
    @TableField(value = "establish_date")
    private Date establishDate;

    /**
     * 备注
     */
    @TableField(value = "remarks")
    private String remarks;


    /**
     * 标准工时明细列表
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "standardHourDetailService", pidName = "standardHourId")
    private List<StandardHourDetailEntity> detailList = new ArrayList<>();

    /**
     * Bill state is an Integer with no default here, so it stays null until set.
     */
    public Integer getBillState() {
        return billState;
    }

    public void setBillState(Integer billState) {
        this.billState = billState;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public Long getEstablishUserId() {
        return establishUserId;
    }

    public void setEstablishUserId(Long establishUserId) {
        this.establishUserId = establishUserId;
    }

    public String getEstablishUserName() {
        return establishUserName;
    }

    public void setEstablishUserName(String establishUserName) {
        this.establishUserName = establishUserName;
    }

    public Date getEstablishDate() {
        return establishDate;
    }

    public void setEstablishDate(Date establishDate) {
        this.establishDate = establishDate;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    /**
     * detailList is excluded from the table mapping (exist = false) and is declared as a
     * sub-entity served by standardHourDetailService with standardHourId as the parent key. It
     * starts as an empty list, so a freshly built header can take lines without a null check, but
     * the setter stores whatever it is given, null included.
     */
    public List<StandardHourDetailEntity> getDetailList() {
        return detailList;
    }

    public void setDetailList(List<StandardHourDetailEntity> detailList) {
        this.detailList = detailList;
    }
}
