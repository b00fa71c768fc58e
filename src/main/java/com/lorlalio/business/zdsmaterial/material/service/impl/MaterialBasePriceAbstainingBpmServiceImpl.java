/*
 * Handles approval of a withdrawal request for base-price bills. When the request is approved,
 * afterApprovalProcessor walks the request's detail lines and reloads each referenced base-price
 * bill. For each one it sets status and bill state, appends an operation record for the current
 * session user, sets the same status on every price content line and saves the bill.
 * beforeAbstainingProcessor refuses to withdraw the request itself, and every other hook simply
 * returns success.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceAbstainingDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceAbstainingEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MaterialBasePriceOprEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceAbstainingService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceContentService;
import com.lorlalio.business.zdsmaterial.material.service.IMaterialBasePriceService;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.Date;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 基本价格维护撤回审批回调
 */
@Service("materialBasePriceAbstaining")
public class MaterialBasePriceAbstainingBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IMaterialBasePriceAbstainingService service;
    @Autowired
    private IMaterialBasePriceService materialBasePriceService;
    @Autowired
    private IMaterialBasePriceContentService materialBasePriceContentService;
    @Autowired
    private SessionManager sessionManager;


    /**
     * The pass-through hooks return success, so the framework proceeds with no extra work for this
     * bill type.
     */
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
        //回写基本价格单据为撤回状态
        MaterialBasePriceAbstainingEntity abstainingEntity = service.selectById(billId);
        // An empty detail list updates nothing and still returns success. Each line is handled on
        // its own, so the referenced bill is reloaded and saved once per line.
        for(MaterialBasePriceAbstainingDetailEntity entity:abstainingEntity.getDetailList()){
            MaterialBasePriceEntity materialBasePriceEntity = materialBasePriceService.selectById(entity.getBasepriceId());
            // The header gets status 2, matching the status 2 set on each content line below, and
            // its bill state is set to 0 in the same step.
            materialBasePriceEntity.setStatus(2);
            materialBasePriceEntity.setBillState(0);

            // The operator is taken from the current session, so this callback needs a logged-in
            // user context.
            UserContext user = sessionManager.getUserContext();
            MaterialBasePriceOprEntity oprEntity = new MaterialBasePriceOprEntity();
            // The new record is appended to the loaded operation list with rowState "add", type
            // 单据撤回, the current time and the session user's code, id and name.
            oprEntity.setRowState("add");
            oprEntity.setOprDate(new Date());
            oprEntity.setOprUserCode(user.getUserCode());
            oprEntity.setOprUserId(user.getUserId());
            oprEntity.setOprUserName(user.getUserName());
            oprEntity.setOprType("单据撤回");
            materialBasePriceEntity.getOprList().add(oprEntity);
            // 同步修改价格明细状态
            materialBasePriceEntity.getMaterialBasePriceContentList().forEach(e->{
                e.setStatus(2);
            });
           // Saved once both the header and all its content lines have been changed.
           materialBasePriceService.saveOrUpdate(materialBasePriceEntity,false);
        }
        return CommonResponse.success();
    }

    /**
     * Always returns an error, so the request cannot be withdrawn once submitted.
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.error("单据提交后不允许撤回");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
