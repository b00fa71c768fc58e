/*
 * Spring MVC controller under the path yzglYzsqZhu with handlers for save or update, detail,
 * delete, a paged list, an Excel export and a paged reference lookup over merged main and sub
 * records. Each handler converts between VOs and entities with BeanMapper and passes the storage
 * work to IYzglYzsqZhuService. A new record gets its bill code from IBillCodeApi before it is
 * saved. The list and export handlers filter by the tenant and org read from InvocationInfoProxy,
 * and IOrgApi expands that org into its child orgs.
 */
package com.lorlalio.business.train.controller.yzsq;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.train.bean.yzsq.YzglYzsqZhuEntity;
import com.lorlalio.business.train.service.yzsq.IYzglYzsqZhuService;
import com.lorlalio.business.train.vo.yzsq.YzglYzsqZhuVO;
import com.lorlalio.business.train.vo.yzsq.YzglZhuziVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.template.BaseServiceImpl;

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

/**
 * <p>
 * 印章申请主表  前端控制器
 * </p>
 *
 */
@Controller
@RequestMapping("yzglYzsqZhu")
public class YzglYzsqZhuController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(getClass());

    /**
     * Called only when a record is new, to generate its bill code.
     */
    @Autowired
    private IBillCodeApi billCodeApi;

    /**
     * Turns the caller's current org into the child org ids used by the list and export filters.
     */
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code passed to the bill code service. It decides which numbering rule produces codes
     * for new records.
     */
    private static final String BILL_CODE = "YZSQ_CODE";

    @Autowired
    private IYzglYzsqZhuService service;

    /**
     * 保存
     * @param saveorUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<YzglYzsqZhuVO> saveOrUpdate(@RequestBody YzglYzsqZhuVO saveorUpdateVO) {
        YzglYzsqZhuEntity entity = BeanMapper.map(saveorUpdateVO, YzglYzsqZhuEntity.class);
        // A null or zero id marks the record as new, so only new records request a code. An update
        // keeps whatever bill code the posted VO carried.
        if(entity.getId() == null || entity.getId() == 0){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // On failure the handler throws before saving, so a new record is never stored without
            // a code.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setBillCode(billCode.getData());
        }

        service.saveOrUpdate(entity, false);
        // The entity is mapped back after the save, so the response reflects any values the save
        // wrote into it.
        YzglYzsqZhuVO vo = BeanMapper.map(entity, YzglYzsqZhuVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<YzglYzsqZhuVO> queryDetail(Long id) {
        YzglYzsqZhuEntity entity = service.selectById(id);
        YzglYzsqZhuVO vo = BeanMapper.map(entity, YzglYzsqZhuVO.class);
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<YzglYzsqZhuVO> vos) {
        // Only the ids of the posted VOs are used. All other fields in the request body are
        // ignored.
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
    public CommonResponse<IPage<YzglYzsqZhuVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // The org filter uses an "in" match over the ids of the current org's children, as
        // returned by the org API.
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(VO -> {
            return VO.getId();
        }).collect(Collectors.toList())));
        IPage<YzglYzsqZhuEntity> page = service.queryPage(param,false);
        // Paging data is copied from the entity page, namely current, size and total. The records
        // are then mapped to VOs one by one.
        IPage<YzglYzsqZhuVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), YzglYzsqZhuVO.class));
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
        // The client's paging is overridden with page 1 and size -1, so the export is not limited
        // to the page the client was viewing.
        param.setPageIndex(1);
        param.setPageSize(-1);
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(VO -> {
            return VO.getId();
        }).collect(Collectors.toList())));
        List<YzglYzsqZhuEntity> list = service.queryList(param);
        // The row list is exposed to the Excel template under the key "records".
        Map<String, Object> beans = new HashMap();
        beans.put("records",list);
        ExcelExport.getInstance().export("YzglYzsqZhu-export.xlsx",beans,response);
    }

    @RequestMapping(value = "/refYzglYzsqData", method = RequestMethod.GET)
    @ResponseBody
    /**
     * 参照查询合并后的主子表
     */
    public CommonResponse<IPage<YzglZhuziVO>> refYzglYzsqData(@RequestParam(name ="pageNumber",required = true) Integer pageNumber, @RequestParam(name ="pageSize",required = true) Integer pageSize, String condition, String searchObject, String searchText) {
        // The query is built from request parameters instead of a posted QueryParam.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        if(StringUtils.isNotEmpty(condition)){
            // The condition is parsed as JSON only when it is non-empty. The project filter is
            // added only if the raw string contains "projectId". For example, the condition
            // {"projectId":5} adds the filter projectId eq 5.
            JSONObject _con = JSONObject.parseObject(condition);
            if (condition.contains("projectId")) {
                param.getParams().put("projectId",new Parameter("eq",_con.getLong("projectId")));
            }
        }
        List<Long> orgIds = new ArrayList<>();
        Long tenantId = InvocationInfoProxy.getTenantid();
        // The shared base-service helper converts the param before it reaches the service.
        BaseServiceImpl.changeToQueryWrapper(param);
        List<YzglZhuziVO> yzglZhuziVOS = service.queryYzsqZhuZiList(orgIds,tenantId,param);
        Page<YzglZhuziVO> page = new Page<>(param.getPageIndex(),param.getPageSize());
        // The total is the size of the returned list, not a separate count. With pageSize 10 and
        // 10 rows returned, the page reports a total of 10.
        IPage<YzglZhuziVO> pageData = new Page<>(page.getCurrent(),page.getSize(),yzglZhuziVOS.size());
        pageData.setRecords(yzglZhuziVOS);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }
}
