/*
 * Serves HTTP endpoints under "budgetProjectDetailChange" to save, read, batch-delete and page
 * change-detail records. Each handler maps the VO from the request to the persistence entity with
 * BeanMapper and hands it to the injected service. It then maps the result back to a VO and wraps
 * it in a CommonResponse with a success message. The list query always adds a tenant filter taken
 * from the invocation context before paging. It then rebuilds the page as VOs with the same paging
 * numbers. The handlers share no state apart from the service.
 */
package com.lorlalio.business.budget.controller;

import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.budget.bean.BudgetProjectDetailChangeEntity;
import com.lorlalio.business.budget.service.IBudgetProjectDetailChangeService;
import com.lorlalio.business.budget.vo.BudgetProjectDetailChangeVO;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.skeleton.template.BaseVO;

import java.io.Serializable;
import java.util.List;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("budgetProjectDetailChange")
public class BudgetProjectDetailChangeController implements Serializable {

    private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(getClass());

	/**
	 * Every handler delegates to this service. The controller itself does no persistence or
	 * validation.
	 */
	@Autowired
    private IBudgetProjectDetailChangeService service;


	/**
     * 保存/更新
     * @param saveorUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<BudgetProjectDetailChangeVO> saveOrUpdate(@RequestBody BudgetProjectDetailChangeVO saveorUpdateVO) {
        // The request VO is mapped field by field onto a new entity, and that entity is what the
        // service receives.
        BudgetProjectDetailChangeEntity entity = BeanMapper.map(saveorUpdateVO, BudgetProjectDetailChangeEntity.class);
        service.saveOrUpdate(entity, false);
        // The entity is mapped back only after the service call. The response therefore shows the
        // entity as it stands after saving, not the raw request body.
        BudgetProjectDetailChangeVO vo=BeanMapper.map(entity, BudgetProjectDetailChangeVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }
    
    /**
     * 查询详情
     * @param id
     * @return
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<BudgetProjectDetailChangeVO> queryDetail(Long id) {
    	// The result of selectById is mapped as it comes back. This handler makes no not-found
    	// check of its own.
    	BudgetProjectDetailChangeEntity entity = service.selectById(id); 
    	BudgetProjectDetailChangeVO vo=BeanMapper.map(entity, BudgetProjectDetailChangeVO.class);
    	return CommonResponse.success("查询详情数据成功！", vo);
    }
    
    
    /**
     * 根据传来的vo批量删除
     * @param vos
     * @return
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<BudgetProjectDetailChangeVO> vos) {
    	// Only the id of each VO is used and every other field is ignored. An empty list yields an
    	// empty id list, which is still passed to the service.
    	List<Long> ids = vos.stream().map(BaseVO::getId).collect(Collectors.toList());
		service.removeByIds(ids, true);		
        return CommonResponse.success("删除成功！");
    }
    
	/**
	 * 查询列表数据
	 * @param param
	 * @return
	 */
	@RequestMapping(value="/queryList", method = RequestMethod.POST)
	@ResponseBody
    public CommonResponse<IPage<BudgetProjectDetailChangeVO>> queryList(@RequestBody QueryParam param){
		//查询租户内的数据
		param.getFuzzyFields();
		// Map.put replaces any "tenantId" entry already in the client's params, so the equality
		// filter always uses the caller's tenant from the invocation context.
		param.getParams().put("tenantId", new Parameter("eq",InvocationInfoProxy.getTenantid()));
		IPage<BudgetProjectDetailChangeEntity> page = service.queryPage(param, false);
		// The new page copies current, size and total from the entity page, so paging numbers such
		// as page 2 of size 10 with 35 total survive the type change. The records are set
		// separately below.
		IPage<BudgetProjectDetailChangeVO> pageData = new Page<BudgetProjectDetailChangeVO>(page.getCurrent(), page.getSize(), page.getTotal());
		List<BudgetProjectDetailChangeEntity> attendanceEntityList = page.getRecords();
		// The entity records are converted in order, so the VO list lines up one-to-one with the
		// page's rows.
		List<BudgetProjectDetailChangeVO> attendanceVOList = BeanMapper.mapList(attendanceEntityList, BudgetProjectDetailChangeVO.class);
		pageData.setRecords(attendanceVOList);
    	return CommonResponse.success("查询列表数据成功！", pageData);
    }
}
