/*
 * Runs the workflow hooks for a material return bill: submit, approval and withdrawal of approval
 * ("abstaining"). Approval checks that the bill has detail lines, updates stock for business type
 * 1, then sends the bill to the supplier's system. Withdrawal is refused once the supplier has
 * signed. Otherwise it is gated by a date check on the store, then rolls back the stock change and
 * asks the supplier's system to delete its copy. Both remote calls share one Redis lock key per
 * bill, so a push and a delete for the same bill never run at the same time.
 */
package com.lorlalio.business.zdsstore.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.lorlalio.business.zdsstore.bean.ReturnGoodsEntity;
import com.lorlalio.business.zdsstore.consts.InOutTypeEnum;
import com.lorlalio.business.zdsstore.service.ICheckService;
import com.lorlalio.business.zdsstore.service.IReturnGoodsService;
import com.lorlalio.business.zdsstore.service.StoreManageService;
import com.lorlalio.business.zdsstore.vo.ReturnGoodsVO;
import com.lorlalio.business.zdsstore.vo.StoreManageVO;
import com.lorlalio.foundation.share.api.IProSupplierApi;
import com.lorlalio.framework.cache.utils.RedisTool;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.dataPush.ISystemDataPushService;

import java.io.InputStream;
import java.security.MessageDigest;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;

@Service(value = "returnGoods")
public class ReturnGoodsBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());


    @Autowired
    private IReturnGoodsService returnGoodsService;

    @Autowired
    private JedisPool jedisPool;

    @Autowired
    private ISystemDataPushService systemDataPushService;

    @Autowired
    private StoreManageService storeManageService;



    @Autowired
    private ICheckService checkService;

    /**
     * Serves as both the lock key prefix and the value stored under the lock; pushToSupBusiness
     * and deleteById must build the key the same way for the lock to cover both.
     */
    private final String OPERATE = "returnGoodsBill";
    // 推送数据给供方
    private final String PUSH_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/supReturnGoods/syncReturnGoods";

    // 删除供方材料退货信息
    private final String DELETE_BILL_SERVER_URL = "/ejc-zdssupbusiness-web/openapi/supReturnGoods/deleteById";

    @Autowired
    private IProSupplierApi proSupplierApi;


    /**
     * Blocks submission of a bill that has no detail lines. The hooks that only return success
     * leave those workflow steps unchanged.
     */
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        ReturnGoodsEntity entity = returnGoodsService.selectById(billId);
        //校验物资明细不可为空
        if(CollectionUtils.isEmpty(entity.getReturnGoodsDetailList())){
           return CommonResponse.error("操作失败，物资明细为空！");
        }
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterSubmitProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> afterHasBpmBack(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeInApprovalBack(Long billId, Integer state, String billTypeCode, String sign) {
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }

    /**
     * Hook steps run in order: an empty detail list stops everything; for business type 1 a failed
     * stock update stops the push; a failed push turns the approval result into an error.
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {

        ReturnGoodsEntity entity = returnGoodsService.selectById(billId);
        ReturnGoodsVO vo = BeanMapper.map(entity, ReturnGoodsVO.class);
        StoreManageVO storeManageVO = vo.getStoreManageVO(vo);
        //校验物资明细不可为空
        if(CollectionUtils.isEmpty(entity.getReturnGoodsDetailList())){
            return CommonResponse.error("操作失败，物资明细为空！");
        }
        // 1.1 * 更新库存占用流水状态关联入库业务单证
        if (entity.getBusinessType() == 1) {
            storeManageVO.setStoreId(entity.getStoreId());
            storeManageVO.setSourceId(entity.getId());
            storeManageVO.setInOutTypeEnum(InOutTypeEnum.材料退货);
            // Sets the effective flag to true when approving; afterAbstainingProcessor sends the
            // same source and type with false.
            storeManageVO.setOutEffectiveON(true);
            CommonResponse<StoreManageVO> commonResponse = storeManageService.inOutStore(storeManageVO);
            if (!commonResponse.isSuccess()) {
                logger.error("材料退货单-{}审批通过更新库存占用流水状态失败，{}",
                        billId, JSONObject.toJSONString(commonResponse, SerializerFeature.PrettyFormat));
                return CommonResponse.error("操作失败，更新库存信息失败！");
            }
        }
        //2. 推送数据给供方
        //2.1 调用供方接口 同步材料退货数据
        String pushMsg = pushToSupBusiness(vo);
        if (pushMsg != null) {
            return CommonResponse.error(pushMsg);
        }

        return CommonResponse.success();
    }

    /**
     * 推送数据到供方
     * @param returnGoodsVO
     * @return
     */
    private String pushToSupBusiness(ReturnGoodsVO returnGoodsVO){
        // Returns null on success, or an error message for the caller to wrap in
        // CommonResponse.error.
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        // A bill with id 42 locks the key "returnGoodsBill::42".
        String key = OPERATE + "::" + returnGoodsVO.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送材料退回-{}失败，获取当前系统编码失败,{}",returnGoodsVO.getId(),ejcCloudSystemCode.getMsg());
            return "推送材料退回失败，获取当前系统编码失败";
        }else {
            // Must run before the VO is serialized on the next lines, or the payload would lack
            // the source system id.
            returnGoodsVO.setSourceSystemId(ejcCloudSystemCode.getData());
        }
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(returnGoodsVO));
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        try {
            jedis = jedisPool.getResource();
            // The lock value is OPERATE and 600 is passed as the lock duration argument. A second
            // concurrent call for the same bill gets false and returns the "in progress" message.
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                // The finally block still runs on this early return; with locked false it only
                // closes the connection.
                return msg = "操作失败，该单据正在处理中，请稍后再试！";
            }
            // 请求供方服务器同步材料退货信息
            CommonResponse<String> syncReqResp =  systemDataPushService
                    .exchangeDataAndFilesWithEachLinkSystem(PUSH_BILL_SERVER_URL, paramMap, returnGoodsVO.getSupplierId().toString(), files);
            if (syncReqResp.isSuccess()) {
                // 供方接口返回信息
                CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (!billPushResp.isSuccess()) {
                    logger.error("供方id-{}处理推送材料退回id-{}失败, {}", returnGoodsVO.getSupplierId(), returnGoodsVO.getId(),
                            billPushResp.getMsg());
                    msg =  "推送材料退回失败，供方处理推送材料退回失败";
                }
            } else {
                logger.error("发送请求推送结算单据id-{}给供方id-{}失败, {}",  returnGoodsVO.getId(),
                        returnGoodsVO.getSupplierId(), syncReqResp.getMsg());
                msg =  "发送请求推送材料退回失败";
            }
        }catch (Exception e){
            logger.error("材料退回id-{}推送供方失败，",
                    returnGoodsVO.getId(), e);
            msg = "操作失败，材料退回推送供方失败！";
        }finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }

    /**
     * 释放分布式锁并关闭连接
     * @param jedis
     * @param locked
     * @param key
     * @param operate
     */
    public void releaseLock(Jedis jedis, boolean locked, String key, String operate){
        // The connection is closed even when releasing the lock throws, because the close is in
        // the inner finally.
        try {
            if (locked) {
                RedisTool.releaseLock(jedis, key, operate);
            }
        } finally {
            if (null != jedis){
                jedis.close();
            }
        }
    }


    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

            // signStatus 2 refuses withdrawal. Any other status, including 1, falls through to the
            // date check.
            ReturnGoodsEntity entity =returnGoodsService.selectById(billId);
            if(entity != null && entity.getSignStatus() == 2){
                return  CommonResponse.error("供方已签字,不能撤回");
            }
            if(entity != null && entity.getSignStatus() == 1){

            }
            if(entity != null){
                // The out date is formatted as yyyy-MM-dd, and the check service's response
                // becomes this hook's result. A missing bill gets the error on the last line.
                return checkService.checkByDate(entity.getStoreId(), DateFormatUtil.formatDate("yyyy-MM-dd",entity.getOutDate()));
            }
            return CommonResponse.error("单据异常，弃审失败");

    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {

        ReturnGoodsEntity entity = returnGoodsService.selectById(billId);
        ReturnGoodsVO returnGoodsVO = BeanMapper.map(entity, ReturnGoodsVO.class);
        // Stock rollback only happens for business type 1 bills with at least one detail line.
        if(entity.getBusinessType() == 1){
            if(entity != null && entity.getReturnGoodsDetailList().size()> 0){

                //弃审后，把占用的库存流水状态改为无效
                StoreManageVO storeManageVO = returnGoodsVO.getStoreManageVO(returnGoodsVO);
                storeManageVO.setStoreId(entity.getStoreId());
                storeManageVO.setSourceId(entity.getId());
                storeManageVO.setInOutTypeEnum(InOutTypeEnum.材料退货);
                // The false flag marks the stock records for this source as no longer effective.
                storeManageVO.setOutEffectiveON(false);
                storeManageService.inOutStoreRollback(storeManageVO);
            }
        }

        //弃审后，删除 供方的接口数据

        String deleteMsg = deleteById(returnGoodsVO);
        // The supplier delete runs for every business type, after any stock rollback.
        if (deleteMsg != null) {
            return CommonResponse.error(deleteMsg);
        }

        return CommonResponse.success();
    }



    /**
     * Builds a signature from an app id, a secret and the current time, and prints them. The time
     * string is formatted yyyy-MM-dd HH:mm:ss, and its hash is hashed again with the others.
     */
    public static void main(String[] args) throws Exception{
        String appid = "YOUR_APP_ID";
        String md5Appid2 = toMD5(appid);
        String nowStr = DateFormatUtil.formatDate("yyyy-MM-dd HH:mm:ss", new Date());
        String nowStrMd5 = toMD5(nowStr);

        String secret2 = "YOUR_APP_SECRET";
        // sign = MD5(secret + MD5(appid) + MD5(time)), each inner hash as 32 lowercase hex
        // characters.
        String sign = toMD5(secret2 + md5Appid2 + nowStrMd5);
        System.out.println("appid: " + md5Appid2);
        System.out.println("nowStrMd5: " + nowStrMd5);
        System.out.println("ticket: " + nowStr);
        System.out.println("sign: " + sign);

    }
    /**
     * Hashes the text's bytes in the platform default charset, so results can differ from getMD5
     * for non-ASCII text.
     */
    public static String toMD5(String plainText) throws Exception {
        MessageDigest MD5 = MessageDigest.getInstance("MD5");
        byte[] hashBytes = MD5.digest(plainText.getBytes());
        StringBuilder sb = new StringBuilder();
        for(byte b : hashBytes){
            // Adding 0x100 forces three hex digits, and substring(1) drops the leading 1. Byte
            // 0x0a gives 266 → "10a" → "0a", and byte -1 gives 511 → "1ff" → "ff".
            sb.append(Integer.toString((b & 0xff) + 0x100, 16).substring(1));
        }
        // Integer.toString already yields lowercase hex, so the lowercase call leaves the value
        // unchanged.
        return sb.toString().toLowerCase();
    }

    /**
     * Same 32-character hex MD5 as toMD5, but it encodes the input as GBK before hashing.
     */
    public static String getMD5(String str) throws Exception {
        java.security.MessageDigest md5 = java.security.MessageDigest.getInstance("MD5");
        md5.update(str.getBytes("GBK"));
        byte b[] = md5.digest();

        int i;

        StringBuffer buf = new StringBuffer("");
        for (int offset = 0; offset < b.length; offset++) {
            i = b[offset];
            // Java bytes are signed, so -1 becomes 255 here before the hex conversion.
            if(i<0)
                i+= 256;
            // Pads values 0–15 so each byte takes two characters, for example 5 → "05".
            if(i<16)
                buf.append("0");
            buf.append(Integer.toHexString(i));
        }
        //32位加密
        return buf.toString();
    }


    /**
     * Mirrors pushToSupBusiness against the delete endpoint, with the same lock key,
     * null-on-success contract and error handling.
     */
    private String deleteById(ReturnGoodsVO returnGoodsVO){
        String msg = null;
        Jedis jedis = null;
        boolean locked = false;
        String key = OPERATE + "::" + returnGoodsVO.getId().toString();
        CommonResponse<String> ejcCloudSystemCode = proSupplierApi.getEjcCloudSystemCode();
        if(!ejcCloudSystemCode.isSuccess()){
            logger.error("推送材料退回-{}失败，获取当前系统编码失败,{}",returnGoodsVO.getId(),ejcCloudSystemCode.getMsg());
            return "推送材料退回失败，获取当前系统编码失败";
        }else {
            returnGoodsVO.setSourceSystemId(ejcCloudSystemCode.getData());
        }
        // Puts the bill id in sourceId before serializing, so the supplier can find its copy of
        // this bill.
        returnGoodsVO.setSourceId(returnGoodsVO.getId().toString());
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("transData", JSONObject.toJSONString(returnGoodsVO));
        Map<String, Map<String, InputStream>> files = new HashMap<>();
        try {
            jedis = jedisPool.getResource();
            locked = RedisTool.tryLock(jedis, key, OPERATE, 600);
            if (!locked) {
                return msg = "操作失败，该单据正在处理中，请稍后再试！";
            }
            // 请求供方服务器删除材料退货信息
            CommonResponse<String> syncReqResp =  systemDataPushService
                    .exchangeDataAndFilesWithEachLinkSystem(DELETE_BILL_SERVER_URL, paramMap, returnGoodsVO.getSupplierId().toString(), files);
            if (syncReqResp.isSuccess()) {
                // 供方处理删除后返回信息
                CommonResponse<String> billPushResp = JSONObject.parseObject(syncReqResp.getData(), CommonResponse.class);
                if (!billPushResp.isSuccess()) {
                    logger.error("供方id-{}删除推送材料退回id-{}失败, {}", returnGoodsVO.getSupplierId(), returnGoodsVO.getId(),
                            billPushResp.getMsg());
                    msg =  "删除材料退货失败，供方处理删除材料退回失败";
                }
            } else {
                logger.error("发送请求删除材料退货id-{}给供方id-{}失败, {}",
                        returnGoodsVO.getId(), returnGoodsVO.getSupplierId(), syncReqResp.getMsg());
                msg =  "发送请求删除材料退货失败";
            }
        }catch (Exception e){
            logger.error("材料退回id-{}推送供方删除材料退货，",
                    returnGoodsVO.getId(), e);
            msg = "操作失败，材料退回推送删除材料退货！";
        }finally {
            releaseLock(jedis, locked, key, OPERATE);
        }
        return msg;
    }



}
