/*
 * Types the generic IBaseService to SecurityXmbEntity and declares no methods of its own.
 */
package com.lorlalio.business.profillreport.service;

import com.lorlalio.business.profillreport.bean.SecurityXmbEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISecurityXmbService extends IBaseService<SecurityXmbEntity> {
}
