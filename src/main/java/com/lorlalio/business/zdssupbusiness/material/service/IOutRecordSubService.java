package com.lorlalio.business.zdssupbusiness.material.service;

import com.lorlalio.business.zdssupbusiness.material.bean.OutRecordSubEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Service contract for OutRecordSubEntity that adds nothing to IBaseService.
 */
public interface IOutRecordSubService extends IBaseService<OutRecordSubEntity> {

}
