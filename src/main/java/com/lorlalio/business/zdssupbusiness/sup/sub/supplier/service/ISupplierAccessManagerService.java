/*
 * Service contract for an access record's project managers, adding a save-or-update and a
 * per-record listing to the base CRUD service.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessManagerEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessManagerVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;

/**
 * 分包供应商准入项目经理
 */
public interface ISupplierAccessManagerService extends IBaseService<SupplierAccessManagerEntity> {

    /**
     * Takes one manager but returns a list.
     */
    List<SupplierAccessManagerVO> managerSaveOrUpdate(SupplierAccessManagerVO saveOrUpdateVO);

    List<SupplierAccessManagerVO> detailList(Long accessId);
}
