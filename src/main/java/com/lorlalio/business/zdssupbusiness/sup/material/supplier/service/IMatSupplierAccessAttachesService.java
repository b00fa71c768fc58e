/*
 * Service contract for access attachment rows, adding two VO-based methods to the IBaseService
 * operations typed on MatSupplierAccessAttachesEntity.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessAttachesEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessAttachesVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 准入申请附件子表 服务类
 * </p>
 *
 */
public interface IMatSupplierAccessAttachesService extends IBaseService<MatSupplierAccessAttachesEntity> {


    /**
     * Accepts a single VO but returns a list of VOs, so callers receive a collection.
     */
    List<MatSupplierAccessAttachesVO> attachesSaveOrUpdate(MatSupplierAccessAttachesVO attachesVO);

    /**
     * Keyed by a Long infoId.
     */
    List<MatSupplierAccessAttachesVO> detailList(Long infoId);
}
