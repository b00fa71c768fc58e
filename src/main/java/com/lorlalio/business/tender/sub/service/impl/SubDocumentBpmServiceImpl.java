/*
 * Spring bean that supplies the bill-state workflow hooks for a sub document. Most hooks return
 * success at once and let each step go ahead. After approval it loads the document, reads its
 * project's pool settings and sends a system message naming the document to the first setting's
 * costAdapter. Abstaining is refused before it starts. The hooks share only the injected services.
 */
package com.lorlalio.business.tender.sub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.common.service.IMessageService;
import com.lorlalio.business.tender.sub.bean.SubDocumentEntity;
import com.lorlalio.business.tender.sub.service.ISubDocumentService;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Registered under the bean name "subDocument" rather than a name derived from the class.
 */
@Service("subDocument")
public class SubDocumentBpmServiceImpl implements ICommonBusinessService {

    /**
     * Supplies the entity that afterApprovalProcessor reads by id.
     */
    @Autowired
    private ISubDocumentService documentService;
    @Autowired
    private IProjectPoolApi projectPoolApi;
    @Autowired
    private IMessageService messageService;

    /**
     * This hook and the other pass-through hooks ignore their arguments, so submitting and
     * approving never fail here.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long id, Integer versionNum, String billCode,String processInstanceId) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long id, Integer versionNum, String billCode) {
        // The entity provides the project id for the pool lookup and the name and id used in the
        // message.
        SubDocumentEntity stuffDocumentEntity = documentService.selectById(id);
        // If this call reports failure, no message is sent, but the method still returns success.
        CommonResponse<JSONArray> commonResponse = projectPoolApi.queryProjectPoolById(stuffDocumentEntity.getProjectId());
        if(commonResponse.isSuccess()){
            JSONArray array = commonResponse.getData();
            // Serialising the array back to JSON text lets fastjson map each element onto
            // ProjectPoolSetVO.
            List<ProjectPoolSetVO> vos = JSONObject.parseArray(array.toJSONString(), ProjectPoolSetVO.class);
            // Only the first pool setting is read; without a setting or a costAdapter no message is sent.
            if (!vos.isEmpty() && vos.get(0).getCostAdapter() != null) {
                ProjectPoolSetVO vo = vos.get(0);
                // costAdapter is passed to sendSys as a string.
                Long costAdapter = vo.getCostAdapter();
                //发送提示
                messageService.sendSys("劳务招标文件："+stuffDocumentEntity.getDocumentName()+"已完成审批!", stuffDocumentEntity.getId(),costAdapter+"","sub%2ffourJzDyJjXj");
            }
        }
        // The result does not depend on whether a message was sent, so approval is not held up by
        // the notice.
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long id, Integer versionNum, String billCode) {
        // Always returns an error, so abstaining is rejected for this document.
        return CommonResponse.error("该功能不支持！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long id, Integer versionNum, String billCode) {
        return CommonResponse.success();
    }
}
