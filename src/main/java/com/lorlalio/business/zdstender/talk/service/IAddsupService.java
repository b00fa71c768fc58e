/*
 * Service contract for AddsupEntity with only the inherited operations.
 */
package com.lorlalio.business.zdstender.talk.service;

import com.lorlalio.business.zdstender.talk.bean.AddsupEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IAddsupService extends IBaseService<AddsupEntity> {

}
