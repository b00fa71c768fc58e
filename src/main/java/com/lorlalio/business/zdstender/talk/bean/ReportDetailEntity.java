/*
 * Maps table ejc_tender_report_detail, a row with an organisation name and an Integer pushFlag,
 * listed under ReportEntity as reportDetailList.
 */
package com.lorlalio.business.zdstender.talk.bean;

import com.baomidou.mybatisplus.annotation.TableName;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
@TableName("ejc_tender_report_detail")
public class ReportDetailEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;
    private String detailOrgName;
    private Integer pushFlag;
}
