/*
 * Serves HTTP endpoints under "baoyangplanmain" for the main plan record: save or update, fetch by
 * id, delete a batch, page a list, export to Excel and page reference data. Each handler uses
 * BeanMapper to convert between the VO the client sends or receives and the entity that
 * IBaoyangplanmainService stores, and wraps the result in CommonResponse. A new record gets a code
 * from the bill code service before it is saved. The list, export and reference queries first add
 * an equality filter on the caller's tenant id, read from InvocationInfoProxy.
 */
package com.lorlalio.business.work.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.work.bean.BaoyangplanmainEntity;
import com.lorlalio.business.work.service.IBaoyangplanmainService;
import com.lorlalio.business.work.vo.BaoyangplanmainVO;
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
 *  维修维护计划主表 控制器
 * </p>
 *
 */
@Controller
@RequestMapping("baoyangplanmain")
public class BaoyangplanmainController implements Serializable {

    private static final long serialVersionUID = 1L;

    private Logger logger = LoggerFactory.getLogger(this.getClass());

    @Autowired
    private IBillCodeApi billCodeApi;
    @Autowired
    private IOrgApi iOrgApi;

    /**
     * Rule code sent to the bill code service when it generates codes for new records of this
     * type.
     */
    private final static String BILL_CODE = "equipment-baoyangplanmain";

    @Autowired
    private IBaoyangplanmainService service;

    
	/**
	 * 保存、修改单据
	 * @param saveorUpdateVO
	 * @return
	 */
    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BaoyangplanmainVO> saveOrUpdate(@RequestBody BaoyangplanmainVO saveorUpdateVO) {
		BaoyangplanmainEntity entity = BeanMapper.map(saveorUpdateVO, BaoyangplanmainEntity.class);
        
        // A null or zero id marks a new record, so only new records get a generated code and an
        // update keeps its stored code.
        if (entity.getId() == null || entity.getId() == 0) {
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // If the code service fails, a BusinessException stops the request before anything is
            // saved.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }

            entity.setCode(billCode.getData());
        }

		
        // The save runs after the code is set, so the stored row carries the generated code.
        service.saveOrUpdate(entity, false);
		
		// Mapping from the saved entity rather than from the request puts the generated code into
		// the response.
		BaoyangplanmainVO vo = BeanMapper.map(entity, BaoyangplanmainVO.class);


		return CommonResponse.success("保存或修改单据成功！", vo);
    }

	/**
	 * 查询单据详情
	 * @param id
	 * @return
	 */
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BaoyangplanmainVO> queryDetail(Long id) {

		BaoyangplanmainEntity entity = service.selectById(id);
		BaoyangplanmainVO vo = BeanMapper.map(entity, BaoyangplanmainVO.class);

		return CommonResponse.success("查询详情数据成功！", vo);
    }

	/**
     * 删除单据
     * @param vos
     * @return
     */
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BaoyangplanmainVO> vos) {

        // Only the id of each posted VO is used, collected in the order the VOs were posted.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);

        return CommonResponse.success("删除成功！");
    }
    
    /**
     * 分页查询单据列表
     * @param param
     * @return
     */
    @RequestMapping(value="/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<BaoyangplanmainVO>> queryList(@RequestBody QueryParam param) {
		List<String> fuzzyFields = param.getFuzzyFields(); //模糊查询字段拼接
		// The tenant filter goes into the caller's params map, and put replaces any tenantId entry
		// the client sent.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));  //租户查询隔离
		IPage<BaoyangplanmainEntity> page = service.queryPage(param, false);
		// Copies the current page, size and total from the entity page into a new page of VOs, so
		// the client gets the paging figures plus records mapped one by one.
		IPage<BaoyangplanmainVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), BaoyangplanmainVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	/**
	 * 导出单据列表
	 * @param param
	 * @param response
	 */
	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		List<String> fuzzyFields = param.getFuzzyFields(); //模糊查询字段拼接
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page index 1 and size -1 are forced whatever the client sent, and the rows come from
		// queryList rather than queryPage.
		param.setPageIndex(1);
		param.setPageSize(-1);
        List<BaoyangplanmainEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The rows are placed under the key "records" in the map that the export template reads.
		beans.put("records", list);
		ExcelExport.getInstance().export("Baoyangplanmain-export.xlsx", beans, response);
	}

	/**
     * 列表查询参照模型数据
     * @param pageNumber
     * @param pageSize
     * @param condition
     * @param searchObject
     * @param searchText
     * @return
     */
    @RequestMapping(value="/refBaoyangplanmainData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<BaoyangplanmainVO>> refBaoyangplanmainData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject, String searchText) {
    	// The query is built from request parameters instead of a body. For example, pageNumber 2
    	// and pageSize 10 ask for the second page of 10 rows.
    	QueryParam param = new QueryParam();
    	param.setPageSize(pageSize);
    	param.setPageIndex(pageNumber);
    	param.setSearchText(searchText);
    	param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));  //租户查询隔离
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		IPage<BaoyangplanmainEntity> page = service.queryPage(param, false);
		IPage<BaoyangplanmainVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), BaoyangplanmainVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}

   

}
