/*
 * MyBatis-Plus entity for ejc_wzxt_plan, with Lombok accessors. It holds bill data, the plan name,
 * a material-verification switch, construction and project ids, material names, the org, and its
 * lines.
 */
package com.lorlalio.business.wzxt.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import java.util.ArrayList;
import java.util.List;
import lombok.Data;

@Data
@TableName("ejc_wzxt_plan")
public class PlanEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;
    private Integer billState;
    private String planName;
    /**
     * A Boolean object, so besides true or false it may also be null.
     */
    private Boolean materialVerification;
    private String constructionId;
    private Long projectId;
    private String projectSourceId;
    private String projectName;
    private String materialName;
    private Long orgId;
    private String orgName;

    /**
     * Not a column; SubEntity names planDetailService and links lines by planId. The list starts
     * empty.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "planDetailService", pidName = "planId")
    private List<PlanDetailEntity> planDetail = new ArrayList<>();
}
