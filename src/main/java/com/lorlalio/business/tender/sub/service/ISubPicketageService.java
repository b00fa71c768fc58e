/*
 * Declares the sub-package bid process entry service over SubPicketageEntity. savePicketage and
 * saveManyPicketage start from an id, while saveOrUpdates and saveSupplierBatch take a full
 * SubPicketageVO. Every method except querySupplierList returns a SubPicketageVO.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.sub.bean.SubPicketageEntity;
import com.lorlalio.business.tender.sub.vo.SubPicketageSupplierVO;
import com.lorlalio.business.tender.sub.vo.SubPicketageVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 标段分包招投标过程录入主表服务类
 *
 */
public interface ISubPicketageService extends IBaseService<SubPicketageEntity> {

    SubPicketageVO savePicketage(Long id);

    SubPicketageVO queryDetail(Long id);

    SubPicketageVO saveOrUpdates(SubPicketageVO subPicketageVO);

    SubPicketageVO saveManyPicketage(Long id);

    List<SubPicketageSupplierVO> querySupplierList(Long id);

    SubPicketageVO saveSupplierBatch(SubPicketageVO subPicketageVO);

}
