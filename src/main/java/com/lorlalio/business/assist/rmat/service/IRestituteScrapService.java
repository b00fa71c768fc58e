/*
 * Binds the generic IBaseService operations to RestituteScrapEntity and declares nothing further.
 */
package com.lorlalio.business.assist.rmat.service;

import com.lorlalio.business.assist.rmat.bean.RestituteScrapEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRestituteScrapService extends IBaseService<RestituteScrapEntity> {

}
