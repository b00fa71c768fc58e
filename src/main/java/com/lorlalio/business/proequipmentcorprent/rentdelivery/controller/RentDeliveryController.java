/*
 * REST endpoints for delivery notes: saving, supplier push, detail and acceptance views, closing,
 * batch delete, paged listing, Excel export and a paged reference lookup. Request VOs are mapped
 * to RentDeliveryEntity with BeanMapper and handed to IRentDeliveryService, and results are mapped
 * back to VOs inside a CommonResponse. New records get a bill code from IBillCodeApi before they
 * are saved. Listing and export scope rows to the current tenant, and by default to child
 * organisations of the current org fetched from IOrgApi; getRespData turns a failed org lookup
 * into a BusinessException.
 */
package com.lorlalio.business.proequipmentcorprent.rentdelivery.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.rent.vo.RentAcceptanceVO;
import com.lorlalio.business.proequipmentcorprent.rentdelivery.bean.RentDeliveryEntity;
import com.lorlalio.business.proequipmentcorprent.rentdelivery.service.IRentDeliveryService;
import com.lorlalio.business.proequipmentcorprent.rentdelivery.vo.RentDeliveryVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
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

import io.swagger.annotations.Api;
import io.swagger.annotations.ApiOperation;
import io.swagger.annotations.ApiParam;

import java.io.Serializable;
import java.util.ArrayList;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("delivery")
@Api(value = "消耗材-发货单", tags = "消耗材-发货单")
public class RentDeliveryController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Numbering-rule key passed to BillCodeParam.build when a new delivery note needs a bill code.
     */
    private static final String BILL_CODE = "RENT-DELIVERY";

    @Autowired
    private IRentDeliveryService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 新增或保存
     *
     * @param saveOrUpdateVO
     * @return
     */
    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentDeliveryVO> saveOrUpdate(
            @ApiParam(name = "saveOrUpdateVO", value = "", required = true)
            @RequestBody RentDeliveryVO saveOrUpdateVO) {
        RentDeliveryEntity entity = BeanMapper.map(saveOrUpdateVO, RentDeliveryEntity.class);
        // A null or zero id marks a new record, so only inserts get a generated bill code; updates
        // keep whatever code the request carries.
        if (null == entity.getId() || 0 == entity.getId()) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call aborts before service.saveOrUpdate, so no new row is stored
            // without a bill code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // The response is built from the entity rather than the request, so it carries the bill
        // code assigned above.
        RentDeliveryVO vo = BeanMapper.map(entity, RentDeliveryVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    @ApiOperation(value = "供方推送发货单接口")
    @RequestMapping(value = "/supplierPushDelivery", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RentDeliveryVO> supplierPushDelivery(
            @RequestBody RentDeliveryVO saveOrUpdateVO) {
        // The whole pushed VO is logged through its toString before any processing.
        logger.info("供方推送的数据:" + saveOrUpdateVO.toString());
        // Unlike saveOrUpdate, no bill code is generated and no mapping is done here; the service
        // receives the VO as sent and returns the VO used in the response.
        RentDeliveryVO vo = service.saveOrUpdates(saveOrUpdateVO);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 根据Id 查询
     *
     * @param id
     * @return
     */
    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDeliveryVO> queryDetail(@RequestParam Long id) {
        RentDeliveryEntity entity = service.selectById(id);
        RentDeliveryVO vo = BeanMapper.map(entity, RentDeliveryVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "查询详情(验收用)")
    @RequestMapping(value = "/queryDetailToCheck", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentAcceptanceVO> queryDetailToCheck(@RequestParam Long id) {
        // The service builds the acceptance view itself, so the result is a RentAcceptanceVO
        // rather than a mapped delivery VO.
        RentAcceptanceVO vo = service.queryDetailToCheck(id);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "发货单关闭接口")
    @RequestMapping(value = "/closeDelivery", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RentDeliveryVO> closeDelivery(@RequestParam Long id) {
        // The closing logic and the returned VO both come from the service; the controller only
        // wraps the result.
        RentDeliveryVO vo = service.closeDelivery(id);
        return CommonResponse.success("发货单关闭成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RentDeliveryVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (RentDeliveryVO vo : vos) {
            }
        }
        // All ids taken from the submitted VOs through BaseVO::getId are removed in a single
        // service call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表
     *
     * @param param
     * @return
     */
    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RentDeliveryVO>> queryList(@RequestBody QueryParam param) {
        // The fuzzy field names are appended to the caller's own list, so these four columns are
        // always searched by the search text, along with any the client sent.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectName");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("deliverName");
        // The tenant filter is written over any tenantId the client supplied, so a caller can only
        // list its own tenant's rows.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        List<Integer> checkStatusList = new ArrayList<>();
        checkStatusList.add(0);
        checkStatusList.add(1);
        // Check statuses 0 and 1 are the default filter, applied only when the client sent no
        // checkStatus condition of its own.
        if (!param.getParams().containsKey("checkStatus")) {
            param.getParams().put("checkStatus", new Parameter("in", checkStatusList));
        }
        UserContext userContextCache = sessionManager.getUserContext();
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // Org scoping is added only when the client did not filter by orgId itself.
        if (!param.getParams().containsKey("orgId")) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
            List<Long> commonOrgIds = new ArrayList<>();
            List<Long> departmentIds = new ArrayList<>();
            // Children whose orgType is 5 are collected as department ids; every other child goes
            // into commonOrgIds.
            orgVOList.stream().forEach(org -> {
                if (5 == org.getOrgType()) {
                    departmentIds.add(org.getId());
                } else {
                    commonOrgIds.add(org.getId());
                }
            });
            // Non-department orgs win: for children of types [5, 1, 5] only the type-1 id becomes
            // a parentOrgId filter and the two department ids are dropped. Department ids filter
            // on orgId only when no other type was returned, and with no children at all no org
            // filter is added.
            if (CollectionUtils.isNotEmpty(commonOrgIds)) {
                param.getParams().put("parentOrgId", new Parameter("in", commonOrgIds));
            } else if (CollectionUtils.isNotEmpty(departmentIds)) {
                param.getParams().put("orgId", new Parameter("in", departmentIds));
            }
        }
        IPage<RentDeliveryEntity> page = service.queryPage(param, false);
        // A new Page is built with the original current, size and total so that paging counts
        // survive while the records are converted to VOs.
        IPage<RentDeliveryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentDeliveryVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * When isMustSuc is true, a failed response throws a BusinessException with errMsg, or with a
     * generic RPC message if errMsg is blank. Otherwise the data is returned as-is, even from a
     * failed call; callers cast it to the type they expect.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * 导出excel
     */
    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //设置分页，不进行分页和查询
        param.setPageIndex(1);
        // A page size of -1 together with page 1 goes into QueryParam before service.queryList
        // runs.
        param.setPageSize(-1);
        // 查询组织权限范围内的单据
        List<OrgVO> exportOrgList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "导出失败，获取当前本下组织信息失败。");
        // The export restricts orgId to every child org id, whatever its type, and overwrites any
        // orgId the client sent; queryList instead splits the children by org type.
        param.getParams().put("orgId", new Parameter("in", exportOrgList.stream().map(BaseVO::getId).collect(Collectors.toList())));
        // queryList returns plain entities, and these go to the template without conversion to
        // VOs.
        List<RentDeliveryEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The export template reads the rows under the key "records".
        beans.put("records", list);
        // The workbook is filled from the named template and written straight to the HTTP
        // response, so the method returns nothing.
        ExcelExport.getInstance().export("Delivery-export.xlsx", beans, response);
    }

    /**
     * 参照
     *
     * @return
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refDeliveryData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RentDeliveryVO>> refDeliveryData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // The query is built from scratch out of the request parameters, so paging, search text
        // and search object come only from the caller.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // The tenant is the only fixed filter here; there is no check-status default and no org
        // scoping, unlike queryList.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<RentDeliveryEntity> page = service.queryPage(param, false);
        // The paging counters are copied into a VO page, in the same way as in queryList.
        IPage<RentDeliveryVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RentDeliveryVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
