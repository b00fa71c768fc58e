/*
 * Service contract for OtherClauseEntity that adds one deletion keyed by a contract id rather than
 * a clause id.
 */
package com.lorlalio.business.inother.service;

import com.lorlalio.business.inother.bean.OtherClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IOtherClauseService extends IBaseService<OtherClauseEntity> {
    void deleteByContractId(Long id);
}
