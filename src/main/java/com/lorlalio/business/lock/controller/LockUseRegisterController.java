/*
 * Serves the lock use register records over HTTP: save with bill-code generation for new records,
 * detail lookup, batch delete, paged listing, Excel export and a paged reference lookup. Each
 * handler converts between LockUseRegisterVO and LockUseRegisterEntity through BeanMapper and
 * passes storage to the register service. The list and export handlers limit results to the
 * current tenant and to the organisations the org API returns for the session user. getRespData
 * turns a failed org response into a BusinessException. Saving an existing record whose return
 * time changed also writes the linked lock through the lock service, before the register row
 * itself is saved.
 */
package com.lorlalio.business.lock.controller;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.core.metadata.IPage;
import com.baomidou.mybatisplus.extension.plugins.pagination.Page;
import com.lorlalio.business.lock.bean.LockEntity;
import com.lorlalio.business.lock.bean.LockUseRegisterEntity;
import com.lorlalio.business.lock.service.ILockService;
import com.lorlalio.business.lock.service.ILockUseRegisterService;
import com.lorlalio.business.lock.vo.LockUseRegisterVO;
import com.lorlalio.foundation.orgcenter.api.IOrgApi;
import com.lorlalio.foundation.orgcenter.vo.OrgVO;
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
import java.util.ArrayList;
import java.util.Arrays;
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

@Controller
@RequestMapping("lockUseRegister")
public class LockUseRegisterController implements Serializable{
    private static final long serialVersionUID = 1L;
    private Logger logger = LoggerFactory.getLogger(getClass());

    @Autowired
    private IBillTypeApi billTypeApi;

    @Autowired
    private IBillCodeApi billCodeApi;

    @Autowired
	private IOrgApi iOrgApi;
    
    /**
     * Key passed to BillCodeParam.build, together with the tenant id and the submitted VO, when a
     * new record needs a bill code.
     */
    private static final String BILL_CODE = "bid_lock_use_register";

    @Autowired
    private ILockUseRegisterService service;

    @Autowired
    private ILockService lockService;//锁库存储

    @Autowired
	private SessionManager sessionManager;

    /**
     * 保存或修改单据
     */
    @RequestMapping(value = "/saveOrUpdate", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<LockUseRegisterVO> saveOrUpdate(@RequestBody LockUseRegisterVO saveOrUpdateVO) {
        // The mapped id picks the branch below, and both null and 0 count as a new record.
        LockUseRegisterEntity entity = BeanMapper.map(saveOrUpdateVO, LockUseRegisterEntity.class);
        // Session user whose name is stamped as creator on insert or as updater on edit.
        UserContext userContextCache = sessionManager.getUserContext();
        if(entity.getId() == null || entity.getId() == 0){
            //创建人
            entity.setCreateUserName(userContextCache.getUserName());

            // 生成单据编码
            BillCodeParam billCodeParam = BillCodeParam.build(BILL_CODE, InvocationInfoProxy.getTenantid(), saveOrUpdateVO);
            // The code comes from the remote bill-code service. A failed response stops the save
            // with a BusinessException before anything is written, so no new record is stored
            // without a code.
            CommonResponse<String> billCode = billCodeApi.generateBillCode(billCodeParam);
            if (!billCode.isSuccess()) {
                throw new BusinessException("\u7f51\u7edc\u5f02\u5e38\uff0c \u7f16\u7801\u751f\u6210\u5931\u8d25\uff0c \u8bf7\u7a0d\u540e\u518d\u8bd5");
            }
            entity.setBillCode(billCode.getData());
        }else{
            //修改人
            entity.setUpdateUserName(userContextCache.getUserName());
			// Loads the stored copy so the incoming return time can be compared with the saved
			// one.
			LockUseRegisterEntity lockUseRegisterEntity = service.getById(entity.getId());
			
			// The lock is changed only when a return time is supplied and differs from the stored
			// one, e.g. stored null and incoming set, or one time replaced by another. Sending no
			// return time, or the same one again, leaves the lock as it is.
			if (entity.getReturnTime() != null && !entity.getReturnTime().equals(lockUseRegisterEntity.getReturnTime())) {
				//归还时间有变化时 将锁库存储恢复为在库
				LockEntity lockEntity = lockService.getById(entity.getLockId());
				if (lockEntity != null) {
					lockEntity.setLockState("\u5728\u5e93");
					lockService.saveOrUpdate(lockEntity);
				}
			}
        }
		// Runs in both branches after any lock update, with the bill code or updater name already
		// set on the entity.
		service.saveOrUpdate(entity, false);
		// The response is mapped from the entity after the save, so the caller gets whatever the
		// save left on it.
		LockUseRegisterVO vo = BeanMapper.map(entity, LockUseRegisterVO.class);
		return CommonResponse.success("\u4fdd\u5b58\u6216\u4fee\u6539\u5355\u636e\u6210\u529f\uff01", vo);
    }

    /**
     * 根据id查询详情数据
     */
    @RequestMapping(value = "/queryDetail", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<LockUseRegisterVO> queryDetail(Long id){
        // Looks up by id and maps the result straight to a VO.
        LockUseRegisterEntity entity = service.selectById(id);
        LockUseRegisterVO vo = BeanMapper.map(entity, LockUseRegisterVO.class);
        return CommonResponse.success("\u67e5\u8be2\u8be6\u60c5\u6570\u636e\u6210\u529f\uff01", vo);
    }


    /**
     * 批量删除单据
     *
     */
    @RequestMapping(value = "/delete", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<String> delete(@RequestBody List<LockUseRegisterVO> vos){
        if(ListUtil.isNotEmpty(vos)){
            for(LockUseRegisterVO vo : vos){

            }
        }
        // Only the id of each submitted VO is used, and all of them are removed in one service
        // call.
        service.removeByIds(vos.stream().map(BaseVO::getId).collect(Collectors.toList()), true);
        return CommonResponse.success("\u5220\u9664\u6210\u529f\uff01");
    }

    /**
     * 分页查询列表数据
     */
    @RequestMapping(value = "/queryList", method = RequestMethod.POST)
    @ResponseBody
    public CommonResponse<IPage<LockUseRegisterVO>> queryList(@RequestBody QueryParam param){
        // Appends these four fields to the client's fuzzy-match list, so search text is matched
        // against project name, lock name, property and model.
        List<String> fuzzyFields = param.getFuzzyFields();// 模糊查询字段
        fuzzyFields.add("projectName");
        fuzzyFields.add("lockName");
        fuzzyFields.add("lockProperty");
        fuzzyFields.add("lockModel");
        // Put into the params map, this tenant filter replaces any tenantId entry the client sent.
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
		UserContext userContextCache =sessionManager.getUserContext();
		String authOrgIds = userContextCache.getAuthOrgIds();
		
		List<OrgVO> orgVOList = null;
		// With authorised org ids in the session, a list such as "3,7" is parsed to [3, 7] and the
		// children of all of them are fetched. Without them, only the children of the current org
		// are fetched. A non-numeric entry makes Long.parseLong throw.
		if (StringUtils.isNotBlank(authOrgIds)) {
			orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
			        Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "\u67e5\u8be2\u5931\u8d25\uff0c\u83b7\u53d6\u5f53\u524d\u672c\u4e0b\u7ec4\u7ec7\u4fe1\u606f\u5931\u8d25\u3002");
		} else {
			 orgVOList = (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "\u67e5\u8be2\u5931\u8d25\uff0c\u83b7\u53d6\u5f53\u524d\u672c\u4e0b\u7ec4\u7ec7\u4fe1\u606f\u5931\u8d25\u3002");
		}
		// The orgId IN filter is added only when at least one org came back, so an empty org list
		// leaves the query without an organisation filter.
		List<Long> commonOrgIds = new ArrayList<>();
		orgVOList.stream().forEach(org -> {
		   commonOrgIds.add(org.getId());
		});
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
		    param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}
		
        IPage<LockUseRegisterEntity> page = service.queryPage(param, false);

        // Builds a VO page with the same current page, size and total as the entity page, then
        // maps its records across.
        IPage<LockUseRegisterVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), LockUseRegisterVO.class));

        return CommonResponse.success("\u67e5\u8be2\u5217\u8868\u6570\u636e\u6210\u529f\uff01", pageData);
    }

    /**
     * Unwraps a remote response. When isMustSuc is true and the call failed, it throws
     * BusinessException with errMsg, or with a fixed default message if errMsg is blank. Otherwise
     * it returns the data unchanged, and callers cast it to the type they expect.
     */
    private Object getRespData(CommonResponse<?> resp, boolean isMustSuc, String errMsg) {
		if (isMustSuc && !resp.isSuccess()) {
			throw new BusinessException(StringUtils.isNoneBlank(errMsg) ? errMsg : "\u8c03\u7528Rpc\u670d\u52a1\u5931\u8d25");
		}
		return resp.getData();
	}

    /**
     * 导出Excel方法
     * @param param 查询导出条件
     * @param response  response
     */
    @RequestMapping(value = "/excelExport", method = RequestMethod.POST)
    @ResponseBody
	public void excelExport(@RequestBody QueryParam param, HttpServletResponse response) {
        param.getFuzzyFields();
        // Tenant filter, then fixed page index 1 and size -1, which replace whatever paging the
        // client sent.
        param.getParams().put("tenant_id", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        param.setPageIndex(1);
        param.setPageSize(-1);
		//查询用户能看到的其他组织的机构
		String authOrgIds = sessionManager.getUserContext().getAuthOrgIds();
		// Same org scoping as queryList, written as a single conditional expression.
		List<OrgVO> orgVOList = StringUtils.isNotBlank(authOrgIds)
		        ? (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentIds(
		                Arrays.stream(authOrgIds.split(",")).map(Long::parseLong).collect(Collectors.toList())), true, "\u67e5\u8be2\u5931\u8d25\uff0c\u83b7\u53d6\u5f53\u524d\u672c\u4e0b\u7ec4\u7ec7\u4fe1\u606f\u5931\u8d25\u3002")
		        : (List<OrgVO>) getRespData(iOrgApi.findChildrenByParentId(InvocationInfoProxy.getOrgId()), true, "\u67e5\u8be2\u5931\u8d25\uff0c\u83b7\u53d6\u5f53\u524d\u672c\u4e0b\u7ec4\u7ec7\u4fe1\u606f\u5931\u8d25\u3002");
		List<Long> commonOrgIds = orgVOList.stream().map(OrgVO::getId).collect(Collectors.toList());
		if (CollectionUtils.isNotEmpty(commonOrgIds)) {
		    param.getParams().put("orgId", new Parameter("in", commonOrgIds));
		}
		// The matching entities go into the map under the key records, and ExcelExport writes a
		// workbook named LockUseRegister-export.xlsx to the response from that map.
		List<LockUseRegisterEntity> list = service.queryList(param);
		Map<String, Object> beans = new HashMap<String, Object>();
        beans.put("records", list);
        ExcelExport.getInstance().export("LockUseRegister-export.xlsx", beans, response);
    }

    /**
     * Paged lookup built from request parameters instead of a JSON body. Page number, size, search
     * text and search object go into a new QueryParam with only the tenant filter added, so none
     * of the org scoping in queryList applies here.
     */
    @RequestMapping(value = "/refLockUseRegisterData", method = RequestMethod.GET)
    @ResponseBody
    public CommonResponse<IPage<LockUseRegisterVO>> refLockUseRegisterData(@RequestParam Integer pageNumber,
                                                            @RequestParam Integer pageSize,
                                                            String condition,
                                                            String searchObject,
                                                            String searchText){
        QueryParam param = new QueryParam();
        param.setPageSize(pageSize);
        param.setPageIndex(pageNumber);
        param.setSearchText(searchText);
        param.setSearchObject(searchObject);
        
        param.getParams().put("tenantId", new Parameter("eq", InvocationInfoProxy.getTenantid()));
        if (StringUtils.isNotEmpty(condition)) {
            JSONObject.parseObject(condition);
        }
        IPage<LockUseRegisterEntity> page = service.queryPage(param, false);

        IPage<LockUseRegisterVO> pageData = new Page(page.getCurrent(), page.getSize(), page.getTotal());
        pageData.setRecords(BeanMapper.mapList(page.getRecords(), LockUseRegisterVO.class));

        return CommonResponse.success("\u67e5\u8be2\u53c2\u7167\u6570\u636e\u6210\u529f\uff01", pageData);
    }

}
