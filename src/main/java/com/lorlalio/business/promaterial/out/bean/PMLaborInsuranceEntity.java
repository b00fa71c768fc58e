package com.lorlalio.business.promaterial.out.bean;

import com.baomidou.mybatisplus.annotation.TableField;
import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Getter;
import lombok.Setter;

import java.util.Date;

/**
 * <p>
 * 实体类
 * </p>
 */
@Getter
@Setter
@TableName("pm_labor_insurance")
public class PMLaborInsuranceEntity extends BaseEntity {

    /**
     * Fixed serialization version. Keep it unless compatibility should break.
     */
    private static final long serialVersionUID = 1L;

    /**
     * plan_id and employee_code are String columns, as on pm_labor_insurance_detail.
     */
    @TableField("plan_id")
    private String planId;
    @TableField("employee_code")
    private String employeeCode;
    @TableField("personnel_id")
    private String personnelId;
    @TableField("position_type_id")
    private String positionTypeId;
    @TableField("start_date")
    private Date startDate;
    @TableField("end_date")
    private Date endDate;
    @TableField("send_mail_date")
    private Date sendMailDate;
    /**
     * is_special is an Integer and may be null. Compare it with equals rather than unboxing.
     */
    @TableField("is_special")
    private Integer isSpecial;
    @TableField("charge_personnel_id")
    private String chargePersonnelId;
    @TableField("charge_personnel_name")
    private String chargePersonnelName;
    @TableField("charge_date")
    private Date chargeDate;

}
