/*
 * Bill-state callbacks for expert change bills, registered as the bean "expertChange". Most hooks
 * only return success; beforeAbstainingProcessor rejects the action, and afterApprovalProcessor
 * applies an approved change. On approval it loads the change bill and its expert, saves a
 * snapshot of the expert (row plus five attachment categories) as a new expert record, and
 * overwrites the expert row with the change values while keeping the expert's identity fields. It
 * then replaces the expert's attachments with the change bill's. The attachment steps depend on
 * their order: copy to the record, delete from the expert, then copy from the change bill.
 */
package com.lorlalio.business.proexpert.expertChange.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.proexpert.expert.bean.ExpertEntity;
import com.lorlalio.business.proexpert.expert.service.IExpertService;
import com.lorlalio.business.proexpert.expertChange.bean.ExpertChangeEntity;
import com.lorlalio.business.proexpert.expertChange.service.IExpertChangeService;
import com.lorlalio.business.proexpert.expertRecord.bean.ExpertRecordEntity;
import com.lorlalio.business.proexpert.expertRecord.service.IExpertRecordService;
import com.lorlalio.foundation.file.api.IAttachmentApi;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.billState.service.ICommonBusinessService;
import com.lorlalio.framework.skeleton.template.BaseEntity;
import com.lorlalio.support.idworker.util.IdWorker;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("expertChange")
public class ExpertChangeBpmServiceImpl implements ICommonBusinessService {

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Source type of the main attachment category on the expert bill; the change and record bills
     * each use their own name for this category, while the four other categories keep one name
     * across all three bills.
     */
    private static final String EXPERT_SOURCETYPE = "attachMgr";// 专家库来源类型

    private static final String EXPERT_CHANGE_SOURCETYPE = "expertChange";

    private static final String EXPERT_RECORD_SOURCETYPE = "expertRecord";

    private static final String IDFILES = "IDFILES";//身份证明文件

    private static final String xlzs = "xlzs";//学历证书原件或复印件

    private static final String zjz = "zjz";//法人证书或律师执业证

    private static final String zjcns = "zjcns";//专家承诺书

    /**
     * Bill type codes of the expert, change and record bills; each attachment call pairs one of
     * these with the id of the bill that owns the files.
     */
    private static final String BILLTYPE_CODE = "BT202512000067";//专家库billCode

    private static final String CHANGE_BILLTYPE_CODE = "EJCBT202603180003";//变更单billCode

    private static final String RECORD_BILLTYPE_CODE = "EJCBT202603180004";//专家信息记录billCode

    @Autowired
    private IExpertService expertService;

    @Autowired
    private IExpertChangeService expertChangeService;

    @Autowired
    private IExpertRecordService expertRecordService;

    @Autowired
    private IAttachmentApi attachmentApi;
    /**
     * 清除基础字段（如创建时间和租户ID等）
     *
     * @param entity 要处理的基础实体对象
     */
    private void clearBaseData(BaseEntity entity) {
        // Wiping these fields keeps the copied record from inheriting the expert's creation,
        // update and tenant values.
        entity.setCreateTime(null);
        entity.setCreateUserCode(null);
        entity.setTenantId(null);
        entity.setUpdateTime(null);
        entity.setUpdateUserCode(null);
    }
    @Override
    public CommonResponse<String> beforeSubmitProcessor(Long billId, Integer state, String billTypeCode) {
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
     * 在流程走到结束之后，要进行的数据操作，
     * 处理完成后会把数据更新到数据库中
     * 将变更信息正式应用到专家信息，并记录历史，最后用变更单的附件替换专家信息的附件
     */
    @Override
    public CommonResponse<String> afterApprovalProcessor(Long billId, Integer state, String billTypeCode) {
        //获取变更信息
        ExpertChangeEntity changeEntity = expertChangeService.selectById(billId);
        //通过ExpertId获取专家原始信息
        ExpertEntity expertEntity = expertService.selectById(changeEntity.getExpertId());
        // The expert is marked finished ("3") and unlinked from the bill before the snapshot, so
        // the record copied from it below also carries state "3" and a null changeId.
        expertEntity.setChangeState("3");
        expertEntity.setChangeId(null);
        expertService.saveOrUpdate(expertEntity,false);
        //计算历史信息记录条数
        QueryWrapper<ExpertRecordEntity> recordWrapper = new QueryWrapper<>();
        // Counts the expert's records with dr = 0 before the new one is saved; the count becomes
        // the suffix of the record's code. count returns a long and is cast to int here.
        recordWrapper.eq("expert_id", expertEntity.getId());
        recordWrapper.eq("dr", 0);
        Integer count = (int) expertRecordService.count(recordWrapper);
        //将变更前的专家原始信息复制到专家历史信息
        ExpertRecordEntity recordEntity = BeanMapper.map(expertEntity, ExpertRecordEntity.class);
        //重新生成主键
        Long recordId = IdWorker.getId();
        this.clearBaseData(recordEntity);
        // With expert code E100 and two earlier records the snapshot gets code E100-2; the very
        // first snapshot gets E100-0.
        recordEntity.setCode(expertEntity.getCode()+"-"+count);
        recordEntity.setExpertId(expertEntity.getId());
        // The fresh id replaces the expert id that BeanMapper copied, so the snapshot becomes a
        // new row, while expertId links it back to the expert.
        recordEntity.setId(recordId);
        //复制专家原始信息上传的文件至专家历史信息中
        attachmentApi.copyFilesFromSourceBillToTargetBill(expertEntity.getId().toString(), BILLTYPE_CODE, EXPERT_SOURCETYPE,
                recordId.toString(), RECORD_BILLTYPE_CODE, EXPERT_RECORD_SOURCETYPE);
        // These copies must run before the expert's attachments are deleted further down; they are
        // the only step that keeps the pre-change files, now under the record bill.
        attachmentApi.copyFilesFromSourceBillToTargetBill(expertEntity.getId().toString(), BILLTYPE_CODE, IDFILES,
                recordId.toString(), RECORD_BILLTYPE_CODE, IDFILES);
        attachmentApi.copyFilesFromSourceBillToTargetBill(expertEntity.getId().toString(), BILLTYPE_CODE, xlzs,
                recordId.toString(), RECORD_BILLTYPE_CODE, xlzs);
        attachmentApi.copyFilesFromSourceBillToTargetBill(expertEntity.getId().toString(), BILLTYPE_CODE, zjz,
                recordId.toString(), RECORD_BILLTYPE_CODE, zjz);
        attachmentApi.copyFilesFromSourceBillToTargetBill(expertEntity.getId().toString(), BILLTYPE_CODE, zjcns,
                recordId.toString(), RECORD_BILLTYPE_CODE, zjcns);
        //保存专家变更前信息
        expertRecordService.saveOrUpdate(recordEntity,false);
        logger.info("---------生成专家信息记录完成---------");
        //将专家信息更新为变更信息
        ExpertEntity newExpertEntity = BeanMapper.map(changeEntity, ExpertEntity.class);
        newExpertEntity.setChangeState("3");//已完成状态
        newExpertEntity.setChangeId(null);
        // Every other expert field comes from the change bill through BeanMapper; these setters
        // restore the code, source, id, creation, tenant, version, withdrawn and in-library values
        // from the stored expert.
        newExpertEntity.setCode(expertEntity.getCode());
        newExpertEntity.setSourceId(expertEntity.getSourceId());
        // Forces the write onto the existing expert row, whatever id was carried over from the
        // change bill.
        newExpertEntity.setId(expertEntity.getId());
        newExpertEntity.setCreateTime(expertEntity.getCreateTime());
        newExpertEntity.setCreateUserCode(expertEntity.getCreateUserCode());
        newExpertEntity.setTenantId(expertEntity.getTenantId());
        newExpertEntity.setVersion(expertEntity.getVersion());
        newExpertEntity.setWithdrawn(expertEntity.getWithdrawn());
        newExpertEntity.setInLibrary(expertEntity.getInLibrary());
        expertService.saveOrUpdate(newExpertEntity,false);
        //删除专家信息中上传的文件
        attachmentApi.deleteFileByParam(expertEntity.getId(),BILLTYPE_CODE,EXPERT_SOURCETYPE);
        // The delete covers the same five categories that were copied to the record above,
        // clearing the expert before the change bill's files are copied in.
        attachmentApi.deleteFileByParam(expertEntity.getId(),BILLTYPE_CODE,IDFILES);
        attachmentApi.deleteFileByParam(expertEntity.getId(),BILLTYPE_CODE,xlzs);
        attachmentApi.deleteFileByParam(expertEntity.getId(),BILLTYPE_CODE,zjz);
        attachmentApi.deleteFileByParam(expertEntity.getId(),BILLTYPE_CODE,zjcns);
        //复制变更信息上传的文件到专家信息中
        attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(), CHANGE_BILLTYPE_CODE, EXPERT_CHANGE_SOURCETYPE,
                expertEntity.getId().toString(), BILLTYPE_CODE, EXPERT_SOURCETYPE);
        // The change bill's main category (source type expertChange) lands under attachMgr on the
        // expert; the other four categories keep their names.
        attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(), CHANGE_BILLTYPE_CODE, IDFILES,
                expertEntity.getId().toString(), BILLTYPE_CODE, IDFILES);
        attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(), CHANGE_BILLTYPE_CODE, xlzs,
                expertEntity.getId().toString(), BILLTYPE_CODE, xlzs);
        attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(), CHANGE_BILLTYPE_CODE, zjz,
                expertEntity.getId().toString(), BILLTYPE_CODE, zjz);
        attachmentApi.copyFilesFromSourceBillToTargetBill(changeEntity.getId().toString(), CHANGE_BILLTYPE_CODE, zjcns,
                expertEntity.getId().toString(), BILLTYPE_CODE, zjcns);
        return CommonResponse.success();
    }

    @Override
    public CommonResponse<String> beforeAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        // Throwing, instead of returning a response, blocks abstaining for change bills; every
        // other hook in this class returns success.
        throw new BusinessException("变更单不支持弃神操作！");
    }

    @Override
    public CommonResponse<String> afterAbstainingProcessor(Long billId, Integer state, String billTypeCode) {
        return CommonResponse.success();
    }
}
