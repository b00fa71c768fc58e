/*
 * Service contract for EquipUseApplyEntity that extends IBaseService with a batch fetch mapping a
 * list of ids to EquipUseApplyVO objects.
 */
package com.lorlalio.business.prosub.equip.service;

import com.lorlalio.business.prosub.equip.bean.EquipUseApplyEntity;
import com.lorlalio.business.prosub.equip.vo.EquipUseApplyVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IEquipUseApplyService extends IBaseService<EquipUseApplyEntity> {
    List<EquipUseApplyVO> getAllByIds(List<Long> ids);
}
