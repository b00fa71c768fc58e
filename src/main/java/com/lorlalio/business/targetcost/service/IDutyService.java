package com.lorlalio.business.targetcost.service;

import com.lorlalio.business.zhht.bean.BuildDutyEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/**
 * 目标责任成本：项目生效的目标责任成本单及其各档案的目标成本
 */
public interface IDutyService extends IBaseService<BuildDutyEntity> {

    /** 项目生效（已提交或审批通过）的最新目标责任成本单，无则为空 */
    BuildDutyEntity queryDuty(Long projectId);

    /** 档案（docType: DocTypeEnum 1 劳务、2 专业分包、3 物料、4 设备）的目标成本单价；rent 为真时只取设备的租赁行 */
    Map<Long, BigDecimal> queryPrice(Long projectId, Integer docType, List<Long> docIds, boolean rent);

    /** 档案的目标成本金额（未税） */
    Map<Long, BigDecimal> queryCostMny(Long dutyId, Integer docType, List<Long> docIds);

    /** 目标责任成本汇总中费用编码的计划总成本 */
    Map<String, BigDecimal> querySumCostMny(Long dutyId, List<String> feeCodes);
}
