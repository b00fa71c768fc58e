/*
 * Handles contract relieve bills. targetCost turns a relieve bill into an ExecutionVO with a
 * single total. That total keeps the bill's own id, tenant and code, points back at the contract,
 * and carries zero money and tax money. delById passes its argument straight to the mapper's
 * delete.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.lorlalio.business.pro.rmat.bean.ContractRelieveEntity;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.pro.rmat.mapper.ContractRelieveMapper;
import com.lorlalio.business.pro.rmat.service.IContractRelieveService;
import com.lorlalio.business.pro.rmat.vo.ContractRelieveVO;
import com.lorlalio.business.pro.rmat.vo.record.RelieveRecordVO;
import com.lorlalio.business.targetcost.api.IExecutionApi;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周转材租赁合同解除：its target cost and its delete.
 */
@Service("contractRelieveService")
public class ContractRelieveServiceImpl extends BaseServiceImpl<ContractRelieveMapper, ContractRelieveEntity> implements IContractRelieveService {

    @Override
    public ContractRelieveVO saveOrUpdate(ContractRelieveVO vo) {
        throw new UnsupportedOperationException("IContractRelieveService.saveOrUpdate");
    }

    @Override
    public Boolean addRelieveFlag(Long contractId) {
        throw new UnsupportedOperationException("IContractRelieveService.addRelieveFlag");
    }

    @Override
    public RelieveRecordVO queryRelieveRecord(Long contractId) {
        throw new UnsupportedOperationException("IContractRelieveService.queryRelieveRecord");
    }

    /**
     * The target cost of a relieved contract: its total comes down to nothing.
     */
    @Override
    public ExecutionVO targetCost(ContractRelieveEntity bean) {
        TotalExecutionVO totalVO = new TotalExecutionVO();
        // sourceId and billCode identify the relieve bill itself, while contractId names the
        // contract it relieves.
        totalVO.setSourceId(bean.getId());
        totalVO.setTenantId(bean.getTenantId());
        totalVO.setBillCode(bean.getBillCode());
        totalVO.setBillType(BillTypeEnum.周转材租赁合同.getCode());
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setBussinessType(BussinessTypeEnum.周转材租赁合同.getCode());
        totalVO.setContractId(bean.getContractId());
        // lastSourceId gets the contract id, the same value ContractServiceImpl.targetCost stores
        // as sourceId on the contract's own total, so the two totals share that id.
        totalVO.setLastSourceId(bean.getContractId());
        // Both amounts are fixed at zero whatever the bean holds; for example, a relieved contract
        // of 100 yields money 0 and tax money 0 here.
        totalVO.setMoney(BigDecimal.ZERO);
        totalVO.setTaxMoney(BigDecimal.ZERO);
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        return executionVO;
    }

    @Override
    public void delById(Long contractId) {
        // Which rows go depends on the mapper's delById statement; nothing else is cleaned up in
        // this method.
        baseMapper.delById(contractId);
    }
}
