package com.lorlalio.business.pub.service;

import com.lorlalio.business.pub.bean.BillCodeRuleEntity;
import com.lorlalio.business.pub.vo.DcFileTypeQuery;
import com.lorlalio.framework.skeleton.template.IBaseService;

public interface IBillCodeRuleService extends IBaseService<BillCodeRuleEntity> {

    /**
     * The file category of the id (with its parent's id), or null.
     */
    DcFileTypeQuery dcFileTypeQuery(Long categoryId);
}
