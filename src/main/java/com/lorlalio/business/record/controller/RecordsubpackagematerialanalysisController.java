/*
 * Serves HTTP endpoints under recordsubpackagematerialanalysis for material analysis records:
 * save, detail lookup, batch delete, paged list, Excel export and a paged reference lookup. Each
 * request is mapped between VO and entity with BeanMapper and stored or read through the injected
 * service. When a record is new, a bill code from billCodeApi is assigned before the save. Unlike
 * the other record controllers, queryDetail returns the mapped record as it stands, with no tree
 * rebuilding.
 */
package com.lorlalio.business.record.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.bedget.bean.RecordsubpackagematerialanalysisEntity;
import com.lorlalio.business.bedget.service.IRecordsubpackagematerialanalysisService;
import com.lorlalio.business.record.vo.RecordsubpackagematerialanalysisVO;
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
 * <p>
 * 备案主要建筑材料分析表 前端控制器
 * </p>
 */
@Controller
@RequestMapping("recordsubpackagematerialanalysis")
public class RecordsubpackagematerialanalysisController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    /**
     * Provides bill codes for records that saveOrUpdate sees without an id.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent to billCodeApi, along with the tenant id, for new records.
     */
    private static final String BILL_CODE = "budgetmanager-recordsubpackagematerialanalysis";

    /**
     * Every endpoint below delegates its reads and writes to this service.
     */
    @Autowired
    private IRecordsubpackagematerialanalysisService service;


    @RequestMapping(value = "/saveOrUpdate", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<RecordsubpackagematerialanalysisVO> saveOrUpdate(@RequestBody RecordsubpackagematerialanalysisVO saveorUpdateVO) {

        RecordsubpackagematerialanalysisEntity entity = BeanMapper.map(saveorUpdateVO, RecordsubpackagematerialanalysisEntity.class);
        // Treats a null or 0 id as a new record. Only new records get a code, and edits keep the
        // code they have.
        if (entity.getId() == null || entity.getId() == 0) {
            //新增编码
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // A failed code lookup throws before service.saveOrUpdate runs, so no partial insert
            // takes place.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }
        service.saveOrUpdate(entity, false);
        // Mapped after the save, so fields that the service fills in on the entity are included in
        // the reply.
        RecordsubpackagematerialanalysisVO vo = BeanMapper.map(entity, RecordsubpackagematerialanalysisVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    @RequestMapping(value = "/queryDetail", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<RecordsubpackagematerialanalysisVO> queryDetail(Long id) {
        RecordsubpackagematerialanalysisEntity entity = service.selectById(id);
        // The entity is returned as mapped, with no restructuring of nested data.
        RecordsubpackagematerialanalysisVO vo = BeanMapper.map(entity, RecordsubpackagematerialanalysisVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    @RequestMapping(value = "/delete", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<RecordsubpackagematerialanalysisVO> vos) {
        // Only each VO's id matters, and all the ids go to removeByIds in one call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    @RequestMapping(value = "/queryList", method = {RequestMethod.POST})
    @ResponseBody
    public CommonResponse<IPage<RecordsubpackagematerialanalysisVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        IPage<RecordsubpackagematerialanalysisEntity> page = service.queryPage(param, false);
        // The VO page copies current index, size and total from the entity page before the mapped
        // records are set on it.
        IPage<RecordsubpackagematerialanalysisVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordsubpackagematerialanalysisVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    @RequestMapping(value = "/excelExport", method = {RequestMethod.POST})
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // The tenant filter from the invocation context overrides any tenant_id key the client
        // supplied.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        // Page 1 with size -1 asks for every matching row, because MyBatis-Plus reads a negative
        // size as no paging.
        param.setPageSize(-1);
        List<RecordsubpackagematerialanalysisEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<String, Object>();
        // The rows are exposed under the key records and streamed to the response as
        // Recordsubpackagematerialanalysis-export.xlsx.
        beans.put("records", list);
        ExcelExport.getInstance().export("Recordsubpackagematerialanalysis-export.xlsx", beans, response);
    }

    /**
     * 参照 支持分页和模糊过滤
     *
     * @param pageNumber
     * @param pageSize
     * @param condition  ，过滤条件，表达式格式[{field:"",operator:"",value:"",dataType:""}]
     * @param searchText
     * @return
     */
    @RequestMapping(value = "/refRecordsubpackagematerialanalysisData", method = {RequestMethod.GET})
    @ResponseBody
    public CommonResponse<IPage<RecordsubpackagematerialanalysisVO>> refRecordsubpackagematerialanalysisData(@RequestParam Integer pageNumber,
                                                                                                             @RequestParam Integer pageSize, String condition,
                                                                                                             String searchObject, String searchText) {
        // Builds the query from GET parameters. pageNumber and pageSize are required, and
        // searchObject and searchText may be null.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<RecordsubpackagematerialanalysisEntity> page = service.queryPage(param, false);
        // Converts the page in the same way as queryList.
        IPage<RecordsubpackagematerialanalysisVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), RecordsubpackagematerialanalysisVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
