/*
 * Serves task library records under taskLibrary: create or update, detail, batch delete, paged
 * list, Excel export and a paged reference lookup. Each endpoint maps between TaskLibraryVO and
 * TaskLibraryEntity with BeanMapper and hands storage to ITaskLibraryService. A new record
 * receives a code from the bill-code service, stored as its task code, before saving. The list,
 * export and reference queries add an equality filter on the current tenant id taken from
 * InvocationInfoProxy.
 */
package com.lorlalio.business.progress.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.progress.bean.TaskLibraryEntity;
import com.lorlalio.business.progress.service.ITaskLibraryService;
import com.lorlalio.business.progress.vo.TaskLibraryVO;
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
@RequestMapping("taskLibrary")
public class TaskLibraryController implements Serializable {


    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Supplies codes for new records only. The request uses BILL_CODE as the rule code together
     * with the current tenant id.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private ITaskLibraryService service;

    /**
     * An id of null or 0 marks a new record and fetches a code first. For example, a null id gets
     * the service's code in taskCode, while id 15 updates using the taskCode sent by the client. A
     * failed code response throws BusinessException, so the save is never reached. The returned VO
     * is mapped after the save from the same entity object.
     */
    @RequestMapping(value = "/saveOrUpdate", method = { RequestMethod.POST })
    @ResponseBody
    public CommonResponse<TaskLibraryVO> saveOrUpdate(@RequestBody TaskLibraryVO saveorUpdateVO) {

        //将Vo数据转换为对应动态实体
        TaskLibraryEntity entity = BeanMapper.map(saveorUpdateVO, TaskLibraryEntity.class);
        //判断单据是否是新增单据
        if(entity.getId() == null || entity.getId() == 0) {
            //新增单据调用编码服务获取单据编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setTaskCode(billCode.getData());
        }

        //调用保存或修改方法
        service.saveOrUpdate(entity, false);

        //将实体数据返回页面
        TaskLibraryVO vo = BeanMapper.map(entity, TaskLibraryVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * Plain lookup by the id request parameter; the entity found is mapped to a TaskLibraryVO with
     * no further checks.
     */
    @RequestMapping(value = "/queryDetail", method = { RequestMethod.GET })
    @ResponseBody
    public CommonResponse<TaskLibraryVO> queryDetail(Long id) {
        //根据id查询单据实体数据
        TaskLibraryEntity entity = service.selectById(id);
        //实体转VO
        TaskLibraryVO vo = BeanMapper.map(entity, TaskLibraryVO.class);
        //返回数据给页面
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Takes a JSON array of VOs and reads only the id of each through the BaseVO getter. For
     * example, [{id:3},{id:8}] becomes removeByIds([3, 8], true), one service call for the whole
     * batch.
     */
    @RequestMapping(value = "/delete", method = { RequestMethod.POST })
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<TaskLibraryVO> vos) {

        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        //返回数据给页面
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = { RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<TaskLibraryVO>> queryList(@RequestBody QueryParam param) {

        //定义模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        //设置带有租户查询参数，确保查询的是当前租户的单据
        Map<String, Parameter> params = param.getParams();
        // Put replaces any tenantId entry already in the client's params with an equality on the
        // current tenant. No sort order is forced here.
        params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        //调用queryPage方法，获取分页数据
        IPage<TaskLibraryEntity> page = service.queryPage(param, false);

        //将返回数据封装成VO
        IPage<TaskLibraryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        // Paging numbers are copied from the entity page and each record is converted into a VO.
        // For example, current 1, size 20 and total 7 give a VO page with those values and 7
        // records.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TaskLibraryVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Writes TaskLibrary-export.xlsx into the response, so nothing is returned. The tenant
     * condition is keyed tenant_id, and page index 1 with size -1 is set before the full-list
     * query. The entities go to the exporter under the key records.
     */
    @RequestMapping(value = "/excelExport", method = { RequestMethod.POST })
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        //定义模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        //设置带有租户查询参数，确保查询的是当前租户的单据
        Map<String, Parameter> params = param.getParams();
        params.put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        param.setPageIndex(1);
        param.setPageSize(-1);
        //调用queryList方法，获取全部数据
        List<TaskLibraryEntity> list = service.queryList(param);

        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);

        ExcelExport.getInstance().export("TaskLibrary-export.xlsx", beans, response);
    }

    /**
     * Builds a new QueryParam from the required pageNumber and pageSize and the optional search
     * values. No fuzzy fields are registered, unlike the stage and work item lookups.
     */
    @RequestMapping(value = "/refTaskLibraryData", method = { RequestMethod.GET })
    @ResponseBody
    public CommonResponse<IPage<TaskLibraryVO>> refTaskLibraryData(@RequestParam  Integer pageNumber, @RequestParam  Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        //设置带有租户查询参数，确保查询的是当前租户的单据
        Map<String, Parameter> params = param.getParams();
        params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // A non-empty condition is parsed by fastjson, which throws on malformed JSON and so fails
        // the request before the query.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);

        }

        //调用queryPage方法，获取分页数据
        IPage<TaskLibraryEntity> page = service.queryPage(param, false);

        //将返回数据封装成VO
        IPage<TaskLibraryVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TaskLibraryVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
