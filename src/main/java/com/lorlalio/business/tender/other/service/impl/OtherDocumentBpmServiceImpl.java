/*
 * Supplies the bill-state hooks that the workflow framework calls for documents registered under
 * the bean name otherDocument. Every hook except beforeAbstainingProcessor returns a success
 * response. afterApprovalProcessor first loads the document and looks up its project's pool
 * settings. When a cost adapter id is set, it sends a system message that the document has
 * finished approval. The three injected services are used only by that approval hook.
 */
package com.lorlalio.business.tender.other.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.common.service.IMessageService;
import com.lorlalio.business.tender.other.bean.OtherDocumentEntity;
import com.lorlalio.business.tender.other.service.IOtherDocumentService;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the explicit name otherDocument rather than a name derived from the class.
 */
@Service("otherDocument")
public class OtherDocumentBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IOtherDocumentService documentService;


    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IMessageService messageService;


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
        OtherDocumentEntity  stuffDocumentEntity = documentService.selectById(billId);
        // If the pool lookup does not succeed, no message is sent, and the hook still returns
        // success.
        CommonResponse<JSONArray> commonResponse = projectPoolApi.queryProjectPoolById(stuffDocumentEntity.getProjectId());
        if(commonResponse.isSuccess()){
            JSONArray array = commonResponse.getData();
            // Converts the raw JSON array back to text and parses it into typed VOs.
            List<ProjectPoolSetVO> vos = JSONObject.parseArray(array.toJSONString(), ProjectPoolSetVO.class);
            if(!vos.isEmpty()){
                // Only the first pool setting is read; any further entries are ignored.
                ProjectPoolSetVO vo = vos.get(0);
                Long costAdapter = vo.getCostAdapter();
                if(costAdapter != null){
                    // The message text embeds the document name. costAdapter is passed as a
                    // string, so 42 becomes "42".
                    messageService.sendSys("其他招标文件："+stuffDocumentEntity.getDocumentName()+"已完成审批!",stuffDocumentEntity.getId(),costAdapter+"","other%2ffourJzDyJjXj");
                }
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Unlike the other before-hooks, this one returns an error response saying the function is
        // not supported.
        return CommonResponse.error("该功能不支持！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
