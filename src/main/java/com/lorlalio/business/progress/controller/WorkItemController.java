/*
 * Serves HTTP endpoints for work items: save or update, single and per-stage lookups, a
 * stage-based reference list, batch delete, paged queries, a reference paging query and an Excel
 * export. Requests are mapped between WorkItemVO and WorkItemEntity with BeanMapper, and storage
 * and querying go to IWorkItemService. New records get a code from the bill code API before they
 * are saved. The list, export and reference queries add an equality filter on the tenant id from
 * InvocationInfoProxy before they call the service.
 */
package com.lorlalio.business.progress.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.progress.bean.WorkItemEntity;
import com.lorlalio.business.progress.service.IWorkItemService;
import com.lorlalio.business.progress.vo.StageVO;
import com.lorlalio.business.progress.vo.WorkItemVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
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
@RequestMapping("workItem")
public class WorkItemController implements Serializable {


    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    /**
     * Rule code passed to the bill code API to generate codes for new work items.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IWorkItemService service;

    @RequestMapping(value = "/saveOrUpdate", method = { RequestMethod.POST })
    @ResponseBody
    public CommonResponse<WorkItemVO> saveOrUpdate(@RequestBody WorkItemVO saveorUpdateVO) {

        //将Vo数据转换为对应动态实体
        WorkItemEntity entity = BeanMapper.map(saveorUpdateVO, WorkItemEntity.class);
        //判断单据是否是新增单据
        if(entity.getId() == null || entity.getId() == 0) {
            //新增单据调用编码服务获取单据编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code request aborts the save with a BusinessException, so a new work item
            // is never stored without a code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // Only new records, whose id is null or 0, reach this branch, so existing records keep
            // their stored code.
            entity.setCode(billCode.getData());
        }

        //调用保存或修改方法
        service.saveOrUpdate(entity, false);

        //将实体数据返回页面
        WorkItemVO vo = BeanMapper.map(entity, WorkItemVO.class);
        // The returned VO is mapped from the entity after the save call, so it carries whatever
        // the entity holds at that point.
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    @RequestMapping(value = "/queryDetail", method = { RequestMethod.GET })
    @ResponseBody
    public CommonResponse<WorkItemVO> queryDetail(Long id) {
        //根据id查询单据实体数据
        WorkItemEntity entity = service.selectById(id);
        //实体转VO
        WorkItemVO vo = BeanMapper.map(entity, WorkItemVO.class);
        //返回数据给页面
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/queryStageDetail", method = { RequestMethod.GET })
    @ResponseBody
    public CommonResponse<List<WorkItemVO>> queryStageDetail(Long stageId) {
        //根据阶段id查询工作项数据
        List<WorkItemVO> stageVOS = service.queryStageDetail(stageId);

        // A null or empty result gives an error response instead of a successful empty list.
        if(CollectionUtils.isEmpty(stageVOS)){
            return CommonResponse.error("未找到对应数据");
        }
        //返回数据给页面
        return CommonResponse.success("查询成功", stageVOS);
    }

    @RequestMapping(value = "/detailRef", method = { RequestMethod.GET })
    @ResponseBody
    public List<WorkItemVO> detailRef(@RequestParam(value = "condition", required = false) String condition) {
        // The condition is a JSON object string. When it is absent, or has no stageId, the method
        // returns null instead of a list.
        Map<String, Object> conditionMap = JSONObject.parseObject(condition, Map.class);
        Long stageId = null;
        if(null != conditionMap && null != conditionMap.get("stageId")){
            // Going through String.valueOf accepts stageId as either a JSON number or a string, so
            // both 12 and "12" become 12L. A non-numeric value throws NumberFormatException.
            stageId = Long.valueOf(String.valueOf(conditionMap.get("stageId")));
            //根据阶段id查询工作项数据
            return service.detailRef(stageId);
        }
        return null;
    }

    @RequestMapping(value = "/delete", method = { RequestMethod.POST })
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<StageVO> vos) {

        // The request body is read as StageVO objects, but only their ids are used. They are
        // collected into one list and removed in a single service call with the flag true.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        //返回数据给页面
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = { RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<WorkItemVO>> queryList(@RequestBody QueryParam param) {

        //定义模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        //设置带有租户查询参数，确保查询的是当前租户的单据
        Map<String, Parameter> params = param.getParams();
        // Putting the key overwrites any tenantId filter the client sent, so the query is limited
        // to the caller's tenant.
        params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        //调用queryPage方法，获取分页数据
        IPage<WorkItemEntity> page = service.queryPage(param, false);

        //将返回数据封装成VO
        IPage<WorkItemVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), WorkItemVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = { RequestMethod.POST })
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        //定义模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        //设置带有租户查询参数，确保查询的是当前租户的单据
        Map<String, Parameter> params = param.getParams();
        // Adds the current tenant as an equality filter before the export query runs.
        params.put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Paging is reset to index 1 with size -1, so the export is not limited to the client's
        // current page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //调用queryList方法，获取全部数据
        List<WorkItemEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        // The export template receives the rows under the key records.
        beans.put("records", list);

        ExcelExport.getInstance().export("WorkItem-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refWorkItemData", method = { RequestMethod.GET })
    @ResponseBody
    public CommonResponse<IPage<WorkItemVO>> refWorkItemData(@RequestParam  Integer pageNumber, @RequestParam  Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        // pageNumber and pageSize are required request parameters and are copied directly into a
        // fresh QueryParam. Only searchText and searchObject are also carried over from the
        // request.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);


        //定义模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        // The search text is matched fuzzily against code, stageName and sort.
        fuzzyFields.add("code");
        fuzzyFields.add("stageName");
        fuzzyFields.add("sort");
        //设置带有租户查询参数，确保查询的是当前租户的单据
        Map<String, Parameter> params = param.getParams();
        // Limits the reference query to the current tenant, as queryList does.
        params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);

        }

        //调用queryPage方法，获取分页数据
        IPage<WorkItemEntity> page = service.queryPage(param, false);

        //将返回数据封装成VO
        IPage<WorkItemVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        // Same entity-to-VO page conversion as in queryList.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), WorkItemVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
