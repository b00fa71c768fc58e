/*
 * Supplies the workflow hooks for rent tender documents as a Spring bean named "rentDocument".
 * Most hooks return success at once, so those workflow steps go ahead unchanged. After approval,
 * the document is loaded by bill id and its project's pool settings are queried. A system message
 * naming the document is then sent. Before abstaining, an error response is returned.
 */
package com.lorlalio.business.tender.rent.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.common.service.IMessageService;
import com.lorlalio.business.tender.rent.bean.RentDocumentEntity;
import com.lorlalio.business.tender.rent.service.IRentDocumentService;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("rentDocument")
public class RentDocumentBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IRentDocumentService documentService;

    @Autowired
    private IProjectPoolApi projectPoolApi;

    @Autowired
    private IMessageService messageService;

    /**
     * Like the other empty hooks, this ignores its arguments and always returns success.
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

    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // The loaded entity supplies the project id for the pool lookup, plus the name and id used
        // in the message.
        RentDocumentEntity stuffDocumentEntity = documentService.selectById(billId);
        // If this lookup does not succeed, the message is skipped, but the method still reaches
        // the success return below.
        CommonResponse<JSONArray> commonResponse = projectPoolApi.queryProjectPoolById(stuffDocumentEntity.getProjectId());
        if (commonResponse.isSuccess()) {
            JSONArray array = commonResponse.getData();
            // The untyped JSONArray is serialised and parsed again to get a typed list of pool
            // settings.
            List<ProjectPoolSetVO> vos = JSONObject.parseArray(array.toJSONString(), ProjectPoolSetVO.class);
            // Only the first project-pool setting is used. Its cost adapter value is turned into a
            // string before being passed to sendSys; without a setting or a cost adapter no message is sent.
            if (!vos.isEmpty() && vos.get(0).getCostAdapter() != null) {
                ProjectPoolSetVO vo = vos.get(0);
                Long costAdapter = vo.getCostAdapter();
                // The arguments are the message text built around the document name, the
                // document's own id, the cost adapter as text, and a fixed encoded path string
                // passed as is.
                messageService.sendSys("设备租赁招标文件："+stuffDocumentEntity.getDocumentName()+"已完成审批!",stuffDocumentEntity.getId(),costAdapter+"","rent%2ffourJzDyJjXj");
            }
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // This error response is the only refusal among the hooks, so abstaining is not supported
        // for this bill type.
        return CommonResponse.error("该功能不支持！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
