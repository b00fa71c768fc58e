/*
 * Exposes REST endpoints that hand performance approval data to IPMPerformanceService while
 * holding a per-record Redis lock. Each locked endpoint builds the key "PM::" plus a record id,
 * borrows a Jedis connection from the pool, and calls getLock until it succeeds or the retry limit
 * is hit. Only after that does it delegate to the service. A finally block passes the connection,
 * key and OPERATE to RedisUtil.unLock on every exit. The timing-task and receipt endpoints call
 * the service directly without any lock.
 */
package com.lorlalio.business.financeintegration.PMPerformance.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.financeintegration.PMPayApply.util.RedisUtil;
import com.lorlalio.business.financeintegration.PMPerformance.service.IPMPerformanceService;
import com.lorlalio.business.financeintegration.PMPerformance.vo.PMPerformanceVO;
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
 * @desc 薪资系统
 */
@RestController
@RequestMapping(value = "/api/PMPerformance/")
public class PMPerformanceApiController {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IPMPerformanceService performanceService;

    @Autowired
    private JedisPool jedisPool;

    /**
     * The same OPERATE value is passed to RedisTool.tryLock and RedisUtil.unLock, so the acquire
     * and release calls use one matching operation value.
     */
    private final String OPERATE = "PM_PERFORMANCE_SAVE";
    /**
     * The wait grows linearly, since each retry sleeps retryTime times this interval.
     */
    private long retryInterval = 60 * 1000;// 重试间隔(单位为ms)
    /**
     * Allows the first attempt plus retries 1 through 10, which is 11 attempts in total.
     */
    private final int maxRetryTime = 10;//最大重试次数

    /**
     * 绩效审批通过接口
     *
     * @param vo
     * @return
     */
    @PostMapping(value = "performanceTakeEffect")
    public CommonResponse<PMPerformanceVO> performanceTakeEffect(@RequestBody List<PMPerformanceVO> vo) {
        Jedis jedis = null;
        String key = null;
        int retryTime = 0;
        boolean lock = false;
        // CollectionUtils.isNotEmpty is false for both null and empty lists, so those skip the
        // lock entirely and fall through to the error at the end of the method.
        if (CollectionUtils.isNotEmpty(vo)) {
            try {
                // The whole batch is locked under the id of the first element only, so the other
                // ids in the list are not locked.
                key = getLockKey(vo.get(0).getId());
                jedis = jedisPool.getResource();
                // The first pass does not sleep. After that, retry n sleeps n minutes, so a full
                // failure waits 1+2+…+10 = 55 minutes before giving up.
                while (!lock && retryTime <= maxRetryTime) {
                    if (retryTime > 0) {
                        logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime * retryInterval);
                        Thread.sleep(retryTime * retryInterval);
                    }
                    lock = getLock(key, jedis);
                    retryTime++;
                }
                // When the loop ends without a lock, retryTime is always 11, so this check amounts
                // to !lock.
                if (!lock && retryTime > maxRetryTime) {
                    logger.info("键-{}第{}次尝试获取redis锁失败，已达到最大尝试次数，本次核销失败！", key, retryTime);
                    return CommonResponse.error("薪资结果处理失败!");
                }
                for (PMPerformanceVO performanceVO : vo) {
                    CommonResponse<PMPerformanceVO> pmGzVOCommonResponse = performanceService.performanceTakeEffect(performanceVO);
                    logger.info("本次数据解析完成!!!!!!!!!!!!!!!!!!，{}", JSONObject.toJSONString(pmGzVOCommonResponse));
                    // Any non-zero code stops the batch and returns that response. Elements that
                    // were already processed are not undone here.
                    if (pmGzVOCommonResponse.getCode() != 0) {
                        logger.info("推送财务中间库失败!!!!!!!!!!!!!!!!!!，{}", performanceVO.getPmBillId());
                        return pmGzVOCommonResponse;
                    }
                }
                logger.info("推送财务中间库成功!!!!!!!!!!!!!!!!!!");
                return CommonResponse.success("推送财务中间库成功", null);
            } catch (Exception e) {
                logger.error("付款结果处理失败！pmSalaryPayApplyVO-{}", JSONObject.toJSONString(vo.get(0)), e);
                return CommonResponse.error("付款结果处理失败!");
            } finally {
                // This runs on every exit from the try, including the lock-timeout return and
                // exceptions thrown before the key or connection were set.
                RedisUtil.unLock(jedis, false, key, OPERATE);
                logger.info("redisKey-{}进行Redis锁释放", key);
            }
        }
        return CommonResponse.error("付款数据传输失败!");
    }


    /**
     * 绩效审批不通过/关闭接口
     *
     * @param vo
     * @return
     */
    @PostMapping(value = "performanceAbandonOrClose")
    public CommonResponse<PMPerformanceVO> performanceAbandonOrClose(@RequestBody PMPerformanceVO vo) {
        Jedis jedis = null;
        String key = null;
        int retryTime = 0;
        boolean lock = false;
        try {
            key = getLockKey(vo.getId());
            jedis = jedisPool.getResource();
            // This uses the same retry schedule as performanceTakeEffect, applied to the single
            // record's id.
            while (!lock && retryTime <= maxRetryTime) {
                if (retryTime > 0) {
                    logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime * retryInterval);
                    Thread.sleep(retryTime * retryInterval);
                }
                lock = getLock(key, jedis);
                retryTime++;
            }
            if (!lock) {
                logger.info("键-{}第{}次尝试获取redis锁失败，已达到最大尝试次数，本次处理失败！", key, retryTime);
                return CommonResponse.error("付款结果处理失败!");
            }
            return performanceService.performanceAbandonOrClose(vo);
        } catch (Exception e) {
            logger.error("付款结果处理失败！pmSalaryPayApplyVO-{}", JSONObject.toJSONString(vo));
            return CommonResponse.error("付款结果处理失败!");
        } finally {
            RedisUtil.unLock(jedis, false, key, OPERATE);
            logger.info("redisKey-{}进行Redis锁释放", key);
        }
    }

    @PostMapping(value = "salaryTimingTask")
    public CommonResponse<String> salaryTimingTask() {
        return performanceService.performancePayApplyTimingTask();
    }

    /**
     * Key example: an id of "A1" gives the key "PM::A1".
     */
    private String getLockKey(String id) {
        logger.info("处理薪资系统数据-{}前加锁", id);
        String redisKey = "PM::" + id;
        logger.info("对保存操作添加Redis锁，redisKey-{}", redisKey);
        return redisKey;
    }

    /**
     * redis加锁
     *
     * @param key
     * @param jedis
     * @return
     */
    private Boolean getLock(String key, Jedis jedis) {
        logger.info("从jedisPool获取jedis对象，jedis对象-{}", jedis);
        try {
            // Any exception from tryLock is turned into false below, so the caller's loop simply
            // retries instead of failing the request.
            return RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
        } catch (Exception e) {
            logger.info("根据键-{}获取reids锁异常", key, e);
            return false;
        }
    }

    @PostMapping(value = "getReceiptData")
    public CommonResponse<String> getReceiptData(){
        return performanceService.getRecepitData();
    }
}
