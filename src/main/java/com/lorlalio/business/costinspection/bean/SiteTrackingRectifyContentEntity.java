package com.lorlalio.business.costinspection.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 现场巡视整改内容：parentId and checkType are the check type, checkTypeId and checkContent the check item;
 * pid the site tracking bill.
 */
@Data
@TableName("ejc_costinspection_site_tracking_rectify_content")
public class SiteTrackingRectifyContentEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long pid;

    private Long parentId;

    private String checkType;

    private Long checkTypeId;

    private String checkContent;

    private Integer editFlag;

    private Date editDate;

    private Integer isPushToHandle;

    private Integer isPushToRisk;

    private Long riskIndicatorId;

    private String riskIndicatorName;

    private String riskLevel;
}
