/*
 * Serves stage records under the stage path: create or update, detail, delete, paged list, Excel
 * export and a paged reference lookup. Each endpoint converts between StageVO and StageEntity with
 * BeanMapper and hands storage to IStageService. A new record gets a code from the bill-code
 * service before it is saved. The list, export and reference queries add an equality filter on the
 * current tenant id from InvocationInfoProxy. Deletion first asks IWorkItemService for work items
 * that point at the stage and refuses while any exist.
 */
package com.lorlalio.business.progress.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.progress.bean.StageEntity;
import com.lorlalio.business.progress.bean.WorkItemEntity;
import com.lorlalio.business.progress.service.IStageService;
import com.lorlalio.business.progress.service.IWorkItemService;
import com.lorlalio.business.progress.vo.StageVO;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
@RequestMapping("stage")
public class StageController implements Serializable {


    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Bill-code client, used only for new records, those without an id; each request passes
     * BILL_CODE as the rule code together with the current tenant id.
     */
    @Autowired
    private IBillCodeApi billCodeApi;
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IStageService service;
    /**
     * Used only by delete, to find work items whose stageId matches the stage being removed.
     */
    @Autowired
    private IWorkItemService workItemService;

    /**
     * A null or 0 id marks a new record. For example, id 0 triggers a code request and the
     * returned text becomes the entity's code, while id 42 skips the request and keeps whatever
     * code the VO carried. A failed code response throws BusinessException before anything is
     * saved. The response VO is mapped from the entity after the save, so it reflects what the
     * save left on that object.
     */
    @RequestMapping(value = "/saveOrUpdate", method = { RequestMethod.POST })
    @ResponseBody
    public CommonResponse<StageVO> saveOrUpdate(@RequestBody StageVO saveorUpdateVO) {

        //将Vo数据转换为对应动态实体
        StageEntity entity = BeanMapper.map(saveorUpdateVO, StageEntity.class);
        //判断单据是否是新增单据
        if(entity.getId() == null || entity.getId() == 0) {
            //新增单据调用编码服务获取单据编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }

        //调用保存或修改方法
        service.saveOrUpdate(entity, false);

        //将实体数据返回页面
        StageVO vo = BeanMapper.map(entity, StageVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    /**
     * The id is bound from the request parameter of the same name, and the entity found is mapped
     * straight to a StageVO.
     */
    @RequestMapping(value = "/queryDetail", method = { RequestMethod.GET })
    @ResponseBody
    public CommonResponse<StageVO> queryDetail(Long id) {
        //根据id查询单据实体数据
        StageEntity entity = service.selectById(id);
        //实体转VO
        StageVO vo = BeanMapper.map(entity, StageVO.class);
        //返回数据给页面
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = { RequestMethod.GET })
    @ResponseBody
    public CommonResponse<String> delete(Long id) {

        // The child check must run before removal. Any work item whose stageId equals this id ends
        // the request with an error response and leaves the stage in place, and only an empty
        // result reaches removeById.
        LambdaQueryWrapper<WorkItemEntity> lambda = Wrappers.lambdaQuery();
        lambda.eq(WorkItemEntity::getStageId, id);
        List<WorkItemEntity> entities = workItemService.list(lambda);
        if(CollectionUtils.isNotEmpty(entities)){
            return CommonResponse.error("该阶段下有子节点,不允许删除");
        }

        service.removeById(id, false);
        //返回数据给页面
        return CommonResponse.success("删除成功！");
    }
    /**
     * Changes the caller's QueryParam before paging. Put replaces any client-sent tenantId entry
     * with an equality on the current tenant, and the order map put forces ascending order on
     * sort, overriding a client value for that key.
     */
    @RequestMapping(value = "/queryList", method = { RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<StageVO>> queryList(@RequestBody QueryParam param) {

        //定义模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        //设置带有租户查询参数，确保查询的是当前租户的单据
        Map<String, Parameter> params = param.getParams();
        params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        Map<String, String> orderMap = param.getOrderMap();
        orderMap.put("sort", "asc");

        //调用queryPage方法，获取分页数据
        IPage<StageEntity> page = service.queryPage(param, false);

        //将返回数据封装成VO
        IPage<StageVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        // The VO page copies current, size and total from the entity page and takes mapped
        // records. For example, page 2 of size 10 with total 35 yields a VO page reporting 2, 10
        // and 35, holding that page's records, at most 10.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StageVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Writes Stage-export.xlsx straight into the servlet response, so there is no return value.
     * The tenant condition is keyed tenant_id here, and the page window is reset to index 1 and
     * size -1 before the full-list query.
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
        List<StageEntity> list = service.queryList(param);

        // The entity list reaches ExcelExport through this bean map under the key records.
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);

        ExcelExport.getInstance().export("Stage-export.xlsx", beans, response);
    }

    /**
     * pageNumber and pageSize are required request parameters, so Spring rejects a request missing
     * either before this body runs. condition, searchObject and searchText are optional and may be
     * null. The QueryParam is built fresh, so only these values and the fields set below shape the
     * query.
     */
    @RequestMapping(value = "/refStageData", method = { RequestMethod.GET })
    @ResponseBody
    public CommonResponse<IPage<StageVO>> refStageData(@RequestParam  Integer pageNumber, @RequestParam  Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);


        //定义模糊查询字段
        List<String> fuzzyFields = param.getFuzzyFields();
        // Registers code, stageName and sort as the fuzzy fields of this fresh QueryParam.
        fuzzyFields.add("code");
        fuzzyFields.add("stageName");
        fuzzyFields.add("sort");
        //设置带有租户查询参数，确保查询的是当前租户的单据
        Map<String, Parameter> params = param.getParams();
        params.put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Only a non-empty condition is parsed. fastjson throws on malformed JSON, so a bad
        // condition fails the request before any query runs.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);

        }

        //调用queryPage方法，获取分页数据
        IPage<StageEntity> page = service.queryPage(param, false);

        //将返回数据封装成VO
        IPage<StageVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), StageVO.class));

        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
