/*
 * Serves HTTP endpoints under "materialType" for material type records: save or update with a
 * duplicate code check and a generated code, detail by id, batch delete, tenant-scoped list and
 * reference queries, and Excel export. Request VOs are mapped to entities with BeanMapper and
 * handed to IMaterialTypeService. Results are mapped back to MaterialTypeVO and wrapped in
 * CommonResponse. Every query adds a filter on the current tenant id from InvocationInfoProxy to
 * the QueryParam before calling the service, so callers only see their own tenant's rows.
 */
package com.lorlalio.business.basedata.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.conditions.query.LambdaQueryWrapper;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.core.toolkit.Wrappers;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.basedata.bean.MaterialTypeEntity;
import com.lorlalio.business.basedata.service.IMaterialTypeService;
import com.lorlalio.business.basedata.vo.MaterialTypeVO;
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
@RequestMapping("materialType")
public class MaterialTypeController implements Serializable {

    private static final long serialVersionUID = 1L;

    //日志处理工具
    private Logger logger = LoggerFactory.getLogger(getClass());

    //获取单据类型接口
    @Autowired
    private IBillTypeApi billTypeApi;

    //获取编码生成接口
    @Autowired
    private IBillCodeApi billCodeApi;

    //获取组织信息接口
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to billCodeApi when a new record arrives without a code.
     */
    private static final String BILL_CODE = "tcxMaterialTypeCode"; // 编码规则

    //获取service
    @Autowired
    private IMaterialTypeService service;

    @Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改单据
     *
     * @param saveOrUpdateVO 保存单据的VO
     * @return 返回VO
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<MaterialTypeVO> saveOrUpdate(@RequestBody MaterialTypeVO saveOrUpdateVO) {
        MaterialTypeEntity entity = BeanMapper.map(saveOrUpdateVO, MaterialTypeEntity.class);
        // Counts other rows in the same tenant with the same code. When the entity has an id, that
        // row is excluded, so re-saving a record with its own code passes. For example, editing id
        // 5 with code "A" only fails if a row with a different id already holds "A".
        LambdaQueryWrapper<MaterialTypeEntity> qw = Wrappers.lambdaQuery();
        qw.eq(MaterialTypeEntity::getTenantId, InvocationInfoProxy.getTenantid())
                .ne(null != entity.getId(), MaterialTypeEntity::getId, entity.getId())
                .eq(MaterialTypeEntity::getCode, entity.getCode());
        long count = service.count(qw);
        if (count > 0)
            throw new BusinessException("单据编码重复！");
        // 如果是新增,生成编码
        if ((entity.getId() == null || entity.getId() == 0) && null == entity.getCode()) {
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }

        service.saveOrUpdate(entity, false);
        // Maps the entity after saving, so the returned VO carries the code set above and whatever
        // the service wrote onto the entity.
        MaterialTypeVO vo = BeanMapper.map(entity, MaterialTypeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 根据ID查询单据详情
     *
     * @param id 单据ID
     * @return 单据VO
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<MaterialTypeVO> queryDetail(Long id) {
        MaterialTypeEntity entity = service.selectById(id);
        MaterialTypeVO vo = BeanMapper.map(entity, MaterialTypeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除单据
     *
     * @param vos 删除单据VO
     * @return 返回值
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<MaterialTypeVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (MaterialTypeVO vo : vos) {
            }
        }
        // Collects the id of every VO in list order and removes them in one service call. The flag
        // true is passed through to the service unchanged.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 根据查询条件查询多数据 直接返回分页对象
     *
     * @param param 参数
     * @return 参数
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody()
    public CommonResponse<IPage<MaterialTypeVO>> queryList(@RequestBody QueryParam param) {
        // Adds name and code to the caller's fuzzy fields, so getFuzzyFields must return a mutable
        // list.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("name");
        fuzzyFields.add("code");
        // Map.put replaces any tenantId the client supplied, so a caller cannot query another
        // tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Overrides the caller's paging. A negative size in MyBatis-Plus disables the limit, so
        // the whole filtered set comes back as a single page.
        param.setPageIndex(1);
        param.setPageSize(-1);

        IPage<MaterialTypeEntity> page = service.queryPage(param, false);
        // Builds the VO page from the entity page's current, size and total, then fills it with
        // the converted records.
        IPage<MaterialTypeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialTypeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 获取默认列表
     *
     * @return 默认列表
     */
    @RequestMapping(value = "/queryDefList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<MaterialTypeVO>> queryDefList() {
        // Starts from an empty QueryParam, so the only filter is the tenant. Every row of the
        // current tenant is returned as a plain list without paging.
        QueryParam param = new QueryParam();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        List<MaterialTypeEntity> page = service.queryList(param, false);
        List<MaterialTypeVO> pageData = BeanMapper.mapList(page, MaterialTypeVO.class);
        return CommonResponse.success("查询列表数据成功！", pageData);
    }


    /**
     * Returns the response data. When isMustSuc is true and the call failed, it throws with
     * errMsg, or with a generic RPC message if errMsg is blank. When isMustSuc is false, data from
     * a failed response is returned as is.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc) {
            if (!resp.isSuccess()) {
                throw new BusinessException(org.apache.commons.lang3.StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
            }
        }
        return resp.getData();
    }

    /**
     * 导出excel
     *
     * @param param    查询参数
     * @param response 响应对象
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("name");
        fuzzyFields.add("code");

        // Applies the same tenant scoping and fuzzy fields as queryList, with the filter written
        // under the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        // Forces an unlimited single page, as in queryList, so the export contains every matching
        // row.
        param.setPageIndex(1);
        param.setPageSize(-1);

        // Uses the single-argument queryList overload, which returns entities rather than VOs.
        List<MaterialTypeEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        beans.put("records", list); //模版中循环数据的标识
        // Fills the named template with the beans map and streams the workbook through the servlet
        // response. The method returns nothing.
        ExcelExport.getInstance().export("MaterialType-export.xlsx", beans, response);
    }

    /**
     * 查询参照数据
     *
     * @param pageNumber   分页控件传递过来的页码号
     * @param pageSize     参照列表页码大小
     * @param condition    过滤条件
     * @param searchObject 查询的关键字
     * @param searchText   查询内容
     * @return 分页对象
     */
    @RequestMapping(value = "/refMaterialTypeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<MaterialTypeVO>> refMaterialTypeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize,
                                                                     String condition, String searchObject, String searchText) {
        // Unlike queryList, this keeps the caller's page number and page size. It also forwards
        // searchText and searchObject to the service.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId",new Parameter("eq",InvocationInfoProxy.getTenantid()));
        //处理过滤条件
        if (StringUtils.isNotEmpty(condition)) {
            // A non-empty condition must be valid JSON. fastjson throws on malformed text, which
            // aborts the request.
            JSONObject.parseObject(condition);

        }
        IPage<MaterialTypeEntity> page = service.queryPage(param, false);
        // Converts the entity page to a VO page with the same current, size and total.
        IPage<MaterialTypeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), MaterialTypeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
