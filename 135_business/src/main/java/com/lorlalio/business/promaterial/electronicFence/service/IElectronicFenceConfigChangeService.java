/*
 * Service for fence configuration change records: on top of the generic IBaseService operations it
 * declares a save that takes and returns an ElectronicFenceConfigChangeVO, and a delete of
 * configurations by a list of ids.
 */
package com.lorlalio.business.promaterial.electronicFence.service;

import com.lorlalio.business.promaterial.electronicFence.bean.ElectronicFenceConfigChangeEntity;
import com.lorlalio.business.promaterial.electronicFence.vo.ElectronicFenceConfigChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IElectronicFenceConfigChangeService extends IBaseService<ElectronicFenceConfigChangeEntity> {

    /**
     * 变更配置信息保存
     *
     * @param vo 变更电子围栏配置信息
     */
    ElectronicFenceConfigChangeVO insertOrUpdate(ElectronicFenceConfigChangeVO vo);

    /**
     * 通过标识集合删除配置信息
     */
    void removeConfigByIds(List<Long> ids);
}
