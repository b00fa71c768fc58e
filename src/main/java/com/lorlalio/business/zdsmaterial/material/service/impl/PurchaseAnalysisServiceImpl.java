/*
 * Service whose one operation empties the purchase analysis table and then refills it through the
 * mapper, passing the current date as text.
 */
package com.lorlalio.business.zdsmaterial.material.service.impl;

import com.lorlalio.business.zdsmaterial.material.bean.PurchaseAnalysisEntity;
import com.lorlalio.business.zdsmaterial.material.mapper.PurchaseAnalysisMapper;
import com.lorlalio.business.zdsmaterial.material.service.IPurchaseAnalysisService;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.time.LocalDate;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

/**
 * 采购分析表: rebuilt as a whole from the plan, store and dispose data as of today.
 */
@Service("purchaseAnalysisService")
public class PurchaseAnalysisServiceImpl extends BaseServiceImpl<PurchaseAnalysisMapper, PurchaseAnalysisEntity> implements IPurchaseAnalysisService {

    @Override
    @Transactional(rollbackFor = Exception.class)
    public void reloadMaterialData() {
        // The clear must run before the refill, and both run in one transaction that is rolled
        // back on any exception, checked ones included.
        baseMapper.clearTableData();
        // LocalDate.toString gives the ISO yyyy-MM-dd form of the current day in the JVM's default
        // time zone.
        baseMapper.createMaterialDataView(LocalDate.now().toString());
    }
}
