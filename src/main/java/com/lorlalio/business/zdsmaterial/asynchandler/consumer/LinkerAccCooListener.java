/*
 * Consumes collaboration-account messages from a queue named per config profile, parses each JSON
 * body into a linker type plus a list of linker IDs, and asks the sync job service to open an
 * account for each ID. Messages missing either field are logged and dropped, and every exception
 * is caught here rather than passed back to the base consumer.
 */
package com.lorlalio.business.zdsmaterial.asynchandler.consumer;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.asynchandler.service.ISyncJobExecRecordService;
import com.lorlalio.business.zdsmaterial.erp.vo.LinkerAccCooVO;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

/**
 * 联系人协同账号开通MQ 监听
 */
@Component
public class LinkerAccCooListener extends BaseConsumer {

    public static final String LINKER_ACC_QUEUE = "linker_acc_coo_queue";

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private ISyncJobExecRecordService service;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("接收到待开通协同账号数据记录：{}", mqMessage.getBody());
        try {
            // A null or non-JSON body throws here and ends in the catch below.
            LinkerAccCooVO accParam = JSONObject.parseObject(mqMessage.getBody().toString(), LinkerAccCooVO.class);
            if (StringUtils.isBlank(accParam.getLinkerType())) {
                logger.error("********ERROR**********" + "联系人协同账号开通失败，缺少参数: 联系人类型-linkerType" + "**************ERROR***************");
                return;
            }
            if (CollectionUtils.isEmpty(accParam.getLinkerIds())) {
                logger.error("********ERROR**********" + "联系人协同账号开通失败，缺少参数: 联系人ID-linkerIds" + "**************ERROR***************");
                return;
            }
            // IDs run in list order with one shared type; an exception on one ID skips all later
            // IDs.
            for (Long linkerId : accParam.getLinkerIds()) {
                service.linkerAccCoo(accParam.getLinkerType(), linkerId);
            }
        } catch (Exception e) {
            logger.error("开通协同账号数据记录处理异常: ", e);
        }
    }


    @Override
    protected String[] getQueueNames() {
        // With profile "dev" this yields "linker_acc_coo_queue_dev", so each environment listens
        // separately.
        return new String[]{LINKER_ACC_QUEUE + "_" + profile};
    }


}
