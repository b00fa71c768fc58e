/*
 * Voids a subcontract invoice once it is approved. invalidBpmReview writes the void back to the
 * supplier system under a bill lock when needed, then calls pushInvalidToErp. After that it sets
 * sign state 4 on the linked invoice and clears the ERP quote flag on that invoice's numbers.
 * pushInvalidToErp posts the void record to the ERP host and saves the outcome in the entity's
 * pushErpFlag. Both methods reload the entity by id, so the flag one call stores decides whether a
 * later call sends the request again.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceInvalidEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.mapper.SubInvoiceInvalidMapper;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceInvalidService;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceService;
import com.lorlalio.business.zdsmaterial.util.BillLockUtil;
import com.lorlalio.business.zdsmaterial.util.ZDSInterfaceCommonUtil;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("subInvoiceInvalidService")
public class SubInvoiceInvalidServiceImpl extends BaseServiceImpl<SubInvoiceInvalidMapper, SubInvoiceInvalidEntity> implements ISubInvoiceInvalidService {

    @Autowired
    private SessionManager sessionManager;

    @Autowired
    private ISubInvoiceService subInvoiceService;

    @Autowired
    private IErpInvoiceService erpInvoiceService;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    private static final String BILL_NAME = "分包发票报废申请";


    @Autowired
    private IMessageInfoService messageInfoService;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    /**
     * Path handed to the data-push service together with the supplier id; unlike the ERP path, it
     * is not joined to HOST_URL.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/subInvoice/supSignSync";

    @Autowired
    private IUserApi userApi;
    /**
     * Appended to HOST_URL in pushInvalidToErp to form the full ERP request address.
     */
    private final String PUSH_INVOICE_ERP_URL = "/rest/services/EL001/ELTOESB/v202512_01/AddProcureMEBillCancel";

    /**
     * The ERP host (the code named a fixed address; the setting points it at this program).
     */
    @Value("${erp.reqHost}")
    private String HOST_URL;


    /**
     * The transaction rolls back on any exception, so a failed supplier write-back or a failed
     * operator lookup undoes the database updates made here, but not HTTP requests that were
     * already sent.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void invalidBpmReview(Long id, String billTypeCode) {

        UserContext user = sessionManager.getUserContext();

        SubInvoiceInvalidEntity entity = super.selectById(id);

        // Only bills that come from the supplier side need the write-back; other source types go
        // straight to the ERP push.
        if (null != entity.getSourceType() && PlanConstant.SOURCE_TYPE_SUPPLIER == entity.getSourceType()) {
            try {
                // The lock is keyed by bill type and entity id, is held through the remote
                // write-back and the save, and is released in the finally block on every path.
                BillLockUtil.getLock(billTypeCode, entity.getId());
                Map<String, String> nameSourceTypeMapping = new HashMap<>();
                Map<String, String> params = new HashMap<>();

                // The mapping is sent empty. billId carries the supplier-side source id rather
                // than this entity's id, and signState "4" matches the state later set on the
                // linked invoice.
                params.put("nameSourceTypeMapping", JSONObject.toJSONString(nameSourceTypeMapping));
                params.put("billId", String.valueOf(entity.getSourceId()));
                params.put("operateId", String.valueOf(user.getUserId()));
                params.put("operateName", user.getUserName());
                params.put("signState", "4");
                // A successful response here only means the request went through; the supplier
                // side's own result is carried in the response data and checked below.
                CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_WITER_BACK_SERVER_URL, params, entity.getSupplierId().toString(),
                        null);
                logger.error("单据-{}更新状态回写发送请求结果，{}", BILL_NAME, JSONObject.toJSONString(backResp));
                if (backResp.isSuccess()) {
                    // A permission-denied text arrives as successful data, so it is matched
                    // exactly and raised as an error before the data is parsed as JSON.
                    if ("无权限访问该服务，请先联系管理员进行授权！".equals(backResp.getData())) {
                        throw new BusinessException(backResp.getData());
                    } else {
                        // The data is itself a serialized CommonResponse, and its own success flag
                        // decides whether the supplier side accepted the update.
                        CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                        if (!operateResp.isSuccess()) {
                            logger.error("单据-{}id-{}更新状态回调处理失败，{}", BILL_NAME, entity.getId(), operateResp.getMsg());
                            throw new BusinessException("更新状态回调处理失败");
                        }
                    }
                } else {
                    logger.error("单据-{}id-{}更新状态回写发送请求失败，{}", BILL_NAME, entity.getId(), backResp.getMsg());
                    throw new BusinessException(BILL_NAME + "更新状态回写发送请求失败");
                }

                // Saves the entity as it was loaded; nothing on it is changed in this block.
                super.saveOrUpdate(entity, false);

            } catch (Exception e) {
                logger.error("单据-{}id-{}更新状态异常，", BILL_NAME, entity.getId(), e);
                // Every failure in the block, including the BusinessExceptions thrown above, is
                // rethrown with its message kept, or with a generic text when the message is
                // blank.
                throw new BusinessException(StringUtils.isNotBlank(e.getMessage()) ? e.getMessage() : "操作失败！");
            } finally {
                BillLockUtil.releaseLock(billTypeCode, entity.getId());
            }
        }

        // Runs for every source type. An ERP failure only sets pushErpFlag to "2" and returns a
        // message, which is ignored here, so the void goes on.
        pushInvalidToErp(id);

        SubInvoiceEntity subInvoiceEntity = subInvoiceService.selectById(entity.getSubInvoiceId());
        // Sign state 4 is set on the linked invoice whether or not it has any detail rows.
        subInvoiceService.updateSignState(Arrays.asList(entity.getSubInvoiceId()), Integer.valueOf("4"));
        // The detail rows supply the invoice numbers whose ERP quote flag is reset to "0"; with no
        // details this step is skipped.
        if (org.apache.commons.collections.CollectionUtils.isNotEmpty(subInvoiceEntity.getDetailList())) {
            List<String> numbers = subInvoiceEntity.getDetailList().stream()
                    .map(SubInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toList());
            erpInvoiceService.updateQuoteFlagByNumber(numbers, "0");
        }
    }

    /**
     * 推送发票作废信息到ERP
     */
    @Override
    public String pushInvalidToErp(Long id) {
        // The entity is reloaded by id, so a flag already stored as "1" by an earlier call is seen
        // here.
        SubInvoiceInvalidEntity entity = super.selectById(id);
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        // Operator details fill the approver fields, so a failed or empty lookup throws instead of
        // pushing.
        if (userResp.isSuccess() && null != userResp.getData()) {
            UserVO operator = userResp.getData();
            Map<String, Object> param = new HashMap<>();
            String reqUrl = HOST_URL + PUSH_INVOICE_ERP_URL;
            JSONObject reqJson = null;

            param.put("SYS_Created", DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", entity.getCreateTime()));
            param.put("ApprHuman", operator.getUserName());
            param.put("ApprHuman_sid", operator.getSourceId());
            // ERP receives this void record's own id, not the id of the invoice.
            param.put("SubContractInfo_Sid", entity.getId());
            param.put("Type", "1");
            try {
                // A flag of "1" means an earlier push succeeded, so no request is sent and the
                // success message is returned. A null or "2" flag sends a new request.
                if (!"1".equals(entity.getPushErpFlag())) {
                    Map<String, String> headers = ZDSInterfaceCommonUtil.getErpHeaders();
                    // Both timeouts are 3 * 60 * 1000 = 180000 ms, which is three minutes each.
                    String reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(param), headers, 3 * 60 * 1000, (Integer) (3 * 60 * 1000));
                    reqJson = JSONObject.parseObject(reqResp);
                    // Only the text "true" in the success field counts as success; any other
                    // value, or a missing field, marks the push as failed.
                    if ("true".equals(reqJson.getString("success"))) {
                        logger.error("推送发票作废结果返回成功：请求地址-{},参数-{},header-{},结果-{}", reqUrl, JSONObject.toJSONString(param), JSONObject.toJSONString(headers), reqResp);
                        entity.setPushErpFlag("1");
                    } else {
                        logger.error("推送发票作废结果返回失败：请求地址-{},参数-{},header-{},结果-{}", reqUrl, JSONObject.toJSONString(param), JSONObject.toJSONString(headers), reqResp);
                        entity.setPushErpFlag("2");
                    }
                }
            } catch (Exception e) {
                // Network errors, timeouts, or a reply that cannot be parsed land here and are
                // recorded as a failure rather than thrown, so the caller's transaction goes on.
                logger.error("推送发票作废结果异常, 请求地址：{}, 请求参数：{}", reqUrl, JSONObject.toJSONString(param, SerializerFeature.PrettyFormat), e);
                entity.setPushErpFlag("2");
            }
            // The flag is saved on every path that reaches this point, including failures.
            super.saveOrUpdate(entity);
            // Only "2" counts as a failure, so a skipped push whose flag stays "1" reports
            // success.
            return "2".equals(entity.getPushErpFlag()) ? "ERP处理失败！" : "推送ERP成功！";
        } else {
            // The exception thrown here rolls back the caller's transaction when this method is
            // called from invalidBpmReview.
            logger.error("查询人员id-{}信息失败，{}", InvocationInfoProxy.getUserid(), JSONObject.toJSONString(userResp));
            throw new BusinessException("查询操作人员信息失败！");
        }
    }

}
