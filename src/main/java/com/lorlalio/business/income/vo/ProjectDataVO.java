/*
 * Pairs a label with an Integer value in a name/value shape, plus a BigDecimal total and the
 * ProjectVo list behind it.
 */
package com.lorlalio.business.income.vo;

import java.math.BigDecimal;
import java.util.List;

import lombok.Data;

/**
 * 一个地区的项目数、合同金额与项目
 */
@Data
public class ProjectDataVO {

    private String name;

    private Integer value;

    private BigDecimal contractMoney;

    private List<ProjectVo> projectList;
}
