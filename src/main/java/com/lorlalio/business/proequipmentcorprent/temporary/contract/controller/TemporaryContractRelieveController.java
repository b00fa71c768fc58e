/*
 * Serves HTTP endpoints under temporaryContractRelieve to create, read, list, delete and export
 * TemporaryContractRelieve records, and to look up a related change record. Request VOs are
 * converted by BeanMapper into entities for ITemporaryContractRelieveService, and results are
 * mapped back to VOs inside a CommonResponse. The list, reference and export queries filter on the
 * tenant id from InvocationInfoProxy. The export also keeps only rows whose org is a child of the
 * current org. A new record gets a code from the bill code service before it is saved, and the
 * change record lookup goes through ITemporaryContractRecordService.
 */
package com.lorlalio.business.proequipmentcorprent.temporary.contract.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractRecordEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.bean.TemporaryContractRelieveEntity;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractRecordService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.service.ITemporaryContractRelieveService;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.vo.TemporaryContractRecordVO;
import com.lorlalio.business.proequipmentcorprent.temporary.contract.vo.TemporaryContractRelieveVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.foundation.support.vo.BillCodeParam;
import com.lorlalio.framework.auth.session.SessionManager;
import com.lorlalio.framework.auth.session.UserContext;
import com.lorlalio.framework.core.context.InvocationInfoProxy;
import com.lorlalio.framework.core.exception.BusinessException;
import com.lorlalio.framework.core.kit.collection.ListUtil;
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

@Controller
@RequestMapping("temporaryContractRelieve")
public class TemporaryContractRelieveController implements  Serializable {

	 private static final long serialVersionUID = 1L;
    private Logger logger =  LoggerFactory.getLogger(getClass());

	@Autowired
	private IBillTypeApi billTypeApi;
	@Autowired
	private IBillCodeApi billCodeApi;
	@Autowired
	private IOrgApi iOrgApi;

	/**
	 * Rule key passed to BillCodeParam.build when saveOrUpdate asks the bill code service for a
	 * new record's code.
	 */
	private static final String BILL_CODE = "Invoice_Open_Apply_Code";

	@Autowired
	private ITemporaryContractRelieveService service;

	/**
	 * Read in queryList to fetch the current user's context.
	 */
	@Autowired
	private SessionManager sessionManager;

    /**
     * Used only by queryChangeRecordDetail to find and load the record tied to a change id.
     */
    @Autowired
    private ITemporaryContractRecordService temporaryContractRecordService;


	/**
     * 单表  模板保存,修改
     * @param saveOrUpdateVO
     * @return
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<TemporaryContractRelieveVO> saveOrUpdate(@RequestBody TemporaryContractRelieveVO saveOrUpdateVO) {
        // The VO is mapped into a fresh entity, so the service works on the entity and never on
        // the request object.
        TemporaryContractRelieveEntity entity = BeanMapper.map(saveOrUpdateVO, TemporaryContractRelieveEntity.class);
        // A null id or an id of 0 both count as a new record. For example, id 0 gets a generated
        // code, while id 57 keeps whatever code the request carried. The cast unboxes the Long
        // only after the null check has passed.
        if (entity.getId() == null || (long)entity.getId() == 0) {
            // The bill code request carries the rule key, the current tenant id and the whole
            // incoming VO.
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            // If code generation fails, the exception stops the request before anything is saved,
            // so no new record is stored without a code.
            if (!billCode.isSuccess()) {
                throw new BusinessException("网络异常， 编码生成失败， 请稍后再试");
            }
            entity.setCode(billCode.getData());
        }

        service.saveOrUpdate(entity, false);
        // The reply is built from the entity rather than the request VO, so a newly generated code
        // shows up in the response.
        TemporaryContractRelieveVO vo = BeanMapper.map(entity, TemporaryContractRelieveVO.class);
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

	/**
     * 查询详情接口
     * @param id
     * @return
     */
	@RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<TemporaryContractRelieveVO> queryDetail(Long id) {
		TemporaryContractRelieveEntity entity = service.selectById(id);
		TemporaryContractRelieveVO vo = BeanMapper.map(entity, TemporaryContractRelieveVO.class);
		return CommonResponse.success("查询详情数据成功！", vo);
	}

	/**
	 * 删除接口
	 * @param vos
	 * @return
	 */
	@RequestMapping(value = "/delete", method = RequestMethod.POST)
	@ResponseBody
	public CommonResponse<String> delete(@RequestBody List<TemporaryContractRelieveVO> vos) {
		if (ListUtil.isNotEmpty(vos)) {
			for (TemporaryContractRelieveVO vo : vos) {

			}
		}
		// Collects the id of every VO in the body and removes them all in one service call with
		// the flag set to true.
		service.removeByIds(vos.stream().map(TemporaryContractRelieveVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("删除成功！");
	}

	/**
     * 分页查询列表
     * @param param
     * @return
     */
	@RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<TemporaryContractRelieveVO>> queryList(@RequestBody QueryParam param) {
        param.getFuzzyFields();
        // Adds an equality filter so only rows of the caller's tenant are returned.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache = sessionManager.getUserContext();
		userContextCache.getAuthOrgIds();

        // The service returns a page of entities. Its current page, size and total are copied into
        // a new VO page, and its records are mapped one by one. For example, page 2 of size 10
        // with a total of 35 comes back as page 2, size 10, total 35, holding the 10 mapped rows.
        IPage<TemporaryContractRelieveEntity> page = service.queryPage(param, false);
        IPage<TemporaryContractRelieveVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), TemporaryContractRelieveVO.class));
        return CommonResponse.success("查询列表数据成功！", pageData);
    }

    /**
     * Unwraps a remote response. When isMustSuc is true and the call failed, it throws with
     * errMsg, or with a generic message if errMsg is blank. In every other case it returns the
     * data, even from a failed response when isMustSuc is false.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
        if (isMustSuc && !resp.isSuccess()) {
            throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "调用Rpc服务失败");
        }
        return resp.getData();
    }

	/**
	 * excel导出
	 * @param param
	 * @param response
	*/
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		param.getFuzzyFields();
		param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// The caller's paging is overridden with page 1 and size -1 before the list query is
		// built.
		param.setPageIndex(1);
		param.setPageSize(-1);
		//过滤数据
		//限定为当前组织的下级组织
		param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(BaseVO::getId).collect(Collectors.toList())));
		// Runs queryList rather than queryPage, so the result is a plain list that goes straight
		// into the workbook.
		List<TemporaryContractRelieveEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<>();
		// The rows are handed to ExcelExport under the key records. The workbook is written to the
		// HTTP response as TemporaryContractRelieve-export.xlsx.
		beans.put("records", list);
		ExcelExport.getInstance().export("TemporaryContractRelieve-export.xlsx", beans, response);
    }

	/**
     * 分页查询列表
     *
     * @param pageNumber
     * @param pageSize
     * @param condition  过滤条件
     * @param searchText 搜索内容
     * @return
     */
	@RequestMapping(value = "/refTemporaryContractRelieveData", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<IPage<TemporaryContractRelieveVO>> refTemporaryContractRelieveData(@RequestParam Integer pageNumber, @RequestParam Integer pageSize, String condition,String searchObject , String searchText) {
		// Builds the query from the request parameters, with pageNumber becoming the page index.
		// It then pages and maps to VOs the same way queryList does.
		QueryParam param = new QueryParam();
		param.setPageSize(pageSize);
		param.setPageIndex(pageNumber);
		param.setSearchText(searchText);
		param.setSearchObject(searchObject);
		// Uses the same tenantId equality filter key as queryList.
		param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		if(StringUtils.isNotEmpty(condition)){
			JSONObject.parseObject(condition);
		}
		IPage<TemporaryContractRelieveEntity> page = service.queryPage(param, false);
		IPage<TemporaryContractRelieveVO> pageData = new Page<>(page.getCurrent(),page.getSize(),page.getTotal());
		pageData.setRecords(BeanMapper.mapList(page.getRecords(), TemporaryContractRelieveVO.class));
		return CommonResponse.success("查询参照数据成功！",pageData);
	}

	/**
	 * 解约-查看解约变更记录
	 *
	 * @param id
	 * @return
	 */
	@RequestMapping(value = "/queryChangeRecordDetail", method = RequestMethod.GET)
	@ResponseBody
	public CommonResponse<TemporaryContractRecordVO> queryChangeRecordDetail(Long id) {
		QueryParam queryParam = new QueryParam();
		// Selects the records whose change_id equals the given id.
		queryParam.getParams().put("change_id", new Parameter("eq", id));

		List<TemporaryContractRecordEntity> recordList = temporaryContractRecordService.queryList(queryParam);
		TemporaryContractRecordEntity record = new TemporaryContractRecordEntity();
		TemporaryContractRecordVO recordVO = new TemporaryContractRecordVO();

		// When several records match, the first one in the list is reloaded by its id and
		// returned. When none match, a blank VO is returned rather than null.
		if (!recordList.isEmpty()) {
			record = temporaryContractRecordService.selectById(recordList.get(0).getId());
			recordVO = BeanMapper.map(record, TemporaryContractRecordVO.class);
		}

		return CommonResponse.success("查询详情数据成功！", recordVO);
	}
}
