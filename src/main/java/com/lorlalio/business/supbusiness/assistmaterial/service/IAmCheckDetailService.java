/*
 * Service contract for check-detail entities that adds one list lookup to the base service.
 */
package com.lorlalio.business.supbusiness.assistmaterial.service;

import com.lorlalio.business.supbusiness.assistmaterial.bean.AmCheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IAmCheckDetailService extends IBaseService<AmCheckDetailEntity> {

    /**
     * The implementation filters on the chek_id column with this value, whatever the method name
     * says.
     */
    public List<AmCheckDetailEntity> queryListByMeasureId(Long checkId);
}
