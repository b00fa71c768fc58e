/*
 * Spring MVC controller under the path baoyangplandatail that offers save, detail, delete, paged
 * list, Excel export and reference-lookup endpoints over IBaoyangplandatailService. Requests
 * arrive as VOs or a QueryParam, are mapped to BaoyangplandatailEntity with BeanMapper, passed to
 * the service, then mapped back to VOs wrapped in CommonResponse. Tenant and organisation filters
 * come from InvocationInfoProxy. The reference endpoint also fills display fields on each record
 * by looking up its plan header, its equipment and referenced archive entries through
 * IBaoyangplanmainService, IEquipmentService and ReferObjectUtil.
 */
package com.lorlalio.business.work.controller;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.archives.bean.EquipmentEntity;
import com.lorlalio.business.archives.service.IEquipmentService;
import com.lorlalio.business.archives.vo.EquipmentVO;
import com.lorlalio.business.work.bean.BaoyangplandatailEntity;
import com.lorlalio.business.work.bean.BaoyangplanmainEntity;
import com.lorlalio.business.work.service.IBaoyangplandatailService;
import com.lorlalio.business.work.service.IBaoyangplanmainService;
import com.lorlalio.business.work.vo.BaoyangplandatailVO;
import com.lorlalio.business.work.vo.BaoyangplanmainVO;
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

@Controller
@RequestMapping("baoyangplandatail")
public class BaoyangplandatailController implements Serializable {

	private static final long serialVersionUID = 1L;
	private Logger logger = LoggerFactory.getLogger(getClass());
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;
	@Autowired
	private IBaoyangplanmainService iBaoyangplanmainService;
	@Autowired
	private IEquipmentService iEquipmentService;

	/**
	 * Rule code sent to the bill-code service when a record with no id is saved.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private IBaoyangplandatailService service;

	@RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<BaoyangplandatailVO> saveOrUpdate(@RequestBody BaoyangplandatailVO saveorUpdateVO) {
		BaoyangplandatailEntity entity = BeanMapper.map(saveorUpdateVO, BaoyangplandatailEntity.class);
		// An id of null or 0 marks a new record, and only then is the bill-code service called.
		if (entity.getId() == null || entity.getId() == 0) {
			CommonResponse<String> billCode = billCodeApi.getCodeBatchByRuleCode(BILL_CODE, InvocationInfoProxy.getTenantid());
			// If the bill-code call reports failure, the request stops with a BusinessException
			// before anything is saved.
			if (!billCode.isSuccess()) {
				throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
			}
		}
		service.saveOrUpdate(entity, false);
		// The VO is built from the entity after the save, so it reflects whatever values the
		// service set on the entity while saving.
		BaoyangplandatailVO vo = BeanMapper.map(entity, BaoyangplandatailVO.class);
		return CommonResponse.success("保存或修改单据成功！", vo);
	}

	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<BaoyangplandatailVO> queryDetail(Long id) {
		BaoyangplandatailEntity entity = service.selectById(id);
		BaoyangplandatailVO vo = BeanMapper.map(entity, BaoyangplandatailVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<BaoyangplandatailVO> vos) {
		// Only the id of each submitted VO is used; the other VO fields play no part in the
		// delete.
		service.removeByIds(vos.stream().map(BaoyangplandatailVO::getId).collect(Collectors.toList()), true);
		return CommonResponse.success("删除成功！");
	}


	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<IPage<BaoyangplandatailVO>> queryList(@RequestBody QueryParam param) {

		param.getFuzzyFields();
		// Limits the list to rows whose orgId is among the children that IOrgApi returns for the
		// caller's organisation; their ids become an "in" filter.
		param.getParams().put("orgId",new Parameter("in",iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		IPage<BaoyangplandatailEntity> page = service.queryPage(param, false);
		// The service page is copied into a new Page with the same current index, size and total,
		// because its entity records must be replaced by mapped VOs.
		IPage<BaoyangplandatailVO> pageData = new Page( page.getCurrent(), page.getSize(), page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), BaoyangplandatailVO.class));
		return CommonResponse.success("查询列表数据成功！", pageData);
	}

	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {

		param.getFuzzyFields();

		// The export is filtered by the caller's tenant only, not by the organisation filter that
		// queryList applies.
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Page 1 with size -1 is set to request every matching row rather than a single page.
		param.setPageIndex(1);
		param.setPageSize(-1);
		List<BaoyangplandatailEntity> list = service.queryList(param);

		Map<String, Object> beans = new HashMap<>();
		// The rows reach the Excel template under the key records.
		beans.put("records", list);

		ExcelExport.getInstance().export("Baoyangplandatail-export.xlsx", beans, response);
	}

	@RequestMapping(value = "/refBaoyangplandatailData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<BaoyangplandatailVO>> refBaoyangplandatailData(@RequestParam Integer pageNumber,
																			   @RequestParam Integer pageSize,
																			   String condition,
																			   String searchObject,
																			   String searchText) {
		// Builds the query from the request parameters and restricts it to the caller's tenant.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The optional condition is a JSON object whose id string becomes an equality filter; for
		// example, condition {"id":"42"} adds id eq "42".
		if (StringUtils.isNotEmpty(condition)) {
			JSONObject _con = JSONObject.parseObject(condition);
			String id = _con.getString("id");
			System.out.println(id);
			param.getParams().put("id", new Parameter("eq", id));
		}

		IPage<BaoyangplandatailEntity> page = service.queryPage(param, false);
		IPage<BaoyangplandatailVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
		List<BaoyangplandatailVO> records = BeanMapper.mapList(page.getRecords(), BaoyangplandatailVO.class);
		// Each record is enriched in place. An exception in the outer block, such as a null mid or
		// equname, is printed and that record is returned with its mapped fields plus whatever
		// values were set before the failure.
		if (ListUtil.isNotEmpty(records)) {
			records.forEach(e->{
				try {
					String mid = e.getMid().toString();
					String equnameid = e.getEquname().toString();
					//设备ID
					JSONArray equnames = ReferObjectUtil.getReferEntityValue(e.getEquname().toString(), "equequipment");
					e.setEquid(((JSONObject)equnames.get(0)).getString("id"));
					//设备名称
					e.setEqunames(((JSONObject)equnames.get(0)).getString("name"));
					//规格型号
					e.setEquspecs(((JSONObject)equnames.get(0)).getString("equspecs"));

					QueryParam param1 = new QueryParam();
					// The parent plan header is found by putting the record's mid into a
					// searchObject JSON, as {"id":"<mid>"}.
					param1.setSearchObject("{\"id\":\""+mid+"\"}");
					param1.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
					IPage<BaoyangplanmainEntity> page11 = iBaoyangplanmainService.queryPage(param1, false);
					List<BaoyangplanmainVO> records1 = BeanMapper.mapList(page11.getRecords(), BaoyangplanmainVO.class);
					if (ListUtil.isNotEmpty(records1)) {
						// Every matching header writes the same VO fields, so if several match,
						// the last one's values remain. A failure inside this loop is printed and
						// leaves that header's later fields unset without stopping the outer
						// record.
						records1.forEach(z->{
							try {
								//考核方案ID
								String exaid = z.getEscode().toString();
								e.setJhname(z.getName().toString());
								e.setCode(z.getCode().toString());
								//考核方案编码
								JSONArray escode = ReferObjectUtil.getReferEntityValue(z.getEscode().toString(), "equexaminesmain");
								e.setExname(((JSONObject)escode.get(0)).getString("name"));
								e.setExcode(((JSONObject)escode.get(0)).getString("code"));
								//类别
								JSONArray bytype = ReferObjectUtil.getReferEntityValue(z.getBytype().toString(), "support-defdoc");
								e.setEcname(((JSONObject)bytype.get(0)).getString("name"));
								//保养类型
								JSONArray byclass = ReferObjectUtil.getReferEntityValue(z.getByclass().toString(), "support-defdoc");
								e.setXjtypename(((JSONObject)byclass.get(0)).getString("name"));
								// exaid is set last, so it is not set whenever an earlier lookup
								// for this header throws.
								e.setExaid(exaid);
							}catch (Exception ex){
								ex.printStackTrace();
							}
						});
					}

					QueryParam param2 = new QueryParam();
					// Equipment rows are searched with the same equname id used for the
					// equequipment reference above.
					param2.setSearchObject("{\"id\":\""+equnameid+"\"}");
					param2.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
					IPage<EquipmentEntity> page2 = iEquipmentService.queryPage(param2, false);
					List<EquipmentVO> records2 = BeanMapper.mapList(page2.getRecords(), EquipmentVO.class);
					if (ListUtil.isNotEmpty(records2)) {
						records2.forEach(t->{
							try {
								//状态
								JSONArray funtionstate = ReferObjectUtil.getReferEntityValue(t.getFuntionstate().toString(), "support-defdoc");
								e.setStatus(((JSONObject)funtionstate.get(0)).getString("name"));
							}catch (Exception ex){
								ex.printStackTrace();
							}
						});
					}

				}catch (Exception ex){
					ex.printStackTrace();
				}
			});
		}
		// All records are returned, including those whose enrichment failed in part or entirely.
		pageData.setRecords(records);
		return CommonResponse.success("查询参照数据成功！", pageData);
	}
}
