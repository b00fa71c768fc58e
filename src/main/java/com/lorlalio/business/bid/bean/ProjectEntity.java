/*
 * Maps ejc_probid_project, the bid project that business, registration and tender rows point to
 * through projectId. The fields have no @TableField and map by MyBatis-Plus default naming.
 */
package com.lorlalio.business.bid.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 投标立项：bidStatus 为投标结果（BidStatusEnum 的名称），各 *Flag 为下游单据是否生效（EffectFlagEnum）。
 */
@Data
@TableName("ejc_probid_project")
public class ProjectEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String projectName;

    private Long businessId;

    private String bidStatus;

    /**
     * IProjectService.updateEffectFlag sets one of these flag columns, chosen by its column name.
     */
    private Integer prequalificationFlag;

    private Integer registDataFlag;

    private Integer tenderFlag;

    private Integer recordFlag;

    private Integer calcFlag;

    private Integer payFlag;

    private Integer openFlag;

    private Integer winFlag;

    private Date commitDate;

    private String commitUserCode;

    private String commitUserName;

    private Date effectiveDate;
}
