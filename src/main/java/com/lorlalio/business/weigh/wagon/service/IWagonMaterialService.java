package com.lorlalio.business.weigh.wagon.service;

import com.lorlalio.business.weigh.wagon.bean.WagonMaterialEntity;
import com.lorlalio.business.weigh.wagon.vo.WagonMaterialVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IWagonMaterialService extends IBaseService<WagonMaterialEntity> {

    /** The latest setting of the material in the project, or null. */
    WagonMaterialVO queryMaterialAutomaticWeigh(Long projectId, Long materialId);

    /** The latest setting of each of the materials in the project that has one. */
    List<WagonMaterialVO> queryMaterialAutomaticWeighList(Long projectId, List<Long> materialIdList);
}
