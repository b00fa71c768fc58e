/*
 * Serves the HTTP endpoints for contract-signing records tied to inquiry reports: save, detail,
 * batch delete, paged list, Excel export and a reference lookup. Each handler converts between
 * ReportSignVO and ReportSignEntity with BeanMapper and passes persistence to IReportSignService.
 * The list and export handlers limit queries to the current tenant and to organizations fetched
 * from IOrgApi. The reference lookup can filter by a report id and copy that report's code and
 * talk name onto each row. Results are wrapped in CommonResponse, except the export, which writes
 * a workbook straight into the servlet response.
 */
package com.lorlalio.business.zdstender.talk.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdstender.talk.bean.ReportEntity;
import com.lorlalio.business.zdstender.talk.bean.ReportSignEntity;
import com.lorlalio.business.zdstender.talk.service.IReportService;
import com.lorlalio.business.zdstender.talk.service.IReportSignService;
import com.lorlalio.business.zdstender.talk.vo.ReportSignVO;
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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 *  后端控制器
 *  询价汇报-合同签署信息表
 * </p>
 *
 */
@Controller
@RequestMapping("reportSign")
@Api(value = "询价汇报-合同签署信息表", tags = "询价汇报-合同签署信息表")
public class ReportSignController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    //询价汇报的
    @Autowired
    private IReportService reportService;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill-code rule key sent to the bill-code service, together with the tenant id and the
     * submitted VO, when a new record is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IReportSignService service;
    @Autowired
    private SessionManager sessionManager;


    @ApiOperation(value = "新增或者修改")
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ReportSignVO> saveOrUpdate(@ApiParam(name = "saveOrUpdateVO", required = true)
                                                      @RequestBody ReportSignVO saveOrUpdateVO) {
        ReportSignEntity entity = BeanMapper.map(saveOrUpdateVO, ReportSignEntity.class);
        // A null or zero id counts as a new record, so only creation triggers the remote code
        // request and updates skip it.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()) {
            } else {
                // An unsuccessful code response stops the request here, before anything is saved.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after the save, not from the request, so any
        // fields the save fills in on the entity reach the caller.
        ReportSignVO vo = BeanMapper.map(entity, ReportSignVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @ApiOperation(value = "查询详情")
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ReportSignVO> queryDetail(@RequestParam Long id) {

        ReportSignEntity entity = service.selectById(id);
        ReportSignVO vo = BeanMapper.map(entity, ReportSignVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @ApiOperation(value = "批量删除单据")
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ReportSignVO> vos) {

        if (ListUtil.isNotEmpty(vos)) {
            for (ReportSignVO vo : vos) {
                //可在此做校验
            }
        }
        // Only each VO's id is used for the removal; all other fields in the request body have no
        // effect.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @ApiOperation(value = "查询列表")
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ReportSignVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        // Writing into the caller's params map replaces any tenantId filter the client sent with
        // the session tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        UserContext userContextCache = sessionManager.getUserContext();
        // Authorized org ids arrive as one comma-separated string, e.g. "3,7" becomes [3, 7] and
        // the children of both are fetched; a non-numeric entry makes Long.parseLong throw.
        String authOrgIds = userContextCache.getAuthOrgIds();
        List<OrgVO> orgVOList = null;
        // 过滤条件  授权组织机构信息
        if (StringUtils.isNotBlank(authOrgIds)) {
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(Arrays.stream(authOrgIds.split(",")).map(id -> Long.parseLong(id)).collect(Collectors.toList())), true, "查询失败，获取当前本下组织信息失败。");
        } else {
            // Without authorized orgs, the children of the current invocation org are used
            // instead; in both branches a failed response throws through getRespData.
            orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询失败，获取当前本下组织信息失败。");
        }
        List<Long> commonOrgIds = new ArrayList<>();
        List<Long> departmentIds = new ArrayList<>();
        // 项目公司 项目部（组织类型 5 为项目部）
        orgVOList.stream().forEach(org -> {
            // Every returned org lands in exactly one of the two lists; a null org type would
            // throw here on intValue.
            if (5 == org.getOrgType().intValue()) {
                departmentIds.add(org.getId());
            } else {
                commonOrgIds.add(org.getId());
            }
        });
        // The ordinary-org filter wins: for orgs of types [1, 5], only orgId in [org of type 1] is
        // added and the department list is dropped. The projectDepartmentId filter applies only
        // when every returned org is type 5, and no org filter is added when the list is empty.
        if (CollectionUtils.isNotEmpty(commonOrgIds)) {
            param.getParams().put("orgId", new Parameter("in", commonOrgIds));
        } else if (CollectionUtils.isNotEmpty(departmentIds)) {
            param.getParams().put("projectDepartmentId", new Parameter("in", departmentIds));
        }
        IPage<ReportSignEntity> page = service.queryPage(param, false);
        // A new Page copies current, size and total from the entity page, because the records must
        // be mapped separately into the VO type.
        IPage<ReportSignVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ReportSignVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * When isMustSuc is true, a failed response throws BusinessException with errMsg, or a generic
     * message when errMsg is blank. Otherwise the data is returned as is, possibly null. Callers
     * cast the returned Object to the type they expect.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc) {
            if (!resp.isSuccess()) {
                throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
            }
        }
        return resp.getData();
    }


    @ApiOperation(value = "导出")
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // 由前端协商定义具体以哪种查询方式进行导出，如需导出全部数据，则param中不需要传递参数
        List<String> fuzzyFields = param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The client's paging is overwritten with page 1 and size -1 before the list query runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // The export's org scope is only the children of the current invocation org, with no
        // authorized-org or org-type split as in queryList.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));

        List<ReportSignEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows go to ExcelExport under the key records, together with the file name
        // ReportSign-export.xlsx.
        beans.put("records", list);
        ExcelExport.getInstance().export("ReportSign-export.xlsx", beans, response);
    }

    /**
     * 获取询价汇报单据
     *
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @ApiOperation(value = "参照")
    @RequestMapping(value = "/refReportSignData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ReportSignVO>> refReportSignData(@RequestParam Integer pageNumber,
                                                                 @RequestParam Integer pageSize,
                                                                 String condition,
                                                                 String searchObject,
                                                                 String searchText) {
        // The query is built from the request parameters here, not from a posted QueryParam, and
        // keeps the same tenant restriction as the other queries.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //接收到的条件
        Long reportId = null;
        // condition is a JSON string. For example, {"reportId":42} adds reportId eq 42 and later
        // loads report 42, while a condition without that key leaves both out. Malformed JSON or a
        // non-numeric id makes parsing throw.
        if (!StringUtils.isEmpty(condition)) {
            JSONObject _con = JSONObject.parseObject(condition);
            if (_con.containsKey("reportId")) {
                reportId = Long.valueOf(_con.get("reportId").toString());
                param.getParams().put("reportId", new Parameter("eq", _con.get("reportId")));
            }
        }
        //询价汇报的信息
        ReportEntity reportEntity = reportId != null ? reportService.selectById(reportId) : null;
        IPage<ReportSignEntity> page = service.queryPage(param, false);
        IPage<ReportSignVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        List<ReportSignVO> reportSignVOS = BeanMapper.mapList(page.getRecords(), ReportSignVO.class);
        //设置询价汇报单据编码
        if (reportEntity != null) {
            // Each row on the page gets the same report bill code and talk name, replacing
            // whatever was mapped from the entity. If no report was found, the rows stay as
            // mapped.
            for (ReportSignVO reportSignVO : reportSignVOS) {
                String billCode = reportEntity.getBillCode();
                reportSignVO.setBillCode(billCode);
                String talkName = reportEntity.getTalkName();
                reportSignVO.setTalkName(talkName);
            }
        }
        pageData.setRecords(reportSignVOS);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
