/*
 * Maps the header table ejc_salary_jspayable and carries its detail rows in a list that is not a
 * column.
 */
package com.lorlalio.business.salary.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.framework.skeleton.template.annotation.SubEntity;
import lombok.Data;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 应发补录主表：某公司某月
 */
@Data
@TableName("ejc_salary_jspayable")
public class JspayableEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private Long companyId;

    private Date month;

    private Integer billState;

    private String billCode;

    private Long employeeId;

    private String employeeName;

    private Long companyOrgId;

    private String companyName;

    /**
     * exist = false keeps MyBatis-Plus from mapping this list. SubEntity names
     * jspayableDetailService but gives no pidName, unlike the offline-pay and payroll headers. The
     * list starts empty.
     */
    @TableField(exist = false)
    @SubEntity(serviceName = "jspayableDetailService")
    private List<JspayableDetailEntity> jspayableDetailList = new ArrayList<>();
}
