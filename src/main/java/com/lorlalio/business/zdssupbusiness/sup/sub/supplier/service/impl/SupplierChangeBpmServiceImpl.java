/*
 * Runs the workflow checks and follow-up steps for a supplier change bill, as the bean named
 * supplierChange. Each hook reloads the bill by id through the supplier change service. Submission
 * needs at least one live manager row and a recent invoke date. Submission and approval both run
 * the bank and attachment checks in validate, and final approval pushes the bill onward.
 * Withdrawing an approval is always refused, and the other hooks report failure either as an error
 * response or by throwing BusinessException.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.impl;

import com.lorlalio.business.zdssupbusiness.common.cons.PlanConstant;
import com.lorlalio.business.zdssupbusiness.common.utils.DateUtil;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierChangeManagerEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service.ISupplierChangeService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 供方变更审批业务服务实现
 *
 */
@Service("supplierChange")
public class SupplierChangeBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ISupplierChangeService service;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // Passes only when the manager list exists and holds a row whose row state is not "del"; a
        // null or empty list falls through to the error.
        SupplierChangeEntity entity = service.selectById(billId);
        //验证项目经理数据
        List<SupplierChangeManagerEntity> list = entity.getManagerList();
        if (!CollectionUtil.isEmpty(list)) {
            // Rows marked "del" are left out of the count: with three rows, two of them "del", the
            // count is 1 and submission may go ahead.
            Long count = list.stream().filter(item -> (!"del".equals(item.getRowState()))).count();
            if (count != 0) {
                return CommonResponse.success();
            }
        }
        return CommonResponse.error("项目经理至少添加一条数据！");
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierChangeEntity entity = service.selectById(billId);
        Date invokeDate = entity.getInvokeDate();
        // Rejects a missing invoke date, or one whose date plus 15 days DateUtil.compareDate ranks
        // below the current time, such as an invoke date twenty days ago.
        if (null == invokeDate || DateUtil.compareDate(DateUtil.addDays(invokeDate, 15), new Date()) < 0) {
            throw new BusinessException("距离上一次调用天眼查时间已超过15天，请更新后操作！");
        }
        // Runs only after the date check passes, so an outdated bill fails on the date before its
        // bank or attachment rows are looked at.
        validate(entity);
        return CommonResponse.success();
    }

    /**
     * Shared by submit and approval; it throws on the first broken rule instead of collecting them
     * all.
     */
    private void validate(SupplierChangeEntity entity) {
        if (CollectionUtils.isEmpty(entity.getBankList())) {
            throw new BusinessException("请添加至少一条银行信息！");
        }
        for (SupplierChangeAttachesEntity attach : entity.getAttachesList()) {
            // Only file types that subAttachNameMap maps to true must carry a file id; types
            // mapped to false or not in the map are skipped.
            if (PlanConstant.subAttachNameMap.containsKey(attach.getFileType()) &&
                    PlanConstant.subAttachNameMap.get(attach.getFileType())) {
                if (null == attach.getFileId()) {
                    throw new BusinessException(attach.getFileType() + "未上传附件，请上传并保存后提交！");
                }
            }
        }
    }

    /**
     * The back and in-approval-back hooks do nothing and always let the step go ahead.
     */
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
        // Re-runs the bank and attachment rules on the bill as it is loaded now, without the
        // manager and date checks of submission.
        SupplierChangeEntity entity = service.selectById(billId);
        validate(entity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SupplierChangeEntity entity = service.selectById(billId);
        // Pushes the approved bill through the supplier change service, then returns success.
        service.pushBillToSupCenter(entity);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Always refused, so an approved bill cannot be withdrawn through this hook.
        return CommonResponse.error("该单据不允许弃审！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
