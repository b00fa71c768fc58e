/*
 * Exposes REST endpoints under "repair" that save, read, delete, list, count and export repair
 * bills by delegating to IRepairService. Before querying, the list, count and export endpoints
 * rewrite the incoming QueryParam in place. They add fuzzy-match fields, a tenant filter, an org
 * or company scope taken from orgApi and a fixed ordering. Entity pages are then converted to
 * RepairVO pages through BeanMapper. The two export endpoints fetch every matching row in one
 * page, fill in display-name fields, and hand a map keyed "records" to ExcelExport, which writes
 * the workbook straight into the servlet response.
 */
package com.lorlalio.business.xmwb.repair.controller;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.xmwb.repair.bean.RepairEntity;
import com.lorlalio.business.xmwb.repair.service.IRepairService;
import com.lorlalio.business.xmwb.repair.vo.RepairDataCountVO;
import com.lorlalio.business.xmwb.repair.vo.RepairReportVO;
import com.lorlalio.business.xmwb.repair.vo.RepairVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("repair")
public class RepairController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Supplies the child-org lists that scope every list, count and export query in this
     * controller.
     */
    @Autowired
    private IOrgApi orgApi;

    @Autowired
    private IRepairService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * The service's response is unwrapped and only its data is returned, so any message the
     * service set is replaced by this fixed success message.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RepairVO> saveOrUpdate(@RequestBody RepairVO saveOrUpdateVO) {
        CommonResponse<RepairVO> repairVOCommonResponse = service.saveOrUpdate(saveOrUpdateVO);
        RepairVO data = repairVOCommonResponse.getData();
        return CommonResponse.success("保存或修改单据成功！", data);
    }

    /**
     * The id is bound from the request parameter "id", and the service result is returned
     * unchanged.
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RepairVO> queryDetail(Long id) {
        return CommonResponse.success("查询详情数据成功！", service.queryDetail(id));
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RepairVO> vos) {
        // Only the id of each posted VO is used, so the other VO fields in the request body have
        // no effect on the delete.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RepairVO>> queryList(@RequestBody QueryParam param) {
        // The list returned by getFuzzyFields is mutated in place, so the request must yield a
        // non-null, modifiable list or this line throws.
        List<String> fuzzyFields = param.getFuzzyFields();
        //模糊查询分享字段-合同名称  原始单据填报人  单据编码  项目名称  供应商
        fuzzyFields.add("contractName");
        fuzzyFields.add("createName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("createName");
        fuzzyFields.add("cropName");
        // This overwrites any tenantId the client sent, so results are always limited to the
        // caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only an exact "desc" under createDate sorts create_time descending. A missing key or any
        // other value, such as "DESC", falls through to ascending.
        if (null != param.getOrderMap().get("createDate") && "desc".equals(param.getOrderMap().get("createDate"))) {
            param.getOrderMap().put("create_time", "desc");

        } else {
            param.getOrderMap().put("create_time", "asc");
        }
        Long orgId =null;
        // A client orgId is read through toString and Long.valueOf, so a value like "12" becomes
        // 12L and a non-numeric value throws NumberFormatException. It is then replaced by an "in"
        // filter over the ids of the children returned for that org, with null ids dropped.
        if (param.getParams().containsKey("orgId")) {
            orgId = Long.valueOf(param.getParams().get("orgId").getValue().toString());
            param.getParams().remove("orgId");
            param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(orgId).getData().stream().filter(item-> null!=item.getId()).map(BaseVO::getId).collect(Collectors.toList())));
        } else {
            // Without a client orgId, the scope comes from the current session's org.
            orgId =InvocationInfoProxy.getOrgId();
            param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(orgId).getData().stream().filter(item-> null!=item.getId()).map(BaseVO::getId).collect(Collectors.toList())));
        }
        IPage<RepairEntity> page = service.queryPage(param, false);
        // Page number, size and total are copied from the entity page, so the VO page reports the
        // same paging as the database query.
        IPage<RepairVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RepairVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    /**
     * Lists only bills with repairStatus 0, always newest first. It applies an org scope only when
     * no usable projectId filter was sent.
     */
    @RequestMapping(value = "/queryzcList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RepairVO>> queryzcList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        //模糊查询分享字段-合同名称  原始单据填报人  单据编码  项目名称  供应商
        fuzzyFields.add("contractName");
        fuzzyFields.add("createName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("supplierName");
        fuzzyFields.add("createName");
        fuzzyFields.add("cropName");
        param.getParams().put("repairStatus", new Parameter("eq", 0));
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //判断项目
        if(param.getParams().get("projectId") ==null || param.getParams().get("projectId").getValue() == null){
            // A department-type session org is matched exactly on orgId. Any other org type is
            // widened to a cropId "in" list of its children, as returned by the WithoutProjectDept
            // lookup.
            if(OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())){
                param.getParams().put("orgId", new Parameter("eq",InvocationInfoProxy.getOrgId()));
            }else{
                param.getParams().put("cropId", new Parameter("in", orgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
            }
        }

        // This order is added whatever the client sent, so every request gets createTime
        // descending on top of its own orderMap entries.
        param.getOrderMap().put("createTime", "desc");
        IPage<RepairEntity> page = service.queryPage(param, false);
        IPage<RepairVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RepairVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Runs the full queryzcList, including its page query and VO mapping, with the client's page
     * settings, and returns only the total row count.
     */
    @RequestMapping(value = "/getcount", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<Long> getcount(@RequestBody QueryParam param) {
        CommonResponse<IPage<RepairVO>> response = queryzcList(param);
        return CommonResponse.success("查询成功！",response.getData().getTotal());
    }
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page 1 with size -1 marks the request as unpaged, so the export covers all matching rows
        // rather than one screen.
        param.setPageIndex(1);
        param.setPageSize(-1);

        // The org scope always comes from the session org, so any orgId filter sent by the client
        // is overwritten here.
        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().filter(item-> null!=item.getId()).map(BaseVO::getId).collect(Collectors.toList())));


        if (null != param.getOrderMap().get("createDate") && "desc".equals(param.getOrderMap().get("createDate"))) {
            param.getOrderMap().put("create_time", "desc");
        } else {
            param.getOrderMap().put("create_time", "asc");
        }

        List<RepairEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        List<RepairVO> voList = BeanMapper.mapList(list, RepairVO.class);
        voList.forEach(e -> {
            // The bill state code is resolved through BillStateEnum, and its description becomes
            // the exported state text.
            e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription());
            // A flag maps to "是" only when it equals 1. A null flag or any other number, such as 0
            // or 2, exports as "否".
            e.setSettleNcFlagName(null != e.getSettleNcFlag() && 1 == e.getSettleNcFlag() ? "是" : "否");
            e.setTotalRedirectFlagName(null != e.getTotalRedirectFlag() && 1 == e.getTotalRedirectFlag() ? "是" : "否");
            // Belong 0 and 1 each have their own label, and any other non-null value gets the
            // third label. A null belong leaves the name unset.
            if (null != e.getBelong()) {
                e.setBelongName(0==e.getBelong()? "未发函":(1==e.getBelong()? "甲方发函": "发劳务方函") );
            }
            // Status codes 0 to 3 each get a fixed label. A null status or any code outside that
            // range leaves the name null in the sheet.
            if (null != e.getRepairStatus()) {
                switch (e.getRepairStatus()) {
                    case 0:
                        e.setRepairStatusName("维修前暂存");
                        break;
                    case 1:
                        e.setRepairStatusName("维修前");
                        break;
                    case 2:
                        e.setRepairStatusName("维修中");
                        break;
                    case 3:
                        e.setRepairStatusName("维修后");
                        break;
                }
            }
        });
        // The export template reads the rows under the key "records".
        beans.put("records", voList);
        ExcelExport.getInstance().export("newxmwb-export.xlsx", beans, response);
    }

    /**
     * 
     * @description 查询售后维保数据统计信息
     * @param  startDate
     * @param  endDate
     * @return CommonResponse<RepairDataCountVO>
     */
    @RequestMapping(value = "/queryDataCount", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RepairDataCountVO> queryDataCount(@RequestParam(value = "startDate", required = false) String startDate,
                                                             @RequestParam(value = "endDate", required = false) String endDate) {
        // Both dates are optional raw strings and are passed to the service unparsed, so null
        // means no bound on that side.
        RepairDataCountVO repairDataCountVO = service.queryDataCount(startDate, endDate);
        return CommonResponse.success("查询维保数据统计信息成功！", repairDataCountVO);
    }

    /**
     * 
     * @description 售后维保台账分页查询
     * @param  param
     * @return CommonResponse<IPage<RepairReportVO>>
     */
    @RequestMapping(value = "/queryRepairReportPage", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RepairReportVO>> queryRepairReportPage(@RequestBody QueryParam param) {
        // Unlike queryList, the service returns RepairReportVO records directly, so no BeanMapper
        // conversion follows.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("planBody");
        fuzzyFields.add("name");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supplierName");


        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().filter(item-> null!=item.getId()).map(BaseVO::getId).collect(Collectors.toList())));

        // The wrapper is built from param at this point, so all filters must be put into param
        // before this call or they are ignored.
        QueryWrapper<RepairReportVO> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        // Page index and size come straight from the client request.
        Page<RepairReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        IPage<RepairReportVO> pageData = service.queryRepairReportPage(page, wrapper);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 
     * @description 导出售后维保台账数据
     * @param  param
     * @param  response
     */
    @RequestMapping(value = "/repairReportExcelExport", method = RequestMethod.POST)
    @ResponseBody
    public void repairReportExcelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("billCode");
        fuzzyFields.add("planBody");
        fuzzyFields.add("name");
        fuzzyFields.add("contractName");
        fuzzyFields.add("supplierName");
        // These values are set before the Page is built below. MyBatis-Plus applies no limit to a
        // page whose size is below zero, so every matching row comes back in one page.
        param.setPageIndex(1);
        param.setPageSize(-1);

        // As in the paged report query, the session org's children replace any client org filter,
        // keeping the export identical in scope to the screen.
        param.getParams().put("orgId", new Parameter("in", orgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().filter(item-> null!=item.getId()).map(BaseVO::getId).collect(Collectors.toList())));

        QueryWrapper<RepairReportVO> wrapper = BaseServiceImpl.changeToQueryWrapper(param);
        Page<RepairReportVO> page = new Page<>(param.getPageIndex(), param.getPageSize());
        IPage<RepairReportVO> pageData = service.queryRepairReportPage(page, wrapper);
        List<RepairReportVO> list = pageData.getRecords() ;
        Map<String, Object> beans = new HashMap<>();
        list.forEach(e -> {
            // The redirect flag exports as "是" only when it equals 1. A null flag or any other
            // value exports as "否".
            e.setRedirectFlagName(null != e.getRedirectFlag() && 1 == e.getRedirectFlag() ? "是" : "否");
            if (null != e.getRepairStatus()) {
                switch (e.getRepairStatus()) {
                    case 0:
                        e.setRepairStatusName("维修前暂存");
                        break;
                    case 1:
                        e.setRepairStatusName("维修前");
                        break;
                    case 2:
                        e.setRepairStatusName("维修中");
                        break;
                    case 3:
                        e.setRepairStatusName("维修后");
                        break;
                }
            }

        });
        beans.put("records", list);
        // The file name passed here selects the report template, and the workbook is written into
        // the servlet response.
        ExcelExport.getInstance().export("xmwbReport-export.xlsx", beans, response);

    }
}
