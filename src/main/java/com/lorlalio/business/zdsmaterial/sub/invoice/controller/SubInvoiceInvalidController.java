/*
 * Provides HTTP endpoints for invalidation records tied to sub-invoice registrations: save, detail
 * lookup, push to ERP, delete, paged list, Excel export and a paged reference lookup. Each handler
 * converts between SubInvoiceInvalidVO and SubInvoiceInvalidEntity with BeanMapper and passes
 * storage and queries to ISubInvoiceInvalidService. The duplicate check and the list, export and
 * reference queries are limited to the current tenant from InvocationInfoProxy. A new record gets
 * its bill code from IBillCodeApi before it is saved.
 */
package com.lorlalio.business.zdsmaterial.sub.invoice.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.sub.invoice.bean.SubInvoiceInvalidEntity;
import com.lorlalio.business.zdsmaterial.sub.invoice.service.ISubInvoiceInvalidService;
import com.lorlalio.business.zdsmaterial.sub.invoice.vo.SubInvoiceInvalidVO;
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
import com.lorlalio.framework.skeleton.template.BaseEntity;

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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * <p>
 *  前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("subInvoiceInvalid")
public class SubInvoiceInvalidController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill-code rule key sent to IBillCodeApi, together with the tenant id and the incoming VO,
     * when a new record needs a code.
     */
    private static final String BILL_CODE = "SUB_INVOICE_INVALID";

    @Autowired
    private ISubInvoiceInvalidService service;

    @Autowired
    private SessionManager sessionManager;

    // 保存或修改
    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    public @ResponseBody
    CommonResponse<SubInvoiceInvalidVO> saveOrUpdate(@RequestBody SubInvoiceInvalidVO saveOrUpdateVO) {
        SubInvoiceInvalidEntity entity = BeanMapper.map(saveOrUpdateVO, SubInvoiceInvalidEntity.class);
        // A null or zero id marks a new record, and only then is a bill code generated, so an edit
        // keeps its existing code. A failed code response throws before anything is written.
        if (entity.getId() == null || entity.getId() == 0) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (billCode.isSuccess()){
                entity.setBillCode(billCode.getData());
            } else {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }
        // Rejects a second invalidation for the same sub-invoice within the tenant. On an update
        // the record's own id is excluded: re-saving record 5 for sub-invoice 12 counts only other
        // rows for sub-invoice 12. On a new record the id is null, so the ne condition is not
        // added.
        LambdaQueryWrapper<SubInvoiceInvalidEntity> lambdaQueryWrapper = Wrappers.lambdaQuery();
        lambdaQueryWrapper = lambdaQueryWrapper.eq(SubInvoiceInvalidEntity::getSubInvoiceId, entity.getSubInvoiceId())
                .ne(null != entity.getId(), SubInvoiceInvalidEntity::getId, entity.getId())
                .eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        int count = (int) service.count(lambdaQueryWrapper);
        if (count > 0) {
            throw new BusinessException("该发票登记已存在作废单，请重新选择");
        }
        // Every save, edits included, resets the push flag to "0" before the entity is persisted.
        entity.setPushErpFlag("0");
        // The VO is mapped from the entity after the save, so the response carries the bill code
        // generated above.
        service.saveOrUpdate(entity, false);
        SubInvoiceInvalidVO vo = BeanMapper.map(entity, SubInvoiceInvalidVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    // 查询详情
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    public @ResponseBody
    CommonResponse<SubInvoiceInvalidVO> queryDetail(Long id) {
        // Looks up by id with no tenant condition and maps whatever the service returns straight
        // into the VO.
        SubInvoiceInvalidEntity entity = service.selectById(id);
        SubInvoiceInvalidVO vo = BeanMapper.map(entity, SubInvoiceInvalidVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @PostMapping("/pushInvalidToErp")
    public @ResponseBody CommonResponse<String> pushInvalidToErp(@RequestBody Long id){
        // The request body is the bare id, and the string returned by the service becomes the
        // response data.
        return CommonResponse.success(service.pushInvalidToErp(id));
    }

    // 删除
    @RequestMapping(value = "/delete", method = { RequestMethod.POST })
    public @ResponseBody
    CommonResponse<String> delete(@RequestBody List<SubInvoiceInvalidVO> vos) {
        if (ListUtil.isNotEmpty(vos)){
            for (SubInvoiceInvalidVO vo : vos) {

            }
        }
        // Collects the ids of the posted VOs and removes them in a single call, passing true
        // through to the framework's removeByIds.
        service.removeByIds(vos.stream().map(vo -> vo.getId()).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    // 查询列表
    @RequestMapping(value = "/queryList", method = { RequestMethod.POST })
    public @ResponseBody CommonResponse<IPage<SubInvoiceInvalidVO>> queryList(@RequestBody QueryParam param) {
        // Appends the project, bill and contract code and name fields to the caller's fuzzy-match
        // list. It then puts a tenantId equality filter, which replaces any tenantId entry the
        // client sent.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<SubInvoiceInvalidEntity> page = service.queryPage(param, false);
        // Rebuilds the page with the same current index, size and total, but with the records
        // converted to VOs.
        IPage<SubInvoiceInvalidVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubInvoiceInvalidVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the data of an RPC response. When isMustSuc is true and the call failed, it throws
     * with errMsg, or with a generic message if errMsg is blank.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    // 列表导出Excel
    @RequestMapping(value = "/excelExport", method = { RequestMethod.POST })
    public @ResponseBody
    void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // Adds the same fuzzy fields as queryList and puts the tenant condition under the
        // tenant_id key.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        param.getParams().put("tenant_id",new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1); // 查询所有数据
        param.setPageSize(-1);
        // The rows go into the template context under the key records. exportWithTrans then writes
        // the workbook SubInvoiceInvalid-export.xlsx to the servlet response.
        List<SubInvoiceInvalidEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list);
        ExcelExport.getInstance().exportWithTrans("SubInvoiceInvalid-export.xlsx", beans, response);
    }

    /**
     * Builds a QueryParam from the request parameters, passing the search text and search object
     * through as given. It applies the tenant filter and returns VOs in the same page shape as
     * queryList.
     */
    @RequestMapping(value = "/refSubInvoiceInvalidData", method = RequestMethod.GET)
    public @ResponseBody
    CommonResponse<IPage<SubInvoiceInvalidVO>> refSubInvoiceInvalidData(@RequestParam Integer pageNumber,
                                                                        @RequestParam Integer pageSize,
                                                                        String condition,
                                                                        String searchObject,
                                                                        String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq", InvocationInfoProxy.getTenantid()));

        if (StringUtils.isNotEmpty(condition)) {
            JSONObject param_condition = JSONObject.parseObject(condition);

        }

        IPage<SubInvoiceInvalidEntity> page = service.queryPage(param, false);
        IPage<SubInvoiceInvalidVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), SubInvoiceInvalidVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
