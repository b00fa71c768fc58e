/*
 * Service contract for HolidayEntity that adds one operation to IBaseService, reloading holidays
 * for one year.
 */
package com.lorlalio.business.basedata.service;

import com.lorlalio.business.basedata.bean.HolidayEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IHolidayService extends IBaseService<HolidayEntity> {
    /**
     * 手动操作节假日
     * @param year 格式yyyy
     */
    void reloadHoliday(String year);
}
