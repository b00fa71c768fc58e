/*
 * Service contract for AddsupFileEntity with only the inherited operations.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.AddsupFileEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAddsupFileService extends IBaseService<AddsupFileEntity> {

}
