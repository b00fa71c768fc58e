/*
 * Spring bean occupationService for OccupationEntity. It turns an entity page from the inherited
 * queryPage into a page of report view objects, keeping the paging figures unchanged.
 */
package com.lorlalio.business.honesty.service.impl;

import com.lorlalio.business.honesty.bean.OccupationEntity;
import com.lorlalio.business.honesty.mapper.OccupationMapper;
import com.lorlalio.business.honesty.service.IOccupationService;
import com.lorlalio.business.honesty.vo.OccupationReportVO;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;

import org.springframework.stereotype.Service;

@Service("occupationService")
public class OccupationServiceImpl extends BaseServiceImpl<OccupationMapper, OccupationEntity> implements IOccupationService {

    @Override
    public IPage<OccupationReportVO> queryListReport(QueryParam param) {
        // The entity page comes from the inherited queryPage, so its filtering and paging follow
        // whatever that method reads from the QueryParam.
        IPage<OccupationEntity> page = queryPage(param, false);
        // Copies the current page number, page size and total onto a new page. For example, page 2
        // of size 10 with 35 matching rows gives a report page of 2, 10 and 35.
        IPage<OccupationReportVO> report = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        // This Page constructor starts with an empty record list, so without this line the report
        // would carry the paging figures but no rows. Each entity is mapped to an
        // OccupationReportVO, and the order is kept.
        report.setRecords(BeanMapper.mapList(page.getRecords(), OccupationReportVO.class));
        return report;
    }
}
