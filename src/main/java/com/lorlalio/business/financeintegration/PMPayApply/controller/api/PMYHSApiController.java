/*
 * Inserts a batch of PMYHSVO records under one Redis lock keyed by the first record's id. After
 * checking that the list has content, the same retry loop as in the salary controller acquires the
 * lock, and then each record goes to IPMYHSService.yhsInsert in order. The first non-zero response
 * code ends the batch and is returned; otherwise a fixed success message is returned.
 * RedisUtil.unLock runs in finally.
 */
package com.lorlalio.business.financeintegration.PMPayApply.controller.api;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.financeintegration.PMPayApply.service.IPMYHSService;
import com.lorlalio.business.financeintegration.PMPayApply.util.RedisUtil;
import com.lorlalio.business.financeintegration.PMPayApply.vo.PMYHSVO;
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

@RestController
@RequestMapping
public class PMYHSApiController {

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IPMYHSService pmyhsService;

    @Autowired
    private JedisPool jedisPool;

    /**
     * The operation name differs from the salary controller's, but the "PM::" key prefix is the
     * same, so an identical id string gives an identical key.
     */
    private final String OPERATE = "PM_YHS_SAVE";
    private long retryInterval = 60 * 1000;
    //最大尝试次数
    private final int maxRetryTime = 10;

    @PostMapping("/api/PMYHSPush/listInsert")
    CommonResponse<PMYHSVO> listInsert(@RequestBody List<PMYHSVO> vo){
        Jedis jedis = null;
        String key = null;
        int  retryTime = 0;
        boolean lock = false;
        // A null or empty list skips locking entirely and falls through to the transfer-failed
        // error at the end.
        if(CollectionUtils.isNotEmpty(vo)){
            try {
                // Only the first element's id forms the key, so two batches contend only when
                // their first ids match.
                key = getLockKey(vo.get(0).getId());
                jedis = jedisPool.getResource();
                // At most 11 attempts, with sleeps of 1 to 10 minutes between them, as in the
                // salary controller.
                while (!lock && retryTime <= maxRetryTime){
                    if(retryTime > 0){
                        logger.info("键-{}第{}次尝试获取redis锁, 第{}毫秒后开始尝试", key, retryTime, retryTime * retryInterval);
                        Thread.sleep(retryTime * retryInterval);
                    }
                    lock = this.getLock(key, jedis);
                    retryTime++;
                }
                if(!lock){
                    logger.info("键-{}多次尝试后仍未获取redis锁", key);
                    return CommonResponse.error("数据正在处理中，请稍后重试!");
                }
                for(PMYHSVO yhsVO : vo){
                    CommonResponse<PMYHSVO> pmVO = pmyhsService.yhsInsert(yhsVO);
                    // Records before the failing one have already been passed to yhsInsert, and
                    // this loop does not undo them.
                    if(pmVO.getCode() != 0){
                        return pmVO;
                    }
                }

                return CommonResponse.success("推送财务中间库成功");
            }catch(Exception e){
                // Only the first record is logged, whichever element caused the exception.
                logger.error("印花税结果处理失败！pmVO-{}", JSONObject.toJSONString(vo.get(0)), e);
                return CommonResponse.error("付款结果处理失败!");
            }finally {
                RedisUtil.unLock(jedis,false, key,OPERATE);
                logger.info("redisKey-{}进行Redis锁释放",key);
            }
        }
        return CommonResponse.error("付款数据传输失败!");

    }


    private String getLockKey(String id){
        logger.info("处理印花税数据-{}前加锁", id);
        String redisKey ="PM" + "::" + id;
        logger.info("对保存操作添加Redis锁，redisKey-{}", redisKey);
        return redisKey;
    }

    /**
     * A Redis exception counts as a failed attempt and leads to another retry.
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
