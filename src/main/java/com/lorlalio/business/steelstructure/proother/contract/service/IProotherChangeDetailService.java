/*
 * Service for change detail entities; it declares nothing beyond the generic base service it
 * extends.
 */
package com.lorlalio.business.steelstructure.proother.contract.service;

import com.lorlalio.business.proother.contract.bean.ChangeDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IProotherChangeDetailService extends IBaseService<ChangeDetailEntity> {
}
