package com.lorlalio.business.bid.service;

import com.lorlalio.business.bid.bean.SummaryEntity;
import com.lorlalio.framework.skeleton.template.IBaseService;

/**
 * 投标总结
 */
public interface ISummaryService extends IBaseService<SummaryEntity> {
}
