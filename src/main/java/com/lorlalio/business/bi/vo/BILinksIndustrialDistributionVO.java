/*
 * Both ends are names, so two nodes that share a name cannot be told apart.
 */
package com.lorlalio.business.bi.vo;

import lombok.Data;

/**
 * 关系图的连线：从上级节点（source）到节点（target），均以名称表示
 */
@Data
public class BILinksIndustrialDistributionVO {

    private String source;

    private String target;

    private String name;

    private String des;
}
