/*
 * Finds the employee set up as checker for a contract by chaining three lookups: the contract by
 * id, the contract's organization through the org center API, and then checker settings filtered
 * by an organization id taken from that organization's inner code. A missing contract or a failed
 * or empty organization response ends the call with a BusinessException after an error log. A
 * missing setting is not an error and gives null. The settings query also filters by the tenant
 * held in InvocationInfoProxy, so that context has to be set before the call.
 */
package com.lorlalio.business.zdsmaterial.sub.setting.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.framework.skeleton.template.BaseVO;
import com.lorlalio.business.zdsmaterial.erp.bean.SubContractEntity;
import com.lorlalio.business.zdsmaterial.erp.service.ISubContractService;
import com.lorlalio.business.zdsmaterial.sub.setting.bean.SubCheckerSettingEntity;
import com.lorlalio.business.zdsmaterial.sub.setting.mapper.SubCheckerSettingMapper;
import com.lorlalio.business.zdsmaterial.sub.setting.service.ISubCheckerSettingService;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("subCheckerSettingService")
public class SubCheckerSettingServiceImpl extends BaseServiceImpl<SubCheckerSettingMapper, SubCheckerSettingEntity> implements ISubCheckerSettingService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISubContractService contractService;

    @Autowired
    private IOrgApi orgApi;

    @Override
    public Long getByContractId(Long contractId) {
        // The contract is needed first because only it carries the organization id used for the
        // org center call.
        SubContractEntity contract = contractService.getById(contractId);
        if (null == contract) {
            logger.error("获取采购发票审核人信息失败，查询合同id-{}对应信息失败！", contractId);
            throw new BusinessException("获取采购发票审核人信息失败，查询合同对应信息失败！");
        }

        CommonResponse<OrgVO> orgResp = orgApi.getOneById(contract.getOrgId());
        if (orgResp.isSuccess() && null != orgResp.getData()) {
            // Splits the inner code on a literal pipe; the backslashes are needed because split
            // takes a regular expression, in which an unescaped pipe means alternation.
            String[] orgIdsStr = orgResp.getData().getInnerCode().split("\\|");
            // With more than two segments the second one is used, otherwise the first: "1|25|37"
            // gives 25, while "1|25" gives 1. A segment that is not numeric makes Long.valueOf
            // throw NumberFormatException.
            Long orgId = orgIdsStr.length > 2 ? Long.valueOf(orgIdsStr[1]) : Long.valueOf(orgIdsStr[0]);
            logger.info("采购合同id-{} 对应二级组织id-{}", contract.getOrgId(), orgId);
            QueryWrapper<SubCheckerSettingEntity> qeury = new QueryWrapper<>();
            qeury.eq("org_id", orgId);
            qeury.eq("dr", BaseVO.DR_UNDELETE);
            // Restricts the match to the caller's tenant, so a setting stored for the same org_id
            // under another tenant is never returned.
            qeury.eq("tenant_id", InvocationInfoProxy.getTenantid());
            List<SubCheckerSettingEntity> checkerList = super.list(qeury);
            if (CollectionUtils.isNotEmpty(checkerList)) {
                // When several settings match, the first row of the result list decides.
                return checkerList.get(0).getEmployeeId();
            } else {
                return null;
            }
        } else {
            // This branch covers both a failed response and a successful response with no data.
            logger.error("获取采购发票审核人信息失败，获取组织信息id-{}失败！", contract.getOrgId());
            throw new BusinessException("获取采购发票审核人信息失败，获取组织信息失败！");
        }
    }
}
