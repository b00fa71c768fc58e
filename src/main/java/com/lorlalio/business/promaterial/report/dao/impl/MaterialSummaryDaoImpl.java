/*
 * Spring bean that implements the summary DAO on top of MyBatis-Plus ServiceImpl, which supplies
 * baseMapper as the MaterialSummaryMapper and the inherited CRUD operations. Each of the three
 * custom queries forwards its arguments unchanged to the mapper method of the same name and
 * returns that result, adding no filtering, mapping or caching.
 */
package com.lorlalio.business.promaterial.report.dao.impl;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.lorlalio.business.promaterial.report.bean.MaterialSummaryEntity;
import com.lorlalio.business.promaterial.report.dao.MaterialSummaryDao;
import com.lorlalio.business.promaterial.report.dto.MaterialSummaryAndDetailDto;
import com.lorlalio.business.promaterial.report.mapper.MaterialSummaryMapper;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

/**
 * @ClassName MaterialSummaryDaoImpl
 **/
@Service
public class MaterialSummaryDaoImpl extends ServiceImpl<MaterialSummaryMapper, MaterialSummaryEntity> implements MaterialSummaryDao  {
    private static final Logger log = LoggerFactory.getLogger(MaterialSummaryDaoImpl.class);

    /**
     * @param orgId
     * @param monthlyDate
     * @return java.util.List<com.lorlalio.business.promaterial.report.dto.MaterialSummaryAndDetailDto>
     * @description 列表内容查询
     */
    @Override
    public List<MaterialSummaryAndDetailDto> queryList(String orgId, String monthlyDate) {

        // Whatever the mapper returns for this organisation and month is passed back directly,
        // including an empty result.
        return baseMapper.queryList(orgId, monthlyDate);
    }

    /**
     * @param orgId
     * @param monthlyDate
     * @return java.util.List<com.lorlalio.business.promaterial.report.dto.MaterialSummaryAndDetailDto>
     * @description 按组织和月份查询前半部分数据
     */
    @Override
    public List<MaterialSummaryAndDetailDto> getFirstHalf(String orgId, String monthlyDate) {
        // Forwards to the mapper's first-half query; the rows it picks are decided by the mapper,
        // not here.
        return baseMapper.getFirstHalf(orgId, monthlyDate);
    }

    /**
     * @param id
     * @return java.util.List<com.lorlalio.business.promaterial.report.dto.MaterialSummaryAndDetailDto>
     * @description 按ID查询汇总及明细数据
     */
    @Override
    public List<MaterialSummaryAndDetailDto> getAllInfoById( Long id) {
        // Looks up every summary-and-detail row for one summary id; the result is passed through
        // as the mapper returns it.
        return baseMapper.getAllInfoById(id);
    }
}
