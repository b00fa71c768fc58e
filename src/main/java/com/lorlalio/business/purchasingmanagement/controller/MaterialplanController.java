/*
 * Exposes HTTP endpoints for material plans: save, detail lookup with purchase lines, deletion
 * together with linked transportation rows, paged and reference listings, Excel export, closing,
 * stage reset and received-percent statistics. Most handlers hand persistence to
 * IMaterialplanService, then convert entities to VOs with BeanMapper and wrap them in
 * CommonResponse. Listing and export limit results to the current tenant and to organisations
 * fetched from IOrgApi. Those remote responses pass through getRespData, which throws
 * BusinessException when a call reports failure. Closing and deletion also change the purchase
 * transportation rows that share the plan's materialplan_id.
 */
package com.lorlalio.business.purchasingmanagement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.purchasingmanagement.bean.MaterialplanEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchasedetilEntity;
import com.lorlalio.business.purchasingmanagement.bean.PurchasetransportationEntity;
import com.lorlalio.business.purchasingmanagement.service.IMaterialplanService;
import com.lorlalio.business.purchasingmanagement.service.IPurchasedetilService;
import com.lorlalio.business.purchasingmanagement.service.IPurchasetransportationService;
import com.lorlalio.business.purchasingmanagement.vo.MaterialPlanStatisticsVO;
import com.lorlalio.business.purchasingmanagement.vo.MaterialplanVO;
import com.lorlalio.business.purchasingmanagement.vo.PurchasedetilVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.ParseException;
import java.text.SimpleDateFormat;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 材料计划单
 *
 */
@Controller
@RequestMapping("materialplan")
public class MaterialplanController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IMaterialplanService service;
    @Autowired
    private IPurchasedetilService purchasedetilService;
    @Autowired
    private IPurchasetransportationService purchasetransportationService;
    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或者修改材料计划
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MaterialplanVO> saveOrUpdate(@RequestBody MaterialplanVO saveOrUpdateVO) {
        // The whole request body goes to service.saveChange unchanged, and that service's response
        // is returned as is.
        return service.saveChange(saveOrUpdateVO);
    }

    /**
     * 查询材料计划详情及采购明细
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialplanVO> queryDetail(Long id) throws ParseException {
        MaterialplanEntity entity = service.selectById(id);
        MaterialplanVO vo = BeanMapper.map(entity, MaterialplanVO.class);
        QueryWrapper<PurchasedetilEntity> queryWrapper = new QueryWrapper<PurchasedetilEntity>();
        // Purchase lines are linked by materialplan_id, and only rows with dr equal to 0 are
        // loaded, so lines whose dr flag is set never appear in the detail.
        queryWrapper.eq("materialplan_id", id);
        queryWrapper.eq("dr", 0);
        List<PurchasedetilEntity> purchasedetilEntities = purchasedetilService.list(queryWrapper);
        vo.setPurchasedetilList(BeanMapper.mapList(purchasedetilEntities, PurchasedetilVO.class));
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除材料计划及其关联的运输记录
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    @Transactional(rollbackFor = Exception.class)
    public CommonResponse<String> delete(@RequestBody List<MaterialplanVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (MaterialplanVO vo : vos) {
                MaterialplanEntity entity = service.selectById(vo.getId());
                // A plan whose quantityReceived is non-null, even when it is zero, fails the whole
                // request. Because the method is transactional with rollbackFor Exception,
                // transportation rows already removed for earlier plans in the list are rolled
                // back.
                if (null != entity.getQuantityReceived()) {
                    throw new BusinessException("删除数据还有未完成接收数量，删除失败");
                }
                QueryWrapper<PurchasetransportationEntity> purchasetransportationEntityQueryWrapper = new QueryWrapper<>();
                purchasetransportationEntityQueryWrapper.eq("materialplan_id", entity.getId());
                // getOne with only a wrapper expects a single transportation row per plan id. The
                // row it finds is removed by its own id before the plans themselves are deleted.
                PurchasetransportationEntity purchasetransportationEntity = purchasetransportationService.getOne(purchasetransportationEntityQueryWrapper);
                purchasetransportationService.removeById(purchasetransportationEntity.getId());
            }
        }
        // Plan ids are removed in one call, and only after every plan in the list has passed the
        // received-quantity check.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 获取列表数据
     *
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MaterialplanVO>> queryList(@RequestBody QueryParam param) {
        // The caller's fuzzy field list is extended in place, so supplier name, bill code and
        // material name are matched fuzzily on top of any fields the request already named.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("supplierinfoName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("materialName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // When the session carries a comma-separated list of authorised org ids, the children of
        // all of them are fetched; otherwise the children of the invocation's current org are
        // fetched. For example, authOrgIds "3,7" becomes [3L, 7L] before the call.
        if(StringUtils.isNotBlank(authOrgIds)){
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())),true, "查询失败，获取当前本下组织信息失败。");

        }else {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(com.lorlalio.framework.core.context.InvocationInfoProxy.getOrgId()),true, "查询失败，获取当前本下组织信息失败。");

        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // 组织类型为5的按项目部过滤，其余按组织过滤
        orgVOList.stream().forEach(org -> {
            if (5 == org.getOrgType()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // Only one org filter is applied. If any returned org is not type 5, results are filtered
        // by orgId and the department ids are ignored. projectDepartmentId filtering is used only
        // when every returned org is type 5, and no org filter is added when both lists are empty.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        IPage<MaterialplanEntity> page = service.queryPage(param, false);
        // A new Page copies the current page, size and total from the service result, so the
        // records can be swapped for VOs while the paging numbers stay the same.
        IPage<MaterialplanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialplanVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * When isMustSuc is false, the data is returned even for a failed response. A blank errMsg
     * falls back to a generic RPC failure message.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new com.lorlalio.framework.core.exception.BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Unlike queryList, the export adds start_date as a fuzzy field and uses the key tenant_id
        // for the tenant filter.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("start_date");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 with size -1 asks for the whole result rather than one page; in
        // MyBatis-Plus a negative size means no row limit.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The export always filters by the children of the invocation's current org. It does not
        // use the authOrgIds lookup or the type-5 department split that queryList applies.
        param.getParams().put("orgId", new Parameter("in", ((List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。")).stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<MaterialplanEntity> list = service.queryList(param);
        List<MaterialplanVO> vo = BeanMapper.mapList(list, MaterialplanVO.class);
        for (MaterialplanVO materialplanVO : vo) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The start date is written as a date only, while the end date keeps hours, minutes
            // and seconds.
            materialplanVO.setStartDates(sdf.format(materialplanVO.getStarDate()));
            materialplanVO.setEndDates(sdf1.format(materialplanVO.getEndDate()));
            // An isColse of 1 becomes the label 未关闭 and any other value becomes 已关闭, which matches
            // updateIsColse setting 0 when a plan is closed.
            if (materialplanVO.getIsColse() == 1) {
                materialplanVO.setIsColses("未关闭");
            }else {
                materialplanVO.setIsColses("已关闭");
            }
        }
        // The VO list is placed under the key records for the template Materialplan-export.xlsx,
        // and ExcelExport writes the workbook to the response.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", vo);
        ExcelExport.getInstance().export("Materialplan-export.xlsx", beans, response);
    }


    /**
     * 获取参照列表数据
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refMaterialplanData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MaterialplanVO>> refMaterialplanData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                                     String searchObject, String searchText) {
        // The reference lookup filters only by tenant plus the search text and search object, with
        // no org restriction, unlike queryList.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition))
            JSONObject.parseObject(condition);
        IPage<MaterialplanEntity> page = service.queryPage(param, false);
        IPage<MaterialplanVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialplanVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


    @RequestMapping(value = "/updateIsColse", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialplanVO> updateIsColse(Long id) {
        // Closing sets isColse to 0 and billState to 3 on the plan. It then sets isColse to 0 on
        // every transportation row with the same materialplan_id, saving each row with its own
        // updateById.
        MaterialplanEntity entity = service.selectById(id);
        entity.setIsColse(0);
        entity.setBillState(3);
        service.updateById(entity);
        QueryWrapper<PurchasetransportationEntity> queryWrapper = new QueryWrapper<PurchasetransportationEntity>();
        queryWrapper.eq("materialplan_id",id);
        List<PurchasetransportationEntity> list = purchasetransportationService.list(queryWrapper);
        for (PurchasetransportationEntity transportation : list) {
            transportation.setIsColse(0);
            purchasetransportationService.updateById(transportation);
        }
        MaterialplanVO vo = BeanMapper.map(entity, MaterialplanVO.class);
        return CommonResponse.success("关闭成功", vo);
    }

    @RequestMapping(value = "/queryPlanPercent", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<MaterialPlanStatisticsVO>> queryPlanPercent(Long orgId) {
        // Only open plans of the given org, those with is_colse equal to 1, are included in the
        // statistics.
        QueryWrapper queryWrapper = new QueryWrapper<>();
        queryWrapper.eq("org_id",orgId);
        queryWrapper.eq("is_colse",1);
        List<MaterialplanEntity> list = service.list(queryWrapper);
        List<MaterialPlanStatisticsVO> VOS = BeanMapper.mapList(list, MaterialPlanStatisticsVO.class);
        for (MaterialPlanStatisticsVO vo : VOS){
            // A null received quantity is reported as 0% and replaced with zero, so the response
            // never carries a null received amount.
            if (vo.getQuantityReceived() == null){
                vo.setPercent("0%");
                vo.setQuantityReceived(new BigDecimal("0"));
            }else {
                // The percent is received times 100 divided by the planned quantity, rounded
                // half-up to two places. For example, 3 received of 8 gives 300 / 8 = 37.50, shown
                // as "37.50%".
                vo.setPercent(vo.getQuantityReceived().multiply(new BigDecimal("100")).divide(vo.getQuantity(), 2, RoundingMode.HALF_UP).toPlainString() + "%");
            }
        }
        return CommonResponse.success("查询定料计划成功", VOS);
    }

        @RequestMapping(value = "/orderingSchedulesTime", method = RequestMethod.POST)
        @ResponseBody
        public CommonResponse<String> orderingSchedulesTime () {
            // Calls service.orderingSchedulesTime with no arguments and returns the generic save
            // message without any data.
            service.orderingSchedulesTime();
            return CommonResponse.success("保存或修改单据成功！");
    }

    @RequestMapping(value = "/updateStage", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MaterialplanVO> updateStage(@RequestBody MaterialplanVO saveOrUpdateVO) {
        // The request VO is mapped to an entity and its stage is forced to 0 before updateById, so
        // any stage sent in the body is ignored. The response is mapped from that same entity, not
        // from a fresh read.
        MaterialplanEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialplanEntity.class);
        entity.setStage(0);
        service.updateById(entity);
        MaterialplanVO vo = BeanMapper.map(entity, MaterialplanVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
}
