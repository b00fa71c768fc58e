/*
 * A chart node with an id, display texts, a size, a category and its units.
 */
package com.lorlalio.business.bi.vo;

import lombok.Data;

import java.util.List;

/**
 * 关系图的节点：category 1 为一级产业，unitList 为其单位
 */
@Data
public class BIDataIndustrialDistributionVO {

    private Long id;

    private String name;

    private String des;

    private Integer symbolSize;

    private Integer category;

    private List<BIDataIndustrialDistributionDetailVO> unitList;
}
