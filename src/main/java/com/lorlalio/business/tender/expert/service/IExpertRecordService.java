package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSchemeEntity;
import com.lorlalio.business.tender.equipment.bean.EquipmentDocumentSupplierEntity;
import com.lorlalio.business.tender.expert.bean.ExpertEvaluatingEntity;
import com.lorlalio.business.tender.expert.bean.ExpertRecordEntity;
import com.lorlalio.business.tender.expert.bean.ExpertRecordScoreEntity;
import com.lorlalio.business.tender.expert.bean.TemplateDetailEntity;
import com.lorlalio.business.tender.expert.vo.ExpertRecordScoreVO;
import com.lorlalio.business.tender.expert.vo.ExpertRecordVO;
import com.lorlalio.business.tender.other.bean.OtherDocumentSchemeEntity;
import com.lorlalio.business.tender.other.bean.OtherDocumentSupplierEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSchemeEntity;
import com.lorlalio.business.tender.prosub.bean.ProsubDocumentSupplierEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentSchemeEntity;
import com.lorlalio.business.tender.rent.bean.RentDocumentSupplierEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentSchemeEntity;
import com.lorlalio.business.tender.rmat.bean.RmatDocumentSupplierEntity;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSchemeEntity;
import com.lorlalio.business.tender.stuff.bean.StuffDocumentSupplierEntity;
import com.lorlalio.business.tender.sub.bean.SubDocumentSchemeEntity;
import com.lorlalio.business.tender.sub.bean.SubDocumentSupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Map;

/**
 * Expert scoring records. Supplier and scheme lookups come in matching pairs for stuff, sub,
 * equipment, rent, rmat, other and prosub.
 */
public interface IExpertRecordService extends IBaseService<ExpertRecordEntity> {

    /**
     * The unprefixed supplier and scheme lookups return Stuff entities.
     */
    public List<StuffDocumentSupplierEntity> selectSupplierList(Long id);

    /**
     * Every scheme lookup also takes an expert id, while supplier lookups take only the id.
     */
    public List<StuffDocumentSchemeEntity> selectSchemeList(Long id, Long expertId);

    public List<TemplateDetailEntity> selectTemplateList(Long id);

    public Integer selectExist(Long id, Long expertId);

    /**
     * Takes no arguments, unlike every other query here.
     */
    public List<ExpertRecordVO> selectDetail();

    public List<ExpertRecordScoreEntity> selectScore(Long id);

    public ExpertEvaluatingEntity selectEvaluation(Long id);

    public List<ExpertRecordVO> selectBySupplier(Long id, Long supplierId);

    /**
     * Input rows are untyped Maps grouped in nested lists. The result is nested lists of
     * ExpertRecordVO.
     */
    public List<List<ExpertRecordVO>> saveOrUpdateList(List<List<Map>> list);

    /**
     * Callers must handle the checked InvocationTargetException and IllegalAccessException
     * declared here.
     */
    public Map<String, Object> querySupplierList(Long id, Long expertId, Long supplierId) throws InvocationTargetException, IllegalAccessException;

    public List<TemplateDetailEntity> selectTemplateDetail(Long id);

    /**
     * Here the second id is a supplier id. The history service's selectByParentId takes an expert
     * id instead.
     */
    public List<ExpertRecordScoreVO> selectByParentId(Long id, Long supplierId);

    public List<List<ExpertRecordVO>> queryDetail(Long id, Long expertId);

    public List<SubDocumentSupplierEntity> selectSubSupplierList(Long id);

    public List<SubDocumentSchemeEntity> selectSubSchemeList(Long id, Long expertId);

    public List<EquipmentDocumentSupplierEntity> selectEquipmentSupplierList(Long id);

    public List<EquipmentDocumentSchemeEntity> selectEquipmentSchemeList(Long id, Long expertId);

    public List<RentDocumentSupplierEntity> selectRentSupplierList(Long id);

    public List<RentDocumentSchemeEntity> selectRentSchemeList(Long id, Long expertId);

    public List<RmatDocumentSchemeEntity> selectRmatSchemeList(Long id, Long expertId);

    public List<RmatDocumentSupplierEntity> selectRmatSupplierList(Long id);

    public List<OtherDocumentSchemeEntity> selectOtherSchemeList(Long id, Long expertId);

    public List<OtherDocumentSupplierEntity> selectOtherSupplierList(Long id);

    public List<ProsubDocumentSupplierEntity> selectProsubSupplierList(Long id);

    public List<ProsubDocumentSchemeEntity> selectProsubSchemeList(Long id, Long expertId);
}
