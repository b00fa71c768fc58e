/*
 * Service contract for TaxCotegoryEntity, adding nothing beyond the IBaseService operations the
 * controller calls.
 */
package com.lorlalio.business.zdssupbusiness.doc.service;

import com.lorlalio.business.zdssupbusiness.doc.bean.TaxCotegoryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITaxCotegoryService extends IBaseService<TaxCotegoryEntity> {

}
