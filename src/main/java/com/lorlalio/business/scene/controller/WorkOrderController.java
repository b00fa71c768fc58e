/*
 * Serves HTTP endpoints under "workOrder" that save, load, delete, page through and export work
 * orders, mapping between WorkOrderVO and WorkOrderEntity with BeanMapper and leaving persistence
 * to IWorkOrderService. Saving first fills in a missing code from the bill-code service, keyed by
 * BILL_CODE and the current tenant. The list, reference and export queries each add fuzzy matching
 * on code, manageName and applyName plus a tenant equality filter read from InvocationInfoProxy.
 * Export also limits rows to the child organizations of the caller's org, fetched through IOrgApi
 * and unwrapped by getRespData.
 */
package com.lorlalio.business.scene.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.scene.bean.WorkOrderEntity;
import com.lorlalio.business.scene.service.IWorkOrderService;
import com.lorlalio.business.scene.vo.WorkOrderVO;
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
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.Arrays;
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
 * <p>
 * 控制器
 * </p>
 *
 */
@Controller
@RequestMapping("workOrder")
public class WorkOrderController implements Serializable {
    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule key sent to the bill-code service together with the tenant id when a work order arrives
     * without a code.
     */
    private final static String BILL_CODE = "WORK_ORDER_CODE";

    @Autowired
    private IWorkOrderService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value="/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<WorkOrderVO> saveOrUpdate(@RequestBody WorkOrderVO saveOrUpdateVO){
        // The VO is mapped to an entity first so that a generated code is set on the same object
        // that gets saved.
        WorkOrderEntity entity = BeanMapper.map(saveOrUpdateVO, WorkOrderEntity.class);
        // 获取单据编号
        if(StringUtils.isBlank(entity.getCode())){
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed generation throws before the save, so no work order is stored without a
            // code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }else {
                entity.setCode(billCode.getData());
            }
        }
        service.saveOrUpdate(entity,false);
        // The reply is mapped from the entity after saving, so it carries the generated code and
        // any values the service set during the save.
        WorkOrderVO vo = BeanMapper.map(entity, WorkOrderVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value="/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<WorkOrderVO> queryDetail(Long id){
        WorkOrderEntity entity = service.selectById(id);
        WorkOrderVO vo = BeanMapper.map(entity, WorkOrderVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value="/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<WorkOrderVO> vos){
        if(ListUtil.isNotEmpty(vos)) {
            for (WorkOrderVO vo : vos) {
            }
        }
        // Only the ids are read from the posted VOs, and they are all passed to the service in a
        // single remove call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value="/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<WorkOrderVO>> queryList(@RequestBody QueryParam param){
        List<String> fuzzyFields = param.getFuzzyFields();
        // The request's own fuzzy-field list is changed in place, so any fields the client sent
        // stay and these three are appended after them.
        fuzzyFields.addAll(Arrays.asList("code","manageName","applyName"));
        // Putting this key replaces any tenantId entry the client sent, so the tenant always comes
        // from the invocation context.
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<WorkOrderEntity> page = service.queryPage(param, false);
        // The page is rebuilt because its record type changes; for example, current 2, size 10 and
        // total 35 are copied unchanged and only the records are converted to VOs.
        IPage<WorkOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), WorkOrderVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     *
     * 根据response数据，输出返回参数
     * @param resp  响应数据
     * @param isMustSuc 数据是否一定要成功的
     * @param errMsg 错误时的提示信息
     * @return Object 成功时的返回数据体
     *        异常： BusinessException 业务异常
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc,String errMsg) {
        // With isMustSuc false a failed response is not checked, and its data, possibly null, is
        // returned; a blank errMsg falls back to the generic RPC failure message.
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value="/excelExport", method={RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("code","manageName","applyName"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Any paging the client sent is overwritten with index 1 and size -1 before the list query
        // runs.
        param.setPageIndex(1);
        param.setPageSize(-1);
        // Builds an "in" filter from the ids of the caller org's children; if the org lookup
        // fails, a BusinessException is thrown and nothing is exported.
        param.getParams().put("orgId",new Parameter("in", ((List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "查询组织信息失败")).stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<WorkOrderEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The export template reads the rows under the "records" key, and the workbook is written
        // to the response as WorkOrder-export.xlsx.
        beans.put("records", list);
        ExcelExport.getInstance().export("WorkOrder-export.xlsx", beans, response);
    }

    @RequestMapping(value="/refWorkOrderData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<WorkOrderVO>> refWorkOrderData(@RequestParam Integer pageNumber,@RequestParam Integer pageSize, String condition, String searchObject, String searchText){
        // Unlike queryList, the query is built here from GET parameters, with pageNumber and
        // pageSize required and searchText and searchObject copied onto it.
        QueryParam param = new QueryParam();
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("code","manageName","applyName"));
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)){
            JSONObject jsonObject = JSONObject.parseObject(condition);
        }
        // Uses the same page-to-VO conversion as queryList, so both endpoints return the same page
        // shape.
        IPage<WorkOrderEntity> page = service.queryPage(param, false);
        IPage<WorkOrderVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), WorkOrderVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
