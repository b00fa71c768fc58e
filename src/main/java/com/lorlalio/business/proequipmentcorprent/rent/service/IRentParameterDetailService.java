/*
 * Service contract for RentParameterDetailEntity that adds deletion keyed by a parent id plus a
 * code, and a single Date looked up from a list of ids.
 */
package com.lorlalio.business.proequipmentcorprent.rent.service;

import com.lorlalio.business.proequipmentcorprent.rent.bean.RentParameterDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Date;
import java.util.List;

public interface IRentParameterDetailService extends IBaseService<RentParameterDetailEntity> {

    void delParameterDetail(Long pid, String code);


    Date getMaxOperationDate(List<Long> ids);

}
