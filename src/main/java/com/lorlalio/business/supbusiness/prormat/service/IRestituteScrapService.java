/*
 * Service contract for RestituteScrapEntity that adds nothing to the inherited IBaseService
 * methods.
 */
package com.lorlalio.business.supbusiness.prormat.service;

import com.lorlalio.business.supbusiness.prormat.bean.RestituteScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRestituteScrapService extends IBaseService<RestituteScrapEntity> {

}
