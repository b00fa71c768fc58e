/*
 * Declares the 评标记录 service: the inherited base operations plus read lookups over suppliers,
 * schemes, template rows, scores and an evaluation. Each lookup is keyed by one id or by an expert
 * and document pair.
 */
package com.lorlalio.business.tender.stuff.service;

import com.lorlalio.business.tender.expert.bean.StuffEvaluationEntity;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSchemeEntity;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierEntity;
import com.lorlalio.business.tender.stuff.bean.StuffRecordEntity;
import com.lorlalio.business.tender.stuff.bean.StuffRecordScoreEntity;
import com.lorlalio.business.tender.stuff.vo.StuffRecordVO;
import com.lorlalio.business.tender.template.bean.TemplateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 评标记录: an expert's scoring of the schemes of a material tender document.
 */
public interface IStuffRecordService extends IBaseService<StuffRecordEntity> {

    List<StuffDocumentSupplierEntity> selectSupplierList(Long documentId);

    /**
     * Its signature matches StuffDocumentSchemeMapper.selectSchemeList.
     */
    List<StuffDocumentSchemeEntity> selectSchemeList(Long supplierId);

    List<TemplateDetailEntity> selectTemplateList(Long business_id);

    Integer selectExist(Long employeeId, Long documentId);

    /**
     * Same shape as StuffRecordMapper.selectDetail, taking no filter arguments.
     */
    List<StuffRecordVO> selectDetail();

    List<StuffRecordScoreEntity> selectScore(Long id);

    StuffEvaluationEntity selectEvaluation(Long id);

    /**
     * Mirrors StuffRecordMapper.selectBySupplier: the employee id first, then the document id.
     */
    List<StuffRecordVO> selectBySupplier(Long employeeId, Long documentIid);
}
