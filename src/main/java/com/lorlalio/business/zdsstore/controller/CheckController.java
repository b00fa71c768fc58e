/*
 * Serves the "check" HTTP endpoints for stock-check bills of a store: saving, reading, deleting,
 * paged and reference listing, Excel export of bills and of one bill's detail rows, and finding
 * the latest inbound flow of a material. Each endpoint delegates storage to ICheckService and adds
 * its own rules around it. Those rules use ISurplusService for locked stock, IOrgApi for the
 * current organization's children, IBillTypeApi for reference checks and IFlowService for inbound
 * flows. queryList and excelExport build the same filters: the tenant comes from the invocation
 * context, and the column of the org-id "in" filter depends on the store attribute flag.
 */
package com.lorlalio.business.zdsstore.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.procost.api.ICostDetailApi;
import com.lorlalio.business.zdsstore.bean.CheckDetailEntity;
import com.lorlalio.business.zdsstore.bean.CheckEntity;
import com.lorlalio.business.zdsstore.bean.FlowEntity;
import com.lorlalio.business.zdsstore.consts.StoreAttrEnum;
import com.lorlalio.business.zdsstore.consts.StoreCommonConsts;
import com.lorlalio.business.zdsstore.consts.ZDSStoreBillBypeEnums;
import com.lorlalio.business.zdsstore.service.ICheckService;
import com.lorlalio.business.zdsstore.service.IFlowService;
import com.lorlalio.business.zdsstore.service.ISurplusService;
import com.lorlalio.business.zdsstore.vo.CheckDetailVO;
import com.lorlalio.business.zdsstore.vo.CheckVO;
import com.lorlalio.business.zdsstore.vo.FlowVO;
import com.lorlalio.business.zdsstore.vo.SurplusVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.kit.time.DateFormatUtil;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ComputeUtil;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.GetMapping;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 * 盘点记录
 * </p>
 *
 */
@Controller
@RequestMapping("check")
public class CheckController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());


    @Autowired
    private ICostDetailApi costDetailApi;

    @Autowired
    private IOrgApi iOrgApi;

    @Autowired
    private IFlowService flowService;

    /**
     * Main check-bill service, used for list, selectById, saveOrUpdate, queryPage, queryList,
     * myRemoveByIds and checkByDate.
     */
    @Autowired
    private ICheckService service;

    @Autowired
    private IBillTypeApi billTypeApi;

    /**
     * Supplies per store, brand and material surplus rows, from which queryDetail derives each
     * detail row's locked quantity.
     */
    @Autowired
    private ISurplusService surplusService;


    /**
     * 保存或修改数据
     *
     * @param saveOrUpdateVO
     * @return 返回更新后对象
     */
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    public @ResponseBody
    CommonResponse<CheckVO> saveOrUpdate(@RequestBody CheckVO saveOrUpdateVO) {
        // Counts this store's bills in UNAPPROVED or UNCOMMITED_STATE, the open states, because a
        // store may hold only one open check bill.
        QueryWrapper<CheckEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("store_id", saveOrUpdateVO.getStoreId());
        wrapper.in("bill_state", new Integer[]{BillStateEnum.UNAPPROVED.getBillStateCode(), BillStateEnum.UNCOMMITED_STATE.getBillStateCode()});
        List<CheckEntity> list = service.list(wrapper);
        Integer checkCount = list.size();
        // A new bill (null id) is refused if any open bill exists. An edited bill may be counted
        // among the open ones itself, so it is refused only at two or more. Example: editing the
        // only open bill gives count 1 and proceeds, while creating a bill next to it gives 1 > 0
        // and returns the error.
        if (null == saveOrUpdateVO.getId()) {
            // 新增单据
            if (checkCount > 0) {
                return CommonResponse.error("该仓库已下存在自由态盘点单！");
            }
        } else {
            if (checkCount > 1) {
                return CommonResponse.error("该仓库已下存在自由态盘点单！");
            }
        }
        CheckVO checkVO = service.saveOrUpdate(saveOrUpdateVO);

        return CommonResponse.success("保存或修改单据成功！", checkVO);
    }

    /**
     * 查询详情数据
     *
     * @param id 主表ID
     * @return 返回详情数据对象
     */
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    public @ResponseBody
    CommonResponse<CheckVO> queryDetail(Long id) {
        // Loads the bill and maps it, including its detail list, to a VO whose rows may then get a
        // lockNum.
        CheckEntity entity = service.selectById(id);
        CheckVO vo = BeanMapper.map(entity, CheckVO.class);

        // Locked quantities are worked out only for open bills that have detail rows; other bills
        // are returned as mapped.
        if (
                (BillStateEnum.UNCOMMITED_STATE.getBillStateCode().equals(vo.getBillState())
                        || BillStateEnum.UNAPPROVED.getBillStateCode().equals(vo.getBillState()))
                        && CollectionUtils.isNotEmpty(vo.getCheckSubList())
        ) {
            List<SurplusVO> svos = new ArrayList<>();
            Map<String, CheckDetailVO> materialBrandMap = new HashMap<>();
            // Each row's lockNum is first set to zero, and the row is indexed by
            // "brandId-materialId" (brand 7, material 12 gives "7-12"). Both ids must be non-null.
            // Rows sharing a pair leave only the last one in the map, so only that row can receive
            // a value.
            vo.getCheckSubList().stream().forEach(item -> {
                SurplusVO s = new SurplusVO();
                s.setStoreId(vo.getStoreId());
                s.setBrandId(item.getBrandId());
                s.setMaterialId(item.getMaterialId());
                item.setLockNum(BigDecimal.ZERO);
                materialBrandMap.put(
                        item.getBrandId().toString() + "-" + item.getMaterialId().toString(),
                        item
                );
                svos.add(s);
            });
            // One batch call fetches surplus for every pair of this store, rather than one call
            // per row.
            List<SurplusVO> storeInfo = surplusService.querySurplusBatch(svos);
            if (CollectionUtils.isNotEmpty(storeInfo)) {
                // A surplus row whose key matches sets that detail row's lockNum to outLockNum +
                // idleNum via ComputeUtil.safeAdd, e.g. 3 and 2 give 5. Rows with no match keep
                // zero.
                storeInfo.stream().forEach(s -> {
                    if (materialBrandMap.containsKey(s.getBrandId().toString() + "-" + s.getMaterialId().toString())) {
                        materialBrandMap.get(s.getBrandId().toString() + "-" + s.getMaterialId().toString())
                                .setLockNum(ComputeUtil.safeAdd(s.getOutLockNum(), s.getIdleNum()));
                    }
                });
            }

        }

        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除数据
     *
     * @return 返回删除是否成功
     */
    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    public @ResponseBody
    CommonResponse<String> delete(@RequestBody List<CheckVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            // The first bill whose reference check fails, checked under the 项目仓库盘点 bill type, ends
            // the request with its message before anything is removed.
            for (CheckVO vo : vos) {//将被其它单据引用的单子排除删除
                CommonResponse<String> resp = billTypeApi.checkQuote(ZDSStoreBillBypeEnums.项目仓库盘点.getCode(), vo.getId());
                if (!resp.isSuccess()) {
                    return CommonResponse.error("删除失败！" + resp.getMsg());
                }
            }
        }
        // Removal happens in one call, and only after every bill passed its reference check.
        service.myRemoveByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()));

        return CommonResponse.success("删除成功！");
    }

    /**
     * 校验盘点日期
     *
     * @param storeId   仓库ID
     * @param checkDate 盘点时间
     * @return
     */
    @RequestMapping(value = "/checkByDate", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse checkByDate(Long storeId, String checkDate) {
        // Validation and the shape of the response are left entirely to the service.
        return service.checkByDate(storeId, checkDate);
    }

    /**
     * 查询当前仓库最后盘点日期
     *
     * @param storeId
     * @return
     */
    @GetMapping("/getLastCheckDate")
    public @ResponseBody
    CommonResponse<String> getLastCheckDate(@RequestParam Long storeId) {
        // Sorting by check_date descending puts the latest bill first. Its date is returned as
        // yyyy-MM-dd, and a store without bills gets success with null data.
        QueryWrapper<CheckEntity> query = new QueryWrapper();
        query.eq("store_id", storeId);
        query.orderByDesc("check_date");
        List<CheckEntity> list = service.list(query);
        if (CollectionUtils.isNotEmpty(list)) {
            return CommonResponse.success("查询成功！", DateFormatUtil.formatDate("yyyy-MM-dd", list.get(0).getCheckDate()));
        }
        return CommonResponse.success("查询成功！", null);
    }

    /***
     * 分页查询方法（传入查询对象参数）
     * @return 返回指定的分页结构
     */
    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    public @ResponseBody
    CommonResponse<IPage<CheckVO>> queryList(@RequestBody QueryParam param) {
        // Fuzzy search covers bill code, store name and org name. The tenant filter is put from
        // the invocation context and replaces any value the client sent under that key.
        param.setFuzzyFields(Arrays.asList( "billCode", "storeName","orgName"));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // storeAttrFlag is required because it decides which org column is filtered below.
        if (null == param.getParams().get("storeAttrFlag")) {

            return CommonResponse.error("查询失败，仓库属性为空");

        }
        Long orgId = InvocationInfoProxy.getOrgId();
        // The allowed organizations are the children of the caller's org. If that lookup fails, it
        // is logged and the query is refused.
        CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(orgId);
        if (!orgResp.isSuccess()) {
            logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
            return CommonResponse.error("查询失败，获取组织信息失败！");
        }
        List<Long> orgIdList = orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        String storeAttrFlag = param.getParams().get("storeAttrFlag").getValue().toString();
        // The flag's string form is searched, case-sensitively, for the lowercase codes of 云仓库 or
        // 实际仓. A match filters on parentOrgId, otherwise on orgId, each against the child org ids.
        if (storeAttrFlag.indexOf(StoreAttrEnum.云仓库.getCode().toLowerCase()) >= 0 || storeAttrFlag.indexOf(StoreAttrEnum.实际仓.getCode().toLowerCase()) >= 0) {

            param.getParams().put("parentOrgId", new Parameter("in", orgIdList));

        } else {

            param.getParams().put("orgId", new Parameter("in", orgIdList));

        }

        IPage<CheckEntity> page = service.queryPage(param, false);
        // A new Page is built with the same current, size and total so the records can be carried
        // as CheckVO.
        IPage<CheckVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CheckVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data. When isMustSuc is true and the call failed, it throws
     * BusinessException with errMsg, or a default text if errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出excel
     *
     * @param param
     */
    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    public @ResponseBody
    void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Builds the same filters as queryList, but throws BusinessException instead of returning
        // errors because the response carries the file.
        param.setFuzzyFields(Arrays.asList( "billCode", "storeName","orgName"));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (null == param.getParams().get("storeAttrFlag")) {

            throw new BusinessException("导出失败，仓库属性为空");

        }
        Long orgId = InvocationInfoProxy.getOrgId();
        CommonResponse<List<OrgVO>> orgResp = iOrgApi.findChildrenByParentId(orgId);
        if (!orgResp.isSuccess()) {
            logger.error("分页查询失败，获取当前本下组织信息失败, {}", orgResp.getMsg());
            throw new BusinessException("导出失败，获取组织信息失败！");
        }
        List<Long> orgIdList = orgResp.getData().stream().map(BaseVO::getId).collect(Collectors.toList());
        String storeAttrFlag = param.getParams().get("storeAttrFlag").getValue().toString();
        if (storeAttrFlag.indexOf(StoreAttrEnum.云仓库.getCode().toLowerCase()) >= 0 || storeAttrFlag.indexOf(StoreAttrEnum.实际仓.getCode().toLowerCase()) >= 0) {

            param.getParams().put("parentOrgId", new Parameter("in", orgIdList));

        } else {

            param.getParams().put("orgId", new Parameter("in", orgIdList));

        }

        // Fetches the full filtered list without paging, so every matching bill is exported.
        List<CheckEntity> list = service.queryList(param);
        List<CheckVO> checkVOVos = BeanMapper.mapList(list, CheckVO.class);
        checkVOVos.forEach(item -> {
            // Fills the display names the template needs from the bill state code and from the
            // string form of storeAttrFlag. A state code with no matching enum would fail here.
            item.setBillStateName(BillStateEnum.getEnumByStateCode(item.getBillState()).getDescription());
            item.setStoreAttrName(StoreAttrEnum.getDescriptionByCode(item.getStoreAttrFlag().toString()));
        });

        Map<String, Object> beans = new HashMap<>();
        beans.put("records", checkVOVos);

        // Fills the checkExport.xlsx template with the "records" list and writes it to the HTTP
        // response.
        ExcelExport.getInstance().export("checkExport.xlsx", beans, response);
    }

    @PostMapping("excelExportMaterialList")
    public void excelExportMaterialList(@RequestBody CheckVO checkVO, HttpServletResponse response) {
        // Exports the detail rows of one bill. A null or empty detail list exports an empty
        // "records" list.
        CheckEntity entity = service.selectById(checkVO.getId());
        DecimalFormat df = new DecimalFormat("#,##0.00");
        Map<String, Object> beans = new HashMap<>();
        List<CheckDetailVO> list = new ArrayList<>();
        List<CheckDetailEntity> data = entity.getCheckSubList();
        if (CollectionUtils.isNotEmpty(data)) {
            data.forEach(item -> {
                CheckDetailVO vo = BeanMapper.map(item, CheckDetailVO.class);
                list.add(vo);
            });
        }
        beans.put("records", list);

        ExcelExport.getInstance().export("checkDetailExport.xlsx", beans, response);
    }

    /**
     * 分页查询方法（传入查询对象参数）- 盘点参照
     *
     * @param condition   过滤条件
     * @param searchObject
     * @param searchText
     * @return 返回指定的分页结构
     */
    @RequestMapping(value = "/refCheckData", method = {RequestMethod.GET})
    public @ResponseBody
    CommonResponse<IPage<CheckVO>> refCheckData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Only paging, search text, search object and the tenant filter are applied. There is no
        // store attribute or organization filter as in queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject json = JSONObject.parseObject(condition);
        }

        IPage<CheckEntity> page = service.queryPage(param, false);
        IPage<CheckVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CheckVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 查询指定仓库、物资、品牌在入库记录里最新的一条流水
     *
     * @param storeId
     * @param materialId
     * @param brandId
     * @return
     */
    @RequestMapping(value = "/getNewPrice", method = {RequestMethod.GET})
    public @ResponseBody
    CommonResponse<FlowVO> getNewPrice(Long storeId, Long materialId, @RequestParam(value = "brandId", required = false) Long brandId) {
        // Matches inbound flows (IN_OUT_TYPE_IN) of the given store and material.
        QueryWrapper<FlowEntity> wrapper = new QueryWrapper<>();
        wrapper.eq("store_id", storeId);
        wrapper.eq("material_id", materialId);
        wrapper.eq("in_out_flag", StoreCommonConsts.IN_OUT_TYPE_IN);
        // Without brandId the brand is not filtered, so the newest inbound flow of any brand is
        // returned.
        if (null != brandId) {
            wrapper.eq("brand_id", brandId);
        }
        // Newest source_bill_date first, and "limit 0,1" is appended to the SQL so that at most
        // one row comes back.
        wrapper.orderByDesc("source_bill_date");
        wrapper.last("limit 0,1");
        List<FlowEntity> flowList = flowService.list(wrapper);
        // 无入库记录时不返回数据
        if (CollectionUtils.isEmpty(flowList)) {
            return CommonResponse.success("查询数据成功！", null);
        }
        // The single row is the latest inbound flow; its fields are returned as a FlowVO.
        FlowEntity flowEntity = flowList.get(0);
        FlowVO vo = BeanMapper.map(flowEntity, FlowVO.class);
        return CommonResponse.success("查询数据成功！", vo);
    }

}
