/*
 * Exposes HTTP endpoints for central purchase type records: save with a generated or checked code,
 * detail lookup, batch delete, paged and reference lists, Excel export, and a list filtered by
 * create time. Each handler scopes its query to the current tenant taken from InvocationInfoProxy.
 * It builds a QueryParam of field-to-Parameter entries, passes it to ICentralPurTypeService, and
 * maps the returned entities to VOs with BeanMapper inside a CommonResponse. Saves check the code
 * and the name against rows of the same tenant before the service is called.
 */
package com.lorlalio.business.zdstender.requirement.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.zdstender.requirement.bean.CentralPurTypeEntity;
import com.lorlalio.business.zdstender.requirement.service.ICentralPurTypeService;
import com.lorlalio.business.zdstender.requirement.vo.CentralPurTypeQueryVO;
import com.lorlalio.business.zdstender.requirement.vo.CentralPurTypeVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.ComplexParam;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;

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
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("centralPurType")
public class CentralPurTypeController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule key passed to the bill code service when a new record arrives without a code.
     */
    private static final String BILL_CODE = "CENTRAL_PUR_TYPE";

    @Autowired
    private ICentralPurTypeService service;

    @Autowired
    private SessionManager sessionManager;


    /**
     * An id that is non-null and non-zero selects the update path. There the stored row is loaded
     * and only the name, type fields, checker and enabled flag are copied over, so its code and
     * other fields are kept. Otherwise the whole VO is mapped into a new entity. Either way the
     * name must be unique within the tenant before saving.
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<CentralPurTypeVO> saveOrUpdate(@RequestBody CentralPurTypeVO saveOrUpdateVO) {
        CentralPurTypeEntity entity = null;
        UserContext user = sessionManager.getUserContext();
        // Zero is treated like a missing id, so a request with id 0 creates a record.
        if (saveOrUpdateVO.getId() != null && saveOrUpdateVO.getId() != 0) {
            entity = service.selectById(saveOrUpdateVO.getId());
            entity.setName(saveOrUpdateVO.getName());
            entity.setTypeId(saveOrUpdateVO.getTypeId());
            entity.setTypeCode(saveOrUpdateVO.getTypeCode());
            entity.setTypeName(saveOrUpdateVO.getTypeName());
            entity.setCheckUserId(saveOrUpdateVO.getCheckUserId());
            entity.setCheckUserName(saveOrUpdateVO.getCheckUserName());
            entity.setEnabled(saveOrUpdateVO.getEnabled());
            entity.setModifyUserName(user.getUserName());
        } else {
            entity = BeanMapper.map(saveOrUpdateVO, CentralPurTypeEntity.class);
            // A blank code (null, empty or whitespace) is filled from the bill code service. A
            // code the client supplies is kept only if no row in the tenant already uses it.
            if (StringUtils.isBlank(entity.getCode())) {
                // 自动生成集采品类编码
                BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
                // The VO itself goes into the bill code parameter along with the rule key and
                // tenant. A failed response aborts the save with a business exception, and on
                // success the returned string becomes the entity code.
                CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
                if (!billCode.isSuccess()) {
                    throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
                }
                entity.setCode(billCode.getData());
            } else {
                // 判断编码是否已存在
                QueryParam queryParam = new QueryParam();
                // Exact match on code within the current tenant. Any hit, whatever its id, rejects
                // the new record.
                queryParam.getParams().put("code", new Parameter("eq", saveOrUpdateVO.getCode()));
                queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
                List<CentralPurTypeEntity> list = service.queryList(queryParam);
                if (ListUtil.isNotEmpty(list)) {
                    throw new BusinessException("集采品类编码已存在，请重新输入");
                }
            }
            // Creation sets only the creator name, and the update path sets only the modifier
            // name.
            entity.setCreateUserName(user.getUserName());
        }
        // 判断名称是否已存在
        QueryParam queryParam = new QueryParam();
        queryParam.getParams().put("name", new Parameter("eq", saveOrUpdateVO.getName()));
        queryParam.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // On update the entity's own id is excluded with a not-equal filter, so keeping the same
        // name passes. For example, saving row 7 under a name held only by row 7 finds nothing.
        // New entities have no id yet, so any row with that name blocks them.
        if (null != entity.getId()) {
            queryParam.getParams().put("id", new Parameter("ne", entity.getId()));
        }
        List<CentralPurTypeEntity> list = service.queryList(queryParam);
        if (ListUtil.isNotEmpty(list)) {
            throw new BusinessException("品类名称已存在，请重新输入");
        }

        // Mapping happens after the save call, so the response carries fields set on the entity
        // before or during saving, such as a generated code.
        service.saveOrUpdate(entity, false);
        CentralPurTypeVO vo = BeanMapper.map(entity, CentralPurTypeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }


    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<CentralPurTypeVO> queryDetail(Long id) {
        // The id is bound from a request parameter, and the loaded entity is mapped straight to
        // the VO.
        CentralPurTypeEntity entity = service.selectById(id);
        CentralPurTypeVO vo = BeanMapper.map(entity, CentralPurTypeVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<CentralPurTypeVO> vos) {
        if (ListUtil.isNotEmpty(vos)) {
            for (CentralPurTypeVO vo : vos) {

            }
        }
        // Only the id of each posted VO is used, and all ids are removed in one service call.
        service.removeByIds(vos.stream().map(CentralPurTypeVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<CentralPurTypeVO>> queryList(@RequestBody QueryParam param) {

        // Marks name, code, type name and checker name as fuzzy-match fields by extending the
        // caller's own list in place.
        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("name");
        fuzzyFields.add("code");
        fuzzyFields.add("typeName");
        fuzzyFields.add("checkUserName");
        // The tenant filter is put after the client's parameters, so it replaces any tenantId
        // value the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));

        IPage<CentralPurTypeEntity> page = service.queryPage(param, false);

        // A new page copies the entity page's current index, size and total. Only the records are
        // converted, so the paging numbers stay unchanged.
        IPage<CentralPurTypeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CentralPurTypeVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Returns the data of a remote response. When isMustSuc is true, a failed response throws,
     * using errMsg if it has non-blank text or a generic RPC failure message otherwise. When
     * isMustSuc is false, the data is returned even from a failed response.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

        List<String> fuzzyFields = param.getFuzzyFields();
        fuzzyFields.add("name");
        fuzzyFields.add("code");
        fuzzyFields.add("typeName");
        fuzzyFields.add("checkUserName");
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Paging is reset to index 1 and size -1 before the list query, overriding whatever paging
        // the client sent.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<CentralPurTypeEntity> list = service.queryList(param);
        List<CentralPurTypeVO> vos = BeanMapper.mapList(list, CentralPurTypeVO.class);
        vos.stream().forEach(vo -> {
            // Enabled shows as 启用 only when it equals 1. Null or any other value, for example 0 or
            // 2, prints as 停用.
            String enabledStr = (vo.getEnabled() != null && vo.getEnabled() == 1) ? "启用" : "停用";
            vo.setEnabledStr(enabledStr);
        });
        Map<String, Object> beans = new HashMap<String, Object>();
        // Rows are placed under the key records and handed with the servlet response to the export
        // named CentralPurType-export.xlsx.
        beans.put("records", vos);
        ExcelExport.getInstance().export("CentralPurType-export.xlsx", beans, response);
    }

    @RequestMapping(value = "/refCentralPurTypeData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<CentralPurTypeVO>> refCentralPurTypeData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        // Paging and search values come straight from the query string, and pageNumber and
        // pageSize are required parameters.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only rows of the current tenant whose enabled value equals 1 are offered for reference.
        param.getParams().put("enabled", new Parameter("eq", 1));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject queryParams = JSONObject.parseObject(condition);
        }
        IPage<CentralPurTypeEntity> page = service.queryPage(param, false);
        IPage<CentralPurTypeVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), CentralPurTypeVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 根据创建日期-查询集采品类数据
     */
    @RequestMapping(value = "/queryCentralPurTypeList", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<List<CentralPurTypeQueryVO>> queryCentralPurTypeList(@RequestParam(required = false) String startDateTime, @RequestParam(required = false) String endDateTime) {
        try {
            // Accepts a four-digit year, two-digit month and two-digit day separated by hyphens,
            // optionally followed by a space and hh:mm:ss. It checks digit counts only, not
            // calendar ranges.
            String datePattern = "^\\d{4}-\\d{2}-\\d{2}(\\s\\d{2}:\\d{2}:\\d{2})?$";
            if (StringUtils.isNotBlank(startDateTime) && !startDateTime.matches(datePattern)) {
                // A malformed value returns an error response instead of throwing, and the message
                // echoes the rejected text.
                return CommonResponse.error("接收处理失败，传参startDateTime日期格式错误，请使用YYYY-MM-DD格式提供日期！当前值：" + startDateTime);
            }
            if (StringUtils.isNotBlank(endDateTime) && !endDateTime.matches(datePattern)) {
                return CommonResponse.error("接收处理失败，传参endDateTime日期格式错误，请使用YYYY-MM-DD格式提供日期！当前值：" + endDateTime);
            }
            QueryParam param = new QueryParam();
            param.setPageSize(-1);
            param.setPageIndex(1);
            param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
            //串复杂参list
            if (StringUtils.isNotBlank(startDateTime) && StringUtils.isNotBlank(endDateTime)) {
                ComplexParam c1 = new ComplexParam();
                c1.setLogic("and");
                ComplexParam c2 = new ComplexParam();
                c2.setLogic("and");
                c2.getParams().put("createTime", new Parameter("ge", startDateTime));
                ComplexParam c3 = new ComplexParam();
                c3.setLogic("and");
                // A date-only end value of 10 characters is widened with 23:59:59 so the whole end
                // day is included. A value that already has a time, and so is longer than 10
                // characters, is used as is.
                c3.getParams().put("createTime", new Parameter("le", endDateTime.length() > 10 ? endDateTime : endDateTime + " 23:59:59"));
                c1.getComplexParams().add(c2);
                c1.getComplexParams().add(c3);
                param.getComplexParams().add(c1);
            } else {
                // With only one bound, a plain params entry on createTime is enough. When only the
                // end is given, the le entry is the sole createTime condition.
                if (StringUtils.isNotBlank(startDateTime)) {
                    param.getParams().put("createTime", new Parameter("ge", startDateTime));
                }
                if (StringUtils.isNotBlank(endDateTime)) {
                    param.getParams().put("createTime", new Parameter("le", endDateTime.length() > 10 ? endDateTime : endDateTime + " 23:59:59"));
                }
            }
            List<CentralPurTypeEntity> list = service.queryList(param);
            // Entities are mapped to the query VO type, whose fields decide what this endpoint
            // returns.
            List<CentralPurTypeQueryVO> resultList = BeanMapper.mapList(list, CentralPurTypeQueryVO.class);

            return CommonResponse.success("查询数据成功", resultList);
        } catch (Exception e) {
            logger.error("查询集采品类数据失败", e);
            return CommonResponse.error("服务暂时不可用，请稍后再试！");
        }
    }
}
