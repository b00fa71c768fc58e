/*
 * Service contract for PracticeEntity; IBaseService supplies its whole contract, as it adds no
 * members.
 */
package com.lorlalio.business.projectmanage.service;

import com.lorlalio.business.projectmanage.bean.PracticeEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IPracticeService extends IBaseService<PracticeEntity> {

}
