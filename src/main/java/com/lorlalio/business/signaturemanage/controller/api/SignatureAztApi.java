/*
 * Handles two POST callbacks from an external e-signature service, each of which first finds the
 * non-deleted SignMgrEntity whose third-party bill id equals the payload's "id" and acknowledges
 * success without changes when none exists. contractDataNotify stores the signed contract file:
 * for a signed status it decodes the base64 content into a temporary file, uploads it to the file
 * center and saves a preview record. statusNotify maps the reported status, updates the sign
 * record and its signatories and notifies the business system. Before any downstream call, both
 * obtain an authority string through login for the record's tenant and put the tenant, user code
 * and authority into the invocation context and the request attributes.
 */
package com.lorlalio.business.signaturemanage.controller.api;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.signaturemanage.bean.SignMgrEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrPreviewEntity;
import com.lorlalio.business.signaturemanage.bean.SignMgrSignatoryEntity;
import com.lorlalio.business.signaturemanage.enums.DelFlagEnum;
import com.lorlalio.business.signaturemanage.enums.SignMgrSignatoryEnum;
import com.lorlalio.business.signaturemanage.service.IAsyncInformService;
import com.lorlalio.business.signaturemanage.service.ISignMgrPreviewService;
import com.lorlalio.business.signaturemanage.service.ISignMgrService;
import com.lorlalio.business.signaturemanage.service.ISignMgrSignatoryService;
import com.lorlalio.business.signaturemanage.utils.FileConvert;
import com.lorlalio.business.signaturemanage.utils.UploadFileCenter;
import com.lorlalio.business.signaturemanage.vo.SignMgrPreviewVO;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.util.Assert;
import org.springframework.util.CollectionUtils;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.context.request.RequestAttributes;
import org.springframework.web.context.request.RequestContextHolder;

/**
 * @desc 安证通 回调接口
 */
@Validated
@RestController
@RequestMapping("/api/signatureAzt")
public class SignatureAztApi {
    private final Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private ISignMgrService signMgrService;
    @Autowired
    private ISignMgrSignatoryService signMgrSignatoryService;
    @Autowired
    private IAsyncInformService asyncInformService;
    @Autowired
    private ISignMgrPreviewService signMgrPreviewService;
    /**
     * Base host from property common.env.base-host, passed as the last argument of every file
     * upload.
     */
    @Value("${common.env.base-host}")
    private String BASE_HOST;
    @Autowired
    private UploadFileCenter upload;


    /**
     * 安证通合同结果回调
     */
    @PostMapping(value = "/contractDataNotify")
    public CommonResponse<String> contractDataNotify(@RequestBody JSONObject map, HttpServletRequest httpServletRequest) {
        logger.info("安证通contractDataNotify回调开始.........");
        /* （1） 查询是否有该记录 */
        LambdaQueryWrapper<SignMgrEntity> queryWrapper = new LambdaQueryWrapper<>();
        // Only rows with delFlag 0 count; MyBatis-Plus getOne with a single wrapper argument
        // throws if more than one row matches.
        queryWrapper.eq(SignMgrEntity::getDelFlag, 0);
        queryWrapper.eq(SignMgrEntity::getThirdBillId, map.getString("id"));
        SignMgrEntity entity = signMgrService.getOne(queryWrapper);
        // An unknown third-party id is acknowledged as success, so nothing is stored or reported
        // back as an error.
        if (entity == null) {
            return CommonResponse.success("回调成功！");
        }
        Long billId = entity.getBillId();

        LambdaQueryWrapper<SignMgrPreviewEntity> spWrapper = new LambdaQueryWrapper<>();
        spWrapper.eq(SignMgrPreviewEntity::getDelFlag, 0);
        spWrapper.eq(SignMgrPreviewEntity::getBillId, billId);
        List<SignMgrPreviewVO> sps = BeanMapper.mapList(signMgrPreviewService.list(spWrapper), SignMgrPreviewVO.class);
        // Existing preview rows for the bill mean the signed file was already stored, so a
        // repeated callback returns here without logging in or uploading again.
        if (!CollectionUtils.isEmpty(sps)) {
            logger.info("安证通contractDataNotify回调0--查询到已有合同签章附件：{}", JSON.toJSONString(sps, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
            return CommonResponse.success("回调成功！");
        }
        /* （2） 获取状态更新数据 */
        String status = map.getString("status");
        SignMgrSignatoryEnum enumByAzt = SignMgrSignatoryEnum.getEnumByAzt(status);
        logger.info("安证通contractDataNotify回调1--入参安证通签章状态status为：{}, 对应益企联签章状态：「{}」{}", status, enumByAzt.getValue(), enumByAzt.getDescription());
        /* （3） 如果回调已签署，获取签章的合同文件base64字符串并上传 */
        if (SignMgrSignatoryEnum.SIGNED.equals(enumByAzt)) {
            String fileBase64Str = map.getString("fileBase64Str");
            if (StringUtils.isNotEmpty(fileBase64Str)) {
                // 处理获取user-token
                String authority = signMgrService.login(httpServletRequest, entity.getTenantId());
                logger.info("获取的上下文信息为：{}", authority);
                // 设置到上下文中
                InvocationInfoProxy.setTenantid(entity.getTenantId());
                String key = "userCode";
                // Example: for "a=1;userCode=u01;b=2", idx points at the ';' before the key, tmp
                // is "userCode=u01;b=2", cutting at the next ';' gives "userCode=u01" and the
                // replace leaves "u01". The key is only found after a ';', and the value must be
                // followed by another ';'.
                int idx = authority.indexOf(";" + key + "=");
                if (idx >= 0) {
                    String tmp = authority.substring(idx + 1);
                    InvocationInfoProxy.setUsercode(tmp.substring(0, tmp.indexOf(";")).replace(key + "=", ""));
                }
                // Stored in request scope so code running later in this same request can read the
                // authority.
                RequestContextHolder.getRequestAttributes().setAttribute("authority", authority, RequestAttributes.SCOPE_REQUEST);

                List<SignMgrPreviewEntity> res = new ArrayList<>();
                // 上传文件到文件中心
                try {
                    logger.info("安证通contractDataNotify回调2--：{}", "获取到fileBase64Str");
                    if (StringUtils.isNotEmpty(fileBase64Str)) {
                        // The temporary file is named from the bill id.
                        File file = FileConvert.base64ToFile(fileBase64Str, String.valueOf(entity.getBillId()));
                        CommonResponse<List<AttachmentVO>> result;
                        // The finally block removes the temporary file whether the upload returns
                        // or throws.
                        try {
                            result = upload.uploadFile(file, authority,
                                    entity.getBillRefCode(), entity.getBillId(), entity.getBillType(), "true", BASE_HOST);
                        } finally {
                            // 删除base64转成的文件
                            if (file.exists()) {
                                file.delete();
                            }
                        }
                        // A failed or empty upload result raises a BusinessException, which the
                        // outer catch wraps again.
                        if (!result.isSuccess() || result.getData() == null) {
                            logger.error("安证通contractDataNotify回调3--fileBase64Str上传文件中心失败，失败原因：{}，请求文件中心入参：entity--{}", result.getMsg(), JSON.toJSONString(entity, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                            throw new BusinessException("安证通contractDataNotify回调3--fileBase64Str上传文件中心失败，失败原因：" + result.getMsg());
                        }
                        logger.info("安证通contractDataNotify回调3--fileBase64Str上传文件中心成功：{}", JSON.toJSONString(result, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
                        /* （4） 转换成签章预览实体 */
                        SignMgrPreviewEntity spv = new SignMgrPreviewEntity();
                        // Only the first returned attachment is used; serialising it and parsing
                        // it back converts the element to an AttachmentVO whatever its runtime
                        // type.
                        AttachmentVO attachment = JSON.parseObject(JSON.toJSONString(result.getData().get(0)), AttachmentVO.class);
                        spv.setDelFlag(DelFlagEnum.NORMAL.getDelFlag());
                        // The bill id here comes from the attachment's source id, not directly
                        // from the sign record.
                        spv.setBillId(attachment.getSourceId());
                        spv.setBillType(attachment.getBillType());
                        spv.setSourceType(attachment.getSourceType());
                        spv.setFileId(attachment.getId());
                        spv.setFileName(attachment.getFileName());
                        spv.setFilePath(attachment.getFilePath());
                        spv.setFileSize(attachment.getFileSize());
                        spv.setOnlinePath(attachment.getOnlinePath());
                        spv.setTruePath(attachment.getTruePath());
                        res.add(spv);
                    }
                } catch (Exception e) {
                    // Every failure in the upload block, including the one thrown above, surfaces
                    // as this single BusinessException, so no preview row is saved.
                    throw new BusinessException("上传签章文件异常：", e);
                }
                Assert.notEmpty(res, "同步合同附件信息失败！");
                // These rows are what the duplicate check near the start of this method finds on
                // later callbacks.
                signMgrPreviewService.saveBatch(res);
            }
        }
        logger.info("安证通contractDataNotify回调结束.........");
        return CommonResponse.success("回调成功！");
    }


    /**
     * @desc 签章状态回调
     */
    @PostMapping(value = "/statusNotify")
    public CommonResponse<String> statusNotify(@RequestBody JSONObject map, HttpServletRequest httpServletRequest) {
        // The whole payload is logged, with null fields written out.
        logger.info("安证通statusNotif回调入参map为：{}", JSONObject.toJSONString(map, SerializerFeature.PrettyFormat, SerializerFeature.WriteMapNullValue));
        /* （1） 查询是否有该记录 */
        LambdaQueryWrapper<SignMgrEntity> queryWrapper = new LambdaQueryWrapper<>();
        queryWrapper.eq(SignMgrEntity::getDelFlag, 0);
        queryWrapper.eq(SignMgrEntity::getThirdBillId, map.getString("id"));
        SignMgrEntity entity = signMgrService.getOne(queryWrapper);
        if (entity == null) {
            return CommonResponse.success("回调成功！");
        }

        // 处理获取user-token
        String authority = signMgrService.login(httpServletRequest, entity.getTenantId());
        logger.info("获取的上下文信息为：{}", authority);
        // 设置到上下文中
        InvocationInfoProxy.setTenantid(entity.getTenantId());
        String key = "userCode";
        // Same parsing as in contractDataNotify: with "x;userCode=u01;y", the user code set is
        // "u01".
        int idx = authority.indexOf(";" + key + "=");
        if (idx >= 0) {
            String tmp = authority.substring(idx + 1);
            InvocationInfoProxy.setUsercode(tmp.substring(0, tmp.indexOf(";")).replace(key + "=", ""));
        }
        RequestContextHolder.getRequestAttributes().setAttribute("authority", authority, RequestAttributes.SCOPE_REQUEST);

        /* （2） 获取状态更新数据 */
        String status = map.getString("status");
        // The raw status string is mapped once and used both for the OTHER check and as the stored
        // value.
        SignMgrSignatoryEnum enumByAzt = SignMgrSignatoryEnum.getEnumByAzt(status);
        // 其他状态不予处理
        if (!SignMgrSignatoryEnum.OTHER.equals(enumByAzt)) {
            /* （3） 更新合同签章数据 */
            LambdaUpdateWrapper<SignMgrEntity> updateWrapper = new LambdaUpdateWrapper<>();
            // The record is updated by primary key: mapped status value, raw third-party status
            // and a finish time of now, which is written for every status except OTHER.
            updateWrapper.eq(BaseEntity::getId, entity.getId());
            updateWrapper.set(SignMgrEntity::getSignStatus, enumByAzt.getValue());
            updateWrapper.set(SignMgrEntity::getThirdStatus, status);
            updateWrapper.set(SignMgrEntity::getFinishTime, new Date());
            signMgrService.update(updateWrapper);
            /* （4） 更新签署方信息 */
            if (SignMgrSignatoryEnum.SIGNED.equals(enumByAzt)) {
                LambdaUpdateWrapper<SignMgrSignatoryEntity> updWrapper = new LambdaUpdateWrapper<>();
                updWrapper.eq(SignMgrSignatoryEntity::getDelFlag, DelFlagEnum.NORMAL.getDelFlag());
                updWrapper.eq(SignMgrSignatoryEntity::getPid, entity.getId());
                updWrapper.set(SignMgrSignatoryEntity::getJobStatus, SignMgrSignatoryEnum.COMPLETED.getValue());
                updWrapper.set(SignMgrSignatoryEntity::getSignResult, enumByAzt.getValue());
                signMgrSignatoryService.update(updWrapper);
            }
            /* （5） 异步回调业务系统 */
            asyncInformService.informBusinessSystem(entity.getBillType(), entity.getBillId(), entity.getBillRefCode(), enumByAzt.getValue(), authority);
        }
        return CommonResponse.success("回调成功！");
    }

}
