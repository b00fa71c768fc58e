/*
 * Exposes HTTP endpoints under budgetStage for maintaining budget stage records: saving with a
 * per-tenant unique code check, reading one record, listing enabled stages by type, deleting by
 * id, listing and exporting with fuzzy search on name and code, and paging for reference pickers.
 * Each endpoint maps between BudgetStageVO and BudgetStageEntity with BeanMapper, scopes queries
 * to the current tenant taken from InvocationInfoProxy, and delegates storage to
 * IBudgetStageService.
 */
package com.lorlalio.business.basedata.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.basedata.bean.BudgetStageEntity;
import com.lorlalio.business.basedata.service.IBudgetStageService;
import com.lorlalio.business.basedata.vo.BudgetStageVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.CollectionUtil;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseEntity;

import java.io.Serializable;
import java.util.ArrayList;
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
@RequestMapping("budgetStage")
public class BudgetStageController implements Serializable {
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
    private IBudgetStageService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * Rejects the save when another row of the same tenant already uses this code, then persists
     * the entity and returns it mapped back to a VO.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BudgetStageVO> saveOrUpdate(@RequestBody BudgetStageVO saveOrUpdateVO) {
        BudgetStageEntity entity = BeanMapper.map(saveOrUpdateVO, BudgetStageEntity.class);
        LambdaQueryWrapper<BudgetStageEntity> qw = Wrappers.lambdaQuery();
        // When the entity has an id the ne clause excludes that row, so re-saving record 5 with
        // its own code A counts 0 and passes, while a new record with code A counts 1 and is
        // refused.
        qw.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid())
                .ne(null != entity.getId(), BaseEntity::getId, entity.getId())
                .eq(BudgetStageEntity::getCode, entity.getCode());
        long count = this.service.count(qw);
        if(count>0){
            throw new BusinessException("单据编码重复！");
        }
        service.saveOrUpdate(entity, false);
        BudgetStageVO vo = BeanMapper.map(entity, BudgetStageVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BudgetStageVO> queryDetail(Long id) {
        // No existence check: the VO is mapped straight from whatever selectById returns for the
        // given id.
        BudgetStageEntity entity = service.selectById(id);
        BudgetStageVO vo = BeanMapper.map(entity, BudgetStageVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/queryListByType", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<BudgetStageVO>> queryListByType(@RequestParam(required = false) Long type) {
        List<BudgetStageVO> resUltList = new ArrayList<BudgetStageVO>();
        LambdaQueryWrapper<BudgetStageEntity> qw = Wrappers.lambdaQuery();
        qw.eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid())
                .eq(null != type, BudgetStageEntity::getType, type)
                .eq(BudgetStageEntity::getEnabled,1)
                .orderByAsc(BudgetStageEntity::getSequence);
        List<BudgetStageEntity> list = this.service.list(qw);
        if(CollectionUtil.isNotEmpty(list)){
            resUltList = BeanMapper.mapList(list,BudgetStageVO.class);
        }
        return CommonResponse.success("查询详情数据成功！", resUltList);
    }
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BudgetStageVO> vos) {
        if(ListUtil.isNotEmpty(vos)){
            for(BudgetStageVO vo:vos){

            }
        }
        // Collects the id of each posted VO and removes those rows in one service call.
        service.removeByIds(vos.stream().map(BudgetStageVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<BudgetStageVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("name");
        fuzzyFields.add("code");
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.getOrderMap().put("sequence","asc");
        param.setPageIndex(1);
        param.setPageSize(-1);
        IPage<BudgetStageEntity> page = this.service.queryPage(param, false);
        // The entity page's current, size and total are copied into a new VO page and its records
        // are mapped one by one, so paging metadata passes through unchanged.
        IPage<BudgetStageVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BudgetStageVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps an RPC response: when isMustSuc is true and the call failed it throws
     * BusinessException with errMsg, or a default message if errMsg is blank; otherwise it returns
     * the data, even from a failed call when isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
        if(isMustSuc && !resp.isSuccess()){
            throw new BusinessException((StringUtils.isNoneBlank(errMsg))?errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("name");
        fuzzyFields.add("code");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<BudgetStageEntity> list = this.service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().export("BudgetStage-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refBudgetStageData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<BudgetStageVO>> refBudgetStageData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                    String condition, String  searchObject, String  searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition must be valid JSON object text, since parseObject throws on
        // malformed input.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject obj = JSONObject.parseObject(condition);
        }
        IPage<BudgetStageEntity> page = this.service.queryPage(param, false);
        IPage<BudgetStageVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), BudgetStageVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
