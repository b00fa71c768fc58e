/*
 * A MyBatis-Plus entity mapped to its table; Lombok @Data generates accessors, equals, hashCode
 * and toString.
 */
package com.lorlalio.business.bi.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 产业分布的单位：zhuId 为所属的产业节点
 */
@Data
@TableName("ejc_bi_industrial_distribution_detail")
public class IndustrialDistributionDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private Long zhuId;

    private String deptName;

    private String address;
}
