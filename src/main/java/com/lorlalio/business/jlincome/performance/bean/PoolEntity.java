/*
 * Maps one performance pool row to table ejc_jlincome_performance_pool. Each row ties an org,
 * given by id, code and name, to a sale person and a source year kept as a string.
 */
package com.lorlalio.business.jlincome.performance.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 业绩池
 */
@Data
@TableName("ejc_jlincome_performance_pool")
public class PoolEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long orgId;

    private String orgCode;

    private String orgName;

    /** 销售人员 */
    private Long saleId;

    private String saleName;

    private String sourceYear;
}
