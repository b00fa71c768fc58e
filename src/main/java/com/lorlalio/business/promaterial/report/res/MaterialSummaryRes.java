package com.lorlalio.business.promaterial.report.res;

import com.lorlalio.business.promaterial.report.bean.MaterialSummaryDetailEntity;

import java.util.Date;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.NoArgsConstructor;
import lombok.ToString;

/**
 * @Description 收发存汇总表Res对象
 *
 */
@Data
@Builder
@AllArgsConstructor
@NoArgsConstructor
@EqualsAndHashCode
@ToString
public class MaterialSummaryRes {

    /**
     * id
     */
    private Long id;

    /**
     * 项目Id
     */
    private Long projectId;

    /**
     * 项目编号
     */
    private String projectCode;

    /**
     * 项目名称
     */
    private String projectName;

    /**
     * 期初时间
     */
    private Date startTabDate;

    /**
     * 期末时间
     */
    private Date endTabDate;

    /**
     * 月份
     */
    private String monthlyDate;
    /**
     * 机构id
     */
    private Long orgId;
    /**
     * 父机构id
     */
    private Long parentOrgId;
    /**
     * 收发存汇总明细
     */
    private List<MaterialSummaryDetailEntity> detailList;

}
