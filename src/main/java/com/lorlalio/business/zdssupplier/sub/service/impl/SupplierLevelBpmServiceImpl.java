/*
 * Workflow hook bean for supplier-level bills; "supplierLevel" is the bean name it is looked up
 * by. Most hooks return success. Two of them act: after final approval it pushes the level record
 * to ERP and then copies the grade name onto the supplier, and it refuses any withdrawal.
 */
package com.lorlalio.business.zdssupplier.sub.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierEntity;
import com.lorlalio.business.zdssupplier.sub.bean.SupplierLevelEntity;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierLevelService;
import com.lorlalio.business.zdssupplier.sub.service.ISupplierService;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("supplierLevel")
public class SupplierLevelBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private ISupplierService supplierService;
    @Autowired
    private ISupplierLevelService service;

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
     * Pushes first and updates the supplier only when the flag is not "3". A failed push returns
     * an error and leaves company_grade unchanged, so the approval can be retried.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierLevelEntity levelEntity = service.selectById(billId);
        String pushErpFlag = service.pushErp(levelEntity);
        if ("3".equals(pushErpFlag)) {
            return CommonResponse.error("推送ERP处理失败，请重试！");
        }
        //更新分包商企业等级
        supplierService.update(new UpdateWrapper<SupplierEntity>().set("company_grade", levelEntity.getCompanyGradeName()).eq("id", levelEntity.getSupplierId()));
        return CommonResponse.success();
    }

    /**
     * Returning an error here blocks every withdrawal of a supplier-level bill, whatever its
     * state.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("该单据无法撤回！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
