/*
 * Service contract for WorkAssignEntity that adds countNumber, an Integer count taken from a map
 * of named parameters.
 */
package com.lorlalio.business.service;

import com.lorlalio.business.bean.WorkAssignEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.Map;

public interface IWorkAssignService extends IBaseService<WorkAssignEntity> {

    Integer countNumber(Map<String,Object> map);
}
