/*
 * Saves a freeze or unfreeze document attached to an existing material contract. The save first
 * requires that the contract exists. For a new record it takes a bill code from the external
 * bill-code service, using a separate rule for concrete contracts. It also refuses the record when
 * the same contract already has a document with the same performance status in bill state 0, 2, 4
 * or 5. Every save, new or edited, then passes contractService.checkContract before the inherited
 * saveOrUpdate writes the entity.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractFreezeEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.MaterialContractTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractFreezeMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractFreezeService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractFreezeVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("promaterialContractFreezeService")
public class PromaterialPromaterialContractFreezeServiceImpl extends BaseServiceImpl<PromaterialContractFreezeMapper, PromaterialContractFreezeEntity> implements IPromaterialContractFreezeService {

    /**
     * Rule key for the bill-code service on non-concrete contracts; CONCRETE_BILL_CODE below
     * replaces it when the contract type matches the concrete enum code.
     */
    private static final String BILL_CODE = "CONTRACT_FREEZE";
    private static final String CONCRETE_BILL_CODE = "CONTRACT_CONCRETE_FREEZE";
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IPromaterialContractService contractService;

    @Override
    public PromaterialContractFreezeVO save(PromaterialContractFreezeVO saveOrUpdateVO) {
        // The VO is copied into an entity at once, so the checks below read the entity's fields,
        // while checkContract later reads the VO's.
        PromaterialContractFreezeEntity entity = BeanMapper.map(saveOrUpdateVO, PromaterialContractFreezeEntity.class);
        if (null == entity.getContractId()) {
            throw new BusinessException("主合同信息为空！");
        }
        PromaterialContractEntity promaterialContractEntity = contractService.selectById(entity.getContractId());
        if (promaterialContractEntity == null) {
            throw new BusinessException("查询不到合同！");
        }
        // Both null and 0 count as a new record; only then are a bill code issued and the
        // duplicate check run. Edits keep their stored bill code.
        if (entity.getId() == null || entity.getId() == 0) {
            String billCodeStr = BILL_CODE;
            if (MaterialContractTypeEnum.混凝土.getCode().equals(promaterialContractEntity.getContractType())) {
                billCodeStr = CONCRETE_BILL_CODE;
            }
            // The request carries the current tenant id from InvocationInfoProxy and the whole VO,
            // so the service receives the submitted data along with the rule key.
            BillCodeParam billCodeParam = BillCodeParam.build(billCodeStr, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed response aborts the save before any duplicate check or write, so no record
            // is stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            } else {
                entity.setBillCode(billCode.getData());
            }
            // Keys here are property names (contractId, performanceStatus, billState), unlike the
            // column names used in the detail service. A match requires the same contract, the
            // same performance status and a bill state in 0, 2, 4 or 5.
            QueryParam queryParam = new QueryParam();
            queryParam.getParams().put("contractId", new Parameter("eq", entity.getContractId()));
            queryParam.getParams().put("performanceStatus", new Parameter("eq", entity.getPerformanceStatus()));
            queryParam.getParams().put("billState", new Parameter("in", Arrays.asList(0, 2, 4, 5)));
            List<PromaterialContractFreezeEntity> list = super.queryList(queryParam);
            if (CollectionUtils.isNotEmpty(list)) {
                throw new BusinessException("当前合同存在未生效的冻结/解冻单，不能再次发起！");
            }
        }
        // Runs for new and edited records alike, after the new-record checks, passing the VO's
        // contract id and record id.
        contractService.checkContract(saveOrUpdateVO.getContractId(), saveOrUpdateVO.getId());
        super.saveOrUpdate(entity, false);
        // The returned VO is mapped from the saved entity, so for a new record it carries the
        // generated bill code.
        return BeanMapper.map(entity, PromaterialContractFreezeVO.class);
    }
}
