/*
 * Performs the write-backs that follow approval of an invoice invalidation bill. In a single
 * transaction, invalidBpmReview first reports the bill to the supplier-side system under a bill
 * lock when the bill came from a supplier. It then calls pushInvalidToErp, sets the linked
 * invoice's sign state, and resets the quote flag for the invoice numbers on that invoice's detail
 * lines. pushInvalidToErp posts the bill to the ERP unless pushErpFlag already reads "1", stores
 * "1" or "2" as the outcome and saves the bill. An ERP rejection or HTTP error therefore does not
 * undo the other steps.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsmaterial.cons.PlanConstant;
import com.lorlalio.business.zdsmaterial.erp.service.IErpInvoiceService;
import com.lorlalio.business.zdsmaterial.erp.service.IMessageInfoService;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceDetailEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceEntity;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceInvalidEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.MatInvoiceInvalidMapper;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceInvalidService;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceService;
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

@Service("matInvoiceInvalidService")
public class MatInvoiceInvalidServiceImpl extends BaseServiceImpl<MatInvoiceInvalidMapper, MatInvoiceInvalidEntity> implements IMatInvoiceInvalidService {

    @Autowired
    private SessionManager sessionManager;
    @Autowired
    private IMatInvoiceService matInvoiceService;
    @Autowired
    private IErpInvoiceService erpInvoiceService;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    private static final String BILL_NAME ="采购发票报废申请";
    @Autowired
    private IMessageInfoService messageInfoService;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    /**
     * Path on the supplier-side system that receives the sign-state write-back; the bill's
     * supplier id is passed alongside it as the target.
     */
    private static final String BILL_WITER_BACK_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/matInvoice/supSignSync";
    @Autowired
    private IUserApi userApi;
    /**
     * Appended to HOST_URL to build the full ERP endpoint.
     */
    private final String PUSH_INVOICE_ERP_URL = "/rest/services/EL001/ELTOESB/v202512_01/AddProcureMEBillCancel";
    /**
     * The ERP host (the code named a fixed address; the setting points it at this program).
     */
    @Value("${erp.reqHost}")
    private String HOST_URL;

    /**
     * The session user becomes the operator sent to the supplier system, so a user context must
     * exist. Because rollbackFor covers every Exception, any exception thrown here rolls back the
     * whole transaction.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void invalidBpmReview(Long id, String billTypeCode) {
        UserContext user = sessionManager.getUserContext();
        MatInvoiceInvalidEntity entity = super.selectById(id);

        // Only supplier-sourced bills are written back to the supplier system. Any other source
        // type, including null, goes straight to the ERP push.
        if(null != entity.getSourceType() &&
                PlanConstant.SOURCE_TYPE_SUPPLIER == entity.getSourceType()){//供应商来源 回写状态至供应商系统
            try {
                // The lock is keyed by bill type code and bill id, and the finally block releases
                // it on every path, including failures.
                BillLockUtil.getLock(billTypeCode, entity.getId());
                Map<String, String> nameSourceTypeMapping = new HashMap<>();
                Map<String, String> params = new HashMap<>();
                params.put("nameSourceTypeMapping",JSONObject.toJSONString(nameSourceTypeMapping));
                params.put("billId",String.valueOf(entity.getSourceId()));
                params.put("operateId",String.valueOf(user.getUserId()));
                params.put("operateName",user.getUserName());
                // The literal 4 sent here is the same value updateSignState writes to the invoice
                // below.
                params.put("signState","4");
                CommonResponse<String> backResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(
                        BILL_WITER_BACK_SERVER_URL, params, entity.getSupplierId().toString(), null);
                logger.error("单据-{}更新状态回写发送请求结果，{}",BILL_NAME,JSONObject.toJSONString(backResp));

                // Failure is checked at two layers: first the transport result of the push
                // service, then the target's own CommonResponse parsed from the returned data
                // string.
                if(!backResp.isSuccess()){
                    logger.error("单据-{}id-{}更新状态回写发送请求失败，{}",BILL_NAME, entity.getId(),backResp.getMsg());
                    throw new BusinessException(BILL_NAME+"更新状态回写发送请求失败");
                }

                // The target can answer with this no-permission text instead of JSON, and that
                // text is thrown as the error message before any attempt to parse it.
                if("无权限访问该服务，请先联系管理员进行授权！".equals(backResp.getData())){
                    throw new BusinessException(backResp.getData());
                }
                CommonResponse<String> operateResp = JSONObject.parseObject(backResp.getData(), CommonResponse.class);
                if(!operateResp.isSuccess()) {
                    logger.error("单据-{}id-{}更新状态回调处理失败，{}",BILL_NAME, entity.getId(),operateResp.getMsg());
                    throw new BusinessException("更新状态回调处理失败");
                }
                //发送成功
                super.saveOrUpdate(entity,false);
            } catch (Exception e){
                logger.error("单据-{}id-{}更新状态异常，",BILL_NAME, entity.getId(),e);
                // Every failure inside the block, including the BusinessExceptions above, is
                // rethrown as a BusinessException. It keeps the original message, or uses a
                // generic one when that message is blank, and the transaction rolls back.
                throw new BusinessException( (StringUtils.isNotBlank(e.getMessage())? e.getMessage():"操作失败！"));
            } finally {
                BillLockUtil.releaseLock(billTypeCode, entity.getId());
            }
        }
        // Reached for every source type, and after a successful supplier write-back. ERP failures
        // in this call are stored rather than thrown, so the steps below still run.
        pushInvalidToErp(id);
        // The invoice is loaded only to read its detail lines.
        MatInvoiceEntity matInvoiceEntity = matInvoiceService.selectById(entity.getMatInvoiceId());
        matInvoiceService.updateSignState(Arrays.asList(entity.getMatInvoiceId()),Integer.valueOf("4"));

        // An invoice without detail lines skips the reset. Otherwise every detail's invoice number
        // is collected, so three lines give three numbers, each set to "0".
        if(CollectionUtils.isNotEmpty(matInvoiceEntity.getDetailList())){
            List<String> numbers = matInvoiceEntity.getDetailList().stream().map(MatInvoiceDetailEntity::getInvoiceNumber).collect(Collectors.toList());
            erpInvoiceService.updateQuoteFlagByNumber(numbers,"0");
        }
    }

    @Override
    public String pushInvalidToErp(Long id) {
        // Reloads the bill from the id. The operator comes from InvocationInfoProxy, not the
        // session, and a failed operator lookup throws before anything is sent.
        MatInvoiceInvalidEntity entity = super.selectById(id);
        // 查询登录人
        CommonResponse<UserVO> userResp = userApi.findUserByUserId(InvocationInfoProxy.getUserid());
        if(!userResp.isSuccess()||null==userResp.getData()){
            logger.error("查询人员id-{}信息失败，{}",InvocationInfoProxy.getUserid(),JSONObject.toJSONString(userResp));
            throw new BusinessException("查询操作人员信息失败！");
        }
        UserVO operator = userResp.getData();
        Map<String,Object> param = new HashMap<>();// 请求参数
        String reqUrl = HOST_URL+this.PUSH_INVOICE_ERP_URL;//erp接口地址
        JSONObject reqJson = null;// 请求返回结果json
        param.put("SYS_Created", DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", entity.getCreateTime()));
        param.put("ApprHuman", operator.getUserName());
        param.put("ApprHuman_sid",operator.getSourceId());
        // SubContractInfo_Sid carries this bill's own primary key.
        param.put("SubContractInfo_Sid",entity.getId());// 单据主键id
        param.put("Type","2");
        // A bill already marked "1" is not sent again. A null flag or "2" triggers a new attempt,
        // so a failed push can be retried by calling this method again.
        try {
            // 尚未推送成功时才推送Erp
            if(!"1".equals(entity.getPushErpFlag())){
                Map<String,String> headers = ZDSInterfaceCommonUtil.getErpHeaders();// 请求头参数信息
                // Both timeout arguments are 60000*3 = 180000.
                String reqResp = HttpTookit.postByJson(reqUrl, JSONObject.toJSONString(param), headers,60000*3,60000*3);
                reqJson = JSONObject.parseObject(reqResp);
                // The success field is compared by its string form, so only a value reading
                // exactly "true" counts, and anything else marks the bill "2".
                if("true".equals(reqJson.getString("success"))){
                    logger.error("推送发票作废结果返回成功：请求地址-{},参数-{},结果-{}",reqUrl,JSONObject.toJSONString(param),reqResp);
                    entity.setPushErpFlag("1");
                }else { // 错误信息存储，不抛异常
                    logger.error("推送发票作废结果返回失败：请求地址-{},参数-{},结果-{}",reqUrl,JSONObject.toJSONString(param),reqResp);
                    entity.setPushErpFlag("2");// erp处理失败
                }
            }
        } catch (Exception e) { // 错误信息存储，不抛异常
            // Network errors, a non-JSON reply and a null parse result all land here and are
            // recorded as "2" instead of propagating.
            logger.error("推送发票作废结果异常, 请求地址：{}, 请求参数：{}", reqUrl, JSONObject.toJSONString(param, SerializerFeature.PrettyFormat),e);
            entity.setPushErpFlag("2");// erp处理失败
        }
        // Saved on every path, including when no push was attempted.
        super.saveOrUpdate(entity);

        // Only "2" produces the failure text, so a bill that was already pushed returns the
        // success text.
        return "2".equals(entity.getPushErpFlag())?"ERP处理失败！":"推送ERP成功！";
    }
}
