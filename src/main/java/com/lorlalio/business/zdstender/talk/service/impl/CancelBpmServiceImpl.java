/*
 * Registers under the bean name "cancel" as the workflow callback for cancellation bills. All
 * hooks except afterApprovalProcessor return success without changing data. After approval it
 * reloads the cancel bill and re-runs the checks in ICancelService.checkCancel. It then updates
 * the invite's document and report rows according to the bill's cancel type. Unless the
 * first-round document has isCecZc equal to 1, it finally posts the invite id to the configured
 * external endpoint and turns any failure into a BusinessException.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.UpdateWrapper;
import com.lorlalio.business.zdstender.talk.bean.CancelEntity;
import com.lorlalio.business.zdstender.talk.bean.DocumentEntity;
import com.lorlalio.business.zdstender.talk.bean.ReportEntity;
import com.lorlalio.business.zdstender.talk.service.ICancelService;
import com.lorlalio.business.zdstender.talk.service.IDocumentService;
import com.lorlalio.business.zdstender.talk.service.IReportService;
import com.lorlalio.business.zdstender.util.CommonUtils;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.web.bind.annotation.RequestMethod;

@Service("cancel")
public class CancelBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private ICancelService service;

    @Autowired
    private IDocumentService documentService;

    @Autowired
    private IReportService reportService;

    /**
     * Endpoint, app credentials and host for the outbound call in afterApprovalProcessor, resolved
     * from configuration when the bean is created and passed straight to the data push service.
     */
    @Value("${gysUrl.updateSupStatusUrl}")
    private String updateSupStatusUrl;

    @Value("${gysUrl.appId}")
    private String appId;

    @Value("${gysUrl.appSecret}")
    private String appSecret;

    @Value("${common.env.base-host}")
    private String BASE_HOST;

    @Value("${gysUrl.appHost}")
    private String appHost;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Returns success whatever the loaded bill holds, since no rule is applied to it.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer status, String billTypeCode) {
        CancelEntity cancelEntity = service.selectById(billId);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer status, String billTypeCode, String approvalDesc) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterInApprovalBack(Long billId, Integer status, String billTypeCode, String locationTaskDefinitionKey, Boolean overRuled,
                                                      String approvalDesc, Map<String, Object> approvalResultMap) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer status, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Any exception from the check, the updates or the external call propagates out of this method
     * rather than coming back as a failed CommonResponse.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer status, String billTypeCode) {
        CancelEntity cancelEntity = service.selectById(billId);
        // 询价汇报作废、询价通知单作废 复核
        service.checkCancel(cancelEntity);
        // The cancel type decides which rows change. For this type, the invite's documents get
        // talk_status 5 and its reports with invalid_status 1 move to 2. For the type tested
        // below, only those reports move, to 3. Any other type changes nothing. getCancelTypeId()
        // must be non-null because toString() is called on it.
        if ("2028764500292718594".equals(cancelEntity.getCancelTypeId().toString())) {
            documentService.update(new UpdateWrapper<DocumentEntity>().eq("invite_id", cancelEntity.getInviteId())
                    .set("talk_status", 5));
            // Filtering on invalid_status 1 leaves already-moved reports untouched, so running the
            // hook again does not rewrite them.
            reportService.update(new UpdateWrapper<ReportEntity>().eq("invite_id", cancelEntity.getInviteId())
                    .eq("invalid_status", 1).set("invalid_status", 2));
        } else if ("2028764534849589249".equals(cancelEntity.getCancelTypeId().toString())) {
            reportService.update(new UpdateWrapper<ReportEntity>().eq("invite_id", cancelEntity.getInviteId())
                    .eq("invalid_status", 1).set("invalid_status", 3));
        }
        // Precondition: the invite has at least one talk_num 1 document, because element 0 is read
        // without a size check.
        List<DocumentEntity> list = documentService.list(new QueryWrapper<DocumentEntity>().eq("invite_id", cancelEntity.getInviteId()).eq("talk_num", 1));
        DocumentEntity documentEntity = list.get(0);
        // Comparing through Integer.valueOf(1).equals tolerates a null isCecZc: null or any value
        // other than 1 counts as false and triggers the external call.
        boolean isCecZc = Integer.valueOf(1).equals(documentEntity.getIsCecZc());
        if (!isCecZc) {
            //处理对外接口的相关逻辑
            CommonResponse<String> res = null;
            JSONObject body = new JSONObject();
            body.put("id", cancelEntity.getInviteId());
            // The BusinessException thrown for an unsuccessful response is also caught here, so it
            // is logged and rethrown with a second message prefix.
            try {
                logger.info("调用供方平台发布询价接口, updateSupStatusUrl: {}, method: POST, body: {}, appId: {}, appHost: {}",
                        updateSupStatusUrl, JSON.toJSONString(body), appId, appHost);
                // The body is sent as a JSON string together with appId, appSecret and appHost.
                // The secret goes into the call but is left out of the log line above.
                res = systemDataPushService.exchangeDataWithUniversal(updateSupStatusUrl,
                        RequestMethod.POST, JSON.toJSONString(body), appId, appSecret, appHost);
                CommonUtils.checkCommonResponse(res, logger);
                if (!res.isSuccess()) {
                    throw new BusinessException("调用供方平台发布询价接口失败，" + res.getMsg());
                }
            } catch (Exception e) {
                logger.error("调用供方平台发布询价接口失败", e);
                throw new BusinessException("调用供方平台发布询价接口失败: " + e.getMessage());
            }
        }
        return CommonResponse.success();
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
