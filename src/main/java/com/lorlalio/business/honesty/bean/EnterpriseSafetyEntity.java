/*
 * Maps one row of ejc_honesty_enterprise_safety to a license number with its valid date. Lombok
 * @Data generates the accessors, and BaseEntity supplies the common columns.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.util.Date;

/**
 * 企业的安全生产许可（enterpriseId）
 */
@Data
@TableName("ejc_honesty_enterprise_safety")
public class EnterpriseSafetyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long enterpriseId;

    private String licenseNo;

    private Date validDate;

    private String memo;
}
