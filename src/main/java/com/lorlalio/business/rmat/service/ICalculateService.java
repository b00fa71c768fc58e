/*
 * Declares the rent calculation service for CalculateEntity. It saves a CalculateVO, validates its
 * time against the current organization name, and runs automatic calculation. It also looks up
 * restitution data and the last rent date by contract id, and runs a daily query between two
 * dates.
 */
package com.lorlalio.business.rmat.service;

import com.lorlalio.business.rmat.bean.CalculateDailyEntity;
import com.lorlalio.business.rmat.bean.CalculateEntity;
import com.lorlalio.business.rmat.vo.CalculateVO;
import com.lorlalio.business.rmat.vo.RestituteVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface ICalculateService extends IBaseService<CalculateEntity> {

    CalculateVO saveOrUpdate(CalculateVO calculateVO);

    String validateTime(CalculateVO calculateVO, String currentOrgName);

    CalculateVO autoCalculate(CalculateVO calculateVO);

    /**
     * The time range and contract id arrive as strings here, while dailyQueryList takes Date
     * values.
     */
    List<RestituteVO> queryRestituteData(QueryParam queryParam, String startTime, String endTime, String contractId);

    Date getLastRentDate(String contractId);

    List<CalculateDailyEntity> dailyQueryList(Date startDate, Date endDate);
}
