package com.lorlalio.business.progress.bean;

import com.baomidou.mybatisplus.annotation.FieldStrategy;
import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.util.Date;

/**
 * 纠偏单: a risk correction bill; its handling starts when it is submitted or approved, and its
 * records are the rows of ejc_progress_risk_correction_history (risk_id).
 */
@TableName("ejc_progress_risk_correction")
public class RiskCorrectionEntity extends BaseEntity {
    private static final long serialVersionUID = 1L;

    /** 处理状态 (HandleStatusEnum code); a withdrawn bill has none. */
    @TableField(value = "handle_status", updateStrategy = FieldStrategy.IGNORED)
    private String handleStatus;

    /** 开始时间 of the handling; a withdrawn bill has none. */
    @TableField(value = "start_time", updateStrategy = FieldStrategy.IGNORED)
    private Date startTime;

    public String getHandleStatus() {
        return handleStatus;
    }

    public void setHandleStatus(String handleStatus) {
        this.handleStatus = handleStatus;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }
}
