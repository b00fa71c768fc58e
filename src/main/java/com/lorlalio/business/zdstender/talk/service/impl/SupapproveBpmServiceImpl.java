/*
 * Implements the bill-state hooks for the bean named supapprove, where only approval has an
 * effect. After approval, the registration-review bill is loaded by id. prepareMsgParams then
 * builds a notice for the supplier contact from the linked tender document, the contact's login
 * name and the review result, and hands it to the document service to send. Failures while
 * building or sending are logged and swallowed, so the approval hook still returns success.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdstender.requirement.constants.NoticeTemplateConsts;
import com.lorlalio.business.zdstender.requirement.constants.RequirementConsts;
import com.lorlalio.business.zdstender.requirement.vo.DocNoticeParamVO;
import com.lorlalio.business.zdstender.talk.bean.DocumentEntity;
import com.lorlalio.business.zdstender.talk.bean.SupapproveEntity;
import com.lorlalio.business.zdstender.talk.service.IDocumentService;
import com.lorlalio.business.zdstender.talk.service.ISupapproveService;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("supapprove")
public class SupapproveBpmServiceImpl implements ICommonBusinessService {

    /**
     * Records notice failures, which are otherwise swallowed.
     */
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private ISupapproveService service;

    /**
     * Supplies the tender document lookup, the login-name lookup and the notice sending used by
     * prepareMsgParams.
     */
    @Autowired
    private IDocumentService documentService;

    /**
     * 承担公用职能组织名称
     */
    @Value("${notice.tender.document.commonRootOrgName:示例集团}")
    private String commonRootOrgName;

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
     * Sends the review notice and returns success whether or not sending worked, since
     * prepareMsgParams catches every exception.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        // A null result is passed on; the null access it causes is caught inside prepareMsgParams.
        SupapproveEntity supapproveEntity = service.selectById(billId);
        prepareMsgParams(supapproveEntity);
        return CommonResponse.success();
    }

    /**
     * 准备发送通知参数
     * @param supapproveEntity 报名审核
     */
    private void prepareMsgParams (SupapproveEntity supapproveEntity) {
        // Everything runs inside one try, so a missing document, a null offer end time or a
        // failing lookup stops the notice and is only logged. The date formatter is a new local
        // instance on each call and is not shared between threads.
        try {
            // 获取招标文件信息
            DocumentEntity documentEntity = documentService.selectById(supapproveEntity.getDocumentId());
            // 通知
            String eventType = RequirementConsts.EVENT_TYPE_DOC_ADD_SUP;
            // 时间格式化
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

            // 组装通知参数
            JSONObject params = new JSONObject();
            // 招标包名称
            params.put("packageName", documentEntity.getPackageName());
            // 招标通知num
            params.put("talkNum", documentEntity.getTalkNum());
            // 当前轮次报价截止时间
            params.put("currentTalkEndTime", sdf.format(documentEntity.getOfferEndTime()));
            // 项目经理姓名
            params.put("employeeName", documentEntity.getTalkPerson());
            // 项目经理手机号
            params.put("employeeMobile", documentEntity.getTalkPersonPhone());
            // 链接→采购平台登陆地址
            params.put("linkUrl", "https://procurement.example/");
            // 链接是否显示：visible显示、hidden隐藏
            params.put("linkVisible", "visible");
            // 链接显示的内容
            params.put("linkContent", "点击这里登录采购平台进行报价");
            // 登陆账号
            // 获取登陆人员账号，查询联系人。如果是物资，取mat的账号，如果是专业，取sub的账号
            List<Long> linkerIds = Collections.singletonList(supapproveEntity.getSupplierLinkId());
            // The contact's login name is looked up under the sub account kind when the document's
            // purchase category equals COMMON_INTEGER_YES, and under mat otherwise, including when
            // the category is null. If the map has no entry for the contact, the login name
            // parameter is null.
            Map<Long, String> linkerLoginName = documentService.getLinkerLoginName(linkerIds,
                    RequirementConsts.COMMON_INTEGER_YES.equals(documentEntity.getPurchaseCategory()) ? "sub" : "mat");
            // 登陆账号
            params.put("loginUserName", linkerLoginName.get(supapproveEntity.getSupplierLinkId()));
            // 审核结果
            params.put("sellResult", RequirementConsts.COMMON_INTEGER_YES.equals(supapproveEntity.getSellStatus()) ? "审核通过" : "审核不通过");
            // 是否显示采购平台登陆信息
            params.put("loginInfoVisible", RequirementConsts.COMMON_INTEGER_YES.equals(supapproveEntity.getSellStatus()) ? "visible" : "hidden");

            // 组装消息
            DocNoticeParamVO msgParams = new DocNoticeParamVO(eventType, documentEntity.getId().toString(), params,
                    "报名审核通知",
                    NoticeTemplateConsts.getCommonPersonTitle(supapproveEntity.getSupplierLinkName()),
                    NoticeTemplateConsts.getCommonMailEnd(commonRootOrgName + "-" + documentEntity.getOrgTwoName(), documentEntity.getProjectName(),
                            sdf.format(new Date())),
                    supapproveEntity.getSupplierLinkPhone(), supapproveEntity.getSupplierLinkEmail());

            // The message carries the document id as text, a greeting with the contact's name, and
            // a closing that combines the root org name, a dash and the second-level org name with
            // the project name and the current time. The contact's phone and email go last. Pass
            // text and visible login info appear only when sell status equals COMMON_INTEGER_YES;
            // any other value, null included, gives fail text with login info hidden.
            documentService.sendMsg(msgParams);
        } catch (Exception e) {
            // The exception is logged with its stack trace and not rethrown, so the caller cannot
            // tell a failed notice from a sent one.
            logger.error("分供方报名审核发送通知异常", e);
        }
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }


}
