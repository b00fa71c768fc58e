/*
 * Declares the service that links selected suppliers to sub-package picketage records; both added
 * methods report their result as a String.
 */
package com.lorlalio.business.tender.sub.service;

import com.lorlalio.business.tender.common.vo.TenderPicketageVO;
import com.lorlalio.business.tender.sub.bean.SubPicketageRefsupplierEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 标段分包关联选择供应商服务类
 *
 */
public interface ISubPicketageRefsupplierService extends IBaseService<SubPicketageRefsupplierEntity> {

    /**
     * Takes a tender bat project id and a tender stage instead of an entity.
     */
    String updateById(Long tenderBatprojectId, Integer tenderStage);

    String updateStatus(TenderPicketageVO tenderPicketageVO, Integer status);
}
