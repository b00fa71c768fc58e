/*
 * Consumes supplier news notices from a queue whose name depends on the active config profile, and
 * passes each message to the news service's noticeSupplier. Before each message it fetches a user
 * context over HTTP from the identity endpoint on the configured base host. It stores an authority
 * string and the user and tenant ids in InvocationInfoProxy, so the service call runs under that
 * context. Any failure while handling a message is logged and not rethrown, so the message is not
 * retried here.
 */
package com.lorlalio.business.zdssupplier.common.consumer;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdssupplier.news.service.INewsService;
import com.lorlalio.business.zdssupplier.news.vo.NewsNoticeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.http.HttpClientUtils;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.EnvironmentTools;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class NewsNoticeListener extends BaseConsumer {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    public static final String SUP_NEWS_NOTICE_QUEUE = "sup_news_notice";

    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private INewsService newsService;

    @Autowired
    private EnvironmentTools environmentTools;

    /**
     * Sets up the context first because noticeSupplier reads it from InvocationInfoProxy on this
     * thread; a failure in either step is only logged.
     */
    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("消息执行MQ开始");
        try {
            //初始化上下文
            getAuthority();

            // Serializes the message body back to JSON text and then binds it to NewsNoticeVO, so
            // the body's runtime type does not matter as long as its JSON form fits the VO.
            NewsNoticeVO newsNoticeVO = JSONObject.parseObject(JSON.toJSONString(mqMessage.getBody()), NewsNoticeVO.class);
            newsService.noticeSupplier(newsNoticeVO);
        } catch (Exception e) {
            logger.error("监听消息异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        // Appends the profile to the base name, so profile "dev" listens on "sup_news_notice_dev".
        return new String[]{SUP_NEWS_NOTICE_QUEUE + "_" + profile};
    }

    private void getAuthority() {
        String initContextUrl = environmentTools.getBaseHost() + "ejc-idm-web/user/context/getBytenantid?tenantId=999999";
        String responseStr = HttpClientUtils.getInstance().getSync(initContextUrl);
        StringBuilder authtoken = new StringBuilder();
        try {
            // Parsed as a raw CommonResponse, so fastjson leaves the data field as a JSONObject
            // that is read by key below.
            CommonResponse<JSONObject> userContextResponse = JSON.parseObject(responseStr, CommonResponse.class);
            if (userContextResponse.isSuccess()) {
                JSONObject jsonObject1 = userContextResponse.getData();
                JSONObject userContext = jsonObject1.getJSONObject("userContext");
                // Keys go out in a fixed order, separated by semicolons; a key missing from the
                // context is written as "null".
                authtoken.append("userType=").append(userContext.get("userType"))
                        .append(";userCode=").append(userContext.get("userCode"))
                        .append(";orgId=").append(userContext.get("orgId"))
                        .append(";tenantid=").append(userContext.get("tenantid"))
                        .append(";token=").append(userContext.get("token"))
                        .append(";u_logints=").append(userContext.get("u_logints"))
                        .append(";u_usercode=").append(userContext.get("u_usercode"))
                        .append(";userId=").append(userContext.get("userId"));
                logger.info("拼接鉴权：userId=" + userContext.get("userId"));
                InvocationInfoProxy.setUserid(Long.valueOf(userContext.getString("userId")));
                InvocationInfoProxy.setTenantid(999999L);
            }
        } catch (Exception e) {
            logger.error("获取调度任务上下文异常, ", e);
        }
        InvocationInfoProxy.setExtendAttribute("authority", authtoken.toString());
    }
}
