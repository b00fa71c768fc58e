/*
 * Maps ejc_finance_load_apply through MyBatis-Plus as a Lombok bean of plain fields, with no
 * logic.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_finance_load_apply")
public class LoadApplyEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    /**
     * surplusMny, applyMny and payMny are BigDecimal, so sums of cent amounts keep exact values.
     */
    private BigDecimal surplusMny;

    private Long orgId;

    private Long applyEmployeeId;

    private BigDecimal applyMny;

    private Integer billState;

    private String billCode;

    private Long projectId;

    private String projectName;

    private String orgName;

    private String applyEmployeeName;

    private Date applyTime;

    private BigDecimal payMny;
}
