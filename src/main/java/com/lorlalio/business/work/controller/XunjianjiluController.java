/*
 * Exposes HTTP endpoints for inspection records: saving with code assignment, detail lookup,
 * deletion, tenant-scoped paging, Excel export and a reference lookup. Saving runs in one
 * transaction that may also change the linked equipment's state and create a repair report through
 * the repair controller, depending on the record's isrepair value. Saving and detail lookup both
 * fill extra plan and equipment fields on the returned view object, taken from the plan detail
 * controller and keyed by the record's plancode. The paged endpoints turn entity pages into
 * view-object pages while keeping the current page, size and total.
 */
package com.lorlalio.business.work.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.bean.EquipmentEntity;
import com.lorlalio.business.archives.service.IEquipmentService;
import com.lorlalio.business.work.bean.XunjianjiluEntity;
import com.lorlalio.business.work.service.IXunjianjiluService;
import com.lorlalio.business.work.vo.ReportrepairVO;
import com.lorlalio.business.work.vo.XunjianjiluVO;
import com.lorlalio.business.work.vo.XunjianmaindetailVO;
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
import org.springframework.transaction.annotation.Transactional;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Request paths are relative to xunjianjilu, and each handler writes its return value as the
 * response body.
 */
@Controller
@RequestMapping("xunjianjilu")
public class XunjianjiluController implements Serializable{

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
    @Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private IEquipmentService iEquipmentService;
	@Autowired
	private ReportrepairController reportrepairController;

	@Autowired
	private XunjianmaindetailController xunjianmaindetailController;
	
	/**
	 * Rule code sent to the bill code service, together with the caller's tenant id, to obtain a
	 * code for a record saved for the first time.
	 */
	private static final String BILL_CODE = "equipment-xunjianjilu";

	@Autowired
	private IXunjianjiluService service;
	
	/**
	 * 保存或修改
	 * @param saveorUpdateVO	需要保存或修改对象
	 * @return
	 */
	@RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    @Transactional
	public CommonResponse<XunjianjiluVO> saveOrUpdate(@RequestBody XunjianjiluVO saveorUpdateVO) {
        XunjianjiluEntity entity = BeanMapper.map(saveorUpdateVO, XunjianjiluEntity.class);
		// A null or zero id marks a new record, so only then is a code fetched; edits keep the
		// code they already have.
		if(entity.getId() == null || entity.getId() == 0l){
            CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
            // If no code can be obtained, the method throws before anything is saved.
            if(!billCode.isSuccess()){
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
			entity.setCode(billCode.getData());
        }
		// The save runs before the equipment and repair steps below, which read entity.getId() as
		// the repair report's source code.
		service.saveOrUpdate(entity, false);
       // isrepair is matched by its string form against a fixed id. On a match, the equipment is
       // set to a fixed running state, and a repair report is created carrying the equipment id, a
       // fixed source and this record's id.
       if(entity.getIsrepair() != null && entity.getIsrepair().toString().equals("1474299984902885378")){
		   EquipmentEntity equipment = iEquipmentService.selectById(saveorUpdateVO.getEquid());
		   //更新设备运行状态
		   equipment.setFuntionstate(1474294288018837506l);
		   iEquipmentService.saveOrUpdate(equipment,false);
		   //新增一条报修单
		   ReportrepairVO reportrepair=new ReportrepairVO();
		   reportrepair.setEqucode(Long.valueOf(saveorUpdateVO.getEquid()));
		   reportrepair.setScource(1474298336214257665l);
		   reportrepair.setSourcecode(entity.getId());
		   reportrepairController.saveOrUpdate(reportrepair);
	   }
		// For a second fixed isrepair id, the equipment state comes from the request's sjendstate
		// instead of a constant, and no repair report is created. The two ids differ, so at most
		// one of these branches runs per save.
		if(entity.getIsrepair() != null && entity.getIsrepair().toString().equals("1474300021133283330")){
			EquipmentEntity equipment = iEquipmentService.selectById(saveorUpdateVO.getEquid());
			equipment.setFuntionstate(saveorUpdateVO.getSjendstate());
			iEquipmentService.saveOrUpdate(equipment,false);
		}
		// The view object is built from the saved entity, so it carries the code assigned above.
		XunjianjiluVO vo = BeanMapper.map(entity,XunjianjiluVO.class );
		if(entity.getPlancode() != null){
		// Requests the first page of up to 10 plan detail rows, using a condition string built
		// from plancode. Each row's fields are copied onto the view object, so when there are
		// several rows the last row's values remain.
		CommonResponse<IPage<XunjianmaindetailVO>> list = xunjianmaindetailController.refXunjianmaindetailData(1, 10, "{'id':"+entity.getPlancode().toString()+"}", null, null);
		for (XunjianmaindetailVO exlist : list.getData().getRecords()) {
				vo.setEquworkshop(exlist.getEquworkshop());
				vo.setEquplace(exlist.getEquplace());
				vo.setEquproduction(exlist.getEquproduction());
				vo.setJhname(exlist.getJhname());vo.setEqunames(exlist.getEqunames());
				vo.setEquspecs(exlist.getEquspecs());vo.setExname(exlist.getExname());
				vo.setJhcode(exlist.getCode());vo.setExaid(exlist.getExaid());
				vo.setEcname(exlist.getEcname());vo.setEqucode(exlist.getEqucode());
				vo.setExcode(exlist.getExcode());vo.setEquid(exlist.getEquid());
	        }
		}
        return CommonResponse.success("保存或修改单据成功！", vo);
	}

	/**
	 * 查详情
	 * @param id	主表id
	 * @return
	 */
	@RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<XunjianjiluVO> queryDetail(Long id){
        XunjianjiluEntity entity = service.selectById(id);
		// An id with no stored record still returns success, with null data rather than an error.
		if(entity == null){
			return CommonResponse.success("查询详情数据成功！", null);
		}
		XunjianjiluVO vo = BeanMapper.map(entity,XunjianjiluVO.class );
		// Same enrichment as in saveOrUpdate: plan and equipment fields from the plan detail rows
		// linked by plancode are copied onto the view object.
		if(entity.getPlancode() != null){
		CommonResponse<IPage<XunjianmaindetailVO>> list = xunjianmaindetailController.refXunjianmaindetailData(1, 10, "{'id':"+entity.getPlancode().toString()+"}", null, null);
		for (XunjianmaindetailVO exlist : list.getData().getRecords()) {
			vo.setEquworkshop(exlist.getEquworkshop());
			vo.setEquplace(exlist.getEquplace());
			vo.setEquproduction(exlist.getEquproduction());
			vo.setJhname(exlist.getJhname());vo.setEqunames(exlist.getEqunames());
			vo.setEquspecs(exlist.getEquspecs());vo.setExname(exlist.getExname());
			vo.setJhcode(exlist.getCode());vo.setExaid(exlist.getExaid());
			vo.setEcname(exlist.getEcname());vo.setEqucode(exlist.getEqucode());
			vo.setExcode(exlist.getExcode());vo.setEquid(exlist.getEquid());
		}
		}
        return CommonResponse.success("查询详情数据成功！", vo);
    }

	/**
	 * 删除
	 * @param vos	需要删除对象的id
	 * @return
	 */
	@RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<XunjianjiluVO> vos){
        // Only the ids are read from the posted objects; their other fields play no part in the
        // delete.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
    }

	/**
	 * 列表
	 * @param param	查询参数
	 * @return
	 */
	@RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<XunjianjiluVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // A tenant filter is added to the caller's parameters, so results are limited to the
        // current tenant id.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        IPage<XunjianjiluEntity> page = service.queryPage(param, false);
        // A new Page copies current, size and total, so the paging data survives the mapping of
        // records into view objects.
        IPage<XunjianjiluVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), XunjianjiluVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

	/**
	 * 导出excel
	 * @param param	查询参数
	 */
	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
    @ResponseBody
    public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
        param.getFuzzyFields();
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Page index 1 and page size -1 are set before the query, so the export asks for all
        // matching rows rather than one page.
        param.setPageIndex(1);
        param.setPageSize(-1);
        List<XunjianjiluEntity> list = service.queryList(param);
        Map<String, Object> beans = new HashMap<>();
        // The rows are passed to the Excel template under the key records.
        beans.put("records", list);
        ExcelExport.getInstance().export("Xunjianjilu-export.xlsx", beans, response);
    }

	@RequestMapping(value="/refXunjianjiluData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<XunjianjiluVO>> refXunjianjiluData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition, String searchObject,
																    String searchText) {
		// Builds the query from request parameters. pageNumber and pageSize are required, and the
		// search values are optional and may be null.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject.parseObject(condition);
		}
		// Paging and view-object mapping work the same way as in queryList.
		IPage<XunjianjiluEntity> page = service.queryPage(param, false);
		IPage<XunjianjiluVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), XunjianjiluVO.class));
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
