/*
 * Builds a ledger report from warehouse flow records. queryFlowList takes the current tenant's
 * flows from storeFlowApi, filtered to inOutFlag 1 and inOutType 31 or 32, and works out present
 * quantity and purchase amounts. It also works out residual amounts from the rates that
 * residualService returns for each org. queryReportList merges rows that share org, project and
 * material, adds idle quantities from idleRecordService and keeps every source row as a detail.
 * queryList pages the merged list in memory, while excelExport writes the whole list to a
 * spreadsheet template.
 */
package com.lorlalio.business.assist.ownrmat.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.assist.ownrmat.bean.AmortizationEntity;
import com.lorlalio.business.assist.ownrmat.bean.IdleRecordEntity;
import com.lorlalio.business.assist.ownrmat.service.IAmortizationService;
import com.lorlalio.business.assist.ownrmat.service.IIdleRecordService;
import com.lorlalio.business.assist.ownrmat.vo.FlowReportVO;
import com.lorlalio.business.assist.ownrmat.vo.ResidualVO;
import com.lorlalio.business.assist.rmat.utils.PageUtil;
import com.lorlalio.business.store.api.IStoreFlowApi;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("report")
public class ReportController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
    private IAmortizationService residualService;
    @Autowired
    private IIdleRecordService idleRecordService;
    @Autowired
    private IStoreFlowApi storeFlowApi;
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * 查询列表
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<FlowReportVO>> queryList(@RequestBody QueryParam param) {
        // The full merged report is built first and then sliced, so each page call repeats the
        // whole query and merge.
        List<FlowReportVO> resList = queryReportList(param);
        int pageNumber = param.getPageIndex();
        int pageSize = param.getPageSize();
        // The page is cut from the finished list using the pageIndex and pageSize the client sent.
        List<FlowReportVO> records = PageUtil.listToPage(resList,pageNumber,pageSize);
        IPage<FlowReportVO> page = new Page<>();
        page.setRecords(records);
        page.setCurrent(pageNumber);
        page.setSize(pageSize);
        // The total is the number of merged rows, not the number of raw flow rows.
        page.setTotal(resList.size());

        return CommonResponse.success("查询自有周转材台账成功！", page);
    }

    private List<FlowReportVO> queryReportList(@RequestBody QueryParam param) {
        // Only the key is checked, not its value; without it neither storeFlowApi nor
        // idleRecordService is called.
        if (!param.getParams().containsKey("projectId")){
           return new ArrayList<FlowReportVO>();
        }

        List<FlowReportVO> list = queryFlowList(param);

        // Returning here means no idle query runs with an empty "in" list.
        if (CollectionUtils.isEmpty(list)){
            return new ArrayList<FlowReportVO>();
        }

        //闲置量台账,现存数量减去闲置数量即实际使用量
        List<String> orgProMateIds = list.stream().map(x -> x.getOrgId() + "|" + x.getProjectId() + "|" + x.getMaterialId()).distinct().collect(Collectors.toList());
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("orgProMateIds", new Parameter("in",orgProMateIds));
        List<IdleRecordEntity> idleList = idleRecordService.queryList(queryParam);
        // Idle records are keyed the same way; when two share a key the merge function keeps the
        // later one, so toMap does not throw.
        Map<String, IdleRecordEntity> idleMap = idleList.stream().collect(Collectors.toMap(x -> x.getOrgId() + "|" + x.getProjectId() + "|" + x.getMaterialId(), account -> account,(v1, v2)->v2));
        String key = null;
        Map<String, FlowReportVO> map = new HashMap<>();
        for (FlowReportVO vo : list) {
            key = vo.getOrgId() + "|" + vo.getProjectId() + "|" + vo.getMaterialId();
            // The first row for a key is stored as a copy, so vo itself stays as an unmerged
            // detail entry.
            FlowReportVO data = BeanMapper.map(vo, FlowReportVO.class);
            // Later rows with the same key add their quantity and money fields onto the stored
            // row; other fields, such as prices, keep the first row's values.
            if (map.containsKey(key)) {
                data = map.get(key);
                data.setPresentNum(ComputeUtil.safeAdd(data.getPresentNum(),vo.getPresentNum()));
                data.setPurchaseMny(ComputeUtil.safeAdd(data.getPurchaseMny(),vo.getPurchaseMny()));
                data.setPurchaseTaxMny(ComputeUtil.safeAdd(data.getPurchaseTaxMny(),vo.getPurchaseTaxMny()));
                data.setResidualMny(ComputeUtil.safeAdd(data.getResidualMny(),vo.getResidualMny()));
                data.setResidualTaxMny(ComputeUtil.safeAdd(data.getResidualTaxMny(),vo.getResidualTaxMny()));
                data.setNetMny(ComputeUtil.safeAdd(data.getNetMny(),vo.getNetMny()));
                data.setNetTaxMny(ComputeUtil.safeAdd(data.getNetTaxMny(),vo.getNetTaxMny()));
                data.setShareMny(ComputeUtil.safeAdd(data.getShareMny(),vo.getShareMny()));
                data.setShareTaxMny(ComputeUtil.safeAdd(data.getShareTaxMny(),vo.getShareTaxMny()));
            }
            // The idle values are set again on every row of the key, with the same result each
            // time.
            if (idleMap.containsKey(key)){
                data.setIdleRecordId(idleMap.get(key).getId());
                data.setIdleNum(idleMap.get(key).getIdleNum());
            }
            // orgProMateIds is set to this one key string.
            data.setOrgProMateIds(key);
            // useNum is recomputed after each addition, so it ends as the total present quantity
            // minus idle; for rows of 10 and 5 with idle 4 it ends at 11.
            data.setUseNum(ComputeUtil.safeSub(data.getPresentNum(), data.getIdleNum()));

            List<FlowReportVO> detailList = data.getDetailList();
            if (detailList == null){
                // Arrays.asList is fixed-size, so it is wrapped in an ArrayList to let later rows
                // of the key be added.
                detailList = new ArrayList<>(Arrays.asList(vo));
            }else {
                detailList.add(vo);
            }
            data.setDetailList(detailList);
            map.put(key,data);
        }
        // HashMap values come back in no set order, so the order of rows and pages does not follow
        // the order of the flows.
        return new ArrayList<>(map.values());
    }

    private List<FlowReportVO> queryFlowList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // These calls change the caller's QueryParam, so fields added here stay on it for any
        // later use of param.
        param.getFuzzyFields().add("materialCategoryName");
        param.getFuzzyFields().add("materialName");
        param.getFuzzyFields().add("materialSpec");

        // Map.put replaces any tenantId, inOutFlag or inOutType the client sent, so these filters
        // are always applied.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("inOutFlag", new Parameter("eq",1));
        param.getParams().put("inOutType", new Parameter("in","31,32"));

        CommonResponse<List<FlowVO>> resp = storeFlowApi.getFlowList(param);
        // A failed remote call stops the request with the remote message as a BusinessException.
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<FlowVO> flowList = resp.getData();
        List<FlowReportVO> list = BeanMapper.mapList(flowList, FlowReportVO.class);

        // Material ids are grouped by org so that residualService is called once per org rather
        // than once per row.
        Map<Long, Set<Long>> orgMateMap = list.stream().collect(Collectors.groupingBy(FlowVO::getOrgId, Collectors.mapping(FlowVO::getMaterialId, Collectors.toSet())));
        Map<String, AmortizationEntity> residualMap = new HashMap<>();
        for (Long orgId : orgMateMap.keySet()) {
            ResidualVO residualVO = new ResidualVO();
            residualVO.setOrgId(orgId);
            residualVO.setMaterialIds(new ArrayList<>(orgMateMap.get(orgId)));
            Map<Long,AmortizationEntity> map = residualService.getResidualRate(residualVO);

            for (Long key : map.keySet()) {
                // Rates are stored under "org|material", for example "7|305"; this key has no
                // project part, unlike the report key.
                residualMap.put(orgId + "|" + key,map.get(key));
            }
        }
        list.forEach(vo -> {
            // Present quantity is surplus plus out-locked; for example 8 + 2 = 10, and at a
            // purchase price of 3.5 that gives a purchaseMny of 35.
            vo.setPresentNum(ComputeUtil.safeAdd(vo.getSurplusNum(),vo.getOutLockNum()));
            vo.setPurchaseMny(ComputeUtil.safeMultiply(vo.getPresentNum(), vo.getPurchasePrice()));
            vo.setPurchaseTaxMny(ComputeUtil.safeMultiply(vo.getPresentNum(), vo.getPurchaseTaxPrice()));

            String key = vo.getOrgId() + "|" + vo.getMaterialId();
            BigDecimal residualRate = null;
            if (residualMap.containsKey(key)) {
                // The stored rate is a percentage; a rate of 5 becomes 0.05, giving a residualMny
                // of 1.75 on 35.
                residualRate = ComputeUtil.safeDiv(residualMap.get(key).getResidualValueRate(),new BigDecimal("100"));
            }
            // With no rate for the org and material, the residual amounts keep whatever was mapped
            // from the flow.
            if (residualRate != null) {
                vo.setResidualMny(ComputeUtil.safeMultiply(vo.getPurchaseMny(), residualRate));
                vo.setResidualTaxMny(ComputeUtil.safeMultiply(vo.getPurchaseTaxMny(), residualRate));
            }
        });
        return list;
    }

    /**
     * 导出
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // param is passed on to storeFlowApi.getFlowList, so these paging values go with it; the
        // merged list is exported whole, with no slicing.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<FlowReportVO> resList = queryReportList(param);

        Map<String, Object> beans = new HashMap<>();
        beans.put("records", resList);
        // The template reads the list under the name "records" and the file is written straight to
        // the response, so the method returns nothing.
        ExcelExport.getInstance().export("own-rmat-report-export.xlsx", beans, response);
    }
}
