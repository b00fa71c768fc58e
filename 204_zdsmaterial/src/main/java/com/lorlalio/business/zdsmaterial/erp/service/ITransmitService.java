/*
 * Binds IBaseService to TransmitEntity and adds no methods of its own.
 */
package com.lorlalio.business.zdsmaterial.erp.service;

import com.lorlalio.business.zdsmaterial.erp.bean.TransmitEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface ITransmitService extends IBaseService<TransmitEntity> {

}
