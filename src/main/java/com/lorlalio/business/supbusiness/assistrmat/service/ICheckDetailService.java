/*
 * Service contract for CheckDetailEntity records: the base service operations plus one query
 * returning the detail list tied to a measure id.
 */
package com.lorlalio.business.supbusiness.assistrmat.service;

import com.lorlalio.business.supbusiness.assistrmat.bean.CheckDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface ICheckDetailService extends IBaseService<CheckDetailEntity> {
    List<CheckDetailEntity> queryListByMeasureId(Long measureId);
}
