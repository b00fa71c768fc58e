/*
 * Service contract for ChangeBrandEntity that adds nothing to the generic IBaseService operations.
 */
package com.lorlalio.business.pro.change.service;

import com.lorlalio.business.pro.change.bean.ChangeBrandEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IChangeBrandService extends IBaseService<ChangeBrandEntity> {


}
