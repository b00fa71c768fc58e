/*
 * Handles HTTP requests under matInvoiceInvalid for invalidation records linked to an invoice
 * registration by matInvoiceId: save or update, detail, push to ERP, delete, paged list, Excel
 * export and a paged reference lookup. Saving maps the VO to an entity, gets a bill code from the
 * bill-code API for a new record, rejects a second record for the same invoice in the current
 * tenant, resets the ERP push flag and hands the entity to the service. The list, export and
 * reference queries add a tenant filter from InvocationInfoProxy, and the paged ones copy entity
 * pages into VO pages through BeanMapper.
 */
package com.lorlalio.business.zdsmaterial.material.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdsmaterial.material.bean.MatInvoiceInvalidEntity;
import com.lorlalio.business.zdsmaterial.material.service.IMatInvoiceInvalidService;
import com.lorlalio.business.zdsmaterial.material.vo.MatInvoiceInvalidVO;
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
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("matInvoiceInvalid")
public class MatInvoiceInvalidController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Bill type key passed to the bill-code API when numbering new records.
     */
    private static final String BILL_CODE = "MAT_INVOICE_INVALID";

    @Autowired
    private IMatInvoiceInvalidService service;

    @Autowired
    private SessionManager sessionManager;

    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MatInvoiceInvalidVO> saveOrUpdate(@RequestBody MatInvoiceInvalidVO saveOrUpdateVO) {
        // 操作entity
        MatInvoiceInvalidEntity entity = BeanMapper.map(saveOrUpdateVO, MatInvoiceInvalidEntity.class);

        // A null or zero id marks a new record, and only then is a bill code generated; on update
        // the bill code is whatever the submitted VO carried.
        if (entity.getId() == null || entity.getId() == 0L) {
            // 获取单据编码信息
            // 1 生成参数model
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // 2 调用api获取
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // A failed code call aborts the save before the duplicate check or any write.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        //校验作废单是否已存在
        LambdaQueryWrapper<MatInvoiceInvalidEntity> lambdaQueryWrapper = Wrappers.lambdaQuery();
        // Counts records in this tenant for the same invoice other than this one; the ne clause is
        // added only for a non-null id, so a record with id 0 still gets an id <> 0 condition
        // while a null id is compared against all rows.
        lambdaQueryWrapper.eq(MatInvoiceInvalidEntity::getMatInvoiceId, entity.getMatInvoiceId())
                .ne(null != entity.getId(), BaseEntity::getId, entity.getId())
                .eq(BaseEntity::getTenantId, InvocationInfoProxy.getTenantid());
        int count = (int) service.count(lambdaQueryWrapper);

        // Any match rejects the save, keeping one invalidation record per invoice within a tenant.
        if (count > 0) {
            throw new BusinessException("该发票登记已存在作废单，请重新选择");
        }

        // Set on every save, updates included, so an edited record goes back to flag "0" just like
        // a new one.
        entity.setPushErpFlag("0");
        // 保存或修改
        service.saveOrUpdate(entity, false);
        // 封装返回结果
        MatInvoiceInvalidVO vo = BeanMapper.map(entity, MatInvoiceInvalidVO.class);
        // The VO is mapped from the entity after saving, so it includes a bill code generated
        // here.
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * Fetches by id with no tenant condition added here and maps the entity to a VO as is.
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MatInvoiceInvalidVO> queryDetail(Long id) {
        MatInvoiceInvalidEntity entity = service.selectById(id);
        MatInvoiceInvalidVO vo = BeanMapper.map(entity, MatInvoiceInvalidVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * The id is the whole JSON request body; the service's string result becomes the response
     * data.
     */
    @PostMapping("/pushInvalidToErp")
    @ResponseBody
    public CommonResponse<String> pushInvalidToErp(@RequestBody Long id){
        return CommonResponse.success(service.pushInvalidToErp(id));
    }

    /**
     * Collects the id of each submitted VO and removes them all in one removeByIds call.
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MatInvoiceInvalidVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (MatInvoiceInvalidVO vo : vos) {

            }
        }
        // 执行删除
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<MatInvoiceInvalidVO>> queryList(@RequestBody QueryParam param) {
        // The caller's fuzzy-field list is extended in place, so fields it already sent are kept
        // alongside these five.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        // Keyed by the property name tenantId; putting it replaces any tenantId condition the
        // client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<MatInvoiceInvalidEntity> page = service.queryPage(param, false);
        // A new Page carries over only the paging numbers, e.g. current 2, size 10, total 35, so
        // its records can be replaced by the VO list.
        IPage<MatInvoiceInvalidVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MatInvoiceInvalidVO.class));

        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 获取CommonResponse的data数据，可设定是否必须成功，以及错误时的提示信息
     *
     * @param resp 服务端响应结果
     * @param isMustSuc 是否必须成功
     * @param errMsg 错误提示信息
     * @return
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        // Throws only when success is required and the call failed, using errMsg or a generic
        // RPC-failure text if errMsg is blank; with isMustSuc false the data of a failed response
        // is returned too.
        if (isMustSuc && resp.isSuccess()==false)
            throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        // 封装查询条件
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("projectCode");
        fuzzyFields.add("projectName");
        fuzzyFields.add("billCode");
        fuzzyFields.add("contractCode");
        fuzzyFields.add("contractName");
        // Here the tenant key is the column name tenant_id rather than the tenantId key used by
        // the other queries.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is reset to page 1 with size -1 whatever the client sent, and queryList returns a
        // plain list.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<MatInvoiceInvalidEntity> list = service.queryList(param);
        // The list goes to the exporter under the key records, written through exportWithTrans.
        Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        // 利用框架里自带的excel类导出即可
        ExcelExport.getInstance().exportWithTrans("MatInvoiceInvalid-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refMatInvoiceInvalidData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MatInvoiceInvalidVO>> refMatInvoiceInvalidData(@RequestParam Integer pageNumber,
                                                                             @RequestParam Integer pageSize, String condition, String searchObject,
                                                                             String searchText) {
        // Builds a fresh QueryParam from request parameters; pageNumber and pageSize are required,
        // while the search values may be absent.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);

        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject resultObj = JSONObject.parseObject(condition);
        }
        // Same tenant-scoped page query and VO page copy as queryList, but without added fuzzy
        // fields.
        IPage<MatInvoiceInvalidEntity> page = service.queryPage(param, false);
        IPage<MatInvoiceInvalidVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MatInvoiceInvalidVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
