/*
 * Service contract for change bills: the generic IBaseService operations plus saveData, which
 * stores a bill together with its field-level diff against the expert and returns a VO.
 */
package com.lorlalio.business.proexpert.expertChange.service;

import com.lorlalio.business.proexpert.expertChange.bean.ExpertChangeEntity;
import com.lorlalio.business.proexpert.expertChange.vo.ExpertChangeVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IExpertChangeService extends IBaseService<ExpertChangeEntity> {
    /**
     * 保存或更新数据
     *
     * @param entity 主表实体
     * @return VO对象
     */
    public ExpertChangeVO saveData(ExpertChangeEntity entity);
}
