/*
 * Exposes three POST endpoints that pass performance records to IPMPerformanceReturnService. The
 * take-effect and abandon-or-close endpoints first take a Redis lock keyed by record id, retrying
 * with a growing wait, then call the service and release the lock in a finally block. The
 * timing-task endpoint calls the service directly without locking. Both locking endpoints use the
 * same key format and the same OPERATE value, so they exclude each other for the same id.
 */
package com.lorlalio.business.financeintegration.PMPerformanceReturn.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.financeintegration.PMPayApply.util.RedisUtil;
import com.lorlalio.business.financeintegration.PMPerformance.service.IPMPerformanceReturnService;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceReturnVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.response.CommonResponse;

import java.util.List;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 绩效接口处理类
 */
@RestController
@RequestMapping(value = "/api/PMPerformanceReturn/")
public class PMPerformanceReturnApiController {
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IPMPerformanceReturnService performanceReturnService;

    @Autowired
    private JedisPool jedisPool;

    /**
     * Passed as the lock value to RedisTool.tryLock and again to RedisUtil.unLock, so acquisition
     * and release use the same value.
     */
    private final String OPERATE = "PM_PERFORMANCE_Return_SAVE";
    /**
     * Base wait in milliseconds; the wait before attempt n is n times this value.
     */
    private long retryInterval = 60 * 1000;
    /**
     * Upper bound for the attempt counter; the loop allows counter values 0 through 10, which is
     * 11 attempts.
     */
    private final int maxRetryTime = 10;
    /**
     * 绩效生效接口，逐条处理，遇到失败即返回
     */
    @PostMapping(value = "performanceReturnTakeEffect")
    public CommonResponse<PMPerformanceReturnVO> performanceReturnTakeEffect(@RequestBody List<PMPerformanceReturnVO> vo){
        Jedis jedis = null;
        String key = null;
        int retryTime = 0;
        boolean lock = false;
        // A null or empty list skips locking and falls through to the error response at the end.
        if(CollectionUtils.isNotEmpty(vo)){
                    try {
                        // Only the first element's id forms the key, so the whole batch runs under
                        // that one lock.
                        key = getLockKey(vo.get(0).getId());
                        jedis = jedisPool.getResource();
                        // Attempt 0 runs without waiting; attempt 3 waits 180000 ms. Eleven failed
                        // attempts block this request thread for 55 × 60000 ms in total.
                        while (!lock && retryTime <= maxRetryTime) {
                            if(retryTime > 0){
                                logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime *retryInterval);
                                Thread.sleep(retryTime *retryInterval);
                            }
                            lock = getLock(key, jedis);
                            retryTime++;
                        }
                        // After a failed loop the counter is 11, so this check holds whenever the
                        // lock was not obtained.
                        if(!lock && retryTime > maxRetryTime){
                            logger.info("键-{}第{}次尝试获取redis锁失败，已达到最大尝试次数，本次核销失败！", key, retryTime);
                            return CommonResponse.error("薪资结果处理失败!");
                        }

                       // Items are sent in list order and the loop stops at the first failure;
                       // items already processed stay processed, because this method does not undo
                       // them.
                       for(PMPerformanceReturnVO pmPerformanceReturnVO:vo){
                           //调用业务处理逻辑
                           CommonResponse<PMPerformanceReturnVO> pmGzVOCommonResponse = performanceReturnService.performanceTakeEffect(pmPerformanceReturnVO);
                           logger.info("本次数据解析完成!!!!!!!!!!!!!!!!!!，{}",JSONObject.toJSONString(pmGzVOCommonResponse));
                           // A code of 0 means success; any other code is returned to the caller
                           // unchanged.
                           if(pmGzVOCommonResponse.getCode() !=0){
                               logger.info("推送财务中间库失败!!!!!!!!!!!!!!!!!!，{}",pmPerformanceReturnVO.getPmBillId());
                               return pmGzVOCommonResponse;
                           }
                       }
                        logger.info("推送财务中间库成功!!!!!!!!!!!!!!!!!!");
                        return CommonResponse.success("推送财务中间库成功", null);
                    } catch (Exception e) {
                        logger.error("付款结果处理失败！pmSalaryPayApplyVO-{}", JSONObject.toJSONString(vo.get(0)),e);
                        return CommonResponse.error("付款结果处理失败!");
                    }finally {
                        // Runs on every return and on any exception after locking starts,
                        // including when the lock was never obtained.
                        RedisUtil.unLock(jedis, false, key, OPERATE);
                        logger.info("redisKey-{}进行Redis锁释放", key);
                    }

        }
        return CommonResponse.error("付款数据传输失败!");
    }

    /**
     * 绩效作废或关闭接口
     */
    @PostMapping(value = "performanceReturnAbandonOrClose")
    public CommonResponse<PMPerformanceReturnVO> performanceReturnAbandonOrClose(@RequestBody PMPerformanceReturnVO vo){
        Jedis jedis = null;
        String key = null;
        int retryTime = 0;
        boolean lock = false;
        try {
            // Uses the same key scheme as the batch endpoint, so a batch whose first id matches
            // this id blocks this call.
            key = getLockKey(vo.getId());
            jedis = jedisPool.getResource();
            while (!lock && retryTime <= maxRetryTime) {
                if(retryTime > 0){
                    logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime *retryInterval);
                    Thread.sleep(retryTime *retryInterval);
                }
                lock = getLock(key, jedis);
                retryTime++;
            }
            // The loop exits only when the lock is held or all 11 attempts have failed.
            if(!lock){
                logger.info("键-{}第{}次尝试获取redis锁失败，已达到最大尝试次数！", key, retryTime);
                return CommonResponse.error("付款结果处理失败!");
            }

            //调用业务处理逻辑
            return performanceReturnService.performanceAbandonOrClose(vo);

        } catch (Exception e) {
            logger.error("付款结果处理失败！pmSalaryPayApplyVO-{}", JSONObject.toJSONString(vo));
            return CommonResponse.error("付款结果处理失败!");
        }finally {
            RedisUtil.unLock(jedis, false, key, OPERATE);
            logger.info("redisKey-{}进行Redis锁释放", key);
        }
    }
    /**
     * 定时任务入口
     */
    @PostMapping(value = "salaryTimingTask")
    public CommonResponse<String> salaryTimingTask(){
        //调用业务处理逻辑
        return performanceReturnService.performancePayApplyTimingTask();
    }

    /**
     * 根据id获取redis key
     */
    private String getLockKey(String id) {
        logger.info("处理薪资系统数据-{}前加锁", id);
        // For an id "A1", the key is "PM::A1".
        String redisKey = "PM::" + id;
        logger.info("对保存操作添加Redis锁，redisKey-{}", redisKey);
        return redisKey;
    }
    /**
     * 根据key获取redis锁，异常时返回false
     */
    private Boolean getLock(String key, Jedis jedis) {
        logger.info("从jedisPool获取jedis对象，jedis对象-{}", jedis);
        try {
            return RedisTool.tryLock(jedis, key, OPERATE, 600);
        } catch (Exception e) {
            // The exception is logged and reported as false, so the calling loop treats it like a
            // held lock and keeps retrying.
            logger.info("根据键-{}获取reids锁异常", key, e);
        }
        return false;
    }
}
