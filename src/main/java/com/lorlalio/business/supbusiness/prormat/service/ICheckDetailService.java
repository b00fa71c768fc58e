/*
 * Service contract for CheckDetailEntity rows: the inherited IBaseService operations plus one list
 * lookup keyed by a Long id.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ICheckDetailService extends IBaseService<CheckDetailEntity> {
    List<CheckDetailEntity> queryListByMeasureId(Long id);
}
