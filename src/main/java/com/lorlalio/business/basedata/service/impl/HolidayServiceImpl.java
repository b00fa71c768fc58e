/*
 * Keeps the holiday table in step with the legal holidays that HolidayUtil computes for one year.
 * The inherited base service does every query and write, and one transaction covers the whole
 * year.
 */
package com.lorlalio.business.basedata.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.basedata.bean.HolidayEntity;
import com.lorlalio.business.basedata.mapper.HolidayMapper;
import com.lorlalio.business.basedata.service.IHolidayService;
import com.lorlalio.business.util.HolidayUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.time.Year;
import java.util.Date;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service("holidayService")
public class HolidayServiceImpl extends BaseServiceImpl<HolidayMapper, HolidayEntity> implements IHolidayService {

    /**
     * Loads the legal holidays of the year (this year when blank) from HolidayUtil: a date not yet
     * stored is added, a stored one takes the computed name.
     */
    @Override
    @Transactional(rollbackFor = Exception.class)
    public void reloadHoliday(String year) {
        // Surrounding spaces are trimmed, and a value that is not a number throws
        // NumberFormatException before anything is read or written.
        int y = StringUtils.isBlank(year) ? Year.now().getValue() : Integer.parseInt(year.trim());
        for (Map.Entry<Date, String> holiday : HolidayUtil.getLegalHolidays(y).entrySet()) {
            // The date itself is the key, matched on the statutory_holiday column, so running the
            // same year again updates those rows instead of adding new ones.
            HolidayEntity entity = getOne(new QueryWrapper<HolidayEntity>().eq("statutory_holiday", holiday.getKey()), false);
            if (entity == null) {
                entity = new HolidayEntity();
                entity.setStatutoryHoliday(holiday.getKey());
            }
            entity.setHolidayName(holiday.getValue());
            // A failure on any date rolls back the dates already saved for this year, since the
            // transaction rolls back on every exception.
            saveOrUpdate(entity, false);
        }
    }
}
