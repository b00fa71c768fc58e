/*
 * Exposes HTTP endpoints that create, update, read, delete, page through, export and look up
 * business target records. The VO and the entity are converted with BeanMapper, and
 * IRecordMaintargetService does the persistence work. Each query filters on the tenant id of the
 * current invocation context. A new record is assigned a bill code from the bill code API before
 * it is saved.
 */
package com.lorlalio.business.record.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.record.bean.RecordMaintargetEntity;
import com.lorlalio.business.record.service.IRecordMaintargetService;
import com.lorlalio.business.record.vo.RecordMaintargetVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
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
 * @ClassName: RecordMaintargetController
 * @Description: 经营目标表
 */
@Controller
@RequestMapping(path = "recordMaintarget")
public class RecordMaintargetController implements Serializable {
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code that saveOrUpdate sends to the bill code API whenever a new record needs a code.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IRecordMaintargetService service;

    /**
     * @param saveorUpdateVO
     * @Description 保存方法
     * @Return CommonResponse<RecordMaintargetVO>
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RecordMaintargetVO> saveOrUpdate(@RequestBody RecordMaintargetVO saveorUpdateVO) {
        RecordMaintargetEntity entity = BeanMapper.map(saveorUpdateVO, RecordMaintargetEntity.class);
        // A mapped id of null or 0 means insert, so a code is fetched. An id such as 17 skips the
        // fetch and keeps the client's bill code.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            if (!billCode.isSuccess()) {
                // Throwing here stops the save, so no new record is stored without a code.
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        // The response VO is mapped from this entity after the call. Service-assigned values such
        // as an id appear only if the service sets them on the passed object.
        service.saveOrUpdate(entity, false);
        RecordMaintargetVO vo = BeanMapper.map(entity, RecordMaintargetVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<RecordMaintargetVO> queryDetail(Long id) {
        // The id is taken from the query string, and the entity found is mapped to the response
        // VO.
        RecordMaintargetEntity entity = this.service.selectById(id);
        RecordMaintargetVO vo = BeanMapper.map(entity, RecordMaintargetVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RecordMaintargetVO> vos) {
        // Only ids are pulled from the VOs. Ids 2, 4 and 6 become the list [2, 4, 6] passed to
        // removeByIds.
        service.removeByIds(vos.stream().map(RecordMaintargetVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RecordMaintargetVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();//模糊查询字段
        // The tenant filter is added on the server after the body is read, replacing any client
        // entry under "tenantId".
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<RecordMaintargetEntity> page = service.queryPage(param, false);
        // The new page carries the original current index, size and total, with the records
        // converted to VOs.
        IPage<RecordMaintargetVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordMaintargetVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * 按查询条件导出excel
     * 1）首先设置参数
     * 2）查询数据
     * 3）导出
     *
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();//模糊查询字段
        // Here the tenant filter key is "tenant_id", whereas queryList uses "tenantId".
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Size -1, which MyBatis-Plus paging reads as no limit, is set so that queryList is asked
        // for every matching row.
        param.setPageSize(-1);
        List<RecordMaintargetEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows are exposed to the export template under "records".
        beans.put("records", list);
        // The workbook is written straight into the servlet response, so nothing is returned.
        ExcelExport.getInstance().export("RecordMaintarget-export.xlsx", beans, response);
    }


    @RequestMapping(value = "/refRecordMaintargetData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<RecordMaintargetVO>> refRecordMaintargetData(
            @RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        // The QueryParam is assembled from request parameters. pageNumber and pageSize are
        // required, and the search text and search object fields are optional.
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // Only the tenant filter is applied before the paged query runs.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<RecordMaintargetEntity> page = this.service.queryPage(param, false);
        IPage<RecordMaintargetVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordMaintargetVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }


}
