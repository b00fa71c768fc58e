/*
 * Service contract for SupplierMajorScaleEntity records with two ERP-facing calls. One fetches
 * SupplierMajorScaleVO items for an id, and the other pushes a list of entities with a boolean
 * change flag. Both results are wrapped in CommonResponse.
 */
package com.lorlalio.business.zdssupplier.sub.service;

import com.lorlalio.business.zdssupplier.sub.bean.SupplierMajorScaleEntity;
import com.lorlalio.business.zdssupplier.sub.vo.SupplierMajorScaleVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ISupplierMajorScaleService extends IBaseService<SupplierMajorScaleEntity> {
    CommonResponse<List<SupplierMajorScaleVO>> getErpMajor(Long id);

    CommonResponse<String> pushMajorScaleErp(List<SupplierMajorScaleEntity> majorScaleEntityList, boolean change);
}
