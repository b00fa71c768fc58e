/*
 * Service contract for random rule entities, with only the inherited IBaseService operations.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.RandomRuleEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IRandomRuleService extends IBaseService<RandomRuleEntity> {

}
