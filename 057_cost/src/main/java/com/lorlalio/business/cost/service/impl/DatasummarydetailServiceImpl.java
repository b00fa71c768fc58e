/*
 * Extends the generic service base for the data summary detail entity and adds no members, so
 * every operation it offers comes from BaseServiceImpl.
 */
package com.lorlalio.business.cost.service.impl;

import com.lorlalio.business.cost.bean.DatasummarydetailEntity;
import com.lorlalio.business.cost.mapper.DatasummarydetailMapper;
import com.lorlalio.business.cost.service.IDatasummarydetailService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

/**
 * Spring registers the bean as "datasummarydetailService", which keeps it apart from the hook bean
 * named "datasummarydetail".
 */
@Service("datasummarydetailService")
public class DatasummarydetailServiceImpl extends BaseServiceImpl<DatasummarydetailMapper, DatasummarydetailEntity> implements IDatasummarydetailService {
}
