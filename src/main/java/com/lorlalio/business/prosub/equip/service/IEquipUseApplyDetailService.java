/*
 * Service contract for EquipUseApplyDetailEntity that extends IBaseService with one batch lookup
 * returning detail rows as EquipUseApplyDetailVO objects for several apply ids.
 */
package com.lorlalio.business.prosub.equip.service;

import com.lorlalio.business.prosub.equip.bean.EquipUseApplyDetailEntity;
import com.lorlalio.business.prosub.equip.vo.EquipUseApplyDetailVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IEquipUseApplyDetailService extends IBaseService<EquipUseApplyDetailEntity> {
    List<EquipUseApplyDetailVO> queryAllByApplyIds(List<Long> ids);
}
