/*
 * Maps one industrial distribution node to its table; nodes point only upward, so a node's
 * children are found through parentId.
 */
package com.lorlalio.business.bi.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import lombok.Data;

/**
 * 产业分布：一个产业节点，parentId 为上级节点
 */
@Data
@TableName("ejc_bi_industrial_distribution")
public class IndustrialDistributionEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private String billCode;

    private String name;

    /**
     * 节点的数量，即图中节点的大小
     */
    private Integer count;

    private Long parentId;

    /**
     * Stored next to parentId; nothing in this class keeps the two in step.
     */
    private String parentName;
}
