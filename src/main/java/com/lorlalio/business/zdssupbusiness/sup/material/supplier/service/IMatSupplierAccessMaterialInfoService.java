/*
 * Service contract for access material-detail rows, adding two VO-based methods to the
 * IBaseService operations typed on MatSupplierAccessMaterialInfoEntity.
 */
package com.lorlalio.business.zdssupbusiness.sup.material.supplier.service;

import com.lorlalio.business.zdssupbusiness.sup.material.supplier.bean.MatSupplierAccessMaterialInfoEntity;
import com.lorlalio.business.zdssupbusiness.sup.material.supplier.vo.MatSupplierAccessMaterialInfoVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 供应商准入申请详细信息子表 服务类
 * </p>
 *
 */
public interface IMatSupplierAccessMaterialInfoService extends IBaseService<MatSupplierAccessMaterialInfoEntity> {

    /**
     * Takes one VO and returns a list of VOs, as the attachment and bank services do.
     */
    List<MatSupplierAccessMaterialInfoVO> infoSaveOrUpdate(MatSupplierAccessMaterialInfoVO infoVO);

    /**
     * Keyed by a Long id.
     */
    List<MatSupplierAccessMaterialInfoVO> detailList(Long id);
}
