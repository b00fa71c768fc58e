/*
 * Connects seal applications to the bill workflow hooks of ICommonBusinessService. Seven of the
 * nine hooks return success without doing anything. After approval, the stored application and its
 * detail lines become a JSON request that is posted to an external seal authorization endpoint
 * through qunJieRestUtil. The returned id, code, status and safe code are then saved on the
 * entity. After a withdrawal, those same fields and the per-line use counts are cleared, which
 * undoes what the approval hook wrote.
 */
package com.lorlalio.business.seal.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.seal.bean.SealApplyDetailEntity;
import com.lorlalio.business.seal.bean.SealApplyEntity;
import com.lorlalio.business.seal.service.ISealApplyService;
import com.lorlalio.business.seal.util.QunJieRestUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang3.time.FastDateFormat;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("sealApply")
public class SealApplyBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * FastDateFormat is immutable and thread-safe, so one static instance can serve concurrent
     * requests. sdf formats the out dates with full timestamps, and sdfYMD formats the date-only
     * part of the request title.
     */
    static FastDateFormat sdf = FastDateFormat.getInstance("yyyy-MM-dd HH:mm:ss");
    static FastDateFormat sdfYMD = FastDateFormat.getInstance("yyyy-MM-dd");

    @Autowired
    private ISealApplyService service;

    @Autowired
    private QunJieRestUtil qunJieRestUtil;

    /**
     * The callback path is joined straight onto this value with no separator, so the configured
     * host must end with a slash for the URL to be well formed.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    /**
     * A no-op hook: returning success lets submission go ahead unchanged.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 提交审批后后置处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 撤回/退回/提交审批 前置处理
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
     * 撤回/退回/提交审批 后置处理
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
     * 审批中退回 前置处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign
     * @return
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    /**
     * 审批通过前执行的业务处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Runs once the workflow approves the bill. It forwards the application to the external
     * service and records the reply on the same entity. If the remote call fails, its message
     * comes back as an error and nothing is saved.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        SealApplyEntity entity = service.selectById(billId);
        JSONObject object = new JSONObject();
        // The title is the contract name in square brackets, then today's date as yyyy-MM-dd, then
        // a fixed suffix. For a contract named Lease this gives "[Lease]" followed by the date and
        // the suffix.
        object.put("title", "[" + entity.getContractName() + "]" + sdfYMD.format(new Date()) + "用印申请");
        object.put("applyerUserName", qunJieRestUtil.getDefauleUser());
        object.put("callBackUrl", BASE_HOST + "ejc-signaturemanage-web/sealApply/qunJieCallBack");

        List<JSONObject> usedSealParamList = new ArrayList<>();
        List<SealApplyDetailEntity> sealApplyDetailList = entity.getSealApplyDetailList();
        // Each detail line becomes one element of usedSealParamList. An empty detail list sends an
        // empty array and leaves no line to receive a safe code.
        for(SealApplyDetailEntity detailEntity : sealApplyDetailList){
            JSONObject obj = new JSONObject();
            obj.put("sealId", detailEntity.getSealId());
            obj.put("applyCount", detailEntity.getApplyCount());
            obj.put("applyCrossPageSealCount", detailEntity.getCrossPageCount());
            obj.put("takeOut", detailEntity.getTakeOut());
            Date outStartDate = detailEntity.getOutStartDate();
            // Null out dates are left out of the request instead of being sent as null values.
            if(outStartDate!=null){
                obj.put("outStartDate", sdf.format(outStartDate));
            }
            Date outEndDate = detailEntity.getOutEndDate();
            if(outEndDate!=null){
                obj.put("outEndDate", sdf.format(outEndDate));
            }
            obj.put("outAddress", detailEntity.getOutAddress());
            usedSealParamList.add(obj);
        }
        object.put("usedSealParamList", usedSealParamList);
        CommonResponse<JSONObject> response = qunJieRestUtil.postFile(object, "api/item/sealAuthorize");
        // This returns before any entity field is changed, so a failed post leaves the stored
        // application as it was.
        if(!response.isSuccess()){
            return CommonResponse.error(response.getMsg());
        }
        JSONObject qunJieRes = response.getData();

        String applyId = qunJieRes.getString("applyId");
        entity.setThirdId(applyId);

        String applyNo = qunJieRes.getString("applyNo");
        entity.setThirdCode(applyNo);

        Integer status = qunJieRes.getInteger("status");
        entity.setThirdStatus(status);

        // The reply carries one safe code, which is copied onto every detail line below.
        String safeCode = qunJieRes.getString("safeCode");
        logger.info("群杰applyNo：{}", applyNo);
        logger.info("群杰status：{}", status);

        for (SealApplyDetailEntity sealApplyDetailEntity : sealApplyDetailList) {
            sealApplyDetailEntity.setSafeCode(safeCode);
        }
        // The header fields and the updated detail lines are saved together in one call.
        service.saveOrUpdateNoES(entity);

        return CommonResponse.success();
    }

    /**
     * 撤回前执行的业务处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 撤回后执行的业务处理
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Clears the third-party id, code and status that afterApprovalProcessor stored. A later
        // approval can then post a fresh request without leftover remote data.
        SealApplyEntity entity = service.selectById(billId);
        entity.setThirdStatus(null);
        entity.setThirdId(null);
        entity.setThirdCode(null);

        List<SealApplyDetailEntity> sealApplyDetailList = entity.getSealApplyDetailList();
        for (SealApplyDetailEntity detailEntity : sealApplyDetailList) {
            // Resets the safe code and both use counts on each line, so no usage from the
            // withdrawn authorization carries over.
            detailEntity.setSafeCode(null);
            detailEntity.setUseCount(null);
            detailEntity.setUseCrossPageCount(null);
        }

        service.saveOrUpdateNoES(entity);
        return CommonResponse.success();
    }
}
