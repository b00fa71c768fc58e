/*
 * Types the generic IBaseService to SecurityZgbEntity and declares no methods of its own.
 */
package com.lorlalio.business.profillreport.service;

import com.lorlalio.business.profillreport.bean.SecurityZgbEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ISecurityZgbService extends IBaseService<SecurityZgbEntity> {
}
