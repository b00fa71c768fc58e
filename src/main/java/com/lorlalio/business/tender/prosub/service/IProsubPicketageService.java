/*
 * Inquiry summary service for ProsubPicketageEntity: five methods return a ProsubPicketageVO,
 * built either from a Long id or from a submitted ProsubPicketageVO, and one returns a list of
 * ProsubPicketageSupplierVO.
 */
package com.lorlalio.business.tender.prosub.service;

import com.lorlalio.business.tender.prosub.bean.ProsubPicketageEntity;
import com.lorlalio.business.tender.prosub.vo.ProsubPicketageSupplierVO;
import com.lorlalio.business.tender.prosub.vo.ProsubPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 总承包部-机电部材材料代购-汇总询价
 */
public interface IProsubPicketageService extends IBaseService<ProsubPicketageEntity> {

    ProsubPicketageVO savePicketage(Long id);

    ProsubPicketageVO queryDetail(Long id);

    /**
     * saveOrUpdates and saveSupplierBatch take the whole VO, while savePicketage and
     * saveManyPicketage take only an id.
     */
    ProsubPicketageVO saveOrUpdates(ProsubPicketageVO picketageVO);

    ProsubPicketageVO saveManyPicketage(Long id);

    List<ProsubPicketageSupplierVO> querySupplierList(Long id);

    ProsubPicketageVO saveSupplierBatch(ProsubPicketageVO picketageVO);
}
