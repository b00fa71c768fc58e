/*
 * Serves HTTP endpoints for design entrust records: saving with code generation for new records,
 * reading by id, deleting by ids, a paged list and an Excel export limited to an org set, and a
 * paged reference lookup. Each list query adds a tenant filter taken from InvocationInfoProxy. The
 * org set is the ids that iOrgApi.findChildrenByParentId returns for the caller's org. Pages from
 * the service are rebuilt as Page objects that hold VOs, keeping the same current page, size and
 * total.
 */
package com.lorlalio.business.design.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.design.bean.EntrustEntity;
import com.lorlalio.business.design.service.IEntrustService;
import com.lorlalio.business.design.vo.EntrustVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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
 * @Description: 设计委托
 */
@Controller
@RequestMapping("entrust")
public class EntrustController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;
    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key for billCodeApi.generateBillCode when a new entrust is saved.
     */
    private static final String BILL_CODE = "YS_SJWT";
    @Autowired
    private IEntrustService service;
    @Autowired
    private SessionManager sessionManager;


    /**
     * @param saveOrUpdateVO
     * @Description: 新增或修改单据
     * @return: CommonResponse<EntrustVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<EntrustVO> saveOrUpdate(@RequestBody EntrustVO saveOrUpdateVO) {
        EntrustEntity entity = BeanMapper.map(saveOrUpdateVO, EntrustEntity.class);
        // A null or zero id marks a new record. The null test must come first, because comparing a
        // null Long with 0 would throw NullPointerException on unboxing. Only new records get a
        // generated code, which replaces any code the client sent; updates keep the posted code,
        // and a failed code call aborts before saving.
        if (entity.getId() == null || entity.getId() == 0) {
            // 新增单据时生成编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        EntrustVO vo = BeanMapper.map(entity, EntrustVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * @param id
     * @Description: 查询详情
     * @return: CommonResponse<EntrustVO>
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<EntrustVO> queryDetail(Long id) {
        EntrustEntity entity = service.selectById(id);
        EntrustVO vo = BeanMapper.map(entity, EntrustVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @param vos
     * @Description: 删除单据
     * @return: CommonResponse<String>
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<EntrustVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (EntrustVO vo : vos) {

            }
        }
        service.removeByIds(vos.stream().map(EntrustVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * @param param
     * @Description: 查询当前组织及下级组织数据
     * @return: CommonResponse<IPage < EntrustVO>>        查询列表数据   分页
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<EntrustVO>> queryList(@RequestBody QueryParam param) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("code", "projectName", "entrustName", "designName", "dutyName",
                "employeeName", "designStage", "parentOrgName"));

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The org filter is an in-list of ids taken from the org service's response. It is fetched
        // on each request and replaces any orgId filter the client sent.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));
        IPage<EntrustEntity> page = service.queryPage(param, false);
        // Current page, size and total are copied from the entity page and the records are mapped
        // to VOs, so the paging data in the response matches the query.
        IPage<EntrustVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EntrustVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the response data. When isMustSuc is true and the call failed, it throws
     * BusinessException with errMsg, or a generic message if errMsg is blank; with isMustSuc
     * false, a failed response still returns its data.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    /**
     * @param param
     * @Description: excel导出
     * @return: void
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.addAll(Arrays.asList("code", "projectName", "entrustName", "designName", "dutyName",
                "employeeName", "designStage", "parentOrgName"));
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page settings from the client are overridden with index 1 and size -1 before the unpaged
        // queryList is called; the keyword fields and org scope match queryList.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData()
                .stream().map(BaseVO::getId).collect(Collectors.toList())));
        List<EntrustEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // Rows go under the key records for the Entrust-export.xlsx template, which export writes
        // to the response.
        ExcelExport.getInstance().export("Entrust-export.xlsx", beans, response);
    }

    /**
     * @param condition
     * @Description: 参照全部数据
     * @return: CommonResponse<IPage < EntrustVO>>        查询列表数据   分页
     */
    @RequestMapping(value = "/refEntrustData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<EntrustVO>> refEntrustData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,
                                                           String searchObject, String searchText) {
        // Paging comes directly from the required pageNumber and pageSize parameters. Only the
        // tenant filter and the search text and object narrow the result, with no org filter.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject con = JSONObject.parseObject(condition);
        }

        IPage<EntrustEntity> page = service.queryPage(param, false);
        IPage<EntrustVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), EntrustVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
