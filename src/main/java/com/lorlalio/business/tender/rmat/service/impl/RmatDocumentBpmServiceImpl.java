/*
 * Workflow callback bean, registered as rmatDocument, that the bill-state framework calls before
 * and after submit, back, approval and abstain steps. Most hooks return success and do nothing
 * else. After approval, the document is loaded by bill id, its project's pool settings are
 * fetched, and a system message naming the document goes to the costAdapter of the first pool
 * entry. The before-abstain hook always returns an error response instead.
 */
package com.lorlalio.business.tender.rmat.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.common.service.IMessageService;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentEntity;
import com.lorlalio.business.tender.rmat.service.IRmatDocumentService;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周转材招标文件流程事件
 */
@Service("rmatDocument")
public class RmatDocumentBpmServiceImpl implements ICommonBusinessService {

    /**
     * Supplies the document record whose project id, name and id feed the approval message.
     */
    @Autowired
    private IRmatDocumentService documentService;

    /**
     * Looks up project pool settings by project id and returns them as a JSON array.
     */
    @Autowired
    private IProjectPoolApi projectPoolApi;

    /**
     * Sends the system notice once approval is finished.
     */
    @Autowired
    private IMessageService messageService;
    /**
     * Pre-submit hook with no checks: it returns success for any billId, state or bill type.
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
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Always ends in success, so a failed pool lookup, an empty result or a null costAdapter only
     * skips the message.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        RmatDocumentEntity stuffDocumentEntity = this.documentService.selectById(billId);
        // The pool is looked up by the document's project id, not by billId.
        CommonResponse<JSONArray> commonResponse = projectPoolApi.queryProjectPoolById(stuffDocumentEntity.getProjectId());
        if (commonResponse.isSuccess() && !commonResponse.getData().isEmpty()){
            JSONArray array = commonResponse.getData();
            // Serialises the array back to text so that each element can be parsed into a
            // ProjectPoolSetVO.
            List<ProjectPoolSetVO> vos = JSONObject.parseArray(array.toJSONString(),ProjectPoolSetVO.class);
            // Only the first pool entry is read: if two entries come back, the second one's
            // costAdapter is ignored.
            ProjectPoolSetVO vo = vos.get(0);
            Long costAdapter = vo.getCostAdapter();

            // Appending "" turns the id into text; without a costAdapter no message is sent.
            // The last argument is already percent-encoded (%2f stands for '/').
            if (costAdapter != null) {
                // The message text is a fixed prefix, then the document name, then a completion
                // suffix.
                messageService.sendSys("周转材招标文件："+ stuffDocumentEntity.getDocumentName()+"已完成审批!", stuffDocumentEntity.getId(), costAdapter+"", "rmat%2ffourJzDyJjXj");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Unlike every other hook, this one returns an error response whose message says the
        // function is unsupported.
        return CommonResponse.error("该功能不支持！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

}
