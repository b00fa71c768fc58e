/*
 * Serves stuff-record data: it extends the base CRUD service for records and adds read-only
 * lookups for suppliers, schemes, template details, scores and evaluations. Most methods hand
 * their argument straight to one mapper query. selectExist and selectScore build their own
 * conditions, keeping only rows whose dr column is 0.
 */
package com.lorlalio.business.tender.stuff.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.tender.expert.bean.StuffEvaluationEntity;
import com.lorlalio.business.tender.expert.mapper.StuffEvaluationMapper;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSchemeEntity;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierEntity;
import com.lorlalio.business.tender.stuff.bean.StuffRecordEntity;
import com.lorlalio.business.tender.stuff.bean.StuffRecordScoreEntity;
import com.lorlalio.business.tender.stuff.mapper.StuffDocumentSchemeMapper;
import com.lorlalio.business.tender.stuff.mapper.StuffDocumentSellMapper;
import com.lorlalio.business.tender.stuff.mapper.StuffDocumentSupplierMapper;
import com.lorlalio.business.tender.stuff.mapper.StuffRecordMapper;
import com.lorlalio.business.tender.stuff.mapper.StuffRecordScoreMapper;
import com.lorlalio.business.tender.stuff.service.IStuffRecordService;
import com.lorlalio.business.tender.stuff.vo.StuffRecordVO;
import com.lorlalio.business.tender.template.bean.TemplateDetailEntity;
import com.lorlalio.business.tender.template.mapper.TemplateDetailMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("stuffRecordService")
public class StuffRecordServiceImpl extends BaseServiceImpl<StuffRecordMapper, StuffRecordEntity> implements IStuffRecordService {
    @Autowired
    StuffDocumentSchemeMapper schemeMapper;
    @Autowired
    StuffDocumentSupplierMapper supplierMapper;
    @Autowired
    TemplateDetailMapper templateDetailMapper;
    @Autowired
    StuffRecordScoreMapper scoreMapper;
    @Autowired
    StuffDocumentSellMapper sellMapper;
    @Autowired
    StuffEvaluationMapper evaluationMapper;

    @Override
    public List<StuffDocumentSupplierEntity> selectSupplierList(Long documentId) {
        return supplierMapper.selectSupplierList(documentId);
    }

    @Override
    public List<StuffDocumentSchemeEntity> selectSchemeList(Long supplierId) {
        return schemeMapper.selectSchemeList(supplierId);
    }

    @Override
    public List<TemplateDetailEntity> selectTemplateList(Long business_id) {
        return templateDetailMapper.selectTemplateList(business_id);
    }

    /**
     * Counts records that match both the employee and the document and have dr equal to 0. For
     * example, 0 means the employee has no such record for that document. The Long count is
     * narrowed to int.
     */
    @Override
    public Integer selectExist(Long employeeId,Long documentId) {

        return this.baseMapper.selectCount(new QueryWrapper<StuffRecordEntity>()
                .eq("document_id", documentId)
                .eq("employee_id", employeeId)
                .eq("dr", 0)).intValue();
    }

    @Override
    public List<StuffRecordVO> selectDetail() {
        return this.baseMapper.selectDetail();
    }

    @Override
    public List<StuffRecordScoreEntity> selectScore(Long id) {
        // Returns the scores for the given record id that have dr 0; an id with no scores yields
        // an empty list.
        return scoreMapper.selectList(new QueryWrapper<StuffRecordScoreEntity>()
                .eq("record_id", id)
                .eq("dr", 0));
    }

    @Override
    public StuffEvaluationEntity selectEvaluation(Long id) {
        // This is a primary-key lookup, so a missing id gives null rather than an exception.
        return evaluationMapper.selectById(id);
    }

    @Override
    public List<StuffRecordVO> selectBySupplier(Long employeeId, Long documentIid) {
        // The arguments are passed on unchanged, in the order employeeId then documentIid.
        return this.baseMapper.selectBySupplier(employeeId, documentIid);
    }

}
