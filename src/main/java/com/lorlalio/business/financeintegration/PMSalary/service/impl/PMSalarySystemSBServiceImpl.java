/*
 * Spring service for the social security, housing fund and tax rows. Both paged queries hand their
 * page and wrapper straight to PMSalarySystemSBMapper through BaseServiceImpl's baseMapper, with
 * no checks or changes of their own.
 */
package com.lorlalio.business.financeintegration.PMSalary.service.impl;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzEntity;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMSbgjjgsEntity;
import com.lorlalio.business.financeintegration.PMSalary.mapper.PMSalarySystemSBMapper;
import com.lorlalio.business.financeintegration.PMSalary.service.IPMSalarySystemSBService;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzDetailVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMSbgjjgsVO;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.util.List;

import org.springframework.stereotype.Service;

/**
 * Registered under the bean name PMSalarySystemSBService.
 */
@Service("PMSalarySystemSBService")
public class PMSalarySystemSBServiceImpl extends BaseServiceImpl<PMSalarySystemSBMapper, PMSbgjjgsEntity>
        implements IPMSalarySystemSBService {

    @Override
    public List<PMSbgjjgsVO> queryPageList(Page<PMSbgjjgsEntity> page, QueryWrapper wrapper) {
        return baseMapper.queryPageList(page, wrapper);
    }

    @Override
    public List<PMGzDetailVO> queryGzPageList(Page<PMGzEntity> page, QueryWrapper wrapper) {
        // The page is typed on PMGzEntity while the rows come back as PMGzDetailVO; the mapper
        // takes a Page of any type, so the bill type has no effect on the rows returned.
        return baseMapper.queryGzPageList(page, wrapper);
    }
}
