/*
 * Service for monthly statistics bills, registered as "monthlyStatisticsService" on top of
 * BaseServiceImpl. Most methods pass straight through to MonthlyStatisticsMapper.
 * getMonthlyStatistics fills running totals on an incoming bill: it reads every row of the bill's
 * project, sums bywccz of all earlier months into kgwccz and of earlier months in the same year
 * into bnwccz, and adds the bill's own bywccz to both. It also rejects a second bill for a month
 * that already has one.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.MonthlyStatisticsEntity;
import com.lorlalio.business.steelstructure.income.mapper.MonthlyStatisticsMapper;
import com.lorlalio.business.steelstructure.income.service.IMonthlyStatisticsService;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 每月统计表—— 接口实现类
 */
@Service("monthlyStatisticsService")
public class MonthlyStatisticsServiceImpl extends BaseServiceImpl<MonthlyStatisticsMapper, MonthlyStatisticsEntity> implements IMonthlyStatisticsService {

    /**
     * Injected separately so the custom queries can be called directly next to the inherited CRUD
     * methods.
     */
    @Autowired
    private MonthlyStatisticsMapper mapper;

    @Override
    public BigDecimal getSumMny(Long mainId) {
        // The sum is computed by the mapper query for the given main id.
        return mapper.getSumMny(mainId);
    }

    @Override
    public MonthlyStatisticsEntity getMonthlyStatistics(MonthlyStatisticsEntity data) {
        // All rows of the bill's project, the same list the workflow take-back check reads.
        List<MonthlyStatisticsEntity> list = mapper.getMonthlyStatistics(data.getProjectId());
        int year = data.getYear();
        int month = data.getMonth();
        // Both totals start at zero, so a project with no earlier rows ends up with just the
        // bill's own bywccz.
        BigDecimal kgwccz = new BigDecimal(0);
        BigDecimal bnwccz = new BigDecimal(0);
        for(MonthlyStatisticsEntity item : list){
            // Example: bill at year Y month 3, and earlier rows at Y-1 month 12 (10), Y month 1
            // (5) and Y month 2 (7). kgwccz sums all three to 22, while bnwccz takes only the
            // same-year rows, giving 12.
            if(item.getYear() < year || (item.getYear() == year && item.getMonth() < month)){
                kgwccz = kgwccz.add(item.getBywccz());
                if(item.getYear() == year && item.getMonth() < month){
                    bnwccz = bnwccz.add(item.getBywccz());
                }
            }
            // Rows after the bill's month add nothing to either total.
            if(item.getYear() == year && item.getMonth() == month){
                // A row for the same month passes only if it has the same bill code, as when the
                // bill being saved is already stored. Any other code means the month is taken, and
                // the method throws.
                if(!data.getBillCode().equals(item.getBillCode())){
                    throw new BusinessException(item.getYear() + "年" + item.getMonth() + "月份的单据已存在！");
                }
            }
        }
        // Finishing the example with the bill's own bywccz of 4 gives kgwccz 26 and bnwccz 16.
        kgwccz = kgwccz.add(data.getBywccz());
        bnwccz = bnwccz.add(data.getBywccz());
        // The incoming object itself is changed and returned, so the caller's reference already
        // holds the totals.
        data.setKgwccz(kgwccz);
        data.setBnwccz(bnwccz);
        return data;
    }

    @Override
    public List<Long> getMonthlyStatisticsByDate(Integer year, Integer month) {
        // Returns ids matching the given year and month, as selected by the mapper query.
        return mapper.getMonthlyStatisticsByDate(year,month);
    }

    @Override
    public List<Long> getMonthlyPlanByDate(Integer year, Integer month) {
        // The same pass-through, to the mapper's monthly-plan query.
        return mapper.getMonthlyPlanByDate(year,month);
    }


    @Override
    public List<Long> getImageByDate(String beginDate, String endDate) {
        // The range bounds are passed on as strings, so their format is whatever the mapper query
        // expects.
        return mapper.getImageByDate(beginDate,endDate);

    }
}
