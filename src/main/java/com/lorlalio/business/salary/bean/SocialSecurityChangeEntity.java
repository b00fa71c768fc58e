/*
 * Groups a company's social security change bill, with its code and state, and two child lists.
 * The lists are not columns; the framework fills them from child rows whose pid names this bill.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.List;

/**
 * 社保变更：某发薪公司的社会保险明细和住房公积金明细，审批后成为花名册中启用的社保、公积金
 */
@Data
@TableName("ejc_salary_social_security_change")
public class SocialSecurityChangeEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private Integer billState;

    private Long companyId;

    /**
     * exist = false keeps this list out of the bill's own table. It starts empty rather than null,
     * so an unloaded bill iterates as zero lines instead of throwing.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "socialSecurityChangeSdetailService", pidName = "pid")
    private List<SocialSecurityChangeSdetailEntity> socialSecurityChangeSdetailList = new ArrayList<>();

    /**
     * Same loading rule as the list above, through the housing fund line service.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "socialSecurityChangeAdetailService", pidName = "pid")
    private List<SocialSecurityChangeAdetailEntity> socialSecurityChangeAdetailList = new ArrayList<>();
}
