/*
 * Service contract for an access record's credit attachments, adding a save-or-update and a
 * per-record listing to the base CRUD service.
 */
package com.lorlalio.business.zdssupbusiness.sup.sub.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.bean.SupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.sub.supplier.vo.SupplierAccessAttachesVO;
import com.lorlalio.framework.skeleton.template.IBaseService;
import java.util.List;

/**
 * 分包供应商准入资信附件
 */
public interface ISupplierAccessAttachesService extends IBaseService<SupplierAccessAttachesEntity> {

    /**
     * Takes a single attachment yet returns a list.
     */
    List<SupplierAccessAttachesVO> attachesSaveOrUpdate(SupplierAccessAttachesVO saveOrUpdateVO);

    List<SupplierAccessAttachesVO> detailList(Long accessId);
}
