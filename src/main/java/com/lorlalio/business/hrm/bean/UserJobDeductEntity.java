/*
 * Maps the ejc_hrm_user_job_deduct header row: the person's userCode, the library table name and
 * the submit time, plus detail lines that are not a column of this table.
 */
package com.lorlalio.business.hrm.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

/**
 * A part-time job deduct (dismissal) bill.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_hrm_user_job_deduct")
public class UserJobDeductEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String userCode;

    private String tableName;

    private Date submitTime;

    @TableField(exist = false)
    @SubEntity(serviceName = "userJobDeductDetailService")
    private List<UserJobDeductDetailEntity> userJobDeductDetailList = new ArrayList<>();
}
