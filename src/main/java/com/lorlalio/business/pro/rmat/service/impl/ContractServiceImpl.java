/*
 * Serves turnover-material rental contracts to other modules. It reads a contract by id, lists the
 * contracts signed from given bid results, and builds the contract's target-cost total. It also
 * syncs the contract outward: into the contract pool (keyed by the contract id as source id), and
 * to the supplier centre through PushSupUtil. Removal goes through the matching delete calls, a
 * file-centre delete and three mapper deletes. Each remote call logs a failure with its message
 * and returns only the success flag, so callers decide what a false means.
 */
package com.lorlalio.business.pro.rmat.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.contractbase.pool.contractpool.api.IContractPoolApi;
import com.lorlalio.business.contractbase.pool.contractpool.vo.ContractPoolVO;
import com.lorlalio.business.contractbase.pool.enums.ContractPropertyEnum;
import com.lorlalio.business.contractbase.pool.enums.ContractTypeEnum;
import com.lorlalio.business.pro.rmat.bean.ContractEntity;
import com.lorlalio.business.pro.rmat.enums.BillTypeEnum;
import com.lorlalio.business.pro.rmat.mapper.ContractMapper;
import com.lorlalio.business.pro.rmat.service.IContractService;
import com.lorlalio.business.pro.rmat.utils.PushSupUtil;
import com.lorlalio.business.pro.rmat.vo.ContractVO;
import com.lorlalio.business.pro.rmat.vo.record.ContractPaymentRecordVO;
import com.lorlalio.business.pro.rmat.vo.record.SupplementRecordVO;
import com.lorlalio.business.pro.warn.SqlParam;
import com.lorlalio.business.promaterial.pricelib.vo.MaterialCostPriceApiVO;
import com.lorlalio.business.targetcost.enums.BillCategoryEnum;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.business.targetcost.enums.BussinessTypeEnum;
import com.lorlalio.business.targetcost.vo.ExecutionVO;
import com.lorlalio.business.targetcost.vo.ParamsCheckVO;
import com.lorlalio.business.targetcost.vo.TotalExecutionVO;
import com.lorlalio.business.tender.common.vo.SignContractVo;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周转材租赁合同：the contract pool, the target cost, the supplier centre push and the deletes that the contract API and the hooks call.
 */
@Service("contractService")
public class ContractServiceImpl extends BaseServiceImpl<ContractMapper, ContractEntity> implements IContractService {

    /**
     * Passed with the same bill type and name to both PushSupUtil calls; the push and the delete
     * differ only in URL.
     */
    private static final String OPERATE = "CONTRACT_BILL_SYNC";
    /**
     * Also used as the bill type of the target-cost total built in targetCost.
     */
    private static final String BILL_TYPE = BillTypeEnum.周转材租赁合同.getCode();
    private static final String BILL_NAME = BillTypeEnum.周转材租赁合同.getName();
    /**
     * Relative paths handed to PushSupUtil, one for the push and one for the delete.
     */
    private static final String PUSH_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/contract/billSync";
    private static final String DEL_SUP_BILL_SERVER_URL = "/ejc-supbusiness-web/openapi/prormat/contract/billDel";

    /**
     * Only failed remote calls are logged.
     */
    private final Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private PushSupUtil pushSupUtil;
    @Autowired
    private IContractPoolApi contractPoolApi;
    @Autowired
    private IAttachmentApi attachmentApi;

    @Override
    public ContractVO saveOrUpdate(ContractVO contractVO, String code, Boolean isCheckAmount) {
        throw new UnsupportedOperationException("IContractService.saveOrUpdate");
    }

    /**
     * The contract with its rent lines.
     */
    @Override
    public ContractVO queryDetail(Long id) {
        // Reads the row by primary key through the base service and copies matching properties
        // onto a new ContractVO via BeanMapper.
        return BeanMapper.map(super.selectById(id), ContractVO.class);
    }

    @Override
    public String delete(List<ContractVO> list) {
        throw new UnsupportedOperationException("IContractService.delete");
    }

    @Override
    public JSONObject pageList(QueryParam param) {
        throw new UnsupportedOperationException("IContractService.pageList");
    }

    @Override
    public Map<String, Object> countContractAmount(QueryParam param) {
        throw new UnsupportedOperationException("IContractService.countContractAmount");
    }

    @Override
    public Boolean addSupplementFlag(Long contractId) {
        throw new UnsupportedOperationException("IContractService.addSupplementFlag");
    }

    @Override
    public SupplementRecordVO querySupplementRecord(Long contractId) {
        throw new UnsupportedOperationException("IContractService.querySupplementRecord");
    }

    @Override
    public Boolean pushBillToSupCenter(ContractEntity contractEntity) {
        // fastjson turns the entity bean into a JSONObject tree, which PushSupUtil receives
        // together with the operation code, bill type, bill name and push path; its result is
        // returned unchanged.
        return pushSupUtil.pushBillToSupCenter((JSONObject) JSONObject.toJSON(contractEntity), OPERATE, BILL_TYPE, BILL_NAME, PUSH_BILL_SERVER_URL);
    }

    @Override
    public Boolean delPushBill(ContractEntity contractEntity) {
        // Same payload and codes as pushBillToSupCenter, but with the delete path, so the supplier
        // centre can match the delete to the earlier push.
        return pushSupUtil.delPushBill((JSONObject) JSONObject.toJSON(contractEntity), OPERATE, BILL_TYPE, BILL_NAME, DEL_SUP_BILL_SERVER_URL);
    }

    /**
     * Puts the contract into the contract pool (its id as the pool's source id, its supplier as party
     * B, an expense contract); true when the pool took it.
     */
    @Override
    public Boolean pushContract(ContractVO contractVO) {
        // BeanMapper first copies same-named fields; the explicit sets below then override or add
        // the pool-specific ones.
        ContractPoolVO poolVO = BeanMapper.map(contractVO, ContractPoolVO.class);
        // The contract id becomes the pool's source id, the key delContractFromPool later deletes
        // by.
        poolVO.setSourceId(contractVO.getId());
        poolVO.setContractCode(contractVO.getBillCode());
        // The supplier is recorded as party B.
        poolVO.setPartybId(contractVO.getSupplierId());
        poolVO.setPartybName(contractVO.getSupplierName());
        // The pool entry is marked as an expense contract of the turnover-material source type.
        poolVO.setContractProperty(ContractPropertyEnum.支出合同.getPropertyCode());
        poolVO.setSourceType(ContractTypeEnum.周转材合同.getTypeCode());
        poolVO.setSourceTypeName(ContractTypeEnum.周转材合同.getTypeName());
        CommonResponse<ContractPoolVO> response = contractPoolApi.saveOrUpdateContract(poolVO);
        // A refused save is only logged with the contract id and the pool's message; nothing is
        // rolled back here.
        if (!response.isSuccess()) {
            logger.error("周转材租赁合同推送合同池失败，合同id-{}：{}", contractVO.getId(), response.getMsg());
        }
        return response.isSuccess();
    }

    @Override
    public String validateContract(Long contractId, String billType, Long billId, String code) {
        throw new UnsupportedOperationException("IContractService.validateContract");
    }

    @Override
    public Boolean delContractFromPool(Long id) {
        // The pool VO carries only the source id, matching what pushContract set, so passing the
        // contract id removes the entry pushed for it.
        ContractPoolVO poolVO = new ContractPoolVO();
        poolVO.setSourceId(id);
        CommonResponse<String> response = contractPoolApi.deleteContract(poolVO);
        if (!response.isSuccess()) {
            logger.error("周转材租赁合同从合同池删除失败，合同id-{}：{}", id, response.getMsg());
        }
        return response.isSuccess();
    }

    @Override
    public ParamsCheckVO targetCostCtrl(ContractVO bean, String billType) {
        throw new UnsupportedOperationException("IContractService.targetCostCtrl");
    }

    @Override
    public ParamsCheckVO viewTargetCostCtrlInfo(Long contractId) {
        throw new UnsupportedOperationException("IContractService.viewTargetCostCtrlInfo");
    }

    @Override
    public ParamsCheckVO checkParams(ContractVO bean) {
        throw new UnsupportedOperationException("IContractService.checkParams");
    }

    @Override
    public ParamsCheckVO supplementCheckParams(Long contractId, Long billId, BigDecimal inputValue) {
        throw new UnsupportedOperationException("IContractService.supplementCheckParams");
    }

    @Override
    public List<ContractEntity> listContractByProjectId(Long projectId, Long ownerId) {
        throw new UnsupportedOperationException("IContractService.listContractByProjectId");
    }

    @Override
    public List<Map<String, Object>> querySettleWarnContract(List<SqlParam> sqlParams) {
        throw new UnsupportedOperationException("IContractService.querySettleWarnContract");
    }

    @Override
    public Boolean syncPushExecution(Long contractId) {
        throw new UnsupportedOperationException("IContractService.syncPushExecution");
    }

    @Override
    public Integer queryTotalSettleNum(Long projectId) {
        throw new UnsupportedOperationException("IContractService.queryTotalSettleNum");
    }

    /**
     * The contract's target cost: the contract amounts as one total of the contract category.
     */
    @Override
    public ExecutionVO targetCost(ContractVO contractVO) {
        // Only a total is built, with no per-line details; the source id and the contract id are
        // both the contract's id.
        TotalExecutionVO totalVO = new TotalExecutionVO();
        totalVO.setSourceId(contractVO.getId());
        totalVO.setTenantId(contractVO.getTenantId());
        totalVO.setBillCode(contractVO.getBillCode());
        totalVO.setBillType(BILL_TYPE);
        // The category is contract and the business type is turnover-material rental contract;
        // both are fixed codes from the target-cost enums.
        totalVO.setBillCategory(BillCategoryEnum.合同.getCode());
        totalVO.setBussinessType(BussinessTypeEnum.周转材租赁合同.getCode());
        totalVO.setContractId(contractVO.getId());
        totalVO.setProjectId(contractVO.getProjectId());
        totalVO.setOrgId(contractVO.getOrgId());
        // The untaxed amount comes from contractMny and the taxed one from contractTaxMny. For
        // example, 100 and 109 become money 100 and taxMoney 109.
        totalVO.setMoney(contractVO.getContractMny());
        totalVO.setTaxMoney(contractVO.getContractTaxMny());
        // The returned ExecutionVO holds just this total.
        ExecutionVO executionVO = new ExecutionVO();
        executionVO.setTotalVO(totalVO);
        return executionVO;
    }

    /**
     * Deletes the watermarked copy of a contract file from the file centre.
     */
    @Override
    public boolean delWatermarkContractFile(Long id) {
        // The attachment API takes ids as a string, so the Long is converted with String.valueOf
        // before the call.
        CommonResponse<String> response = attachmentApi.delete(String.valueOf(id));
        // Failure is logged and reported as false; unlike the other remote calls here, the result
        // is a primitive boolean.
        if (!response.isSuccess()) {
            logger.error("删除水印合同文件-{}失败：{}", id, response.getMsg());
        }
        return response.isSuccess();
    }

    @Override
    public ContractPaymentRecordVO queryPaymentApplyList(Long contractId) {
        throw new UnsupportedOperationException("IContractService.queryPaymentApplyList");
    }

    @Override
    public Boolean validateTargetMny(ContractEntity entity) {
        throw new UnsupportedOperationException("IContractService.validateTargetMny");
    }

    /**
     * The contracts signed from the given bid results (targetResultId).
     */
    @Override
    public List<SignContractVo> queryContractByTargetResultId(List<String> targetResultIds) {
        // Matches any contract whose targetResultId is in the given list. No ordering is set, so
        // the result follows the database's order.
        LambdaQueryWrapper<ContractEntity> wrapper = new LambdaQueryWrapper<>();
        wrapper.in(ContractEntity::getTargetResultId, targetResultIds);
        List<SignContractVo> list = new ArrayList<>();
        // Each matching row is reduced to four fields (id, bill code, contract name, bill state)
        // for the tender side.
        for (ContractEntity entity : super.list(wrapper)) {
            SignContractVo vo = new SignContractVo();
            vo.setId(entity.getId());
            vo.setBillCode(entity.getBillCode());
            vo.setContractName(entity.getContractName());
            vo.setBillState(entity.getBillState());
            list.add(vo);
        }
        // No match gives an empty list, not null.
        return list;
    }

    @Override
    public String getFilingTypeConfig() {
        throw new UnsupportedOperationException("IContractService.getFilingTypeConfig");
    }

    @Override
    public Boolean checkFilingType(Long contractId, String filingType) {
        throw new UnsupportedOperationException("IContractService.checkFilingType");
    }

    @Override
    public void delById(Long id) {
        // Runs the mapper's own delete for the id. It touches neither the contract pool nor the
        // supplier centre, so callers must use delContractFromPool and delPushBill for those.
        baseMapper.delById(id);
    }

    @Override
    public void delChangeById(Long id) {
        // Delegates to the mapper's delChangeById with the same id and the same scope as delById.
        baseMapper.delChangeById(id);
    }

    @Override
    public void delRecordById(Long id) {
        // Delegates to the mapper's delRecordById; there is no lock or remote call around it.
        baseMapper.delRecordById(id);
    }

    @Override
    public ParamsCheckVO costPriceParams(MaterialCostPriceApiVO materialCostPriceApiVO, String billType, String metaType) {
        throw new UnsupportedOperationException("IContractService.costPriceParams");
    }
}
