/*
 * Applies the ledger side effects of workflow events for opening-period bills, which it looks up
 * by bill id through the period service. The submit, send-back and pre-approval hooks do nothing
 * except return success. After approval it writes price flow, flow marked YES and a price record,
 * always under one fixed bill type code. Before abstaining, it refuses the revert if the same
 * project and contract already have flow rows under any other bill type. After abstaining, it
 * deletes this bill's price flow, writes flow marked NO and deletes price records by contract.
 */
package com.lorlalio.business.rmat.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.rmat.bean.PeriodEntity;
import com.lorlalio.business.rmat.bean.RmatFlowEntity;
import com.lorlalio.business.rmat.consts.RmatCommonConsts;
import com.lorlalio.business.rmat.service.IPeriodService;
import com.lorlalio.business.rmat.service.IRmatFlowService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Arrays;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("period")
public class PeriodBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IPeriodService periodService;

    @Autowired
    private IRmatFlowService rmatFlowService;
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The hook receives only the id, so the bill is reloaded here; every write below uses the
        // fixed bill type code rather than the billTypeCode argument.
        PeriodEntity periodEntity = periodService.selectById(billId);
        // 期初单据
        periodService.insertPriceFlow(periodEntity, "BT230606000000001");
        // YES here pairs with the NO that afterAbstainingProcessor writes for the same bill and
        // bill type code.
        periodService.insertFlow(periodEntity, "BT230606000000001", RmatCommonConsts.YES);
        periodService.insertPriceRecord(periodEntity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PeriodEntity periodEntity = periodService.selectById(billId);
        // 期初的时候前置校验，如果后续的别的单据已运行过流程，则不允许期初做弃审
        LambdaQueryWrapper<RmatFlowEntity> wrapper = new LambdaQueryWrapper<>();
        // Rows are matched on both project and contract of this bill, so flow from another
        // contract in the same project does not block the revert.
        wrapper.eq(RmatFlowEntity::getProjectId, periodEntity.getProjectId());
        wrapper.eq(RmatFlowEntity::getContractId, periodEntity.getContractId());
        // Excluding the opening bill type keeps this bill's own flow rows from counting; for
        // example, one row from any other bill type on this contract gives count 1 and the revert
        // is refused.
        wrapper.ne(RmatFlowEntity::getBillTypeCode, "BT230606000000001");
        int count = (int) rmatFlowService.count(wrapper);
        // Throwing instead of returning an error response stops the abstain with this message.
        if(count > 0){
            throw new BusinessException("同一项目的同一合同已发生过业务，不允许做期初撤回！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        PeriodEntity periodEntity = periodService.selectById(billId);
        // The delete takes a list, so the single bill id is wrapped; price records below are
        // deleted by contract id rather than bill id.
        periodService.delPriceFlow(Arrays.asList(periodEntity.getId()), "BT230606000000001");
        periodService.insertFlow(periodEntity, "BT230606000000001", RmatCommonConsts.NO);
        periodService.delPriceRecord(periodEntity.getContractId());
        return CommonResponse.success();
    }
}
