/*
 * Exposes the "homeReport" dashboard endpoints for three audiences: an operations view, a
 * purchasing tenant's project view and a supplier view. Most handlers read request values, pass
 * them straight to one HomeReportMapper query and wrap the result in a CommonResponse. Paged
 * handlers first pull named filter keys out of the QueryParam params map, then build a
 * MyBatis-Plus Page and pass it to the mapper. After the call they copy the page's total, current,
 * size and pages into a JSONObject beside the records. Two category handlers and the frame list
 * merge two result sets in memory, defaulting missing figures to zero. Tenant and org scope come
 * from InvocationInfoProxy and IOrgApi on every call, so requests share no state beyond the
 * injected beans.
 */
package com.lorlalio.business.promaterial.report.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.promaterial.report.mapper.HomeReportMapper;
import com.lorlalio.business.promaterial.report.service.IHomeReportService;
import com.lorlalio.business.promaterial.report.vo.FrameReportVO;
import com.lorlalio.business.promaterial.report.vo.GFDetailReportVO;
import com.lorlalio.business.promaterial.report.vo.GFReportVO;
import com.lorlalio.business.promaterial.report.vo.MaterialTypeReportVO;
import com.lorlalio.business.promaterial.report.vo.ProjectTYReportVO;
import com.lorlalio.business.promaterial.report.vo.TenantReportVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.share.api.IMaterialApi;
import com.lorlalio.foundation.share.vo.MaterialCategoryVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import io.swagger.annotations.ApiOperation;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "homeReport")
public class HomeReportController implements Serializable {

    /**
     * Needed because the class implements Serializable; the injected beans are not part of any
     * serialized contract here.
     */
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Backs only the tenant overview and supplier count endpoints; every other handler queries the
     * mapper directly.
     */
    @Autowired
    private IHomeReportService service;
    /**
     * Runs every report query; paged methods take a Page as their first argument and fill its
     * totals.
     */
    @Autowired
    private HomeReportMapper homeReportMapper;
    /**
     * Supplies the child categories of a material type for the two category-breakdown endpoints.
     */
    @Autowired
    private IMaterialApi materialApi;
    /**
     * Resolves the child org ids that scope every purchasing-tenant project query.
     */
    @Autowired
    private IOrgApi iOrgApi;

    //运营门户-租户概况
    @ApiOperation("运营门户-租户概况")
    @RequestMapping(value = "/getTenantNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TenantReportVO> getTenantNum(@RequestParam(required=false) Long tenantId){
        // tenantId is optional, so null is passed to the service unchanged when the caller omits
        // it.
        return CommonResponse.success("查询详情数据成功！", service.getTenantNum(tenantId));
    }

    //运营门户-待办
    @ApiOperation("运营门户-待办")
    @RequestMapping(value = "/getSupplierNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TenantReportVO> getSupplierNum(){
        return CommonResponse.success("查询详情数据成功！", service.getSupplierNum());
    }

    //运营门户-品类分析
    @ApiOperation("运营门户-品类分析")
    @RequestMapping(value = "/getMaterialTypeNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<MaterialTypeReportVO>> getMaterialTypeNum(@RequestParam Long materialTypeId,String materialTypeName,String type){
        // Result rows in display order: the requested root type first, then one row per child
        // category in the order the API returns them.
        List<MaterialTypeReportVO> resList = new ArrayList<>();
        CommonResponse<List<MaterialCategoryVO>> commonResponse = materialApi.queryCategoryListByPid(materialTypeId);
        // The forEach below needs a non-null list; an empty list yields a one-row result holding
        // only the root type.
        List<MaterialCategoryVO> materialCategoryVOS = commonResponse.getData();
        List<String> innerCodes = new ArrayList<>();
        MaterialTypeReportVO materialTypeReportVO = new MaterialTypeReportVO();
        materialTypeReportVO.setMaterialTypeId(materialTypeId);
        materialTypeReportVO.setMaterialTypeName(materialTypeName);
        // The root row is keyed by its id as a string, while children use their category
        // innerCode. Mapper rows for the root must therefore carry the id string to match in the
        // merge below.
        materialTypeReportVO.setInnerCode(materialTypeId.toString());
        resList.add(materialTypeReportVO);
        innerCodes.add(materialTypeId.toString());
        // Each child contributes both a display row and its innerCode to the filter list, so the
        // queries cover the root and all its direct children.
        materialCategoryVOS.forEach(e -> {
            MaterialTypeReportVO typeReportVO = new MaterialTypeReportVO();
            typeReportVO.setMaterialTypeId(e.getId());
            typeReportVO.setMaterialTypeName(e.getName());
            typeReportVO.setInnerCode(e.getInnerCode());
            resList.add(typeReportVO);
            innerCodes.add(e.getInnerCode());
        });
        // Empty defaults mean that when a query returns nothing, every row falls through to the
        // zero branches in the merge loop.
        List<MaterialTypeReportVO> supplierList = new ArrayList<>();
        Map<String, BigDecimal> supplierMap = new HashMap<>();
        List<MaterialTypeReportVO> supplierMonthList = new ArrayList<>();
        Map<String, BigDecimal> supplierMonthMap = new HashMap<>();
        // Selects which pair of total and monthly queries runs: "all", "maker", or any other value
        // including null, which takes the third pair.
        if("all".equals(type)){
            supplierList = homeReportMapper.getMaterialTypeNum(innerCodes);
            supplierMonthList = homeReportMapper.getMaterialTypeMonthNum(innerCodes);
        }else if("maker".equals(type)){
            supplierList = homeReportMapper.getMaterialTypeMakerNum(innerCodes);
            supplierMonthList = homeReportMapper.getMaterialTypeMonthMakerNum(innerCodes);
        }else{
            supplierList = homeReportMapper.getMaterialTypeSellerNum(innerCodes);
            supplierMonthList = homeReportMapper.getMaterialTypeMonthSellerNum(innerCodes);
        }

        if(CollectionUtils.isNotEmpty(supplierList)){
            // Each innerCode may appear only once in the query result, because Collectors.toMap
            // throws IllegalStateException on a duplicate key. A null num also makes it throw.
            supplierMap = supplierList.stream().collect(Collectors.toMap(e -> e.getInnerCode(), e -> e.getNum()));
        }
        if(CollectionUtils.isNotEmpty(supplierMonthList)){
            supplierMonthMap = supplierMonthList.stream().collect(Collectors.toMap(e -> e.getInnerCode(), e -> e.getNum()));
        }
        // Merges both counts into every display row by innerCode. For example, rows keyed X, Y, Z
        // with totals {X:5, Y:2} and monthly {Y:1} end as num 5, 2, 0 and monthNum 0, 1, 0.
        for(MaterialTypeReportVO vo : resList){
            if(supplierMap.containsKey(vo.getInnerCode())){
                vo.setNum(supplierMap.get(vo.getInnerCode()));
            }else{
                vo.setNum(BigDecimal.ZERO);
            }
            if(supplierMonthMap.containsKey(vo.getInnerCode())){
                vo.setMonthNum(supplierMonthMap.get(vo.getInnerCode()));
            }else{
                vo.setMonthNum(BigDecimal.ZERO);
            }
        }
        return CommonResponse.success("查询详情数据成功！", resList);
    }

    //运营门户-履约落地分析num
    @ApiOperation("运营门户-履约落地分析num")
    @RequestMapping(value = "/getFrameNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<TenantReportVO> getFrameNum(@RequestParam(required=false) Long tenantId,String frameStatus){
        // Both filters are optional; a missing frameStatus reaches the mapper as null here, unlike
        // getFrameList, which passes an empty string.
        return CommonResponse.success("查询详情数据成功！", homeReportMapper.getFrameNum(tenantId,frameStatus));
    }

    //运营门户-履约落地分析list
    @ApiOperation("运营门户-履约落地分析list")
    @RequestMapping(value = "/getFrameList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getFrameList(@RequestBody QueryParam param){
        // The page starts empty; getFrameList fills its total and page count during the mapper
        // call below.
        Page<FrameReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<String> fuzzyFields = param.getFuzzyFields();
        // These three names are appended to the request's own list, so it must be non-null and
        // mutable. The wrapper built from param sees them.
        fuzzyFields.add("tenantName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supplierName");
        // Defaults used when the body omits the keys; frameStatus falls back to an empty string,
        // not null.
        Long tenantId = null;
        String frameStatus = "";
        if(param.getParams().containsKey("tenantId")){
            // The value is read through toString, so a number or numeric string both work; a
            // non-numeric value throws NumberFormatException.
            tenantId = Long.valueOf(param.getParams().get("tenantId").getValue().toString());
            // Removing the key before changeToQueryWrapper keeps it out of the generic wrapper;
            // tenantId and frameStatus reach the mapper only as explicit arguments.
            param.getParams().remove("tenantId");
        }
        if(param.getParams().containsKey("frameStatus")){
            frameStatus = param.getParams().get("frameStatus").getValue().toString();
            param.getParams().remove("frameStatus");
        }
        QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        List<FrameReportVO> frameList = homeReportMapper.getFrameList(page,wrapper,tenantId,frameStatus);
        // Unpaged per-frame contract totals under the same tenant and status filters, fetched
        // separately so they can be joined to the current page in memory.
        List<TenantReportVO> contractList = homeReportMapper.getContractList(tenantId,frameStatus);
        Map<Long, TenantReportVO> map = new HashMap<>();
        //框架合同在合同表中统计的各个数值
        if(CollectionUtils.isNotEmpty(contractList)){
             // Keyed by frame contract id; two rows with the same id make toMap throw
             // IllegalStateException.
             map = contractList.stream().collect(Collectors.toMap(TenantReportVO::getFrameContractId, Function.identity()));
        }
        if(CollectionUtils.isNotEmpty(frameList)){
            for(FrameReportVO vo:frameList){
                if(map.containsKey(vo.getId())){
                    // Null aggregates from the contract query are treated as zero before they are
                    // stored or used in the ratio.
                    BigDecimal contractNum = (map.get(vo.getId()).getContractNum() == null)?BigDecimal.ZERO:map.get(vo.getId()).getContractNum();
                    BigDecimal contractMny = (map.get(vo.getId()).getContractMny() == null)?BigDecimal.ZERO:map.get(vo.getId()).getContractMny();
                    BigDecimal frameMny = (vo.getContractBidTaxMny() == null)?BigDecimal.ZERO:vo.getContractBidTaxMny();
                    // The share of the frame amount already covered by contracts, as a percentage
                    // rounded half-up to two places. With contractMny 250 and frameMny 1000, a
                    // quotient of 0.25 times 100 gives 25.00.
                    BigDecimal frameScale = ComputeUtil.safeMultiply(ComputeUtil.safeDiv(contractMny,frameMny),new BigDecimal(100)).setScale(2,BigDecimal.ROUND_HALF_UP);
                    vo.setContractNum(contractNum);
                    vo.setContractMnySum(contractMny);
                    vo.setFrameScale(frameScale);
                }else{
                    // Frames with no matching contract row report zero count, amount and share
                    // rather than null.
                    vo.setContractNum(BigDecimal.ZERO);
                    vo.setContractMnySum(BigDecimal.ZERO);
                    vo.setFrameScale(BigDecimal.ZERO);
                }
            }
        }
        // Page metadata is read only after the mapper call, because that call is where the page
        // receives its total and page count.
        JSONObject res = new JSONObject();
        res.put("records",frameList);
        res.put("total",page.getTotal());
        res.put("current",page.getCurrent());
        res.put("size",page.getSize());
        res.put("pages",page.getPages());
        return CommonResponse.success("查询列表数据成功！", res);
    }

    //运营门户-供方履约金额排名前5
    @ApiOperation("运营门户-供方履约金额排名前5")
    @RequestMapping(value = "/getContractNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<TenantReportVO>> getContractNum(@RequestParam(required=false) String startDate,@RequestParam(required=false) String endDate,
                                                               @RequestParam(required=false) Long projectId){
        Long tenantId = null;
        // Only the tenant whose id prints as "999999" gets a null tenant filter; any other caller
        // is limited to its own tenant id. getTenantid must be non-null, or toString throws.
        if(!"999999".equals(InvocationInfoProxy.getTenantid().toString())){
            tenantId = InvocationInfoProxy.getTenantid();
        }
        // Dates are optional strings passed unparsed; their format is whatever the mapper query
        // expects.
        return CommonResponse.success("查询详情数据成功！", homeReportMapper.getContractNum(startDate,endDate,tenantId,projectId));
    }

    //运营门户-业务履约协同排名
    @ApiOperation("运营门户-业务履约协同排名")
    @RequestMapping(value = "/getGFNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<TenantReportVO>> getGFNum(@RequestParam(required=false) String startDate,@RequestParam(required=false) String endDate,
                                                         @RequestParam(required=false) Long projectId, @RequestParam(required=false) Long contractId){
        Long tenantId = null;
        // Same tenant scoping as getContractNum: "999999" sends null, any other tenant sends its
        // own id.
        if(!"999999".equals(InvocationInfoProxy.getTenantid().toString())){
            tenantId = InvocationInfoProxy.getTenantid();
        }
        return CommonResponse.success("查询详情数据成功！", homeReportMapper.getGFNum(startDate,endDate,tenantId,projectId,contractId));
    }

    //运营门户-品类履约分析
    @ApiOperation("运营门户-品类履约分析")
    @RequestMapping(value = "/getContractSettleMny", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<TenantReportVO>> getContractSettleMny(@RequestParam(required=false) Long tenantId,
                     @RequestParam(required=false) String startDate,@RequestParam(required=false) String endDate,
                                                                     @RequestParam Long materialTypeId,String materialTypeName){
        // The request's tenantId takes effect only for the "999999" tenant; for every other caller
        // it is overwritten with the caller's own id.
        if(!"999999".equals(InvocationInfoProxy.getTenantid().toString())){
            tenantId = InvocationInfoProxy.getTenantid();
        }
        // Builds the same root-plus-children row list and innerCode filter as getMaterialTypeNum,
        // using TenantReportVO rows.
        List<TenantReportVO> resList = new ArrayList<>();
        CommonResponse<List<MaterialCategoryVO>> commonResponse = materialApi.queryCategoryListByPid(materialTypeId);
        List<MaterialCategoryVO> materialCategoryVOS = commonResponse.getData();
        List<String> innerCodes = new ArrayList<>();
        TenantReportVO materialTypeReportVO = new TenantReportVO();
        materialTypeReportVO.setMaterialTypeId(materialTypeId);
        materialTypeReportVO.setMaterialTypeName(materialTypeName);
        materialTypeReportVO.setInnerCode(materialTypeId.toString());
        resList.add(materialTypeReportVO);
        innerCodes.add(materialTypeId.toString());
        materialCategoryVOS.forEach(e -> {
            TenantReportVO typeReportVO = new TenantReportVO();
            typeReportVO.setMaterialTypeId(e.getId());
            typeReportVO.setMaterialTypeName(e.getName());
            typeReportVO.setInnerCode(e.getInnerCode());
            resList.add(typeReportVO);
            innerCodes.add(e.getInnerCode());
        });
        // This initial empty list is replaced by the query result; only the empty map matters when
        // nothing matches.
        List<TenantReportVO> contractList = new ArrayList<>();
        Map<String, TenantReportVO> contractMap = new HashMap<>();
        contractList = homeReportMapper.getContractSettleMny(tenantId,startDate,endDate,innerCodes);

        if(CollectionUtils.isNotEmpty(contractList)){
            // Whole rows are kept per innerCode so both amounts can be copied; duplicate
            // innerCodes make toMap throw.
            contractMap = contractList.stream().collect(Collectors.toMap(TenantReportVO::getInnerCode, Function.identity()));
        }
        for(TenantReportVO vo : resList){
            if(contractMap.containsKey(vo.getInnerCode())){
                // Matched rows take both amounts as returned, so a null amount in a matched row
                // stays null. Only rows with no match are set to zero.
                vo.setContractMny(contractMap.get(vo.getInnerCode()).getContractMny());
                vo.setSettlementMny(contractMap.get(vo.getInnerCode()).getSettlementMny());
            }else{
                vo.setContractMny(BigDecimal.ZERO);
                vo.setSettlementMny(BigDecimal.ZERO);
            }
        }
        return CommonResponse.success("查询详情数据成功！", resList);
    }

    //采购租户-项目管理(通用)-项目概况
   @ApiOperation("采购租户-项目管理(通用)-项目概况")
    @RequestMapping(value = "/getTYProjectNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProjectTYReportVO> getTYProjectNum(@RequestParam(required=false) Long projectId,
                                                             @RequestParam(required=false) Long contractId){
        // Scope is the ids of the orgs findChildrenByParentId returns for the caller's org; the
        // data list must be non-null for the stream.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        // Tenant always comes from the invocation context here; project and contract are optional
        // narrowing filters.
        return CommonResponse.success("查询详情数据成功！", homeReportMapper.getTYProjectNum(InvocationInfoProxy.getTenantid(),projectId,contractId,orgIds));
    }

    //采购租户-项目管理(通用)-产值概况
    @ApiOperation("采购租户-项目管理(通用)-产值概况")
    @RequestMapping(value = "/getTYTenantNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProjectTYReportVO> getTYTenantNum(@RequestParam(required=false) Long projectId,
                                                            @RequestParam(required=false) Long contractId){
        //用当前日期之前最近的25号作为开始时间，统计结束日期为当前日期
        Calendar calendar = Calendar.getInstance();
        // Day-of-month cutoff that opens the reporting window.
        int endDay = 25;
        // Current day of month, 1 to 31, which decides whether the window began last month or this
        // one.
        int day = calendar.get(Calendar.DATE);
        String startDate = null;
        String endDate = null;
        //获取当前日期的年月
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String dateNowStr = sdf.format(calendar.getTime());
        // Days up to and including the 25th start the window on the 25th of the previous month.
        // For example, day 7 of month M gives start (M-1)-25 and end M-07, while day 28 gives
        // start M-25 and end M-28.
        if(day <= endDay){
            Calendar calendar2 = Calendar.getInstance();
            // Calendar.add rolls the year back when the current month is January, so the start
            // lands in the previous year's December.
            calendar2.add(Calendar.MONTH,-1);
            String dateNowStr2 = sdf.format(calendar2.getTime());
            startDate = dateNowStr2+"-"+endDay;
            // Pads single-digit days so endDate always has the yyyy-MM-dd shape; startDate needs
            // no padding because 25 has two digits.
            if(day<10){
                endDate = dateNowStr+"-0"+day;
            }else{
                endDate = dateNowStr+"-"+day;
            }
        }else{
            startDate = dateNowStr+"-"+endDay;
            if(day<10){
                endDate = dateNowStr+"-0"+day;
            }else{
                endDate = dateNowStr+"-"+day;
            }
        }
        // Same org scoping as the other project endpoints, combined with the computed window
        // strings.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        return CommonResponse.success("查询详情数据成功！", homeReportMapper.getTYSupplierNum(InvocationInfoProxy.getTenantid(),projectId,contractId,startDate,endDate,orgIds));
    }

    //采购租户-项目管理(通用)-待办
    @ApiOperation("采购租户-项目管理(通用)-待办")
    @RequestMapping(value = "/getTYTodoNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ProjectTYReportVO> getTYTodoNum(@RequestParam(required=false) Long projectId,
                                                          @RequestParam(required=false) Long contractId){
        // Counts scoped to the caller's tenant and child orgs, optionally narrowed by project and
        // contract.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        return CommonResponse.success("查询详情数据成功！", homeReportMapper.getTYTodoNum(InvocationInfoProxy.getTenantid(),projectId,contractId,orgIds));
    }

    //采购租户-项目管理(通用)-供货履约风险
    @ApiOperation("采购租户-项目管理(通用)-供货履约风险")
    @RequestMapping(value = "/getTYOrderList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getTYOrderList(@RequestBody QueryParam param){
        // Both filters default to null when the body omits them; present values must parse as
        // longs.
        Long projectId = null;
        Long contractId = null;
        if(param.getParams().containsKey("projectId")){
            // The key is removed after reading; no generic wrapper is built in this method, so
            // only the explicit arguments reach the query.
            projectId = Long.valueOf(param.getParams().get("projectId").getValue().toString());
            param.getParams().remove("projectId");
        }
        if(param.getParams().containsKey("contractId")){
            contractId = Long.valueOf(param.getParams().get("contractId").getValue().toString());
            param.getParams().remove("contractId");
        }
        // Org scope is resolved per call, so the list reflects the org tree at request time.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        Page<ProjectTYReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        // Pagination is driven by the Page argument; page metadata below is read after this call
        // fills it.
        List<ProjectTYReportVO> orderList = homeReportMapper.getTYOrderList(page,InvocationInfoProxy.getTenantid(),projectId,contractId,orgIds);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }

    //采购租户-项目管理(通用)-成本支付风险
    @ApiOperation("采购租户-项目管理(通用)-成本支付风险")
    @RequestMapping(value = "/getTYPayList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getTYPayList(@RequestBody QueryParam param){
        // Same extraction and paging pattern as getTYOrderList, feeding the payment query instead.
        Long projectId = null;
        Long contractId = null;
        if(param.getParams().containsKey("projectId")){
            projectId = Long.valueOf(param.getParams().get("projectId").getValue().toString());
            param.getParams().remove("projectId");
        }
        if(param.getParams().containsKey("contractId")){
            contractId = Long.valueOf(param.getParams().get("contractId").getValue().toString());
            param.getParams().remove("contractId");
        }
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        Page<ProjectTYReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        // The result shares the record type and response shape of the order list.
        List<ProjectTYReportVO> orderList = homeReportMapper.getTYPayList(page,InvocationInfoProxy.getTenantid(),projectId,contractId,orgIds);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }

    //采购租户-项目管理(通用)-合同履约风险
    @ApiOperation("采购租户-项目管理(通用)-合同履约风险")
    @RequestMapping(value = "/getTYCheckList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getTYCheckList(@RequestBody QueryParam param){
        // Same extraction pattern again; the two ids go to the check query as optional filters.
        Long projectId = null;
        Long contractId = null;
        if(param.getParams().containsKey("projectId")){
            projectId = Long.valueOf(param.getParams().get("projectId").getValue().toString());
            param.getParams().remove("projectId");
        }
        if(param.getParams().containsKey("contractId")){
            contractId = Long.valueOf(param.getParams().get("contractId").getValue().toString());
            param.getParams().remove("contractId");
        }
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        Page<ProjectTYReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        // Paged through the same Page mechanism, with totals read after the call.
        List<ProjectTYReportVO> orderList = homeReportMapper.getTYCheckList(page,InvocationInfoProxy.getTenantid(),projectId,contractId,orgIds);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }

    //采购租户-项目管理(通用)-合同下订单分析
    @ApiOperation("采购租户-项目管理(通用)-合同下订单分析")
    @RequestMapping(value = "/getTYContractOrders", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getTYContractOrders(@RequestBody QueryParam param){
        // Org scope is fetched before the body is read; the order of these two steps does not
        // affect the result.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        Page<ProjectTYReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        Long projectId = null;
        String startDate = null;
        String endDate = null;
        if(param.getParams().containsKey("projectId")){
            projectId = Long.valueOf(param.getParams().get("projectId").getValue().toString());
            param.getParams().remove("projectId");
        }
        if(param.getParams().containsKey("startDate")){
            // Dates stay as the strings the client sent; no parsing or validation happens before
            // the mapper.
            startDate = param.getParams().get("startDate").getValue().toString();
            param.getParams().remove("startDate");
        }
        if(param.getParams().containsKey("endDate")){
            endDate = param.getParams().get("endDate").getValue().toString();
            param.getParams().remove("endDate");
        }
        // The argument order here (tenant, orgs, start, end, project) differs from the risk lists,
        // so check the mapper signature when editing.
        List<ProjectTYReportVO> orderList = homeReportMapper.getTYContractOrders(page,InvocationInfoProxy.getTenantid(),orgIds,startDate,endDate,projectId);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }

    //采购租户-项目管理(通用)-合同付款分析
    @ApiOperation("采购租户-项目管理(通用)-合同付款分析")
    @RequestMapping(value = "/getTYContractPays", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getTYContractPays(@RequestBody QueryParam param){
        // Same body handling as getTYContractOrders, feeding the payment analysis query.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        Page<ProjectTYReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        Long projectId = null;
        String startDate = null;
        String endDate = null;
        if(param.getParams().containsKey("projectId")){
            projectId = Long.valueOf(param.getParams().get("projectId").getValue().toString());
            param.getParams().remove("projectId");
        }
        if(param.getParams().containsKey("startDate")){
            startDate = param.getParams().get("startDate").getValue().toString();
            param.getParams().remove("startDate");
        }
        if(param.getParams().containsKey("endDate")){
            endDate = param.getParams().get("endDate").getValue().toString();
            param.getParams().remove("endDate");
        }
        // Argument order matches getTYContractOrders.
        List<ProjectTYReportVO> orderList = homeReportMapper.getTYContractPays(page,InvocationInfoProxy.getTenantid(),orgIds,startDate,endDate,projectId);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }


    //采购租户-项目管理(通用)-合同订单履约分析
    @ApiOperation("采购租户-项目管理(通用)-合同订单履约分析")
    @RequestMapping(value = "/getTYContractChecks", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getTYContractChecks(@RequestBody QueryParam param){
        // Same body handling again, feeding the order-check analysis query.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        Page<ProjectTYReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        Long projectId = null;
        String startDate = null;
        String endDate = null;
        if(param.getParams().containsKey("projectId")){
            projectId = Long.valueOf(param.getParams().get("projectId").getValue().toString());
            param.getParams().remove("projectId");
        }
        if(param.getParams().containsKey("startDate")){
            startDate = param.getParams().get("startDate").getValue().toString();
            param.getParams().remove("startDate");
        }
        if(param.getParams().containsKey("endDate")){
            endDate = param.getParams().get("endDate").getValue().toString();
            param.getParams().remove("endDate");
        }
        // Argument order matches the other two contract analysis queries.
        List<ProjectTYReportVO> orderList = homeReportMapper.getTYContractChecks(page,InvocationInfoProxy.getTenantid(),orgIds,startDate,endDate,projectId);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }

    //采购租户-项目管理(通用)-合同金额占项目分析
    @ApiOperation("采购租户-项目管理(通用)-合同金额占项目分析")
    @RequestMapping(value = "/getTYContracts", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<ProjectTYReportVO>> getTYContracts(@RequestParam Long projectId,
                                                                  @RequestParam(required=false) String startDate,@RequestParam(required=false) String endDate){

        // projectId is required by the mapping, while both dates are optional and pass through as
        // strings or null.
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        return CommonResponse.success("查询详情数据成功！", homeReportMapper.getTYContracts(InvocationInfoProxy.getTenantid(),orgIds,startDate, endDate, projectId));

    }

    //采购租户-项目管理(通用)-合同执行情况
    @ApiOperation("采购租户-项目管理(通用)-合同执行情况")
    @RequestMapping(value = "/getTYContractList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getTYContractList(@RequestBody QueryParam param){
        // Five names are appended to the request's own fuzzy list before the wrapper is built from
        // it.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractType");
        fuzzyFields.add("customerName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("contractName");
        List<Long> orgIds = iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        // Map.put replaces any tenantId or orgId the client sent, so the wrapper is always scoped
        // to the caller's tenant and child orgs.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getParams().put("orgId",new Parameter("in", orgIds));
        // The wrapper is built only after the scope entries are added, so they become conditions
        // alongside the client's filters.
        Page<ProjectTYReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        QueryWrapper wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        // Unlike the other list endpoints, all filtering here goes through the generic wrapper.
        List<ProjectTYReportVO> orderList = homeReportMapper.getTYContractList(page,wrapper);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }



    //供方租户-合同履约概况
    @ApiOperation("供方租户-合同履约概况")
    @RequestMapping(value = "/getGFContractNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<GFReportVO> getGFContractNum(@RequestParam Long supplierId, @RequestParam(required=false) String startDate,
                                                       @RequestParam(required=false) String endDate){
        //用当前日期之前最近的25号作为开始时间，统计结束日期为当前日期
        Calendar calendar = Calendar.getInstance();
        // Same 25th-of-month window as getTYTenantNum, kept in separate variables because the
        // caller's own dates are also passed.
        int endDay = 25;
        int day = calendar.get(Calendar.DATE);
        String startDateCurrent = "";
        String endDateCurrent = "";
        //获取当前日期的年月
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM");
        String dateNowStr = sdf.format(calendar.getTime());
        // For example, day 7 of month M yields (M-1)-25 to M-07, while day 28 yields M-25 to M-28;
        // the 25th itself still starts in the previous month.
        if(day <= endDay){
            Calendar calendar2 = Calendar.getInstance();
            // Stepping back one month also steps back the year when the current month is January.
            calendar2.add(Calendar.MONTH,-1);
            String dateNowStr2 = sdf.format(calendar2.getTime());
            startDateCurrent = dateNowStr2+"-"+endDay;
            if(day<10){
                // Zero-pads the day so the end string is yyyy-MM-dd.
                endDateCurrent = dateNowStr+"-0"+day;
            }else{
                endDateCurrent = dateNowStr+"-"+day;
            }
        }else{
            startDateCurrent = dateNowStr+"-"+endDay;
            if(day<10){
                endDateCurrent = dateNowStr+"-0"+day;
            }else{
                endDateCurrent = dateNowStr+"-"+day;
            }
        }
        // Passes both date pairs: the optional caller range and the computed current window.
        return CommonResponse.success("查询详情数据成功！", homeReportMapper.getGFContractNum(supplierId, startDate, endDate, startDateCurrent, endDateCurrent));
    }

    //供方租户-待办
    @ApiOperation("供方租户-待办")
    @RequestMapping(value = "/getGFSupplierNum", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<GFReportVO> getGFSupplierNum(@RequestParam Long supplierId){
        // supplierId is required, and the tenant always comes from the invocation context.
        return CommonResponse.success("查询详情数据成功！", homeReportMapper.getGFSupplierNum(supplierId,InvocationInfoProxy.getTenantid()));
    }

    //供方租户-材料发货验收情况
    @ApiOperation("供方租户-材料发货验收情况")
    @RequestMapping(value = "/getGFContractOrder", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<GFReportVO> getGFContractOrder(@RequestParam Long supplierId,@RequestParam(required=false) String startDate,
                                                         @RequestParam(required=false) String endDate,@RequestParam(required=false) Long contractId){

        // Counts come from one query and the detail list from a second query that is given the
        // contract and dates but not the supplier.
        GFReportVO resVo = homeReportMapper.getGFUnCheckNum(supplierId,contractId,startDate,endDate);
        //供方-验收信息统计
        List<GFDetailReportVO> detailReportVOS = homeReportMapper.getGFOrderCheckList(contractId,startDate,endDate);
        // The list is attached only when non-empty, which needs a non-null resVo; otherwise the VO
        // keeps whatever orderList the mapper left on it.
        if(!CollectionUtils.isEmpty(detailReportVOS)){
           resVo.setOrderList(detailReportVOS);
        }
        return CommonResponse.success("查询详情数据成功！", resVo);

    }


    //供方租户 -订单要货提醒
    @ApiOperation("供方租户 -订单要货提醒")
    @RequestMapping(value = "/getGFOrders", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getGFOrders(@RequestBody QueryParam param){
        // A missing supplierId key leaves null, which is passed to the query unchanged.
        Long supplierId = null;
        if(param.getParams().containsKey("supplierId")){
            supplierId = Long.valueOf(param.getParams().get("supplierId").getValue().toString());
            param.getParams().remove("supplierId");
        }
        Page<GFReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        // The supplier is the only filter; other params entries are not forwarded.
        List<GFReportVO> orderList = homeReportMapper.getGFOrders(page,supplierId);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }

    //供方租户 -订单退货提醒
    @ApiOperation("供方租户 -订单退货提醒")
    @RequestMapping(value = "/getGFReturnGoods", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getGFReturnGoods(@RequestBody QueryParam param){
        // Same supplierId extraction and paging as getGFOrders, feeding the return-goods query.
        Long supplierId = null;
        if(param.getParams().containsKey("supplierId")){
            supplierId = Long.valueOf(param.getParams().get("supplierId").getValue().toString());
            param.getParams().remove("supplierId");
        }
        Page<GFReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<GFReportVO> orderList = homeReportMapper.getGFReturnGoods(page,supplierId);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }

    //供方租户 -订单收货提醒
    @ApiOperation("供方租户 -订单收货提醒")
    @RequestMapping(value = "/getGFChecks", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getGFChecks(@RequestBody QueryParam param){
        // Same pattern, feeding the receipt query.
        Long supplierId = null;
        if(param.getParams().containsKey("supplierId")){
            supplierId = Long.valueOf(param.getParams().get("supplierId").getValue().toString());
            param.getParams().remove("supplierId");
        }
        Page<GFReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<GFReportVO> orderList = homeReportMapper.getGFChecks(page,supplierId);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }

    //供方租户 -合同对账提醒
    @ApiOperation("供方租户 -合同对账提醒")
    @RequestMapping(value = "/getGFReconciliations", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getGFReconciliations(@RequestBody QueryParam param){
        // Same pattern, feeding the reconciliation query.
        Long supplierId = null;
        if(param.getParams().containsKey("supplierId")){
            supplierId = Long.valueOf(param.getParams().get("supplierId").getValue().toString());
            param.getParams().remove("supplierId");
        }
        Page<GFReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<GFReportVO> orderList = homeReportMapper.getGFReconciliations(page,supplierId);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }

    //供方租户 -风险预警模块
    @ApiOperation("供方租户 -风险预警模块")
    @RequestMapping(value = "/getGFOrderList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getGFOrderList(@RequestBody QueryParam param){
        // Same pattern, feeding the risk-warning order query.
        Long supplierId = null;
        if(param.getParams().containsKey("supplierId")){
            supplierId = Long.valueOf(param.getParams().get("supplierId").getValue().toString());
            param.getParams().remove("supplierId");
        }
        Page<GFReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        List<GFReportVO> orderList = homeReportMapper.getGFOrderList(page,supplierId);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }

    //供方租户-合同履约分析
    @ApiOperation("供方租户-合同履约分析")
    @RequestMapping(value = "/getGFContractChecks", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getGFContractChecks(@RequestBody QueryParam param){
        // Besides supplierId, optional start and end dates are read as raw strings and removed
        // from params.
        Page<GFReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        Long supplierId = null;
        String startDate = null;
        String endDate = null;
        if(param.getParams().containsKey("supplierId")){
            supplierId = Long.valueOf(param.getParams().get("supplierId").getValue().toString());
            param.getParams().remove("supplierId");
        }
        if(param.getParams().containsKey("startDate")){
            startDate = param.getParams().get("startDate").getValue().toString();
            param.getParams().remove("startDate");
        }
        if(param.getParams().containsKey("endDate")){
            endDate = param.getParams().get("endDate").getValue().toString();
            param.getParams().remove("endDate");
        }
        // Argument order is page, dates, then supplier.
        List<GFReportVO> orderList = homeReportMapper.getGFContractChecks(page,startDate,endDate,supplierId);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }

    //供方租户-合同履约情况
    @ApiOperation("供方租户-合同履约情况")
    @RequestMapping(value = "/getGFContractList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<JSONObject> getGFContractList(@RequestBody QueryParam param){
        // tenantId here comes from the request body, not from InvocationInfoProxy, and may be
        // null.
        Page<GFReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        Long supplierId = null;
        Long tenantId = null;
        if(param.getParams().containsKey("supplierId")){
            supplierId = Long.valueOf(param.getParams().get("supplierId").getValue().toString());
            param.getParams().remove("supplierId");
        }
        if(param.getParams().containsKey("tenantId")){
            tenantId = Long.valueOf(param.getParams().get("tenantId").getValue().toString());
            param.getParams().remove("tenantId");
        }
        // Both ids are optional filters; missing keys reach the query as null.
        List<GFReportVO> orderList = homeReportMapper.getGFContractList(page,supplierId,tenantId);
        JSONObject res = new JSONObject();
        res.put("records",orderList);
        res.put("total", page.getTotal());
        res.put("current", page.getCurrent());
        res.put("size", page.getSize());
        res.put("pages", page.getPages());
        return  CommonResponse.success("查询列表数据成功！", res);
    }


}
