/*
 * Handles callbacks from an e-signature service about a signing flow's lifecycle and syncs local
 * records, the business system and internal signers. The expire, recall and reject handlers share
 * one sequence. tombstoneSignData soft-deletes the flow's main row, its signatory rows and the
 * bill's log and preview rows. selectSignMgrSignatory re-reads the signatories, sendStatus writes
 * the status and posts it to the business system, and sendMessage pushes a notice to internal
 * signers. The completion handler marks the flow and its live signatories signed and hands
 * business notification to asyncInformService. Each handler returns the callback map it was given,
 * unchanged.
 */
package com.lorlalio.business.signaturemanage.service.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.baomidou.mybatisplus.core.toolkit.support.SFunction;
import com.lorlalio.business.signaturemanage.bean.SignMgrEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrLogEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrPreviewEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signaturemanage.enums.DelFlagEnum;
import com.lorlalio.business.signaturemanage.enums.SignMgrSignatoryEnum;
import com.lorlalio.business.signaturemanage.mapper.GlobalCallBackMapper;
import com.lorlalio.business.signaturemanage.service.IAsyncInformService;
import com.lorlalio.business.signaturemanage.service.ISignMgrLogService;
import com.lorlalio.business.signaturemanage.service.ISignMgrPreviewService;
import com.lorlalio.business.signaturemanage.service.ISignMgrService;
import com.lorlalio.business.signaturemanage.service.ISignMgrSignatoryService;
import com.lorlalio.foundation.message.api.IPushMessageApi;
import com.lorlalio.foundation.message.vo.PushMsgParameter;
import com.lorlalio.foundation.metadata.vo.MdReferVO;
import com.lorlalio.foundation.orgcenter.api.IUserApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.usercenter.vo.UserVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;
import org.springframework.util.Assert;

@Service("globalCallBackService")
public class GlobalCallBackService {

    private final Logger logger = LoggerFactory.getLogger(this.getClass());

    private final ISignMgrService signMgrService;
    private final ISignMgrSignatoryService signMgrSignatoryService;
    private final ISignMgrLogService signMgrLogService;
    private final ISignMgrPreviewService signMgrPreviewService;
    private final GlobalCallBackMapper globalCallBackMapper;
    private final IBillTypeApi billTypeApi;
    private final IUserApi userApi;
    private final IPushMessageApi pushMessageApi;
    private final IAsyncInformService asyncInformService;
    /**
     * Prefix of every URL built in sendStatus; the project name is appended directly with no slash
     * inserted, so the configured value must end with its own separator.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;

    public GlobalCallBackService(ISignMgrService signMgrService, ISignMgrSignatoryService signMgrSignatoryService,
                                 ISignMgrLogService signMgrLogService, ISignMgrPreviewService signMgrPreviewService,
                                 GlobalCallBackMapper globalCallBackMapper, IBillTypeApi billTypeApi, IUserApi userApi,
                                 IPushMessageApi pushMessageApi, IAsyncInformService asyncInformService) {
        this.signMgrService = signMgrService;
        this.signMgrSignatoryService = signMgrSignatoryService;
        this.signMgrLogService = signMgrLogService;
        this.signMgrPreviewService = signMgrPreviewService;
        this.globalCallBackMapper = globalCallBackMapper;
        this.billTypeApi = billTypeApi;
        this.userApi = userApi;
        this.pushMessageApi = pushMessageApi;
        this.asyncInformService = asyncInformService;
    }

    /**
     * Only logs the callback; no record is read or changed.
     */
    public Map<String, String> contractTerminate(Map<String, String> map) {
        logger.info("全局回调-文件作废，入参：map--{}", JSON.toJSONString(map, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // 【业务逻辑暂缺省】
        return map;
    }

    /**
     * Uses the keys contractId, pid, billId, billType, billRefCode, billCode, contractName and
     * authority. pid and billId go through Long.valueOf, so a missing or non-numeric value throws
     * NumberFormatException, and that happens only after tombstoneSignData has already issued its
     * soft-delete updates.
     */
    public Map<String, String> contractExpired(Map<String, String> map) {
        logger.info("全局回调-文件过期，入参：map--{}", JSON.toJSONString(map, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // 1、逻辑删除过期数据
        tombstoneSignData(map.get("contractId"), SignMgrSignatoryEnum.COMPLETED.getValue(), SignMgrSignatoryEnum.EXPIRED.getValue());
        // 2、获取接收方信息
        List<SignMgrSignatoryEntity> signatoryEntityList = selectSignMgrSignatory(Long.valueOf(map.get("pid")));
        // 3、通知业务系统
        sendStatus(map.get("authority"),Long.valueOf(map.get("billId")), map.get("billType"),
                map.get("billRefCode"), SignMgrSignatoryEnum.EXPIRED.getValue(), Long.valueOf(map.get("pid")));
        logger.info("全局回调-文件过期，通知业务系统成功！");
        // 4、通知相关签署人
        sendMessage(signatoryEntityList, map.get("billType"), map.get("billCode"),
                map.get("contractName"), SignMgrSignatoryEnum.EXPIRED.getDescription());
        logger.info("全局回调-文件过期，通知相关签署人成功！");
        return map;
    }

    /**
     * Unlike the other handlers, this one looks the flow up by the callback's contractId and takes
     * the bill fields from the stored record, not from the map. A null contractId or blank
     * authority fails fast with IllegalArgumentException from Spring's Assert.
     */
    public Map<String, String> contractComplete(Map<String, String> map) {
        logger.info("全局回调-文件全部签署完成，入参：map--{}", JSON.toJSONString(map, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // 参数校验
        Assert.notNull(map.get("contractId"), "全局回调-文件全部签署完成，第三方电子签章contractId不能为空！");
        Assert.hasText(map.get("authority"), "全局回调-文件全部签署完成，第三方电子签章authority不能为空！");
        // 1、查询数据
        LambdaQueryWrapper<SignMgrEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SignMgrEntity::getDelFlag, DelFlagEnum.NORMAL.getDelFlag());
        queryWrapper.eq(SignMgrEntity::getSourceBillId, map.get("contractId"));
        SignMgrEntity entity = signMgrService.getOne(queryWrapper);
        // Only a live row matches, so a completion callback for a flow already expired, recalled
        // or rejected stops here with an exception.
        Assert.notNull(entity, "全局回调-文件全部签署完成，第三方电子签章信息不存在！");
        // 2、更新数据
        if (!SignMgrSignatoryEnum.SIGNED.getValue().equals(entity.getSignStatus())) {
            LambdaUpdateWrapper<SignMgrEntity> updateWrapper = new LambdaUpdateWrapper<>();
            updateWrapper.eq(SignMgrEntity::getId, entity.getId());
            updateWrapper.set(SignMgrEntity::getSignStatus, SignMgrSignatoryEnum.SIGNED.getValue());
            updateWrapper.set(SignMgrEntity::getFinishTime, new Date());
            signMgrService.update(updateWrapper);
        }
        // 更新签署动作
        LambdaUpdateWrapper<SignMgrSignatoryEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SignMgrSignatoryEntity::getDelFlag, DelFlagEnum.NORMAL.getDelFlag());
        updateWrapper.eq(SignMgrSignatoryEntity::getPid, entity.getId());
        updateWrapper.set(SignMgrSignatoryEntity::getJobStatus, SignMgrSignatoryEnum.COMPLETED.getValue());
        updateWrapper.set(SignMgrSignatoryEntity::getSignResult, SignMgrSignatoryEnum.SIGNED.getValue());
        boolean updateFlag = signMgrSignatoryService.update(updateWrapper);
        Assert.isTrue(updateFlag, "全局回调-文件全部签署完成，更新签署动作签章状态失败！");
        // 3、通知业务系统
        asyncInformService.informBusinessSystem(entity.getBillType(), entity.getBillId(), entity.getBillRefCode(),
                SignMgrSignatoryEnum.SIGNED.getValue(), map.get("authority"));
        return map;
    }

    /**
     * Same sequence as contractExpired, with WITHDRAWN as the status. sendStatus's extra
     * soft-delete branch for WITHDRAWN only fires when the main row is still live. That happens
     * when tombstoneSignData found no live row for contractId, for example because pid points at a
     * different row.
     */
    public Map<String, String> contractRecall(Map<String, String> map) {
        logger.info("发起方回调-文件撤回，入参：map--{}", JSON.toJSONString(map, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // 1、逻辑删除签章数据
        tombstoneSignData(map.get("contractId"), SignMgrSignatoryEnum.COMPLETED.getValue(),
                SignMgrSignatoryEnum.WITHDRAWN.getValue());
        // 2、获取接收方信息
        List<SignMgrSignatoryEntity> signatoryEntityList = selectSignMgrSignatory(Long.valueOf(map.get("pid")));
        // 3、通知业务系统
        sendStatus(map.get("authority"),Long.valueOf(map.get("billId")), map.get("billType"),
                map.get("billRefCode"), SignMgrSignatoryEnum.WITHDRAWN.getValue(), Long.valueOf(map.get("pid")));
        logger.info("全局回调-文件过期，通知业务系统成功！");
        // 4、通知相关签署人
        sendMessage(signatoryEntityList, map.get("billType"), map.get("billCode"),
                map.get("contractName"), SignMgrSignatoryEnum.WITHDRAWN.getDescription());
        logger.info("全局回调-文件过期，通知相关签署人成功！");
        return map;
    }

    /**
     * Same sequence as contractExpired, with RETURNED as the status and as the notice text.
     */
    public Map<String, String> contractRejected(Map<String, String> map) {
        logger.info("接收方回调-文件退回，入参：map--{}", JSON.toJSONString(map, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        // 1、逻辑删除签章数据
        tombstoneSignData(map.get("contractId"), SignMgrSignatoryEnum.COMPLETED.getValue(),
                SignMgrSignatoryEnum.RETURNED.getValue());
        // 2、获取接收方信息
        List<SignMgrSignatoryEntity> signatoryEntityList = selectSignMgrSignatory(Long.valueOf(map.get("pid")));
        // 3、通知业务系统
        sendStatus(map.get("authority"),Long.valueOf(map.get("billId")), map.get("billType"),
                map.get("billRefCode"), SignMgrSignatoryEnum.RETURNED.getValue(), Long.valueOf(map.get("pid")));
        logger.info("全局回调-文件过期，通知业务系统成功！");
        // 4、通知相关签署人
        sendMessage(signatoryEntityList, map.get("billType"), map.get("billCode"),
                map.get("contractName"), SignMgrSignatoryEnum.RETURNED.getDescription());
        logger.info("全局回调-文件过期，通知相关签署人成功！");
        return map;
    }

    /**
     * Only logs; no records or notifications are touched.
     */
    public Map<String, String> contractAllReceiverSignatoryComplete(Map<String, String> map) {
        logger.info("接收方回调-所有接收方签署完成，入参：map--{}", JSON.toJSONString(map, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        return map;
    }

    /**
     * jobStatus goes only to the signatory rows. status becomes both the main row's signStatus and
     * each signatory's signResult. Log and preview rows are just flagged deleted. Rows already
     * deleted are excluded by the del_flag = 0 filters, so they keep their earlier values.
     */
    public void tombstoneSignData(String sourceBillId, Integer jobStatus, Integer status) {
        logger.info("逻辑删除签章数据，入参：sourceBillId--{}，jobStatus--{}，status--{}", sourceBillId, jobStatus, status);
        // 获取签章流程主表信息
        QueryWrapper<SignMgrEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("del_flag", 0);
        queryWrapper.eq("source_bill_id", sourceBillId);
        // When no live row exists for sourceBillId, for example on a repeated expire, recall or
        // reject callback after the first call already deleted the row, there is nothing to delete.
        SignMgrEntity signMgrEntity = signMgrService.getOne(queryWrapper);
        if (signMgrEntity == null) {
            logger.info("逻辑删除签章数据，sourceBillId--{}无有效签章数据，跳过", sourceBillId);
            return;
        }
        logger.info("将签章流程id-{}，设置为删除态-{}，签章状态设置为-{}", signMgrEntity.getId(), DelFlagEnum.DELETE.getDelFlag(), status);
        LambdaUpdateWrapper<SignMgrEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SignMgrEntity::getId, signMgrEntity.getId());
        updateWrapper.set(SignMgrEntity::getDelFlag, DelFlagEnum.DELETE.getDelFlag());
        updateWrapper.set(SignMgrEntity::getSignStatus, status);
        boolean updateFlag = signMgrService.update(updateWrapper);
        // Spring's Assert throws IllegalArgumentException when no row was updated, which stops the
        // signatory, log and preview steps.
        Assert.isTrue(updateFlag, "逻辑删除签章数据，更新签章流程主表签章状态失败！");
        // 获取签章动作信息
        QueryWrapper<SignMgrSignatoryEntity> queryWrapper1 = new QueryWrapper<>();
        queryWrapper1.eq("del_flag", 0);
        queryWrapper1.eq("pid", signMgrEntity.getId());
        List<SignMgrSignatoryEntity> signatoryList = signMgrSignatoryService.list(queryWrapper1);
        // peek changes each loaded entity in place; the collected list is discarded, and the
        // terminal collect only makes sure peek runs for every element. The same mutated list is
        // then saved.
        signatoryList.parallelStream().peek(e -> {
            e.setDelFlag(1);
            e.setJobStatus(jobStatus);
            e.setSignResult(status);
        }).collect(Collectors.toList());
        // Every entity here was loaded from the table and still carries its id, so the batch
        // writes the new flag and statuses back to the existing rows. An empty list makes this a
        // no-op batch.
        signMgrSignatoryService.saveOrUpdateBatch(signatoryList);
        // 获取签章日志信息
        QueryWrapper<SignMgrLogEntity> queryWrapper2 = new QueryWrapper<>();
        queryWrapper2.eq("del_flag", 0);
        // Logs and previews are matched by the main row's bill id, not by the flow's own id. Every
        // live log or preview row with that bill id is flagged, whichever flow created it.
        queryWrapper2.eq("bill_id", signMgrEntity.getBillId());
        List<SignMgrLogEntity> logList = signMgrLogService.list(queryWrapper2);
        if (!logList.isEmpty()) {
            logList.parallelStream().peek(e -> {
                e.setDelFlag(1);
            }).collect(Collectors.toList());
            signMgrLogService.saveOrUpdateBatch(logList);
        }
        // 获取签章预览信息
        QueryWrapper<SignMgrPreviewEntity> queryWrapper3 = new QueryWrapper<>();
        queryWrapper3.eq("del_flag", 0);
        queryWrapper3.eq("bill_id", signMgrEntity.getBillId());
        List<SignMgrPreviewEntity> previewList = signMgrPreviewService.list(queryWrapper3);
        if (!previewList.isEmpty()) {
            previewList.parallelStream().peek(e -> {
                e.setDelFlag(1);
            }).collect(Collectors.toList());
            signMgrPreviewService.saveOrUpdateBatch(previewList);
        }
    }

    /**
     * Has no del_flag filter, so it still returns the signatories that tombstoneSignData has just
     * flagged deleted. That is why the handlers can call it afterwards to find whom to notify. An
     * unknown pid yields an empty list.
     */
    public List<SignMgrSignatoryEntity> selectSignMgrSignatory(Long pid) {
        QueryWrapper<SignMgrSignatoryEntity> queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("pid", pid);
        return signMgrSignatoryService.list(queryWrapper);
    }

    /**
     * First writes status onto the main row with id pid, then posts billId, refCode and status to
     * the business system. The lookup ignores del_flag, so it finds rows that tombstoneSignData
     * already deleted. A metadata failure or any HTTP problem is only logged, and the database
     * update made above stays in place.
     */
    public void sendStatus(String authority, Long billId, String billType, String billRefCode, Integer status, Long pid) {
        // 更新签章主流程表状态
        LambdaQueryWrapper<SignMgrEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SignMgrEntity::getId, pid);
        SignMgrEntity signMgrEntity = signMgrService.getOne(queryWrapper);
        LambdaUpdateWrapper<SignMgrEntity> updateWrapper = new LambdaUpdateWrapper<>();
        updateWrapper.eq(SignMgrEntity::getId, signMgrEntity.getId());
        updateWrapper.set(SignMgrEntity::getSignStatus, status);
        // Soft-deletes the main row on withdrawal when it is still live; after a successful
        // tombstoneSignData the row is already deleted and this branch is skipped.
        if (SignMgrSignatoryEnum.WITHDRAWN.getValue().equals(status) && DelFlagEnum.NORMAL.getDelFlag().equals(signMgrEntity.getDelFlag())) {
            updateWrapper.set(SignMgrEntity::getDelFlag, DelFlagEnum.DELETE.getDelFlag());
        }
        // The finish time is stamped only for statuses listed by
        // SignMgrSignatoryEnum.getFinishStatus(); other statuses leave it unchanged.
        if (SignMgrSignatoryEnum.getFinishStatus().contains(status)) {
            updateWrapper.set(SignMgrEntity::getFinishTime, new Date());
        }
        boolean updateMainSignStatusFlag = signMgrService.update(updateWrapper);
        Assert.isTrue(updateMainSignStatusFlag, "通知业务系统签章状态，更新签章流程主表签章状态失败！");
        // 查询数据源元数据信息
        CommonResponse<MdReferVO> mdRefResp = billTypeApi.queryMetadataByBillType(billType);
        if (!mdRefResp.isSuccess()) {
            logger.error("签章状态更新失败,根据billType-{}查询元数据信息失败,原因：{}！", billType, mdRefResp.getMsg());
            return;
        }
        MdReferVO mdRef = mdRefResp.getData();
        // Derives the endpoint from the bill type's entity class name. For example,
        // "ContractEntity" becomes "Contract", then "ContractSignature", then "contractSignature",
        // giving BASE_HOST + "sales/contractSignature/changeStatus" for project "sales". replace
        // removes every occurrence of "Entity", not only a suffix.
        String entityName = mdRef.getEntityName().replace("Entity", "") + "Signature";
        // entityName always ends with "Signature", so it is never empty and the substring calls
        // are in range.
        String apiUrl = entityName.substring(0, 1).toLowerCase() + entityName.substring(1);
        String sendUrl = BASE_HOST + mdRef.getProjectName() + "/" + apiUrl + "/changeStatus";
        Map<String, Object> param = new HashMap<>();
        param.put("billId", billId);
        param.put("refCode", billRefCode);
        param.put("status", status);
        try {
            Map<String, String> headerMap = new HashMap<>();
            // The authority value from the callback is passed through as a header, so the business
            // system receives the same credential the callback carried.
            headerMap.put("authority", authority);
            headerMap.put("content-type", "application/json;charset=UTF-8");
            String httpRespStr = HttpTookit.postByJson(Objects.requireNonNull(sendUrl), JSONObject.toJSONString(param), headerMap, 10 * 1000, 10 * 1000);
            logger.info("调用业务系统url-{},param-{},签章状态结果：{}", sendUrl, JSONObject.toJSONString(param, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue), httpRespStr);
            // An empty response body is accepted silently. A non-zero code is only logged. A body
            // without a code makes Integer.parseInt throw NumberFormatException, which the catch
            // below logs like any other failure.
            if (!StringUtils.isEmpty(httpRespStr)) {
                JSONObject resultJson = JSONObject.parseObject(httpRespStr);
                String code = resultJson.getString("code");
                if (Integer.parseInt(code) != 0) {
                    logger.error("调用业务系统成功，返回结果失败!");
                }
            }
        } catch (Exception e) {
            logger.error("调用业务系统url-{},param-{},签章状态异常：", sendUrl, JSONObject.toJSONString(param, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue), e);
        }
    }

    /**
     * status here is display text, such as an enum description, not the numeric status used in
     * sendStatus. Only signatories whose signatureType is INTERNAL_UNIT are notified, and each
     * one's signatureId is used as a user id. The Set removes duplicates when one user appears in
     * several signatory rows.
     */
    public void sendMessage(List<SignMgrSignatoryEntity> signatoryList, String billType,
                            String billCode, String contractName, String status) {
        PushMsgParameter parameter = new PushMsgParameter();
        String msgType = "notice";
        String subject = "电子签章-" + status;
        // For billType X, billCode 7 and contractName Y, the body reads 你的文件【X_7_Y】 followed by a
        // space, the status text and "!".
        String content = "你的文件【" + billType + "_" + billCode + "_" + contractName + "】 " + status + "!";
        List<String> lst = new ArrayList<>();
        lst.add("sys");
        String[] channel = lst.toArray(new String[lst.size()]);
        Set<String> userIds = signatoryList.parallelStream()
                .filter(e -> SignMgrSignatoryEnum.INTERNAL_UNIT.getValue().equals(e.getSignatureType()))
                .map(e -> String.valueOf(e.getSignatureId())).collect(Collectors.toSet());
        // 无内部签署人时无需推送消息
        if (userIds.isEmpty()) {
            return;
        }
        String[] receivers = userIds.toArray(new String[userIds.size()]);
        // The tenant for the whole message comes from whichever receiver the set yields first. If
        // that single user lookup fails, no one is notified.
        CommonResponse<UserVO> user = userApi.findUserByUserId(Long.valueOf(userIds.iterator().next()));
        if (!user.isSuccess()) {
            logger.error("消息推送失败，无法获取用户信息，原因：{}", JSONObject.toJSONString(user, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            return;
        }
        String tenantId = String.valueOf(user.getData().getTenantId());
        parameter.setChannel(channel);
        parameter.setReceivers(receivers);
        parameter.setMsgType(msgType);
        parameter.setSubject(subject);
        parameter.setContent(content);
        parameter.setTenantId(tenantId);
        // A failed push is only logged; the callback handler still returns normally.
        CommonResponse<String> response = pushMessageApi.pushMessage(parameter);
        if (!response.isSuccess()) {
            logger.error("消息推送失败，原因：{}", JSONObject.toJSONString(response, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        }
    }

}
