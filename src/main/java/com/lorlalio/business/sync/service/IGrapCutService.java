/*
 * Service contract for GrapCut that adds batchInsert of a single record, marked
 * Propagation.NOT_SUPPORTED so it runs outside any caller's transaction.
 */
package com.lorlalio.business.sync.service;

import com.lorlalio.business.sync.bean.GrapCut;
import com.lorlalio.framework.skeleton.template.IBaseService;

import org.springframework.transaction.annotation.Propagation;
import org.springframework.transaction.annotation.Transactional;

public interface IGrapCutService extends IBaseService<GrapCut> {

    @Transactional(propagation = Propagation.NOT_SUPPORTED)
    boolean batchInsert(GrapCut grapCut);

}
