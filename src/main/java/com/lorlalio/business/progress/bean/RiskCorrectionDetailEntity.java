/*
 * Holds one correction step for a risk, stored as a row of ejc_progress_risk_correction_detail
 * through MyBatis-Plus and linked to its risk by riskId. Each row records the step text, a finish
 * time, a handling status and explanation, the creator id, an employee id and name, and a numeric
 * delay reason.
 */
package com.lorlalio.business.progress.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.fasterxml.jackson.annotation.JsonFormat;

import java.util.Date;

@TableName("ejc_progress_risk_correction_detail")
public class RiskCorrectionDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    @TableField("risk_id")
    private Long riskId;

    /**
     * The field and its column keep the spelling riskSetp and risk_setp, so queries and JSON must
     * use that exact name.
     */
    @TableField("risk_setp")
    private String riskSetp;

    /**
     * JSON shows only the day, read in GMT+8. An instant at 20:00 UTC is written as the next
     * calendar day, and a parsed date string becomes midnight GMT+8.
     */
    @TableField("finish_time")
    @JsonFormat(pattern = "yyyy-MM-dd", timezone = "GMT+8")
    private Date finishTime;

    @TableField("handle_status")
    private String handleStatus;

    @TableField("handle_explain")
    private String handleExplain;

    @TableField("create_user_id")
    private Long createUserId;

    /**
     * Employee id and name are stored side by side; nothing here keeps the name in step with the
     * id.
     */
    @TableField("employee_id")
    private Long employeeId;

    @TableField("employee_name")
    private String employeeName;

    //延迟原因
    @TableField("lag_reason_detail")
    private Long lagReasonDetail;


    public Long getLagReasonDetail() {
        return lagReasonDetail;
    }

    public void setLagReasonDetail(Long lagReasonDetail) {
        this.lagReasonDetail = lagReasonDetail;
    }

    public Long getRiskId() {
        return riskId;
    }

    public void setRiskId(Long riskId) {
        this.riskId = riskId;
    }

    public String getRiskSetp() {
        return riskSetp;
    }

    public void setRiskSetp(String riskSetp) {
        this.riskSetp = riskSetp;
    }

    public Date getFinishTime() {
        return finishTime;
    }

    public void setFinishTime(Date finishTime) {
        this.finishTime = finishTime;
    }

    public String getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public String getHandleExplain() {
        return handleExplain;
    }

    public void setHandleExplain(String handleExplain) {
        this.handleExplain = handleExplain;
    }

    public Long getCreateUserId() {
        return createUserId;
    }

    public void setCreateUserId(Long createUserId) {
        this.createUserId = createUserId;
    }

    public Long getEmployeeId() {
        return employeeId;
    }

    public void setEmployeeId(Long employeeId) {
        this.employeeId = employeeId;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public void setEmployeeName(String employeeName) {
        this.employeeName = employeeName;
    }
}
