/*
 * Receives feedback bills pushed in as JSON from the supplier side and sends reply data back over
 * the same push channel. saveSyncBill parses the "transData" payload, keeps the incoming id as the
 * source id and marks the bill committed. It then re-keys each attachment row, re-uploads its
 * file, saves the bill and echoes the stored bill as JSON. pushReplyData loads a saved bill, sets
 * the reply fields and calls pushBill, which holds a Redis lock per bill while posting it and
 * turns every failure into a message string. The bill is saved only after pushBill returns no
 * message, and releaseLock runs after every pushBill attempt.
 */
package com.lorlalio.business.zdsmaterial.erp.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.lorlalio.business.zdsmaterial.erp.bean.FeedbackDetailFileEntity;
import com.lorlalio.business.zdsmaterial.erp.bean.FeedbackEntity;
import com.lorlalio.business.zdsmaterial.erp.mapper.FeedbackMapper;
import com.lorlalio.business.zdsmaterial.erp.service.IFeedbackService;
import com.lorlalio.business.zdsmaterial.erp.vo.FeedbackVO;
import com.lorlalio.business.zdsmaterial.util.CommonUtils;
import com.lorlalio.business.zdsmaterial.util.PushFileUtil;
import com.lorlalio.business.zdssupplier.sub.api.ISubLinkerApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.support.idworker.util.IdWorker;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

/**
 * 接收供应链平台【意见反馈】推送数据
 */
@Service("feedbackService")
public class FeedbackServiceImpl extends BaseServiceImpl<FeedbackMapper, FeedbackEntity> implements IFeedbackService {
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private PushFileUtil pushFileUtil;
    /**
     * Serves both as the prefix of the lock key and as the value stored under it, so the release
     * can match the same value.
     */
    private final String OPERATE = "feedBackBill";
    private final String BILL_PUSH_PM_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/feedback/syncBill";
    @Autowired
    private JedisPool jedisPool;
    @Autowired
    private ISystemDataPushService systemDataPushService;
    @Value("${eachLink.host}")
    private String host;
    @Autowired
    private ISubLinkerApi linkerApi;
    @Override
    public JSONObject saveSyncBill(JSONObject reqData){
        String transData = reqData.getString("transData");
        logger.info("接收到供方推送意见反馈单：{}>>>>>>>>>>>>>>>>>>>>>>>>",transData);
        FeedbackVO vo = JSONObject.parseObject(transData, FeedbackVO.class);
        // A payload that parses to nothing or lacks an id is rejected before any query or save.
        if(vo == null || vo.getId()==null)throw new BusinessException("单据信息为空！");

        //同一id的反馈单据数据若存在则进行覆盖
        QueryParam param = new QueryParam();
        // Bills already stored with this source id are only logged; nothing in this method deletes
        // or merges them.
        param.getParams().put("sourceId", new Parameter("eq", vo.getId()));
        List<FeedbackEntity> list = super.queryList(param);
        if(CollectionUtils.isNotEmpty(list)){
            logger.info("存在相同sourceID的数据，原数据:{}",JSONObject.toJSONString(list));
        }

        FeedbackEntity saveEntity = BeanMapper.map(vo, FeedbackEntity.class);
        // The mapped entity keeps the sender's id as its own id, and that same value is copied
        // into sourceId.
        saveEntity.setSourceId(saveEntity.getId());
        saveEntity.setBillState(BillStateEnum.COMMITED_STATE.getBillStateCode());
        CommonUtils.clearInvalidData(saveEntity);
        //获取附件
        for(FeedbackDetailFileEntity detail : saveEntity.getDetailFileList()){
            detail.setSourceId(detail.getPid());
            detail.setSourceDetailId(detail.getId());
            CommonUtils.clearInvalidData(detail);
            detail.setId(IdWorker.getId());
            Long fileId = pushFileUtil.uploadFileFormNet("EJCBT202405000001", detail.getId(), "file01", detail.getAttachmentId());
            detail.setAttachmentId(fileId);
        }
        super.saveOrUpdate(saveEntity,false);
        logger.info("供方推送意见反馈单保存成功：{}>>>>>>>>>>>>>>>>>>>>>>>>",saveEntity.getId());
        return JSONObject.parseObject(JSONObject.toJSONString(BeanMapper.map(saveEntity, FeedbackVO.class)));
    }

    /**
     * 反馈信息回传
     * @param id
     * @param replyFlag
     * @param replyContent
     * @return
     */
    @Override
    public CommonResponse<FeedbackVO> pushReplyData(Long id, Integer replyFlag, String replyContent) {
        // Reply fields are set on the loaded entity but are saved only if the push below succeeds;
        // a non-blank message aborts with an exception before saving.
        FeedbackEntity entity = super.selectById(id);
        entity.setReplyFlag(replyFlag);
        entity.setReplyContent(replyContent);
        String s = pushBill(entity);
        if(StringUtils.isNotBlank(s)) throw new BusinessException(s);
        super.saveOrUpdate(entity,false);
        return CommonResponse.success("回复成功！", BeanMapper.map(entity, FeedbackVO.class));
    }

    /**
     * Returns null on success and a message on lock, transport, platform or exception failure, so
     * callers test for blank.
     */
    private String pushBill(FeedbackEntity entity) {
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // For bill id 42 the key is "feedBackBill::42::sup", held for 60 * 10 = 600 units as
        // counted by RedisTool.
        String key = OPERATE + "::" + entity.getId().toString() + "::sup";
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 60 * 10);
            // Returning here still runs the finally block, which closes the connection without
            // releasing anything since locked is false.
            if (!locked) {
                return "意见反馈推送供应链平台失败，加锁失败！";
            }
            Map<String, String> params = new HashMap<>();
            params.put("transData", JSONObject.toJSONString(entity));
            logger.info("意见反馈推送供应链平台: url-{}, 意见反馈：{}", BILL_PUSH_PM_SERVER_URL, JSONObject.toJSONString(entity));
            CommonResponse<String> writeBackResp = systemDataPushService.exchangeDataAndFilesWithEachLinkSystem(BILL_PUSH_PM_SERVER_URL,params,entity.getSupplierId().toString(),null);
            logger.error("意见反馈推送供应链平台请求结果，{}", JSONObject.toJSONString(writeBackResp));
            if(!writeBackResp.isSuccess()){
                logger.error("意见反馈id-{}推送供应链平台发送请求失败，{}", entity.getId(), writeBackResp.getMsg());
                return "意见反馈推送供应链平台失败";
            }
            String operateRespStr = writeBackResp.getData();
            // The transport response's data is itself a serialized response; only its success flag
            // decides the outcome, and success returns msg, which is still null.
            CommonResponse<String> operateResp = JSONObject.parseObject(operateRespStr, CommonResponse.class);
            if(operateResp.isSuccess()){
                return msg;
            }else{
                logger.error("意见反馈id-{}推送供应链，平台处理失败，{}", entity.getId(), operateResp.getMsg());
                return "意见反馈推送供应链平台失败";
            }
        } catch (Exception e) {
            logger.error("意见反馈id-{}推送供应链平台失败，", entity.getId(), e);
            msg = "操作失败，意见反馈推送供应链平台失败！";
            return msg;
        } finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
    }
    /**
     * Releases only a lock this call acquired; the nested finally closes the connection even if
     * the release throws, and skips a null connection left by a failed getResource.
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String OPERATE){
        try{
            if(locked){
                RedisTool.releaseLock(jedis, key, OPERATE);
            }
        }finally{
            if (null != jedis) {
                jedis.close();
            }
        }
    }
}
