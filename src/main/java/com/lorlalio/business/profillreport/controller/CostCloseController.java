/*
 * Serves the costClose HTTP endpoints for saving, reading, deleting, listing, exporting and
 * reference-picking cost close bills through ICostCloseService, with BeanMapper converting between
 * CostCloseVO and CostCloseEntity. A new bill gets its code from billCodeApi before it is saved.
 * List and export requests always filter by the session tenant from InvocationInfoProxy and also
 * narrow by organisation: a department user sees rows with its own orgId, and any other user sees
 * rows whose parentOrgId is among the child orgs returned by iOrgApi. Results come back wrapped in
 * CommonResponse, except the export, which writes to the servlet response.
 */
package com.lorlalio.business.profillreport.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.profillreport.bean.CostCloseEntity;
import com.lorlalio.business.profillreport.service.ICostCloseService;
import com.lorlalio.business.profillreport.vo.CostCloseVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.BillStateEnum;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletResponse;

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
 * @ClassName: 成本关闭
 *
 */
@Controller
@RequestMapping("costClose")
public class CostCloseController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    //编码规则前缀（大写）
    private static final String BILL_CODE = "COST_CLOSE_CODE";

    @Autowired
    private ICostCloseService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改
     *
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<CostCloseVO> saveOrUpdate(@RequestBody CostCloseVO saveOrUpdateVO) {
        CostCloseEntity entity = BeanMapper.map(saveOrUpdateVO, CostCloseEntity.class);
        // A null or zero id marks a new bill, so only then is a bill code requested; an update
        // keeps whatever code the mapped VO carries.
        if (entity.getId() == null || entity.getId() == 0) {
            Object obj = saveOrUpdateVO;
            //获取单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), obj);
            // The VO itself is passed as the rule context, and a failed call aborts with a
            // BusinessException before anything is saved, so a new bill is never stored without a
            // code.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // The save runs after the code is set so the stored row carries it, and the response is
        // mapped back from the entity after the save rather than echoing the request.
        service.saveOrUpdate(entity, false);
        CostCloseVO vo = BeanMapper.map(entity, CostCloseVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查看详情
     *
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CostCloseVO> queryDetail(Long id) {
        // Looks the bill up by primary key and converts it to the VO shape returned to the client.
        CostCloseEntity entity = service.selectById(id);
        CostCloseVO vo = BeanMapper.map(entity, CostCloseVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     *
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CostCloseVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (CostCloseVO vo : vos) {

            }
        }
        // Collects the ids from the posted VOs and removes them in one service call; an empty list
        // gives an empty id list.
        service.removeByIds(vos.stream().map(CostCloseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表
     *
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<CostCloseVO>> queryList(@RequestBody QueryParam param) {
        // Adds projectName to the fuzzy-match fields and puts a tenantId filter from the session,
        // replacing any tenantId the client sent.
        param.getFuzzyFields().add("projectName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Keeps the client's createTime direction if one was sent, otherwise sorts newest first;
        // for example an empty orderMap becomes createTime desc.
        param.getOrderMap().put("createTime", param.getOrderMap().containsKey("createTime") ? param.getOrderMap().get("createTime") : "desc");
        // Department users are limited to their own orgId; for any other org type the filter
        // becomes an in-list of the ids returned by findChildrenByParentIdWithoutProjectDept for
        // the current org.
        if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())) {
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        } else {
            // 获取所有的下级部门信息
            param.getParams().put("parentOrgId", new Parameter("in", (iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData())
                    .stream().map(BaseVO::getId).collect(Collectors.toList())));
        }
        IPage<CostCloseEntity> page = service.queryPage(param, false);
        // A new Page is built with the service page's current, size and total, so only the record
        // type changes from entity to VO.
        IPage<CostCloseVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CostCloseVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    // 校验返回的结果
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when the caller requires success and the call failed, using errMsg unless it
        // is blank; with isMustSuc false it returns the data even from a failed response.
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }


    /**
     * excel导出
     *
     * @param param
     */
    @RequestMapping(value = "excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Applies the same fuzzy field, tenant filter, default sort and org scoping as queryList,
        // but fetches through service.queryList instead of a page.
        param.getFuzzyFields().add("projectName");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getOrderMap().put("createTime", param.getOrderMap().containsKey("createTime") ? param.getOrderMap().get("createTime") : "desc");
        if (OrgVO.ORG_TYPE_DEPARTMENT.toString().equals(InvocationInfoProxy.getOrgType())) {
            param.getParams().put("orgId", new Parameter("eq", InvocationInfoProxy.getOrgId()));
        } else {
            // 获取所有的下级部门信息
            param.getParams().put("parentOrgId", new Parameter("in", (iOrgApi.findChildrenByParentIdWithoutProjectDept(InvocationInfoProxy.getOrgId()).getData())
                    .stream().map(BaseVO::getId).collect(Collectors.toList())));
        }

        List<CostCloseEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        List<CostCloseVO> voList =  BeanMapper.mapList(list, CostCloseVO.class);
        // Fills billStateName from BillStateEnum so the sheet shows the state description rather
        // than its code.
        voList.forEach(e-> e.setBillStateName(BillStateEnum.getEnumByStateCode(e.getBillState()).getDescription()));
        beans.put("records",  voList);
        // Hands the records map and file name to ExcelExport, which writes to the servlet
        // response, so the method returns no body.
        ExcelExport.getInstance().export("CostClose-export.xlsx", beans, response);
    }

    /**
     * 拉单调用
     *
     * @return
     */
    @RequestMapping(value = "/refCostCloseData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<CostCloseVO>> refCostCloseData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                               String condition, String searchObject, String searchText) {
        // Builds a fresh QueryParam from the request parameters; only the tenant filter is added,
        // with no org scoping or default sort.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            // Only a non-empty condition is parsed, and malformed JSON makes fastjson throw before
            // any query runs.
            JSONObject.parseObject(condition);
        }

        // Paged and converted the same way as queryList.
        IPage<CostCloseEntity> page = service.queryPage(param, false);
        IPage<CostCloseVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CostCloseVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
