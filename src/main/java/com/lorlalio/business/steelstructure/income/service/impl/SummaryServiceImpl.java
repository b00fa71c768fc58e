/*
 * Publishes the summary rows as a Spring service whose reads and writes all come from
 * BaseServiceImpl over SummaryMapper; it adds no methods of its own, and other beans can look it
 * up by the name summaryService.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.SummaryEntity;
import com.lorlalio.business.steelstructure.income.mapper.SummaryMapper;
import com.lorlalio.business.steelstructure.income.service.ISummaryService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("summaryService")
public class SummaryServiceImpl extends BaseServiceImpl<SummaryMapper, SummaryEntity> implements ISummaryService {
}
