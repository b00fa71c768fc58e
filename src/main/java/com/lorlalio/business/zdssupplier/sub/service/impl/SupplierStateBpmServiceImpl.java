/*
 * Workflow event hooks for the supplier state-adjustment bill, registered under the bean name
 * supplierState. Nearly every hook returns success without doing anything. After final approval,
 * the bill is loaded and pushed to ERP through the bill service, and the new state name is written
 * onto the supplier record only when that push does not fail. Withdrawing an approved bill is
 * refused outright by the before-withdrawal hook.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierStateEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierStateService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供应商状态调整工作流服务实现类
 */
@Service("supplierState")
public class SupplierStateBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private ISupplierService supplierService;

    /**
     * Bill service for this bill type; it supplies both the stored bill and the ERP push used
     * after approval.
     */
    @Autowired
    private ISupplierStateService service;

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
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer state, String billTypeCode, String taskId, Boolean isEnd, String sign, Map<String, Object> other) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Runs after approval: the push comes first, so a failed push leaves the supplier's state
     * untouched and the caller receives an error asking for a retry.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierStateEntity levelEntity = service.selectById(billId);
        String pushRst = service.pushErp(levelEntity);
        // Only "3" counts as failure, and pushErp yields either "1" or "3". On success, the
        // supplier row whose id equals the bill's supplierId gets its company_state column set to
        // the bill's target state name, the name rather than the code.
        if ("3".equals(pushRst)) {
            return CommonResponse.error("推送ERP处理失败，请重试！");
        }
        // 调整供应商状态
        supplierService.update(new UpdateWrapper<SupplierEntity>().set("company_state", levelEntity.getCompanyStateName())
                .eq("id", levelEntity.getSupplierId()));
        return CommonResponse.success();
    }

    /**
     * 弃审前事件
     *
     * @param billId        存放单据对应的id
     * @param state         传入的单据id对应的所要更新的状态值
     * @param billTypeCode  单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Always returns an error, so an approved state-adjustment bill can never be withdrawn
        // through this hook and afterAbstainingProcessor has nothing to undo.
        return CommonResponse.error("该单据无法撤回！");
    }

    /**
     * 弃审后事件
     *
     * @param billId        存放单据对应的id
     * @param state         传入的单据id对应的所要更新的状态值
     * @param billTypeCode  单据类型编码
     * @return CommonResponse
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
