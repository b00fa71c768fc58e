/*
 * The two lists a graph chart needs: nodes and edges.
 */
package com.lorlalio.business.bi.vo;

import lombok.Data;

import java.util.List;

/**
 * 产业分布关系图：节点与连线
 */
@Data
public class BIIndustrialDistributionVO {

    private List<BIDataIndustrialDistributionVO> biDataVOS;

    private List<BILinksIndustrialDistributionVO> biLinksVOS;
}
