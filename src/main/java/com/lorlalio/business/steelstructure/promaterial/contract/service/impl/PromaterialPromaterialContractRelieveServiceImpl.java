/*
 * Saves relieve bills and pushes the target cost of a relieved contract. save maps the VO to an
 * entity and loads its contract through IPromaterialContractService. It gives a new bill a code
 * from IBillCodeApi, runs checkContract, writes the row and returns a VO of the saved entity.
 * targetCost builds a TotalExecutionVO with zero money and tax from the VO and sends it through
 * IExecutionApi.aggPush; it logs the result but does not act on it.
 */
package com.lorlalio.business.steelstructure.promaterial.contract.service.impl;

import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.bean.PromaterialContractRelieveEntity;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.BillTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.enums.MaterialContractTypeEnum;
import com.lorlalio.business.steelstructure.promaterial.contract.mapper.PromaterialContractRelieveMapper;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractRelieveService;
import com.lorlalio.business.steelstructure.promaterial.contract.service.IPromaterialContractService;
import com.lorlalio.business.steelstructure.promaterial.contract.vo.PromaterialContractRelieveVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Relieve bills of a steel material contract: their save and the target cost of a relieved
 * contract. {@code relieveContract} has no caller in the build and throws
 * {@link UnsupportedOperationException}.
 */
@Service("promaterialContractRelieveService")
public class PromaterialPromaterialContractRelieveServiceImpl extends BaseServiceImpl<PromaterialContractRelieveMapper, PromaterialContractRelieveEntity> implements IPromaterialContractRelieveService {

    /**
     * A per-instance logger named after the runtime class, used only for the push result line in
     * targetCost.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Rule names passed to BillCodeParam.build. save uses the concrete rule when the contract's
     * type equals MaterialContractTypeEnum.混凝土's code, and this one for any other type, null
     * included.
     */
    private static final String BILL_CODE = "CONTRACT_RELIEVE";
    private static final String CONCRETE_BILL_CODE = "CONTRACT_CONCRETE_RELIEVE";

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IPromaterialContractService contractService;

    @Autowired
    private IExecutionApi executionApi;

    /**
     * Saves a relieve bill of an existing contract; a new bill takes a code by the contract's type.
     */
    @Override
    public PromaterialContractRelieveVO save(PromaterialContractRelieveVO vo) {
        // The checks below work on the mapped entity, not on the VO.
        PromaterialContractRelieveEntity entity = BeanMapper.map(vo, PromaterialContractRelieveEntity.class);
        if (null == entity.getContractId()) {
            throw new BusinessException("主合同信息为空！");
        }
        // Makes sure the contract exists before any code is generated; a missing contract stops
        // the save with a BusinessException.
        PromaterialContractEntity contract = contractService.selectById(entity.getContractId());
        if (contract == null) {
            throw new BusinessException("查询不到合同！");
        }
        // Both null and 0 count as a new bill, so only those get a fresh code. Any other id keeps
        // the code it carries.
        if (entity.getId() == null || entity.getId() == 0) {
            String rule = MaterialContractTypeEnum.混凝土.getCode().equals(contract.getContractType()) ? CONCRETE_BILL_CODE : BILL_CODE;
            // The tenant id comes from InvocationInfoProxy. A response that is not successful
            // aborts the save with a BusinessException before anything is written.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(BillCodeParam.build(rule, InvocationInfoProxy.getTenantid(), vo));
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // Runs after the code is set and before the write, with the entity's id, which is still
        // null or 0 for a new bill.
        contractService.checkContract(entity.getContractId(), entity.getId());
        super.saveOrUpdate(entity, false);
        // Mapped back from the entity, so the returned VO carries the generated bill code.
        return BeanMapper.map(entity, PromaterialContractRelieveVO.class);
    }

    @Override
    public CommonResponse<String> relieveContract(String id, String relataionFlag, String remark) {
        throw new UnsupportedOperationException("IPromaterialContractRelieveService.relieveContract");
    }

    /**
     * Pushes the relieved contract's target cost, which comes down to nothing, with the card link
     * given.
     */
    @Override
    public ExecutionVO targetCost(PromaterialContractRelieveVO vo, String push, Integer projectType) {
        // The concrete case is chosen from the projectType argument, not from the contract row. If
        // it equals MaterialContractTypeEnum.混凝土's code, the bill type is 混凝土合同解除 and the business
        // type 混凝土采购合同. Any other value, null included, gives 物资采购合同解除 and 物资采购合同.
        boolean concrete = MaterialContractTypeEnum.混凝土.getCode().equals(projectType);
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(vo.getId());
        totalVO.setTenantId(vo.getTenantId());
        totalVO.setOrgId(vo.getOrgId());
        totalVO.setProjectId(vo.getProjectId());
        totalVO.setBillCode(vo.getBillCode());
        totalVO.setBillType((concrete ? BillTypeEnum.混凝土合同解除 : BillTypeEnum.物资采购合同解除).getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setBussinessType((concrete ? BussinessTypeEnum.混凝土采购合同 : BussinessTypeEnum.物资采购合同).getCode());
        totalVO.setContractId(vo.getContractId());
        totalVO.setLastSourceId(vo.getContractId());
        totalVO.setLinkUrl(push);
        // Money and tax are pushed as zero, whatever amounts the contract held.
        totalVO.setMoney(BigDecimal.ZERO);
        totalVO.setTaxMoney(BigDecimal.ZERO);
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        // The response is only logged. A failed push neither throws nor changes the returned
        // ExecutionVO, which is the request built here.
        CommonResponse<String> response = executionApi.aggPush(executionVO);
        logger.info("材料合同解除{}目标成本推送结果：{}", vo.getId(), response.isSuccess());
        return executionVO;
    }
}
