/*
 * Consumes supplier-to-ERP re-sync requests from a queue whose name depends on the active config
 * profile; each request names the handler service to use. The body is parsed into
 * SupplierSyncErpParamVO, and messages without a handler name are dropped. It fetches a user
 * context for the message's operator, or for no user when none is given, and copies it into
 * InvocationInfoProxy. Then it calls supplierReSendToErp on the handler that SupplierSyncFactory
 * returns for that name. Exceptions are logged and not rethrown.
 */
package com.lorlalio.business.zdssupplier.common.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierSyncErpParamVO;
import com.lorlalio.business.zdssupplier.utils.enterprise.dispatch.SupplierSyncFactory;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
@SuppressWarnings({"unchecked", "rawtypes"})
public class SupplierReSyncListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private EnvironmentTools environmentTools;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("接收到待重新推送ERP供应商信息：{}", mqMessage.getBody());
        try{
            // Unlike the notice listener, this parses the body's toString(), so the body must
            // already render as JSON text.
            SupplierSyncErpParamVO param = JSONObject.parseObject(mqMessage.getBody().toString(), SupplierSyncErpParamVO.class);
            // Without a handler name there is nothing to look up in SupplierSyncFactory, so the
            // message is logged with its supplier id and sync type and skipped.
            if(StringUtils.isBlank(param.getHandleServiceName())){
                logger.error("供应商id-{},syncType-{}重新推送ERP失败，处理服务名称为空！", param.getSupplierId(),param.getSyncType());
                return;
            }
            //构造context上下文
            JSONObject userContext = getToken(param);
            StringBuilder authority = new StringBuilder();
            if(null != userContext){
                authority.append("userType=").append(userContext.get("userType"))
                        .append(";userCode=").append(userContext.get("userCode"))
                        .append(";orgId=").append(userContext.get("orgId"))
                        .append(";tenantid=").append(userContext.get("tenantid"))
                        .append(";token=").append(userContext.get("token"))
                        .append(";u_logints=").append(userContext.get("u_logints"))
                        .append(";u_usercode=").append(userContext.get("u_usercode"))
                        .append(";userId=").append(userContext.get("userId"));
            }
            // The builder is non-empty only when a context was returned, so a failed lookup leaves
            // the authority attribute untouched.
            if(authority.length() > 0){
                InvocationInfoProxy.setExtendAttribute("authority", authority.toString());
            }
            if(null != userContext) {
                // getLong converts the field to a number; if the value is non-numeric, the
                // exception reaches the outer catch and the resend is skipped.
                InvocationInfoProxy.setTenantid(userContext.getLong("tenantid"));
                InvocationInfoProxy.setUserid(userContext.getLong("userId"));
                InvocationInfoProxy.setUsercode(userContext.getString("userCode"));
                InvocationInfoProxy.setOrgId(userContext.getLong("orgId"));
            }
            // Needs the context set above, since the handler's ERP call runs on this same thread.
            SupplierSyncFactory.getInstance(param.getHandleServiceName()).supplierReSendToErp(param);
        }catch (Exception e){
            logger.error("供应商同步ERP异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        return new String[]{"erp_sup_re_sync_" + profile};
    }


    // Returns the userContext object from the identity service's response, or null when the
    // response reports failure or its data cannot be read.
    public JSONObject getToken(SupplierSyncErpParamVO param) {
        String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
        if(null != param.getOperatorId()){
            // An operator id of 42, for example, adds "&userId=42", so the context is fetched for
            // that user rather than the tenant-only default.
            initContextUrl += "&userId=" + param.getOperatorId().toString();
        }
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        // Sits outside the try, so a parse error here goes to the caller's catch and not to the
        // log line below.
        CommonResponse<JSONObject> userContextResponse = JSON.parseObject(responseStr, CommonResponse.class);
        try {
            if (!userContextResponse.isSuccess()) {
                return null;
            }
            // A missing data field makes this throw; the exception is caught below and null is
            // returned.
            return userContextResponse.getData().getJSONObject("userContext");
        } catch (Exception e) {
            logger.error("初始化异步任务上下文异常：", e);
        }
        return null;
    }
}
