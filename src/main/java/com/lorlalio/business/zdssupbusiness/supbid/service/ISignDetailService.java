/*
 * Service contract for SignDetailEntity offer rows; it adds no methods to IBaseService's generic
 * ones.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service;

import com.lorlalio.business.zdssupbusiness.supbid.bean.SignDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignDetailService extends IBaseService<SignDetailEntity> {
}
