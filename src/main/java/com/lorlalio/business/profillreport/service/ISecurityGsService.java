/*
 * Types the generic IBaseService to SecurityGsEntity and declares no methods of its own.
 */
package com.lorlalio.business.profillreport.service;

import com.lorlalio.business.profillreport.bean.SecurityGsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISecurityGsService extends IBaseService<SecurityGsEntity> {
}
