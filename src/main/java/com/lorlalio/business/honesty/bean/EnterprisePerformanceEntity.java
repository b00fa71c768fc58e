/*
 * Maps one enterprise project-performance row to the ejc_honesty_enterprise_performance table
 * through MyBatis-Plus, with Lombok @Data generating the accessors.
 */
package com.lorlalio.business.honesty.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

import java.math.BigDecimal;
import java.util.Date;

/**
 * 企业的工程业绩（enterpriseId），sourceType 为新增
 */
@Data
@TableName("ejc_honesty_enterprise_performance")
public class EnterprisePerformanceEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long enterpriseId;

    private String projectNo;

    private String projectName;

    private String partyA;

    /**
     * BigDecimal keeps the bid amount at exact decimal scale rather than binary floating point.
     */
    private BigDecimal bidAmount;

    private Date bidDate;

    private Long projectManagerId;

    private String projectManagerName;

    private String sourceType;

    private String memo;
}
