/*
 * Maps one paper application in ejc_exam_paper_apply: the applicant's id, code, name and phone,
 * plus the owning organization. PaperApplyVO mirrors these fields one for one.
 */
package com.lorlalio.business.exam.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 纸质志愿者申请
 */
@Data
@TableName("ejc_exam_paper_apply")
public class PaperApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long applyUser;

    private String applyCode;

    private String applyUserName;

    private String applyPhone;

    private Long orgId;

    private String orgName;

    private String createUserName;

    private String updateUserName;
}
