/*
 * Service contract for SignFileEntity records; it declares nothing beyond IBaseService's generic
 * operations.
 */
package com.lorlalio.business.zdssupbusiness.supbid.service;

import com.lorlalio.business.zdssupbusiness.supbid.bean.SignFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISignFileService extends IBaseService<SignFileEntity> {
}
