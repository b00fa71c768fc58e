/*
 * Service contract for SignEntity sign-ups; it declares nothing beyond IBaseService's generic
 * operations.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service;

import com.lorlalio.business.zdssupbusiness.supbid.bean.SignEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignService extends IBaseService<SignEntity> {
}
