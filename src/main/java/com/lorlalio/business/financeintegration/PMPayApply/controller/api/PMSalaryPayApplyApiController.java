/*
 * Runs two salary payment apply operations under a per-apply Redis lock, plus a timing-task
 * endpoint that calls the service without locking. Each locked endpoint builds the key from the
 * apply id, borrows a Jedis connection from the pool, and polls RedisTool.tryLock with linearly
 * growing sleeps until it succeeds or gives up, then hands the request to
 * IPMSalaryPayApplyService. Any failure, including running out of attempts, becomes the same error
 * response, and RedisUtil.unLock runs in finally on every exit.
 */
package com.lorlalio.business.financeintegration.PMPayApply.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.financeintegration.PMPayApply.service.IPMSalaryPayApplyService;
import com.lorlalio.business.financeintegration.PMPayApply.util.RedisUtil;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMSalaryPayApplyVO;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.response.CommonResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@RestController
@RequestMapping
public class PMSalaryPayApplyApiController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPMSalaryPayApplyService pmSalaryPayService;
    @Autowired
    private JedisPool jedisPool;

    /**
     * The same operation name goes to both tryLock and unLock, so acquiring and releasing use
     * matching values.
     */
    private final String OPERATE = "PM_SALARY_PAY_APPLY_SAVE";

    /**
     * Base backoff step in milliseconds: attempt n waits n times this, so 60000 ms before the
     * first retry and 600000 ms before the tenth.
     */
    private long retryInterval = 60 * 1000;
    //最大尝试次数
    private final int maxRetryTime = 10;

    @PostMapping("/api/PMSalaryPayApply/salaryTakeEffect")
    public CommonResponse<PMSalaryPayApplyVO> salaryTakeEffect(@RequestBody PMSalaryPayApplyVO salaryPayApplyVO){
        Jedis jedis = null;

        String key = null;

        int  retryTime = 0;

        boolean lock = false;
        try {
            key = getLockKey(salaryPayApplyVO);
            jedis = jedisPool.getResource();
            // At most 11 tryLock calls (retryTime 0 through 10); the sleeps of 1 to 10 minutes add
            // up to 55 minutes of blocking on this request thread before giving up.
            while (!lock && retryTime <= maxRetryTime){
                if(retryTime > 0){
                    logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime * retryInterval);
                    // Multiplying by the long retryInterval widens retryTime to long; an interrupt
                    // throws InterruptedException, which the catch below turns into the error
                    // response.
                    Thread.sleep(retryTime * retryInterval);
                }
                lock = this.getLock(key, jedis);
                retryTime++;
            }
            if(!lock){
                logger.error("键-{}多次尝试后仍未获取到redis锁", key);
                return CommonResponse.error("付款结果处理失败!");
            }
            return pmSalaryPayService.salaryTakeEffect(salaryPayApplyVO);

        }catch(Exception e){
            logger.error("付款结果处理失败！pmSalaryPayApplyVO-{}", JSONObject.toJSONString(salaryPayApplyVO), e);
            return CommonResponse.error("付款结果处理失败!");
        }finally {
            // Runs on every return and exception path, including the return taken when no lock was
            // obtained.
            RedisUtil.unLock(jedis,false, key,OPERATE);
            logger.info("redisKey-{}进行Redis锁释放",key);
        }
    }

    /**
     * 支付申请 弃审 和关闭
     */
    @PostMapping("/api/PMSalaryPayApply/salaryAbandonOrClose")
    public CommonResponse<PMSalaryPayApplyVO> salaryAbandonOrClose(@RequestBody PMSalaryPayApplyVO salaryPayApplyVO){
        Jedis jedis = null;

        String key = null;

        int  retryTime = 0;

        boolean lock = false;
        try {
            key = getLockKey(salaryPayApplyVO);
            jedis = jedisPool.getResource();
            while (!lock && retryTime <= maxRetryTime){
                if(retryTime > 0){
                    logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime * retryInterval);
                    Thread.sleep(retryTime * retryInterval);
                }
                lock = this.getLock(key, jedis);
                retryTime++;
            }
            if(!lock){
                logger.error("键-{}多次尝试后仍未获取到redis锁", key);
                return CommonResponse.error("付款结果处理失败!");
            }
            // Uses the same key as salaryTakeEffect, so take-effect and abandon/close calls for
            // one apply id contend for the same lock.
            return pmSalaryPayService.salaryAbandonOrClose(salaryPayApplyVO);

        }catch(Exception e){
            logger.error("付款结果处理失败！pmSalaryPayApplyVO-{}", JSONObject.toJSONString(salaryPayApplyVO), e);
            return CommonResponse.error("付款结果处理失败!");
        }finally {
            RedisUtil.unLock(jedis,false, key,OPERATE);
            logger.info("redisKey-{}进行Redis锁释放",key);
        }
    }

    /**
     * Takes no Redis lock and goes straight to the service.
     */
    @PostMapping("/api/PMSalaryPayApply/salaryPayApplyTimingTask")
    public CommonResponse<String> salaryPayApplyTimingTask(){

        return this.pmSalaryPayService.salaryPayApplyTimingTask();
    }


    /**
     * The key is "PM::" plus the apply id, so id 123 gives "PM::123", and a null id gives
     * "PM::null".
     */
    private String getLockKey(PMSalaryPayApplyVO pmSalaryPayApplyVO){
        logger.info("处理工人工资支付申请-{}前加锁", JSONObject.toJSONString(pmSalaryPayApplyVO));
        String redisKey ="PM" + "::" + pmSalaryPayApplyVO.getSalaryPayApplyId();
        logger.info("对保存操作添加Redis锁，redisKey-{}", redisKey);
        return redisKey;
    }

    /**
     * Any exception from tryLock counts as a failed attempt, so a Redis error leads to another
     * sleep-and-retry round instead of ending the request.
     */
    private Boolean getLock(String key , Jedis jedis) {
        logger.info("从jedisPool获取jedis对象，jedis对象-{}", jedis);
        try{
            return RedisTool.tryLock(jedis, key, OPERATE, 10 * 60);
        }catch (Exception e){
            logger.info("根据键-{}获取reids锁异常",key, e);
            return false;
        }
    }
}
