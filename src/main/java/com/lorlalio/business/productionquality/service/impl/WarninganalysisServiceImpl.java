/*
 * Spring service that inherits generic operations from BaseServiceImpl and adds one query, which
 * passes a list of maps straight to the mapper and returns its entity list unchanged.
 */
package com.lorlalio.business.productionquality.service.impl;

import com.lorlalio.business.productionquality.bean.WarninganalysisEntity;
import com.lorlalio.business.productionquality.mapper.WarninganalysisMapper;
import com.lorlalio.business.productionquality.service.IWarninganalysisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;
import java.util.Map;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * Registered under the explicit bean name warninganalysisService.
 */
@Service("warninganalysisService")
public class WarninganalysisServiceImpl extends BaseServiceImpl<WarninganalysisMapper, WarninganalysisEntity> implements IWarninganalysisService {

    @Resource
    WarninganalysisMapper warninganalysisMapper;

    @Override
    public List<WarninganalysisEntity> listallBypro(List<Map<String, Object>> ideval) {
        // Delegates without checking ideval, so any null or empty input goes to the mapper's query
        // as given.
        return warninganalysisMapper.listallBypro(ideval);
    }
}
