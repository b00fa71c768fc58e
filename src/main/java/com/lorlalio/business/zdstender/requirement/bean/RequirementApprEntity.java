/*
 * Maps the table ejc_tender_requirement_appr for an approval of a requirement submission. It has
 * two child lists that are kept out of the table, and callSuper makes equality include
 * BaseEntity's fields.
 */
package com.lorlalio.business.zdstender.requirement.bean;

import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import com.baomidou.mybatisplus.annotation.TableField;
import java.util.ArrayList;
import java.util.List;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_requirement_appr")
public class RequirementApprEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    @TableField(exist = false)
    @SubEntity(serviceName = "requirementSubmitSubService", pidName = "pid")
    private List<RequirementSubmitSubEntity> detailList = new ArrayList<>();
    private Long sourceId;
    private String billCode;
    private String submitUserCode;
    private String apprBackReason;
    private Integer apprStatus;
    private Integer billState;
    /**
     * This list is not a column either. It uses the same requirementSubmitFileService and pid pair
     * as the submission's fileList.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "requirementSubmitFileService", pidName = "pid")
    private List<RequirementSubmitFileEntity> fileList = new ArrayList<>();
    private String sourceBillCode;
    private Long submitUserId;
    private String submitUserName;
}
