/*
 * Backs odd apply records through save, use marking and supplier review. saveOrUpdate gives new
 * records a bill code, copies org and corp source ids from the org center, and stores the entity
 * with registerFlag 0 and a default passFlag. applyUsed later sets or clears the used mark and the
 * linked odd id, while suplcommit writes the supplier's verdict, replaces the review attachments
 * and notifies the record's creator. pushOddApply touches no table and only forwards a request to
 * the configured endpoint as JSON.
 */
package com.lorlalio.business.fbxt.odd.service.impl;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.update.LambdaUpdateWrapper;
import com.lorlalio.business.fbxt.odd.bean.OddApplyEntity;
import com.lorlalio.business.fbxt.odd.mapper.OddApplyMapper;
import com.lorlalio.business.fbxt.odd.service.IOddApplyService;
import com.lorlalio.business.fbxt.odd.vo.OddApplyVO;
import com.lorlalio.business.fbxt.odd.vo.sysupl.ApplyRequest;
import com.lorlalio.business.fbxt.odd.vo.sysupl.FileRelation;
import com.lorlalio.business.fbxt.odd.vo.sysupl.OddApplyRequest;
import com.lorlalio.business.fbxt.util.MsgUtil;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.foundation.file.vo.AttachmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.util.HttpTookit;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Service;

@Service("oddApplyService")
public class OddApplyServiceImpl extends BaseServiceImpl<OddApplyMapper, OddApplyEntity> implements IOddApplyService {
    /**
     * Rule code handed to the bill-code service when a new record arrives without a bill code.
     */
    private static final String ODD_APPLY = "HN_ODD_APPLY";
    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IOrgApi orgApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Target address for pushOddApply.
     */
    @Value("${openApi.wjOddApplyUrl}")
    private String wjOddApplyUrl;
    /**
     * Prefix of the card link put into review messages; it is joined to the path with no separator
     * added, so it must end with one.
     */
    @Value("${common.env.base-host}")
    private String baseHost;
    @Autowired
    private IAttachmentApi attachmentApi;
    @Autowired
    private MsgUtil msgUtil;

    @Override
    public CommonResponse<OddApplyVO> saveOrUpdate(OddApplyVO saveorUpdateVO) {
        logger.info("新增开始：：：：：：");
        Long tenantId = InvocationInfoProxy.getTenantid();
        OddApplyEntity entity = null;
        String operateType = null;
        if (saveorUpdateVO.getId() != null && saveorUpdateVO.getId() > 0) {
            // An empty bill code on edit becomes null before mapping, so the entity carries null
            // rather than an empty string.
            if (org.apache.commons.lang3.StringUtils.isEmpty(saveorUpdateVO.getBillCode())) {
                saveorUpdateVO.setBillCode(null);
            }
            entity = BeanMapper.map(saveorUpdateVO, OddApplyEntity.class);
            operateType = "edit";
        } else {
            // A new record keeps a bill code it already has; otherwise one is fetched for the
            // current tenant, and a failed fetch throws before anything is stored.
            if (org.apache.commons.lang3.StringUtils.isEmpty(saveorUpdateVO.getBillCode())) {
                CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(ODD_APPLY, tenantId);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                saveorUpdateVO.setBillCode(billCode.getData());
            }
            entity = BeanMapper.map(saveorUpdateVO, OddApplyEntity.class);
            operateType = "add";
        }
        // A failed org lookup returns an error response and nothing is saved; a successful lookup
        // with no data just leaves the source id unset.
        CommonResponse<OrgVO> orgVo = orgApi.getOneById(entity.getOrgId());
        if (!orgVo.isSuccess()) {
            return CommonResponse.error("列表查询失败, 查询组织信息失败！");
        }
        if (null != orgVo.getData()) {
            entity.setOrgSourceId(orgVo.getData().getSourceId());
        }
        // The corp lookup runs only when a corp id is present and fails the same way as the org
        // lookup.
        if (entity.getCropId() != null) {
            CommonResponse<OrgVO> cropVo = orgApi.getOneById(entity.getCropId());
            if (!cropVo.isSuccess()) {
                return CommonResponse.error("列表查询失败, 查询组织信息失败！");
            }
            if (null != cropVo.getData()) {
                entity.setCropSourceId(cropVo.getData().getSourceId());
            }
        }
        // -1 is the default when no pass flag is given, apart from the 1 and 2 that suplcommit
        // writes.
        if (entity.getPassFlag() == null) {
            entity.setPassFlag(-1);
        }
        // Applied on every save, edits included, so re-saving a record clears a used mark earlier
        // set by applyUsed.
        entity.setRegisterFlag(0);  // 未使用
        super.saveOrUpdate(entity, false);
        // Mapped back from the entity after saving, so the response carries the generated bill
        // code.
        OddApplyVO vo = BeanMapper.map(entity, OddApplyVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    //用工申请单是否被使用接口
    @Override
    public Boolean applyUsed(ApplyRequest request) {
        if (request.getIsused() != null && request.getIsused() == 0) {
            LambdaUpdateWrapper<OddApplyEntity> tupdateWrapper = new LambdaUpdateWrapper<>();
            tupdateWrapper.set(OddApplyEntity::getRegisterFlag, 0);
            tupdateWrapper.set(OddApplyEntity::getOddId, null);
            tupdateWrapper.eq(OddApplyEntity::getId, request.getPkOddApply());
            super.update(tupdateWrapper);
        } else {
            LambdaUpdateWrapper<OddApplyEntity> tupdateWrapper = new LambdaUpdateWrapper<>();
            tupdateWrapper.set(OddApplyEntity::getRegisterFlag, 1);
            tupdateWrapper.set(OddApplyEntity::getOddId, request.getPkOdd());
            tupdateWrapper.eq(OddApplyEntity::getId, request.getPkOddApply());
            super.update(tupdateWrapper);
        }
        return true;
    }

    //供应商审核零星用工申请单
    @Override
    public Boolean suplcommit(OddApplyRequest request) {
        String subject = null;
        // Read before the update, so the message uses the bill code and supplier name already
        // stored.
        OddApplyEntity applyEntity = super.selectById(request.getPkOddApply());
        // A local formatter per call; the timestamp goes into the message subject, e.g.
        // 20240101093000 style digits.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // oddStatus 1 means rejection: passFlag 2 and billState reset to 0. Any other value, null
        // included, means confirmation with passFlag 1 and billState untouched.
        if (request.getOddStatus() != null && request.getOddStatus() == 1) {
            LambdaUpdateWrapper<OddApplyEntity> tupdateWrapper = new LambdaUpdateWrapper<>();
            tupdateWrapper.set(OddApplyEntity::getPassFlag, 2);
            tupdateWrapper.set(OddApplyEntity::getManager, request.getManager());
            tupdateWrapper.set(OddApplyEntity::getManagname, request.getManagname());
            tupdateWrapper.set(OddApplyEntity::getOpinion, request.getOpinion());
            tupdateWrapper.set(OddApplyEntity::getBillState, 0);
            tupdateWrapper.eq(OddApplyEntity::getId, request.getPkOddApply());
            super.update(tupdateWrapper);
            subject = "你提交的流程【零星用工_" + applyEntity.getBillCode() + "_" + sdf.format(new Date()) + "】已被供应商【" + applyEntity.getSupplierName() + "】驳回";
        } else {
            LambdaUpdateWrapper<OddApplyEntity> tupdateWrapper = new LambdaUpdateWrapper<>();
            tupdateWrapper.set(OddApplyEntity::getPassFlag, 1);
            tupdateWrapper.set(OddApplyEntity::getManager, request.getManager());
            tupdateWrapper.set(OddApplyEntity::getManagname, request.getManagname());
            tupdateWrapper.set(OddApplyEntity::getOpinion, request.getOpinion());
            tupdateWrapper.eq(OddApplyEntity::getId, request.getPkOddApply());
            super.update(tupdateWrapper);
            subject = "你提交的流程【零星用工_" + applyEntity.getBillCode() + "_" + sdf.format(new Date()) + "】已被供应商【" + applyEntity.getSupplierName() + "】确认";
        }

        // Attachments are keyed by bill type, source id and source type together, so this review's
        // files stay apart from other files on the same record.
        String billType = "BT210804000000001";
        String sourceTypebc = "oddapplybc";
        CommonResponse<List<AttachmentVO>> fileResponse = attachmentApi.queryListBySourceId(request.getPkOddApply(), billType, sourceTypebc, null);
        // Every existing review attachment is deleted before the new ones are inserted, so a
        // request with an empty or null file list leaves the record with none; ids are joined by
        // commas, e.g. [5, 9] gives "5,9".
        if (fileResponse.isSuccess() && fileResponse.getData() != null && fileResponse.getData().size() > 0) {
            List<Long> fileIds = fileResponse.getData().stream().map(AttachmentVO::getId).collect(Collectors.toList());
            attachmentApi.delete(StringUtils.join(fileIds, ","));
        }

        List<FileRelation> bcFileList = request.getBcfileList();
        if (bcFileList != null && bcFileList.size() > 0) {
            List<AttachmentVO> fileList = new ArrayList<>();
            for (FileRelation f : bcFileList) {
                AttachmentVO file = new AttachmentVO();
                file.setBillType(billType);
                file.setSourceId(request.getPkOddApply());
                file.setSourceType(sourceTypebc);
                file.setFileName(f.getFileName());
                // Stored paths get a "suplfile/" prefix, so "a/b.pdf" becomes "suplfile/a/b.pdf".
                file.setFilePath("suplfile/" + f.getFilePath());
                file.setUploadUserName(request.getManagname());
                file.setFileSize(10123L);
                fileList.add(file);
            }
            attachmentApi.insertBatch(fileList);
        }
        // The notice goes as types "sys" and "wjyApply" to the single user resolved from the
        // record creator's user code.
        List<String> messageType = new ArrayList<>();
        messageType.add("sys");
        messageType.add("wjyApply");
        List<String> sender = new ArrayList<>();
        String createUserId = msgUtil.getCreateUserId(applyEntity.getCreateUserCode());
        sender.add(createUserId);
        String formurl = baseHost + "cscec5bhn-fbxt-frontend/#/oddapply/card?id=" + applyEntity.getId();
        // The body is the subject followed by an HTML anchor whose quoted href opens the record's
        // card page.
        String content = subject + "<a href=" + '"' + formurl + '"' + ">前往点击</a>";
        msgUtil.sendMsg(messageType, sender, "task", subject, content, applyEntity.getId());
        return true;
    }

    @Override
    public CommonResponse<String> pushOddApply(Map<String, String> headers, OddApplyRequest copy) {
        // Sends the request as JSON with the given headers and succeeds only when the reply's
        // "code" reads "200"; fastjson's getString turns a numeric 200 into "200", so both forms
        // pass.
        String url = wjOddApplyUrl;
        String back = null;
        try {
            logger.info("---hn--url:" + url);
            logger.info("---hn--入参:" + JSONObject.toJSON(copy).toString());
            logger.info("---headers:" + JSONObject.toJSON(headers).toString());
            back = HttpTookit.postByJson(url, JSONObject.toJSON(copy).toString(), headers);
            JSONObject jsonBack = JSONObject.parseObject(back);
            logger.info("---回参:" + jsonBack);
            if ("200".equals(jsonBack.getString("code"))) {
                return CommonResponse.success();
            } else {
                // Other codes return the reply's own msg text as the error.
                return CommonResponse.error(jsonBack.getString("msg"));
            }
        } catch (Exception e) {
            // Any exception, from the HTTP call, from parsing, or from a reply that does not parse
            // to an object, becomes this one fixed error.
            return CommonResponse.error("推送供方异常!");
        }
    }

}
