/*
 * Builds the owned turnover-material ledger from store flow rows. queryFlowList fetches flows with
 * inOutFlag 1 and inOutType 31 or 32 for the current tenant. For each row it works out the present
 * quantity, the purchase amounts, the residual amounts and any missing material code.
 * queryReportList then merges those rows under an orgId|projectId|materialId key, keeps each
 * source row as a detail, and derives idle and used quantities from idle records. queryList pages
 * the merged list in memory, and excelExport writes all of it to a spreadsheet template.
 */
package com.lorlalio.business.pro.ownrmat.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.pro.ownrmat.bean.AmortizationEntity;
import com.lorlalio.business.pro.ownrmat.bean.IdleRecordEntity;
import com.lorlalio.business.pro.ownrmat.service.IAmortizationService;
import com.lorlalio.business.pro.ownrmat.service.IIdleRecordService;
import com.lorlalio.business.pro.ownrmat.vo.FlowReportVO;
import com.lorlalio.business.pro.ownrmat.vo.ResidualVO;
import com.lorlalio.business.pro.rmat.utils.PageUtil;
import com.lorlalio.business.store.api.IStoreFlowApi;
import com.lorlalio.business.store.vo.FlowVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IShareMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialVO;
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
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 自有周转材总台账
 */

@Controller
@RequestMapping("report")
public class ReportController implements Serializable {


    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Gives residual-value rates per organisation for a set of material ids; queryFlowList turns
     * them into residual amounts.
     */
    @Autowired
    private IAmortizationService residualService;

    /**
     * Looked up once per report with every merge key, to attach idle records.
     */
    @Autowired
    private IIdleRecordService idleRecordService;

    /**
     * Source of every ledger row; a failed response aborts the request with its message.
     */
    @Autowired
    private IStoreFlowApi storeFlowApi;

    /**
     * Used only to fill in material codes that are missing; a failed lookup is ignored.
     */
    @Autowired
    private IShareMaterialApi materialApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * @param param
     * @return <FlowReportVO>
     * 查询自有周转材总台账
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<FlowReportVO>> queryList(@RequestBody QueryParam param) {

        // The full merged list is built before paging, so the page total counts every aggregate
        // and not only the rows on this page.
        List<FlowReportVO> resList = queryReportList(param);


        // 以分页形式返回给前端
        int pageNumber = param.getPageIndex();
        int pageSize = param.getPageSize();
        // Slicing happens in memory on the complete list.
        List<FlowReportVO> records = PageUtil.listToPage(resList, pageNumber, pageSize);

        IPage<FlowReportVO> page = new Page<>();
        page.setRecords(records);
        page.setCurrent(pageNumber);
        page.setSize(pageSize);
        page.setTotal(resList.size());

        return CommonResponse.success("查询自有周转材台账成功！", page);
    }

    private List<FlowReportVO> queryReportList(@RequestBody QueryParam param) {
        // 获取库存信息
        // 先获取出库流水信息(库存信息)
        if (!param.getParams().containsKey("projectId")) {
            // With no projectId filter the store API is never called and the ledger is empty; when
            // present, projectId stays in params and filters the flow query.
            return new ArrayList<>();
        }
        List<FlowReportVO> list = queryFlowList(param);
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>();
        }

        // 获取闲置信息
        List<String> orgProMateIds = list.stream().map(x -> x.getOrgId() + "|" + x.getProjectId() + "|" + x.getMaterialId()).distinct().collect(Collectors.toList());
        QueryParam queryParam = new QueryParam();
        // Keys take the same orgId|projectId|materialId form used for merging below, e.g. org 5,
        // project 9, material 12 gives "5|9|12".
        queryParam.getParams().put("orgProMateIds", new Parameter("in", orgProMateIds));
        List<IdleRecordEntity> idleList = idleRecordService.queryList(queryParam);
        // If several idle records share a key, the later one in the list wins.
        Map<String, IdleRecordEntity> idleMap = idleList.stream().collect(Collectors.toMap(x -> x.getOrgId() + "|" + x.getProjectId() + "|" + x.getMaterialId(), account -> account, (v1, v2) -> v2));

        String key = null;
        Map<String, FlowReportVO> map = new HashMap<>();
        for (FlowReportVO vo : list) {
            key = vo.getOrgId() + "|" + vo.getProjectId() + "|" + vo.getMaterialId();
            // The first row for a key becomes a mapped copy, so the original row can still go into
            // the detail list unchanged.
            FlowReportVO data = BeanMapper.map(vo, FlowReportVO.class);
            // Later rows for the same key add their quantity and amounts into the aggregate
            // already stored in the map.
            if (map.containsKey(key)) {
                data = map.get(key);
                data.setPresentNum(ComputeUtil.safeAdd(data.getPresentNum(), vo.getPresentNum()));
                // 采购金额
                data.setPurchaseMny(ComputeUtil.safeAdd(data.getPurchaseMny(), vo.getPurchaseMny()));
                // 采购含税金额
                data.setPurchaseTaxMny(ComputeUtil.safeAdd(data.getPurchaseTaxMny(), vo.getPurchaseTaxMny()));
                // 残值金额
                data.setResidualMny(ComputeUtil.safeAdd(data.getResidualMny(), vo.getResidualMny()));
                data.setResidualTaxMny(ComputeUtil.safeAdd(data.getResidualTaxMny(), vo.getResidualTaxMny()));
                // 净值金额
                data.setNetMny(ComputeUtil.safeAdd(data.getNetMny(), vo.getNetMny()));
                data.setNetTaxMny(ComputeUtil.safeAdd(data.getNetTaxMny(), vo.getNetTaxMny()));
                // 分摊费用
                data.setShareMny(ComputeUtil.safeAdd(data.getShareMny(), vo.getShareMny()));
                data.setShareTaxMny(ComputeUtil.safeAdd(data.getShareTaxMny(), vo.getShareTaxMny()));
            }
            // idleNum is present total minus the idle record's useNum, recomputed on each merged
            // row so it follows the running total; present 10 and record useNum 4 give idleNum 6.
            if (idleMap.containsKey(key)) {
                data.setIdleRecordId(idleMap.get(key).getId());
                data.setIdleNum(ComputeUtil.safeSub(data.getPresentNum(), idleMap.get(key).getUseNum()));
            }
            data.setOrgProMateIds(key);
            // 利用数量
            data.setUseNum(ComputeUtil.safeSub(data.getPresentNum(), data.getIdleNum()));

            // 明细信息
            List<FlowReportVO> detailList = data.getDetailList();
            // Every source flow row ends up in its aggregate's detail list, including the first
            // one.
            if (detailList == null) {
                detailList = new ArrayList<>(Arrays.asList(vo));
            } else {
                detailList.add(vo);
            }
            data.setDetailList(detailList);

            map.put(key, data);
        }

        // 过滤出现存量为空，或者为0的数据
        List<FlowReportVO> result = new ArrayList<>(map.values());
        result = result.stream().filter(x -> !ComputeUtil.isEmpty(x.getPresentNum())).collect(Collectors.toList());

        return result;
    }

    private List<FlowReportVO> queryFlowList(@RequestBody QueryParam param) {
        // 进行模糊查询
        List<String> fuzzyFields = param.getFuzzyFields();
        // The caller's param is changed in place, so these fuzzy fields and the filters below
        // reach the store query along with the client's own.
        fuzzyFields.add("materialCategoryName");
        fuzzyFields.add("materialName");
        fuzzyFields.add("materialSpec");

        // put replaces any client-sent value for these keys, so the tenant always comes from the
        // invocation context.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("inOutFlag", new Parameter("eq", 1));
        param.getParams().put("inOutType", new Parameter("in", "31,32"));
        CommonResponse<List<FlowVO>> resp = storeFlowApi.getFlowList(param);
        if (!resp.isSuccess()) {
            throw new BusinessException(resp.getMsg());
        }
        List<FlowVO> flowList = resp.getData();
        List<FlowReportVO> list = BeanMapper.mapList(flowList, FlowReportVO.class);

        // 获取残值率(根据机构和物资获取，分别进行获取)
        Map<Long, Set<Long>> orgMateMap = list.stream().collect(Collectors.groupingBy(FlowVO::getOrgId, Collectors.mapping(FlowVO::getMaterialId, Collectors.toSet())));
        Map<String, AmortizationEntity> residualMap = new HashMap<>();
        for (Long orgId : orgMateMap.keySet()) {
            ResidualVO residualVO = new ResidualVO();
            residualVO.setOrgId(orgId);
            residualVO.setMaterialIds(new ArrayList<>(orgMateMap.get(orgId)));
            Map<Long, AmortizationEntity> map = residualService.getResidualRate(residualVO);
            // Rates are re-keyed as orgId|materialId to match the lookup in the loop below.
            for (Long key : map.keySet()) {
                residualMap.put(orgId + "|" + key, map.get(key));
            }
        }

        // 获取物料编码
        Set<Long> materialIds = list.stream().map(FlowVO::getMaterialId).collect(Collectors.toSet());
        // One batch call covers every distinct material in the result.
        CommonResponse<List<MaterialVO>> mateResp = materialApi.queryMaterialByIds(new ArrayList<>(materialIds));
        Map<Long, MaterialVO> mateMap = new HashMap<>();
        // On failure mateMap stays empty and no codes are filled in.
        if (mateResp.isSuccess()) {
            mateMap = mateResp.getData().stream().collect(Collectors.toMap(MaterialVO::getId, account -> account, (v1, v2) -> v2));
        }

        String key = null;
        // Present quantity is surplus plus locked-out quantity, and purchase amounts are that
        // quantity times the unit prices; surplus 8, locked 2 and price 50 give present 10 and
        // purchase 500.
        for (FlowReportVO vo : list) {
            // 实有数量
            vo.setPresentNum(ComputeUtil.safeAdd(vo.getSurplusNum(), vo.getOutLockNum()));
            // 采购金额
            vo.setPurchaseMny(ComputeUtil.safeMultiply(vo.getPresentNum(), vo.getPurchasePrice()));
            // 采购含税金额
            vo.setPurchaseTaxMny(ComputeUtil.safeMultiply(vo.getPresentNum(), vo.getPurchaseTaxPrice()));
            // 残值金额
            key = vo.getOrgId() + "|" + vo.getMaterialId();
            BigDecimal residualRate = null;
            if (residualMap.containsKey(key)) {
                // The stored rate is a percentage; a rate of 5 becomes 0.05, so a purchase of 500
                // yields a residual of 25.
                residualRate = ComputeUtil.safeDiv(residualMap.get(key).getResidualValueRate(), new BigDecimal("100"));
            }
            // Without a rate for this organisation and material, the residual amounts keep
            // whatever value the mapping gave them.
            if (residualRate != null) {
                vo.setResidualMny(ComputeUtil.safeMultiply(vo.getPurchaseMny(), residualRate));
                vo.setResidualTaxMny(ComputeUtil.safeMultiply(vo.getPurchaseTaxMny(), residualRate));
            }

            // 物料编码
            if (StringUtils.isEmpty(vo.getMaterialCode()) && mateMap.containsKey(vo.getMaterialId())) {
                // A code already on the flow row is kept; only blank codes are taken from the
                // material lookup.
                vo.setMaterialCode(mateMap.get(vo.getMaterialId()).getCode());
            }
        }

        // 过滤出现存量为空，或者为0的数据
        list = list.stream().filter(x -> !ComputeUtil.isEmpty(x.getPresentNum())).collect(Collectors.toList());
        // Rows are filtered here before merging, and the aggregates are filtered again in
        // queryReportList.
        return list;
    }

    /**
     * Excel 导出自有周转材台账
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        // 获取台账内容
        param.setPageIndex(1);
        // queryReportList does no paging itself, so the export receives every merged row.
        param.setPageSize(-1);
        List<FlowReportVO> resList = queryReportList(param);

        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", resList);
        // The template reads the rows under the "records" key placed in beans.
        ExcelExport.getInstance().export("own-rmat-report-export.xlsx", beans, response);

    }

}
