/*
 * Drives the workflow hooks for the material base price bill. Submission is refused when the bill
 * has no material list rows. After approval the same emptiness check runs, but only for the
 * committed state. The header row then gets status 1 and an approval date, and every content row
 * linked to the bill by baseprice_id gets status 1. Withdrawal is always refused, and the
 * remaining hooks return success without touching data.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceContentEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceContentService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceService;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("materialBasePrice")
public class MaterialBasePriceBpmServiceImpl implements ICommonBusinessService {
    /**
     * Loads the header entity, and its material list is what the emptiness checks inspect.
     */
    @Autowired
    private IMaterialBasePriceService service;
    @Autowired
    private IMaterialBasePriceContentService materialBasePriceContentService;

    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        // CollectionUtils.isEmpty treats a null list and an empty list alike, so either one blocks
        // submission with an error saying the material list child table has no data.
        MaterialBasePriceEntity entity = service.selectById(billId);
        if(CollectionUtils.isEmpty(entity.getMaterialBasePriceContentList())) {
            return CommonResponse.error("操作失败，子表【物资清单】未填写数据!");
        }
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
    @Transactional
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The list check applies only when the incoming state equals the committed-state code; for
        // any other state, the status updates below run without it.
        if(BillStateEnum.COMMITED_STATE.getBillStateCode().equals(state)) {
            MaterialBasePriceEntity entity = service.selectById(billId);
            if(CollectionUtils.isEmpty(entity.getMaterialBasePriceContentList())) {
                return CommonResponse.error("操作失败，子表【物资清单】未填写数据!");
            }
        }
        // The header is updated first: status becomes 1 and approval_date becomes the current
        // time, limited to the row whose id equals billId.
        UpdateWrapper<MaterialBasePriceEntity> updateWrapper = new UpdateWrapper<>();
        updateWrapper.set("status", 1);
        updateWrapper.set("approval_date", new Date());
        updateWrapper.eq("id", billId);
        service.update(updateWrapper);

        UpdateWrapper<MaterialBasePriceContentEntity> wrapper = new UpdateWrapper<>();
        wrapper.set("status", 1);
        // An in-clause holding only the bill id, so it matches exactly the content rows whose
        // baseprice_id equals billId; if there are none, the update changes nothing.
        wrapper.in("baseprice_id", billId);
        materialBasePriceContentService.update(wrapper);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Refuses every withdrawal with a message saying that a submitted bill cannot be
        // withdrawn.
        return CommonResponse.error("单据提交后不允许撤回");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
