/*
 * Service contract for RestituteDetailEntity that adds nothing to the inherited IBaseService
 * methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.RestituteDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRestituteDetailService extends IBaseService<RestituteDetailEntity> {

}
