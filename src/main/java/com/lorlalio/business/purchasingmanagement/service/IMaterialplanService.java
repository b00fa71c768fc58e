/*
 * Adds two operations to the base service for MaterialplanEntity, both implemented in
 * MaterialplanServiceImpl: saveChange maps the VO to an entity around saveOrUpdate, and
 * orderingSchedulesTime runs one bulk update over plans whose end_date has passed.
 */
package com.lorlalio.business.purchasingmanagement.service;

import com.lorlalio.business.purchasingmanagement.bean.MaterialplanEntity;
import com.lorlalio.business.purchasingmanagement.vo.MaterialplanVO;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IMaterialplanService extends IBaseService<MaterialplanEntity> {

    /** 保存或者修改材料计划 */
    CommonResponse<MaterialplanVO> saveChange(MaterialplanVO saveOrUpdateVO);

    /** 订货排期时间：排期结束日已过的计划标为已到期（stage 1） */
    void orderingSchedulesTime();
}
