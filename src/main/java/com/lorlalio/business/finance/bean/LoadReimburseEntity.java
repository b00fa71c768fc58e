/*
 * Maps ejc_finance_load_reimburse through MyBatis-Plus as a Lombok bean with fields only.
 */
package com.lorlalio.business.finance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

@Data
@TableName("ejc_finance_load_reimburse")
public class LoadReimburseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String orgName;

    private String billCode;

    private Long subjectId;

    private String subjectName;

    private Long projectId;

    private BigDecimal reimburseMny;

    /**
     * checkExceedFlag is an Integer, while proportionFlag, relationFlag and dependOnProject below
     * are Strings, so each is compared in its own type.
     */
    private Integer checkExceedFlag;

    private Long orgId;

    private Long applyEmployeeId;

    /**
     * surplusMny is kept beside reimburseMny as a separate stored column; nothing in this class
     * derives one from the other.
     */
    private BigDecimal surplusMny;

    private String proportionFlag;

    private String relationFlag;

    private String dependOnProject;

    private Date applyTime;

    private Integer billState;

    private String projectName;
}
