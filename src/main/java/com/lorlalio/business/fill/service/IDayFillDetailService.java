/*
 * Day-fill detail service contract adding deletion of detail rows for a list of progress ids or a
 * single id.
 */
package com.lorlalio.business.fill.service;

import com.lorlalio.business.fill.bean.DayFillDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IDayFillDetailService extends IBaseService<DayFillDetailEntity> {
   void deleteDetailByProgressIds(List<Long> delIds);

   void deleteByProgressId(Long id);
}
