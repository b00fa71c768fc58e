package com.lorlalio.business.contractbase.service;

import com.lorlalio.business.contractbase.vo.RiskContractVo;

import java.util.List;

/**
 * 合同统计(工程门户-履约情况)
 *
 */
public interface IEngineeringPortalService {
    /**
     * 工程门户-履约情况查询
     *
     * @param orgId
     * @return
     */
    List<List<RiskContractVo>> queryRiskContractByOrgId(Long orgId);
}
