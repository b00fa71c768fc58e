/*
 * Service contract for GlodonProjectRelateDetailEntity, adding a lookup that maps a list of source
 * project ids and a relate id to a list of ids.
 */
package com.lorlalio.business.profinance.service;

import com.lorlalio.business.profinance.bean.GlodonProjectRelateDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IGlodonProjectRelateDetailService extends IBaseService<GlodonProjectRelateDetailEntity> {

    List<Long> selectUseGlodonProjectIds(List<Long> sourceProjectIds, Long relateId);
}
