/*
 * Service contract for BimDetailExecEntity, adding nothing beyond IBaseService's generic
 * operations.
 */
package com.lorlalio.business.bim.service;

import com.lorlalio.business.bim.bean.BimDetailExecEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBimDetailExecService extends IBaseService<BimDetailExecEntity> {

}
