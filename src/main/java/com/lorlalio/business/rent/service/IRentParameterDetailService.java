/*
 * Adds deletion by id and code, and a maximum-date lookup, to IBaseService for
 * RentParameterDetailEntity.
 */
package com.lorlalio.business.rent.service;

import com.lorlalio.business.rent.bean.RentParameterDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface IRentParameterDetailService extends IBaseService<RentParameterDetailEntity> {


    /**
     *删除清单
     * @param id
     */
    void delParameterDetail(Long id, String code);

    /**
     * Collapses a list of ids into one Date rather than one per id.
     */
    Date getMaxOperationDate(List<Long> rentidList);
}
