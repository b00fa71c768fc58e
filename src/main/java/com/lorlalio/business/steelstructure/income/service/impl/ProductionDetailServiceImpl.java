/*
 * Serves single production detail rows. It reads one row by id and returns it as a
 * ProductionDetailVO, while the inherited base service provides the detail saves and deletes that
 * ProductionServiceImpl.saveOrUpdate runs for each row.
 */
package com.lorlalio.business.steelstructure.income.service.impl;

import com.lorlalio.business.steelstructure.income.bean.ProductionDetailEntity;
import com.lorlalio.business.steelstructure.income.mapper.ProductionDetailMapper;
import com.lorlalio.business.steelstructure.income.service.IProductionDetailService;
import com.lorlalio.business.steelstructure.income.vo.ProductionDetailVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import org.springframework.stereotype.Service;

@Service("productionDetailService")
public class ProductionDetailServiceImpl extends BaseServiceImpl<ProductionDetailMapper, ProductionDetailEntity> implements IProductionDetailService {

    /**
     * As the budget's own queryBudgetDetail: the row alone, its item lists not loaded.
     */
    @Override
    public ProductionDetailVO queryBudgetDetail(Long id) {
        // getById comes from the inherited base service, and BeanMapper maps the row onto the VO's
        // matching properties.
        return BeanMapper.map(getById(id), ProductionDetailVO.class);
    }
}
