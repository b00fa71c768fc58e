/*
 * Callback request records are updated and re-sent here. updateRecordByRequestId writes a success
 * flag and result text to the rows matching a request id, and it logs any failure without
 * throwing. pushDataToCompany loads a stored record by id and chooses extra headers or a rewritten
 * URL from the record's platform name through CallBackDataUtils. It then posts the stored
 * parameters and saves the outcome on the same record before it returns success or throws
 * BusinessException.
 */
package com.lorlalio.business.zdstender.talk.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.zdstender.talk.bean.RecordEntity;
import com.lorlalio.business.zdstender.talk.mapper.RecordMapper;
import com.lorlalio.business.zdstender.talk.service.IRecordService;
import com.lorlalio.business.zdstender.util.CallBackDataUtils;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("recordService")
@SuppressWarnings("ALL")
public class RecordServiceImpl extends BaseServiceImpl<RecordMapper, RecordEntity> implements IRecordService {

    @Autowired
    private CallBackDataUtils callBackDataUtils;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Override
    public void updateRecordByRequestId(String requestId, Integer processSuccess, String processResult) {
        // A null, empty or whitespace-only id returns at once, so no update is attempted.
        if (StringUtils.isBlank(requestId)) {
            return;
        }
        try {
            LambdaUpdateWrapper<RecordEntity> updateWrapper = new LambdaUpdateWrapper<>();
            // Only the two status columns are set, and every row whose request id equals the given
            // one is changed.
            updateWrapper.eq(RecordEntity::getRequestId, requestId)
                    .set(RecordEntity::getProcessSuccess, processSuccess)
                    .set(RecordEntity::getProcessResult, processResult);
            update(updateWrapper);

            logger.info("更新记录状态成功, requestId={}, processSuccess={}", requestId, processSuccess);
        } catch (Exception e) {
            logger.error("更新记录状态异常, requestId={}", requestId, e);
        }
    }

    /**
     * 手动推送数据
     */
    @Override
    public CommonResponse<String> pushDataToCompany(Long recordId) {
        // The record must exist, because its getters are called without a null check and outside
        // the try block.
        RecordEntity oldRecordEntity = super.selectById(recordId);
        String orgName = oldRecordEntity.getPlatformName();
        String backUrl = oldRecordEntity.getApiUrl();
        String param = oldRecordEntity.getApiParams();
        String requestId = oldRecordEntity.getRequestId(); // 获取RequestId用于日志和异常信息
        // The empty map is the default, so organizations not matched below post with no extra
        // headers.
        Map<String, String> headers =new HashMap<>();
        // Names are compared exactly. Four names get headers from getZhongdianHeaders, one name
        // gets its URL rewritten by getRelUrl, and any other name or null keeps the stored URL.
        if (null != orgName){
            if (orgName.equals("中国电子系统工程第二建设有限公司") || orgName.equals("江苏中电创新环境科技有限公司") || orgName.equals("中电智维（上海）科技有限公司")) {
                headers = callBackDataUtils.getZhongdianHeaders(orgName);
                logger.info("获取二公司请求头"+JSONObject.toJSONString(headers));
            }else if (orgName.equals("中国电子系统工程第三建设有限公司")){
                backUrl = callBackDataUtils.getRelUrl(orgName,backUrl);
                logger.info("获取三公司返回地址"+backUrl);
            }else if (orgName.equals("中国电子系统工程第四建设有限公司")){
                headers = callBackDataUtils.getZhongdianHeaders(orgName);
                logger.info("获取四公司请求头"+JSONObject.toJSONString(headers));
            }
        }
        logger.info("请求地址"+backUrl);
        logger.info("回调请求参数{}", param);
        // 调用接口 / 发送数据逻辑
        try {
            // The stored parameter string is posted unchanged as the JSON body.
            String responseStr = HttpTookit.postByJson(backUrl, param, headers, 10000, 10000);
            // The success flag of the parsed response decides the outcome. A body that cannot be
            // parsed throws, and the generic catch below handles it.
            CommonResponse<String> response = JSON.parseObject(responseStr, CommonResponse.class); // 先解析为对象
            logger.error("回调接口响应---------------->{}", responseStr); // 打印原始响应

            if (!response.isSuccess()) { // 根据响应对象判断成功失败
                logger.info("驳回失败，回调请求发送失败！{}----{}", oldRecordEntity.getId(), responseStr);

                // 更新记录状态为失败
                oldRecordEntity.setProcessSuccess(0); // 0表示失败
                oldRecordEntity.setProcessResult(responseStr);
                // The failure and the raw response are saved before the throw, so the record keeps
                // the result even though the call fails.
                super.saveOrUpdate(oldRecordEntity, false);
                logger.info("请求记录, requestId={}, 请求失败={}", requestId, responseStr);

                // 抛出业务异常，而不是直接返回成功
                throw new BusinessException("回调请求发送失败！单据requestId：" + requestId + " 响应：" + responseStr);
            }

            // 调用成功的后续处理
            logger.info("回调请求发送成功！单据ID：{}", requestId);

            // 更新记录状态为成功
            oldRecordEntity.setProcessSuccess(1); // 1表示成功
            oldRecordEntity.setProcessResult(responseStr);
            super.saveOrUpdate(oldRecordEntity, false);
            logger.info("请求记录, requestId={}, 请求成功={}", requestId, responseStr);

        } catch (BusinessException businessException) {
            // The exception is rethrown as it is, so the generic branch does not wrap it again or
            // overwrite the stored response with the exception message.
            throw businessException;
        } catch (Exception exception){

            logger.error("回调请求调用异常！{}----", requestId);

            // 更新记录状态为异常
            oldRecordEntity.setProcessSuccess(0); // 0表示不成功
            // The exception message is stored as the result, and it may be null.
            oldRecordEntity.setProcessResult(exception.getMessage());
            super.saveOrUpdate(oldRecordEntity, false);
            logger.info("新增请求记录, requestId={}, 请求异常={}", requestId, exception.getMessage());

            // 抛出业务异常，而不是直接返回成功
            throw new BusinessException("回调请求发送失败！回调请求调用异常，单据requestId：" + requestId + " 异常：" + exception.getMessage());
        }
        logger.info("回调请求执行完成- {}！", param);
        // This line is reached only after a successful response has been saved with status 1.
        return CommonResponse.success("推送数据成功"); // 只有在try块中完全成功才返回成功
    }

}
