/*
 * Workflow callbacks for supplier level bills, registered as matSupplierLevel. Only two hooks do
 * any work. After approval, the level bill is pushed to the ERP and, unless that returns "3", the
 * supplier's company_grade column takes the bill's grade name. Before a withdrawal an error is
 * returned, so the withdrawal is refused. Every other hook returns success without reading the
 * bill.
 */
package com.lorlalio.business.zdssupplier.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierEntity;
import com.lorlalio.business.zdssupplier.material.bean.MatSupplierLevelEntity;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierLevelService;
import com.lorlalio.business.zdssupplier.material.service.IMatSupplierService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("matSupplierLevel")
public class MatSupplierLevelBpmServiceImpl implements ICommonBusinessService {
    @Autowired
    private IMatSupplierService supplierService;
    @Autowired
    private IMatSupplierLevelService service;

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

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierLevelEntity levelEntity = service.selectById(billId);
        // A push result of "3" returns an error before the supplier update, so the grade stays
        // unchanged.
        if("3".equals(service.pushErp(levelEntity))){
            return CommonResponse.error("推送ERP处理失败，请重试！");
        }
        // Updates a single column by supplier id, storing the grade name. For example, a level
        // bill with supplierId 12 and grade name "B" sets company_grade to "B" on supplier row 12.
        supplierService.update(new UpdateWrapper<MatSupplierEntity>().set("company_grade", levelEntity.getCompanyGradeName()).eq("id", levelEntity.getSupplierId()));
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Refuses every withdrawal of this bill type, whatever the state passed in.
        return CommonResponse.error("该单据无法撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
