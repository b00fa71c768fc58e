/*
 * Types the generic IBaseService to WasteMaterialsEntity and declares no methods of its own.
 */
package com.lorlalio.business.profillreport.service;

import com.lorlalio.business.profillreport.bean.WasteMaterialsEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IWasteMaterialsService extends IBaseService<WasteMaterialsEntity> {
}
