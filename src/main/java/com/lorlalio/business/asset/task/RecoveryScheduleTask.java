/*
 * Runs a monthly job that fetches enabled price publish detail records for the current tenant and
 * only logs how many came back, changing nothing.
 */
package com.lorlalio.business.asset.task;

import com.lorlalio.business.asset.bean.PricePublishDetailEntity;
import com.lorlalio.business.asset.service.IPricePublishService;
import com.lorlalio.framework.core.context.InvocationInfoProxy;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Configuration;
import org.springframework.scheduling.annotation.EnableScheduling;
import org.springframework.scheduling.annotation.Scheduled;

@Configuration
@EnableScheduling
public class RecoveryScheduleTask {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPricePublishService service;

    static SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

    /**
     * Spring cron fields are second, minute, hour, day-of-month, month and day-of-week, so this
     * fires at 01:00:00 on the 1st of every month.
     */
    @Scheduled(cron = "0 0 1 1 * ?")
    private void configureTasks() {
        logger.info(">>>start>>>项目上架物资超时指定任务开始执行[" + df.format(new Date()) +"]...");

        Map param = new HashMap<>();
        param.put("enabled", 1);
        // The tenant id comes from the invocation context of the scheduler thread, and these two
        // keys form the whole query filter.
        param.put("tenantId", InvocationInfoProxy.getTenantid());
        Map<String, String> stati = new HashMap<>();
        List<PricePublishDetailEntity> pricePublishDetailEntities = service.queryDetail(param);
        // The list is used only for its size, and a null result would throw here.
        logger.info(">>>end>>>项目上架物资超时指定任务结束执行[执行结果" + pricePublishDetailEntities.size() +"].");

    }

}
