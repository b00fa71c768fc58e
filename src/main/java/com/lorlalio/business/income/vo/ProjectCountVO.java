/*
 * Carries one project's location at province, city and county level with its contract amount, as
 * input for counting projects by region.
 */
package com.lorlalio.business.income.vo;

import java.math.BigDecimal;

import lombok.Data;

/**
 * 按地区统计的项目
 */
@Data
public class ProjectCountVO {

    private Long id;

    private Long orgId;

    private String projectName;

    private String province;

    private String city;

    private String county;

    private BigDecimal contractTaxMny;
}
