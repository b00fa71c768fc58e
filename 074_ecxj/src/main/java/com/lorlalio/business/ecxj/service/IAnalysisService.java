/*
 * Service contract for analysis results built on CompareEntity. It returns AnalysisVO,
 * AnalysisProductVO and AnalysisSupplierVO values of the same types as the AnalysisMapper queries.
 */
package com.lorlalio.business.ecxj.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.ecxj.bean.CompareEntity;
import com.lorlalio.business.ecxj.vo.AnalysisProductVO;
import com.lorlalio.business.ecxj.vo.AnalysisSupplierVO;
import com.lorlalio.business.ecxj.vo.AnalysisVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IAnalysisService extends IBaseService<CompareEntity> {

    AnalysisVO getNum();

    List<AnalysisVO> getPeriodMoney();

    List<AnalysisVO> getPeriodCs();

    /**
     * Unlike the AnalysisMapper method of the same name, this takes no Page or filter from the
     * caller.
     */
    List<AnalysisVO> queryDetailsList();

    List<AnalysisProductVO> queryProductPriceList(Page<AnalysisProductVO> page, QueryWrapper queryWrapper);

    List<AnalysisProductVO> queryProductRateList(Page<AnalysisProductVO> page, QueryWrapper queryWrapper);

    List<AnalysisSupplierVO>querySupplierList(String productName) ;
}
