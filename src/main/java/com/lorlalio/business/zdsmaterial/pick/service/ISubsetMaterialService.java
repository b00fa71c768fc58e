/*
 * Service contract for SubsetMaterialEntity that adds two quantity helpers: filling plan and out
 * quantities onto view objects, and computing a per-material remaining quantity for a project and
 * optional contract.
 */
package com.lorlalio.business.zdsmaterial.pick.service;

import com.lorlalio.business.zdsmaterial.pick.bean.SubsetMaterialEntity;
import com.lorlalio.business.zdsmaterial.pick.vo.SubsetMaterialVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

public interface ISubsetMaterialService extends IBaseService<SubsetMaterialEntity> {

    void setPlanAndOutNum(List<SubsetMaterialVO> vos, Long contractId);

    Map<Long, BigDecimal> getNumMap(Long projectId, Long contractId, List<Long> materialIds);
}
