/*
 * Exposes HTTP endpoints under lock that save, read, delete, page, export and look up LockEntity
 * records, and that switch a lock on or off, all by delegating to ILockService. Requests and
 * responses use LockVO, and each handler maps between VO and entity with BeanMapper before
 * wrapping the outcome in CommonResponse. The list, reference and export queries add a tenant
 * filter from the current invocation context before calling the service. isOpen reports the switch
 * state by looking for any record whose state is 开启.
 */
package com.lorlalio.business.salary.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.salary.bean.LockEntity;
import com.lorlalio.business.salary.service.ILockService;
import com.lorlalio.business.salary.vo.LockVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.support.api.IBillCodeApi;
import com.lorlalio.foundation.support.api.IBillTypeApi;
import com.lorlalio.framework.auth.session.SessionManager;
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

import org.apache.commons.collections.CollectionUtils;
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
 * @desc 锁定业务处理控制器
 */
@Controller
@RequestMapping("lock")
public class LockController implements Serializable{

	private static final long serialVersionUID = 1L;

	private Logger logger = LoggerFactory.getLogger(this.getClass());

	  @Autowired
    private IBillTypeApi billTypeApi;

	  @Autowired
    private IBillCodeApi billCodeApi;

	  /**
	   * Used by the export to find the child organizations of the caller's current organization.
	   */
	  @Autowired
    private IOrgApi iOrgApi;



    private static final String BILL_CODE = "Invoice_Open_Apply_Code";
	
	@Autowired
	private ILockService service;
	@Autowired
    private SessionManager sessionManager;

    /**
     * 保存或修改
     *
     * @param saveOrUpdateVO 保存/编辑的VO对象
     * @return CommonResponse<LockVO>
     */
	@RequestMapping(value="/saveOrUpdate",method=RequestMethod.POST)
	@ResponseBody
    public CommonResponse<LockVO> saveOrUpdate(@RequestBody LockVO saveOrUpdateVO) {
        // 实体数据转换
        LockEntity entity = BeanMapper.map(saveOrUpdateVO, LockEntity.class);
        // 调用service保存方法
	    service.saveOrUpdate(entity, false);
        // VO数据转换
        LockVO vo = BeanMapper.map(entity, LockVO.class);
        // 构造返回结果
        return CommonResponse.success("保存或修改单据成功！", vo);
    }

    /**
     * 查询详情
     *
     * @param id ID主键参数
     * @return CommonResponse<LockVO>
     */
	@RequestMapping(value="/queryDetail",method=RequestMethod.GET)
	@ResponseBody
    public CommonResponse<LockVO> queryDetail(Long id) {
        // 实体数据获取
        LockEntity entity = service.selectById(id);
        // VO数据转换
        LockVO vo = BeanMapper.map(entity, LockVO.class);
        // 构造返回结果
        return CommonResponse.success("查询详情数据成功！", vo);
    }

    /**
     * 删除
     *
     * @param vos 删除的VO对象列表集合
     * @return CommonResponse<String>
     */
	@RequestMapping(value="/delete",method=RequestMethod.POST)
	@ResponseBody
    public CommonResponse<String> delete(@RequestBody List<LockVO> vos) {
        // This check only guards the per-record business checks, which are empty; the ids are then
        // collected from every VO in the list and removed in one batch call.
        if (ListUtil.isNotEmpty(vos)) {
            // 逐条业务检查（暂无）
            vos.forEach(vo -> {
            });
        }
        // 提取下删除VO对象列表中的id，调用通用的批量删除方法
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        // 构造返回结果
        return CommonResponse.success("删除成功！");
    }

    /**
     * 分页查询列表
     *
     * @param param 查询的参数类，其中包括分页信息
     * @return CommonResponse<IPage<LockVO>>
     */
	@RequestMapping(value="/queryList",method=RequestMethod.POST)
	@ResponseBody
    public CommonResponse<IPage<LockVO>> queryList(@RequestBody QueryParam param) {
        // 模糊查询条件设置
        param.getFuzzyFields();
        // Put after the client's params are deserialized, so it replaces any tenantId entry the
        // client sent and limits the page to the caller's tenant.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // 调用service的分页查询方法
        IPage<LockEntity> page = service.queryPage(param, false);
        // page实体转换，差分页信息拷贝一下实体转换返回即可
        IPage<LockVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        // Copies current, size and total from the entity page into a new Page and maps only the
        // records to LockVO, so the client sees the same paging figures.
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), LockVO.class));
        
        return CommonResponse.success("查询列表数据成功！", pageData);
    }
    

    /**
	 * 获得Api接口返回的CommonResponse中的data数据
	 * @param resp  Rpc接口返回的结果
	 * @param isMustSuc 是否必须返回成功，true：必须返回成功；false：不需要
	 * @param errMsg return msg if isMustSucc is true but ret is no seccessed
	 * @return
	 */
	private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg){
		// Throws only when success is required and the response reports failure, using errMsg if
		// it is not blank and a default message otherwise; with isMustSuc false the data is
		// returned even from a failed response.
		if(isMustSuc && !resp.isSuccess()){
			throw new BusinessException(StringUtils.isNoneBlank(errMsg)?errMsg:"调用Rpc服务失败");
		}
		return resp.getData();
	}

    /**
     * 导出列表
     *
     * @param param
     * @param response
     */
	@RequestMapping(value = "/excelExport", method = RequestMethod.POST)
	@ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
		// 模糊查询条件设置
		param.getFuzzyFields();
        // Here the tenant filter is stored under the key tenant_id.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		// Replaces any paging the client sent with page 1 and size -1 before the list query runs.
		param.setPageIndex(1);
		param.setPageSize(-1);
		//当前组织下级子组织
        param.getParams().put("orgId", new Parameter("in", iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()).getData().stream().map(org -> org.getId()).collect(Collectors.toList())));
		List<LockEntity> list = service.queryList(param);
		// The result list is handed to ExcelExport under the name records, together with the file
		// name Lock-export.xlsx, and the export writes to the HTTP response.
		Map<String, Object> beans = new HashMap<>();
		beans.put("records", list);
		ExcelExport.getInstance().export("Lock-export.xlsx", beans, response);
	}

    /**
     * 参照加载数据
     *
     * @param pageNumber 页码
     * @param pageSize 每页数量
     * @param condition 前端加载用到的控制条件
     * @param searchObject id或name
     * @param searchText   id或name模糊
     * @return 分页数据
     */
	@RequestMapping(value = "/refLockData", method = RequestMethod.GET)
	@ResponseBody
    public CommonResponse<IPage<LockVO>> refLockData(@RequestParam final Integer pageNumber, @RequestParam final Integer pageSize, final String condition, final String searchObject, final String searchText) {
        // Builds the query from request parameters alone: pageNumber and pageSize set the page,
        // and searchObject and searchText carry the id-or-name search.
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        // 添加租户过滤
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        // A non-empty condition is parsed as a JSON object, so a malformed string makes fastjson
        // throw and fails the request.
        if(StringUtils.isNotEmpty(condition)) {
            JSONObject conditionObj = JSONObject.parseObject(condition);
            // 若业务有根据前端加载或过滤参照的验证需求，在此支持
        }

        // Runs the same paged query and VO mapping as queryList, passing false as the second
        // argument in both.
        IPage<LockEntity> page = service.queryPage(param, false);
        IPage<LockVO> pageData = new Page<>(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), LockVO.class));
        return CommonResponse.success("查询参照数据成功！", pageData);
    }

    /**
     * 开启锁定
     */
    @RequestMapping(value = "/openTheLock", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> openTheLock() {
        // Success is reported whenever openTheLock returns, and any exception from the service
        // propagates out of the handler.
        service.openTheLock();
        // 构造返回结果
        return CommonResponse.success("开启成功！");
    }

    /**
     * 关闭锁定
     */
    @RequestMapping(value = "/closeTheLock", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<String> closeTheLock() {
        // Same pattern as openTheLock: the message is fixed, and only an exception signals
        // failure.
        service.closeTheLock();
        // 构造返回结果
        return CommonResponse.success("关闭成功！");
    }

    /**
     * 获取开关状态
     */
    @RequestMapping(value = "/isOpen", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<Boolean> isOpen() {
        // Only the state filter is set on this query, with no paging or tenant entry added here.
        QueryParam param = new QueryParam();
        param.getParams().put("state", new Parameter("eq","开启"));
        List<LockEntity> lockEntities = service.queryList(param);
        // One or more matching records make the switch count as open, and an empty or null result
        // returns false.
        if(CollectionUtils.isNotEmpty(lockEntities)){
            return CommonResponse.success("开启！",true);
        }else{
            return CommonResponse.success("关闭！",false);
        }
    }

}
