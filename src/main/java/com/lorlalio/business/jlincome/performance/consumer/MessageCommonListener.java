/*
 * Consumes a queue message by loading every pool row, copying the first row's organization,
 * salesperson and year fields into one sale report row, and saving it; the message content itself
 * is not read. The queue it listens on is a fixed prefix plus the configured profile.
 */
package com.lorlalio.business.jlincome.performance.consumer;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.lorlalio.business.jlincome.performance.bean.PoolEntity;
import com.lorlalio.business.jlincome.performance.bean.SaleReportEntity;
import com.lorlalio.business.jlincome.performance.service.IPoolService;
import com.lorlalio.business.jlincome.performance.service.ISaleReportService;
import com.lorlalio.framework.mq.common.MqMessage;
import com.lorlalio.framework.mq.consumer.BaseConsumer;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Component;

@Component
public class MessageCommonListener extends BaseConsumer {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    /**
     * Base name only; getQueueNames appends the profile suffix.
     */
    private static final String COLLECT_FILL_QUEUE = "sale_pool_date_queue";
    @Value("${spring.cloud.config.profile}")
    private String profile;

    @Autowired
    private ISaleReportService saleReportService;

    @Autowired
    private IPoolService poolService;

    @Override
    protected void doConsumeMsg(MqMessage mqMessage) {
        logger.info("消息执行MQ开始");
        try {
            // The wrapper has no conditions, so list returns all pool rows in whatever order the
            // query yields.
            LambdaQueryWrapper<PoolEntity> wrapper = new LambdaQueryWrapper<>();
            List<PoolEntity> poolEntityList = poolService.list(wrapper);
            logger.info("MQ去获取到结果--" + JSONObject.toJSONString(poolEntityList));

            List<SaleReportEntity> saleReportEntityList = new ArrayList<>();
            SaleReportEntity saleReportEntity = new SaleReportEntity();
            // Only the first row is used; on an empty list get throws IndexOutOfBoundsException,
            // which the catch below logs, so nothing is saved.
            PoolEntity poolEntity = poolEntityList.get(0);
            saleReportEntity.setOrgId(poolEntity.getOrgId());
            saleReportEntity.setOrgCode(poolEntity.getOrgCode());
            saleReportEntity.setOrgName(poolEntity.getOrgName());
            saleReportEntity.setEmployeeId(poolEntity.getSaleId());
            saleReportEntity.setEmployeeName(poolEntity.getSaleName());
            saleReportEntity.setYear(poolEntity.getSourceYear());
            saleReportEntityList.add(saleReportEntity);
            // Saves a one-element list.
            saleReportService.saveBatch(saleReportEntityList);


        } catch (Exception e) {
            // Any failure is logged and swallowed here, so doConsumeMsg returns normally.
            logger.error("监听消息异常: ", e);
        }
    }

    @Override
    protected String[] getQueueNames() {
        // With profile "dev" this yields "sale_pool_date_queue_dev"; the char '_' joins as text
        // because the left operand is already a String.
        return new String[]{COLLECT_FILL_QUEUE + '_' + profile};
    }

}
