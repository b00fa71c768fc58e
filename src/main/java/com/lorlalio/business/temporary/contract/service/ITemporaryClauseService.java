/*
 * Service contract for TemporaryClauseEntity that extends IBaseService with one extra bulk delete
 * by ids.
 */
package com.lorlalio.business.temporary.contract.service;

import com.lorlalio.business.temporary.contract.bean.TemporaryClauseEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

/**
 * 合同签证条款表服务类
 */
public interface ITemporaryClauseService extends IBaseService<TemporaryClauseEntity> {

    /**
     * Unlike the mapper method of the same name, this takes the list without a parameter name.
     */
    void deleteByIds(List<Long> ids);
}
