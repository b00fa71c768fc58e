package com.lorlalio.business.tender.prosub.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.tender.common.service.IMessageService;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentEntity;
import com.lorlalio.business.tender.prosub.service.IProsubDocumentService;
import com.lorlalio.foundation.share.api.IProjectPoolApi;
import com.lorlalio.foundation.share.vo.ProjectPoolSetVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Spring registers this handler under the explicit bean name "prosubDocument", not the class name.
 * Only two hooks act: approval completion sends a message, and abstaining is refused. All other
 * hooks return success and change nothing.
 */
@Service("prosubDocument")
public class ProsubDocumentBpmServiceImpl implements ICommonBusinessService {

    @Autowired
    private IProsubDocumentService documentService;
    @Autowired
    private IProjectPoolApi projectPoolApi;
    @Autowired
    private IMessageService messageService;
    /**
     * 提交流程前操作
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * 提交流程后操作
     *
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
     * 撤回流程前操作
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
     * 撤回流程后操作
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

    /***
     * @Description 撤回审批前操作
     * @param billId
     * @param state
     * @param billTypeCode
     * @param sign
     * @return CommonResponse<String>
     */
    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }


    /**
     * 审批前操作
     *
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
     * 审批后操作：向项目池配置中的 costAdapter 发送审批完成的系统消息
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // Assumes billId names an existing document. Its projectId selects the project pool whose
        // settings name the message recipient.
        ProsubDocumentEntity stuffDocumentEntity = documentService.selectById(billId);
        CommonResponse<JSONArray> commonResponse = projectPoolApi.queryProjectPoolById(stuffDocumentEntity.getProjectId());
        // If the pool query fails, no message is sent and approval still reports success, so
        // messaging never holds up the approval.
        if(commonResponse.isSuccess()){
            JSONArray array = commonResponse.getData();
            // The array is serialized and parsed again so that each element becomes a typed
            // ProjectPoolSetVO.
            List<ProjectPoolSetVO> vos = JSONObject.parseArray(array.toJSONString(),ProjectPoolSetVO.class);
            if (vos.isEmpty()) {
                return CommonResponse.success();
            }
            // If the project has no pool setting, no message is sent. Only the first setting's
            // costAdapter receives the message.
            ProjectPoolSetVO vo = vos.get(0);
            Long costAdapter = vo.getCostAdapter();
            // String concatenation turns the Long costAdapter into the receiver text; without a
            // costAdapter no message is sent. The bill id passed is the id read back from the loaded entity.
            if (costAdapter != null) {
                messageService.sendSys("专业招标文件：" + stuffDocumentEntity.getDocumentName() + "已完成审批!", stuffDocumentEntity.getId(),costAdapter+"",  "prosub%2ffourJzDyJjXj");
            }
        }
        return CommonResponse.success();
    }

    /**
     * 弃审前操作
     *
     * @param billId
     * @param state
     * @param billTypeCode
     * @return
     */
    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Always returns an error, so abstaining is refused for this bill.
        return CommonResponse.error("该功能不支持！");
    }

    /**
     * 弃审后操作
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
