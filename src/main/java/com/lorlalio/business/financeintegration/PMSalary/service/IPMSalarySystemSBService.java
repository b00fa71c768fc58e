package com.lorlalio.business.financeintegration.PMSalary.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMGzEntity;
import com.lorlalio.business.financeintegration.PMSalary.bean.PMSbgjjgsEntity;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMGzDetailVO;
import com.lorlalio.business.financeintegration.PMSalary.vo.PMSbgjjgsVO;
import com.lorlalio.framework.skeleton.template.IBaseService;

import java.util.List;

public interface IPMSalarySystemSBService extends IBaseService<PMSbgjjgsEntity> {

    /**
     * A page of the social security, housing fund and tax rows; the page gets the total.
     */
    List<PMSbgjjgsVO> queryPageList(Page<PMSbgjjgsEntity> page, QueryWrapper wrapper);

    /**
     * A page of the salary lines with their bill's account set and month; the page gets the total.
     */
    List<PMGzDetailVO> queryGzPageList(Page<PMGzEntity> page, QueryWrapper wrapper);
}
