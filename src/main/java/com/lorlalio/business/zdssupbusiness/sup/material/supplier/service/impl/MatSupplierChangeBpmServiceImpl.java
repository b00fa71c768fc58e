/*
 * Workflow hooks for the material supplier change bill, registered under the bean name
 * "matSupplierChange". Submission requires a recorded company lookup that is recent enough and at
 * least one bank row. Final approval repeats the bank check, and after approval the bill is pushed
 * through pushBillToSupCenter. Abandoning approval is always refused with an error response, and
 * the remaining hooks return success without acting.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.common.utils.DateUtil;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.service.IMatSupplierChangeService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("matSupplierChange")
public class MatSupplierChangeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IMatSupplierChangeService service;

    /**
     * 前台提交单据前检验
     *
     * @param billId   单据ID
     * @param state    单据状态
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierChangeEntity entity = service.selectById(billId);
        Date invokeDate = entity.getInvokeDate();
        if (null != invokeDate) {
            // Passes when DateUtil.compareDate of invokeDate plus 15 days against now returns zero
            // or more, otherwise control falls to the exception. Going by the message, a lookup 10
            // days old passes and one 16 days old is refused. A null invokeDate, meaning no lookup
            // was recorded, is refused the same way.
            if (DateUtil.compareDate(DateUtil.addDays(invokeDate, 15), new Date()) >= 0) {
                validate(entity);
                return CommonResponse.success();
            }
        }
        throw new BusinessException("距离上一次调用天眼查时间已超过15天，请更新后操作！");
    }

    /**
     * Commons collections treats a null bank list as empty, so a missing list and an empty list
     * are both rejected.
     */
    private void validate(MatSupplierChangeEntity entity) {
        //银行信息不能为空
        if (CollectionUtils.isEmpty(entity.getBankList())) {
            throw new BusinessException("请添加至少一条银行信息！");
        }
    }

    /**
     * 前台提交成功后操作
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Takes no action and returns success, so the workflow goes on; the hooks below without
        // bodies behave the same way.
        return CommonResponse.success();
    }

    /**
     * 后台审批流接口前操作
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 后台审批流接口后操作
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 审批时检验
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 审批完成前处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Only the bank rule is checked again here; the 15-day lookup rule applies at submission
        // alone.
        MatSupplierChangeEntity entity = service.selectById(billId);
        validate(entity);
        return CommonResponse.success();
    }

    /**
     * 审批完成后处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        MatSupplierChangeEntity entity = service.selectById(billId);
        // The hook reports success whenever pushBillToSupCenter completes without throwing.
        service.pushBillToSupCenter(entity);
        return CommonResponse.success();
    }

    /**
     * 弃审前处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        //物资供应商变更单不允许弃审
        return CommonResponse.error("该单据不允许弃审！");
    }

    /**
     * 弃审后处理
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
