/*
 * Service contract for ZsqEntity; every operation comes from IBaseService.
 */
package com.lorlalio.business.seal.service;

import com.lorlalio.business.seal.bean.ZsqEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IZsqService extends IBaseService<ZsqEntity> {

}
