/*
 * Adds two batch operations to IBaseService for MaterialSourceEntity: a delete keyed by a list of
 * Long ids, and a lookup returning MaterialSourceVO objects for a list of material ids.
 */
package com.lorlalio.business.zdsmaterial.material.service;

import com.lorlalio.business.zdsmaterial.material.bean.MaterialSourceEntity;
import com.lorlalio.business.zdsmaterial.material.vo.MaterialSourceVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * <p>
 * 服务类
 * </p>
 *
 */
public interface IMaterialSourceService extends IBaseService<MaterialSourceEntity> {

    void deleteBySourceIds(List<Long> ids);

    List<MaterialSourceVO> getAllByMaterialIds(List<Long> ids);
}
