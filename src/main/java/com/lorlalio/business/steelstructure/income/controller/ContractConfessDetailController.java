/*
 * Serves the contractConfessDetail HTTP endpoints: save, fetch by id, delete by ids, paged list,
 * Excel export and a paged reference lookup, each mapping between ContractConfessDetailVO and
 * ContractConfessDetailEntity with BeanMapper around a call to IContractConfessDetailService. The
 * list, export and reference queries first add a tenant filter from InvocationInfoProxy. List and
 * export also limit orgId to the child organizations of the caller's current org, fetched through
 * IOrgApi. Saving a record without an id first requires the bill code service to answer
 * successfully.
 */
package com.lorlalio.business.steelstructure.income.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.steelstructure.income.bean.ContractConfessDetailEntity;
import com.lorlalio.business.steelstructure.income.service.IContractConfessDetailService;
import com.lorlalio.business.steelstructure.income.vo.ContractConfessDetailVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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
@RequestMapping("contractConfessDetail")
public class ContractConfessDetailController implements Serializable{

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;// 编码服务
    @Autowired
    private IOrgApi iOrgApi;
    /**
     * Rule code sent to the bill code service when a new record is saved.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IContractConfessDetailService service;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<ContractConfessDetailVO> saveOrUpdate(@RequestBody ContractConfessDetailVO saveorUpdateVO) {
        // The id copied from the VO decides the path: null or 0 marks a new record and triggers
        // the code service check below, while any other value skips it.
        ContractConfessDetailEntity entity = BeanMapper.map(saveorUpdateVO, ContractConfessDetailEntity.class);
        // 新增时校验编码服务是否可用
        if(entity.getId() == null || entity.getId() == 0L){/* 需要保存的是新增的对象 */
            // Only the success flag of this response is read; the check runs for the current
            // tenant.
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE,
                    InvocationInfoProxy.getTenantid());
            // Throwing here stops the request before service.saveOrUpdate, so nothing is written
            // when the code service fails.
            if(!billCode.isSuccess()){/* 生成billCode失败后停止执行并向上返回错误信息 */
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        service.saveOrUpdate(entity, false);
        // The response is mapped from the entity after saving, so it carries whatever the service
        // set on it during the save.
        ContractConfessDetailVO vo = BeanMapper.map(entity, ContractConfessDetailVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<ContractConfessDetailVO> queryDetail(Long id) {
        ContractConfessDetailEntity entity = service.selectById(id);
        ContractConfessDetailVO vo = BeanMapper.map(entity, ContractConfessDetailVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * Only the id of each posted VO is read, all other fields in the body are ignored, and every
     * id is removed in a single service call.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<ContractConfessDetailVO> vos) {
        // 根据id进行删除
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<ContractConfessDetailVO>> queryList(@RequestBody QueryParam param) {
        // Filters go into the caller's QueryParam in place: tenantId must equal the current tenant
        // and orgId must be one of the ids of the current org's children, and put replaces any
        // value the client sent under either key.
        param.getFuzzyFields();
        //租户过滤
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        //组织权限过滤
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<ContractConfessDetailEntity> page = service.queryPage(param, false);
        // The entity page is rebuilt as a VO page with the same current index, size and total, so
        // the client's paging stays intact; page 2 of size 10 with 35 rows gives a VO page 2, size
        // 10, total 35 holding up to 10 mapped records.
        IPage<ContractConfessDetailVO> pageData = new Page<ContractConfessDetailVO>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), ContractConfessDetailVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The client's paging is overwritten with index 1 and size -1 before the list query, so
        // the export does not depend on the page the client was viewing.
        param.setPageIndex(1);
        param.setPageSize(-1);
        //组织权限过滤
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<ContractConfessDetailEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // Rows go into the beans map under the key records; ExcelExport receives the file name,
        // the map and the response and writes to the response itself, which is why the method
        // returns nothing.
        beans.put("records", list);
        ExcelExport.getInstance().export("ContractConfessDetail-export.xlsx", beans, response);
    }

    /**
     * 参照数据分页查询
     * @param pageNumber 页数
     * @param pageSize 分页功能显示一页中的条数
     */
    @RequestMapping(value = "/refContractConfessDetailData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<ContractConfessDetailVO>> refContractConfessDetailData(@RequestParam Integer pageNumber,@RequestParam Integer pageSize,String condition,String searchObject,String searchText){
        // The reference query builds a fresh QueryParam from the request parameters, so only the
        // tenant filter applies here and no org restriction is added.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));


        JSONObject conditionJson = null;
        // A non-empty condition must be valid JSON, since fastjson's parseObject throws on
        // malformed text and the request then fails.
        if(StringUtils.isNotEmpty(condition)){
            conditionJson = JSONObject.parseObject(condition);
        }

        IPage<ContractConfessDetailEntity> page =  service.queryPage(param, false);

        IPage<ContractConfessDetailVO> pageData = new Page<ContractConfessDetailVO>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(),ContractConfessDetailVO.class));
        return CommonResponse.success("查询参照数据成功！",pageData);
    }

}
