/*
 * Runs a count and a row query with one shared filter map, then a second query for the output each
 * row had before the period, merged in by id, and wraps the rows and the count in a page. The
 * caller's map is changed: startIndex is added, or pageSize is dropped.
 */
package com.lorlalio.business.report.service.impl;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.report.mapper.ProjectOutputValueReportMapper;
import com.lorlalio.business.report.service.IProjectOutputValueReportService;
import com.lorlalio.business.report.vo.ProjectOutputValueReportVO;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Pages the effective project task books that the filter takes (all of them when the map has no
 * page size), then adds to each row its output before the period (lastPeriodMny) and in total.
 */
@Service("projectOutputValueReportService")
public class ProjectOutputValueReportServiceImpl implements IProjectOutputValueReportService {

    @Autowired
    private ProjectOutputValueReportMapper mapper;

    @Override
    public IPage<ProjectOutputValueReportVO> queryRejectByParams(Map<String, Object> query) {
        // Missing keys default to page 1 and size -1; a non-numeric value makes parseLong throw.
        long pageIndex = query.get("pageIndex") == null ? 1 : Long.parseLong(query.get("pageIndex").toString());
        long pageSize = query.get("pageSize") == null ? -1 : Long.parseLong(query.get("pageSize").toString());
        if (pageSize > 0) {
            // Zero-based row offset for the mapper; for example, page 3 with a size of 20 gives
            // 40.
            query.put("startIndex", (pageIndex - 1) * pageSize);
        } else {
            // A size of zero or less counts as no paging, so the key is removed and the mapper
            // sees no pageSize.
            query.remove("pageSize");
        }
        Long total = mapper.countList(query);
        List<ProjectOutputValueReportVO> rows = mapper.queryListParams(query);
        if (!rows.isEmpty()) {
            Map<String, Object> param = new HashMap<>();
            // The second query is keyed only by this page's ids and uses the same period start.
            param.put("ids", rows.stream().map(ProjectOutputValueReportVO::getId).collect(Collectors.toList()));
            param.put("thisPeriodStart", query.get("thisPeriodStart"));
            // toMap throws on a repeated id or on a null lastPeriodMny.
            Map<Long, BigDecimal> last = mapper.queryProjectLastPeriodData(param).stream()
                    .collect(Collectors.toMap(ProjectOutputValueReportVO::getId, ProjectOutputValueReportVO::getLastPeriodMny));
            for (ProjectOutputValueReportVO row : rows) {
                // Rows without earlier output get zero; for example, 100 before the period plus 25
                // in it gives a total of 125.
                row.setLastPeriodMny(last.getOrDefault(row.getId(), BigDecimal.ZERO));
                row.setTotalMny(row.getLastPeriodMny().add(row.getThisPeriodMny()));
            }
        }
        IPage<ProjectOutputValueReportVO> page = new Page<>(pageIndex, pageSize, total);
        page.setRecords(rows);
        return page;
    }
}
