/*
 * Carries report filter fields plus two paging values; Lombok @Data supplies accessors, equals,
 * hashCode and toString.
 */
package com.lorlalio.business.contractbase.pool.contractpool.vo;

import lombok.Data;


/**
 * 分包负责人统计
 */
@Data

public class SubLeaderReportVO {

    private String name;

    private String phone;

    private Long supplierId;

    private String supplierName;

    private Long pageIndex;

    private Long pageSize;
}
