/*
 * Exposes HTTP endpoints under "equipment" for saving, reading, deleting, listing, exporting and
 * picking equipment records by reference. Each endpoint converts between EquipmentVO and
 * EquipmentEntity with BeanMapper and leaves persistence to IEquipmentService. The list, export
 * and reference queries add an equality filter on the current tenant, taken from
 * InvocationInfoProxy. New records get their code from the bill code service before they are
 * saved. The reference endpoint also turns each record's stored reference codes into display names
 * through ReferObjectUtil.
 */
package com.lorlalio.business.archives.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.bean.EquipmentEntity;
import com.lorlalio.business.archives.service.IEquipmentService;
import com.lorlalio.business.archives.vo.EquipmentVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
import com.lorlalio.framework.core.kit.mapper.BeanMapper;
import com.lorlalio.framework.core.response.CommonResponse;
import com.lorlalio.framework.core.response.Parameter;
import com.lorlalio.framework.core.response.QueryParam;
import com.lorlalio.framework.core.util.ExcelExport;
import com.lorlalio.framework.skeleton.refer.util.ReferObjectUtil;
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
 * 设备基本信息 前端控制器
 * </p>
 */
@Controller
@RequestMapping("equipment")
public class EquipmentController implements Serializable{
	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(this.getClass());

	@Autowired
	private IBillCodeApi billCodeApi;

	@Autowired
	private SparepartController sparepartController;

	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule code sent to the bill code service to choose which numbering rule produces codes for
	 * new equipment records.
	 */
	private static final String BILL_CODE = "equipment-equipment";

	@Autowired
	private IEquipmentService service;

	/**
	* @Title: saveOrUpdate
	* @Description: 保存或更新设备基本信息
	* @param saveorUpdateVO 包含修改数据的BaseVO
	* @return CommonResponse<EquipmentVO> 通用返回对象
	*/
    @RequestMapping(value="/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<EquipmentVO> saveOrUpdate(@RequestBody EquipmentVO saveorUpdateVO) {
		EquipmentEntity entity = BeanMapper.map(saveorUpdateVO, EquipmentEntity.class);
		// An id of null or 0 marks a new record, and only then is a code requested, so updates
		// keep the code that arrived in the VO. If the code service reports failure, a
		// BusinessException is thrown before the save, so no new record is written without a code.
		if(entity.getId() == null || entity.getId() == 0) {
			// 获取单据编码
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			if(billCode.isSuccess()){
				//code编码设置完成
				entity.setCode(billCode.getData());
			}else{
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity, false);
		// The response is mapped from the entity after the save call, so it carries the generated
		// code and any values the save wrote back onto the entity.
		EquipmentVO vo = BeanMapper.map(entity, EquipmentVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}
	
	/**
	* @Title: queryDetail
	* @Description: 根据主键id查询设备基本信息详情
	* @param id 主键id
	* @return CommonResponse<EquipmentVO> 通用返回对象
	*/
    @RequestMapping(value="/queryDetail", method = RequestMethod.GET)
    @ResponseBody
	public CommonResponse<EquipmentVO> queryDetail(Long id) {
		// The VO is built from whatever selectById returns, and no not-found check is made here.
		EquipmentEntity entity = service.selectById(id);
		EquipmentVO vo = BeanMapper.map(entity, EquipmentVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}
	
	/**
	* @Title: delete
	* @Description: 根据id删除设备基本信息
	* @param vos 待删除的设备基本信息
	* @return CommonResponse<String> 通用返回对象
	*/
    @RequestMapping(value="/delete", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<String> delete(@RequestBody List<EquipmentVO> vos) {
		// Only the ids of the posted VOs are used and their other fields are ignored; the true
		// flag is passed through to the service unchanged.
		service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}

    /**
    * @Title: queryList
    * @Description: 查询设备基本信息列表
    * @param param 查询条件封装对象
    * @return CommonResponse<IPage<EquipmentVO>> 通用返回对象
    */
	@RequestMapping(value="/queryList", method = RequestMethod.POST)
    @ResponseBody
	public CommonResponse<IPage<EquipmentVO>> queryList(@RequestBody QueryParam param){
		param.getFuzzyFields();
		// The tenant filter is put into the caller's params map, so it replaces any tenantId
		// condition the client sent.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		IPage<EquipmentEntity> page = service.queryPage(param, false);
		// A new page is built from the entity page's current index, size and total and then filled
		// with the mapped VOs, so the paging metadata survives the conversion from entity to VO.
		IPage<EquipmentVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), EquipmentVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}
	
	
    	/**
	 * @Title: excelExport
	 * @Description: 根据查询条件导出设备基本信息列表
	 * @param param 查询条件封装对象
	 */
	@RequestMapping(value="/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response){
		param.getFuzzyFields();
		//公共查询参数
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Paging is overwritten to index 1 and size -1 before queryList runs, so the export does
		// not depend on the page the client posted; the rows reach the Excel template under the
		// key records.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<EquipmentEntity> list = service.queryList(param);
		Map<String,Object> beans = new HashMap<String,Object>();
		beans.put("records", list);
		ExcelExport.getInstance().export("Equipment-export.xlsx", beans, response);
	}
	
	
    /**
     * Serves a reference picker: it pages the tenant's equipment, narrows it by an optional JSON
     * condition and fills in display names for each returned row.
     */
    @RequestMapping(value = "/refEquipmentData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<EquipmentVO>> refEquipmentData(
            @RequestParam Integer pageNumber, @RequestParam Integer pageSize,
            String condition, String searchObject, String searchText) {
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // Only the id member of the condition is read. An id with a comma, e.g. {"id":"1,2"}, adds
        // a not_in filter on funtionstate with the whole string "1,2". A single value, e.g.
        // {"id":"5"}, adds an eq filter on eccode with "5". A missing id adds no filter.
        if (StringUtils.isNotEmpty(condition)){
            JSONObject _con = JSONObject.parseObject(condition);
            String id = _con.getString("id");
            System.out.println(id);
            if (id != null && id.contains(",")){
                param.getParams().put("funtionstate", new Parameter("not_in", id));

            } else if (id != null) {
                param.getParams().put("eccode", new Parameter("eq", id));

            }

        }
        IPage<EquipmentEntity> page = service.queryPage(param, false);
        IPage<EquipmentVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        List<EquipmentVO> records = BeanMapper.mapList(page.getRecords(), EquipmentVO.class);
        if(ListUtil.isNotEmpty(records)){
            /**
             * 将参照编码转换为对应名称
             */
            records.forEach(e -> {
                // Each lookup passes the code as text with a reference type and takes the name of
                // the first element of the returned array. Any exception, such as a null code or
                // an empty array, stops the remaining lookups for this record, prints the stack
                // trace and moves on to the next record. For example, a null supplier code leaves
                // the supplier, department and user names unfilled, while names set earlier are
                // kept.
                try {
                    //车间
                    JSONArray showname = ReferObjectUtil.getReferEntityValue(e.getShopcode().toString(), "equworkshop");
                    //存放地关联
                    JSONArray pname = ReferObjectUtil.getReferEntityValue(e.getPcode().toString(), "equplacefiles");
                    //产线
                    JSONArray proname = ReferObjectUtil.getReferEntityValue(e.getProcode().toString(), "equproduction");
                    // These three names are set only after all three lookups above succeed, so a
                    // failure in any one of them leaves all three unfilled.
                    e.setShopName(((JSONObject) showname.get(0)).getString("name"));
                    e.setPname(((JSONObject) pname.get(0)).getString("name"));
                    e.setProName(((JSONObject) proname.get(0)).getString("name"));

                    JSONArray eccode = ReferObjectUtil.getReferEntityValue(e.getEccode().toString(), "support-defdoc");
                    e.setEcname(((JSONObject) eccode.get(0)).getString("name"));

                    JSONArray comcode = ReferObjectUtil.getReferEntityValue(e.getComcode().toString(), "idm-org");
                    e.setComname(((JSONObject) comcode.get(0)).getString("name"));

                    JSONArray supcode = ReferObjectUtil.getReferEntityValue(e.getSupcode().toString(), "equsupplier");
                    e.setSupname(((JSONObject) supcode.get(0)).getString("name"));

                    JSONArray depcode = ReferObjectUtil.getReferEntityValue(e.getDepcode().toString(), "idm-dept");
                    e.setDepname(((JSONObject) depcode.get(0)).getString("name"));

                    JSONArray uscode = ReferObjectUtil.getReferEntityValue(e.getUscode().toString(), "idm-user");
                    e.setUsname(((JSONObject) uscode.get(0)).getString("name"));
				} catch (Exception e1) {
					e1.printStackTrace();
				}
            });
        }
        // Records are attached after name resolution, and rows whose lookups failed are still
        // returned.
        pageData.setRecords(records);
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

}
