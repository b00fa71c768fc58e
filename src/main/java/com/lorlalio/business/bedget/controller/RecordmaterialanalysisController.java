/*
 * Serves HTTP endpoints under recordmaterialanalysis that create or update, read, delete, page,
 * export and look up records. Each endpoint translates between RecordmaterialanalysisVO and
 * RecordmaterialanalysisEntity with BeanMapper around calls to IRecordmaterialanalysisService. New
 * records get a bill code from the bill-code service before the save, using BILL_CODE and the
 * current tenant id. The list, reference and export paths all add an equality filter on the tenant
 * id from InvocationInfoProxy before querying. Paged results are returned as a fresh Page whose
 * current, size and total come from the entity page.
 */
package com.lorlalio.business.bedget.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bedget.bean.RecordmaterialanalysisEntity;
import com.lorlalio.business.bedget.service.IRecordmaterialanalysisService;
import com.lorlalio.business.bedget.vo.RecordmaterialanalysisVO;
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

/**
 * 搜索：recordmaterialanalysis接口
 */
@Controller
@RequestMapping("recordmaterialanalysis")
public class RecordmaterialanalysisController implements Serializable {

    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Used only by saveOrUpdate to obtain a code for a record being created.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed with the tenant id when requesting a bill code for a new record.
     */
    private static final String BILL_CODE = "budgetmanager-recordmaterialanalysis";//编码规则编码

    /**
     * Persistence service for every endpoint in this class.
     */
    @Autowired
    private IRecordmaterialanalysisService service;

    /**
     * @Description 保存或更新搜索：recordmaterialanalysis信息
     * @param saveorUpdateVO 搜索：recordmaterialanalysis
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<RecordmaterialanalysisVO> saveOrUpdate(@RequestBody RecordmaterialanalysisVO saveorUpdateVO) {
        RecordmaterialanalysisEntity entity = BeanMapper.map(saveorUpdateVO, RecordmaterialanalysisEntity.class);
        // Treats both a null id and an id of 0 as a new record. An incoming VO with id 0 therefore
        // gets a fresh bill code, while one with id 15 is saved as an update without contacting
        // the code service.
        if ((entity.getId() == null) || (entity.getId() != null && entity.getId() == 0)) {

            //新增单据的时候，根据编码规则生成单据编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code request ends the request with BusinessException, before the entity
            // reaches the service, so no record is written without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            // The generated code is set on the entity before saving, so a new record reaches the
            // service already carrying it; updates keep whatever bill code the VO supplied.
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Built from the entity after the save call, so the reply includes the assigned bill code
        // and any values the save puts on the entity.
        RecordmaterialanalysisVO vo = BeanMapper.map(entity, RecordmaterialanalysisVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 根据id查询详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<RecordmaterialanalysisVO> queryDetail(Long id) {
        // id is bound from the query string by name; if the caller omits it, null is passed to
        // selectById.
        RecordmaterialanalysisEntity entity = service.selectById(id);
        RecordmaterialanalysisVO vo = BeanMapper.map(entity, RecordmaterialanalysisVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * @Description 根据id集合删除 搜索：recordmaterialanalysis信息
     * @param vos 待删除的单据集合
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RecordmaterialanalysisVO> vos) {
        // Deletion needs only the ids, so each VO is reduced to its id and the whole list is
        // removed in a single service call; an empty body gives an empty id list.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");

    }


    /**
     * 分页查询搜索：recordmaterialanalysis信息
     * @param param 查询参数
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<RecordmaterialanalysisVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // The tenant equality filter is put into the caller's params under tenantId, overwriting
        // any value of that key sent by the client.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<RecordmaterialanalysisEntity> pageData = service.queryPage(param, false);
        // Rebuilds the page for VOs with the entity page's current index, size and total. For
        // example, page 3 of size 20 out of 47 rows stays 3, 20 and 47, and then holds the 7
        // mapped records.
        IPage<RecordmaterialanalysisVO> voPage = new Page<RecordmaterialanalysisVO>(pageData.getCurrent(), pageData.getSize(), pageData.getTotal());
        List<RecordmaterialanalysisVO> data = BeanMapper.mapList(pageData.getRecords(), RecordmaterialanalysisVO.class);
        voPage.setRecords(data);
        return CommonResponse.success("查询列表数据成功！", voPage);
    }


    /**
     * 导出excel
     * @param param 参数
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // Here the tenant filter is keyed tenant_id, still with the eq operator.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The caller's paging is overwritten with page 1 and size -1 before the whole-list query.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<RecordmaterialanalysisEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The Excel template reads the queried entities under the name records.
        beans.put("records", list);
        ExcelExport.getInstance().export("Recordmaterialanalysis-export.xlsx", beans, response);
    }

    /**
     * 参照查询搜索：recordmaterialanalysis
     * @param pageNumber 页码
     * @param pageSize 每页条数
     * @return
     */
    @RequestMapping(value = "/refRecordmaterialanalysisData", method = { RequestMethod.GET })
    @ResponseBody
    public CommonResponse<IPage<RecordmaterialanalysisVO>> refRecordmaterialanalysisData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
        // Starts from a fresh QueryParam, not a request body. Spring requires pageNumber and
        // pageSize and fails the request when either is missing. The three text parameters are
        // optional and stay null when absent.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only a non-empty condition is parsed; text that is not a JSON object makes the parse
        // throw, ending the request before the query.
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        // Runs the same tenant-filtered paged query and page rebuild as queryList.
        IPage<RecordmaterialanalysisEntity> pageData = service.queryPage(param, false);
        IPage<RecordmaterialanalysisVO> voPage = new Page<RecordmaterialanalysisVO>(pageData.getCurrent(), pageData.getSize(),
                pageData.getTotal());
        List data = BeanMapper.mapList(pageData.getRecords(), RecordmaterialanalysisVO.class);
        voPage.setRecords(data);
        return CommonResponse.success("查询参照数据成功！", voPage);
    }

}
