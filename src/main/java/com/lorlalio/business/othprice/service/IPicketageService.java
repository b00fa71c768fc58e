/*
 * Service contract for picketage records: the inherited base service plus three further
 * operations, each keyed by a record id.
 */
package com.lorlalio.business.othprice.service;

import com.lorlalio.business.othprice.bean.PicketageEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * Picketage operations.
 */
public interface IPicketageService extends IBaseService<PicketageEntity> {

    void pushPicketage(Long id);

    void rollBackPicketage(Long id);

    void sendMsg(Long id);
}
