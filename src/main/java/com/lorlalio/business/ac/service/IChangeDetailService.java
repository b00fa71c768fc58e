/*
 * Service contract for ChangeDetailEntity records; it declares no methods beyond those of
 * IBaseService.
 */
package com.lorlalio.business.ac.service;

import com.lorlalio.business.ac.bean.ChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeDetailService extends IBaseService<ChangeDetailEntity> {

}
