package com.lorlalio.business.honesty.service;

import com.lorlalio.business.honesty.bean.OccupationEntity;
import com.lorlalio.business.honesty.vo.OccupationReportVO;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.IBaseService;

import com.baomidou.mybatisplus.core.metadata.IPage;

public interface IOccupationService extends IBaseService<OccupationEntity> {

    /**
     * The report rows of the occupations that the query selects, a page of them.
     */
    IPage<OccupationReportVO> queryListReport(QueryParam param);
}
