/*
 * Serves HTTP endpoints under yzglYzsqZi for YzglYzsqZi records, delegating to IYzglYzsqZiService
 * and using BeanMapper to move between VOs and entities. Saving a record with no id first calls
 * IBillCodeApi, and a failed call aborts the save. The list and export handlers replace client
 * filters with the caller's tenant from InvocationInfoProxy and with the child org ids that
 * IOrgApi returns for the caller's org. The reference lookup builds a paged QueryParam from
 * request parameters and returns mapped VO pages.
 */
package com.lorlalio.business.train.controller.yzsq;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.train.bean.yzsq.YzglYzsqZiEntity;
import com.lorlalio.business.train.service.yzsq.IYzglYzsqZiService;
import com.lorlalio.business.train.vo.yzsq.YzglYzsqZiVO;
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
 * <p>
 * 印章申请子表  前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("yzglYzsqZi")
public class YzglYzsqZiController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent with the tenant id to getCodeBatchByRuleCode whenever saveOrUpdate receives a
     * record with no id.
     */
    private static final String BILL_CODE = "Invoice_Open_Apply_Code";

    @Autowired
    private IYzglYzsqZiService service;

    /**
     * 保存
     * @param saveorUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<YzglYzsqZiVO> saveOrUpdate(@RequestBody YzglYzsqZiVO saveorUpdateVO) {
        // The VO is copied into a new entity; only fields BeanMapper matches are carried over.
        YzglYzsqZiEntity entity = BeanMapper.map(saveorUpdateVO, YzglYzsqZiEntity.class);
        // A null or 0 id counts as new and triggers the bill-code request; records with a real id
        // skip it.
        if(entity.getId() == null || entity.getId() == 0){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // An unsuccessful response throws BusinessException, so nothing is saved in that case.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
        }

        service.saveOrUpdate(entity, false);
        // Mapping back after the save returns the entity as saveOrUpdate left it.
        YzglYzsqZiVO vo = BeanMapper.map(entity, YzglYzsqZiVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<YzglYzsqZiVO> queryDetail(Long id) {
        // Loads one record by primary key and converts it to the VO returned to the client.
        YzglYzsqZiEntity entity = service.selectById(id);
        YzglYzsqZiVO vo = BeanMapper.map(entity, YzglYzsqZiVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<YzglYzsqZiVO> vos) {
        // Builds the id list from the posted VOs; fields other than id are not used.
        service.removeByIds(vos.stream().map(VO -> { return VO.getId(); }).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

    /**
     * 查询列表
     * @param param
     * @return
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<YzglYzsqZiVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // put overwrites any tenantId the client supplied, so results stay inside the caller's
        // tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The orgId in filter holds the ids of the caller's child orgs. For example, children 5
        // and 6 mean only orgId 5 or 6 rows are listed.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(VO -> {
            return VO.getId();
        }).collect(Collectors.toList())));
        // The VO page keeps current, size and total from the entity page, and each record is
        // mapped separately.
        IPage<YzglYzsqZiEntity> page = service.queryPage(param,false);
        IPage<YzglYzsqZiVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), YzglYzsqZiVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Excel导出
     * @param param
     * @param response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and size -1 make the export take all matching rows instead of the client's
        // page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(VO -> {
            return VO.getId();
        }).collect(Collectors.toList())));
        List<YzglYzsqZiEntity> list = service.queryList(param);
        // Rows are placed under records in the map that ExcelExport uses to write the file into
        // the response.
        Map<String, Object> beans = new HashMap();
        beans.put("records",list);
        ExcelExport.getInstance().export("YzglYzsqZi-export.xlsx",beans,response);
    }

    /**
     * Takes pageNumber and pageSize as required query parameters instead of a JSON body.
     */
    @RequestMapping(value = "/refYzglYzsqZiData", method = RequestMethod.GET)
    @ResponseBody
    /**
     * 参照查询子表
     */
    public CommonResponse<IPage<YzglYzsqZiVO>> refYzglYzsqZiData(@RequestParam(name ="pageNumber",required = true) Integer pageNumber, @RequestParam(name ="pageSize",required = true) Integer pageSize, String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // The tenant filter goes straight into param here, and paging is done by queryPage rather
        // than a custom list query.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition must be valid JSON, or parseObject throws before the query runs.
        if(StringUtils.isNotEmpty(condition)){
            JSONObject.parseObject(condition);
        }
        // The entity page becomes a VO page with the same current, size and total, and its records
        // are mapped to YzglYzsqZiVO.
        IPage<YzglYzsqZiEntity> page = service.queryPage(param,false);
        IPage<YzglYzsqZiVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), YzglYzsqZiVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
