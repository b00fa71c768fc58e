/*
 * Exposes a GET endpoint that totals a monthly-statistics amount for the organisations that
 * IOrgApi lists as children of a given org. The total covers only the current tenant and bills in
 * the committed or passed state, optionally within one calendar year. The filters are built as a
 * QueryParam, turned into a QueryWrapper and run through TaskMapper.
 */
package com.lorlalio.business.steelstructure.income.controller.api;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.lorlalio.business.steelstructure.income.bean.MonthlyStatisticsEntity;
import com.lorlalio.business.steelstructure.income.mapper.TaskMapper;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/api/outputValue/")
public class OutputValueApi {

    @Autowired
    private TaskMapper mapper;

    @Autowired
    private IOrgApi iOrgApi;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Year 0 means no date limit; any other year restricts statDate to that year, so 2023 gives
     * the range "2023-1-1,2023-12-31".
     */
    @RequestMapping(value = "getSumByOrgIdUnder", method = RequestMethod.GET)
    CommonResponse<BigDecimal> getSumByOrgIdUnder(@RequestParam("orgId") Long orgId,
                                                  @RequestParam("year") Integer year){
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("dr", new Parameter("eq", 0));
        // The org filter is the id list of the children returned for orgId; dr 0 keeps rows with a
        // zero delete marker.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(orgId).getData().stream().map(OrgVO::getId).collect(Collectors.toList())));

        param.getParams().put("billState", new Parameter("in", Arrays.asList(BillStateEnum.COMMITED_STATE.getBillStateCode(), BillStateEnum.PASSED_STATE.getBillStateCode())));
        if (!year.equals(0)) {
            param.getParams().put("statDate", new Parameter("between",year + "-1-1," + year + "-12-31"));
        }
        QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        List<MonthlyStatisticsEntity> monthlyStatistics = mapper.getSumByOrgIdUnder(wrapper);
        // Starts from zero, so an empty result returns 0.
        BigDecimal sum = new BigDecimal(0);
        for (MonthlyStatisticsEntity entity : monthlyStatistics) {
            // Rows whose billState is neither 1 nor 3 are skipped even though the query already
            // filtered on bill state.
            if(entity.getBillState() != 1 && entity.getBillState() != 3){
                continue;
            }
            sum = sum.add(entity.getBywccz());
            }
        return CommonResponse.success("获取数据成功！", sum);
    }
}
