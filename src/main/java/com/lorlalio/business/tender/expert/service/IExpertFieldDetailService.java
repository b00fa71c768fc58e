/*
 * Service contract for an expert's field detail rows. It saves or updates by expert id and field
 * string, removes in batches by detail ids, and looks up expert ids by field.
 */
package com.lorlalio.business.tender.expert.service;

import com.lorlalio.business.tender.expert.bean.ExpertFieldDetailEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IExpertFieldDetailService extends IBaseService<ExpertFieldDetailEntity> {

    public void saveOrUpdate(Long expertId, String field);

    public void removes(List<Long> fieldDetailIdsList);

    public List<Long> queryExpertIds(String field);

    /**
     * Takes the same field argument as queryExpertIds but returns the ids as String rather than
     * Long.
     */
    public List<String> queryExpertIdsTwo(String field);
}
